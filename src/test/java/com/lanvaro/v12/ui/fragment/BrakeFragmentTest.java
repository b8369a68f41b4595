/*
 * Opens the V12 main screen's brake page for a wheel advertised as "LS D502", taps the key
 * thumbnail and picks a key on the on-screen keyboard. It then checks the keymap on the wheel's
 * profile and the page's replacement label, and disconnects after the test.
 */
package com.lanvaro.v12.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.lanvaro.v12.R;
import com.lanvaro.v12.app.Launcher;
import com.lanvaro.v12.ui.activity.V12MainActivity;
import com.lanvaro.v12.ui.widget.Touch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInWheel;

@RunWith(RobolectricTestRunner.class)
public class BrakeFragmentTest {

    @After
    public void tearDown() {
        Launcher.disconnect();
    }

    @Test
    public void keyPickedOnTheKeyboardRemapsTheBrakeKey() {
        StandInWheel wheel = StandInWheel.advertise("LS D502");
        V12MainActivity main = Launcher.connect(wheel, 0);
        Launcher.tap(main.findViewById(R.id.tab).findViewById(R.id.tab_brake));
        // The brake page is the fragment tagged "f4". requireView throws while that fragment has
        // no view, so the tab tap has to come first.
        View page = main.getSupportFragmentManager().findFragmentByTag("f4").requireView();
        Launcher.tap(page.findViewById(R.id.img_thumb));
        Touch.key(0, "Gear 1");

        // Picking "Gear 1" on keyboard 0 must set the wheel keymap's entry 23 to 27.
        assertEquals(27, wheel.profile().getKeymap().get(23));
        assertEquals("Gear 1", ((TextView) page.findViewById(R.id.tv_replace)).getText().toString());
    }
}
