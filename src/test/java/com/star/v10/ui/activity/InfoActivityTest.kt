/*
 * Opens the settings screen through MainActivity's more menu and reads the value column of its
 * info list. Row 1 holds the app version and row 4 the wheel's firmware version. The firmware
 * version comes from the wheel's state while connected and turns into the disconnected text once
 * the link drops.
 */
package com.star.v10.ui.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvaro.v12.app.Launcher
import com.star.v10.R
import com.star.v10.device.Device_FFB
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInFfbWheel

@RunWith(RobolectricTestRunner::class)
class InfoActivityTest {

    private lateinit var main: MainActivity

    @After
    fun tearDown() = Launcher.disconnect()

    private fun openInfo(): InfoActivity {
        Launcher.tap(main.findViewById(R.id.img_more))
        Launcher.tap(main.findViewById(R.id.tv_settings))
        return Launcher.follow(main, InfoActivity::class.java)
    }

    private fun value(info: InfoActivity, row: Int) =
        info.findViewById<RecyclerView>(R.id.rv_info).getChildAt(row).findViewById<TextView>(R.id.tv_value).text.toString()

    @Test
    fun showsTheAppAndFirmwareVersions() {
        val wheel = StandInFfbWheel.advertise("FFB WHEEL")
        // Set before the main screen opens, so the state the app reads carries 7.
        wheel.ffbState.version = 7
        main = openFfbMain()
        val info = openInfo()

        assertEquals("v1.0", value(info, 1))
        assertEquals("v7", value(info, 4))
    }

    @Test
    fun noFirmwareVersionOnceDisconnected() {
        StandInFfbWheel.advertise("FFB WHEEL")
        main = openFfbMain()
        Device_FFB.instance.disconnect()
        // Lets the disconnect reach the app before the settings screen opens.
        Launcher.idle(500)

        assertEquals(main.getString(R.string.settings_disconnected), value(openInfo(), 4))
    }
}
