package com.facebook.appevents.internal;

import com.soltator.restmanager.models.UserBackend;
import com.soltator.viewModels.ProfileViewModel;

import java.io.IOException;

import retrofit2.Response;
import session.UserSession;

/**
 * R8-merged background task of the app's own code; kind 2 fetches a profile's user (with statistics
 * and relationship) and stores it, so the profile screen finds it in the database.
 */
public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final long id;

    public b_2(Object target, int kind, long id) {
        this.target = target;
        this.kind = kind;
        this.id = id;
    }

    @Override
    public void run() {
        ProfileViewModel viewModel = (ProfileViewModel) target;
        try {
            Response<UserBackend> response = viewModel.restInterface.getUserInfo(id, true, true).execute();
            if (response.isSuccessful() && response.body() != null) {
                UserSession.saveUser(response.body());
            }
        } catch (IOException ignored) {
        }
    }
}
