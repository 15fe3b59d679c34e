/*
 * Holds one DAO per entity for a single database connection and identity scope. The constructor
 * clones each config from DaoMaster, sets its scope, builds the DAO on the copy and registers it
 * by entity class so the session's generic entity methods can find it.
 */
package com.fentavel.tools.greendao;

import com.fentavel.tools.entity.TemperatureEntity;
import com.fentavel.tools.entity.TurntableEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig temperatureEntityDaoConfig;

    private final DaoConfig turntableEntityDaoConfig;
    private final TemperatureEntityDao temperatureEntityDao;
    private final TurntableEntityDao turntableEntityDao;

    public DaoSession(Database db, IdentityScopeType identityScopeType,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope; without it, sessions from one
        // DaoMaster would share cached entities.
        temperatureEntityDaoConfig = daoConfigMap.get(TemperatureEntityDao.class).clone();
        temperatureEntityDaoConfig.initIdentityScope(identityScopeType);

        turntableEntityDaoConfig = daoConfigMap.get(TurntableEntityDao.class).clone();
        turntableEntityDaoConfig.initIdentityScope(identityScopeType);


        temperatureEntityDao = new TemperatureEntityDao(temperatureEntityDaoConfig, this);

        turntableEntityDao = new TurntableEntityDao(turntableEntityDaoConfig, this);


        // Maps the entity class to its DAO, which generic calls such as insert(entity) use to pick
        // the DAO.
        registerDao(TemperatureEntity.class, temperatureEntityDao);

        registerDao(TurntableEntity.class, turntableEntityDao);
    }

    public TurntableEntityDao getTurntableEntityDao() {
        return turntableEntityDao;
    }

    public TemperatureEntityDao getTemperatureEntityDao() {
        return temperatureEntityDao;
    }

}
