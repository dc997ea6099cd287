package vintage;

import androidx.fragment.app.Fragment;

import com.soltator.restmanager.models.UserVintageBackend;

/** The wine page's actions on the user's own entry of the wine (its drinking window, ...). */
public class VintageActionsFragment extends Fragment {
    public UserVintageBackend userVintage;
}
