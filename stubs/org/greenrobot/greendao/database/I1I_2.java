package org.greenrobot.greendao.database;

/**
 * Stand-in for greenDAO's DatabaseStatement under its renamed names, over greenDAO's statement.
 */
public class I1I_2 {
    private final DatabaseStatement stmt;

    public I1I_2(DatabaseStatement stmt) {
        this.stmt = stmt;
    }

    /** clearBindings */
    public void I丨L() {
        stmt.clearBindings();
    }

    /** bindLong */
    public void I1I(int index, long value) {
        stmt.bindLong(index, value);
    }

    /** bindDouble */
    public void ILil(int index, double value) {
        stmt.bindDouble(index, value);
    }

    /** bindString */
    public void IL1Iii(int index, String value) {
        stmt.bindString(index, value);
    }
}
