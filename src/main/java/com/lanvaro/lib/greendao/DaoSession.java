/*
 * Builds the per-session DAOs from the configs that DaoMaster registered. Each config is cloned,
 * given an identity scope of the requested type and handed to a new DAO, and that DAO is then
 * registered under its entity class. Sessions made from the same DaoMaster share the database, but
 * each one has its own identity scopes.
 */
package com.lanvaro.lib.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.lanvaro.lib.db.GameProfile;
import com.lanvaro.lib.db.V12GameProfile;
import com.lanvaro.lib.db.V12QuickParams;

/**
 * One DAO per entity. With IdentityScopeType.Session (DaoMaster.newSession()) each DAO keeps the
 * entities it has loaded, so a row read twice comes back as the same object. Written in the form
 * greenDAO 3.3.0 generates; no generator runs in this build.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig gameProfileDaoConfig;
    private final DaoConfig v12GameProfileDaoConfig;
    private final DaoConfig v12QuickParamsDaoConfig;

    private final GameProfileDao gameProfileDao;
    private final V12GameProfileDao v12GameProfileDao;
    private final V12QuickParamsDao v12QuickParamsDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope in this session's copy, so two sessions never share
        // cached entities. For a DAO class that DaoMaster did not register, get returns null and
        // the clone call then throws.
        gameProfileDaoConfig = daoConfigMap.get(GameProfileDao.class).clone();
        gameProfileDaoConfig.initIdentityScope(type);

        v12GameProfileDaoConfig = daoConfigMap.get(V12GameProfileDao.class).clone();
        v12GameProfileDaoConfig.initIdentityScope(type);

        v12QuickParamsDaoConfig = daoConfigMap.get(V12QuickParamsDao.class).clone();
        v12QuickParamsDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its scope, because each DAO takes its
        // scope from the config it is given.
        gameProfileDao = new GameProfileDao(gameProfileDaoConfig, this);
        v12GameProfileDao = new V12GameProfileDao(v12GameProfileDaoConfig, this);
        v12QuickParamsDao = new V12QuickParamsDao(v12QuickParamsDaoConfig, this);

        // Registration lets the session's generic calls, such as insert or load by entity class,
        // find the matching DAO.
        registerDao(GameProfile.class, gameProfileDao);
        registerDao(V12GameProfile.class, v12GameProfileDao);
        registerDao(V12QuickParams.class, v12QuickParamsDao);
    }

    public GameProfileDao getGameProfileDao() {
        return gameProfileDao;
    }

    public V12GameProfileDao getV12GameProfileDao() {
        return v12GameProfileDao;
    }

    public V12QuickParamsDao getV12QuickParamsDao() {
        return v12QuickParamsDao;
    }

}
