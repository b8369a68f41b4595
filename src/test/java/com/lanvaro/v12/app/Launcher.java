package com.lanvaro.v12.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.lanvaro.v12.R;
import com.lanvaro.v12.device.Array_V12;
import com.lanvaro.v12.ui.activity.DdmMainActivity;
import com.lanvaro.v12.ui.activity.V12DeviceActivity;
import com.lanvaro.v12.ui.activity.V12MainActivity;
import com.star.v10.device.Device_FFB;
import com.star.v10.ui.activity.LaunchActivity;
import com.star.v10.ui.activity.SearchActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInWheel;

/**
 * Test helper: runs the app as its launcher does and follows the screens it starts, the way the
 * system would start them. Tests that connect disconnect afterwards with {@link #disconnect()}.
 */
public final class Launcher {

    // the screens started since the last disconnect, ended by it
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private Launcher() {
    }

    /** Starts an activity as the system does and lets its first messages run. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup();
        started.add(controller);
        idle(100);
        return controller.get();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    /** Starts the activity the given one started last, which must be of the expected type. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A user's tap on a view of the current screen. */
    public static void tap(View view) {
        view.performClick();
        idle(100);
    }

    /**
     * From the launcher: the device screen's page (0 V12, 1 Lite) scans, finds the given stand-in
     * wheel and connects; the main screen it opens is started and has loaded state and profile.
     */
    public static V12MainActivity connect(StandInWheel wheel, int page) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        V12DeviceActivity devices = start(V12DeviceActivity.class);
        ((ViewPager2) devices.findViewById(R.id.vp_devices)).setCurrentItem(page, false);
        idle(100);
        tap(devices.getSupportFragmentManager().findFragmentByTag("f" + page).requireView().findViewById(R.id.tv_button));
        idle(1000);
        V12MainActivity main = follow(devices, V12MainActivity.class);
        idle(3000);
        return main;
    }

    /**
     * The DDM path, from the V10 launcher: the splash opens the search screen, whose DDM button
     * scans, finds the given stand-in wheel and connects (Array_V12's model at 0, as in a fresh
     * app), then opens DdmMainActivity, which has loaded state and profile.
     */
    public static DdmMainActivity connectDdm(StandInWheel wheel) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        Array_V12.model = 0;
        LaunchActivity launch = start(LaunchActivity.class);
        idle(1000);
        SearchActivity search = follow(launch, SearchActivity.class);
        tap(search.findViewById(com.star.v10.R.id.tv_ddm));
        idle(1000);
        tap(search.findViewById(com.star.v10.R.id.tv_ddm));
        DdmMainActivity main = follow(search, DdmMainActivity.class);
        idle(3000);
        return main;
    }

    /**
     * Disconnects the wheels and ends every screen started since, as the system would in time, so
     * that none of them (nor its fragments) still hears the wheel of a later test.
     */
    public static void disconnect() {
        Array_V12.get().disconnect();
        Device_FFB.Companion.getInstance().disconnect();
        idle(100);
        for (int i = started.size() - 1; i >= 0; i--) started.get(i).close();
        started.clear();
        idle(100);
    }
}
