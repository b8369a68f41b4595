package com.lanvaro.v12.ui.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.lanvaro.v12.R;
import com.lanvaro.v12.app.App;
import com.lanvaro.v12.ui.activity.DdmMainActivity;
import com.lanvaro.v12.ui.activity.V12MainActivity;
import com.lanvaro.v12.ui.fragment.BrakeFragment;
import com.lanvaro.v12.ui.fragment.DashboardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ComponentTypeTest {

    // The last page is the brake on the V12 main screen and the dashboard on the DDM one.
    @Test
    public void eachMainScreenLabelsAndReachesItsLastPage() {
        assertLastTab(V12MainActivity.class, R.string.v12_tab_brake, BrakeFragment.class);
        assertLastTab(DdmMainActivity.class, R.string.v12_tab_dashboard, DashboardFragment.class);
    }

    private static void assertLastTab(Class<? extends FragmentActivity> screen, int label, Class<? extends Fragment> page) {
        ActivityController<? extends FragmentActivity> controller = Robolectric.buildActivity(screen).setup();
        FragmentActivity activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.tab);
        TabLayout.Tab last = tabs.getTabAt(4);
        assertEquals(activity.getString(label), ((TextView) last.getCustomView().findViewById(R.id.text)).getText().toString());

        tabs.selectTab(last);
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2 tags each page's fragment "f" + its position.
        assertTrue(page.isInstance(activity.getSupportFragmentManager().findFragmentByTag("f4")));
        controller.pause().stop().destroy();
    }
}
