/*
 * Checks that MixedCasesClickListener maps a tapped row to the right mixed case when rows come
 * before the cases. A MixedCasesSection is filled by hand with a STYLE preference and two cases
 * from merchants 5 and 6, and its layout declares one leading row. A minimal RecyclerView adapter
 * shows that row plus one row per case, each with the listener attached. The list is measured and
 * laid out so holders exist, then the row at adapter position 2 is clicked and the started intent
 * is checked.
 */
package app.market.sections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.activities.BaseActivity;
import com.soltator.databasemanager.models.ObjectTypeId;
import com.soltator.marketsection.activities.MixedCaseActivity;
import com.soltator.restmanager.jsonModels.MixedCase;
import com.soltator.restmanager.models.UserWinePreferenceBasicBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adapters.MixedCasesAdapter;

@RunWith(RobolectricTestRunner.class)
public class MixedCasesRowTest {
    private final FragmentActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

    @Test
    public void aTappedRowOpensItsCasePastTheLeadingRows() {
        MixedCasesSection section = new MixedCasesSection();
        section.activity = activity;
        // The preference is built from 12 and 1f, then marked as a STYLE preference.
        section.preference = new UserWinePreferenceBasicBackend(12, 1f);
        section.preference.objectTypeId = ObjectTypeId.STYLE;
        for (long merchant = 5; merchant <= 6; merchant++) {
            MixedCase mixedCase = new MixedCase();
            mixedCase.merchantId = merchant;
            section.items.add(new MixedCasesSection.MixedCaseItem(mixedCase));
        }
        // With one leading row, adapter position p maps to case p - 1, so position 2 is the second
        // case, from merchant 6.
        section.layout.leadingRows = 1;
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // Each row is 10 pixels high, so all three rows fit in the 100-pixel list and each
                // gets a holder.
                row.setLayoutParams(new RecyclerView.LayoutParams(100, 10));
                MixedCasesAdapter.MixedCaseHolder holder = new MixedCasesAdapter.MixedCaseHolder(row);
                // The listener is given the section and the holder rather than a fixed position.
                row.setOnClickListener(new MixedCasesClickListener(section, holder));
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // One leading row plus one row per case, so 3 rows here.
                return 1 + section.items.size();
            }
        });
        // Without measure and layout a RecyclerView creates no holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 100);

        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MixedCaseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(6, ((MixedCase) opened.getSerializableExtra("mixed_case")).merchantId);
    }
}
