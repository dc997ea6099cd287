package app.events;

/** The user's input of a wine structure was deleted. */
public final class StructureInputDeletedEvent {
    public final long structureId;

    public StructureInputDeletedEvent(long structureId) {
        this.structureId = structureId;
    }
}
