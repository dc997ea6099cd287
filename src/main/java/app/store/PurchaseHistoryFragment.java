package app.store;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.soltator.jsonModels.PurchaseItem;

import java.util.ArrayList;
import java.util.List;

/** The user's past purchases; a row opens the purchased wine's page. */
public class PurchaseHistoryFragment extends Fragment {
    public Context context;
    public final List<PurchaseItem> purchases = new ArrayList<>();
}
