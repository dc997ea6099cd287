package app.profile;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/** A list on the profile; pulling it down posts a refresh on the app's event bus. */
public class ProfileListFragment extends Fragment {
    public final EventBus eventBus = EventBus.getDefault();
}
