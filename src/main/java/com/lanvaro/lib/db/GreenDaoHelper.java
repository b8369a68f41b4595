package com.lanvaro.lib.db;

import android.content.Context;

import com.lanvaro.lib.greendao.DaoMaster;
import com.lanvaro.lib.greendao.DaoSession;

/**
 * Process-wide holder of the greenDAO session. getDaoSession returns null until init runs.
 */
public class GreenDaoHelper {

    public static GreenDaoHelper instance = Holder.instance;

    private DaoSession daoSession;

    private GreenDaoHelper() {
    }

    private static class Holder {
        private static final GreenDaoHelper instance = new GreenDaoHelper();
    }

    /**
     * Opens (and on first use creates) the database file dbName. Calling init again opens a new
     * session, which drops the old session's cached entities.
     */
    public void init(Context context, String dbName) {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context, dbName) {
        };
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
