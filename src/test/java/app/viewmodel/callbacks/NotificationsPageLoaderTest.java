/*
 * Runs NotificationsPageLoader for a NotificationsViewModel against ShopBackend and inspects the
 * Resource it posts. The load helper passes a mapper that turns each backend notification into a
 * UserNotification carrying only its id. It calls load, idles the main looper, and returns the
 * LiveData value. The first test seeds a stored notification, an activity, and a notification
 * commenting on that activity, then checks that offset 0 replaces the stored list and saves the
 * activity. The second expects an Error for an empty page.
 */
package app.viewmodel.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static shop.ShopBackend.json;

import com.google.gson.JsonObject;
import com.soltator.databasemanager.models.UserNotification;
import com.soltator.restmanager.models.UserNotificationBackend;
import com.soltator.viewModels.NotificationsViewModel;

import core.Resource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import database.AppHolder;
import locale.LocaleUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import shop.ShopBackend;

/** The notifications list: a page of the user's notifications from the backend, with the activities they comment on. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsPageLoaderTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    private static Resource<?> load(long offset) {
        NotificationsViewModel model = new NotificationsViewModel(LocaleUtils.getApi());
        new NotificationsPageLoader(model, offset, page -> {
            List<UserNotification> notifications = new ArrayList<>();
            for (UserNotificationBackend notification : page) {
                notifications.add(new UserNotification(notification.id, null));
            }
            return notifications;
        }).load();
        // Idles the main looper so any value posted by the loader reaches the LiveData before it
        // is read.
        ShadowLooper.idleMainLooper();
        return model.getUserNotificationsLiveData().getValue();
    }

    @Test
    public void theFirstPageReplacesTheStoredNotificationsAndStoresTheCommentedActivity() throws Exception {
        long user = ShopBackend.signIn().getId();
        JsonObject activity = ShopBackend.server.put("activities", json("{object_id: 5, object_type: 'user_vintage'}"));
        JsonObject notification = ShopBackend.server.put("notifications",
                json("{user_id: " + user + ", parameters: {activity_id: " + activity.get("id") + ", activity: 'ACOMMENT'}}"));
        // A stored row with id -7, which the backend does not return, shows whether loading page 0
        // clears earlier rows.
        AppHolder.getUserNotificationDao().insert(new UserNotification(-7L, new Date()));

        Resource<?> page = load(0);

        assertTrue(page instanceof Resource.Success);
        List<?> notifications = (List<?>) ((Resource.Success<?>) page).getData();
        assertEquals(1, notifications.size());
        assertEquals(Long.valueOf(notification.get("id").getAsLong()), ((UserNotification) notifications.get(0)).getId());
        // Offset 0 removed the earlier row and kept only the loaded one.
        assertNull(AppHolder.getUserNotificationDao().load(-7L));
        assertNotNull(AppHolder.getActivityDao().load(activity.get("id").getAsLong()));
    }

    @Test
    public void aPageWithoutNotificationsIsPostedAsAnError() throws Exception {
        ShopBackend.signIn();

        // A signed-in user with no notifications gets Resource.Error, not a Success with an empty
        // list.
        assertTrue(load(0) instanceof Resource.Error);
    }
}
