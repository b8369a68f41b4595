package com.star.v10.ui.activity

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.lanvaro.v12.app.Launcher
import com.star.v10.R
import com.star.v10.extension.KeyCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInFfbWheel

@RunWith(RobolectricTestRunner::class)
class TestActivityTest {

    private lateinit var main: MainActivity

    @After
    fun tearDown() = Launcher.disconnect()

    @Test
    fun showsTheWheelsInputsWhileInTestMode() {
        val wheel = StandInFfbWheel.advertise("FFB WHEEL")
        main = openFfbMain()
        Launcher.tap(main.findViewById(R.id.img_more))
        Launcher.tap(main.findViewById(R.id.tv_test))
        // kept to leave the screen as the system does once it finishes
        val screen = Robolectric.buildActivity(TestActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val test = screen.get()
        Launcher.idle(1000)
        // Opening the test screen puts the wheel in test mode 1.
        assertEquals(1, wheel.testMode)

        wheel.pressed.addAll(listOf(KeyCode.L1, KeyCode.HAND_BRAKE, KeyCode.GEAR_3))
        wheel.acc = 0x8000
        wheel.update()
        Launcher.idle(500)
        for (item in intArrayOf(R.id.item_l1, R.id.item_hand_brake, R.id.item_gear_3, R.id.item_acc)) {
            assertTrue(test.findViewById<View>(item).isSelected)
        }
        assertFalse(test.findViewById<View>(R.id.item_brake).isSelected)
        // An accelerator of 0x8000 is expected as seek bar progress 0x80, which is 128, and the
        // label shows the same 0x80.
        assertEquals(0x80, test.findViewById<SeekBar>(R.id.sb_acc).progress)
        assertEquals(test.getString(R.string.test_acc, 0x80), test.findViewById<TextView>(R.id.tv_acc).text.toString())

        // a released key is shown released
        wheel.pressed.remove(KeyCode.L1)
        // The change reaches the screen only after update() and the idle that follows.
        wheel.update()
        Launcher.idle(500)
        assertFalse(test.findViewById<View>(R.id.item_l1).isSelected)

        Launcher.tap(test.findViewById(R.id.img_back))
        assertTrue(test.isFinishing)
        // After isFinishing, the lifecycle is run down by hand; test mode is expected to return to
        // 0 only once the screen is destroyed.
        screen.pause().stop().destroy()
        Launcher.idle(1000)
        assertEquals(0, wheel.testMode)
    }
}
