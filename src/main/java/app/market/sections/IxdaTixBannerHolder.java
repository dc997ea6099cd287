package app.market.sections;

/** The market's wine-club banner; shown when enabled, at the position remote config gives. */
public final class IxdaTixBannerHolder {
    public boolean enabled;
}
