/*
 * Receives the backend's list of a user's adventures and, on a successful reply, posts an
 * AdventuresChangedEvent on the default EventBus; the reply body is neither read nor stored here.
 */
package adventures;

import com.soltator.jsonModels.WineAdventure;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import adventureevents.AdventuresChangedEvent;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** After the backend answered a user's adventures, tells the screens showing adventures to redraw them. */
public final class AdventuresResponseCallback implements Callback<List<WineAdventure>> {
    public final AdventureManager manager;
    public final Object callback;

    public AdventuresResponseCallback(AdventureManager manager, Object callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<List<WineAdventure>> call, Response<List<WineAdventure>> response) {
        if (response.isSuccessful()) {
            EventBus.getDefault().post(new AdventuresChangedEvent());
        }
    }

    @Override
    public void onFailure(Call<List<WineAdventure>> call, Throwable t) {
    }
}
