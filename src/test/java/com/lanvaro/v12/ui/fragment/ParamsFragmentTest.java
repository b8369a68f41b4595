/*
 * Exercises the motor page of the main screen, fragment "f0", against a StandInWheel through
 * Robolectric. Typed row values and the reverse toggle must reach the wheel's profile, and
 * quick-param presets are seeded, added, scanned, shared, applied and deleted. Live settings are
 * also saved as a motor profile. Tests connect with Launcher.connect and then act through the
 * static helpers, which find rows and chips by adapter position, answer the latest dialog and read
 * the database through GreenDaoHelper. Native graphics let QR codes be drawn and then decoded from
 * real pixels.
 */
package com.lanvaro.v12.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.huawei.hms.hmsscankit.ScanKitActivity;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.lanvaro.lib.db.GreenDaoHelper;
import com.lanvaro.lib.db.V12GameProfile;
import com.lanvaro.lib.db.V12QuickParams;
import com.lanvaro.v12.R;
import com.lanvaro.v12.app.Launcher;
import com.lanvaro.v12.device.DeviceProfile;
import com.lanvaro.v12.ui.activity.V12MainActivity;
import com.lanvaro.v12.ui.bean.ProfileHelper;
import com.lanvaro.v12.util.SpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInWheel;

/** The V12 main screen's motor page: force-feedback rows, quick params, save as profile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParamsFragmentTest {

    // the value the add row stores for the stand-in's factory profile: 1, angle 900 (big-endian), ffb 80, 9 params
    static final String FACTORY_QUICK = "0103845028375050643C32461E";

    @After
    public void tearDown() {
        // Runs after every test, failing ones too. presetsAreSeededOnce also disconnects mid-test
        // and connects again.
        Launcher.disconnect();
    }

    @Test
    public void liveEditOfEachRowReachesTheWheel() {
        StandInWheel wheel = StandInWheel.advertise("LS D502");
        V12MainActivity main = Launcher.connect(wheel, 0);

        // Eleven values for rows 0 to 10: angle, force feedback, then the nine game params in
        // order. Row 6 takes tenths, so 5.5 is stored as 55.
        String[] typed = {"540", "60", "10", "20", "30", "40", "5.5", "100", "70", "80", "90"};
        for (int i = 0; i < typed.length; i++) type(row(main, i), typed[i]);

        DeviceProfile stored = wheel.profile();
        assertEquals(540, stored.getAngle());
        assertEquals(60, stored.getForceFeedback());
        assertArrayEquals(new int[] {10, 20, 30, 40, 55, 100, 70, 80, 90}, stored.getGameParams());
    }

    @Test
    public void reverseToggleReachesTheWheel() {
        StandInWheel wheel = StandInWheel.advertise("LS D502");
        V12MainActivity main = Launcher.connect(wheel, 0);

        // Row 1 is force feedback. Its reverse label sets ffbReverse to 1 and toasts the turn-on
        // message.
        Launcher.tap(row(main, 1).findViewById(R.id.tv_reverse));

        assertEquals(1, wheel.profile().getFfbReverse());
        assertEquals(main.getString(R.string.v12_force_feedback_reverse_turn_on_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void labelTapShowsItsHint() {
        V12MainActivity main = Launcher.connect(StandInWheel.advertise("LS D502"), 0);

        Launcher.tap(row(main, 7).findViewById(R.id.tv_name));

        // Row 7's label opens a dialog whose tv_msg holds the maximum rpm hint.
        assertEquals(main.getString(R.string.v12_params_max_rpm_hint), dialogText(R.id.tv_msg));
    }

    @Test
    public void liteMaxTorqueIsStoredInItsOwnScale() {
        StandInWheel wheel = StandInWheel.advertise("LS D101");
        V12MainActivity main = Launcher.connect(wheel, 1);

        // a Lite shows slot 4 at 60/100 of what it stores: 100 shows as 6 Nm, 3 Nm is stored as 50
        assertEquals(main.getString(R.string.v12_params_nm, "6"), value(row(main, 6)));
        // Typing 3 stores 3 × 100 / 6 = 50 in game param 4, the slot behind row 6.
        type(row(main, 6), "3");
        assertEquals(50, wheel.profile().getGameParams()[4]);
    }

    @Test
    public void liteWheelListsItsPresets() {
        V12MainActivity main = Launcher.connect(StandInWheel.advertise("LS D101"), 1);

        // Eight items are the seven seeded presets plus the add row in last place.
        assertEquals(8, quick(main).getAdapter().getItemCount());
        assertEquals(main.getString(R.string.v12_quick_params_preset_1), ((TextView) chip(main, 0)).getText().toString());
        assertEquals(7, stored().size());
        // The preference flag records that the presets were seeded.
        assertTrue(SpUtil.getParam(main, "v12_lite_quick_preset", false));
    }

    @Test
    public void presetsAreSeededOnce() {
        StandInWheel wheel = StandInWheel.advertise("LS D101");
        V12MainActivity main = Launcher.connect(wheel, 1);
        // Chip 0 is preset 1, and selecting it and confirming the delete leaves six presets.
        Launcher.tap(chip(main, 0));
        Launcher.tap(page(main).findViewById(R.id.tv_quick_delete));
        confirm();
        // Connecting again rebuilds the main screen as on a new start, with the flag and the six
        // rows still in place.
        Launcher.disconnect();

        // the next start lists what the database holds and seeds nothing
        main = Launcher.connect(wheel, 1);
        assertEquals(6, stored().size());
        assertEquals(7, quick(main).getAdapter().getItemCount());
        // Preset 1 is gone, so preset 2 now heads the list.
        assertEquals(main.getString(R.string.v12_quick_params_preset_2), ((TextView) chip(main, 0)).getText().toString());
    }

    @Test
    public void addStoresTheLiveParams() {
        // This wheel gets no seeded presets, so chip 0 is the add row.
        V12MainActivity main = Launcher.connect(StandInWheel.advertise("LS D502"), 0);

        Launcher.tap(chip(main, 0));
        name("Rain");

        assertEquals("Rain", ((TextView) chip(main, 0)).getText().toString());
        List<V12QuickParams> stored = stored();
        assertEquals(1, stored.size());
        assertEquals(12, stored.get(0).getModel());
        // The value comes from the wheel's live profile, which for an untouched wheel is
        // FACTORY_QUICK.
        assertEquals(FACTORY_QUICK, stored.get(0).getValue());
    }

    @Test
    public void shareShowsTheSelectedPresetAsAQrCode() throws Exception {
        V12MainActivity main = Launcher.connect(StandInWheel.advertise("LS D101"), 1);

        // Chip 3 is preset 4, and its QR code must match stored index 3. This relies on chip order
        // matching the database's loadAll order.
        Launcher.tap(chip(main, 3));
        Launcher.tap(page(main).findViewById(R.id.tv_quick_share));

        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals(stored().get(3).getValue(), qrText(share));
        // the preview lists the values: preset 4's top speed is 140
        Launcher.tap(share.findViewById(R.id.tv_preview));
        assertEquals("140", preview(share, 7));
    }

    @Test
    public void deleteRemovesTheSelectedPreset() {
        V12MainActivity main = Launcher.connect(StandInWheel.advertise("LS D101"), 1);

        // Chip 6 is the last of the seven presets, with the add row at chip 7.
        Launcher.tap(chip(main, 6));
        Launcher.tap(page(main).findViewById(R.id.tv_quick_delete));
        confirm();

        assertEquals(6, stored().size());
        assertEquals(7, quick(main).getAdapter().getItemCount());
        // the selection went with the deleted chip: the buttons have nothing to act on
        Dialog confirm = ShadowDialog.getLatestDialog();
        Launcher.tap(page(main).findViewById(R.id.tv_quick_apply));
        // Apply opened no dialog, so the latest dialog is still the delete confirmation.
        assertEquals(confirm, ShadowDialog.getLatestDialog());
    }

    @Test
    public void applyWritesThePresetToTheWheel() {
        StandInWheel wheel = StandInWheel.advertise("LS D101");
        V12MainActivity main = Launcher.connect(wheel, 1);

        // preset 4: angle 900, force feedback 50, a top speed of 140 (above a signed byte)
        Launcher.tap(chip(main, 3));
        Launcher.tap(page(main).findViewById(R.id.tv_quick_apply));
        confirm();
        // Idling 500 ms lets the apply finish before the wheel's profile is read.
        Launcher.idle(500);

        DeviceProfile stored = wheel.profile();
        assertEquals(900, stored.getAngle());
        assertEquals(50, stored.getForceFeedback());
        // 140 is above 127, so it survives only if the byte is read unsigned; as a signed byte it
        // would be 140 - 256 = -116.
        assertArrayEquals(new int[] {0, 30, 0, 50, 100, 140, 0, 0, 60}, stored.getGameParams());
        // The status dialog reports completion and lists the applied values, and row 7 shows 140
        // in the rpm format.
        assertEquals(main.getString(R.string.v12_quick_params_apply_complete), dialogText(R.id.tv_status));
        assertEquals("140", preview(ShadowDialog.getLatestDialog(), 7));
        assertEquals(main.getString(R.string.v12_params_rpm, 140), value(row(main, 7)));
    }

    @Test
    public void scanImportsAQuickParam() throws Exception {
        V12MainActivity main = Launcher.connect(StandInWheel.advertise("LS D502"), 0);

        // The scan ends in the name dialog, answered here, and the scanned text is stored
        // unchanged.
        scan(main, "01021C64000000006432000000");
        name("Drift");

        assertEquals("Drift", ((TextView) chip(main, 0)).getText().toString());
        assertEquals("01021C64000000006432000000", stored().get(0).getValue());
    }

    @Test
    public void aScanTooShortToDecodeIsNeitherAppliedNorShared() throws Exception {
        StandInWheel wheel = StandInWheel.advertise("LS D502");
        V12MainActivity main = Launcher.connect(wheel, 0);
        // A value of only four hex digits is still stored under a name, so it shows as chip 0.
        scan(main, "0102");
        name("Short");

        Launcher.tap(chip(main, 0));
        Launcher.tap(page(main).findViewById(R.id.tv_quick_apply));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm();
        Launcher.idle(500);
        // The angle stays at the factory 900, so the short value was not applied. The share tap
        // that follows opens no new dialog either.
        assertEquals(900, wheel.profile().getAngle());
        Launcher.tap(page(main).findViewById(R.id.tv_quick_share));
        assertEquals(confirm, ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachScanKeepsItsOwnValue() throws Exception {
        V12MainActivity main = Launcher.connect(StandInWheel.advertise("LS D502"), 0);

        Launcher.tap(chip(main, 0));
        name("Live");
        scan(main, "01021C64000000006432000000");
        name("Drift");

        // Each add keeps its own value, in loadAll order: the live params first, the scanned text
        // second.
        assertEquals(FACTORY_QUICK, stored().get(0).getValue());
        assertEquals("01021C64000000006432000000", stored().get(1).getValue());
    }

    @Test
    public void saveStoresTheLiveParamsAsAProfile() {
        StandInWheel wheel = StandInWheel.advertise("LS D502");
        V12MainActivity main = Launcher.connect(wheel, 0);
        // Row 0 is the angle, and changing it makes the saved profile differ from the factory one.
        type(row(main, 0), "540");

        Launcher.tap(page(main).findViewById(R.id.tv_save));
        name("Touring");

        List<V12GameProfile> profiles = GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().loadAll();
        assertEquals(1, profiles.size());
        // Motor profiles are stored with ComponentType 3.
        assertEquals(3, profiles.get(0).getComponentType());
        assertEquals("Touring", profiles.get(0).getName());
        DeviceProfile saved = new DeviceProfile();
        // Decoding the stored value gives back the typed angle and the wheel's current game
        // params.
        ProfileHelper.fromParamsHexString(profiles.get(0).getValue(), saved);
        assertEquals(540, saved.getAngle());
        assertArrayEquals(wheel.profile().getGameParams(), saved.getGameParams());
    }

    // the motor page, first on both main screens
    static View page(FragmentActivity main) {
        // A missing tag gives a null fragment and so a NullPointerException, and requireView
        // throws if the fragment has no view.
        return main.getSupportFragmentManager().findFragmentByTag("f0").requireView();
    }

    static RecyclerView quick(FragmentActivity main) {
        return page(main).findViewById(R.id.rv_quickly);
    }

    static View row(FragmentActivity main, int position) {
        // Rows of rv_params by adapter position: 0 is the angle, 1 is force feedback, and row i
        // from 2 on holds game param i - 2.
        return item(page(main).findViewById(R.id.rv_params), position);
    }

    /** A quick-param chip; the last position is the add row. */
    static View chip(FragmentActivity main, int position) {
        return item(quick(main), position);
    }

    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Scrolling then idling lets the RecyclerView bind the holder.
        // findViewHolderForAdapterPosition returns null for a position not laid out, and reading
        // itemView then throws.
        Launcher.idle(10);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String value(View row) {
        return ((TextView) row.findViewById(R.id.tv_value)).getText().toString();
    }

    /** Types a row's value and presses done, as the keyboard does. */
    static void type(View row, String text) {
        EditText value = row.findViewById(R.id.tv_value);
        value.setText(text);
        // Idling 300 ms lets the write started by the done action reach the wheel before a test
        // reads it.
        value.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Launcher.idle(300);
    }

    /** A value in a quick-param dialog's preview table. */
    static String preview(Dialog dialog, int item) {
        // Preview entries are rows of rv_value with the same tv_value field as the page's rows, so
        // value reads them.
        return value(item(dialog.findViewById(R.id.rv_value), item));
    }

    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Answers the name dialog on screen. */
    static void name(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(text);
        // The name dialog's save shares the tv_save id with confirmation dialogs, which confirm
        // taps the same way.
        Launcher.tap(dialog.findViewById(R.id.tv_save));
    }

    static void confirm() {
        Launcher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));
    }

    static List<V12QuickParams> stored() {
        // Tests index this list by position, relying on loadAll's order.
        return GreenDaoHelper.instance.getDaoSession().getV12QuickParamsDao().loadAll();
    }

    /** Shows the stand-in camera a QR code of the text and taps scan; the scan screen's answer comes back. */
    static void scan(FragmentActivity main, String text) throws Exception {
        File image = new File(main.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 300 by 300 QR code of the text is written as PNG into the cache directory for the
            // scan screen to read.
            ScanUtil.buildBitmap(text, HmsScan.QRCODE_SCAN_TYPE, 300, 300, new HmsBuildBitmapOption.Creator().create())
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Both permissions are granted up front so the tap on img_scan can start scanning without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The property points ScanKitActivity at the image. It is cleared in finally so a failed
        // scan can't leave it set for later tests.
        System.setProperty(ScanKitActivity.IMAGE_PROPERTY, image.getPath());
        try {
            Launcher.tap(page(main).findViewById(R.id.img_scan));
            // Robolectric records the activity rather than starting it. The test therefore builds
            // ScanKitActivity from the same intent, expects it to finish during create, and hands
            // its result code and intent back to main.
            ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(ScanKitActivity.class.getName(), started.intent.getComponent().getClassName());
            Activity scanner = Robolectric.buildActivity(ScanKitActivity.class, started.intent).create().get();
            assertTrue(scanner.isFinishing());
            shadowOf(main).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
            // Idling lets the page handle the result and open the name dialog.
            Launcher.idle(100);
        } finally {
            System.clearProperty(ScanKitActivity.IMAGE_PROPERTY);
        }
    }

    /** Reads the QR code the share dialog shows. */
    static String qrText(Dialog share) throws Exception {
        // The cast holds only if the dialog set a bitmap drawable on img_qrcode.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.img_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing turns the ARGB pixels into luminance, binarises them and decodes. decode throws if
        // it finds no code, hence throws Exception.
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
