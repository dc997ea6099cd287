package com.soltator.activities;

import android.net.Uri;
import android.os.Bundle;

import com.soltator.CoreApplication;
import com.soltator.restmanager.jsonModels.OAuth;
import com.soltator.restmanager.models.UserBackend;

import java.io.IOException;

import app.callbacks2.BaseMagicLinkActivity;
import app.callbacks2.MagicLinkLoginTask;
import locale.LocaleUtils;
import soltator.web.app.R;

/**
 * Signs in with the link of a sign-in email (…?token=…): the token is exchanged for the user's access,
 * then MagicLinkLoginTask finishes the sign-in and routes. With a link that is no longer valid the task
 * fails and shows its error dialog, which closes the screen.
 */
public class MagicLinkActivity extends BaseMagicLinkActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Uri link = getIntent().getData();
        String token = link == null ? null : link.getQueryParameter("token");
        new Thread(() -> {
            UserBackend signedIn = null;
            try {
                if (token != null) {
                    retrofit2.Response<OAuth> grant = apiService.requestOAuthTokenMagicLink("magic_link", token, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET").execute();
                    if (grant.isSuccessful()) {
                        LocaleUtils.accessTokens = grant.body();
                        signedIn = apiService.getUser(null).execute().body();
                    }
                }
            } catch (IOException ignored) {
                // handled below as a link that cannot be used
            }
            UserBackend result = signedIn;
            runOnUiThread(() -> onUser(result));
        }).start();
    }

    /** A link that signs nobody in leaves the task without a user: it fails and shows its error dialog. */
    void onUser(UserBackend signedIn) {
        boolean otherUser = signedIn == null || CoreApplication.getCurrentUserId() != signedIn.getId();
        user = signedIn;
        locale = LocaleUtils.getLanguage();
        isUnverifiedUser = signedIn != null && !signedIn.has_password;
        new MagicLinkLoginTask(this, otherUser).execute();
    }
}
