/*
 * Drives the DDM main screen's motor page for a wheel advertised as "DD WHEEL", using
 * ParamsFragmentTest's static helpers to find rows, type values, tap quick-param chips, fill name
 * dialogs, confirm, scan and read stored quick params. The tests check that live edits and the
 * reverse toggle reach the wheel's profile, that a label shows its hint, and that mode 8 shrinks
 * the row list. They also cover the quick-param cycle of add, share as a QR code, delete, apply
 * and import, and saving the live values as a profile.
 */
package com.lanvaro.v12.ui.fragment;

import static com.lanvaro.v12.ui.fragment.ParamsFragmentTest.FACTORY_QUICK;
import static com.lanvaro.v12.ui.fragment.ParamsFragmentTest.chip;
import static com.lanvaro.v12.ui.fragment.ParamsFragmentTest.confirm;
import static com.lanvaro.v12.ui.fragment.ParamsFragmentTest.dialogText;
import static com.lanvaro.v12.ui.fragment.ParamsFragmentTest.name;
import static com.lanvaro.v12.ui.fragment.ParamsFragmentTest.page;
import static com.lanvaro.v12.ui.fragment.ParamsFragmentTest.qrText;
import static com.lanvaro.v12.ui.fragment.ParamsFragmentTest.quick;
import static com.lanvaro.v12.ui.fragment.ParamsFragmentTest.row;
import static com.lanvaro.v12.ui.fragment.ParamsFragmentTest.scan;
import static com.lanvaro.v12.ui.fragment.ParamsFragmentTest.stored;
import static com.lanvaro.v12.ui.fragment.ParamsFragmentTest.type;
import static com.lanvaro.v12.ui.fragment.ParamsFragmentTest.value;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.lib.db.GreenDaoHelper;
import com.lanvaro.lib.db.V12GameProfile;
import com.lanvaro.lib.db.V12QuickParams;
import com.lanvaro.v12.R;
import com.lanvaro.v12.app.Launcher;
import com.lanvaro.v12.device.Array_V12;
import com.lanvaro.v12.device.DeviceProfile;
import com.lanvaro.v12.ui.activity.DdmMainActivity;
import com.lanvaro.v12.ui.bean.ProfileHelper;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInWheel;

/** The DDM main screen's motor page, on the DDM path (Array_V12.model 0). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DdmParamsFragmentTest {

    @After
    public void tearDown() {
        // Runs after every test, so the next one connects anew.
        Launcher.disconnect();
    }

    @Test
    public void liveEditOfEachRowReachesTheWheel() {
        StandInWheel wheel = StandInWheel.advertise("DD WHEEL");
        DdmMainActivity main = Launcher.connectDdm(wheel);

        // Rows 0 and 1 feed the angle and force feedback, and rows 2 to 10 feed game params 0 to 8
        // in order. Distinct values show each row lands in its own slot: for example, row 7's
        // "100" must become game param 5.
        String[] typed = {"540", "60", "10", "20", "30", "40", "50", "100", "70", "80", "90"};
        for (int i = 0; i < typed.length; i++) type(row(main, i), typed[i]);

        DeviceProfile stored = wheel.profile();
        assertEquals(540, stored.getAngle());
        assertEquals(60, stored.getForceFeedback());
        assertArrayEquals(new int[] {10, 20, 30, 40, 50, 100, 70, 80, 90}, stored.getGameParams());
    }

    @Test
    public void reverseToggleReachesTheWheel() {
        StandInWheel wheel = StandInWheel.advertise("DD WHEEL");
        DdmMainActivity main = Launcher.connectDdm(wheel);

        // Row 1 is the force-feedback row. Its reverse toggle must set the wheel's ffb reverse
        // flag to 1 and toast the turn-on message.
        Launcher.tap(row(main, 1).findViewById(R.id.tv_reverse));

        assertEquals(1, wheel.profile().getFfbReverse());
        assertEquals(main.getString(R.string.v12_force_feedback_reverse_turn_on_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void labelTapShowsItsHint() {
        DdmMainActivity main = Launcher.connectDdm(StandInWheel.advertise("DD WHEEL"));

        // Row 10 is the last of the eleven rows. Tapping its name opens a dialog whose tv_msg
        // holds the road sensitivity hint.
        Launcher.tap(row(main, 10).findViewById(R.id.tv_name));

        assertEquals(main.getString(R.string.v12_params_road_sensitivity_hint), dialogText(R.id.tv_msg));
    }

    @Test
    public void modeEightLeavesOutTheGameForces() {
        StandInWheel wheel = StandInWheel.advertise("DD WHEEL");
        // Set before connecting, so the page builds its rows for mode 8 from the start.
        wheel.state.mode = 8;
        DdmMainActivity main = Launcher.connectDdm(wheel);

        RecyclerView rows = page(main).findViewById(R.id.rv_params);
        // In mode 8 the third row is game param 4, so params 0 to 3 are left out: 11 rows minus 4
        // leaves 7.
        assertEquals(7, rows.getChildCount());
        // the third row is now the maximum torque, game param 4
        type(row(main, 2), "70");
        assertEquals(70, wheel.profile().getGameParams()[4]);
    }

    /**
     * The starting count plus every insert and minus every remove must reach 7 after the mode
     * changes. An adapter that only called notifyDataSetChanged would leave the count at 11 and
     * fail this test.
     */
    @Test
    public void aModeReadWhileShownReportsTheNewRows() {
        StandInWheel wheel = StandInWheel.advertise("DD WHEEL");
        DdmMainActivity main = Launcher.connectDdm(wheel);
        RecyclerView.Adapter<?> rows = ((RecyclerView) page(main).findViewById(R.id.rv_params)).getAdapter();
        // the row count as the list's observers are told it
        int[] told = {rows.getItemCount()};
        rows.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                told[0] -= itemCount;
            }
        });

        // as the main screen on a mode change: the state is read again
        wheel.state.mode = 8;
        Array_V12.get().readState();
        // Three seconds of idling before the count is checked lets the state read and the adapter
        // update go through.
        Launcher.idle(3000);
        assertEquals(7, told[0]);
    }

    /**
     * With nothing stored, chip 0 is the adding chip, and naming it stores the current values,
     * FACTORY_QUICK. Once "Rain" exists, the adding chip moves to index 1, which is why the delete
     * test adds "Dry" through chip 1.
     */
    @Test
    public void addedQuickParamsAreListedOnTheNextStart() {
        StandInWheel wheel = StandInWheel.advertise("DD WHEEL");
        DdmMainActivity main = Launcher.connectDdm(wheel);
        Launcher.tap(chip(main, 0));
        name("Rain");
        // Disconnecting and connecting again rebuilds the page, so the chips must come from the
        // database.
        Launcher.disconnect();

        // stored under the DDM path's model, 0; no Lite presets are seeded there
        main = Launcher.connectDdm(wheel);
        // Two items: the stored "Rain" chip followed by the adding chip.
        assertEquals(2, quick(main).getAdapter().getItemCount());
        assertEquals("Rain", ((TextView) chip(main, 0)).getText().toString());
        List<V12QuickParams> stored = stored();
        assertEquals(1, stored.size());
        assertEquals(0, stored.get(0).getModel());
        assertEquals(FACTORY_QUICK, stored.get(0).getValue());
    }

    /**
     * After adding, tapping chip 0 again selects "Rain". Share then shows a dialog whose QR code,
     * read back by qrText, must hold exactly the stored value.
     */
    @Test
    public void shareShowsTheSelectedQuickParamAsAQrCode() throws Exception {
        DdmMainActivity main = Launcher.connectDdm(StandInWheel.advertise("DD WHEEL"));
        Launcher.tap(chip(main, 0));
        name("Rain");

        Launcher.tap(chip(main, 0));
        Launcher.tap(page(main).findViewById(R.id.tv_quick_share));

        assertEquals(FACTORY_QUICK, qrText(ShadowDialog.getLatestDialog()));
    }

    /**
     * Adds "Rain" and "Dry", selects chip 0 and deletes it after confirming. "Dry" must then be
     * chip 0 on screen and the only stored row.
     */
    @Test
    public void deleteRemovesTheSelectedQuickParam() {
        DdmMainActivity main = Launcher.connectDdm(StandInWheel.advertise("DD WHEEL"));
        Launcher.tap(chip(main, 0));
        name("Rain");
        Launcher.tap(chip(main, 1));
        name("Dry");

        Launcher.tap(chip(main, 0));
        Launcher.tap(page(main).findViewById(R.id.tv_quick_delete));
        confirm();

        assertEquals("Dry", ((TextView) chip(main, 0)).getText().toString());
        assertEquals("Dry", stored().get(0).getName());
        assertEquals(1, stored().size());
        // the selection went with the deleted chip, not on to the one now in its place
        Dialog confirm = ShadowDialog.getLatestDialog();
        // With no chip selected, Apply must open nothing, so the latest dialog is still the delete
        // confirmation.
        Launcher.tap(page(main).findViewById(R.id.tv_quick_apply));
        assertEquals(confirm, ShadowDialog.getLatestDialog());
    }

    /**
     * Game param 5 starts at 140 and is captured in "Fast", then changed to 50 through row 7,
     * which feeds param 5. Applying "Fast" must bring 140 back on the wheel, report completion in
     * tv_status and show 140 rpm in row 7 again.
     */
    @Test
    public void applyWritesTheQuickParamToTheWheel() {
        StandInWheel wheel = StandInWheel.advertise("DD WHEEL");
        wheel.profile().getGameParams()[5] = 140;
        DdmMainActivity main = Launcher.connectDdm(wheel);
        Launcher.tap(chip(main, 0));
        name("Fast");
        type(row(main, 7), "50");

        Launcher.tap(chip(main, 0));
        Launcher.tap(page(main).findViewById(R.id.tv_quick_apply));
        confirm();
        // Half a second of idling lets the apply finish before the wheel and the dialog are
        // checked.
        Launcher.idle(500);

        assertEquals(140, wheel.profile().getGameParams()[5]);
        assertEquals(main.getString(R.string.v12_quick_params_apply_complete), dialogText(R.id.tv_status));
        assertEquals(main.getString(R.string.v12_params_rpm, 140), value(row(main, 7)));
    }

    @Test
    public void scanImportsAQuickParam() throws Exception {
        DdmMainActivity main = Launcher.connectDdm(StandInWheel.advertise("DD WHEEL"));

        scan(main, "01021C64000000006432000000");
        name("Drift");

        assertEquals("Drift", ((TextView) chip(main, 0)).getText().toString());
        assertEquals("01021C64000000006432000000", stored().get(0).getValue());
    }

    /**
     * Saving from the motor page must store exactly one profile, with component type 3. Its value
     * must decode with fromParamsHexString to the typed angle of 540 and to the wheel's current
     * game params.
     */
    @Test
    public void saveStoresTheLiveParamsAsAProfile() {
        StandInWheel wheel = StandInWheel.advertise("DD WHEEL");
        DdmMainActivity main = Launcher.connectDdm(wheel);
        type(row(main, 0), "540");

        Launcher.tap(page(main).findViewById(R.id.tv_save));
        name("Touring");

        List<V12GameProfile> profiles = GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().loadAll();
        assertEquals(1, profiles.size());
        assertEquals(3, profiles.get(0).getComponentType());
        assertEquals("Touring", profiles.get(0).getName());
        DeviceProfile saved = new DeviceProfile();
        ProfileHelper.fromParamsHexString(profiles.get(0).getValue(), saved);
        assertEquals(540, saved.getAngle());
        assertArrayEquals(wheel.profile().getGameParams(), saved.getGameParams());
    }
}
