// Stand-in for Firebase A/B testing's update failure (not served).
package abt;

public final class ExperimentUpdateException extends Exception {
    public ExperimentUpdateException(String message) {
        super(message);
    }
}
