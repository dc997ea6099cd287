/*
 * Robolectric tests of the stories screens, each seeding or reading the ShopBackend server. One
 * test seeds a story for the signed-in user, opens the profile tab and taps its stories entry. The
 * other builds the posting screen directly with a photo file as its intent data, types a note,
 * taps publish and waits until the server holds the story.
 */
package social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static shop.ShopBackend.await;

import android.content.Intent;
import android.net.Uri;

import com.soltator.activities.PostUserStoryActivity;
import com.soltator.activities.StoriesActivity;
import com.soltator.fragments.ProfileFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shop.ShopBackend;

/**
 * The profile's stories list the user's stories; a story screen opened with a photo, as the start command opens it
 * (nothing in the app starts it), posts the photo with its text through the queued work.
 */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest {
    @Rule
    public final market.FreshDatabase database = new market.FreshDatabase();

    @Test
    public void theProfilesStoriesAreListed() throws Exception {
        long me = Social.signIn("Me Tester");
        ShopBackend.server.put("stories", ShopBackend.json("{user_id: " + me + ", text: 'My first story'}"));
        ProfileFragment profile = Social.tab(3, ProfileFragment.class);
        // Polls until the stories entry exists and is shown, since a click on an absent or hidden
        // view could not open the list.
        await(() -> Social.byId(profile.requireView(), "stories_container") != null && Social.byId(profile.requireView(), "stories_container").isShown());
        StoriesActivity stories = Social.click(Social.byId(profile.requireView(), "stories_container"), StoriesActivity.class);
        // Two texts are expected, the screen title and the one seeded story, so a count of 2 shows
        // the list has loaded.
        await(() -> Social.texts(stories.getWindow().getDecorView()).size() == 2);
        assertEquals(List.of("Stories", "My first story"), Social.texts(stories.getWindow().getDecorView()));
    }

    @Test
    public void aStoryOpenedWithAPhotoIsPosted() throws Exception {
        long me = Social.signIn("Me Tester");
        // The photo sits in the app's cache directory, and its file URI becomes the data of the
        // intent the screen is built with.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "story.jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        PostUserStoryActivity screen = Robolectric.buildActivity(PostUserStoryActivity.class,
                new Intent().setData(Uri.fromFile(photo))).setup().visible().get();
        // The note field's text is what the posted story must carry.
        screen.binderView.reviewNote.setText("Sunset rosé");
        // Publishing is an options menu action, so the shadow clicks the menu item rather than a
        // view.
        shadowOf(screen).clickMenuItem(com.soltator.activityfeed.R.id.action_publish);

        // Posting finishes later, so the test polls the server's stories until one matches both
        // the signed-in user's id and the typed text.
        await(() -> ShopBackend.server.all("stories").stream().anyMatch(s -> s.get("user_id").getAsLong() == me
                && "Sunset rosé".equals(s.get("text").getAsString())));
    }
}
