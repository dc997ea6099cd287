/*
 * One Robolectric test for NotificationsActivity against the shop backend. After signing in, it
 * stores one notification and a settings row with deliverDevice false for that user. It then opens
 * the screen and waits until the screen's state field is 3 and the notification can be loaded from
 * the local UserNotificationDao. Next it stores a settings row with deliverDevice true, opens a
 * second screen and waits for state 2.
 */
package com.soltator.activities;

import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import com.google.gson.JsonObject;

import database.AppHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shop.ShopBackend;

/** The notifications screen (the profile menu's) stores the first page and shows the hint when no setting reaches the device. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsScreenTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    @Test
    public void theFirstPageIsStoredAndSettingsDecideTheState() throws Exception {
        long user = ShopBackend.signIn().getId();
        JsonObject notification = ShopBackend.server.put("notifications", json("{user_id: " + user + ", parameters: {activity_id: 1}}"));
        ShopBackend.server.put("notification_settings", json("{user_id: " + user + ", deliverDevice: false}"));
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        // The wait ends only when both hold at once: the state value, and the stored row found by
        // the id that put returned.
        await(() -> screen.state == 3 && AppHolder.getUserNotificationDao().load(notification.get("id").getAsLong()) != null);

        ShopBackend.server.put("notification_settings", json("{user_id: " + user + ", deliverDevice: true}"));
        NotificationsActivity again = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        await(() -> again.state == 2);
    }
}
