package I1I.IL1Iii.IL1Iii;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Stand-in for greenDAO's AbstractDao under its renamed names. It is greenDAO 3.3.0's AbstractDao;
 * its hooks are handed to the renamed ones the generated DAOs implement.
 */
public abstract class IL1Iii_2<T, K> extends AbstractDao<T, K> {

    public IL1Iii_2(I1I.IL1Iii.IL1Iii.u4e28il.IL1Iii_2 config, I1I_2 daoSession) {
        super(config.config, daoSession);
    }

    /** bindValues for a plain SQLite statement. */
    protected abstract void I丨L(SQLiteStatement stmt, T entity);

    /** bindValues for greenDAO's statement type. */
    protected abstract void Ilil(org.greenrobot.greendao.database.I1I_2 stmt, T entity);

    /** readKey */
    public abstract K I11li1(Cursor cursor, int offset);

    /** readEntity */
    public abstract T iIlLiL(Cursor cursor, int offset);

    /** updateKeyAfterInsert */
    protected abstract K 丨l丨(T entity, long rowId);

    /** getKey */
    public abstract K L丨1丨1丨I(T entity);

    /** queryBuilder */
    public I1I.IL1Iii.IL1Iii.ILL.iIu4e28LLL1<T> iIi1() {
        return new I1I.IL1Iii.IL1Iii.ILL.iIu4e28LLL1<>(queryBuilder());
    }

    /** insert */
    public long Ll丨1(T entity) {
        return insert(entity);
    }

    /** delete */
    public void 丨lL(T entity) {
        delete(entity);
    }

    @Override
    protected T readEntity(Cursor cursor, int offset) {
        return iIlLiL(cursor, offset);
    }

    @Override
    protected K readKey(Cursor cursor, int offset) {
        return I11li1(cursor, offset);
    }

    @Override
    protected void readEntity(Cursor cursor, T entity, int offset) {
        // Only refresh() reads into an existing entity; the generated DAOs have no such reader.
        throw new UnsupportedOperationException("refresh");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, T entity) {
        Ilil(new org.greenrobot.greendao.database.I1I_2(stmt), entity);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, T entity) {
        I丨L(stmt, entity);
    }

    @Override
    protected K updateKeyAfterInsert(T entity, long rowId) {
        return 丨l丨(entity, rowId);
    }

    @Override
    protected K getKey(T entity) {
        return L丨1丨1丨I(entity);
    }

    @Override
    protected boolean hasKey(T entity) {
        return L丨1丨1丨I(entity) != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
