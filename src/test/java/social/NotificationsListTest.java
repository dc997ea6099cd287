package social;

import static org.junit.Assert.assertEquals;
import static shop.ShopBackend.await;

import android.widget.TextView;

import com.soltator.activities.MainActivity;
import com.soltator.activities.NotificationsActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shop.ShopBackend;
import soltator.web.app.R;

/**
 * The home menu's notifications open the user's notifications, listed with their text newest first; the menu's badge
 * counts only those that came after the visit to the list.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsListTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    @Test
    public void theNotificationsAreListedWithTheirText() throws Exception {
        long me = Social.signIn("Me Tester");
        // one dated after the visit to the list: the only one the badge counts
        ShopBackend.server.put("notifications", ShopBackend.json("{user_id: " + me + ", text: 'Bob liked your rating', created_at: '2099-01-01T10:00:00.000+0000', parameters: {activity_id: 0}}"));
        for (int day = 1; day <= 3; day++) {
            ShopBackend.server.put("notifications", ShopBackend.json("{user_id: " + me + ", text: 'Ana followed you " + day
                    + "', created_at: '2024-01-0" + day + "T10:00:00.000+0000', parameters: {activity_id: 0}}"));
        }
        ShopBackend.server.put("notification_settings", ShopBackend.json("{user_id: " + me + ", deliverDevice: true}"));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        NotificationsActivity screen = Social.click(home.notificationsButton, NotificationsActivity.class);
        await(() -> Social.texts(screen.getWindow().getDecorView()).size() == 4 && screen.state == 2);
        assertEquals(List.of("Bob liked your rating", "Ana followed you 3", "Ana followed you 2", "Ana followed you 1"),
                Social.texts(screen.getWindow().getDecorView()));
        TextView badge = home.notificationsButton.findViewById(R.id.badge);
        await(() -> badge.isShown() && "1".equals(badge.getText().toString()));
    }
}
