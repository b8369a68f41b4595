/*
 * Checks Device_FFB against a StandInFfbWheel advertised before each test. Values read from the
 * wheel must appear in deviceState and deviceProfile, and each write call must change the wheel's
 * own data. setUp registers this class on EventBus before connecting so onNotifyEvent sees the
 * state reports, and tearDown disconnects. Most tests call load first so the app holds the current
 * values that a write keeps or changes, then idle so the exchanges run.
 */
package com.star.v10.device

import android.os.Looper
import com.star.v10.device.event.NotifyEvent
import com.star.v10.extension.Mode
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInFfbWheel

@RunWith(RobolectricTestRunner::class)
class DeviceFfbTest {

    private lateinit var wheel: StandInFfbWheel
    /**
     * The same instance serves every test in the class, so tearDown's disconnect is what leaves it
     * unconnected for the next setUp.
     */
    private val app = Device_FFB.instance

    @Before
    fun setUp() {
        wheel = StandInFfbWheel.advertise("FFB WHEEL")
        EventBus.getDefault().register(this)
        app.connect(wheel.device(), RuntimeEnvironment.getApplication())
        idle()
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        app.disconnect()
        idle()
    }

    // as MainActivity: the state report asks for the profile
    @Subscribe
    fun onNotifyEvent(event: NotifyEvent) {
        // load itself asks only for the state, so the profile values the tests check are requested
        // here when report 208 arrives.
        if (event.report == 208) app.readProfile()
    }

    /**
     * Advances the main looper by three seconds of clock time, so posts due within that time run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    private fun load() {
        app.readState()
        idle()
    }

    @Test
    fun connectsThenReadsStateAndProfile() {
        assertTrue(app.isConnected)
        wheel.ffbState.mode = 2
        wheel.ffbState.pedalState = 0
        wheel.ffbProfile().keymap.put(12, 70)
        wheel.ffbProfile().params[0] = 540
        wheel.ffbProfile().ffbReverse = true
        wheel.ffbProfile().clutchChart[3][1] = 60000
        load()

        assertEquals(2, app.deviceState.mode)
        assertEquals(2, Mode.current)
        // The test never sets the version, so 5 is the wheel's own starting value.
        assertEquals(5, app.deviceState.version)
        assertEquals(0, app.deviceState.pedalState)
        assertEquals(70, app.deviceProfile.keymap[12])
        assertEquals(540, app.deviceProfile.params[0])
        assertTrue(app.deviceProfile.ffbReverse)
        assertEquals(60000, app.deviceProfile.clutchChart[3][1])
    }

    @Test
    fun writeModeSwitchesTheWheel() {
        load()
        app.writeMode(2)
        idle()
        // Reads the state again so deviceState reflects the wheel after the write.
        load()
        assertEquals(2, wheel.ffbState.mode)
        assertEquals(2, app.deviceState.mode)
    }

    @Test
    fun writeMappingEchoesIntoTheProfile() {
        load()
        app.writeMapping(10, 64)
        idle()
        assertEquals(64, wheel.ffbProfile().keymap[10])
        assertEquals(64, app.deviceProfile.keymap[10])
    }

    @Test
    fun writeAngleSendsTwoBytes() {
        load()
        // 720 is above 255, so the value cannot fit in a single byte.
        app.writeAngle(720)
        idle()
        load()
        assertEquals(720, wheel.ffbProfile().params[0])
        assertEquals(720, app.deviceProfile.params[0])
    }

    // strength and reverse go together: the one not given stays as read
    @Test
    fun writeForceFeedbackKeepsTheOtherValue() {
        load()
        app.writeForceFeedback(reverse = true)
        idle()
        // Only reverse was given, so strength stays at 80, the value read from the wheel.
        assertEquals(80, wheel.ffbProfile().params[1])
        assertTrue(wheel.ffbProfile().ffbReverse)
        // Reloads so the app holds reverse = true before the next write keeps it.
        load()
        app.writeForceFeedback(stiffness = 30)
        idle()
        assertEquals(30, wheel.ffbProfile().params[1])
        assertTrue(wheel.ffbProfile().ffbReverse)
    }

    @Test
    fun writeForceKeepsTheOtherForces() {
        wheel.ffbProfile().params[4] = 70
        load()
        app.writeForce(damping = 20)
        idle()
        // Indices 2 to 5: damping lands at index 3, index 4 keeps the 70 set before load, and the
        // others keep their 50.
        assertArrayEquals(intArrayOf(50, 20, 70, 50), wheel.ffbProfile().params.copyOfRange(2, 6))
    }

    @Test
    fun writeProfileStoresAChart() {
        load()
        app.deviceProfile.brakeChart[1][0] = 1234
        app.writeProfile(4)
        idle()
        assertEquals(1234, wheel.ffbProfile().brakeChart[1][0])
    }

    @Test
    fun writeResetRestoresTheWheel() {
        wheel.ffbProfile().keymap.put(12, 70)
        wheel.ffbProfile().params[1] = 10
        load()
        app.writeReset()
        idle()
        load()
        // After the reset, key 12 maps to 12 again and strength is back to 80, replacing the 70
        // and 10 set earlier.
        assertEquals(12, app.deviceProfile.keymap[12])
        assertEquals(80, app.deviceProfile.params[1])
    }

    @Test
    fun testModeShowsTheInputs() {
        load()
        app.toggleTest(true)
        idle()
        wheel.pressed.addAll(listOf(10, 17, 25, 29))
        wheel.acc = 0x8000
        wheel.update()
        idle()
        val keys = app.testData.pressArray
        // Index 20 must read pressed although it was not among the codes added, and 9, 26 and 21
        // must read released.
        assertTrue(keys[10] && keys[17] && keys[25] && keys[29] && keys[20])
        assertFalse(keys[9] || keys[26] || keys[21])
        // The 0x8000 set on the wheel must read back as 0x80 in testData.
        assertEquals(0x80, app.testData.acc)

        app.toggleTest(false)
        idle()
        assertEquals(0, wheel.testMode)
    }
}
