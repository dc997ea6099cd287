// Stand-in for the live-agent chat SDK's completion-only async result (the SDK is not served): a Deferred
// that carries no value, only completion or an error.
package async;

public class Completable extends Deferred<Void> {
}
