package qv;

/** Blurry's BlurFactor under its obfuscated name: the blur radius (c) and the downsampling (d). */
public final class b_2 {
    public int c = 25;
    public int d = 1;
}
