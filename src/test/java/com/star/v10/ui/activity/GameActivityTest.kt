/*
 * Checks GameActivity's list, which shows recommended configs from StandInServer and profiles
 * saved in the database, split by platform, along with renaming and removing saved profiles. The
 * companion holds the helpers this class shares with DetailActivityTest. openGames reaches the
 * list and waits for the server's configs, until polls for answers that arrive off the main
 * thread, back returns a finished screen's result, and names and row read the list's rows. setUp
 * empties the profile table and tearDown disconnects, so neither rows nor the wheel link carry
 * over between tests.
 */
package com.star.v10.ui.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvaro.lib.db.GameProfile
import com.lanvaro.lib.db.GreenDaoHelper
import com.lanvaro.v12.app.Launcher
import com.star.v10.R
import com.star.v10.ui.bean.PlatformItem
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInFfbWheel
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class GameActivityTest {

    companion object {
        /** From the launcher to the FFB main screen, then its game list button; the server's configs have come. */
        fun openGames(): GameActivity {
            // Started before the screens open, so the config requests have a server to answer
            // them.
            StandInServer.shared()
            val main = openFfbMain()
            Launcher.tap(main.findViewById(R.id.tv_game))
            // Waits until the recommended group has rows, so callers get the list with the configs
            // already loaded.
            return Launcher.follow(main, GameActivity::class.java).also { games -> until { games.recommended.children.isNotEmpty() } }
        }

        /** Runs the main looper until the condition holds: the server answers on OkHttp's threads. */
        fun until(condition: () -> Boolean) {
            // Allows five seconds of wall-clock time. Each pass sleeps 10 ms for the network
            // threads, then idles the main looper 10 ms to run the results they posted. The
            // assertion fails the test once the deadline passes.
            val end = System.currentTimeMillis() + 5000
            while (!condition()) {
                assertTrue("no answer in time", System.currentTimeMillis() < end)
                Thread.sleep(10)
                Launcher.idle(10)
            }
        }

        /** A finished screen stops listening and its result goes back to the screen that asked for it. */
        fun back(from: Activity, to: Activity) {
            assertTrue(from.isFinishing)
            EventBus.getDefault().unregister(from)
            // Delivers the finished screen's result code and data to the caller, as if the
            // finished screen had returned.
            shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
            Launcher.idle(100)
        }

        /** The rows the list shows, by name. */
        fun names(games: GameActivity): List<String> {
            val list = games.findViewById<RecyclerView>(R.id.rv_game)
            // Reads only the rows the RecyclerView currently has as children, group headers
            // included, in screen order.
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
        }

        fun row(games: GameActivity, name: String): View {
            val list = games.findViewById<RecyclerView>(R.id.rv_game)
            // Throws NoSuchElementException when no shown row has that name.
            return (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tv_name).text.toString() == name }
        }
    }

    private val dao get() = GreenDaoHelper.instance.daoSession.gameProfileDao

    @Before
    fun setUp() = dao.deleteAll()

    @After
    fun tearDown() = Launcher.disconnect()

    /**
     * Inserts a profile with only name, mode and platform set; the other fields keep GameProfile's
     * defaults.
     */
    private fun saved(name: String, mode: Int, platform: Int) = GameProfile().also {
        it.name = name
        it.mode = mode
        it.platform = platform
        dao.insert(it)
    }

    @Test
    fun listsConfigsAndProfilesOfThePlatformRenamesAndRemoves() {
        saved("Night Circuit", 1, PlatformItem.PC.ordinal)
        saved("Couch Cup", 5, PlatformItem.PS4.ordinal)
        StandInFfbWheel.advertise("FFB WHEEL")
        val games = openGames()
        Launcher.tap(row(games, games.getString(R.string.game_group_custom)))
        Launcher.tap(row(games, games.getString(R.string.game_group_recommended)))
        // Only the PC profile shows here; Couch Cup belongs to PS4 and is left out.
        assertEquals(listOf("Recommended", "Circuit Endurance", "Rally Sprint", "My profiles", "Night Circuit"), names(games))

        // the second platform: its server configs and its saved profiles
        Launcher.tap(games.findViewById(R.id.img_platform))
        val platforms = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_list)
        Launcher.tap(platforms.getChildAt(PlatformItem.PS4.ordinal))
        // Waits for the PS4 configs to arrive from the server before reading the list.
        until { names(games).contains("Formula Grand Prix") }
        assertEquals(listOf("Recommended", "Formula Grand Prix", "My profiles", "Couch Cup"), names(games))

        Launcher.tap(row(games, "Couch Cup").findViewById(R.id.tv_rename))
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<EditText>(R.id.et_content).setText("Sofa Cup")
        Launcher.tap(rename.findViewById(R.id.tv_positive))
        // The rename reaches the database as well as the list.
        assertEquals("Sofa Cup", dao.loadAll().single { it.platform == PlatformItem.PS4.ordinal }.name)
        assertEquals(listOf("Recommended", "Formula Grand Prix", "My profiles", "Sofa Cup"), names(games))

        Launcher.tap(row(games, "Sofa Cup").findViewById(R.id.tv_del))
        Launcher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive))
        // Only the PS4 row is removed; Night Circuit on PC stays stored.
        assertEquals(listOf("Night Circuit"), dao.loadAll().map { it.name })
        assertEquals(listOf("Recommended", "Formula Grand Prix", "My profiles"), names(games))
    }

    @Test
    fun anEmptyNameIsRefusedAndTheDialogStays() {
        saved("Night Circuit", 1, PlatformItem.PC.ordinal)
        StandInFfbWheel.advertise("FFB WHEEL")
        val games = openGames()
        Launcher.tap(row(games, games.getString(R.string.game_group_custom)))
        Launcher.tap(row(games, "Night Circuit").findViewById(R.id.tv_rename))
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<EditText>(R.id.et_content).setText("")
        // With an empty text, the positive button must neither close the dialog nor change the
        // row.
        Launcher.tap(rename.findViewById(R.id.tv_positive))

        assertEquals(games.getString(R.string.game_input_toast_empty_name), ShadowToast.getTextOfLatestToast())
        assertTrue(rename.isShowing)
        assertEquals(listOf("Night Circuit"), dao.loadAll().map { it.name })
    }
}
