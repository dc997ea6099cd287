package database;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** androidx.sqlite's database under the name the app's helpers use; hands on to it. */
public final class SqlDatabase {
    private final SupportSQLiteDatabase database;

    public SqlDatabase(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void execSql(String sql) {
        database.execSQL(sql);
    }
}
