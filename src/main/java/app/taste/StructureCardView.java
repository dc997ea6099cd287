package app.taste;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** A wine structure card (acidity, tannin, ...): the average or the user's input; its menu edits it. */
public class StructureCardView extends LinearLayout {
    public Object host;
    public InputState state = new InputState();

    public StructureCardView(Context context) {
        super(context);
    }

    /** What a structure card shows. */
    public static final class InputState {
        public boolean changed;
        public boolean showMyInput;
        public final List<Object> selected = new ArrayList<>();
        public List values;
        public List originalValues;
        public Object userInput;
    }
}
