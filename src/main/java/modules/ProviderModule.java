package modules;

/** Supplies datatransport's work scheduler. */
public interface ProviderModule extends di.Provider<app.callbacks.PrefsProvider> {
}
