package market;

import com.soltator.jsonModels.SignalType;

import java.util.ArrayList;
import java.util.List;

/** The signals service: the signal types the backend accepts, and whether it has been started for the user. */
public final class ServiceImpl {
    private static final ServiceImpl INSTANCE = new ServiceImpl();

    final List<SignalType> signalTypes = new ArrayList<>();
    boolean started;

    public static ServiceImpl getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        started = true;
    }

    public synchronized void reset() {
        started = false;
        signalTypes.clear();
    }
}
