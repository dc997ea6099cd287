/*
 * Gson writes this list as a JSON array. It holds exactly one element, whose Text key carries the
 * request's text.
 */
package helpers;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The translate call's body: the texts to translate, [{"Text": ...}]. */
public final class TranslateBody extends ArrayList<TranslateBody.Text> {
    public TranslateBody(TranslationHelper.Request request) {
        add(new Text(request.text));
    }

    public static final class Text {
        @SerializedName("Text")
        public final String text;

        Text(String text) {
            this.text = text;
        }
    }
}
