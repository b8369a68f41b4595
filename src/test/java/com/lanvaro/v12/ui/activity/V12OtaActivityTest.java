/*
 * Runs the firmware update screen end to end: settings opens V12OtaActivity, which fetches the
 * newest firmware from the shared StandInServer and shows its version, date and notes. Tapping
 * update opens a progress dialog that fills as Launcher.idle advances. The dialog ignores the back
 * key while the update runs, and once the update is complete back closes both the dialog and the
 * screen.
 */
package com.lanvaro.v12.ui.activity;

import static com.lanvaro.v12.ui.fragment.ListFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanvaro.v12.R;
import com.lanvaro.v12.app.Launcher;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import standin.StandInWheel;

@RunWith(RobolectricTestRunner.class)
public class V12OtaActivityTest {

    @After
    public void tearDown() {
        Launcher.disconnect();
    }

    @Test
    public void showsTheServersNewestFirmwareAndRunsTheUpdateToItsEnd() throws IOException {
        // The shared server must be running before the screen asks it for firmware.
        StandInServer.shared();
        V12SettingsActivity settings = V12SettingsActivityTest.open(Launcher.connect(StandInWheel.advertise("LS D502"), 0), V12SettingsActivity.class);
        Launcher.tap(V12SettingsActivityTest.row(settings, R.string.v12_settings_firmware_version));
        V12OtaActivity screen = Launcher.follow(settings, V12OtaActivity.class);
        // The version text is awaited because the server's answer arrives after the screen opens,
        // not after a fixed idle time.
        await(() -> text(screen, R.id.tv_version).equals("Version 1.0.3"));
        assertEquals(List.of("Version 1.0.3", "2024-06-02 14:10:00", "Faster pedal calibration; LED brightness fix."),
                List.of(text(screen, R.id.tv_version), text(screen, R.id.tv_date), text(screen, R.id.tv_note_content)));

        Launcher.tap(screen.findViewById(R.id.tv_update));
        Dialog update = ShadowDialog.getLatestDialog();
        Launcher.idle(5000);
        int progress = ((ProgressBar) update.findViewById(R.id.progress)).getProgress();
        // After 5 s the update must be partway, strictly between 0 and 100, and the text must
        // match the bar, for example a bar at 40 with the text "40%".
        assertTrue(progress > 0 && progress < 100);
        assertEquals(progress + "%", ((TextView) update.findViewById(R.id.tv_progress)).getText().toString());
        update.onBackPressed();
        // Back does nothing while the update runs.
        assertTrue(update.isShowing());
        Launcher.idle(10000);
        // Ten more seconds of idle time bring the update to its end, where the complete image
        // shows.
        assertEquals(View.VISIBLE, update.findViewById(R.id.img_complete).getVisibility());
        update.onBackPressed();
        Launcher.idle(100);
        assertTrue(screen.isFinishing());

        // Started with no intent from settings, the screen still closes from its back image.
        V12OtaActivity again = Launcher.start(V12OtaActivity.class);
        Launcher.tap(again.findViewById(R.id.img_back));
        assertTrue(again.isFinishing());
    }

    private static String text(V12OtaActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
