/*
 * Maps TemperatureEntity to the TEMPERATURE_ENTITY table with an autoincrement _id, a TIME integer
 * and a TEMPERATURE real. greenDAO calls bindValues to write an entity into a prepared statement
 * by column position, and readEntity or readKey to rebuild it from a cursor; both sides use the
 * order id, time, temperature, matching the Property ordinals. After an insert,
 * updateKeyAfterInsert stores the new row id on the entity.
 */
package com.fentavel.tools.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.fentavel.tools.entity.TemperatureEntity;

public class TemperatureEntityDao extends AbstractDao<TemperatureEntity, Long> {

    public static final String TABLENAME = "TEMPERATURE_ENTITY";


    public static class Properties {
        /**
         * Ordinals 0 to 2 are the column positions used by the cursor reads below; the id is the
         * primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property Temperature = new Property(2, float.class, "temperature", false, "TEMPERATURE");
    }


    public TemperatureEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both value columns are NOT NULL, which the entity's primitive time and temperature
        // fields can always satisfy.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPERATURE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"TEMPERATURE\" REAL NOT NULL );"); // 2: temperature
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPERATURE_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TemperatureEntity entity) {
        // Bindings persist on a reused statement, so clearing first keeps a previous entity's id
        // from leaking into this insert when id is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement indexes start at 1; leaving a null id unbound stores NULL, which SQLite
            // replaces with a new row id.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        // The float widens to double for the REAL column.
        stmt.bindDouble(3, entity.getTemperature());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TemperatureEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindDouble(3, entity.getTemperature());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, 0 for a plain table query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TemperatureEntity readEntity(Cursor cursor, int offset) {
        TemperatureEntity entity = new TemperatureEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // time
            cursor.getFloat(offset + 2) // temperature
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TemperatureEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setTemperature(cursor.getFloat(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TemperatureEntity entity, long rowId) {
        // Example: an insert that creates row 12 sets the entity's id to 12, so a later update or
        // delete targets that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TemperatureEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TemperatureEntity entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
