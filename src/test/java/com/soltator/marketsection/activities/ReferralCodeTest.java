/*
 * Robolectric tests of ReferralCodeActivity. The market helper puts a market record for the
 * device's country with the has_vc flag and waits until the reloaded settings show it, and the
 * After hook turns the flag back off. With a shop, the screen should show the user's claim link,
 * copy it to the clipboard, and create a referral record on the server that ties the short link
 * code to the signed-in user's email. Without a shop, it should finish and open the main screen on
 * tab 1.
 */
package com.soltator.marketsection.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.await;
import static shop.ShopBackend.json;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.soltator.CoreApplication;

import locale.LocaleUtils;
import market.MarketSettingsProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shop.ShopBackend;

/** The market's referral band opens the referral screen: in a market with a shop it shows the user's link to share. */
@RunWith(RobolectricTestRunner.class)
public class ReferralCodeTest {
    /**
     * Reloads the market settings and waits, because the referral screen decides on has_vc as soon
     * as it starts.
     */
    private static void market(boolean hasShop) throws Exception {
        ShopBackend.server.put("markets", json("{id: '" + LocaleUtils.getCountryCode() + "', has_vc: " + hasShop + "}"));
        MarketSettingsProvider.load();
        await(() -> MarketSettingsProvider.currentSettings().has_vc == hasShop);
    }

    @After
    public void leaveTheMarket() throws Exception {
        market(false);
    }

    @Test
    public void theUsersReferralLinkIsShownAndCopied() throws Exception {
        ShopBackend.signIn();
        // Stores an entered email in the preferences before the screen opens. Here the test only
        // checks that the link is shown and copied.
        CoreApplication.instance.getPreferences().edit().putString("referral entered email", "friend@example.com").commit();
        market(true);
        ReferralCodeActivity activity = Robolectric.buildActivity(ReferralCodeActivity.class).setup().get();

        await(() -> activity.referral != null);
        assertEquals(activity.referral.claim_link, activity.referralLinkInput.getEditText().getText().toString());
        // Copy link must put the same claim link into the primary clip of the system clipboard.
        activity.copyLinkView.performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(activity.referral.claim_link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aSignedInUserWhoEnteredNoAddressRefersWithTheirOwn() throws Exception {
        String email = ShopBackend.signIn().email;
        market(true);
        ReferralCodeActivity activity = Robolectric.buildActivity(ReferralCodeActivity.class).setup().get();

        await(() -> activity.referral != null);
        assertEquals(activity.referral.claim_link, activity.referralLinkInput.getEditText().getText().toString());
        // With no email entered, the server's referrals must hold a record whose short link code
        // matches the screen's and whose email is the signed-in user's own.
        assertTrue(ShopBackend.server.all("referrals").stream().anyMatch(r -> activity.referral.short_link_code.equals(r.get("short_link_code").getAsString())
                && email.equals(r.get("email").getAsString())));
    }

    @Test
    public void withoutAShopInTheMarketTheScreenClosesToTheMainScreensMarketTab() throws Exception {
        market(false);
        ReferralCodeActivity activity = Robolectric.buildActivity(ReferralCodeActivity.class).setup().get();

        // Without a shop, the screen starts MainActivity with show_tab 1 and finishes itself.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.soltator.activities.MainActivity", next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("show_tab", 0));
        assertTrue(activity.isFinishing());
    }
}
