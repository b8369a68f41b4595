/*
 * Presses the buttons of V12ButtonsActivity, reached from settings through its virtual button row,
 * and checks the key bytes the StandInWheel receives. touch() dispatches a single down or up event
 * and then idles, so the write reaches the wheel before the array is compared. Native graphics
 * mode makes views draw real pixels in this test.
 */
package com.lanvaro.v12.ui.activity;

import static com.lanvaro.v12.ui.activity.V12SettingsActivityTest.open;
import static com.lanvaro.v12.ui.activity.V12SettingsActivityTest.row;
import static org.junit.Assert.assertArrayEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lanvaro.v12.R;
import com.lanvaro.v12.app.Launcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInWheel;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class V12ButtonsActivityTest {

    @After
    public void tearDown() {
        Launcher.disconnect();
    }

    /** A finger put down on (or lifted from) the middle of a pad button. */
    static void touch(View button, int action) {
        // These are the centre coordinates in the view's own space, so the touch lands inside the
        // button.
        touch(button, action, button.getWidth() / 2f, button.getHeight() / 2f);
    }

    static void touch(View button, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, and the event carries no meta state.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        Launcher.idle(200);
    }

    /** Settings, then its virtual button row. */
    static <T extends Activity> T openPad(Activity main, Class<? extends Activity> settings, Class<T> pad) {
        Activity screen = open(main, settings);
        Launcher.tap(row(screen, R.string.v12_virtual_button));
        // Launcher.follow starts the screen the settings row asked for and returns it as the pad
        // type.
        return Launcher.follow(screen, pad);
    }

    @Test
    public void heldButtonsReachTheWheelUntilReleased() {
        StandInWheel wheel = StandInWheel.advertise("LS D502");
        V12ButtonsActivity pad = openPad(Launcher.connect(wheel, 0), V12SettingsActivity.class, V12ButtonsActivity.class);

        touch(pad.findViewById(R.id.tv_a), MotionEvent.ACTION_DOWN);
        touch(pad.findViewById(R.id.img_home), MotionEvent.ACTION_DOWN);
        // Held together, A sets bit 4 of the first entry and Home sets bit 1 of the third.
        assertArrayEquals(new int[] {1 << 4, 0, 1 << 1}, wheel.virtualKeys);
        touch(pad.findViewById(R.id.tv_a), MotionEvent.ACTION_UP);
        // Releasing A clears only its own bit and leaves Home's in place.
        assertArrayEquals(new int[] {0, 0, 1 << 1}, wheel.virtualKeys);
        touch(pad.findViewById(R.id.img_home), MotionEvent.ACTION_UP);
        assertArrayEquals(new int[] {0, 0, 0}, wheel.virtualKeys);
        // a touch on Up's see-through corner is no press
        touch(pad.findViewById(R.id.tv_up), MotionEvent.ACTION_DOWN, 0, 0);
        assertArrayEquals(new int[] {0, 0, 0}, wheel.virtualKeys);
    }
}
