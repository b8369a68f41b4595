/*
 * Edits a panel key map and panel LED colours, either live on the connected device or on a stored
 * profile passed in the arguments. With a profile, edits go to a local DeviceProfile built from
 * its hex value. That profile can then be saved to the database, applied to the device in several
 * packed writes, or uploaded through the shared view model. Without a profile, edits target the
 * device's own profile and are written to the device when it is connected. Tapping a key opens a
 * popup keyboard whose choice remaps that key, and EventBus updates between onStart and onStop
 * refresh the map and palette.
 */
package com.lanvaro.v12.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lanvaro.lib.db.GreenDaoHelper;
import com.lanvaro.lib.db.V12GameProfile;
import com.lanvaro.lib.util.DimensUtil;
import com.lanvaro.lib.util.ScreenInfo;
import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12FragmentPanelBinding;
import com.lanvaro.v12.device.Array_V12;
import com.lanvaro.v12.device.DeviceProfile;
import com.lanvaro.v12.device.KeyCode_V12;
import com.lanvaro.v12.device.V12State;
import com.lanvaro.v12.event.DevUpdateEvent;
import com.lanvaro.v12.event.ProfileWriteRespEvent;
import com.lanvaro.v12.ui.activity.V12GameActivity;
import com.lanvaro.v12.ui.activity.V12TestActivity;
import com.lanvaro.v12.ui.bean.ProfileHelper;
import com.lanvaro.v12.ui.dialog.ConfirmDialog;
import com.lanvaro.v12.ui.dialog.InputDialog;
import com.lanvaro.v12.ui.model.UploadViewModel;
import com.lanvaro.v12.ui.widget.KeyboardView;
import com.lanvaro.v12.ui.widget.PopupKeyboard;
import com.lanvaro.v12.ui.bean.ComponentType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PanelFragment extends BaseBindingFragment<V12FragmentPanelBinding> {
    /**
     * Profile being edited; null selects live device mode, which onCreate and onViewCreated branch
     * on.
     */
    private V12GameProfile bean;
    private ConfirmDialog changeDialog;
    private InputDialog inputDialog;
    private InputDialog uploadDialog;

    /**
     * Device mode passed to the popup keyboard; starts at 1 and is replaced by each state update.
     */
    private int mode = 1;
    /**
     * Key code last tapped in the map; -1 until the first tap, which always happens before the
     * keyboard callback can fire.
     */
    private int selectedCode = -1;
    private PopupKeyboard keyboard;
    /**
     * Y position of the last touch on the map, read by showKeyboard to decide whether to lift the
     * panel.
     */
    private float touchY;
    /**
     * Set by any palette or keyboard edit and never cleared, so the back handler asks before
     * leaving once anything was touched.
     */
    private boolean changed;
    /**
     * Edited profile in profile mode; null in live mode, which several handlers test to pick the
     * target profile.
     */
    private DeviceProfile localProfile;
    private UploadViewModel viewModel;

    public PanelFragment() {
    }

    /**
     * Stores the profile under the "bean" key that onCreate reads back.
     */
    public static PanelFragment getInstance(V12GameProfile bean) {
        PanelFragment fragment = new PanelFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bean = (V12GameProfile) getArguments().getSerializable("bean");
        }
        // Back interception is registered only in profile mode; live mode keeps the default back
        // behaviour.
        if (bean != null) {
            FragmentActivity activity = requireActivity();
            activity.getOnBackPressedDispatcher().addCallback(activity, backCallback);
        }

        // Scoped to the activity, so upload requests posted by other parts of the same activity
        // open this fragment's upload dialog.
        viewModel = new ViewModelProvider(requireActivity()).get(UploadViewModel.class);
        viewModel.uploadAction.observe(this, event -> showUploadDialog());
        viewModel.uploadState.observe(this, aBoolean -> {
            if (aBoolean) {
                Toast.makeText(requireContext(), "上传成功！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (bean != null) {
            // The device profile serves as the base, then the stored hex value is decoded over it.
            localProfile = new DeviceProfile(Array_V12.get().getDeviceProfile());
            ProfileHelper.fromPanelHexString(bean.getValue(), localProfile);

            binding.mapPanel.setKeymap(localProfile.getKeymap());
            binding.vPalette.setColors(localProfile.getPanelLed());

            binding.groupLocalButton.setVisibility(View.VISIBLE);
            binding.groupMainButton.setVisibility(View.GONE);

            // A bean without an id has never been stored, so the button reads as save-as rather
            // than save.
            binding.tvSaveAs.setText(bean.getId() == null ?
                    R.string.v12_profile_menu_save_as : R.string.v12_profile_save);
            binding.tvSaveAs.setOnClickListener(v -> saveAndQuit());
            binding.tvApply.setOnClickListener(v -> {
                // Packages 0, 1, 3, 4 and 11 are sent in this order; onProfileWriteRespEvent shows
                // the completion toast when the response for package 4 arrives.
                Array_V12.get().writeProfile(localProfile.pack(0));
                Array_V12.get().writeProfile(localProfile.pack(1));
                Array_V12.get().writeProfile(localProfile.pack(3));
                Array_V12.get().writeProfile(localProfile.pack(4));
                Array_V12.get().writeProfile(localProfile.pack(11));
            });
        } else {
            binding.tvConfig.setOnClickListener(v ->
                    V12GameActivity.startGameActivity(getContext(), 0));
            binding.tvTest.setOnClickListener(v ->
                    V12TestActivity.startActivity(requireContext(), 0));
            binding.tvSave.setOnClickListener(v -> showInputDialog());
        }
        binding.mapPanel.setCallback(code -> {
            selectedCode = code;
            showKeyboard();
        });
        binding.mapPanel.setTouchCallback((x, y) -> touchY = y);
        // Stores the colour's RGB bytes in row index, e.g. 0xFF102030 becomes 16, 32, 48. In live
        // mode the LED is also written to the device, but only when connected.
        binding.vPalette.setCallback((index, color) -> {
            changed = true;
            DeviceProfile profile = localProfile == null ? Array_V12.get().getDeviceProfile()
                    : localProfile;
            profile.getPanelLed()[index][0] = Color.red(color);
            profile.getPanelLed()[index][1] = Color.green(color);
            profile.getPanelLed()[index][2] = Color.blue(color);
            if (localProfile == null && Array_V12.get().isConnected()) {
                Array_V12.get().writeLed(index, color);
            }
        });
    }

    private void showKeyboard() {
        if (getContext() == null) return;
        if (keyboard == null) {
            keyboard = new PopupKeyboard(getContext());
            keyboard.setCallback(callback);
            // Dismissing the keyboard returns the panel to its normal position after any upward
            // shift.
            keyboard.setOnDismissListener(() -> binding.getRoot().animate()
                    .setDuration(300)
                    .translationY(0)
                    .start());
        }
        // The popup is created once and reused; only its mode and the panel offset are refreshed
        // on each tap.
        if (!keyboard.isShowing()) {
            keyboard.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        }
        keyboard.setMode(mode);
        // Shift the panel up when the touched key would be covered by the popup keyboard
        float keyboardHeight = ScreenInfo.instance.getAppWidth() * 0.773f + DimensUtil.getDpUnit(getContext(), 40);
        // Example: app width 1080, height 2000, 40dp = 120px gives keyboardHeight 954.84 and a
        // threshold of 1045.16; a touch at y 1500 yields panelSpace -574.84, lifting the panel so
        // the key sits 40dp above the keyboard.
        float panelSpace = ScreenInfo.instance.getAppHeight() - keyboardHeight - touchY - DimensUtil.getDpUnit(getContext(), 40);
        if (touchY > ScreenInfo.instance.getAppHeight() - keyboardHeight) {
            binding.getRoot().animate()
                    .setDuration(300)
                    .translationY(panelSpace)
                    .start();
        }
    }

    private void dismissKeyboard() {
        if (keyboard != null && keyboard.isShowing()) {
            keyboard.dismiss();
        }
    }

    private void showInputDialog() {
        if (getContext() == null) {
            return;
        }
        if (inputDialog == null) {
            inputDialog = new InputDialog(getContext());
            inputDialog.setCallback((dialog, name) -> {
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getContext(), R.string.v12_toast_input_name_empty,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // This local bean hides the field; it creates a new panel record from the live
                // device profile under the entered name.
                V12GameProfile bean = new V12GameProfile();
                bean.setComponentType(ComponentType.PANEL);
                bean.setName(name.toString());
                bean.setValue(ProfileHelper.toPanelHexString(Array_V12.get().getDeviceProfile()));
                GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().insertOrReplace(bean);
                dialog.dismiss();
            });
        }
        if (!inputDialog.isShowing()) {
            inputDialog.show();
        }
        // The reused dialog's text is cleared on every open.
        EditText editText = inputDialog.findViewById(R.id.edit_text);
        editText.setText("");
    }

    private void showUploadDialog() {
        if (uploadDialog == null) {
            uploadDialog = new InputDialog(requireContext());
            uploadDialog.setCallback((dialog, name) -> {
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getContext(), "不能为空",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                // Encodes the current local edits into bean just before the upload, so the
                // uploaded value matches the screen.
                bean.setValue(ProfileHelper.toPanelHexString(localProfile));
                viewModel.loadUpload(name.toString(), bean);
            });
        }
        if (!uploadDialog.isShowing()) {
            uploadDialog.show();
        }
        // Null checks guard the lookups of the shared InputDialog layout's views.
        EditText editText = uploadDialog.findViewById(R.id.edit_text);
        if (editText != null) {
            editText.setText("");
        }
        TextView t = uploadDialog.findViewById(R.id.tv_save);
        if (t != null) {
            // The upload dialog reuses the save dialog layout, so its button is relabelled.
            t.setText(R.string.v12_profile_upload);
        }
    }

    private void showChangeDialog() {
        if (getContext() == null) {
            return;
        }
        if (changeDialog == null) {
            changeDialog = new ConfirmDialog(getContext());
            changeDialog.setCallback(new ConfirmDialog.Callback() {
                @Override
                public void onPositive(Dialog dialog) {
                    dialog.dismiss();
                    // Positive saves and leaves through saveAndQuit; negative finishes without
                    // saving, dropping the local edits.
                    saveAndQuit();
                }

                @Override
                public void onNegative(Dialog dialog) {
                    dialog.dismiss();
                    requireActivity().finish();
                }
            });
        }
        if (!changeDialog.isShowing()) {
            changeDialog.show();
        }
    }

    private void saveAndQuit() {
        bean.setValue(ProfileHelper.toPanelHexString(localProfile));
        // insertOrReplace returns the row id; keeping it on the bean makes later saves replace the
        // same row.
        long id = GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().insertOrReplace(bean);
        bean.setId(id);
        Toast.makeText(requireContext(), R.string.v12_toast_save_complete, Toast.LENGTH_SHORT).show();

        // Hands the saved bean back to the caller in the result intent under "bean", then closes
        // the screen.
        Activity activity = requireActivity();
        Intent intent = activity.getIntent();
        intent.putExtra("bean", bean);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    private final KeyboardView.Callback callback = code -> {
        changed = true;
        // Code 46 maps the selected key back to itself
        if (code == KeyCode_V12.KEYCODE_RESET) {
            code = selectedCode;
        }

        // In live mode with a connected device, the mapping goes only to the device and the map
        // view waits for the TYPE_MAPPING event. Otherwise the keymap is edited in memory and the
        // view is refreshed at once.
        DeviceProfile profile = localProfile == null ? Array_V12.get().getDeviceProfile()
                : localProfile;
        if (localProfile == null && Array_V12.get().isConnected()) {
            Array_V12.get().writeMapping(selectedCode, code);
        } else {
            profile.getKeymap().put(selectedCode, code);
            binding.mapPanel.setKeymap(profile.getKeymap());
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so device events are handled only while the fragment
        // is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // The popup is anchored to the root view, so it is closed before that view is destroyed.
        dismissKeyboard();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevUpdateEvent(DevUpdateEvent event) {
        DeviceProfile profile = localProfile == null ? Array_V12.get().getDeviceProfile()
                : localProfile;
        V12State state = Array_V12.get().getDeviceState();
        // A state change closes any open keyboard, since its layout depends on the mode that just
        // changed.
        if (event.type == DevUpdateEvent.TYPE_STATE) {
            dismissKeyboard();
            mode = state.mode;
            binding.mapPanel.setMode(mode);
        }
        // A full profile update refreshes both the key map and the palette, while mapping and LED
        // updates refresh only their own view.
        if (event.type == DevUpdateEvent.TYPE_PROFILE || event.type == DevUpdateEvent.TYPE_MAPPING) {
            binding.mapPanel.setKeymap(profile.getKeymap());
        }
        if (event.type == DevUpdateEvent.TYPE_PROFILE || event.type == DevUpdateEvent.TYPE_LED) {
            binding.vPalette.setColors(profile.getPanelLed());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileWriteRespEvent(ProfileWriteRespEvent event) {
        // Only the response to package 4, and only in profile mode, triggers the apply toast.
        if (event.pkgNum == 4 && localProfile != null) {
            Toast.makeText(getContext(), R.string.v12_toast_apply_complete, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Enabled from creation, so once registered it always handles back presses in profile mode.
     */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (changed) {
                showChangeDialog();
            } else {
                requireActivity().finish();
            }
        }
    };
}
