/*
 * Edits the lever key mapping along one of two paths, chosen by whether a stored profile was
 * passed in. With a profile, edits go into a local copy of the device profile filled from the
 * stored hex string, which can be saved to the database or written to the device. With none, edits
 * go to the device, or to its in-memory profile when disconnected, and the current lever mapping
 * can be saved as a new profile. Tapping a lever button records its code and opens the shared
 * popup keyboard, and device events keep mode and map in step.
 */
package com.lanvaro.v12.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lanvaro.lib.db.GreenDaoHelper;
import com.lanvaro.lib.db.V12GameProfile;
import com.lanvaro.lib.util.DimensUtil;
import com.lanvaro.lib.util.ScreenInfo;
import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12FragmentLeverBinding;
import com.lanvaro.v12.device.Array_V12;
import com.lanvaro.v12.device.DeviceProfile;
import com.lanvaro.v12.device.KeyCode_V12;
import com.lanvaro.v12.device.V12State;
import com.lanvaro.v12.event.DevUpdateEvent;
import com.lanvaro.v12.event.ProfileWriteRespEvent;
import com.lanvaro.v12.ui.activity.DdmGameActivity;
import com.lanvaro.v12.ui.activity.DdmTestActivity;
import com.lanvaro.v12.ui.bean.ProfileHelper;
import com.lanvaro.v12.ui.dialog.ConfirmDialog;
import com.lanvaro.v12.ui.dialog.InputDialog;
import com.lanvaro.v12.ui.widget.KeyboardView;
import com.lanvaro.v12.ui.widget.PopupKeyboard;
import com.lanvaro.v12.ui.bean.ComponentType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DdmLeverFragment extends BaseBindingFragment<V12FragmentLeverBinding> {

    /**
     * Set only when a stored profile is passed in; it decides which editing path the whole
     * fragment takes.
     */
    private V12GameProfile bean;
    /**
     * Working copy of the device profile for the stored profile; null on the live-device path.
     */
    private DeviceProfile localProfile;
    /**
     * Set on any key pick, and read only by the back handler, which exists only when bean is set.
     */
    private boolean changed;

    private InputDialog inputDialog;
    private ConfirmDialog changeDialog;

    private int mode = 1;
    private PopupKeyboard keyboard;
    private int selectedCode = -1;
    /**
     * Y of the last touch on the lever map, used to decide whether the keyboard would cover it.
     */
    private float touchY;

    private final KeyboardView.Callback callback = key -> {
        changed = true;
        if (key == KeyCode_V12.KEYCODE_RESET) {
            // Reset maps the selected button back to its own code.
            key = selectedCode;
        }
        DeviceProfile deviceProfile = localProfile == null ? Array_V12.get().getDeviceProfile() : localProfile;
        // Local or disconnected edits change the keymap in memory and redraw at once. Connected
        // live edits go to the device, and the map is redrawn when onDevUpdateEvent gets a profile
        // or mapping event.
        if (localProfile != null || !Array_V12.get().isConnected()) {
            deviceProfile.getKeymap().put(selectedCode, key);
            binding.mapLever.setKeymap(deviceProfile.getKeymap());
        } else {
            Array_V12.get().writeMapping(selectedCode, key);
        }
    };

    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // With no edits, back just closes the activity; otherwise the user picks discard or
            // save.
            if (changed) {
                showChangeDialog();
            } else {
                requireActivity().finish();
            }
        }
    };

    public static DdmLeverFragment getInstance(V12GameProfile bean) {
        DdmLeverFragment fragment = new DdmLeverFragment();
        Bundle bundle = new Bundle();
        // The profile travels in the arguments bundle so onCreate can read it back after the
        // fragment is recreated.
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bean = (V12GameProfile) getArguments().getSerializable("bean");
        }
        if (bean != null) {
            FragmentActivity activity = requireActivity();
            // The back handler is tied to the activity's lifecycle and is registered only when
            // editing a stored profile.
            activity.getOnBackPressedDispatcher().addCallback(activity, backCallback);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (bean != null) {
            localProfile = new DeviceProfile(Array_V12.get().getDeviceProfile());
            // Copying the device profile first keeps its other settings; the stored hex string
            // then fills the copy.
            ProfileHelper.fromLeverHexString(bean.getValue(), localProfile);
            binding.mapLever.setKeymap(localProfile.getKeymap());
            binding.groupLocalButton.setVisibility(View.VISIBLE);
            binding.groupMainButton.setVisibility(View.GONE);
            // A profile with no id has not been stored yet, so the button reads save as instead of
            // save.
            binding.tvSaveAs.setText(bean.getId() == null ? R.string.v12_profile_menu_save_as : R.string.v12_profile_save);
            binding.tvSaveAs.setOnClickListener(v -> saveAndQuit());
            binding.tvApply.setOnClickListener(v -> Array_V12.get().writeProfile(localProfile.pack(1)));
        } else {
            binding.tvConfig.setOnClickListener(v -> DdmGameActivity.startGameActivity(getContext(), 2));
            binding.tvTest.setOnClickListener(v -> DdmTestActivity.startActivity(requireContext(), 2));
            binding.tvSave.setOnClickListener(v -> showInputDialog());
        }
        binding.mapLever.setCallback(code -> {
            selectedCode = code;
            showPopupKeyboard();
        });
        binding.mapLever.setTouchCallback((x, y) -> touchY = y);
    }

    private void showPopupKeyboard() {
        if (keyboard == null) {
            keyboard = new PopupKeyboard(getContext());
            keyboard.setCallback(callback);
            // Undoes any upward shift from the code below when the keyboard closes.
            keyboard.setOnDismissListener(() -> binding.getRoot().animate().setDuration(300).translationY(0).start());
        }
        if (!keyboard.isShowing()) {
            keyboard.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        }
        keyboard.setMode(mode);
        // Shift the content up when the touched button would be hidden behind the keyboard
        float keyboardHeight = ScreenInfo.instance.getAppWidth() * 0.773f + DimensUtil.getDpUnit(getContext(), 40);
        float offset = ScreenInfo.instance.getAppHeight() - keyboardHeight - touchY - DimensUtil.getDpUnit(getContext(), 40);
        // Example: width 1000, height 2000, 40dp = 100px gives keyboardHeight 873 and threshold 1127. A
        // touch at 1500 gives offset 2000 - 873 - 1500 - 100 = -473, moving content up 473px.
        if (touchY > ScreenInfo.instance.getAppHeight() - keyboardHeight) {
            // Within this branch offset is always negative, so content moves up far enough to
            // clear the keyboard plus a 40dp margin.
            binding.getRoot().animate().setDuration(300).translationY(offset).start();
        }
    }

    private void dismissKeyboard() {
        if (keyboard != null && keyboard.isShowing()) {
            keyboard.dismiss();
        }
    }

    private void showInputDialog() {
        if (getContext() == null) return;
        if (inputDialog == null) {
            inputDialog = new InputDialog(getContext());
            inputDialog.setCallback((dialog, input) -> {
                // An empty name keeps the dialog open.
                if (TextUtils.isEmpty(input)) {
                    Toast.makeText(getContext(), R.string.v12_toast_input_name_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                // This local bean shadows the field, so a new record is built from the live device
                // profile and the stored profile is untouched.
                V12GameProfile bean = new V12GameProfile();
                bean.setComponentType(ComponentType.LEVER);
                bean.setName(input.toString());
                bean.setValue(ProfileHelper.toLeverHexString(Array_V12.get().getDeviceProfile()));
                GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().insertOrReplace(bean);
                dialog.dismiss();
            });
        }
        // Whether or not the dialog was already showing, the name field is then cleared so a
        // previous name does not carry over.
        if (!inputDialog.isShowing()) {
            inputDialog.show();
        }
        ((EditText) inputDialog.findViewById(R.id.edit_text)).setText("");
    }

    private void showChangeDialog() {
        if (getContext() == null) return;
        if (changeDialog == null) {
            changeDialog = new ConfirmDialog(getContext());
            changeDialog.setCallback(new ConfirmDialog.Callback() {
                @Override
                public void onNegative(Dialog dialog) {
                    // Discard: close without saving the local edits.
                    dialog.dismiss();
                    requireActivity().finish();
                }

                @Override
                public void onPositive(Dialog dialog) {
                    dialog.dismiss();
                    saveAndQuit();
                }
            });
        }
        if (!changeDialog.isShowing()) {
            changeDialog.show();
        }
    }

    private void saveAndQuit() {
        // Only reached on the stored-profile path, where bean and localProfile are both set.
        bean.setValue(ProfileHelper.toLeverHexString(localProfile));
        long id = GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().insertOrReplace(bean);
        // insertOrReplace returns the row id, so a newly stored profile gets its id before being
        // handed back.
        bean.setId(id);
        Toast.makeText(requireContext(), R.string.v12_toast_save_complete, Toast.LENGTH_SHORT).show();
        Activity activity = requireActivity();
        Intent intent = activity.getIntent();
        // The saved profile goes back to the caller in the activity's own intent as a RESULT_OK
        // result.
        intent.putExtra("bean", bean);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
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
        // Closed before super clears binding, so binding is still set at that point.
        dismissKeyboard();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevUpdateEvent(DevUpdateEvent event) {
        DeviceProfile deviceProfile = Array_V12.get().getDeviceProfile();
        V12State deviceState = Array_V12.get().getDeviceState();
        switch (event.type) {
            case DevUpdateEvent.TYPE_STATE:
                dismissKeyboard();
                // The new mode reaches the map here and the keyboard on its next open through
                // showPopupKeyboard.
                mode = deviceState.mode;
                binding.mapLever.setMode(mode);
                break;
            case DevUpdateEvent.TYPE_PROFILE:
            case DevUpdateEvent.TYPE_MAPPING:
                // On the stored-profile path the local copy is shown, so device updates never
                // overwrite unsaved edits on screen.
                binding.mapLever.setKeymap(localProfile == null ? deviceProfile.getKeymap() : localProfile.getKeymap());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileWriteRespEvent(ProfileWriteRespEvent event) {
        if (event.pkgNum == 1) {
            Toast.makeText(getContext(), R.string.v12_toast_apply_complete, Toast.LENGTH_SHORT).show();
        }
    }
}
