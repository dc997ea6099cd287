package app.callbacks2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.marketsection.R;

/** A row of a band's wine list: the wine's name and its price, which can be tapped. */
public final class VintagePriceHolder extends RecyclerView.ViewHolder {
    public final TextView name;
    public final TextView price;

    public VintagePriceHolder(View view) {
        super(view);
        name = view.findViewById(R.id.name);
        price = view.findViewById(R.id.price);
    }
}
