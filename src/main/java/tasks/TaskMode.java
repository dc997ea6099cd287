package tasks;

/** How an activity task runs. */
public enum TaskMode {
    DEFAULT
}
