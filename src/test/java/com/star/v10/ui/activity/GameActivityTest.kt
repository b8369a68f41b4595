package com.star.v10.ui.activity

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvaro.lib.db.GameProfile
import com.lanvaro.lib.db.GreenDaoHelper
import com.lanvaro.v12.app.Launcher
import com.star.v10.R
import com.star.v10.device.Device_FFB
import com.star.v10.ui.bean.PlatformItem
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInFfbWheel
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class GameActivityTest {

    companion object {
        // the screens a test opened, front last, each with its controller: the system's part
        private val screens = ArrayList<ActivityController<out Activity>>()

        /**
         * From the launcher: the splash, the search screen's FFB button (scan, connect the wheel),
         * the same button again for the main screen, then its game list button.
         */
        fun openGames(): GameActivity {
            StandInServer.shared()
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
            val launch = Launcher.start(LaunchActivity::class.java)
            Launcher.idle(1000)
            val search = open(launch, SearchActivity::class.java)
            Launcher.tap(search.findViewById(R.id.tv_ffb))
            Launcher.idle(1000)
            Launcher.tap(search.findViewById(R.id.tv_ffb))
            val main = open(search, MainActivity::class.java)
            Launcher.idle(3000)
            Launcher.tap(main.findViewById(R.id.tv_game))
            return open(main, GameActivity::class.java).also { games -> until { games.recommended.children.isNotEmpty() } }
        }

        /** Runs the main looper until the condition holds: the server answers on OkHttp's threads. */
        fun until(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 5000
            while (!condition()) {
                assertTrue("no answer in time", System.currentTimeMillis() < end)
                Thread.sleep(10)
                Launcher.idle(10)
            }
        }

        /** The screen [from] started last comes to the front; [from] goes behind it, paused. */
        fun <T : Activity> open(from: Activity, type: Class<T>): T {
            screens.lastOrNull()?.pause()
            val intent = shadowOf(from).nextStartedActivity
            assertEquals(type.name, intent.component?.className)
            val screen = Robolectric.buildActivity(type, intent).setup()
            screens.add(screen)
            Launcher.idle(100)
            return screen.get()
        }

        /**
         * The front screen has finished: it closes, its result goes to the one behind, which
         * resumes and is returned.
         */
        fun back(): Activity {
            val from = screens.removeAt(screens.lastIndex)
            assertTrue(from.get().isFinishing)
            from.pause().stop().destroy()
            val result = shadowOf(from.get())
            shadowOf(screens.last().get()).receiveResult(from.get().intent, result.resultCode, result.resultIntent)
            screens.last().resume()
            Launcher.idle(100)
            return screens.last().get()
        }

        fun close() {
            screens.reversed().forEach { it.pause().stop().destroy() }
            screens.clear()
            Device_FFB.instance.disconnect()
            Launcher.idle(100)
        }

        /** The list's rows, by their shown names. */
        fun names(games: GameActivity): List<String> {
            val list = games.findViewById<RecyclerView>(R.id.rv_game)
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
        }

        fun row(games: GameActivity, name: String): View {
            val list = games.findViewById<RecyclerView>(R.id.rv_game)
            return (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tv_name).text.toString() == name }
        }
    }

    private val dao get() = GreenDaoHelper.instance.daoSession.gameProfileDao

    @Before
    fun setUp() = dao.deleteAll()

    @After
    fun tearDown() = close()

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
        assertEquals(listOf("Recommended", "Circuit Endurance", "Rally Sprint", "My profiles", "Night Circuit"), names(games))

        // the second platform: its server configs and its saved profiles
        Launcher.tap(games.findViewById(R.id.img_platform))
        val platforms = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_list)
        Launcher.tap(platforms.getChildAt(PlatformItem.PS4.ordinal))
        until { names(games).contains("Formula Grand Prix") }
        assertEquals(listOf("Recommended", "Formula Grand Prix", "My profiles", "Couch Cup"), names(games))

        Launcher.tap(row(games, "Couch Cup").findViewById(R.id.tv_rename))
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<EditText>(R.id.et_content).setText("Sofa Cup")
        Launcher.tap(rename.findViewById(R.id.tv_positive))
        assertEquals("Sofa Cup", dao.loadAll().single { it.platform == PlatformItem.PS4.ordinal }.name)
        assertEquals(listOf("Recommended", "Formula Grand Prix", "My profiles", "Sofa Cup"), names(games))

        Launcher.tap(row(games, "Sofa Cup").findViewById(R.id.tv_del))
        Launcher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive))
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
        Launcher.tap(rename.findViewById(R.id.tv_positive))

        assertEquals(games.getString(R.string.game_input_toast_empty_name), ShadowToast.getTextOfLatestToast())
        assertTrue(rename.isShowing)
        assertEquals(listOf("Night Circuit"), dao.loadAll().map { it.name })
    }
}
