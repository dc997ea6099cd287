package database;

import androidx.sqlite.db.SupportSQLiteStatement;

/** androidx.sqlite's compiled statement under the name the app's helpers use; hands on to it. */
public final class SqlStatement {
    private final SupportSQLiteStatement statement;

    public SqlStatement(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /** Binds value to the 1-based index; a null value binds NULL. */
    public void bindString(int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
