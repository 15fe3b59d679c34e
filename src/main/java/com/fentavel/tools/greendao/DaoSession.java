package com.fentavel.tools.greendao;

import I1I.IL1Iii.IL1Iii.Lu4e281u4e281u4e28I.Iu4e28L;

import com.fentavel.tools.entity.TemperatureEntity;
import com.fentavel.tools.entity.TurntableEntity;

import java.util.Map;

/**
 * Holds one DAO per entity table, each built from a clone() of the shared config with the identity
 * scope type applied.
 */
public class DaoSession extends I1I.IL1Iii.IL1Iii.I1I_2 {

    private final I1I.IL1Iii.IL1Iii.u4e28il.IL1Iii_2 temperatureEntityDaoConfig;

    private final I1I.IL1Iii.IL1Iii.u4e28il.IL1Iii_2 turntableEntityDaoConfig;
    private final TemperatureEntityDao temperatureEntityDao;
    private final TurntableEntityDao turntableEntityDao;

    public DaoSession(org.greenrobot.greendao.database.IL1Iii_2 db, Iu4e28L identityScopeType,
            Map<Class<? extends I1I.IL1Iii.IL1Iii.IL1Iii_2<?, ?>>, I1I.IL1Iii.IL1Iii.u4e28il.IL1Iii_2> daoConfigMap) {
        super(db);

        // The map must hold an entry for each DAO class; a missing one makes get return null and
        // clone throw NullPointerException.
        temperatureEntityDaoConfig = daoConfigMap.get(TemperatureEntityDao.class).clone();
        temperatureEntityDaoConfig.I1I(identityScopeType);

        turntableEntityDaoConfig = daoConfigMap.get(TurntableEntityDao.class).clone();
        turntableEntityDaoConfig.I1I(identityScopeType);


        // DAOs are built only after both configs are prepared, since each takes its config at
        // construction.
        temperatureEntityDao = new TemperatureEntityDao(temperatureEntityDaoConfig, this);

        turntableEntityDao = new TurntableEntityDao(turntableEntityDaoConfig, this);


        IL1Iii(TemperatureEntity.class, temperatureEntityDao);

        IL1Iii(TurntableEntity.class, turntableEntityDao);
    }

    public TurntableEntityDao getTurntableEntityDao() {
        return turntableEntityDao;
    }

    public TemperatureEntityDao getTemperatureEntityDao() {
        return temperatureEntityDao;
    }

}
