/*
 * Opens panel profiles from the DDM game list and checks the profile screen from start to finish:
 * a stored profile is recoloured, applied to the wheel and saved back over its own row, while a
 * recommended profile edited and left with back is saved as a new stored one. Each test connects
 * to a StandInWheel through Launcher, opens the list with ListFragmentTest's helpers and follows
 * the row tap into DdmProfileActivity. Stored rows come from greenDAO's V12GameProfileDao, the
 * same store the screen reads and writes.
 */
package com.lanvaro.v12.ui.activity;

import static com.lanvaro.v12.ui.activity.V12ProfileActivityTest.follow;
import static com.lanvaro.v12.ui.activity.V12ProfileActivityTest.giveResult;
import static com.lanvaro.v12.ui.fragment.ListFragmentTest.await;
import static com.lanvaro.v12.ui.fragment.ListFragmentTest.openList;
import static com.lanvaro.v12.ui.fragment.ListFragmentTest.profile;
import static com.lanvaro.v12.ui.fragment.ListFragmentTest.row;
import static com.lanvaro.v12.ui.fragment.ListFragmentTest.rows;
import static com.lanvaro.v12.ui.fragment.ListFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.lib.db.GreenDaoHelper;
import com.lanvaro.lib.greendao.V12GameProfileDao;
import com.lanvaro.v12.R;
import com.lanvaro.v12.app.Launcher;
import com.lanvaro.v12.ui.bean.ProfileHelper;
import com.lanvaro.v12.ui.widget.ColorDots;
import com.lanvaro.v12.ui.widget.Touch;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.StandInWheel;

@RunWith(RobolectricTestRunner.class)
public class DdmProfileActivityTest {

    private StandInWheel wheel;
    private V12GameProfileDao dao;
    private RecyclerView list;

    @Before
    public void setUp() throws IOException {
        StandInServer.shared();
        wheel = StandInWheel.advertise("DD WHEEL");
        dao = GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao();
    }

    @After
    public void tearDown() {
        Launcher.disconnect();
    }

    @Test
    public void storedProfileIsEditedAppliedAndSaved() {
        // The row id is kept so the saved value can be read back from this same row.
        long mine = dao.insert(profile("Club race", 0));
        DdmProfileActivity screen = open("My profiles", "Club race");
        assertEquals("Club race", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // A stored profile hides the upload button and offers "Save", while a recommended one
        // shows "Save as".
        assertEquals(View.GONE, screen.findViewById(R.id.tv_upload).getVisibility());
        assertEquals("Save", ((TextView) screen.findViewById(R.id.tv_save_as)).getText().toString());

        int color = pickColor(screen);
        // The picked colour must differ from red, so the check after Apply can only pass if the
        // new colour was sent.
        assertNotEquals(Color.RED, color);
        Launcher.tap(screen.findViewById(R.id.tv_apply));
        Launcher.idle(500);
        assertEquals("Applied", ShadowToast.getTextOfLatestToast());
        int[] led = wheel.profile().getPanelLed()[0];
        // The wheel's first panel LED must show the colour of the first palette dot.
        assertEquals(color, Color.rgb(led[0], led[1], led[2]));

        Launcher.tap(screen.findViewById(R.id.tv_save_as));
        assertTrue(screen.isFinishing());
        // Saving closes the screen and writes the wheel's panel values into the same stored row,
        // not a new one.
        assertEquals(ProfileHelper.toPanelHexString(wheel.profile()), dao.load(mine).getValue());
    }

    @Test
    public void backAfterAnEditAsksAndSavesARecommendedProfileAsANewOne() {
        DdmProfileActivity screen = open("Recommended", "Circuit Endurance");
        assertEquals("Save as", ((TextView) screen.findViewById(R.id.tv_save_as)).getText().toString());
        pickColor(screen);
        // Back after an edit asks whether to save first; tapping save in that dialog stores the
        // profile.
        screen.getOnBackPressedDispatcher().onBackPressed();
        Launcher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));

        // The edited recommended profile becomes a new stored row that keeps its name.
        assertEquals("Circuit Endurance", dao.loadAll().get(0).getName());
        giveResult(screen, list);
        // After the result the list is unchanged, and the new profile shows only once the "My
        // profiles" group is opened.
        assertEquals(List.of("Recommended", "Rally Sprint", "Circuit Endurance", "My profiles"), rows(list));
        tap(list, "My profiles");
        assertEquals(List.of("Recommended", "Rally Sprint", "Circuit Endurance", "My profiles", "Circuit Endurance"), rows(list));
    }

    /** Taps a row of the panel's game list; its profile screen opens. */
    private DdmProfileActivity open(String group, String name) {
        // Page 1 of the DDM main screen is opened into DdmGameActivity, whose list is kept for the
        // tests.
        list = openList(Launcher.connectDdm(wheel), 1, DdmGameActivity.class);
        tap(list, group);
        // The group's rows load after the tap, so the test waits until the named row appears
        // before tapping it.
        await(() -> rows(list).contains(name));
        Launcher.tap(row(list, rows(list).indexOf(name)));
        return follow((Activity) list.getContext(), DdmProfileActivity.class);
    }

    /** The palette opened and touched at its middle: the selected (first) dot takes the colour. */
    private static int pickColor(Activity screen) {
        Launcher.tap(screen.findViewById(R.id.img_expand));
        View palette = screen.findViewById(R.id.img_palette);
        // A touch at the palette's centre picks a colour for the selected dot, which is then read
        // back from ColorDots.
        Touch.at(palette, palette.getWidth() / 2f, palette.getHeight() / 2f);
        return ((ColorDots) screen.findViewById(R.id.dots)).getColors()[0];
    }
}
