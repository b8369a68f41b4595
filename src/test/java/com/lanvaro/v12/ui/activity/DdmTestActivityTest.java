/*
 * Checks DdmTestActivity, opened from a page of DdmMainActivity through openTest, against inputs
 * set on a StandInWheel. Opening a page puts the wheel into a test mode, read back from
 * wheel.testMode. Changes on the wheel reach the screen after wheel.update() and some idle time,
 * while values set before opening show at once. The mapping views' pressed keys and ly are read by
 * reflection, and leave() closes each screen so the wheel's test mode returns to 0.
 */
package com.lanvaro.v12.ui.activity;

import static com.lanvaro.v12.ui.activity.V12TestActivityTest.drawnAtX;
import static com.lanvaro.v12.ui.activity.V12TestActivityTest.leave;
import static com.lanvaro.v12.ui.activity.V12TestActivityTest.openTest;
import static com.lanvaro.v12.ui.activity.V12TestActivityTest.pressed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.lanvaro.v12.R;
import com.lanvaro.v12.app.Cons_V12;
import com.lanvaro.v12.app.Launcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInWheel;

@RunWith(RobolectricTestRunner.class)
public class DdmTestActivityTest {

    @After
    public void tearDown() {
        Launcher.disconnect();
    }

    @Test
    public void panelTestShowsTheKeysHeldOnTheWheel() {
        StandInWheel wheel = StandInWheel.advertise("DD WHEEL");
        DdmMainActivity main = Launcher.connectDdm(wheel);

        ActivityController<DdmTestActivity> test = openTest(main, 1, DdmTestActivity.class);
        assertEquals(Cons_V12.CMD_TESTING_PANEL, wheel.testMode);
        wheel.pressed.add(18);
        // A raw ly of 0 is expected as 1 in the panel view, the opposite sign of the -1 the V12
        // panel shows for an lx of 0.
        wheel.ly = 0;
        wheel.update();
        Launcher.idle(200);
        assertTrue(pressed(test.get().findViewById(R.id.map_panel)).get(18));
        assertEquals(1f, (float) ReflectionHelpers.getField(test.get().findViewById(R.id.map_panel), "ly"), 0.001f);
        leave(test);
        assertEquals(0, wheel.testMode);
    }

    @Test
    public void aPaddleMappedToAFaceButtonShowsTheButtonOnThePaddle() {
        StandInWheel wheel = StandInWheel.advertise("DD WHEEL");
        wheel.profile().getKeymap().put(36, 10);
        DdmMainActivity main = Launcher.connectDdm(wheel);

        View panel = openTest(main, 1, DdmTestActivity.class).get().findViewById(R.id.map_panel);
        assertEquals(drawnAtX(panel, "v12_ic_panel_menu"), drawnAtX(panel, "v12_ic_mapping_button_a"));
    }

    @Test
    public void anglePedalAndLeverTestsShowTheirInputs() {
        StandInWheel wheel = StandInWheel.advertise("DD WHEEL");
        DdmMainActivity main = Launcher.connectDdm(wheel);
        // 32512 - 16256 lies as far to the left as the V12 test's 33024 + 16256 lies to the right,
        // so the same 225° shows with the image turned the other way.
        wheel.angle = 32512 - 16256;
        wheel.brake = 65535;
        wheel.pressed.add(33);

        ActivityController<DdmTestActivity> test = openTest(main, 0, DdmTestActivity.class);
        assertEquals(Cons_V12.CMD_TESTING_PEDAL, wheel.testMode);
        // Set before the screen opened, the angle shows without a call to wheel.update().
        assertEquals("225°", ((TextView) test.get().findViewById(R.id.tv_angle_value)).getText().toString());
        assertEquals(-225f, test.get().findViewById(R.id.img_angle).getRotation(), 0.01f);
        leave(test);

        test = openTest(main, 2, DdmTestActivity.class);
        // Page 2 shows a brake of 65535, the top of the 16-bit range, as 100%.
        assertEquals("100%", ((TextView) test.get().findViewById(R.id.tv_brake_value)).getText().toString());
        leave(test);

        test = openTest(main, 3, DdmTestActivity.class);
        assertTrue(pressed(test.get().findViewById(R.id.map_lever)).get(33));
        leave(test);
        // After the last leave, no test mode remains on the wheel.
        assertEquals(0, wheel.testMode);
    }
}
