/*
 * Checks the DDM button pad: holding buttons sets their bits in the wheel's virtual key bytes
 * until each is released, and a touch on a clear corner of a button presses nothing. The pad is
 * reached from a DDM connection through the settings screen, using openPad and touch from
 * V12ButtonsActivityTest.
 */
package com.lanvaro.v12.ui.activity;

import static com.lanvaro.v12.ui.activity.V12ButtonsActivityTest.openPad;
import static com.lanvaro.v12.ui.activity.V12ButtonsActivityTest.touch;
import static org.junit.Assert.assertArrayEquals;

import android.view.MotionEvent;

import com.lanvaro.v12.R;
import com.lanvaro.v12.app.Launcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInWheel;

/**
 * NATIVE graphics mode makes views draw real pixels, so the see-through corner of a button image
 * can be told apart from its visible part.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DdmButtonsActivityTest {

    @After
    public void tearDown() {
        Launcher.disconnect();
    }

    @Test
    public void heldButtonsReachTheWheelUntilReleased() {
        StandInWheel wheel = StandInWheel.advertise("DD WHEEL");
        DdmButtonsActivity pad = openPad(Launcher.connectDdm(wheel), DdmSettingsActivity.class, DdmButtonsActivity.class);

        touch(pad.findViewById(R.id.tv_up), MotionEvent.ACTION_DOWN);
        touch(pad.findViewById(R.id.tv_r1), MotionEvent.ACTION_DOWN);
        // Up is bit 0 of the first key byte and R1 is bit 1 of the second, both held at once.
        assertArrayEquals(new int[] {1, 1 << 1, 0}, wheel.virtualKeys);
        touch(pad.findViewById(R.id.tv_up), MotionEvent.ACTION_UP);
        touch(pad.findViewById(R.id.tv_r1), MotionEvent.ACTION_UP);
        // Each release clears only its own bit, so after both all three bytes are back to 0.
        assertArrayEquals(new int[] {0, 0, 0}, wheel.virtualKeys);
        // a touch on Y's see-through corner is no press
        touch(pad.findViewById(R.id.tv_y), MotionEvent.ACTION_DOWN, 0, 0);
        assertArrayEquals(new int[] {0, 0, 0}, wheel.virtualKeys);
    }
}
