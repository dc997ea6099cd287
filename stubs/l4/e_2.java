package l4;

/** Stand-in for androidx.sqlite's SupportSQLiteStatement under its obfuscated name; no members are called. */
public interface e_2 {
}
