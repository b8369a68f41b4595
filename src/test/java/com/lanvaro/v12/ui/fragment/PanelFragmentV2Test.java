/*
 * Drives the panel page of the V12 main screen through Robolectric against a StandInWheel,
 * checking that key remapping, dot colours, the double-clutch switch and profile saving reach the
 * wheel's profile or state and the database. A test may first set wheel state, then call
 * panelPage, which connects the main screen and taps the panel tab, so the page is built from that
 * state. tearDown disconnects after each test.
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
import com.lanvaro.v12.ui.activity.V12MainActivity;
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
import org.robolectric.shadows.ShadowToast;

import standin.StandInWheel;

@RunWith(RobolectricTestRunner.class)
public class PanelFragmentV2Test {

    /**
     * JUnit builds the class once per test method, so each test gets a freshly advertised wheel.
     */
    private final StandInWheel wheel = StandInWheel.advertise("LS D502");

    @After
    public void tearDown() {
        // Runs after every test, failing ones too, so no connection opened through panelPage
        // outlives its test.
        Launcher.disconnect();
    }

    /** The V12 main screen's panel page, from the app's start. */
    private View panelPage() {
        V12MainActivity main = Launcher.connect(wheel, 0);
        // The panel page is reached by tapping its tab. Its fragment is then found under tag "f1",
        // and requireView throws if it has no view.
        Launcher.tap(main.findViewById(R.id.tab).findViewById(R.id.tab_panel));
        return main.getSupportFragmentManager().findFragmentByTag("f1").requireView();
    }

    /**
     * The qualifiers fix a 360 by 780 dp screen, so the key positions that keysApart checks and
     * Touch.label taps don't depend on the default device.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void keyPickedOnTheKeyboardRemapsTheTappedKey() {
        View map = panelPage().findViewById(R.id.map_panel);
        assertTrue(new Touch.Drawn(map).keysApart(map));
        Touch.label(map, "L3");
        Touch.key(0, "Share");

        // Keymap index 1 holds L3's target, as the reset test shows by expecting 1 back there.
        assertEquals(17, wheel.profile().getKeymap().get(1));
        List<String> drawn = new Touch.Drawn(map).texts;
        int l3 = drawn.indexOf("L3");
        // The map draws each key's label followed by its target's label in upper case, so the text
        // after L3 shows the new mapping.
        assertEquals("SHARE", drawn.get(l3 + 1));
    }

    @Test
    public void resetKeyMapsTheKeyBackToItself() {
        // A mapping set before the page opens, so that a reset to 1 is visible.
        wheel.profile().getKeymap().put(1, 64);
        Touch.label(panelPage().findViewById(R.id.map_panel), "L3");
        Touch.key(1, "Reset");

        assertEquals(1, wheel.profile().getKeymap().get(1));
    }

    @Test
    public void inAGamepadModeTheGamepadKeyboardRemapsAndTheDoubleClutchIsHidden() {
        // Set before panelPage connects, so the page is built in this mode.
        wheel.state.mode = 3;
        View page = panelPage();
        Touch.label(page.findViewById(R.id.map_panel), "L3");
        Touch.key(-1, "R1");

        assertEquals(13, wheel.profile().getKeymap().get(1));
        assertEquals(View.GONE, page.findViewById(R.id.block_toggle).getVisibility());
    }

    // the palette's pixels are drawn for real
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void colourPickedForADotLightsItsLed() {
        View page = panelPage();
        Launcher.tap(page.findViewById(R.id.img_expand));
        ColorDots dots = page.findViewById(R.id.dots);
        PointF dot = new Touch.Drawn(dots).dots.get(2);
        // Selects the third dot before the palette is touched, so the picked colour goes to that
        // dot.
        Touch.at(dots, dot.x, dot.y);
        ((SeekBar) page.findViewById(R.id.sb_brightness)).setProgress(50);
        View palette = page.findViewById(R.id.img_palette);
        Touch.at(palette, palette.getWidth() / 2f, palette.getHeight() / 2f);

        // The colour must differ from white for the pick to count, and the LED entry then has to
        // match it channel by channel.
        int colour = dots.getColors()[2];
        assertNotEquals(Color.WHITE, colour);
        // on a V12 wheel the dots run in reverse LED order
        int[] led = wheel.profile().getPanelLed()[7];
        assertEquals(colour, Color.rgb(led[0], led[1], led[2]));
    }

    @Test
    public void doubleClutchSwitchShowsAndSetsTheWheels() {
        wheel.state.doubleClutch = 1;
        // doubleClutch was set to 1 before connecting, so the switch must come up checked. The tap
        // then clears it to 0 on the wheel.
        CompoundButton toggle = panelPage().findViewById(R.id.sw_toggle);
        assertTrue(toggle.isChecked());
        Launcher.tap(toggle);

        assertEquals(0, wheel.state.doubleClutch);
    }

    @Test
    public void liveSettingsAreSavedAsANamedPanelProfile() {
        wheel.profile().getKeymap().put(1, 64);
        Launcher.tap(panelPage().findViewById(R.id.tv_save));
        // Saving with the name box empty shows a toast and leaves the dialog open.
        Launcher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_text)).setText("Rain");
        Launcher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));

        // Panel profiles are stored with ComponentType 0, while the pedal and motor pages save
        // with 1 and 3, so the query picks only this page's rows.
        List<V12GameProfile> saved = GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().queryBuilder()
                .where(V12GameProfileDao.Properties.ComponentType.eq(0)).list();
        assertEquals(1, saved.size());
        assertEquals("Rain", saved.get(0).getName());
        DeviceProfile stored = new DeviceProfile();
        // Decoding the stored hex back into a DeviceProfile shows that the keymap entry set at the
        // start survived the save.
        ProfileHelper.fromPanelHexString(saved.get(0).getValue(), stored);
        assertEquals(64, stored.getKeymap().get(1));
    }
}
