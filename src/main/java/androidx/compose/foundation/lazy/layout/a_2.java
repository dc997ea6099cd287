package androidx.compose.foundation.lazy.layout;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * R8-merged static helpers parked in this package (colours are sRGB, ARGB in the high 32 bits), and
 * the referral share's callback, whose outcome is not used.
 */
public final class a_2 implements Callback<Void> {

    /** The colour drawn over the background. */
    public static long L(long color, long background) {
        float fa = channel(color, 24);
        float ba = channel(background, 24);
        float a = fa + ba * (1 - fa);
        int argb = Math.round(a * 255) << 24;
        for (int shift = 0; shift <= 16; shift += 8) {
            float c = a == 0 ? 0 : (channel(color, shift) * fa + channel(background, shift) * ba * (1 - fa)) / a;
            argb |= Math.round(c * 255) << shift;
        }
        return (argb & 0xFFFFFFFFL) << 32;
    }

    /** The colour's relative luminance, as WCAG defines it. */
    public static float t0(long color) {
        return 0.2126f * linear(channel(color, 16)) + 0.7152f * linear(channel(color, 8))
                + 0.0722f * linear(channel(color, 0));
    }

    /** The two values packed in a long, the first in the high 32 bits. */
    public static long m(int first, int second) {
        return ((long) first << 32) | (second & 0xFFFFFFFFL);
    }

    private static float channel(long color, int shift) {
        return ((color >>> (32 + shift)) & 0xFF) / 255f;
    }

    private static float linear(float c) {
        return c <= 0.04045f ? c / 12.92f : (float) Math.pow((c + 0.055) / 1.055, 2.4);
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
    }
}
