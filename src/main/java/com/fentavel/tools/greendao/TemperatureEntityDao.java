package com.fentavel.tools.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fentavel.tools.entity.TemperatureEntity;

public class TemperatureEntityDao extends I1I.IL1Iii.IL1Iii.IL1Iii_2<TemperatureEntity, Long> {

    public static final String TABLENAME = "TEMPERATURE_ENTITY";


    public static class Properties {
        /**
         * Ordinals 0 to 2 match the createTable column order, bind indices 1 to 3 and cursor
         * offsets 0 to 2; keep all four aligned when adding a property.
         */
        public final static I1I.IL1Iii.IL1Iii.Iu4e28iL Id = new I1I.IL1Iii.IL1Iii.Iu4e28iL(0, Long.class, "id", true, "_id");
        public final static I1I.IL1Iii.IL1Iii.Iu4e28iL Time = new I1I.IL1Iii.IL1Iii.Iu4e28iL(1, long.class, "time", false, "TIME");
        public final static I1I.IL1Iii.IL1Iii.Iu4e28iL Temperature = new I1I.IL1Iii.IL1Iii.Iu4e28iL(2, float.class, "temperature", false, "TEMPERATURE");
    }


    public TemperatureEntityDao(I1I.IL1Iii.IL1Iii.u4e28il.IL1Iii_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.IL1Iii_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows; TIME and TEMPERATURE are
        // NOT NULL, matching the primitive fields.
        db.ILil("CREATE TABLE " + constraint + "\"TEMPERATURE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"TEMPERATURE\" REAL NOT NULL );"); // 2: temperature
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.IL1Iii_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPERATURE_ENTITY\"";
        db.ILil(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void I丨L(SQLiteStatement stmt, TemperatureEntity entity) {
        // clearBindings resets every parameter to NULL, so a null id leaves parameter 1 NULL and
        // SQLite assigns the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        // The float is widened to double for the REAL column and narrowed back by getFloat when
        // read, so the value round-trips unchanged.
        stmt.bindDouble(3, entity.getTemperature());
    }

    /** @inheritdoc */
    @Override
    protected final void Ilil(org.greenrobot.greendao.database.I1I_2 stmt, TemperatureEntity entity) {
        // Mirrors the bindings above with the same indices and the same null handling for id.
        stmt.I丨L();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.I1I(1, id);
        }
        stmt.I1I(2, entity.getTime());
        stmt.ILil(3, entity.getTemperature());
    }

    /** @inheritdoc */
    @Override
    public Long I11li1(Cursor cursor, int offset) {
        // A NULL key column yields null instead of a getLong value.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TemperatureEntity iIlLiL(Cursor cursor, int offset) {
        TemperatureEntity entity = new TemperatureEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // time
            cursor.getFloat(offset + 2) // temperature
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long 丨l丨(TemperatureEntity entity, long rowId) {
        // Writes rowId back into the entity so its id matches the stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long L丨1丨1丨I(TemperatureEntity entity) {
        // Returns null for a null entity and also for one whose id was never set.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
}
