package I1I.IL1Iii.IL1Iii.u4e28il;

import I1I.IL1Iii.IL1Iii.Lu4e281u4e281u4e28I.Iu4e28L;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Stand-in for greenDAO's DaoConfig under its renamed names; holds greenDAO's own DaoConfig.
 */
public class IL1Iii_2 {
    public final DaoConfig config;

    public IL1Iii_2(org.greenrobot.greendao.database.IL1Iii_2 db, Class<? extends I1I.IL1Iii.IL1Iii.IL1Iii_2<?, ?>> daoClass) {
        this(new DaoConfig(db, daoClass));
    }

    private IL1Iii_2(DaoConfig config) {
        this.config = config;
    }

    @Override
    public IL1Iii_2 clone() {
        return new IL1Iii_2(config.clone());
    }

    /** initIdentityScope */
    public void I1I(Iu4e28L type) {
        config.initIdentityScope(IdentityScopeType.valueOf(type.name()));
    }
}
