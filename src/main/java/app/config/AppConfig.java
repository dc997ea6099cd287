package app.config;

import com.soltator.jsonModels.NetPromoterScore;

/** Remote settings the screens read directly: the "would you recommend us" question, null until served. */
public final class AppConfig {
    public static NetPromoterScore netPromoterScore;
}
