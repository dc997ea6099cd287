package tasks;

/** The priority of an activity task. */
public enum TaskPriority {
    DEFAULT
}
