package app.orders.ui;

import android.text.Html;
import android.widget.TextView;

import java.util.HashMap;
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
}
