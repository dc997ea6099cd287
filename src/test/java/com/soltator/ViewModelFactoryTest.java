/*
 * Tests get view models through the normal ViewModelProvider and fragment lifecycle and compare
 * their injected fields, by identity, with the ApplicationComponent's providers. The first test
 * seeds a wine and a highlight on the local backend, plus a matching wine and year-less vintage in
 * the database. It then loads that vintage's details and waits for the highlights LiveData. The
 * second test only creates a ProfileFragment with a user id argument.
 */
package com.soltator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static shop.ShopBackend.await;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import backend.LocalBackend;

import com.google.gson.JsonObject;
import com.soltator.activities.BaseActivity;
import com.soltator.activities.VintageDetailsActivity;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.fragments.ProfileFragment;
import com.soltator.databasemanager.models.Wine;
import com.soltator.viewModels.VintageDetailsViewModel;

import database.AppHolder;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A screen's view model comes from ViewModelFactory's provider, with the application component's objects. */
@RunWith(RobolectricTestRunner.class)
public class ViewModelFactoryTest {
    @Test
    public void theVintagePagesViewModelComesFromTheFactoryAndLoadsFromTheBackend() throws Exception {
        // Each test's application has its own database: the holder opens it anew, as other tests do.
        Field holder = AppHolder.class.getDeclaredField("instance");
        holder.setAccessible(true);
        // Setting the static field to null makes the next AppHolder access build its instance
        // again; this has to happen before any DAO use below.
        holder.set(null, null);
        LocalBackend.get();
        ApplicationComponent component = (ApplicationComponent) CoreApplication.instance.generatedComponent();
        VintageDetailsActivity activity = Robolectric.buildActivity(VintageDetailsActivity.class).setup().get();
        VintageDetailsViewModel model = new ViewModelProvider(activity).get(VintageDetailsViewModel.class);
        // Identity checks show that the view model received the component's own API and
        // preferences objects, not copies or new ones.
        assertSame(component.restInterfaceProvider.get(), model.api);
        assertSame(component.preferencesProvider.get(), model.sharedPreferences);

        JsonObject wine = new JsonObject();
        wine.addProperty("name", "Test Red");
        // The id the backend assigns to the wine is reused for the highlight, the local Wine row
        // and vintage 500, so all three refer to the same wine.
        long wineId = LocalBackend.get().put("wines", wine).get("id").getAsLong();
        JsonObject highlight = new JsonObject();
        highlight.addProperty("wine_id", wineId);
        highlight.addProperty("vintage_id", 77);
        LocalBackend.get().put("highlights", highlight);
        AppHolder.getDaoSession().getWineDao().insertOrReplace(new Wine(wineId, "Test Red", null, null, null, 1, false, null));
        // A bottle without a year: its wine's highlights are asked for.
        AppHolder.getDaoSession().getVintageDao().insertOrReplace(new Vintage(500L, "Test Red", "", wineId, null));
        model.loadVintageDetails(activity.getResources(), AppHolder.getDaoSession().getVintageDao().load(500L), false);
        // The highlights request runs apart from the ones the load waits for.
        await(() -> model.highlightsResult.getValue() != null);
        // details holds the wine's name, and the one highlight's vintage_id 77 arrives as a long.
        assertEquals("Test Red", model.details.getValue());
        assertEquals(1, model.highlightsResult.getValue().size());
        assertEquals(77L, model.highlightsResult.getValue().get(0).vintage_id);
    }

    @Test
    public void aProfileFragmentsViewModelGetsTheUserFromTheFragmentsArguments() {
        ApplicationComponent component = (ApplicationComponent) CoreApplication.instance.generatedComponent();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).create().get();
        ProfileFragment fragment = new ProfileFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("arg_user_id", 42L);
        fragment.setArguments(arguments);
        // Created only: the view model is made in onCreate.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null)
                .setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow();
        // commitNow ran the transaction synchronously, so onCreate has already built the view
        // model; its userId is the long put under arg_user_id.
        assertEquals(Long.valueOf(42L), fragment.profileViewModel.userId);
        assertSame(component.restInterfaceProvider.get(), fragment.profileViewModel.restInterface);
    }
}
