package org.greenrobot.greendao.database;

/**
 * Stand-in for greenDAO's Database under its renamed names: greenDAO's Database with the renamed
 * execSQL.
 */
public interface IL1Iii_2 extends Database {
    /** execSQL */
    default void ILil(String sql) {
        execSQL(sql);
    }
}
