/*
 * Exercises the DDM game screen's lever list against the shared server, a wheel advertised as "DD
 * WHEEL" and the game-profile table, using ListFragmentTest's static helpers. Those helpers open a
 * list from a main-screen page, read and tap its rows and pick popup-menu entries. Each test
 * connects through Launcher.connectDdm and opens page 3 on DdmGameActivity. It then checks what
 * reached the wheel's profile, the latest dialog, the database or the server's request log.
 */
package com.lanvaro.v12.ui.fragment;

import static com.lanvaro.v12.ui.fragment.ListFragmentTest.askedDriveTypes;
import static com.lanvaro.v12.ui.fragment.ListFragmentTest.await;
import static com.lanvaro.v12.ui.fragment.ListFragmentTest.menu;
import static com.lanvaro.v12.ui.fragment.ListFragmentTest.openList;
import static com.lanvaro.v12.ui.fragment.ListFragmentTest.rows;
import static com.lanvaro.v12.ui.fragment.ListFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.lib.db.GreenDaoHelper;
import com.lanvaro.lib.db.V12GameProfile;
import com.lanvaro.lib.greendao.V12GameProfileDao;
import com.lanvaro.v12.R;
import com.lanvaro.v12.app.Launcher;
import com.lanvaro.v12.ui.activity.DdmGameActivity;
import com.lanvaro.v12.ui.activity.DdmMainActivity;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import standin.StandInWheel;

@RunWith(RobolectricTestRunner.class)
public class DdmListFragmentTest {

    /**
     * The server's request log is read by gameScreenAsksTheServerOncePerPart.
     */
    private StandInServer server;
    private StandInWheel wheel;
    /**
     * The DAO for stored game profiles, the rows listed under "My profiles".
     */
    private V12GameProfileDao dao;

    @Before
    public void setUp() throws IOException {
        server = StandInServer.shared();
        wheel = StandInWheel.advertise("DD WHEEL");
        dao = GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao();
    }

    @After
    public void tearDown() {
        // Runs after every test, so the next test connects anew.
        Launcher.disconnect();
    }

    @Test
    public void leverListAppliesTheServersProfileAndRenamesAndDeletesAStoredOne() {
        V12GameProfile stored = new V12GameProfile();
        stored.setName("Sequential");
        // Component type 2 is the lever type, the same one LeverFragmentTest queries for saved
        // lever profiles, so this row is listed in the lever list's "My profiles" section.
        stored.setComponentType(2);
        stored.setValue("01191A1B1C1D1E1F2021");
        // insert returns the new row's key, which is used later to reload the row after the rename
        // and after the delete.
        long mine = dao.insert(stored);
        RecyclerView list = openList(Launcher.connectDdm(wheel), 3, DdmGameActivity.class);
        // Both section headers are tapped open. The server's answer is posted from another thread,
        // so await polls until the two recommended configs and the stored row make five rows.
        tap(list, "Recommended");
        tap(list, "My profiles");
        await(() -> rows(list).size() == 5);
        assertEquals(List.of("Recommended", "Classic Roadster", "Rally Sprint", "My profiles", "Sequential"), rows(list));

        // Apply first shows the config's description in tv_content. After a second of idling the
        // title reports the send, and the keymap now maps 27 to 28 and 28 to 27.
        menu(list, "Classic Roadster", "Apply");
        assertEquals("Two shifter positions swapped.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        Launcher.idle(1000);
        assertEquals("Sent to the wheel", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(List.of(28, 27), List.of(wheel.profile().getKeymap().get(27), wheel.profile().getKeymap().get(28)));
        ShadowDialog.getLatestDialog().dismiss();

        // Rename changes the stored row in place: the list row at index 4 and the database row
        // under the same key both take the new name.
        menu(list, "Sequential", "Rename");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_text)).setText("H-pattern");
        Launcher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));
        assertEquals("H-pattern", rows(list).get(4));
        assertEquals("H-pattern", dao.load(mine).getName());

        // Delete removes the database row. The "My profiles" header is then tapped twice, so the
        // section is shown again and can be checked without the deleted row.
        menu(list, "H-pattern", "Delete");
        assertNull(dao.load(mine));
        tap(list, "My profiles");
        tap(list, "My profiles");
        assertEquals(List.of("Recommended", "Classic Roadster", "Rally Sprint", "My profiles"), rows(list));
    }

    /**
     * The ja qualifier switches the app's locale. The server's Japanese names and description are
     * shown, and the guide intent's data asks for the Japanese page with lang=ja. Only
     * "Recommended" is opened, so four rows are expected.
     */
    @Test
    @Config(qualifiers = "ja")
    public void inJapaneseTheServersJapaneseNamesAndGuideShow() {
        RecyclerView list = openList(Launcher.connectDdm(wheel), 3, DdmGameActivity.class);
        tap(list, "Recommended");
        await(() -> rows(list).size() == 4);
        assertEquals(List.of("Recommended", "クラシックロードスター", "ラリースプリント", "My profiles"), rows(list));
        menu(list, "ラリースプリント", "Apply");
        assertEquals("ハンドブレーキと切替スイッチを入れ替え。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        Launcher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_video));
        assertEquals("https://tutorial.example/rally-lever?lang=ja",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    /**
     * The request count is taken after connecting, so only requests made from the game screen are
     * counted. Opening the lever list and then the motor tab must fetch each recommended list,
     * driveType 30 to 33, exactly once.
     */
    @Test
    public void gameScreenAsksTheServerOncePerPart() {
        DdmMainActivity main = Launcher.connectDdm(wheel);
        // The request log index from which askedDriveTypes starts reading.
        int before = server.requests().size();
        RecyclerView list = openList(main, 3, DdmGameActivity.class);
        Launcher.tap(((Activity) list.getContext()).findViewById(R.id.tab_motor));
        assertEquals(List.of("30", "31", "32", "33"), askedDriveTypes(server, before));
    }
}
