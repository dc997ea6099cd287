package vo;

import com.soltator.restmanager.models.Facets;

/** The explore search's facets (sticky); loaded tells whether the search has finished. */
public final class FacetsEvent {
    public final Facets facets;
    public final boolean loaded;

    public FacetsEvent(Facets facets, boolean loaded) {
        this.facets = facets;
        this.loaded = loaded;
    }
}
