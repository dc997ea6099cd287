// Stand-in for Compose's State under the name the activity-result lambda uses: the current value.
package holders;

public interface ResultHolder {
    Object getValue();
}
