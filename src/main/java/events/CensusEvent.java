package events;

/** Asks a screen to show the census question (posted sticky). */
public final class CensusEvent {
}
