/*
 * Stores V12 profiles, quick parameters and a game profile through greenDAO, then reopens the
 * session and reads them back with the property filters the screens query by. Because reopen()
 * swaps in a fresh DaoSession, each read after it comes from the database rather than from objects
 * still held in memory, so the test proves what was actually written, replaced and deleted.
 */
package com.lanvaro.lib.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvaro.lib.greendao.DaoSession;
import com.lanvaro.lib.greendao.GameProfileDao;
import com.lanvaro.lib.greendao.V12GameProfileDao;
import com.lanvaro.lib.greendao.V12QuickParamsDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GreenDaoHelperTest {

    private DaoSession reopen() {
        // A new session has an empty identity scope, so every read below comes from SQLite.
        GreenDaoHelper.instance.init(RuntimeEnvironment.getApplication(), "test.db");
        return GreenDaoHelper.instance.getDaoSession();
    }

    @Test
    public void profilesRoundTripThroughTheQueriesTheScreensUse() {
        DaoSession session = reopen();
        V12GameProfile pedal = new V12GameProfile();
        pedal.setName("rain");
        pedal.setValue("0A0B");
        pedal.setComponentType(1);
        // insertOrReplace returns the row id; putting it on the entity makes the later
        // insertOrReplace of the renamed pedal overwrite that row instead of adding a third.
        pedal.setId(session.getV12GameProfileDao().insertOrReplace(pedal));
        V12GameProfile lever = new V12GameProfile(null, "dry", "0C", 2);
        session.getV12GameProfileDao().insertOrReplace(lever);
        // Only the name changes, so the one componentType-1 row read back must say "wet" and keep
        // the value "0A0B".
        pedal.setName("wet");
        session.getV12GameProfileDao().insertOrReplace(pedal);
        session.getV12QuickParamsDao().insertInTx(Arrays.asList(
                new V12QuickParams(null, "a", 5, "01"), new V12QuickParams(null, "b", 6, "02")));
        GameProfile game = new GameProfile(null, "race", 7, "8F00", true, 2);
        session.getGameProfileDao().insertOrReplace(game);

        session = reopen();
        List<V12GameProfile> pedals = session.getV12GameProfileDao().queryBuilder()
                .where(V12GameProfileDao.Properties.ComponentType.eq(1)).list();
        assertEquals(1, pedals.size());
        assertEquals("wet", pedals.get(0).getName());
        assertEquals("0A0B", pedals.get(0).getValue());
        List<V12QuickParams> quick = session.getV12QuickParamsDao().queryBuilder()
                .where(V12QuickParamsDao.Properties.Model.eq(6)).list();
        // Of the two quick parameter rows inserted in one transaction, only "b" has model 6.
        assertEquals("b", quick.get(0).getName());
        assertEquals(1, quick.size());
        List<GameProfile> games = session.getGameProfileDao().queryBuilder()
                .where(GameProfileDao.Properties.Platform.eq(2)).list();
        assertEquals("8F00", games.get(0).getContent());
        assertEquals(7, games.get(0).getMode());
        assertTrue(games.get(0).getRecommended());

        session.getV12GameProfileDao().delete(pedals.get(0));
        // Of the pedal and lever rows, deleting the pedal leaves just the lever, which a fresh
        // session must also see.
        assertEquals(1, reopen().getV12GameProfileDao().loadAll().size());
    }
}
