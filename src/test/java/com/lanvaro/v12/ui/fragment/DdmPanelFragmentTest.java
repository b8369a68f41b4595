/*
 * Tests the DDM main screen's panel page against a wheel advertised as "DD WHEEL". It covers
 * remapping a key through the drawn panel map and the keyboard, choosing an LED colour for a dot,
 * toggling double clutch, and saving the live settings as a named panel profile. Every test
 * reaches the page through panelPage, and each checks the outcome on the wheel's profile or state,
 * or in the database.
 */
package com.lanvaro.v12.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;

import com.lanvaro.lib.db.GreenDaoHelper;
import com.lanvaro.lib.db.V12GameProfile;
import com.lanvaro.lib.greendao.V12GameProfileDao;
import com.lanvaro.v12.R;
import com.lanvaro.v12.app.Launcher;
import com.lanvaro.v12.device.DeviceProfile;
import com.lanvaro.v12.ui.activity.DdmMainActivity;
import com.lanvaro.v12.ui.bean.ProfileHelper;
import com.lanvaro.v12.ui.widget.ColorDots;
import com.lanvaro.v12.ui.widget.Touch;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInWheel;

@RunWith(RobolectricTestRunner.class)
public class DdmPanelFragmentTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own freshly advertised
     * wheel and changes to it don't carry over.
     */
    private final StandInWheel wheel = StandInWheel.advertise("DD WHEEL");

    @After
    public void tearDown() {
        Launcher.disconnect();
    }

    /** The DDM main screen's panel page. */
    private View panelPage() {
        // Connects anew on each call, so a test calls this only once.
        DdmMainActivity main = Launcher.connectDdm(wheel);
        Launcher.tap(main.findViewById(R.id.tab).findViewById(R.id.tab_panel));
        // The panel page is the fragment tagged "f1", page 1 in ListFragmentTest.openList's
        // numbering.
        return main.getSupportFragmentManager().findFragmentByTag("f1").requireView();
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void keyPickedOnTheKeyboardRemapsTheTappedKey() {
        // The fixed screen size gives the map its layout. keysApart must hold before a key is
        // tapped by its drawn label, so the tap can't land on a neighbour.
        View map = panelPage().findViewById(R.id.map_panel);
        assertTrue(new Touch.Drawn(map).keysApart(map));
        Touch.label(map, "R3");
        Touch.key(1, "Q");

        // Choosing "Q" on keyboard 1 for the key labelled "R3" must set keymap entry 2 to 80. The
        // map then draws "Q" as the text right after "R3".
        assertEquals(80, wheel.profile().getKeymap().get(2));
        List<String> drawn = new Touch.Drawn(map).texts;
        assertEquals("Q", drawn.get(drawn.indexOf("R3") + 1));
    }

    // the palette's pixels are drawn for real
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void colourPickedForADotLightsItsLed() {
        View page = panelPage();
        Launcher.tap(page.findViewById(R.id.img_expand));
        ColorDots dots = page.findViewById(R.id.dots);
        // Touches dot 2 at its drawn centre, sets brightness to 50, then touches the palette's
        // middle. The colour the dots report for index 2 must equal the RGB of the wheel's panel
        // LED 2.
        PointF dot = new Touch.Drawn(dots).dots.get(2);
        Touch.at(dots, dot.x, dot.y);
        ((SeekBar) page.findViewById(R.id.sb_brightness)).setProgress(50);
        View palette = page.findViewById(R.id.img_palette);
        Touch.at(palette, palette.getWidth() / 2f, palette.getHeight() / 2f);

        int colour = dots.getColors()[2];
        // Fails if dot 2 is still white, so the match below can't pass with an unchanged colour.
        assertNotEquals(Color.WHITE, colour);
        int[] led = wheel.profile().getPanelLed()[2];
        assertEquals(colour, Color.rgb(led[0], led[1], led[2]));
    }

    @Test
    public void doubleClutchSwitchShowsAndSetsTheWheels() {
        // Set on the wheel before the page opens, so the switch must come up checked. One tap must
        // write 0 back to the wheel's state.
        wheel.state.doubleClutch = 1;
        CompoundButton toggle = panelPage().findViewById(R.id.sw_toggle);
        assertTrue(toggle.isChecked());
        Launcher.tap(toggle);

        assertEquals(0, wheel.state.doubleClutch);
    }

    @Test
    public void liveSettingsAreSavedAsANamedPanelProfile() {
        // Set on the wheel before the page opens, so the profile saved from the page must carry
        // keymap entry 2 as 80.
        wheel.profile().getKeymap().put(2, 80);
        Launcher.tap(panelPage().findViewById(R.id.tv_save));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_text)).setText("Rain");
        Launcher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));

        // Panel profiles are stored with component type 0. The first one's value is decoded with
        // fromPanelHexString to check the keymap survived the round trip.
        List<V12GameProfile> saved = GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().queryBuilder()
                .where(V12GameProfileDao.Properties.ComponentType.eq(0)).list();
        assertEquals("Rain", saved.get(0).getName());
        DeviceProfile stored = new DeviceProfile();
        ProfileHelper.fromPanelHexString(saved.get(0).getValue(), stored);
        assertEquals(80, stored.getKeymap().get(2));
    }
}
