package util;

/** Keeps the user's answer to the census question. */
public final class CensusManager {
    public static CensusManager instance;
    public String answer;
}
