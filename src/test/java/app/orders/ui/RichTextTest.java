/*
 * Renders Markdown through Markwon with ImageLoadingPlugin and RichTextPluginConfig, then checks
 * the heading styling and the video-link bookkeeping the config adds. Video links are recorded in
 * the static TextViewUtils.videoIds map, keyed by URL with the link text as the value. The config
 * needs the image plugin in the same builder, and building without it throws.
 */
package app.orders.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import org.robolectric.RuntimeEnvironment;

import com.soltator.views.SpannableTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.markdown.images.ImageLoadingPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.core.spans.HeadingSpan;

@RunWith(RobolectricTestRunner.class)
public class RichTextTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Spanned render(String markdown) {
        // The image plugin is added before the config that requires it.
        return Markwon.builder(context).usePlugin(new ImageLoadingPlugin()).usePlugin(new RichTextPluginConfig()).build().toMarkdown(markdown);
    }

    @Test
    public void descriptionHeadingIsUnderlinedInTheMediumFontAndVideoLinksAreRecorded() {
        Spanned text = render("# Bodega\n\n[vid Harvest tour](https://video.example/7)\n\nA *fresh* red.");
        // "Bodega" is 6 characters, so each span query below covers exactly the heading text.
        int heading = text.toString().indexOf("Bodega");
        assertEquals(1, text.getSpans(heading, heading + 6, UnderlineSpan.class).length);
        // The heading carries one underline and one custom typeface span.
        assertEquals(1, text.getSpans(heading, heading + 6, SpannableTextView.CustomTypefaceSpan.class).length);
        TextPaint paint = new TextPaint();
        // With a base size of 100, the heading span sets 132, so a level-one heading is drawn at
        // 1.32 times the paint's size.
        paint.setTextSize(100f);
        text.getSpans(heading, heading + 6, HeadingSpan.class)[0].updateMeasureState(paint);
        assertEquals(132f, paint.getTextSize(), 0.01f);
        // The stored title is the link text without its leading "vid ".
        assertEquals("Harvest tour", TextViewUtils.videoIds.get("https://video.example/7"));
    }

    @Test
    public void onlyLinksOpeningTheirBlockAndMarkedVidAreVideos() {
        // The first link follows other text in its paragraph, and the second lacks the "vid"
        // marker, so neither is recorded.
        render("See [vid late](https://video.example/late)\n\n[trailer](https://video.example/t)");
        assertFalse(TextViewUtils.videoIds.containsKey("https://video.example/late"));
        assertFalse(TextViewUtils.videoIds.containsKey("https://video.example/t"));
    }

    @Test
    public void theImagePluginMustBeAdded() {
        try {
            Markwon.builder(context).usePlugin(new RichTextPluginConfig()).build();
            fail();
        } catch (IllegalStateException e) {
            // Only the prefix is checked, so the message may carry more after the plugin's class
            // name.
            assertTrue(e.getMessage(), e.getMessage().startsWith("Requested plugin is not added: " + ImageLoadingPlugin.class.getName()));
        }
    }
}
