/*
 * Supplies one row for a BindAdapter list: a fixed layout whose cancel button gets its listener
 * once, when the holder is created, so binding has nothing to refresh.
 */
package ixdatix;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.marketsection.R;

import app.ui.listeners.ActionClickListener;
import binder.BindAdapter;
import binder.ItemBinder;

/** The management section that cancels the subscription (app.ui.listeners.ActionClickListener 23); its host is the management screen. */
public class IxdaTixCancelSection extends ItemBinder {
    public final Object host;

    public IxdaTixCancelSection(BindAdapter adapter, Object host) {
        super(adapter);
        this.host = host;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.binder_cancel_subscription, parent, false)) { };
        // The click is wired here rather than in bindViewHolder, so each holder gets one listener
        // and keeps it when reused.
        holder.itemView.findViewById(R.id.cancel_subscription).setOnClickListener(new ActionClickListener(this, 23));
        return holder;
    }

    /**
     * Empty because the row shows no data of its own; the layout and its listener are all set at
     * creation.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
