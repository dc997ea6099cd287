/*
 * Checks DialogClickListener on a QuantityPickerBottomSheetDialogFragment shown in a Robolectric
 * activity. In mode 0, a click posts a QuantityPickedEvent on the default EventBus with the
 * fragment's quantity, bottle type and item id, then dismisses the sheet. In mode 2 it hides the
 * bottle-type list, sets the bottle-type label's text color and leaves the sheet shown. The test
 * instance subscribes itself to catch the event.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.soltator.activities.BaseActivity;
import com.soltator.fragments.QuantityPickerBottomSheetDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.events.QuantityPickedEvent;

@RunWith(RobolectricTestRunner.class)
public class DialogClickListenerTest {
    /**
     * This stays null until onPicked receives an event.
     */
    public QuantityPickedEvent picked;

    @Subscribe
    public void onPicked(QuantityPickedEvent event) {
        picked = event;
    }

    private QuantityPickerBottomSheetDialogFragment showPicker() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        QuantityPickerBottomSheetDialogFragment fragment = new QuantityPickerBottomSheetDialogFragment();
        fragment.show(activity.getSupportFragmentManager(), "picker");
        // Idling the main looper runs the show transaction, so the fragment's binding exists
        // before the test uses it.
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    @Test
    public void confirmingPostsThePickedQuantityAndClosesTheSheet() {
        QuantityPickerBottomSheetDialogFragment fragment = showPicker();
        fragment.quantity = 3;
        fragment.bottleType = 2L;
        fragment.itemId = 41L;
        // The subscriber is registered only around the click, and unregistered in finally so a
        // throw cannot leave it on the shared default bus. picked is checked after unregistering,
        // so the event must arrive while onClick runs.
        EventBus.getDefault().register(this);
        try {
            new DialogClickListener(fragment, 0).onClick(fragment.binding.addToCart);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Idling lets the dismiss finish before isAdded is checked.
        ShadowLooper.idleMainLooper();
        assertNotNull(picked);
        assertEquals(3, picked.quantity);
        assertEquals(2L, picked.bottleType);
        assertEquals(41L, picked.itemId);
        assertFalse(fragment.isAdded());
    }

    @Test
    public void anyOtherModeKeepsTheSheetOpenAndFoldsTheBottleTypes() {
        QuantityPickerBottomSheetDialogFragment fragment = showPicker();
        fragment.binding.bottleTypes.setVisibility(View.VISIBLE);
        new DialogClickListener(fragment, 2).onClick(fragment.binding.bottleType);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, fragment.binding.bottleTypes.getVisibility());
        // The label takes this exact ARGB color.
        assertEquals(0xFF75706D, fragment.binding.bottleType.getCurrentTextColor());
        assertTrue(fragment.isAdded());
    }
}
