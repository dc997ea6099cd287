/*
 * Shows a list of vintage years for selection and marks the selected one with a checkmark. Each
 * Integer item is rendered as its decimal text. A value of 0 or an empty value shows the "don't
 * know the vintage year" string instead of a number. The selected vintage is a string compared
 * case-insensitively with each item's text, so a selection of "0" marks the unknown-year row.
 */
package app.ui2;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import soltator.web.app.R;

public final class VintageYearAdapter extends BaseAdapter {
    public AppCompatActivity activity;
    public LayoutInflater inflater;
    public String selectedVintage;
    public List<Integer> vintageYears;
    public final String logTag = VintageYearAdapter.class.getSimpleName();

    public static final class VintageViewHolder {
        public TextView vintageText;
        public TextView extraInfo;
    }

    public VintageYearAdapter(AppCompatActivity appCompatActivity, List list, String str) {
        this.activity = appCompatActivity;
        this.vintageYears = list;
        this.selectedVintage = appCompatActivity.getSharedPreferences("wine_list", 0).getString("vintage_year", this.activity.getString(R.string.optional));
        this.inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
        // This value is the one getView compares each row against.
        this.selectedVintage = str;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.vintageYears.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        // Returns the year as text, e.g. 2015 becomes "2015", not the Integer itself.
        return this.vintageYears.get(i).toString();
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        VintageViewHolder vintageViewHolder;
        // A view without a tag is treated as fresh and re-inflated.
        if (view == null || view.getTag() == null) {
            view = this.inflater.inflate(R.layout.select_vintage_item, (ViewGroup) null);
            vintageViewHolder = new VintageViewHolder();
            vintageViewHolder.vintageText = (TextView) view.findViewById(R.id.txtVintage);
            vintageViewHolder.extraInfo = (TextView) view.findViewById(R.id.extra_info);
            view.setTag(vintageViewHolder);
        } else {
            vintageViewHolder = (VintageViewHolder) view.getTag();
        }
        try {
            // Extra info is hidden (8 is View.GONE) on every bind, so a recycled row never shows
            // it.
            vintageViewHolder.extraInfo.setVisibility(8);
            String obj = this.vintageYears.get(i).toString();
            if (TextUtils.isEmpty(obj) || "0".equalsIgnoreCase(obj)) {
                vintageViewHolder.vintageText.setText(this.activity.getString(R.string.i_dont_know_the_vintage_year));
            } else {
                vintageViewHolder.vintageText.setText(obj);
            }
            // Example: with selectedVintage "2015", only the 2015 row gets the trailing checkmark.
            // Every other row has its drawables cleared, so a recycled row loses an old mark.
            if (!TextUtils.isEmpty(this.selectedVintage) && this.selectedVintage.equalsIgnoreCase(obj)) {
                vintageViewHolder.vintageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_checkmark, 0);
            } else {
                vintageViewHolder.vintageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } catch (Exception e) {
            // Any failure while binding is logged, and the row is still returned.
            Log.e(this.logTag, "Exception: ", e);
        }
        return view;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // The position doubles as the id, so ids change when the list order changes.
        return i;
    }
}
