package app.orders.ui;

import android.text.Html;
import android.widget.TextView;

import com.soltator.models.ChapterContentItemBase;
import com.soltator.models.Default;
import com.soltator.restmanager.jsonModels.MerchandizingCampaign;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Text helpers for views. */
public final class TextViewUtils {
    /** Video links met in rich text: link to title. */
    public static final Map<String, String> videoIds = new HashMap<>();

    private TextViewUtils() {
    }

    public static void setText(TextView view, String text) {
        view.setText(text);
    }

    public static void setHtmlText(TextView view, String html) {
        view.setText(html == null ? null : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }

    /** An article's content as its text blocks: one per paragraph (blank-line separated), empty ones left out. */
    public static List<ChapterContentItemBase> parseContent(String content, MerchandizingCampaign article) {
        List<ChapterContentItemBase> items = new ArrayList<>();
        for (String block : content.split("\\n\\s*\\n")) {
            if (!block.trim().isEmpty()) {
                items.add(new Default(block.trim() + "\n\n"));
            }
        }
        return items;
    }
}
