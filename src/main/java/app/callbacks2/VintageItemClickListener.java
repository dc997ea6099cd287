/*
 * Handles a tap on a vintage year in the select-vintage screen. It marks the tapped row with a
 * checkmark, saves the year to the activity's preferences and records it as the adapter's
 * selection. For an existing wine it then asks the server to create that vintage behind a
 * non-cancelable progress dialog; otherwise it returns the year with the local wine id and wine
 * type as an OK result and closes.
 */
package app.callbacks2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.ui2.VintageYearAdapter;
import com.soltator.activities.SelectVintageActivity;
import com.soltator.requestbodies.CreateNewVintageBody;
import compat.ContextResources;

import soltator.web.app.R;

public final class VintageItemClickListener implements AdapterView.OnItemClickListener {
   public final SelectVintageActivity activity;

   public VintageItemClickListener(SelectVintageActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      String year = (String)parent.getItemAtPosition(position);
      Drawable drawable = ContextResources.getDrawable(this.activity, R.drawable.icon_checkmark);
      TextView yearText = (TextView)view.findViewById(R.id.txtVintage);
      // A row without the year text view skips the checkmark, but the selection is still saved.
      if (yearText != null) {
         yearText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
      }

      // The year is concatenated onto an empty string, so a null item is stored as the text
      // "null".
      this.activity.preferences.edit().putString("vintage_year", "" + year).apply();
      VintageYearAdapter adapter = this.activity.vintageAdapter;
      adapter.selectedVintage = year;
      adapter.notifyDataSetChanged();
      SelectVintageActivity host = this.activity;
      if (host.wine != null) {
         // An existing wine gets the chosen vintage created on the server first
         ProgressDialog dialog = new ProgressDialog(host);
         dialog.setMessage(host.getString(R.string.loading_dot));
         dialog.setCancelable(false);
         dialog.show();
         // CreateVintageCallback receives both the host and the dialog.
         host.apiService.createNewVintage(host.wine.getWine_id(), year, new CreateNewVintageBody()).enqueue(new CreateVintageCallback(host, dialog));
      } else {
         Intent intent = new Intent();
         intent.putExtra("vintage_year", year);
         intent.putExtra("local_wine_id", this.activity.localWineId);
         intent.putExtra("wine_type", this.activity.wineType);
         // -1 is Activity.RESULT_OK.
         this.activity.setResult(-1, intent);
         this.activity.supportFinishAfterTransition();
      }

   }
}
