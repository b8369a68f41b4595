package com.star.v10.ui.activity

import android.Manifest
import android.view.View
import android.widget.TextView
import com.lanvaro.v12.app.Launcher
import com.lanvaro.v12.device.Array_V12
import com.lanvaro.v12.ui.activity.DdmMainActivity
import com.star.v10.R
import com.star.v10.device.Device_FFB
import com.star.v10.extension.Mode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInFfbWheel
import standin.StandInWheel

/** From the launcher: the splash gives way to the search screen. */
internal fun openSearch(): SearchActivity {
    // The permissions are granted before the launch activity starts, so the search already holds
    // Bluetooth scan, connect and location access.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
    val launch = Launcher.start(LaunchActivity::class.java)
    // The splash starts nothing until time passes (splashOpensTheSearchScreen checks this), so the
    // idle must come before follow.
    Launcher.idle(1000)
    return Launcher.follow(launch, SearchActivity::class.java)
}

/** The search screen's FFB button finds and connects the wheel; a second tap opens the loaded main screen. */
internal fun openFfbMain(): MainActivity {
    val search = openSearch()
    Launcher.tap(search.findViewById(R.id.tv_ffb))
    Launcher.idle(1000)
    // Only this second tap, made after the connection has had time, starts MainActivity; the first
    // tap only connects.
    Launcher.tap(search.findViewById(R.id.tv_ffb))
    val main = Launcher.follow(search, MainActivity::class.java)
    // The main screen is given 3000 ms to load before callers inspect it.
    Launcher.idle(3000)
    return main
}

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    /**
     * This is nullable because each test assigns it itself.
     */
    private var search: SearchActivity? = null

    @After
    fun tearDown() {
        // Without this, a wheel connected in one test would still be connected in the next, and
        // ddmWheelConnectsThenOpensDdmMain asserts that Device_FFB.instance is not connected.
        Launcher.disconnect()
    }

    @Test
    fun splashOpensTheSearchScreen() {
        val launch = Launcher.start(LaunchActivity::class.java)
        // The splash has started nothing yet.
        assertNull(shadowOf(launch).peekNextStartedActivity())
        Launcher.idle(1000)
        search = Launcher.follow(launch, SearchActivity::class.java)
        assertTrue(launch.isFinishing)
        assertEquals(View.VISIBLE, search!!.findViewById<View>(R.id.tv_ffb).visibility)
    }

    @Test
    fun ffbWheelConnectsThenOpensItsMainScreen() {
        // The wheel advertises before the search screen opens, so the first tap can find it.
        val wheel = StandInFfbWheel.advertise("FFB WHEEL")
        search = openSearch()
        val ffb = search!!.findViewById<TextView>(R.id.tv_ffb)
        Launcher.tap(ffb)
        Launcher.idle(1000)

        assertTrue(wheel.isConnected)
        assertTrue(Device_FFB.instance.isConnected)
        // compoundDrawables is ordered left, top, right, bottom, so index 2 is the end marker that
        // appears once the wheel is connected.
        assertNotNull(ffb.compoundDrawables[2])
        // The search dialog has closed by the time the wheel is connected.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        Launcher.tap(ffb)
        val main = Launcher.follow(search!!, MainActivity::class.java)
        Launcher.idle(3000)
        assertEquals(View.GONE, main.findViewById<View>(R.id.tv_disconnected).visibility)
        assertEquals(main.getString(Mode.getString(Mode.PC_DINPUT)), main.findViewById<TextView>(R.id.tv_mode).text.toString())
    }

    @Test
    fun ddmWheelConnectsThenOpensDdmMain() {
        Array_V12.model = 0
        val wheel = StandInWheel.advertise("DD WHEEL")
        search = openSearch()
        val ddm = search!!.findViewById<TextView>(R.id.tv_ddm)
        Launcher.tap(ddm)
        Launcher.idle(1000)

        assertTrue(wheel.isConnected)
        assertNotNull(ddm.compoundDrawables[2])
        // Connecting a DDM wheel leaves the FFB device unconnected.
        assertFalse(Device_FFB.instance.isConnected)

        Launcher.tap(ddm)
        val main = Launcher.follow(search!!, DdmMainActivity::class.java)
        Launcher.idle(3000)
        assertEquals(View.GONE, main.findViewById<View>(com.lanvaro.v12.R.id.v_loading).visibility)
    }

    // each button connects only its own family; cancelling the search stops it
    @Test
    fun ffbSearchPassesOverOtherWheelsUntilCancelled() {
        // Only a DD wheel advertises, so the FFB search finds nothing of its own family and keeps
        // its dialog open.
        val wheel = StandInWheel.advertise("DD WHEEL")
        search = openSearch()
        Launcher.tap(search!!.findViewById(R.id.tv_ffb))
        Launcher.idle(1000)

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(search!!.getString(R.string.search_searching), dialog.findViewById<TextView>(R.id.tv_msg).text.toString())
        assertFalse(wheel.isConnected)

        Launcher.tap(dialog.findViewById(R.id.tv_cancel))
        assertFalse(dialog.isShowing)
        // The FFB wheel advertises only after the cancel, and the idle gives it the time a
        // connection would take, so staying unconnected shows the search has stopped and not just
        // that the dialog is hidden.
        StandInFfbWheel.advertise("FFB WHEEL")
        Launcher.idle(1000)
        assertFalse(Device_FFB.instance.isConnected)
    }
}
