package adapters;

/** A searchable catalogue list. */
public final class CatalogAdapter {
    private CatalogAdapter() {
    }

    /** Hears the typed query. */
    public interface AdapterListener {
        void onQueryTextChange(String query);
    }
}
