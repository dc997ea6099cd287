package search;

/** Asks the home screen to open the search. */
public class SearchEvent {
}
