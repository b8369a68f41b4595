/*
 * Opens each dashboard style from the DDM main screen's dashboard page, feeds telemetry from a
 * StandInWheel and checks the digit images, texts and rev pointer that the DashboardActivity
 * shows. openStyle connects through Launcher, taps a style row and builds the started activity
 * itself, so the test owns its controller for recreate and for the pause, stop and destroy in
 * leave(). The wheel's dashboard stream must be on while the screen is open and off once it is
 * gone.
 */
package com.lanvaro.v12.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.v12.R;
import com.lanvaro.v12.app.Launcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInWheel;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    private StandInWheel wheel;

    @Before
    public void setUp() {
        wheel = StandInWheel.advertise("DD WHEEL");
        wheel.dashboard.setMaxRpm(6000);
        // Revs are half of the maximum, which both styles show as a pointer rotation of 120.25
        // degrees.
        wheel.dashboard.setRpm(3000);
    }

    @After
    public void tearDown() {
        Launcher.disconnect();
    }

    /** The main screen's dashboard page, then a tap on the style at the given row. */
    private ActivityController<DashboardActivity> openStyle(int position) {
        DdmMainActivity main = Launcher.connectDdm(wheel);
        Launcher.tap(main.findViewById(R.id.tab_dashboard));
        // ViewPager2's fragment adapter tags each page's fragment "f" followed by its item id, so
        // "f4" is the fragment of the dashboard page at index 4.
        RecyclerView styles = main.getSupportFragmentManager().findFragmentByTag("f4").requireView().findViewById(R.id.rv_dashboard);
        Launcher.tap(styles.findViewHolderForAdapterPosition(position).itemView);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), intent.getComponent().getClassName());
        // Built here rather than with Launcher.start, so the controller is not in Launcher's list
        // and leave() must destroy it.
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class, intent).setup();
        Launcher.idle(500);
        assertTrue(wheel.dashboardOn);
        return dashboard;
    }

    /** Back finishes the screen; the system then pauses and destroys it. */
    private void leave(ActivityController<DashboardActivity> dashboard) {
        Launcher.tap(dashboard.get().findViewById(R.id.tv_back));
        assertTrue(dashboard.get().isFinishing());
        // finish() alone does not stop the screen under Robolectric, so these steps do what the
        // system would do, and the stream must stop only once they have run.
        dashboard.pause().stop().destroy();
        Launcher.idle(500);
        assertFalse(wheel.dashboardOn);
    }

    private static int imageOf(DashboardActivity dashboard, int id) {
        // getCreatedFromResId gives the drawable resource an ImageView was set from, which tells
        // which digit image is shown.
        return shadowOf(((ImageView) dashboard.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstStyleShowsSpeedGearAndRevs() {
        ActivityController<DashboardActivity> dashboard = openStyle(0);
        wheel.dashboard.setSpeed(127);
        wheel.dashboard.setGear(4);
        wheel.update();
        Launcher.idle(200);
        // Speed 127 is split into hundreds, tens and units: 1, 2 and 7 in large digit images.
        assertEquals(R.drawable.dashboard_style_1_digital_1_large, imageOf(dashboard.get(), R.id.img_hundred_digit));
        assertEquals(R.drawable.dashboard_style_1_digital_2_large, imageOf(dashboard.get(), R.id.img_ten_digit));
        assertEquals(R.drawable.dashboard_style_1_digital_7_large, imageOf(dashboard.get(), R.id.img_single_digit));
        // The gear is drawn with the small image set, here the image for 4.
        assertEquals(R.drawable.dashboard_style_1_digital_4_small, imageOf(dashboard.get(), R.id.img_gear_value));
        assertEquals(120.25f, dashboard.get().findViewById(R.id.img_pointer).getRotation(), 0.01f);
        leave(dashboard);
    }

    @Test
    public void recreatedScreenKeepsOneStyleThatUpdates() {
        ActivityController<DashboardActivity> dashboard = openStyle(0);
        // recreate() destroys and rebuilds the activity; speed is then set and sent to check that
        // the rebuilt screen still updates.
        dashboard.recreate();
        wheel.dashboard.setSpeed(127);
        wheel.update();
        Launcher.idle(200);
        // A single fragment after recreation means the restored style is not joined by a second,
        // newly added one.
        assertEquals(1, dashboard.get().getSupportFragmentManager().getFragments().size());
        assertEquals(R.drawable.dashboard_style_1_digital_1_large, imageOf(dashboard.get(), R.id.img_hundred_digit));
        leave(dashboard);
    }

    @Test
    public void secondStyleShowsLapsAndTimes() {
        ActivityController<DashboardActivity> dashboard = openStyle(1);
        wheel.dashboard.setSpeed(45);
        wheel.dashboard.setGear(-1);
        wheel.dashboard.setLap(3);
        wheel.dashboard.setLapTime(83456);
        wheel.dashboard.setBestTime(61001);
        wheel.update();
        Launcher.idle(200);
        DashboardActivity screen = dashboard.get();
        // Speed 45 is padded to three digits, and gear -1 reads "R".
        assertEquals("045", ((TextView) screen.findViewById(R.id.tv_speed)).getText().toString());
        assertEquals("R", ((TextView) screen.findViewById(R.id.tv_gear)).getText().toString());
        assertEquals("3", ((TextView) screen.findViewById(R.id.tv_curr_lap_value)).getText().toString());
        // Lap times are milliseconds: 83456 is 1 minute, 23 seconds and 456 ms, shown as
        // 01:23.456; 61001 is shown as 01:01.001.
        assertEquals("01:23.456", ((TextView) screen.findViewById(R.id.tv_curr_lap_time_value)).getText().toString());
        assertEquals("01:01.001", ((TextView) screen.findViewById(R.id.tv_best_lap_time_value)).getText().toString());
        assertEquals(120.25f, screen.findViewById(R.id.img_pointer).getRotation(), 0.01f);
        leave(dashboard);
    }
}
