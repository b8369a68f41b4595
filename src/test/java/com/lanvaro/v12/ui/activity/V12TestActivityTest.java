/*
 * Tests V12TestActivity, the input test screen opened from a page of the V12 main screen, and
 * supplies the helpers DdmTestActivityTest imports. openTest() taps a page's test button and
 * starts the screen with the intent that tap sent; leave() closes the screen and runs its
 * lifecycle through to destroy. While the screen is open the StandInWheel sits in a test mode
 * matching the page, and inputs set on the wheel reach the screen after wheel.update() and idle
 * time. Drawing state is read back from the mapping views' private fields and from the canvas
 * description Robolectric records.
 */
package com.lanvaro.v12.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanvaro.v12.R;
import com.lanvaro.v12.app.Cons_V12;
import com.lanvaro.v12.app.Launcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInWheel;

@RunWith(RobolectricTestRunner.class)
public class V12TestActivityTest {

    @After
    public void tearDown() {
        Launcher.disconnect();
    }

    /** Taps the test button on the main screen's page and starts the test screen it opens. */
    static <T extends FragmentActivity> ActivityController<T> openTest(FragmentActivity main, int page, Class<T> type) {
        // Page fragments are found by the "f" + page tag ViewPager2 gives them, and each page's
        // fragment must hold a tv_test button.
        Launcher.tap(main.getSupportFragmentManager().findFragmentByTag("f" + page).requireView().findViewById(R.id.tv_test));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The intent must name the expected screen class before it is started.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the new screen through create, start and resume, and the idle lets its
        // first exchange with the wheel finish before any assertion.
        ActivityController<T> test = Robolectric.buildActivity(type, intent).setup();
        Launcher.idle(500);
        return test;
    }

    /** The back button finishes the screen; the system then pauses and destroys it. */
    static void leave(ActivityController<?> test) {
        Launcher.tap(test.get().findViewById(R.id.img_back));
        assertTrue(test.get().isFinishing());
        // Finishing alone does not move the controller through the lifecycle; these calls do, and
        // tests expect testMode back at 0 only after them.
        test.pause().stop().destroy();
        Launcher.idle(500);
    }

    static SparseBooleanArray pressed(View mappingView) {
        // pressArray is a private field read by reflection, so renaming it breaks every pressed()
        // check.
        return ReflectionHelpers.getField(mappingView, "pressArray");
    }

    /** The x at which the view draws the given drawable last, read from what it drew. */
    static int drawnAtX(View view, String drawable) {
        // The canvas is backed by a bitmap the size of the view, and Robolectric's shadow records
        // each draw call as text.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        String drawn = shadowOf(canvas).getDescription();
        // " at (" is 5 characters long, so at points just past the opening bracket; from "icon at
        // (120, 40)" the parse reads 120, up to the comma. The drawable must appear in the
        // description.
        int at = drawn.lastIndexOf(drawable + " at (") + drawable.length() + 5;
        return Integer.parseInt(drawn.substring(at, drawn.indexOf(',', at)));
    }

    @Test
    public void panelTestShowsTheKeysHeldOnTheWheel() {
        StandInWheel wheel = StandInWheel.advertise("LS D502");
        V12MainActivity main = Launcher.connect(wheel, 0);

        ActivityController<V12TestActivity> test = openTest(main, 1, V12TestActivity.class);
        assertEquals(Cons_V12.CMD_TESTING_PANEL, wheel.testMode);
        // The panel block is what page 1 shows.
        assertEquals(View.VISIBLE, test.get().findViewById(R.id.block_panel).getVisibility());
        wheel.pressed.add(3);
        wheel.pressed.add(45);
        wheel.lx = 0;
        wheel.update();
        Launcher.idle(200);
        View panel = test.get().findViewById(R.id.map_panel);
        assertTrue(pressed(panel).get(3));
        assertTrue(pressed(panel).get(45));
        // Key 2 was never added, so it stays unpressed.
        assertFalse(pressed(panel).get(2));
        // A raw lx of 0 reads as -1 in the panel view.
        assertEquals(-1f, (float) ReflectionHelpers.getField(panel, "lx"), 0.001f);

        leave(test);
        assertEquals(0, wheel.testMode);
    }

    @Test
    public void knobTurnsReportedByTheWheelTurnTheDrawnKnobs() {
        StandInWheel wheel = StandInWheel.advertise("LS D502");
        V12MainActivity main = Launcher.connect(wheel, 0);

        View panel = openTest(main, 1, V12TestActivity.class).get().findViewById(R.id.map_panel);
        wheel.pressed.add(41);
        wheel.pressed.add(45);
        wheel.update();
        Launcher.idle(300);
        // With keys 41 and 45 held, the left knob is drawn at -30 and the right knob at 30.
        assertEquals(-30, (int) ReflectionHelpers.getField(panel, "leftKnobAngle"));
        assertEquals(30, (int) ReflectionHelpers.getField(panel, "rightKnobAngle"));
    }

    @Test
    public void aPaddleMappedToAFaceButtonShowsTheButtonOnThePaddle() {
        StandInWheel wheel = StandInWheel.advertise("LS D502");
        // Key 36 is mapped to 10 before connecting, so the profile the screen reads already holds
        // the mapping.
        wheel.profile().getKeymap().put(36, 10);
        V12MainActivity main = Launcher.connect(wheel, 0);

        View panel = openTest(main, 1, V12TestActivity.class).get().findViewById(R.id.map_panel);
        // the top left paddle sits in the left column, under the menu key
        assertEquals(drawnAtX(panel, "v12_ic_panel_menu"), drawnAtX(panel, "v12_ic_mapping_button_a"));
    }

    @Test
    public void angleTestShowsTheWheelTurned() {
        StandInWheel wheel = StandInWheel.advertise("LS D502");
        V12MainActivity main = Launcher.connect(wheel, 0);

        ActivityController<V12TestActivity> test = openTest(main, 0, V12TestActivity.class);
        assertEquals(Cons_V12.CMD_TESTING_PEDAL, wheel.testMode);
        // a quarter past the dead zone to the right: 900° / 2 * 0.5
        wheel.angle = 33024 + 16256;
        wheel.update();
        Launcher.idle(200);
        assertEquals("225°", ((TextView) test.get().findViewById(R.id.tv_angle_value)).getText().toString());
        // A right turn gives a positive rotation; the DDM test's left turn gives -225.
        assertEquals(225f, test.get().findViewById(R.id.img_angle).getRotation(), 0.01f);
        leave(test);
        assertEquals(0, wheel.testMode);
    }

    @Test
    public void pedalTestShowsThePedalsPressed() {
        StandInWheel wheel = StandInWheel.advertise("LS D502");
        V12MainActivity main = Launcher.connect(wheel, 0);

        ActivityController<V12TestActivity> test = openTest(main, 2, V12TestActivity.class);
        assertEquals(View.VISIBLE, test.get().findViewById(R.id.block_pedal).getVisibility());
        wheel.acc = 32768;
        wheel.clutch = 65535;
        wheel.update();
        Launcher.idle(200);
        // 32768 of 65535 is 50.0%, the clutch at 65535 is 100%, and the brake left at its starting
        // value shows 0%.
        assertEquals("50%", ((TextView) test.get().findViewById(R.id.tv_acc_value)).getText().toString());
        assertEquals("0%", ((TextView) test.get().findViewById(R.id.tv_brake_value)).getText().toString());
        assertEquals("100%", ((TextView) test.get().findViewById(R.id.tv_clutch_value)).getText().toString());
        // Key 20 is expected pressed in the pedal map, though it was not added to wheel.pressed.
        assertTrue(pressed(test.get().findViewById(R.id.map_pedal)).get(20));
        leave(test);
    }

    @Test
    public void leverTestShowsTheGearEngaged() {
        StandInWheel wheel = StandInWheel.advertise("LS D502");
        V12MainActivity main = Launcher.connect(wheel, 0);

        ActivityController<V12TestActivity> test = openTest(main, 3, V12TestActivity.class);
        assertEquals(View.VISIBLE, test.get().findViewById(R.id.block_lever).getVisibility());
        wheel.pressed.add(29);
        wheel.pressed.add(25);
        wheel.update();
        Launcher.idle(200);
        SparseBooleanArray lever = pressed(test.get().findViewById(R.id.map_lever));
        assertTrue(lever.get(29));
        assertTrue(lever.get(25));
        // Keys 29 and 25, which are held, show as engaged, while 27, which is not held, does not.
        assertFalse(lever.get(27));
        leave(test);
    }
}
