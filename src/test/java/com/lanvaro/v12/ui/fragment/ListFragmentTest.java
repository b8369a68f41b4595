/*
 * Tests the V12 game screen's profile lists against the shared server, a wheel advertised as "LS
 * D502" and the game-profile table, and supplies static helpers that DdmListFragmentTest reuses.
 * openList taps a main-screen page's config button and returns the game screen's matching list.
 * rows, row, tap and menu then read and drive that RecyclerView, laying it out tall so the rows
 * have view holders. await runs the main looper while server answers arrive from other threads,
 * and askedDriveTypes reads the server's request log. The tests cover applying server configs on
 * three parts, localised names and guides, rename, delete and one request per part.
 */
package com.lanvaro.v12.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvaro.lib.db.GreenDaoHelper;
import com.lanvaro.lib.db.V12GameProfile;
import com.lanvaro.lib.greendao.V12GameProfileDao;
import com.lanvaro.v12.R;
import com.lanvaro.v12.app.Launcher;
import com.lanvaro.v12.device.DeviceProfile;
import com.lanvaro.v12.ui.activity.V12GameActivity;
import com.lanvaro.v12.ui.activity.V12MainActivity;
import com.lanvaro.v12.ui.bean.ProfileHelper;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.StandInWheel;

@RunWith(RobolectricTestRunner.class)
public class ListFragmentTest {

    /**
     * Its request log is read by gameScreenAsksTheServerOncePerPart.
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
        wheel = StandInWheel.advertise("LS D502");
        dao = GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao();
    }

    @After
    public void tearDown() {
        // Runs after every test, so the next test connects anew.
        Launcher.disconnect();
    }

    @Test
    public void panelListAppliesTheServersProfileAndRenamesAndDeletesAStoredOne() {
        // Only the component type 0 row belongs to the panel list. "Clutch feel", type 1, stays
        // out, so five rows are expected.
        long mine = dao.insert(profile("Club race", 0));
        dao.insert(profile("Clutch feel", 1));
        RecyclerView list = openList(Launcher.connect(wheel, 0), 1, V12GameActivity.class);
        tap(list, "Recommended");
        tap(list, "My profiles");
        await(() -> rows(list).size() == 5);
        assertEquals(List.of("Recommended", "Rally Sprint", "Circuit Endurance", "My profiles", "Club race"), rows(list));

        // Apply first shows the config's description. After a second of idling the title reports
        // the send, keymap entry 36 is 37, and panel LED 0 is 0, 200, 0.
        menu(list, "Rally Sprint", "Apply");
        TextView tutorial = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals("Top paddles swapped; LEDs run green to red.", tutorial.getText().toString());
        Launcher.idle(1000);
        assertEquals("Sent to the wheel", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(37, wheel.profile().getKeymap().get(36));
        assertEquals(List.of(0, 200, 0), List.of(wheel.profile().getPanelLed()[0][0], wheel.profile().getPanelLed()[0][1],
                wheel.profile().getPanelLed()[0][2]));
        // The guide button must start an ACTION_VIEW intent for the config's guide in the default
        // locale, lang=en.
        Launcher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_video));
        Intent guide = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(List.of(Intent.ACTION_VIEW, "https://tutorial.example/rally-sprint?lang=en"),
                List.of(guide.getAction(), guide.getDataString()));
        ShadowDialog.getLatestDialog().dismiss();

        // The rename dialog opens filled with the current name. An empty name is refused with a
        // toast, and the same field is then refilled and saved again.
        menu(list, "Club race", "Rename");
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.edit_text);
        assertEquals("Club race", name.getText().toString());
        name.setText("");
        Launcher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("Club sprint");
        Launcher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));
        assertEquals("Club sprint", rows(list).get(4));
        assertEquals("Club sprint", dao.load(mine).getName());

        // Delete takes the row out of the list at once and out of the database. The double header
        // tap below checks that the section, shown again, still lacks it.
        menu(list, "Club sprint", "Delete");
        assertEquals(List.of("Recommended", "Rally Sprint", "Circuit Endurance", "My profiles"), rows(list));
        assertNull(dao.load(mine));
        tap(list, "My profiles");
        tap(list, "My profiles");
        assertEquals(List.of("Recommended", "Rally Sprint", "Circuit Endurance", "My profiles"), rows(list));
    }

    /**
     * The zh qualifier switches the app's locale, so the server's Chinese names and description
     * are shown and the guide intent asks for lang=zh.
     */
    @Test
    @Config(qualifiers = "zh")
    public void inChineseTheServersChineseNamesAndGuideShow() {
        RecyclerView list = openList(Launcher.connect(wheel, 0), 1, V12GameActivity.class);
        tap(list, "Recommended");
        await(() -> rows(list).size() == 4);
        assertEquals(List.of("Recommended", "拉力冲刺", "赛道耐力赛", "My profiles"), rows(list));
        menu(list, "拉力冲刺", "Apply");
        assertEquals("上方拨片互换，灯条由绿到红。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        Launcher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_video));
        assertEquals("https://tutorial.example/rally-sprint?lang=zh",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    /**
     * Applies a recommended config on the pedal list (driveType 31) and on the motor list
     * (driveType 33). Each result is compared with the value the server's data holds for that
     * config.
     */
    @Test
    public void applyWritesThePagesOfEachPart() throws IOException {
        RecyclerView pedal = openList(Launcher.connect(wheel, 0), 2, V12GameActivity.class);
        tap(pedal, "Recommended");
        // Waits for the named row rather than a row count.
        await(() -> rows(pedal).contains("Kart Cup"));
        menu(pedal, "Kart Cup", "Apply");
        Launcher.idle(1000);
        // the pedal keys and the four points of each curve the pages carry
        DeviceProfile kart = new DeviceProfile();
        ProfileHelper.fromPedalHexString(value("Kart Cup", 31), kart);
        // After applying "Kart Cup", keymap entries 20, 21 and 22 must read 21, 20 and 22.
        assertEquals(List.of(21, 20, 22), List.of(wheel.profile().getKeymap().get(20), wheel.profile().getKeymap().get(21),
                wheel.profile().getKeymap().get(22)));
        assertEquals(points(kart), points(wheel.profile()));
        // no guide for this one
        Launcher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_video));
        assertEquals("No guide for this game yet", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();

        // The list's context is the game activity, so its motor tab can be tapped directly.
        FragmentActivity game = (FragmentActivity) pedal.getContext();
        Launcher.tap(game.findViewById(R.id.tab_motor));
        // The motor list lives in the fragment tagged "f0", page 0 in openList's numbering.
        RecyclerView params = game.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.rv_profile);
        tap(params, "Recommended");
        menu(params, "Formula Grand Prix", "Apply");
        Launcher.idle(1000);
        // The wheel profile's whole params encoding must equal the config's stored value string.
        assertEquals(value("Formula Grand Prix", 33), ProfileHelper.toParamsHexString(wheel.profile()));
    }

    /**
     * Joins the first four points of the accelerator, brake and clutch curves into one string, so
     * two profiles are compared in a single assertEquals. Points after index 3 are not compared.
     */
    private static String points(DeviceProfile profile) {
        return Arrays.deepToString(Arrays.copyOf(profile.getAccChart(), 4)) + Arrays.deepToString(Arrays.copyOf(profile.getBrakeChart(), 4))
                + Arrays.deepToString(Arrays.copyOf(profile.getClutchChart(), 4));
    }

    /** A configuration's value as the server's data holds it. */
    private static String value(String name, int driveType) throws IOException {
        // Parses StandInServer.DATA on every call and returns the keboardValue of the first entry
        // in "configs" whose englishKeyboardName and driveType both match. If no entry matches,
        // the test fails with the name as the message.
        for (JsonElement config : JsonParser.parseString(Files.readString(StandInServer.DATA)).getAsJsonObject().getAsJsonArray("configs")) {
            JsonObject c = config.getAsJsonObject();
            if (c.get("englishKeyboardName").getAsString().equals(name) && c.get("driveType").getAsInt() == driveType) {
                return c.get("keboardValue").getAsString();
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void gameScreenAsksTheServerOncePerPart() {
        // The request count is taken after connecting, so only requests from the game screen are
        // counted. Opening the lever list and then the motor tab must fetch each driveType from 30
        // to 33 exactly once.
        V12MainActivity main = Launcher.connect(wheel, 0);
        int before = server.requests().size();
        RecyclerView list = openList(main, 3, V12GameActivity.class);
        Launcher.tap(((Activity) list.getContext()).findViewById(R.id.tab_motor));
        assertEquals(List.of("30", "31", "32", "33"), askedDriveTypes(server, before));
    }

    /** The driveType of each recommended list asked for since the given request (and any asked after the first four). */
    static List<String> askedDriveTypes(StandInServer server, int since) {
        // The first await waits up to a second for the four expected requests. The second normally
        // runs its full second, giving any extra request time to arrive, which would make the
        // returned list longer than four.
        await(() -> server.requests().size() >= since + 4);
        await(() -> server.requests().size() > since + 4);
        List<String> asked = new ArrayList<>();
        for (StandInServer.Request request : server.requests().subList(since, server.requests().size())) {
            if (request.path().startsWith("/mobile/v1/keyboard/getKeyboard")) {
                // Keeps only the digits after "driveType=": a path containing driveType=31 yields
                // "31". A path without it would be kept whole.
                asked.add(request.path().replaceAll(".*driveType=(\\d+).*", "$1"));
            }
        }
        // Sorted as strings so the arrival order doesn't matter. Two-digit values such as 30 to 33
        // sort the same as numbers.
        asked.sort(null);
        return asked;
    }

    /**
     * The clients answer on their own threads and post the result to the main looper: lets it run
     * until the condition holds, for up to a second of real time.
     */
    public static void await(BooleanSupplier done) {
        // Returns without failing when the second runs out, so the caller's next assertion reports
        // the failure. Each pass idles the looper 10 ms and sleeps 10 ms of real time so the other
        // threads can post their results.
        long end = System.currentTimeMillis() + 1000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Launcher.idle(10);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Builds an unsaved profile whose value string is the same for every component type; only the
     * name and the component type vary.
     */
    public static V12GameProfile profile(String name, int component) {
        V12GameProfile profile = new V12GameProfile();
        profile.setName(name);
        profile.setComponentType(component);
        profile.setValue("01000102030405060708090A0B0C0D0E0F10112425262728292A2B2C2D"
                + "FF0000FF0000FF0000FF0000FF0000FF0000FF0000FF0000FF0000FF0000");
        return profile;
    }

    /** The main screen's page (1 panel, 2 pedal, 3 lever, 0 params) opens its game list with its config button. */
    public static RecyclerView openList(FragmentActivity main, int page, Class<? extends FragmentActivity> screen) {
        // The tag "f" + page is used on both screens, so the main screen and the game screen must
        // number their pages alike.
        Launcher.tap(main.getSupportFragmentManager().findFragmentByTag("f" + page).requireView().findViewById(R.id.tv_config));
        FragmentActivity game = Launcher.follow(main, screen);
        return game.getSupportFragmentManager().findFragmentByTag("f" + page).requireView().findViewById(R.id.rv_profile);
    }

    /** The names the list shows, top to bottom. */
    public static List<String> rows(RecyclerView list) {
        // Reads each row's tv_name. The menu's entries use tv_text through the same helper.
        return rows(list, R.id.tv_name);
    }

    /** The row at an adapter position, the list laid out tall enough to hold every row. */
    public static View row(RecyclerView list, int position) {
        // Measuring and laying out at 1080 by 4000 pixels before each lookup binds view holders
        // for every row that fits in 4000 pixels. A position past that, or -1, has no holder, and
        // the itemView read throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void tap(RecyclerView list, String name) {
        // indexOf returns -1 for a name that isn't shown, and row then finds no holder.
        Launcher.tap(row(list, rows(list).indexOf(name)));
    }

    /** The row's "more" button, then the menu entry with the given text. */
    static void menu(RecyclerView list, String name, String entry) {
        // The row's more button must open a showing PopupWindow whose content is a RecyclerView of
        // entries, read through their tv_text views.
        Launcher.tap(row(list, rows(list).indexOf(name)).findViewById(R.id.img_more));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView menu = (RecyclerView) popup.getContentView();
        List<String> entries = rows(menu, R.id.tv_text);
        Launcher.tap(row(menu, entries.indexOf(entry)));
    }

    private static List<String> rows(RecyclerView list, int text) {
        // Idles 100 ms first so that posted adapter updates land before the count and texts are
        // read.
        Launcher.idle(100);
        List<String> names = new ArrayList<>();
        // Reads every adapter position in order, laying the list out again for each.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(text)).getText().toString());
        }
        return names;
    }
}
