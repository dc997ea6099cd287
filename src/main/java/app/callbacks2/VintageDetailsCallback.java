/*
 * Callback type that receives a vintage-details activity to act on.
 */
package app.callbacks2;

import com.soltator.activities.VintageDetailsActivity;

public interface VintageDetailsCallback {
   void apply(VintageDetailsActivity activity);
}
