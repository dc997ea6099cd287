package listeners;

import android.view.View;

/** A view click handler. */
public interface ClickHandler extends View.OnClickListener {
}
