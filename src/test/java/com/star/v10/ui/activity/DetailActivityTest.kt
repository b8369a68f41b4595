/*
 * Walks DetailActivity from the game list through editing, saving and sending a profile, checking
 * the stored GameProfile rows and what the StandInFfbWheel ends up holding. Each test advertises a
 * wheel, opens the list with GameActivityTest's openGames, and follows the tapped row or add
 * button into the detail screen. Edits are made by taps and by drag, which dispatches raw down,
 * move and up events. name fills and confirms the naming dialog that saving opens, and back hands
 * the finished screen's result to the list. setUp clears the profile table so each test counts
 * only its own rows.
 */
package com.star.v10.ui.activity

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvaro.lib.db.GreenDaoHelper
import com.lanvaro.v12.app.Launcher
import com.star.v10.R
import com.star.v10.device.Device_FFB
import com.star.v10.extension.KeyCode
import com.star.v10.ui.activity.GameActivityTest.Companion.back
import com.star.v10.ui.activity.GameActivityTest.Companion.names
import com.star.v10.ui.activity.GameActivityTest.Companion.openGames
import com.star.v10.ui.activity.GameActivityTest.Companion.row
import com.star.v10.ui.bean.PlatformItem
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInFfbWheel

@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {

    /**
     * This is a getter, so every use fetches the DAO from the current GreenDaoHelper session
     * instead of keeping one from construction.
     */
    private val dao get() = GreenDaoHelper.instance.daoSession.gameProfileDao

    @Before
    fun setUp() = dao.deleteAll()

    @After
    fun tearDown() = Launcher.disconnect()

    // a finger put down at (x, y) on the view, moved by (dx, dy) and lifted
    private fun drag(view: View, x: Float, y: Float, dx: Float, dy: Float) {
        val t = SystemClock.uptimeMillis()
        // f scales the offset: the down lands at (x, y), and the move and the up both land at (x +
        // dx, y + dy). With dx = dy = 0 this is a plain tap.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 1f, MotionEvent.ACTION_UP to 1f).forEach { (action, f) ->
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x + dx * f, y + dy * f, 0))
        }
        Launcher.idle(100)
    }

    /**
     * Reads a list from whichever popup window opened last, so it must be called after the tap
     * that opens it.
     */
    private fun popupList(id: Int): RecyclerView =
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(id)

    private fun name(text: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_content).setText(text)
        Launcher.tap(dialog.findViewById(R.id.tv_positive))
    }

    @Test
    fun addedGameEditedOfflineIsSavedThenSentToTheWheel() {
        val wheel = StandInFfbWheel.advertise("FFB WHEEL")
        val games = openGames()
        Launcher.tap(row(games, games.getString(R.string.game_group_custom)))
        Launcher.tap(games.findViewById(R.id.tv_add))
        val detail = Launcher.follow(games, DetailActivity::class.java)

        // mode: PC X-input
        Launcher.tap(detail.findViewById(R.id.tv_mode))
        val modes = popupList(R.id.rv_mode)
        // Picks the mode row by its shown text rather than by its position.
        Launcher.tap((0 until modes.childCount).map { modes.getChildAt(it) }
            .first { (it as TextView).text == detail.getString(R.string.mode_xinput) })
        // button A takes the gamepad's left key (the first of its middle row)
        Launcher.tap(detail.findViewById(R.id.item_a))
        // Gives the keyboard popup time to open before it is read.
        Launcher.idle(400)
        val gamepad = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.kb_gamepad)
        // A tap one twelfth of the way across and halfway down, since dx and dy are zero.
        drag(gamepad, gamepad.width / 12f, gamepad.height / 2f, 0f, 0f)
        Launcher.idle(400)
        // the angle slid to its least, force feedback reversed
        val params = detail.findViewById<RecyclerView>(R.id.rv_param)
        val angle = params.getChildAt(0).findViewById<View>(R.id.seekbar)
        // Drags a full view width to the left from the middle, past the left end; the angle sent
        // later is 90.
        drag(angle, angle.width / 2f, angle.height / 2f, -angle.width.toFloat(), 0f)
        Launcher.tap(params.getChildAt(1).findViewById(R.id.tv_reverse_check))
        // the brake curve's last point pulled to the top corner; the chart opens on the clutch's, as its tab says
        Launcher.tap(detail.findViewById(R.id.rb_pedal))
        assertEquals(R.id.rb_clutch, detail.findViewById<RadioGroup>(R.id.rg_chart).checkedRadioButtonId)
        Launcher.tap(detail.findViewById(R.id.rb_brake))
        val chart = detail.findViewById<View>(R.id.v_chart)
        // The drag ends at 1.8 times the width and 0.8 of the height above the top, outside the
        // chart; the sent brake curve's fourth point is then {4095, 65535}.
        drag(chart, chart.width * .8f, chart.height * .2f, chart.width.toFloat(), -chart.height.toFloat())

        Launcher.tap(detail.findViewById(R.id.tv_save))
        name("Hill Climb")
        back(detail, games)
        assertEquals(listOf("Recommended", "My profiles", "Hill Climb"), names(games))
        val stored = dao.loadAll().single()
        // Mode 2 is what choosing PC X-input stores, and the platform is PC's ordinal.
        assertEquals(listOf("Hill Climb", 2, PlatformItem.PC.ordinal), listOf(stored.name, stored.mode, stored.platform))

        // opened again it shows its edits, and goes to the wheel
        Launcher.tap(row(games, "Hill Climb").findViewById(R.id.content))
        val again = Launcher.follow(games, DetailActivity::class.java)
        assertEquals(detail.getString(R.string.mode_xinput), again.findViewById<TextView>(R.id.tv_mode).text.toString())
        // The key picked from the gamepad still shows, so the mapping survived saving and
        // reloading.
        assertEquals("Left", again.findViewById<View>(R.id.item_a).findViewById<TextView>(R.id.tv_replace).text.toString())
        Launcher.tap(again.findViewById(R.id.tv_send))
        // Sending takes several exchanges with the wheel, so three seconds are idled before the
        // checks.
        Launcher.idle(3000)
        assertEquals(2, wheel.ffbState.mode)
        assertEquals(KeyCode.LEFT, wheel.ffbProfile().keymap[KeyCode.A])
        assertEquals(90, wheel.ffbProfile().params[0])
        assertTrue(wheel.ffbProfile().ffbReverse)
        assertArrayEquals(intArrayOf(4095, 65535), wheel.ffbProfile().brakeChart[3])
    }

    @Test
    fun recommendedConfigIsSentToTheWheelThenSaved() {
        val wheel = StandInFfbWheel.advertise("FFB WHEEL")
        val games = openGames()
        Launcher.tap(row(games, games.getString(R.string.game_group_recommended)))
        Launcher.tap(row(games, "Rally Sprint").findViewById(R.id.content))
        val detail = Launcher.follow(games, DetailActivity::class.java)
        // its layout byte 3 opens as PC D-input
        assertEquals(detail.getString(R.string.mode_dinput), detail.findViewById<TextView>(R.id.tv_mode).text.toString())

        Launcher.tap(detail.findViewById(R.id.tv_send))
        Launcher.idle(3000)
        assertEquals(detail.getString(R.string.game_send_complete), ShadowToast.getTextOfLatestToast())
        assertEquals(540, wheel.ffbProfile().params[0])
        assertTrue(wheel.ffbProfile().ffbReverse)
        // These values come from the Rally Sprint config, not from any edit in this test.
        assertArrayEquals(intArrayOf(2702, 64224), wheel.ffbProfile().clutchChart[3])

        // saved too: the game list still hands the send on to the main screen, which then reloads
        Launcher.tap(detail.findViewById(R.id.tv_save))
        back(detail, games)
        // The saved row keeps the recommended flag and mode 1, the D-input mode it opened in.
        assertEquals(listOf(true, 1), dao.loadAll().single().let { listOf(it.recommended, it.mode) })
        assertTrue(shadowOf(games).resultIntent?.getBooleanExtra("sent", false) == true)
    }

    @Test
    fun withTheWheelGoneSendingOffersToSave() {
        val wheel = StandInFfbWheel.advertise("FFB WHEEL")
        val games = openGames()
        Launcher.tap(games.findViewById(R.id.tv_add))
        val detail = Launcher.follow(games, DetailActivity::class.java)
        // the link drops
        Device_FFB.instance.disconnect()
        Launcher.idle(100)

        Launcher.tap(detail.findViewById(R.id.tv_send))
        val offer = ShadowDialog.getLatestDialog()
        assertEquals(detail.getString(R.string.game_send_disconnect_title), offer.findViewById<TextView>(R.id.tv_title).text.toString())
        // Agreeing to save opens the naming dialog; confirming it saves the profile and closes the
        // screen.
        Launcher.tap(offer.findViewById(R.id.tv_positive))
        name("Offline Lap")
        assertTrue(detail.isFinishing)
        assertEquals(listOf("Offline Lap"), dao.loadAll().map { it.name })
        // 900 is the wheel's starting angle, unchanged because nothing reached the wheel.
        assertEquals(900, wheel.ffbProfile().params[0])
    }

    // key codes from 128 up (the computer keyboard's right half and number pad) keep their labels
    @Test
    fun savedKeyCodesAbove127ShowTheirLabels() {
        val wheel = StandInFfbWheel.advertise("FFB WHEEL")
        // This mapping is set only on the wheel, so the new profile can only get it from what the
        // app read from the wheel.
        wheel.ffbProfile().keymap.put(KeyCode.X, KeyCode.KEYBOARD_NUMPAD_5)
        val games = openGames()
        Launcher.tap(row(games, games.getString(R.string.game_group_custom)))
        Launcher.tap(games.findViewById(R.id.tv_add))
        val detail = Launcher.follow(games, DetailActivity::class.java)
        // The profile is saved straight away, with no edits.
        Launcher.tap(detail.findViewById(R.id.tv_save))
        name("Numpad")
        back(detail, games)

        Launcher.tap(row(games, "Numpad").findViewById(R.id.content))
        val item = Launcher.follow(games, DetailActivity::class.java).findViewById<View>(R.id.item_x)
        assertEquals("Num 5", item.findViewById<TextView>(R.id.tv_replace).text.toString())
    }

    @Test
    fun consoleProfileIsRefusedWhileTheWheelIsInAnotherMode() {
        val wheel = StandInFfbWheel.advertise("FFB WHEEL")
        val games = openGames()
        Launcher.tap(games.findViewById(R.id.img_platform))
        // The platform popup's rows follow PlatformItem's order, so the PS4 row is picked by its
        // ordinal.
        Launcher.tap(popupList(R.id.rv_list).getChildAt(PlatformItem.PS4.ordinal))
        Launcher.tap(row(games, games.getString(R.string.game_group_recommended)))
        // The PS4 configs arrive from the server asynchronously, so the test waits for the row to
        // appear.
        GameActivityTest.until { names(games).contains("Formula Grand Prix") }
        Launcher.tap(row(games, "Formula Grand Prix").findViewById(R.id.content))
        val detail = Launcher.follow(games, DetailActivity::class.java)

        Launcher.tap(detail.findViewById(R.id.tv_send))
        Launcher.idle(3000)
        assertEquals(detail.getString(R.string.game_mode_incorrect), ShadowToast.getTextOfLatestToast())
        // The wheel keeps mode 1 and angle 900, because nothing from the PS4 profile was written.
        assertEquals(listOf(1, 900), listOf(wheel.ffbState.mode, wheel.ffbProfile().params[0]))
    }
}
