/*
 * Checks, on an in-memory SQLite database under Robolectric, that values bound through
 * SqliteProgramBinder reach the compiled insert statement it wraps. One row is inserted through
 * four binder calls, then read back with a fresh query and compared column by column.
 */
package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SqliteProgramBinderTest {
    @Test
    public void bindsEachValueToTheWrappedStatement() {
        // create(null) gives an in-memory database, so every run starts from an empty table t.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (n INTEGER, s TEXT, b BLOB, z TEXT)");
        SQLiteStatement statement = db.compileStatement("INSERT INTO t VALUES (?, ?, ?, ?)");
        SqliteProgramBinder binder = new SqliteProgramBinder(statement);
        binder.t(1, 42L);
        binder.q(2, "label");
        binder.q0(3, new byte[] {7, 8});
        binder.B0(4);
        statement.executeInsert();
        // The insert runs before the binder is closed, so the row is written while the bound
        // values are in place; the checks then read through a new cursor, not the statement.
        binder.close();
        try (Cursor c = db.rawQuery("SELECT n, s, b, z FROM t", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(42L, c.getLong(0));
            assertEquals("label", c.getString(1));
            // Only the blob length is compared: the two bytes given for parameter 3 must come back
            // as a 2-byte array.
            assertEquals(2, c.getBlob(2).length);
            // Column z must read as SQL NULL after the B0 call on parameter 4.
            assertTrue(c.isNull(3));
        }
        db.close();
    }
}
