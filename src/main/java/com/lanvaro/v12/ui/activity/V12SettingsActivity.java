/*
 * Lists device settings through SettingsAdapter and turns each item tap into an action on the
 * shared Array_V12 device: opening the firmware or button screens, a profile reset, calibration or
 * a fan level. While in front it listens for events and polls the device state every five seconds,
 * redrawing the list on each TYPE_STATE event. A connection event with state 0 shows a toast if a
 * calibration finished, starts the main action and closes this screen.
 */
package com.lanvaro.v12.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.lanvaro.lib.util.AppInfo;
import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12ActivitySettingsBinding;
import com.lanvaro.v12.device.Array_V12;
import com.lanvaro.v12.device.DeviceProfile;
import com.lanvaro.v12.event.DevConnEvent;
import com.lanvaro.v12.event.DevUpdateEvent;
import com.lanvaro.v12.ui.adapter.SettingsAdapter;
import com.lanvaro.v12.ui.dialog.CalibrateDialog;
import com.lanvaro.v12.ui.dialog.FanDialog;
import com.lanvaro.v12.ui.fragment.DialogUtil;
import com.lanvaro.v12.ui.bean.SettingsItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class V12SettingsActivity extends BaseBindingActivity<V12ActivitySettingsBinding> {

    private SettingsAdapter adapter;
    private CalibrateDialog dialog;
    private FanDialog fanDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Set when calibration leaves the center step; read only when a connection event with state 0
     * arrives.
     */
    private boolean hasCalibrate = false;

    private void initView() {
        binding.imgBack.setOnClickListener(v -> finish());
        binding.tvVersionValue.setText(getString(R.string.v12_settings_v, AppInfo.getVersionName(this)));
        adapter = new SettingsAdapter();
        adapter.setCallback(type -> {
            switch (type) {
                case SettingsItem.FIRMWARE_VERSION:
                    startActivity(new Intent(this, V12OtaActivity.class));
                    break;

                case SettingsItem.RESET:
                    // Reset sequence: send the reset, recolour every panel LED entry with the mode
                    // colour, send that colour, then write packed profile parts 3 and 4. For mode
                    // 4 the colour is blue, so each entry becomes 0, 0, 255.
                    Array_V12.get().writeProfileReset();
                    DeviceProfile profile = Array_V12.get().getDeviceProfile();
                    int color = getResetColor();
                    for (int[] ints : profile.getPanelLed()) {
                        ints[0] = Color.red(color);
                        ints[1] = Color.green(color);
                        ints[2] = Color.blue(color);
                    }
                    Array_V12.get().writeLed(color);
                    Array_V12.get().writeProfile(profile.pack(3));
                    Array_V12.get().writeProfile(profile.pack(4));
                    Toast.makeText(this, R.string.v12_settings_reset_completed, Toast.LENGTH_SHORT).show();
                    break;

                case SettingsItem.CALIBRATE:
                    showCalibrateDialog();
                    break;

                case SettingsItem.FAN_LEVEL:
                    showFanDialog();
                    break;

                case SettingsItem.VIRTUAL_BUTTON:
                    startActivity(new Intent(this, V12ButtonsActivity.class));
                    break;
            }
        });
        binding.rvItem.setAdapter(adapter);

    }

    private void showFanDialog() {
        if (fanDialog == null) {
            fanDialog = new FanDialog(this, level -> {
                Array_V12.get().writeFanLevel(level);
            });
        }
        // Shown first and then given the current fanLevel, so reopening shows the value held in
        // the device state rather than the last one picked.
        DialogUtil.safeShow(fanDialog);
        fanDialog.setLevel(Array_V12.get().getDeviceState().fanLevel);
    }

    private void showCalibrateDialog() {
        if (dialog == null) {
            dialog = new CalibrateDialog(this);
            // The callback sends each calibration step; a step with isCenter false ends
            // calibration, closes the dialog and arms the completion toast.
            dialog.setCallback((dialog1, isCenter) -> {
                Array_V12.get().toggleCalibrateCenter(isCenter);
                if (!isCenter) {
                    dialog1.dismiss();
                    hasCalibrate = true;
                }
            });
        }
        if (!dialog.isShowing())
            dialog.show();
    }

    private int getResetColor() {
        // Modes 1 and 2 give red, 3 to 6 blue, 7 to 9 green; any other mode keeps white.
        int color = Color.WHITE;
        int mode = Array_V12.get().getDeviceState().mode;
        switch (mode) {
            case 1:
            case 2:
                color = Color.RED;
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                color = Color.BLUE;
                break;
            case 7:
            case 8:
            case 9:
                color = Color.GREEN;
                break;
        }
        return color;
    }

    private final Handler handler = new Handler();
    // polls the device state every 5 seconds while the screen is in front
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            Array_V12.get().readState();
            handler.postDelayed(this, 5*1000);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so events are handled only while this
        // screen is resumed.
        EventBus.getDefault().register(this);
        handler.postDelayed(task, 5*1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(task);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevConnEvent(DevConnEvent event) {
        if (event.state == 0) {
            if (hasCalibrate)
                Toast.makeText(this, R.string.v12_toast_calibration_complete, Toast.LENGTH_SHORT).show();
            // Uses an implicit intent action rather than a class, so the target is whichever
            // activity declares that action.
            startActivity(new Intent("com.lanvaro.v12.action.MAIN"));
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevStateEvent(DevUpdateEvent event) {
        switch (event.type) {
            case DevUpdateEvent.TYPE_STATE:
                // Redraws every row on each state update, including those triggered by the polling
                // task.
                adapter.notifyDataSetChanged();
                break;
        }
    }

}
