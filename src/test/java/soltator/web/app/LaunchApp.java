/*
 * Runs the app once under Robolectric, as a single test, on a 360x640 dp xhdpi screen with native
 * graphics so views really draw. It builds the start intent from system properties, adding string
 * extras and data, and starts that activity. It then follows up to five activities, each started
 * by the one before. The last activity's decor view is drawn into a PNG and walked by dump into an
 * indented text tree of visible views, both written under the launch.out path.
 */
package soltator.web.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start (not part of the test suite: surefire's patterns don't match its name). Starts the backend
 * stand-in on this machine (seeded from -Dbackend.seed=file.json if given), then the app
 * from its manifest, launches the launcher activity or -Dlaunch.activity (with -Dlaunch.extras=k=v,... and -Dlaunch.data=uri),
 * follows the activities it starts, and writes a screenshot and a view dump to -Dlaunch.out(.png/.txt).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        System.out.println("Backend " + backend.LocalBackend.get().baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("Application " + context.getClass().getName());
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "soltator.web.app.FacebookInitProvider"); // the manifest's provider, made with the app
        String name = System.getProperty("launch.activity", "");
        // An empty launch.activity means the launcher activity; the package manager gives null
        // when the manifest declares none, which the assert below reports.
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        assertNotNull("no LAUNCHER activity in the manifest", intent);
        // Extras are comma-separated key=value pairs split at the first '=', so a=b=c gives key a
        // and value b=c; pieces without '=' are skipped, including the single empty piece when the
        // property is unset. Every value is put as a String.
        for (String pair : System.getProperty("launch.extras", "").split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        if (!System.getProperty("launch.data", "").isEmpty()) {
            intent.setData(android.net.Uri.parse(System.getProperty("launch.data")));
        }
        Activity activity = start(intent);
        // Each hop runs the main looper's pending work, then builds the activity that the current
        // one started, if any, and makes it current. No started intent, or one without a component
        // such as an implicit one, ends the chain.
        for (int hops = 0; hops < 5; hops++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = start(next);
        }
        View root = activity.getWindow().getDecorView();
        // Without launch.out the files go to target/launch/ and are named after the final
        // activity's simple class name, with .png and .txt added.
        String out = System.getProperty("launch.out", "target/launch/" + activity.getClass().getSimpleName());
        File png = new File(out + ".png");
        // The absolute form keeps getParentFile non-null even when out is a bare relative name,
        // and mkdirs creates any missing folders.
        png.getAbsoluteFile().getParentFile().mkdirs();
        // The bitmap takes the laid-out size of the decor view; with the xhdpi qualifiers (2
        // pixels per dp) a full-screen window is 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream os = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        try (PrintWriter dump = new PrintWriter(out + ".txt", "UTF-8")) {
            dump.println(activity.getClass().getName());
            dump(root, "", dump);
        }
        System.out.println("Activity " + activity.getClass().getName() + "\nScreenshot " + png.getAbsolutePath()
                + "\nViews " + new File(out + ".txt").getAbsolutePath());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Loads the started class by name; asSubclass throws ClassCastException if it is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Starting " + cls.getName());
        // setup takes the activity through create, start, post-create, resume and visible, so the
        // returned activity has an attached, laid-out window.
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    private static void dump(View v, String indent, PrintWriter out) {
        // Invisible and gone views are left out together with their whole subtrees.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView, buttons and edit fields included, gets its text quoted after the id.
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String id = "";
        if (v.getId() != View.NO_ID) {
            // Ids are printed by resource entry name; an id with no resource behind it, such as
            // one made at runtime, makes getResourceEntryName throw, and the bare number is
            // printed instead.
            try {
                id = " id=" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = " id=" + v.getId();
            }
        }
        // One line per view: class name, id, text and laid-out size in pixels, e.g. TextView
        // id=title "Stories" [200x40]; children are indented two more spaces.
        out.println(indent + v.getClass().getSimpleName() + id + text + " [" + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
