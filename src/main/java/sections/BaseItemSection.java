package sections;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.views.BubblesTextureView;

import bands.RecyclerBand;
import host.SectionHost;

/** A band whose list's adapter its load builds (kept in adapter), coloured by its scheme. */
public abstract class BaseItemSection<T extends RecyclerView.Adapter<?>> extends RecyclerBand {
    public T adapter;

    protected BaseItemSection(SectionHost host) {
        super(host);
    }

    public BubblesTextureView.Scheme getColorScheme() {
        return null;
    }

    @Override
    public BubblesTextureView.Scheme getScheme() {
        return getColorScheme();
    }
}
