package app.address;

/** Checks that the device's location settings allow a lookup, for its host (an AddressFinderHost). */
public final class LocationSettingsChecker {
    public final Object host;

    public LocationSettingsChecker(Object host) {
        this.host = host;
    }
}
