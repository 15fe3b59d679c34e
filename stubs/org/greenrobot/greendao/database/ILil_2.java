package org.greenrobot.greendao.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for greenDAO's DatabaseOpenHelper under its renamed names: greenDAO's helper, handing
 * the renamed database to the renamed create and upgrade.
 */
public abstract class ILil_2 extends DatabaseOpenHelper {

    public ILil_2(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    protected Database wrap(SQLiteDatabase sqLiteDatabase) {
        return new iIu4e28LLL1(sqLiteDatabase);
    }

    @Override
    public void onCreate(Database db) {
        IL1Iii((IL1Iii_2) db);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        I1I((IL1Iii_2) db, oldVersion, newVersion);
    }

    /** onCreate */
    public void IL1Iii(IL1Iii_2 db) {
    }

    /** onUpgrade */
    public void I1I(IL1Iii_2 db, int oldVersion, int newVersion) {
    }
}
