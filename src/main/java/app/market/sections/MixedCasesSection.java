package app.market.sections;

/** The market's band of mixed cases; shown when enabled, at the position remote config gives. */
public final class MixedCasesSection {
    public boolean enabled;
}
