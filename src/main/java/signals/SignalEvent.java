package signals;

import com.soltator.jsonModels.SignalType;

/** A taste signal the user gave on a market item: its kind and the item's id. */
public final class SignalEvent {
    public final SignalType.Name type;
    public final String id;

    public SignalEvent(SignalType.Name type, String id) {
        this.type = type;
        this.id = id;
    }
}
