/*
 * Connects a StandInWheel through Launcher and checks the main device screen that results: the
 * model number set on Array_V12, the hidden loading view and the tabs shown for the wheel's parts.
 * The V12 test also walks every tab to its page and ends by dropping the connection, after which
 * the main screen finishes. The other tests cover a Lite wheel connected from the second page and
 * the DDM main screen's dashboard tab.
 */
package com.lanvaro.v12.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanvaro.v12.R;
import com.lanvaro.v12.app.Launcher;
import com.lanvaro.v12.device.Array_V12;
import com.lanvaro.v12.ui.fragment.BrakeFragment;
import com.lanvaro.v12.ui.fragment.DashboardFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInWheel;

@RunWith(RobolectricTestRunner.class)
public class V12DeviceActivityTest {

    @After
    public void tearDown() {
        Launcher.disconnect();
    }

    @Test
    public void v12WheelConnectsAndShowsTheTabsOfItsParts() {
        StandInWheel wheel = StandInWheel.advertise("LS D502");
        // A leverState of 0 is expected to hide the lever tab, while the pedal tab stays visible.
        wheel.state.leverState = 0;
        V12MainActivity main = Launcher.connect(wheel, 0);

        // An advertised V12 wheel sets the model to 12; the Lite test below expects 13.
        assertEquals(12, Array_V12.model);
        assertTrue(Array_V12.get().isConnected());
        assertEquals(View.GONE, main.findViewById(R.id.v_loading).getVisibility());
        TabLayout tabs = main.findViewById(R.id.tab);
        assertEquals(View.GONE, tabs.findViewById(R.id.tab_lever).getVisibility());
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.tab_pedal).getVisibility());
        // each tab reaches its page
        ViewPager2 pages = main.findViewById(R.id.vp_content);
        int[] tabIds = {R.id.tab_motor, R.id.tab_panel, R.id.tab_pedal, R.id.tab_lever, R.id.tab_brake};
        // Walking from the last tab back to the first makes each tap ask for a page other than the
        // one the previous tap chose. The hidden lever tab is tapped too and still leads to page
        // 3.
        for (int page = tabIds.length - 1; page >= 0; page--) {
            Launcher.tap(tabs.findViewById(tabIds[page]));
            assertEquals(page, pages.getCurrentItem());
        }
        // ViewPager2's fragment adapter tags each page's fragment "f" plus its item id, so with
        // ids equal to positions "f4" is the brake page.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("f4") instanceof BrakeFragment);
        assertEquals(main.getString(R.string.v12_tab_brake),
                ((TextView) tabs.findViewById(R.id.tab_brake).findViewById(R.id.text)).getText().toString());

        // the logo on the device screen disconnects; the main screen closes
        Array_V12.get().disconnect();
        Launcher.idle(100);
        assertFalse(wheel.isConnected());
        assertTrue(main.isFinishing());
    }

    @Test
    public void liteWheelConnectsFromTheSecondPage() {
        StandInWheel wheel = StandInWheel.advertise("LS D101");
        V12MainActivity main = Launcher.connect(wheel, 1);

        assertEquals(13, Array_V12.model);
        assertTrue(wheel.isConnected());
        assertEquals(View.GONE, main.findViewById(R.id.v_loading).getVisibility());
    }

    @Test
    public void ddmMainShowsTheDashboardTab() {
        StandInWheel wheel = StandInWheel.advertise("DD WHEEL");
        DdmMainActivity main = Launcher.connectDdm(wheel);

        assertEquals(View.GONE, main.findViewById(R.id.v_loading).getVisibility());
        TabLayout tabs = main.findViewById(R.id.tab);
        Launcher.tap(tabs.findViewById(R.id.tab_dashboard));
        // On the DDM screen the dashboard tab leads to page 4, whose fragment is a
        // DashboardFragment.
        assertEquals(4, ((ViewPager2) main.findViewById(R.id.vp_content)).getCurrentItem());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("f4") instanceof DashboardFragment);
        assertEquals(main.getString(R.string.v12_tab_dashboard),
                ((TextView) tabs.findViewById(R.id.tab_dashboard).findViewById(R.id.text)).getText().toString());
    }
}
