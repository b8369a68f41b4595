/*
 * Tests the pedal page, fragment "f2", against a StandInWheel through Robolectric: remapping a
 * pedal key, dragging curve points, applying a preset curve and saving a pedal profile. advertise
 * and connect are overridable hooks, so a subclass can run the same tests on another wheel and
 * main screen. pedalPage calls connect and then taps the pedal tab.
 */
package com.lanvaro.v12.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.lanvaro.lib.db.GreenDaoHelper;
import com.lanvaro.lib.db.V12GameProfile;
import com.lanvaro.lib.greendao.V12GameProfileDao;
import com.lanvaro.v12.R;
import com.lanvaro.v12.app.Launcher;
import com.lanvaro.v12.device.DeviceProfile;
import com.lanvaro.v12.ui.bean.ProfileHelper;
import com.lanvaro.v12.ui.widget.Touch;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInWheel;

@RunWith(RobolectricTestRunner.class)
public class PedalFragmentTest {

    /**
     * Initialised during construction, before a subclass's own fields are set, so an override of
     * advertise must not use them.
     */
    final StandInWheel wheel = advertise();

    StandInWheel advertise() {
        return StandInWheel.advertise("LS D502");
    }

    /** The V12 main screen, connected; DdmPedalFragmentTest runs these tests on the DDM one. */
    FragmentActivity connect() {
        return Launcher.connect(wheel, 0);
    }

    @After
    public void tearDown() {
        Launcher.disconnect();
    }

    /** The main screen's pedal page. */
    private View pedalPage() {
        FragmentActivity main = connect();
        Launcher.tap(main.findViewById(R.id.tab).findViewById(R.id.tab_pedal));
        return main.getSupportFragmentManager().findFragmentByTag("f2").requireView();
    }

    @Test
    public void keyPickedOnTheKeyboardRemapsThePedal() {
        View map = pedalPage().findViewById(R.id.map_pedal);
        assertTrue(new Touch.Drawn(map).keysApart(map));
        Touch.label(map, "Brake");
        Touch.key(2, "Num 5");

        // Keymap index 21 holds the brake pedal's target, the same entry the save test writes.
        assertEquals(152, wheel.profile().getKeymap().get(21));
    }

    /** The last point dragged to the chart's top right corner is the curve's maximum: 0xFFF in, 0xFFFF out. */
    @Test
    public void pointDraggedOnEachCurveLandsInThatCurve() {
        View page = pedalPage();
        View chart = page.findViewById(R.id.v_chart);
        int[] tabs = {R.id.rb_acc, R.id.rb_brake, R.id.rb_clutch};
        // The chart arrays are fetched once, so these checks hold only if the page writes into the
        // profile's arrays in place rather than replacing them.
        int[][][] curves = {wheel.profile().getAccChart(), wheel.profile().getBrakeChart(), wheel.profile().getClutchChart()};
        for (int i = 0; i < tabs.length; i++) {
            Launcher.tap(page.findViewById(tabs[i]));
            // The fourth drawn image is the curve's last point, and dragging its centre to the top
            // right corner sets it to the maximum.
            RectF last = new Touch.Drawn(chart).images.get(3);
            Touch.drag(chart, last.centerX(), last.centerY(), chart.getWidth(), 0);
            // Idling lets the new point be written before the arrays are read.
            Launcher.idle(500);

            assertArrayEquals(new int[] {0xFFF, 0xFFFF}, curves[i][3]);
            // Point 2 is checked as well, so after the drag it must hold these values.
            assertArrayEquals(new int[] {3 * 455, 3 * 7281}, curves[i][2]);
        }
    }

    @Test
    public void presetSetsTheCurve() {
        Launcher.tap(pedalPage().findViewById(R.id.tv_compete));
        Launcher.idle(500);

        // Arrays.copyOf keeps the first four points, so any later points in the chart are not
        // compared.
        assertArrayEquals(new int[][] {{1351, 5322}, {2334, 12451}, {3398, 24903}, {3767, 43908}},
                java.util.Arrays.copyOf(wheel.profile().getAccChart(), 4));
    }

    @Test
    public void liveSettingsAreSavedAsANamedPedalProfile() {
        wheel.profile().getKeymap().put(21, 152);
        // Both values are set on the profile before the page opens, so the save has to take them
        // from the live settings.
        wheel.profile().getBrakeChart()[1][1] = 1234;
        Launcher.tap(pedalPage().findViewById(R.id.tv_save));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_text)).setText("Rain");
        Launcher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));

        // Pedal profiles are stored with ComponentType 1.
        List<V12GameProfile> saved = GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().queryBuilder()
                .where(V12GameProfileDao.Properties.ComponentType.eq(1)).list();
        assertEquals("Rain", saved.get(0).getName());
        DeviceProfile stored = new DeviceProfile();
        ProfileHelper.fromPedalHexString(saved.get(0).getValue(), stored);
        assertEquals(152, stored.getKeymap().get(21));
        assertEquals(1234, stored.getBrakeChart()[1][1]);
    }
}
