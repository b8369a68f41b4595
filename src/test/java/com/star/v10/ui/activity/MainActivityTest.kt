/*
 * Exercises MainActivity on a StandInFfbWheel. It checks that the wheel's state and profile load
 * into the screen, then checks each edit path (mode, key mapping, parameter sliders, reverse,
 * pedal curve and profile reset) on both the wheel and the screen. setUp advertises a fresh wheel
 * before each test, so a test can change the wheel's values before open reaches the main screen.
 * view, label and row look up views on the opened screen.
 */
package com.star.v10.ui.activity

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvaro.v12.app.Launcher
import com.star.v10.R
import com.star.v10.device.Device_FFB
import com.star.v10.extension.KeyCode
import com.star.v10.extension.Mode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
class MainActivityTest {

    private lateinit var wheel: StandInFfbWheel
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        wheel = StandInFfbWheel.advertise("FFB WHEEL")
    }

    @After
    fun tearDown() = Launcher.disconnect()

    private fun open() {
        main = openFfbMain()
    }

    private fun <T : View> view(id: Int): T = main.findViewById(id)

    /**
     * Returns the text an item view shows for its current mapping.
     */
    private fun label(item: Int) = view<View>(item).findViewById<TextView>(R.id.tv_replace).text.toString()

    private fun row(position: Int) = view<RecyclerView>(R.id.rv_param).getChildAt(position)

    private fun popup(): PopupWindow? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    // a finger put down, moved and lifted; the wheel's answers then arrive
    private fun drag(v: View, x0: Float, y0: Float, x1: Float = x0, y1: Float = y0) {
        // With x1 and y1 left out, the move and the up land where the down did, which makes a tap.
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y1, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0))
        Launcher.idle(2000)
    }

    @Test
    fun loadsTheWheelsStateAndProfile() {
        wheel.ffbState.leverState = 0
        wheel.ffbProfile().keymap.put(KeyCode.L1, KeyCode.A)
        wheel.ffbProfile().params[0] = 540
        open()

        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The test leaves the wheel's mode at its starting value, which shows as PC D-input.
        assertEquals(main.getString(Mode.getString(Mode.PC_DINPUT)), view<TextView>(R.id.tv_mode).text.toString())
        assertEquals(main.getString(R.string.keycode_a), label(R.id.item_l1))
        // leverState 0 hides the shifter tab while the pedal tab stays.
        assertEquals(View.GONE, view<View>(R.id.rb_shifter).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.rb_pedal).visibility)
        // There are six parameter rows in this mode; after switching to X-input only two remain.
        assertEquals(6, view<RecyclerView>(R.id.rv_param).childCount)
        assertEquals("540°", row(0).findViewById<TextView>(R.id.tv_value).text.toString())
    }

    @Test
    fun switchesTheInputMode() {
        open()
        Launcher.tap(view(R.id.tv_mode))
        // Row 1 of the mode popup is PC X-input, as the asserts below check.
        Launcher.tap(popup()!!.contentView.findViewById<RecyclerView>(R.id.rv_mode).getChildAt(1))
        Launcher.idle(2000)

        assertEquals(Mode.PC_XINPUT, wheel.ffbState.mode)
        assertEquals(main.getString(Mode.getString(Mode.PC_XINPUT)), view<TextView>(R.id.tv_mode).text.toString())
        // no game forces in this mode
        assertEquals(2, view<RecyclerView>(R.id.rv_param).childCount)
    }

    @Test
    fun remapsAButtonFromTheKeyboard() {
        open()
        Launcher.tap(view(R.id.item_l1))
        Launcher.idle(500)
        val keyboard = popup()!!
        assertTrue(keyboard.isShowing)

        // the middle key of the wheel keyboard's bottom (pedal) row
        val keys = keyboard.contentView.findViewById<View>(R.id.kb_wheel)
        // A tap at half the width and eleven twelfths of the height.
        drag(keys, keys.width / 2f, keys.height * 11 / 12f)

        // Picking a key closes the keyboard and writes the mapping to the wheel.
        assertFalse(keyboard.isShowing)
        assertEquals(KeyCode.BRAKE, wheel.ffbProfile().keymap[KeyCode.L1])
        assertEquals(main.getString(R.string.keycode_brake), label(R.id.item_l1))
    }

    @Test
    fun changesTheWheelParametersAndReverse() {
        open()
        val angle = row(0).findViewById<SeekBar>(R.id.seekbar)
        // Dragging from the middle to x = 0 puts the angle at its least, 90.
        drag(angle, angle.width / 2f, angle.height / 2f, 0f, angle.height / 2f)
        val spring = row(2).findViewById<SeekBar>(R.id.seekbar)
        // Dragging to the right edge sets spring, row 2, to 100, stored at params[2].
        drag(spring, spring.width / 2f, spring.height / 2f, spring.width.toFloat(), spring.height / 2f)

        assertEquals(90, wheel.ffbProfile().params[0])
        assertEquals(100, wheel.ffbProfile().params[2])
        assertEquals("90°", row(0).findViewById<TextView>(R.id.tv_value).text.toString())

        Launcher.tap(row(1).findViewById(R.id.tv_reverse_check))
        Launcher.idle(2000)
        assertEquals(main.getString(R.string.param_toast_ffb_reverse_changed), ShadowToast.getTextOfLatestToast())
        assertTrue(wheel.ffbProfile().ffbReverse)
        // Strength keeps 80 while reverse is switched on.
        assertEquals(80, wheel.ffbProfile().params[1])
        assertEquals(main.getString(R.string.param_ffb_reverse_on), row(1).findViewById<TextView>(R.id.tv_reverse_check).text.toString())
    }

    @Test
    fun editsAndResetsAPedalCurve() {
        open()
        Launcher.tap(view(R.id.rb_pedal))
        val chart = view<View>(R.id.v_chart)
        // the accelerator's second point, at 40 % across and 40 % up, dragged upwards
        drag(chart, chart.width * 0.4f, chart.height * 0.6f, chart.width * 0.4f, chart.height * 0.5f)

        val point = wheel.ffbProfile().accChart[1]
        // After being pulled up, the point's stored height must exceed 26214, and the app's copy
        // must match the wheel's.
        assertTrue(point[1] > 26214)
        assertEquals(point.toList(), Device_FFB.instance.deviceProfile.accChart[1].toList())

        Launcher.tap(view(R.id.img_chart_reset))
        Launcher.idle(2000)
        // Reset writes the default curve back to the wheel. The curves are compared as lists
        // because arrays compare by identity.
        assertEquals(createDefaultChart().map { it.toList() }, wheel.ffbProfile().accChart.map { it.toList() })
    }

    @Test
    fun resetsTheProfile() {
        wheel.ffbProfile().keymap.put(KeyCode.L1, KeyCode.A)
        open()
        Launcher.tap(view(R.id.img_more))
        Launcher.tap(view(R.id.tv_reset))
        val loading = ShadowDialog.getLatestDialog()
        // The loading dialog shows the resetting message while the wheel works.
        assertEquals(main.getString(R.string.main_resetting), loading.findViewById<TextView>(R.id.tv_msg).text.toString())
        Launcher.idle(3000)

        assertFalse(loading.isShowing)
        // After the reset, L1 maps to itself again and its label follows.
        assertEquals(KeyCode.L1, wheel.ffbProfile().keymap[KeyCode.L1])
        assertEquals(main.getString(R.string.keycode_l1), label(R.id.item_l1))
    }

    @Test
    fun showsHints() {
        open()
        // Tapping a parameter's name opens its hint; row 0 is the angle.
        Launcher.tap(row(0).findViewById(R.id.tv_name))
        val hint = ShadowDialog.getLatestDialog()
        assertTrue(hint.isShowing)
        assertEquals(main.getString(R.string.param_hint_angle), hint.findViewById<TextView>(R.id.tv_msg).text.toString())
    }

    // offline, the screen says so and edits reach neither the keyboard nor the wheel
    @Test
    fun aDisconnectedWheelTakesNoEdits() {
        open()
        Device_FFB.instance.disconnect()
        Launcher.idle(500)
        assertEquals(View.VISIBLE, view<View>(R.id.tv_disconnected).visibility)
        assertEquals(View.INVISIBLE, view<View>(R.id.tv_mode).visibility)

        Launcher.tap(view(R.id.item_l1))
        Launcher.idle(500)
        // The tap still selects the item but opens no keyboard. assertNotEquals with true also
        // passes when there is no popup at all.
        assertTrue(view<View>(R.id.item_l1).isSelected)
        assertNotEquals(true, popup()?.isShowing)
        Launcher.tap(view(R.id.img_more))
        Launcher.tap(view(R.id.tv_reset))
        // The same holds for reset: no dialog may be showing, and having no dialog at all also
        // passes.
        assertNotEquals(true, ShadowDialog.getLatestDialog()?.isShowing)
    }
}
