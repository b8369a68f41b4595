/*
 * Drives DdmSettingsActivity against a StandInWheel connected through Launcher.connectDdm, reusing
 * the row, value, open and tapBelow helpers of V12SettingsActivityTest. Each test sets the wheel's
 * state before opening settings. It then reads rows by their label, or taps them and checks what
 * reaches the wheel's profile or state. Launcher.idle advances time so polling and dialogs settle,
 * and the teardown disconnects after every test.
 */
package com.lanvaro.v12.ui.activity;

import static com.lanvaro.v12.ui.activity.V12SettingsActivityTest.open;
import static com.lanvaro.v12.ui.activity.V12SettingsActivityTest.row;
import static com.lanvaro.v12.ui.activity.V12SettingsActivityTest.tapBelow;
import static com.lanvaro.v12.ui.activity.V12SettingsActivityTest.value;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.lanvaro.v12.R;
import com.lanvaro.v12.app.Launcher;
import com.lanvaro.v12.device.Array_V12;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInWheel;

@RunWith(RobolectricTestRunner.class)
public class DdmSettingsActivityTest {

    @After
    public void tearDown() {
        Launcher.disconnect();
    }

    @Test
    public void infoRowsShowTheWheelsStateAndFollowIt() {
        StandInWheel wheel = StandInWheel.advertise("DD WHEEL");
        // State set here is read when the settings screen opens; majorVer 3 comes out as the
        // firmware row's V3.2 below.
        wheel.state.majorVer = 3;
        wheel.state.fanLevel = 5;
        DdmSettingsActivity settings = open(Launcher.connectDdm(wheel), DdmSettingsActivity.class);

        assertEquals("Version 1.0", ((TextView) settings.findViewById(R.id.tv_version_value)).getText().toString());
        assertEquals("V3.2", value(settings, R.string.v12_settings_firmware_version));
        assertEquals("35°", value(settings, R.string.v12_settings_temperature));
        assertEquals(settings.getString(R.string.v12_fan_level_5), value(settings, R.string.v12_fan_title));
        wheel.state.temperature = 47;
        // 5.5 s of idle time lets the screen re-read the wheel, so the changed temperature of 47
        // shows without reopening.
        Launcher.idle(5500);
        assertEquals("47°", value(settings, R.string.v12_settings_temperature));
    }

    @Test
    public void resetPutsTheWheelBackToFactoryWithLedsInTheModeColour() {
        StandInWheel wheel = StandInWheel.advertise("DD WHEEL");
        wheel.state.mode = 4;
        DdmSettingsActivity settings = open(Launcher.connectDdm(wheel), DdmSettingsActivity.class);
        // Force feedback is lowered after the screen opens, so the later 80 can only come from the
        // reset.
        wheel.profile().setForceFeedback(20);

        Launcher.tap(row(settings, R.string.v12_settings_reset));
        Launcher.idle(3000);
        assertEquals(80, wheel.profile().getForceFeedback());
        // With mode 4 set before opening, every panel LED must come back blue, {0, 0, 255}, where
        // the V12 reset gives red.
        for (int[] led : wheel.profile().getPanelLed()) assertArrayEquals(new int[] {0, 0, 255}, led);
        assertEquals(settings.getString(R.string.v12_settings_reset_completed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void calibrateCentresTheWheelThenConfirms() {
        StandInWheel wheel = StandInWheel.advertise("DD WHEEL");
        DdmSettingsActivity settings = open(Launcher.connectDdm(wheel), DdmSettingsActivity.class);

        Launcher.tap(row(settings, R.string.v12_settings_calibrate));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Launcher.tap(dialog.findViewById(R.id.tv_button));
        Launcher.idle(500);
        // Each tap on the dialog's button is one calibration step; the count on the wheel goes to
        // 1, then 2, and the dialog closes after the second.
        assertEquals(1, wheel.calibration);
        Launcher.tap(dialog.findViewById(R.id.tv_button));
        Launcher.idle(500);
        assertEquals(2, wheel.calibration);
        assertFalse(dialog.isShowing());

        // The wheel dropping the link after calibrating is what makes the screen show its toast
        // and finish.
        Array_V12.get().disconnect();
        Launcher.idle(100);
        assertEquals(settings.getString(R.string.v12_toast_calibration_complete), ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void fanLevelIsPickedAndWritten() {
        StandInWheel wheel = StandInWheel.advertise("DD WHEEL");
        wheel.state.fanLevel = 0;
        DdmSettingsActivity settings = open(Launcher.connectDdm(wheel), DdmSettingsActivity.class);

        Launcher.tap(row(settings, R.string.v12_fan_title));
        // Tapping below the picker's centre moves the choice; starting from level 0, the value
        // written to the wheel is 4.
        tapBelow(ShadowDialog.getLatestDialog().findViewById(R.id.picker));
        assertEquals(4, wheel.state.fanLevel);
    }
}
