/*
 * Opens V12ProfileActivity from a row of the game list, edits the profile through its LED palette
 * or presets, and checks what reaches the StandInWheel, the GreenDao table of V12GameProfile rows
 * and the shared StandInServer. open() connects the wheel, expands a group of the list and taps a
 * profile by name, keeping the list in a field so giveResult can send the closed screen's result
 * back to it. follow() carries the start intent through a Parcel. pickColor() is the edit most
 * tests make, after which back asks whether to save.
 */
package com.lanvaro.v12.ui.activity;

import static com.lanvaro.v12.ui.fragment.ListFragmentTest.await;
import static com.lanvaro.v12.ui.fragment.ListFragmentTest.openList;
import static com.lanvaro.v12.ui.fragment.ListFragmentTest.profile;
import static com.lanvaro.v12.ui.fragment.ListFragmentTest.row;
import static com.lanvaro.v12.ui.fragment.ListFragmentTest.rows;
import static com.lanvaro.v12.ui.fragment.ListFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcel;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvaro.lib.db.GreenDaoHelper;
import com.lanvaro.lib.db.V12GameProfile;
import com.lanvaro.lib.greendao.V12GameProfileDao;
import com.lanvaro.v12.R;
import com.lanvaro.v12.app.Launcher;
import com.lanvaro.v12.ui.bean.ProfileHelper;
import com.lanvaro.v12.ui.widget.LedPaletteView;
import com.lanvaro.v12.ui.widget.Touch;

import java.io.IOException;
import java.util.List;
import java.util.stream.Stream;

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
public class V12ProfileActivityTest {

    private StandInServer server;
    private StandInWheel wheel;
    private V12GameProfileDao dao;
    /**
     * Set by each open() call and read by giveResult and rows after the profile screen closes.
     */
    private RecyclerView list;

    @Before
    public void setUp() throws IOException {
        server = StandInServer.shared();
        wheel = StandInWheel.advertise("LS D502");
        // The DAO comes from the app's GreenDaoHelper session, so rows inserted here are the ones
        // the list shows.
        dao = GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao();
    }

    @After
    public void tearDown() {
        Launcher.disconnect();
    }

    @Test
    public void storedProfileIsEditedAppliedAndSaved() {
        // The id returned by insert is kept so the same row can be loaded after saving.
        long mine = dao.insert(profile("Club race", 0));
        V12ProfileActivity screen = open("My profiles", "Club race");
        assertEquals("Club race", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // A stored profile offers Save, where a recommended one offers Save as.
        assertEquals("Save", ((TextView) screen.findViewById(R.id.tv_save_as)).getText().toString());

        int color = pickColor(screen);
        assertNotEquals(Color.RED, color);
        Launcher.tap(screen.findViewById(R.id.tv_apply));
        Launcher.idle(500);
        assertEquals("Applied", ShadowToast.getTextOfLatestToast());
        // Apply writes the edit to the wheel, so LED 9 now holds the picked colour.
        assertEquals(color, led(wheel.profile().getPanelLed()[9]));

        Launcher.tap(screen.findViewById(R.id.tv_save_as));
        assertTrue(screen.isFinishing());
        // Saving a stored profile rewrites its row with the panel hex string of what the wheel now
        // holds.
        assertEquals(ProfileHelper.toPanelHexString(wheel.profile()), dao.load(mine).getValue());
    }

    @Test
    public void backAfterAnEditAsksAndSavesARecommendedProfileAsANewOne() {
        V12ProfileActivity screen = open("Recommended", "Circuit Endurance");
        assertEquals("Save as", ((TextView) screen.findViewById(R.id.tv_save_as)).getText().toString());
        pickColor(screen);
        // Back goes through the dispatcher, as a system back key would, and with an unsaved edit
        // it opens the save dialog.
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(List.of("Save the changes?", "Don't save", "Save"), Stream.of(R.id.edit_text, R.id.tv_cancel, R.id.tv_save)
                .map(id -> ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString()).toList());
        Launcher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));

        // The recommended profile is kept as a new row in the DAO under its own name.
        assertEquals("Circuit Endurance", dao.loadAll().get(0).getName());
        giveResult(screen, list);
        // Recommended stays expanded with its two entries, while My profiles is still collapsed,
        // so the new row shows only after the tap below.
        assertEquals(List.of("Recommended", "Rally Sprint", "Circuit Endurance", "My profiles"), rows(list));
        tap(list, "My profiles");
        assertEquals(List.of("Recommended", "Rally Sprint", "Circuit Endurance", "My profiles", "Circuit Endurance"), rows(list));
    }

    @Test
    public void backWithoutSavingLeavesTheStoredProfile() {
        long mine = dao.insert(profile("Club race", 0));
        V12ProfileActivity screen = open("My profiles", "Club race");
        pickColor(screen);
        screen.getOnBackPressedDispatcher().onBackPressed();
        Launcher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(screen.isFinishing());
        // Choosing Don't save leaves the stored value as it was inserted.
        assertEquals(profile("Club race", 0).getValue(), dao.load(mine).getValue());
    }

    @Test
    public void backAfterAPresetOnAStoredPedalProfileAsks() {
        V12GameProfile pedal = profile("Wet track", 1);
        // The row's value comes from the wheel's own pedal profile, so only the preset tap makes
        // it differ.
        pedal.setValue(ProfileHelper.toPedalHexString(wheel.profile()));
        dao.insert(pedal);
        V12ProfileActivity screen = open(2, "My profiles", "Wet track");
        // A preset tap alone counts as an edit.
        Launcher.tap(screen.findViewById(R.id.tv_compete));
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("Save the changes?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_text)).getText().toString());
        // The screen stays open while the save question is shown.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void uploadLogsInAndTheProfileLandsInTheServersStore() {
        dao.insert(profile("Club race", 0));
        V12ProfileActivity screen = open("My profiles", "Club race");
        Launcher.tap(screen.findViewById(R.id.tv_upload));
        TextView upload = ShadowDialog.getLatestDialog().findViewById(R.id.tv_save);
        assertEquals("Upload", upload.getText().toString());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_text)).setText("Club race online");
        // Requests are counted from here, so earlier traffic on the shared server is left out.
        int before = server.requests().size();
        Launcher.tap(upload);

        // The toast is awaited because the login and upload complete after the tap returns.
        await(() -> "上传成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("上传成功！", ShadowToast.getTextOfLatestToast());
        List<StandInServer.Request> sent = server.requests().subList(before, server.requests().size());
        assertEquals(List.of("/console/v1/users/loginWeb", "/mobile/v1/keyboard/saveKeyboard"),
                sent.stream().map(StandInServer.Request::path).toList());
        assertEquals("{\"account\":\"00000000000\",\"pwd\":\"00000000000\"}", sent.get(0).body());
        // The save carries the token the server handed out at login in its Authorization header.
        assertEquals(List.of(server.token()), sent.get(1).headers().get("Authorization"));
        JsonObject stored = server.uploads().get(server.uploads().size() - 1);
        // The sent value equals that of profile("", 0), so the profile's name plays no part in it;
        // driveType is sent as "30".
        assertEquals(List.of("Club race online", profile("", 0).getValue(), "30", "00000000000"),
                List.of(stored.get("keyboardName").getAsString(), stored.get("keboardValue").getAsString(),
                        stored.get("driveType").getAsString(), stored.get("userName").getAsString()));

        // the token is kept: a second upload goes without a login
        Launcher.tap(screen.findViewById(R.id.tv_upload));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_text)).setText("Club race 2");
        Launcher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));
        await(() -> server.uploads().get(server.uploads().size() - 1).get("keyboardName").getAsString().equals("Club race 2"));
        // Two requests from the first upload and one from the second make before + 3.
        assertEquals(before + 3, server.requests().size());
    }

    /** Taps a row of a page's game list (the panel's unless given); its profile screen opens. */
    private V12ProfileActivity open(String group, String name) {
        return open(1, group, name);
    }

    private V12ProfileActivity open(int page, String group, String name) {
        // The wheel connects anew on each call, and then the given page's list opens from
        // V12GameActivity.
        list = openList(Launcher.connect(wheel, 0), page, V12GameActivity.class);
        tap(list, group);
        // Profiles load after the group opens, so the name is awaited before its index is taken.
        await(() -> rows(list).contains(name));
        Launcher.tap(row(list, rows(list).indexOf(name)));
        // The list's context is the game screen that started the profile screen.
        return follow((Activity) list.getContext(), V12ProfileActivity.class);
    }

    /**
     * Starts the screen the list asked for, its intent (and the profile in it) crossing a parcel
     * as between the app and the system.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent sent = shadowOf(from).getNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Rewinding after the write is needed; without it, createFromParcel would start reading at
        // the end of the data.
        parcel.setDataPosition(0);
        return Launcher.start(screen, Intent.CREATOR.createFromParcel(parcel));
    }

    /** The finished screen's result goes back to the list. */
    static void giveResult(Activity screen, RecyclerView list) {
        // The list's activity receives the original intent, result code and data, as if the
        // profile screen had returned them.
        shadowOf((Activity) list.getContext()).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
        // Idling lets the list reload before its rows are read.
        Launcher.idle(100);
    }

    /** A touch on the palette: the first dot (LED 9 on this wheel) takes the colour under the finger. */
    private static int pickColor(FragmentActivity screen) {
        LedPaletteView palette = screen.findViewById(R.id.v_palette);
        // The touch lands in the middle of the palette's width, 2 px above its bottom edge.
        Touch.at(palette, palette.getWidth() / 2f, palette.getHeight() - 2);
        return palette.getColors()[0];
    }

    private static int led(int[] rgb) {
        // Color.rgb packs the LED's three channels with full alpha into the same int form as a
        // palette colour.
        return Color.rgb(rgb[0], rgb[1], rgb[2]);
    }
}
