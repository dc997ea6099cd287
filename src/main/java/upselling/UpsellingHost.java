package upselling;

/** What shows wines to add before checkout. */
public final class UpsellingHost {
    private UpsellingHost() {
    }

    public interface UpsellingHolder {
    }
}
