package v4;

/** The outcome of a profile action; the profile re-applies its user when one is delivered. */
public final class ActionResult {
}
