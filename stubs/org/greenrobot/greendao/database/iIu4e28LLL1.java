package org.greenrobot.greendao.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for greenDAO's StandardDatabase under its renamed names.
 */
public class iIu4e28LLL1 extends StandardDatabase implements IL1Iii_2 {
    public iIu4e28LLL1(SQLiteDatabase db) {
        super(db);
    }
}
