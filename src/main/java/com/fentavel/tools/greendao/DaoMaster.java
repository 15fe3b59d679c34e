package com.fentavel.tools.greendao;

import I1I.IL1Iii.IL1Iii.Lu4e281u4e281u4e28I.Iu4e28L;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.iIu4e28LLL1;

public class DaoMaster extends I1I.IL1Iii.IL1Iii.ILil_2 {

    /**
     * Passed to both the master and OpenHelper so they agree on one schema version.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Every entity DAO must appear here, in createAllTables, in the constructor and in DaoSession,
     * so all four list the same tables.
     */
    public static void dropAllTables(org.greenrobot.greendao.database.IL1Iii_2 db, boolean ifExists) {
        TemperatureEntityDao.dropTable(db, ifExists);

        TurntableEntityDao.dropTable(db, ifExists);
    }

    public static void createAllTables(org.greenrobot.greendao.database.IL1Iii_2 db, boolean ifNotExists) {
        TemperatureEntityDao.createTable(db, ifNotExists);

        TurntableEntityDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new iIu4e28LLL1(db));
    }

    public DaoMaster(org.greenrobot.greendao.database.IL1Iii_2 db) {
        super(db, SCHEMA_VERSION);
        IL1Iii(TemperatureEntityDao.class);

        IL1Iii(TurntableEntityDao.class);


    }

    public DaoSession newSession() {
        // Each call returns a new DaoSession.
        return new DaoSession(IL1Iii, Iu4e28L.Session, I1I_4);
    }


    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void I1I(org.greenrobot.greendao.database.IL1Iii_2 db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops both tables, ignoring missing ones, then recreates them through
            // OpenHelper.IL1Iii, so every stored row is lost.
            dropAllTables(db, true);
            IL1Iii(db);
        }
    }

    public static abstract class OpenHelper extends org.greenrobot.greendao.database.ILil_2 {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, DaoMaster.SCHEMA_VERSION);
        }

        @Override
        public void IL1Iii(org.greenrobot.greendao.database.IL1Iii_2 db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Plain CREATE TABLE without IF NOT EXISTS, so this fails if a table is already there.
            createAllTables(db, false);
        }
    }

}
