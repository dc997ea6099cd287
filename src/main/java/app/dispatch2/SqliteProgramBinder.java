/*
 * Sends each positional bind call either into an in-memory list or to an Android SQLiteProgram,
 * choosing the target from the final mode field on every call. All five bind methods and close use
 * the same switch. In the list path close does nothing, so the collected values stay in place. The
 * constructor shown sets mode to 1, so instances it builds send every call to the SQLiteProgram.
 */
package app.dispatch2;

import android.database.sqlite.SQLiteProgram;

import java.util.List;

/**
 * In mode 0 the bound values are collected in a list; otherwise they are bound
 * directly to the wrapped SQLiteProgram.
 */
public class SqliteProgramBinder implements l4.c_2 {
    public final int mode;
    /**
     * Holds a List in mode 0 and a SQLiteProgram otherwise; each method casts it according to
     * mode, so a mismatch throws ClassCastException.
     */
    public Object program;

    public SqliteProgramBinder(SQLiteProgram program) {
        mode = 1;
        this.program = program;
    }

    @Override
	public final void B0(int i) {
        // Binds SQL NULL at the 1-based index i; in the list path this stores a null element at
        // that slot.
        switch (mode) {
            case 0:
                setValue(i, null);
                return;
            default:
                ((SQLiteProgram) program).bindNull(i);
                return;
        }
	}

	public final void bindDouble2(int i, double d) {
        switch (mode) {
            case 0:
                setValue(i, d);
                return;
            default:
                ((SQLiteProgram) program).bindDouble(i, d);
                return;
        }
	}
	
	// Bind indexes are 1-based; the list grows with nulls up to the index.
	public final void setValue(int index, Object value) {
		// Example: setValue(3, x) on an empty list gives position 2, appends nulls at 0, 1 and 2,
		// then sets slot 2, leaving [null, null, x].
		int position = index - 1;
        if (position >= ((List)program).size()) {
            for (int size = ((List)program).size(); size <= position; ++size) {
                ((List)program).add(null);
            }
        }
        ((List)program).set(position, value);
	}

    @Override
	public final void close() {
        switch (mode) {
            case 0:
                return;
            default:
                ((SQLiteProgram) program).close();
                return;
        }
	}

    @Override
	public final void q(int i, String s) {
        switch (mode) {
            case 0:
                setValue(i, s);
                return;
            default:
                ((SQLiteProgram) program).bindString(i, s);
                return;
        }
	}

    @Override
	public final void q0(int i, byte[] bs) {
        switch (mode) {
            case 0:
                setValue(i, bs);
                return;
            default:
                ((SQLiteProgram) program).bindBlob(i, bs);
                return;
        }
	}

    @Override
	public final void t(int i, long l) {
        switch (mode) {
            case 0:
                setValue(i, l);
                return;
            default:
                ((SQLiteProgram) program).bindLong(i, l);
                return;
        }
	}
}
