package ixdatix;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.Vintage;

/** A wine of a wine club box; a tap opens it. */
public class IxdaTixWineHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public Vintage item;

    public IxdaTixWineHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }
}
