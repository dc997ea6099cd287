package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.soltator.jsonModels.IxdaTix;

import java.util.List;

import app.ui.listeners.IxdaTixHelper;
import d30.a0_2;
import d30.b_2;
import d30.d_2;
import locale.LocaleUtils;

/** The presented club as the backend has it now (its options), found among the clubs of the user's country. */
public class PresentationViewModel extends ViewModel {
    public final MutableLiveData<IxdaTix> liveData = new MutableLiveData<>();

    public PresentationViewModel(SavedStateHandle handle) {
        Long clubId = handle.get("wine_club_id");
        if (clubId == null) {
            return;
        }
        LocaleUtils.getInstance();
        LocaleUtils.getApi().getWineClubs(LocaleUtils.getCountryCode(), IxdaTixHelper.acquisitionSource).Q(new d_2<List<IxdaTix>>() {
            @Override
            public void d(b_2<List<IxdaTix>> call, Throwable t) {
            }

            @Override
            public void e(b_2<List<IxdaTix>> call, a0_2<List<IxdaTix>> response) {
                if (response.a() && response.b != null) {
                    for (IxdaTix club : response.b) {
                        if (club.id == clubId) {
                            liveData.postValue(club);
                        }
                    }
                }
            }
        });
    }
}
