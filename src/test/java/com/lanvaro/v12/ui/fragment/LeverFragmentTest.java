/*
 * Tests the V12 main screen's lever page through two overridable hooks: advertise picks the wheel,
 * and connect opens the main screen. DdmLeverFragmentTest overrides both to run every test here on
 * the DDM screen. One test remaps a lever key through the drawn map and the keyboard. The other
 * saves the wheel's live keymap as a named lever profile and decodes it back from the database.
 */
package com.lanvaro.v12.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInWheel;

@RunWith(RobolectricTestRunner.class)
public class LeverFragmentTest {

    /**
     * Initialised by calling the overridable advertise(), so a subclass's override picks the wheel
     * before any test runs. That override runs before the subclass's own fields are set, so it
     * must not read them.
     */
    final StandInWheel wheel = advertise();

    StandInWheel advertise() {
        return StandInWheel.advertise("LS D502");
    }

    /** The V12 main screen, connected; DdmLeverFragmentTest runs these tests on the DDM one. */
    FragmentActivity connect() {
        return Launcher.connect(wheel, 0);
    }

    @After
    public void tearDown() {
        Launcher.disconnect();
    }

    /** The main screen's lever page. */
    private View leverPage() {
        FragmentActivity main = connect();
        Launcher.tap(main.findViewById(R.id.tab).findViewById(R.id.tab_lever));
        // The lever page is the fragment tagged "f3", page 3 in ListFragmentTest.openList's
        // numbering.
        return main.getSupportFragmentManager().findFragmentByTag("f3").requireView();
    }

    @Test
    public void keyPickedOnTheKeyboardRemapsTheLeverKey() {
        View map = leverPage().findViewById(R.id.map_lever);
        Touch.Drawn drawn = new Touch.Drawn(map);
        assertTrue(drawn.keysApart(map));
        // The "Gear switch" label must be drawn exactly once, not duplicated.
        assertEquals(1, Collections.frequency(drawn.texts, "Gear switch"));
        Touch.label(map, "Gear 1");
        Touch.key(0, "Gear R");

        // Choosing "Gear R" on keyboard 0 for the key labelled "Gear 1" must set keymap entry 27
        // to 33.
        assertEquals(33, wheel.profile().getKeymap().get(27));
    }

    @Test
    public void liveSettingsAreSavedAsANamedLeverProfile() {
        // Set on the wheel before the page opens. The lever profile saved with component type 2
        // must decode with fromLeverHexString to the same entry, 27 as 33.
        wheel.profile().getKeymap().put(27, 33);
        Launcher.tap(leverPage().findViewById(R.id.tv_save));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_text)).setText("Rain");
        Launcher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));

        List<V12GameProfile> saved = GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().queryBuilder()
                .where(V12GameProfileDao.Properties.ComponentType.eq(2)).list();
        assertEquals("Rain", saved.get(0).getName());
        DeviceProfile stored = new DeviceProfile();
        ProfileHelper.fromLeverHexString(saved.get(0).getValue(), stored);
        assertEquals(33, stored.getKeymap().get(27));
    }
}
