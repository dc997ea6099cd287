package lifecycle;

import android.os.Bundle;

/** Saves a screen's state. */
public interface StateSaver {
    void onSaveInstanceState(Bundle outState);
}
