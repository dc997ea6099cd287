package events;

import com.soltator.databasemanager.models.QuickCompare;

/** A quick compare's retry was tapped: the compare is to be taken off the strip. */
public final class CompareRemovedEvent {
    public final QuickCompare compare;

    public CompareRemovedEvent(QuickCompare compare) {
        this.compare = compare;
    }
}
