/*
 * Defines the database schema for two entities and builds sessions over it. Registering both DAO
 * classes fills daoConfigMap, which every DaoSession copies, while OpenHelper creates both tables
 * on a new database and DevOpenHelper replaces them on upgrade.
 */
package com.fentavel.tools.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {

    /**
     * Stored in the database file; raising it makes an existing database go through onUpgrade the
     * next time it is opened.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void dropAllTables(Database db, boolean ifExists) {
        TemperatureEntityDao.dropTable(db, ifExists);

        TurntableEntityDao.dropTable(db, ifExists);
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        TemperatureEntityDao.createTable(db, ifNotExists);

        TurntableEntityDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface so both constructors
        // share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig for that class; DaoSession reads and clones both
        // entries, so a DAO left unregistered here makes session construction fail.
        registerDaoClass(TemperatureEntityDao.class);

        registerDaoClass(TurntableEntityDao.class);


    }

    public DaoSession newSession() {
        // Session scope caches loaded entities, so reading the same row twice in one session
        // yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }


    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops both tables, ignoring missing ones, then recreates them through
            // OpenHelper.onCreate, so every stored row is lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, DaoMaster.SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs on a new database or after onUpgrade has
            // dropped both tables, so neither table exists yet.
            createAllTables(db, false);
        }
    }

}
