// Stand-in for the Twitter kit's session verifier under its obfuscated name (the kit is not served): a is
// the TwitterCore whose API it calls.
package km;

public final class i_2 {
    public final im.n_2 a = im.n_2.d();
}
