/*
 * Lazily opens the cooling.db database and caches one DaoMaster and one DaoSession in a
 * process-wide singleton, then offers query, insert and delete helpers for temperature and
 * turntable rows. Each helper goes through getDaoSession, so the first call opens the database and
 * later calls reuse the same session and its identity scope.
 */
package com.fentavel.tools.greendao;

import android.content.Context;

import com.fentavel.tools.DebugConfig;
import com.fentavel.tools.entity.TemperatureEntity;
import com.fentavel.tools.entity.TurntableEntity;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class DaoManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile DaoManager instance=null;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private Context context;

    private DaoManager(Context context){
        this.context=context;
        enableDebugLogging();
    }

    /**
     * Only the context from the first call is kept; contexts passed later are ignored.
     */
    public static DaoManager getInstance(Context context){
        if(instance==null){
            synchronized (DaoManager.class){
                if(instance==null){
                    instance=new DaoManager(context);
                }
            }
        }
        return instance;
    }

    // 定义数据库
    public DaoMaster getDaoMaster(){
        if (daoMaster==null){
            // DevOpenHelper drops and recreates all tables when the stored schema version is
            // older, so data does not survive a version bump.
            DaoMaster.DevOpenHelper helper=new DaoMaster.DevOpenHelper(context,"cooling.db",null);
            daoMaster=new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    /**
     * 获取dao session
     */
    public DaoSession getDaoSession(){
        if (daoSession==null){
            if (daoMaster==null){
                daoMaster=getDaoMaster();
            }
            daoSession=daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * 按 Id 排序查询七条数据
     */
    public List<TemperatureEntity> getRecentTemperatureEntities() {
        // Descending id returns the newest rows first; with fewer than seven stored rows the list
        // is shorter, and it is empty when the table is empty.
        return getDaoSession().getTemperatureEntityDao().queryBuilder()
                .orderDesc(TemperatureEntityDao.Properties.Id)
                .limit(7)
                .list();
    }

    /**
     * 按 Id 排序查询一条数据
     */
    public List<TemperatureEntity> getTopTemperatureEntities() {
        // The list holds at most the single newest row, and is empty when none is stored.
        return getDaoSession().getTemperatureEntityDao().queryBuilder()
                .orderDesc(TemperatureEntityDao.Properties.Id)
                .limit(1)
                .list();
    }

    /**
     * 插入转盘数据
     */
    public void insertTurntableEntity(TurntableEntity turntableEntity) {
        getDaoSession().getTurntableEntityDao().insert(turntableEntity);
    }

    /**
     * 开启调试
     */
    public void enableDebugLogging() {
        if (DebugConfig.DEBUG) {
            // These flags are static, so they turn on SQL and value logging for every
            // QueryBuilder, not just this manager's.
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
        }
    }

    public void insertTemperatureEntity(TemperatureEntity temperatureEntity) {
        getDaoSession().getTemperatureEntityDao().insert(temperatureEntity);
    }

    public List<TurntableEntity> getTurntableEntities() {
        return getDaoSession().getTurntableEntityDao().queryBuilder()
                .orderDesc(TurntableEntityDao.Properties.Id)
                .list();
    }

    public void deleteTurntableEntity(TurntableEntity turntableEntity) {
        getDaoSession().getTurntableEntityDao().delete(turntableEntity);
    }

}
