package I1I.IL1Iii.IL1Iii;

import org.greenrobot.greendao.AbstractDaoSession;

/**
 * Stand-in for greenDAO's AbstractDaoSession under its renamed names.
 */
public class I1I_2 extends AbstractDaoSession {

    public I1I_2(org.greenrobot.greendao.database.IL1Iii_2 db) {
        super(db);
    }

    /** registerDao */
    protected <T> void IL1Iii(Class<T> entityClass, IL1Iii_2<T, ?> dao) {
        registerDao(entityClass, dao);
    }
}
