/*
 * Tests V12SettingsActivity and holds the helpers the other screen tests import. row() finds a
 * settings row by its label, value() reads its right-hand text, tapBelow() taps a picker under its
 * centre, and open() goes from a main screen to its settings. Each test connects a StandInWheel
 * through Launcher and opens settings. It then checks that rows follow the wheel's state and that
 * reset, calibration and fan picks reach the wheel.
 */
package com.lanvaro.v12.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
public class V12SettingsActivityTest {

    @After
    public void tearDown() {
        Launcher.disconnect();
    }

    /** The settings row labelled with the given string, scrolled to, or null when the list has none. */
    static View row(Activity settings, int label) {
        // Walks the adapter positions in order and returns the first row whose left text equals
        // the label, so among duplicate labels the earliest wins.
        RecyclerView rows = settings.findViewById(R.id.rv_item);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // A RecyclerView binds only rows in view; scrolling to i and idling 20 ms lays that
            // row out, so findViewHolderForAdapterPosition returns a holder instead of null.
            rows.scrollToPosition(i);
            Launcher.idle(20);
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.tv_left)).getText().toString().equals(settings.getString(label))) return row;
        }
        // Null lets tests assert that a row is absent.
        return null;
    }

    static String value(Activity settings, int label) {
        // The label's row must exist, because the row is used here without a null check.
        return ((TextView) row(settings, label).findViewById(R.id.tv_right)).getText().toString();
    }

    /** A tap on the picker's row below its centre. */
    static void tapBelow(View picker) {
        // At 5/6 of the height the point lies in the lower part of the picker, below its selected
        // centre; x is the middle.
        float x = picker.getWidth() / 2f, y = picker.getHeight() * 5 / 6f;
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows 50 ms after the down at the same point.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling lets the picked value reach the wheel before tests read it.
        Launcher.idle(500);
    }

    static <T extends Activity> T open(Activity main, Class<T> type) {
        Launcher.tap(main.findViewById(R.id.img_settings));
        // follow() returns the screen the settings icon started, as the given type.
        return Launcher.follow(main, type);
    }

    @Test
    public void infoRowsShowTheWheelsStateAndFollowIt() {
        StandInWheel wheel = StandInWheel.advertise("LS D502");
        wheel.state.temperature = 41;
        V12SettingsActivity settings = open(Launcher.connect(wheel, 0), V12SettingsActivity.class);

        assertEquals("Version 1.0", ((TextView) settings.findViewById(R.id.tv_version_value)).getText().toString());
        // This wheel reports firmware V1.2, and the temperature of 41 set before opening shows as
        // 41°.
        assertEquals("V1.2", value(settings, R.string.v12_settings_firmware_version));
        assertEquals("41°", value(settings, R.string.v12_settings_temperature));
        // the fan row is the Lite wheel's
        assertNull(row(settings, R.string.v12_fan_title));
        wheel.state.temperature = 52;
        Launcher.idle(5500);
        assertEquals("52°", value(settings, R.string.v12_settings_temperature));
    }

    @Test
    public void resetPutsTheWheelBackToFactoryWithLedsInTheModeColour() {
        StandInWheel wheel = StandInWheel.advertise("LS D502");
        V12SettingsActivity settings = open(Launcher.connect(wheel, 0), V12SettingsActivity.class);
        // Angle and keymap change after the screen opens, so the values seen after the reset can
        // only come from the reset.
        wheel.profile().setAngle(540);
        wheel.profile().getKeymap().put(3, 7);

        Launcher.tap(row(settings, R.string.v12_settings_reset));
        Launcher.idle(3000);
        assertEquals(900, wheel.profile().getAngle());
        // Reset maps key 3 back to itself, undoing the mapping from 3 to 7.
        assertEquals(3, wheel.profile().getKeymap().get(3));
        // This model's reset turns every panel LED red, {255, 0, 0}.
        for (int[] led : wheel.profile().getPanelLed()) assertArrayEquals(new int[] {255, 0, 0}, led);
        assertEquals(settings.getString(R.string.v12_settings_reset_completed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void calibrateCentresTheWheelThenConfirms() {
        StandInWheel wheel = StandInWheel.advertise("LS D502");
        V12SettingsActivity settings = open(Launcher.connect(wheel, 0), V12SettingsActivity.class);

        Launcher.tap(row(settings, R.string.v12_settings_calibrate));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Launcher.tap(dialog.findViewById(R.id.tv_button));
        Launcher.idle(500);
        assertEquals(1, wheel.calibration);
        // Between the two steps the dialog cannot be cancelled, so calibration cannot be left
        // halfway.
        assertFalse(shadowOf(dialog).isCancelable());
        Launcher.tap(dialog.findViewById(R.id.tv_button));
        Launcher.idle(500);
        assertEquals(2, wheel.calibration);
        assertFalse(dialog.isShowing());

        // the wheel restarts after calibrating: the screen says so and returns to the device screen
        Array_V12.get().disconnect();
        Launcher.idle(100);
        assertEquals(settings.getString(R.string.v12_toast_calibration_complete), ShadowToast.getTextOfLatestToast());
        assertEquals("com.lanvaro.v12.action.MAIN", shadowOf(settings).getNextStartedActivity().getAction());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void fanLevelOfALiteWheelIsPickedAndWritten() {
        StandInWheel wheel = StandInWheel.advertise("LS D101");
        wheel.state.fanLevel = 4;
        // Page 1 connects the Lite wheel, whose settings list has the fan row the V12 list lacks.
        V12SettingsActivity settings = open(Launcher.connect(wheel, 1), V12SettingsActivity.class);
        assertEquals(settings.getString(R.string.v12_fan_level_4), value(settings, R.string.v12_fan_title));

        Launcher.tap(row(settings, R.string.v12_fan_title));
        tapBelow(ShadowDialog.getLatestDialog().findViewById(R.id.picker));
        // The tap below the centre moves the level from 4 to 5 on the wheel.
        assertEquals(5, wheel.state.fanLevel);
        // After 5.5 s the row has re-read the wheel and shows level 5.
        Launcher.idle(5500);
        assertEquals(settings.getString(R.string.v12_fan_level_5), value(settings, R.string.v12_fan_title));
    }
}
