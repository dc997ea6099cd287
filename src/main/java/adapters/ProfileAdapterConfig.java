package adapters;

/** The list a section is part of: told when the section's rows come, go or change. */
public interface ProfileAdapterConfig {
    void onRowsInserted(ProfileBaseAdapter<?> section, int position, int count);

    void onRowsRemoved(ProfileBaseAdapter<?> section, int position, int count);

    void onRowsChanged(ProfileBaseAdapter<?> section, int position, int count);
}
