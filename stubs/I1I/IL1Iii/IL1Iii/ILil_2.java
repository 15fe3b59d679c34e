package I1I.IL1Iii.IL1Iii;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for greenDAO's AbstractDaoMaster under its renamed names: the database and one
 * DaoConfig per registered DAO class.
 */
public abstract class ILil_2 {
    /** db */
    protected final org.greenrobot.greendao.database.IL1Iii_2 IL1Iii;
    /** daoConfigMap */
    protected final Map<Class<? extends IL1Iii_2<?, ?>>, I1I.IL1Iii.IL1Iii.u4e28il.IL1Iii_2> I1I_4 = new HashMap<>();

    public ILil_2(org.greenrobot.greendao.database.IL1Iii_2 db, int schemaVersion) {
        IL1Iii = db;
    }

    /** registerDaoClass */
    protected void IL1Iii(Class<? extends IL1Iii_2<?, ?>> daoClass) {
        I1I_4.put(daoClass, new I1I.IL1Iii.IL1Iii.u4e28il.IL1Iii_2(IL1Iii, daoClass));
    }
}
