package listing;

/** A list that can load its rows again. */
public interface ListController {
    void reload();
}
