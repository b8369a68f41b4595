/*
 * Settings screen for the device: a list adapter gets each row's value text and click handling
 * from two lambdas that read live values from the Array_V12 singleton. While resumed, the screen
 * subscribes to EventBus and polls device state every 5 seconds; each state update event rebinds
 * the list, so the value lambda runs again with fresh data. A connection event with state 0 opens
 * the main action and closes the screen. Row clicks reset the profile and recolour the LEDs, open
 * the calibration or fan dialog, or open the virtual buttons screen.
 */
package com.lanvaro.v12.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.lanvaro.lib.util.AppInfo;
import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12ActivitySettingsDdmBinding;
import com.lanvaro.v12.device.Array_V12;
import com.lanvaro.v12.device.DeviceProfile;
import com.lanvaro.v12.device.V12State;
import com.lanvaro.v12.event.DevConnEvent;
import com.lanvaro.v12.event.DevUpdateEvent;
import com.lanvaro.v12.ui.adapter.DdmSettingsAdapter;
import com.lanvaro.v12.ui.bean.FanLevel;
import com.lanvaro.v12.ui.dialog.DdmCalibrateDialog;
import com.lanvaro.v12.ui.dialog.FanDialog;
import com.lanvaro.v12.ui.fragment.DialogUtil;
import com.lanvaro.v12.ui.bean.SettingsItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DdmSettingsActivity extends BaseBindingActivity<V12ActivitySettingsDdmBinding> {

    private DdmSettingsAdapter adapter;

    private DdmCalibrateDialog dialog;
    private FanDialog fanDialog;
    /**
     * Created with the activity on the main thread, so posted tasks run on the main looper.
     */
    private final Handler handler = new Handler();
    /**
     * Self-rescheduling poll: each run requests the state, then queues itself again 5000 ms later,
     * repeating until onPause removes it.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            Array_V12.get().readState();
            handler.postDelayed(this, 5000L);
        }
    };

    /**
     * Set when the calibration dialog is closed through a not-done callback; used only to decide
     * whether to show the completion toast when state 0 arrives.
     */
    private boolean hasCalibrate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        binding.imgBack.setOnClickListener(v -> finish());
        binding.tvVersionValue.setText(getString(R.string.v12_settings_v, AppInfo.getVersionName(this)));

        // Supplies the value text for each settings item. Rows not listed here show an empty string.
        adapter = new DdmSettingsAdapter(item -> {
            switch (item) {
                case SettingsItem.APP_NAME:
                    return getString(R.string.app_name);
                case SettingsItem.MOBILE_MODEL:
                    return AppInfo.getSystemModel();
                case SettingsItem.SYSTEM_VERSION:
                    return getString(R.string.v12_settings_android_v, AppInfo.getSystemVersion());
                case SettingsItem.FIRMWARE_VERSION:
                    if (Array_V12.get().isConnected()) {
                        V12State state = Array_V12.get().getDeviceState();
                        return getString(R.string.v12_settings_firmware_v, state.majorVer, state.minorVer);
                    } else {
                        return getString(R.string.v12_settings_disconnect);
                    }
                case SettingsItem.TEMPERATURE:
                    return getString(R.string.v12_test_angle_value, Array_V12.get().getDeviceState().temperature);
                case SettingsItem.FAN_LEVEL:
                    if (Array_V12.get().isConnected()) {
                        return getString(FanLevel.getTextByLevel(Array_V12.get().getDeviceState().fanLevel));
                    }
                    return "";
                default:
                    return "";
            }
        }, item -> {
            // Click handler; rows not listed here do nothing.
            switch (item) {
                case SettingsItem.RESET:
                    // Reset order: send the reset command, overwrite every panel LED entry in the
                    // cached profile with the RGB channels of the mode colour, push that colour,
                    // then send pack(3) and pack(4) of the changed profile. For example, mode 4
                    // gives Color.BLUE, so each entry becomes {0, 0, 255}.
                    Array_V12.get().writeProfileReset();
                    DeviceProfile deviceProfile = Array_V12.get().getDeviceProfile();
                    int color = getResetColor();
                    for (int[] panelLed : deviceProfile.getPanelLed()) {
                        panelLed[0] = Color.red(color);
                        panelLed[1] = Color.green(color);
                        panelLed[2] = Color.blue(color);
                    }
                    Array_V12.get().writeLed(color);
                    Array_V12.get().writeProfile(deviceProfile.pack(3));
                    Array_V12.get().writeProfile(deviceProfile.pack(4));
                    Toast.makeText(this, R.string.v12_settings_reset_completed, Toast.LENGTH_SHORT).show();
                    break;
                case SettingsItem.CALIBRATE:
                    showCalibrateDialog();
                    break;
                case SettingsItem.FAN_LEVEL:
                    showFanDialog();
                    break;
                case SettingsItem.VIRTUAL_BUTTON:
                    startActivity(new Intent(this, DdmButtonsActivity.class));
                    break;
            }
        });
        binding.rvItem.setAdapter(adapter);
    }

    private void showFanDialog() {
        if (fanDialog == null) {
            // Built once and reused; its callback writes the chosen level to the device.
            fanDialog = new FanDialog(this, value -> {
                Array_V12.get().writeFanLevel(value);
            });
        }

        DialogUtil.safeShow(fanDialog);
        // Set after showing, so the dialog reflects the latest polled fan level each time it
        // opens.
        fanDialog.setLevel(Array_V12.get().getDeviceState().fanLevel);
    }

    private void showCalibrateDialog() {
        if (dialog == null) {
            dialog = new DdmCalibrateDialog(this);
            // The done flag goes to the device first; true keeps the dialog open, while false also
            // dismisses it and marks that a calibration took place.
            dialog.setCallback((calibrateDialog, done) -> {
                Array_V12.get().toggleCalibrateCenter(done);
                if (!done) {
                    calibrateDialog.dismiss();
                    hasCalibrate = true;
                }
            });
        }

        // Guards against calling show again when the row is tapped while the dialog is already
        // visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 获取恢复出厂设置时灯光的颜色
     */
    private int getResetColor() {
        // Modes 1–2 give red, 3–6 blue, and 7–9 green; any other value, including 0, gives white.
        switch (Array_V12.get().getDeviceState().mode) {
            case 1:
            case 2:
                return Color.RED;
            case 3:
            case 4:
            case 5:
            case 6:
                return Color.BLUE;
            case 7:
            case 8:
            case 9:
                return Color.GREEN;
            default:
                return Color.WHITE;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onPause, so events arrive only in the
        // foreground; the first poll comes after 5 seconds, not at once.
        EventBus.getDefault().register(this);
        handler.postDelayed(task, 5000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(task);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevConnEvent(DevConnEvent event) {
        // A state of 0 ends this screen; the calibration toast appears only if a calibration was
        // run here first.
        if (event.state == 0) {
            if (hasCalibrate) {
                Toast.makeText(this, R.string.v12_toast_calibration_complete, Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent("com.lanvaro.v12.action.MAIN"));
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevStateEvent(DevUpdateEvent event) {
        // Only state updates rebind the list, since the row text is recomputed from the singleton
        // on each bind.
        if (event.type == DevUpdateEvent.TYPE_STATE) {
            adapter.notifyDataSetChanged();
        }
    }

}
