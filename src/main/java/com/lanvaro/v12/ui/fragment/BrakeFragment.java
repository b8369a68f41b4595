/*
 * Lets the user remap the single device key with code 23 through a popup keyboard opened from the
 * thumb image, and writes each choice to the connected device. The fragment listens on the
 * EventBus only while started. State events update the keyboard mode, and profile or mapping
 * events refresh the label with the key now mapped to 23.
 */
package com.lanvaro.v12.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12FragmentBrakeBinding;
import com.lanvaro.v12.device.Array_V12;
import com.lanvaro.v12.device.DeviceProfile;
import com.lanvaro.v12.device.KeyCode_V12;
import com.lanvaro.v12.device.V12State;
import com.lanvaro.v12.event.DevUpdateEvent;
import com.lanvaro.v12.event.ProfileWriteRespEvent;
import com.lanvaro.v12.ui.widget.KeyboardView;
import com.lanvaro.v12.ui.widget.PopupKeyboard;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrakeFragment extends BaseBindingFragment<V12FragmentBrakeBinding> {

    private int mode = 1;
    private PopupKeyboard keyboard;
    /**
     * Fixed code of the key this screen remaps; onKeySelected uses the literal 23 directly rather
     * than this field.
     */
    private final int keycode = 23;

    private void onKeySelected(int key) {
        if (key == KeyCode_V12.KEYCODE_RESET) {
            // Reset maps the key back to itself, for example 23 to 23.
            key = 23;
        }
        // When disconnected the choice is dropped; nothing is kept locally.
        if (Array_V12.get().isConnected()) {
            Array_V12.get().writeMapping(23, key);
        }
    }

    private final KeyboardView.Callback callback = this::onKeySelected;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.imgThumb.setOnClickListener(v -> {
            // Selection is only ever set here and never cleared, so repeat taps just reopen the
            // keyboard.
            if (!v.isSelected()) {
                v.setSelected(true);
                binding.tvReplace.setSelected(true);
            }
            showPopupKeyboard();
        });
    }

    private void showPopupKeyboard() {
        // The keyboard is built once and reused; setMode runs on every open so it reflects the
        // latest device mode.
        if (keyboard == null) {
            keyboard = new PopupKeyboard(getContext());
            keyboard.setCallback(callback);
        }
        if (!keyboard.isShowing()) {
            keyboard.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        }
        keyboard.setMode(mode);
    }

    private void dismissKeyboard() {
        if (keyboard != null && keyboard.isShowing()) {
            keyboard.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        dismissKeyboard();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevUpdateEvent(DevUpdateEvent event) {
        DeviceProfile deviceProfile = Array_V12.get().getDeviceProfile();
        V12State deviceState = Array_V12.get().getDeviceState();
        switch (event.type) {
            case DevUpdateEvent.TYPE_STATE:
                // A mode change makes an open keyboard stale, so it is closed before the new mode
                // is stored.
                dismissKeyboard();
                mode = deviceState.mode;
                break;
            case DevUpdateEvent.TYPE_PROFILE:
            case DevUpdateEvent.TYPE_MAPPING:
                // Looks up the key mapped to 23, with 23 itself as the second argument, and shows
                // it as text for the current mode.
                binding.tvReplace.setText(KeyCode_V12.getString(deviceProfile.getKeymap().get(keycode, keycode), mode));
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileWriteRespEvent(ProfileWriteRespEvent event) {
        // Only responses with pkgNum 1 produce a toast; all others are ignored.
        if (event.pkgNum == 1) {
            Toast.makeText(getContext(), R.string.v12_toast_apply_complete, Toast.LENGTH_SHORT).show();
        }
    }
}
