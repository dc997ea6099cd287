/*
 * Builds the state picker's result on the UI thread: it always carries the state code and adds the
 * zip code only when the lookup found one, then closes the picker.
 */
package shipping;

import android.content.Intent;

/** Ends the state picker with the picked state once its lookup is done. */
public class StateLookupCallback {
    public final StateSelectionActivity.StateAdapter adapter;
    public final String stateCode;

    public StateLookupCallback(StateSelectionActivity.StateAdapter adapter, String stateCode) {
        this.adapter = adapter;
        this.stateCode = stateCode;
    }

    public void onResult(String zipCode) {
        adapter.outer.runOnUiThread(() -> {
            Intent data = new Intent();
            data.putExtra("state", stateCode);
            if (zipCode != null) {
                data.putExtra("zip", zipCode);
            }
            // -1 is Activity.RESULT_OK, so the caller takes these extras as a successful pick.
            adapter.outer.setResult(-1, data);
            adapter.outer.finish();
        });
    }
}
