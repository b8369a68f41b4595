/*
 * Lets the user edit pedal settings: the key assigned to each pedal control and the input/output
 * curves for accelerator, brake and clutch. It runs in one of two modes, chosen by whether
 * getInstance was given a saved profile. With a profile, every edit goes to localProfile, which
 * can be saved to the database or written to the device with Apply. Without one, localProfile
 * stays null, so edits target Array_V12's live device profile and are sent at once when connected.
 * The repeated "localProfile == null" test selects the target everywhere, and EventBus events
 * redraw the chart and key map.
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
import com.lanvaro.v12.databinding.V12FragmentPedalDdmBinding;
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

public class DdmPedalFragment extends BaseBindingFragment<V12FragmentPedalDdmBinding> {

    /**
     * Starts at 1 and is replaced by the device's mode on each TYPE_STATE event; it is passed to
     * both the pedal map and the popup keyboard.
     */
    private int mode = 1;
    /**
     * Stays -1 until the user taps a control on the pedal map.
     */
    private int selectedCode = -1;
    /**
     * Set by every edit path and never cleared here; only the back callback reads it.
     */
    private boolean changed;
    /**
     * Y of the latest touch on the pedal map, used by showPopupKeyboard to decide whether the
     * layout must move up.
     */
    private float touchY;

    private V12GameProfile bean;
    /**
     * Non-null only in profile mode, from onViewCreated on.
     */
    private DeviceProfile localProfile;

    private InputDialog inputDialog;
    private ConfirmDialog changeDialog;
    private PopupKeyboard keyboard;

    /**
     * When live and connected, only writeMapping is sent and the view is left as is; the map is
     * redrawn later by the TYPE_MAPPING branch of onDevUpdateEvent. Otherwise, including live
     * while disconnected, the in-memory keymap is changed and redrawn directly.
     */
    private final KeyboardView.Callback callback = value -> {
        changed = true;
        // 46 keeps the current mapping of the selected key
        if (value == KeyCode_V12.KEYCODE_RESET) value = selectedCode;
        DeviceProfile deviceProfile = localProfile == null ? Array_V12.get().getDeviceProfile() : localProfile;
        if (localProfile == null && Array_V12.get().isConnected()) Array_V12.get().writeMapping(selectedCode, value);
        else {
            deviceProfile.getKeymap().put(selectedCode, value);
            binding.mapPedal.setKeymap(deviceProfile.getKeymap());
        }
    };

    /**
     * Each preset holds four {input, output} points, copied into whichever curve tab is checked.
     */
    private final int [][] preset_default = { { 0x0333, 0x3333 }, { 0x0666, 0x6666 }, { 0x0999, 0x9999 }, { 0x0CCC, 0xCCCC } };
    private final int [][] preset_compete = { { 0x0547, 0x14CA }, { 0x091E, 0x30A3 }, { 0x0D46, 0x6147 }, { 0x0EB7, 0xAB84 } };
    private final int [][] preset_comfort = { { 0x007A, 0x6147 }, { 0x0266, 0xAB84 }, { 0x0451, 0xE146 }, { 0x0A8E, 0xFAE0 } };

    /**
     * Back press asks for confirmation when anything was edited, otherwise it closes the activity
     * without saving.
     */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (changed) showChangeDialog();
            else requireActivity().finish();
        }
    };

    /**
     * A null profile gives live device mode; the profile travels as a Serializable under "bean".
     */
    public static DdmPedalFragment getInstance(V12GameProfile profile) {
        DdmPedalFragment fragment = new DdmPedalFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", profile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) this.bean = (V12GameProfile) getArguments().getSerializable("bean");
        if (bean != null) {
            FragmentActivity activity = requireActivity();
            // Registered only in profile mode, so in live mode back press keeps its default
            // handling.
            activity.getOnBackPressedDispatcher().addCallback(activity, backCallback);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        if (this.bean != null) {
            // A new DeviceProfile is built from the device's profile and then filled from the
            // stored hex string; all later edits in this mode go to this object.
            localProfile = new DeviceProfile(Array_V12.get().getDeviceProfile());
            ProfileHelper.fromPedalHexString(bean.getValue(), localProfile);
            binding.mapPedal.setKeymap(localProfile.getKeymap());
            binding.vChart.setValueArray(getCurrentValueArray());
            binding.groupLocalButton.setVisibility(View.VISIBLE);
            binding.groupMainButton.setVisibility(View.GONE);
            // A profile without a database id has not been stored yet, so the button offers "save
            // as" instead of "save".
            binding.tvSaveAs.setText(bean.getId() == null ? R.string.v12_profile_menu_save_as : R.string.v12_profile_save);
            binding.tvSaveAs.setOnClickListener(v -> saveAndQuit());
            binding.tvApply.setOnClickListener(v -> {
                // Sends packets 1, 5, 7 and 9 in that order; 5, 7 and 9 are the accelerator, brake
                // and clutch curve packets used elsewhere. The toast in onProfileWriteRespEvent
                // waits for packet 9, the last one.
                Array_V12.get().writeProfile(localProfile.pack(1));
                Array_V12.get().writeProfile(localProfile.pack(5));
                Array_V12.get().writeProfile(localProfile.pack(7));
                Array_V12.get().writeProfile(localProfile.pack(9));
            });
        } else {
            binding.tvConfig.setOnClickListener(v ->
                    DdmGameActivity.startGameActivity(getContext(), 1));
            binding.tvTest.setOnClickListener(v ->
                    DdmTestActivity.startActivity(requireContext(), 1));
            binding.tvSave.setOnClickListener(v -> showInputDialog());
        }

        // A tap records which control was hit and opens the key picker for it.
        binding.mapPedal.setCallback(code -> {
            this.selectedCode = code;
            showPopupKeyboard();
        });
        binding.mapPedal.setTouchCallback((x, y) -> this.touchY = y);

        // Switching tabs reloads the chart from the active profile's array for the new tab.
        binding.rgTab.setOnCheckedChangeListener((group, checkedId) ->
                binding.vChart.setValueArray(getCurrentValueArray()));
        // Stores the dragged point in the checked tab's curve. Example: moving point 2 on the
        // brake tab sets brakeChart[2] to {inputV, outputV}, and in live connected mode sends
        // pack(7) with the whole profile.
        binding.vChart.setCallback((index, inputV, outputV) -> {
            changed = true;
            DeviceProfile deviceProfile = localProfile == null ? Array_V12.get().getDeviceProfile() : localProfile;
            int checkedId = binding.rgTab.getCheckedRadioButtonId();
            if (checkedId == R.id.rb_acc) {
                deviceProfile.getAccChart()[index][0] = inputV;
                deviceProfile.getAccChart()[index][1] = outputV;
                if (localProfile == null && Array_V12.get().isConnected()) Array_V12.get().writeProfile(deviceProfile.pack(5));
            }
            if (checkedId == R.id.rb_brake) {
                deviceProfile.getBrakeChart()[index][0] = inputV;
                deviceProfile.getBrakeChart()[index][1] = outputV;
                if (localProfile == null && Array_V12.get().isConnected()) Array_V12.get().writeProfile(deviceProfile.pack(7));
            }
            if (checkedId == R.id.rb_clutch) {
                deviceProfile.getClutchChart()[index][0] = inputV;
                deviceProfile.getClutchChart()[index][1] = outputV;
                if (localProfile == null && Array_V12.get().isConnected()) Array_V12.get().writeProfile(deviceProfile.pack(9));
            }
        });

        binding.tvDefault.setOnClickListener(v -> setPresetValueArray(preset_default));
        binding.tvCompete.setOnClickListener(v -> setPresetValueArray(preset_compete));
        binding.tvComfort.setOnClickListener(v -> setPresetValueArray(preset_comfort));
    }

    /**
     * The keyboard is created once and reused; dismissing it slides the root view back to its
     * resting position.
     */
    private void showPopupKeyboard() {
        if (keyboard == null) {
            keyboard = new PopupKeyboard(getContext());
            keyboard.setCallback(callback);
            keyboard.setOnDismissListener(() -> binding.getRoot().animate().setDuration(300).translationY(0).start());
        }
        if (!keyboard.isShowing()) keyboard.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        // Runs on every call so a mode change since the last show is picked up.
        keyboard.setMode(mode);
        // 避免遮挡,底部向上移动
        float keyboardHeight = ScreenInfo.instance.getAppWidth() * 0.773f + DimensUtil.getDpUnit(getContext(), 40f);
        // Example with app width 1000, app height 2000 and each 40f term at 120: keyboardHeight = 773 + 120 =
        // 893. A touch at 1500 is below 2000 - 893 = 1107, so the root moves by 2000 - 893 - 1500
        // - 120 = -513, upward. Touches at or above 1107 leave it in place.
        float trans = ScreenInfo.instance.getAppHeight() - keyboardHeight - touchY - DimensUtil.getDpUnit(getContext(), 40f);
        if (touchY > ScreenInfo.instance.getAppHeight() - keyboardHeight) binding.getRoot().animate().setDuration(300).translationY(trans).start();
    }

    /**
     * Safe to call at any time; does nothing when the keyboard was never created or is already
     * hidden.
     */
    private void dismissKeyboard() {
        if (keyboard != null && keyboard.isShowing()) keyboard.dismiss();
    }

    /**
     * Returns the profile's own array, not a copy, so the chart view shows the stored points. Any
     * tab other than brake or clutch, including none checked, falls back to the accelerator curve.
     */
    private int[][] getCurrentValueArray() {
        DeviceProfile deviceProfile = localProfile == null ? Array_V12.get().getDeviceProfile() : localProfile;
        int checkedId = binding.rgTab.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_brake) {
            return deviceProfile.getBrakeChart();
        }
        if (checkedId == R.id.rb_clutch) {
            return deviceProfile.getClutchChart();
        }
        return deviceProfile.getAccChart();
    }

    /**
     * The chart view receives the preset array itself, while the profile gets its values copied
     * in. If no tab is checked, only the view changes.
     */
    private void setPresetValueArray(int[][] array) {
        changed = true;
        binding.vChart.setValueArray(array);
        DeviceProfile deviceProfile = localProfile == null ? Array_V12.get().getDeviceProfile() : localProfile;
        int checkedId = binding.rgTab.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_acc) {
            chartCopy(array, deviceProfile.getAccChart());
            if (localProfile == null && Array_V12.get().isConnected()) Array_V12.get().writeProfile(deviceProfile.pack(5));
        }
        if (checkedId == R.id.rb_brake) {
            chartCopy(array, deviceProfile.getBrakeChart());
            if (localProfile == null && Array_V12.get().isConnected()) Array_V12.get().writeProfile(deviceProfile.pack(7));
        }
        if (checkedId == R.id.rb_clutch) {
            chartCopy(array, deviceProfile.getClutchChart());
            if (localProfile == null && Array_V12.get().isConnected()) Array_V12.get().writeProfile(deviceProfile.pack(9));
        }
    }

    /**
     * Copies only the overlapping rows and columns, leaving any extra target cells as they were.
     * Example: a 4x2 preset into a 4x2 chart copies all 8 values.
     */
    private void chartCopy(int[][] input, int[][] output) {
        for (int i = 0; (i < Math.min(input.length, output.length)); i++)
            System.arraycopy(input[i], 0, output[i], 0, Math.min(input[i].length, output[i].length));
    }

    /**
     * Saves the live device's pedal settings, not localProfile, as a new database row. An empty
     * name shows a toast and keeps the dialog open; the name field is cleared on every show.
     */
    private void showInputDialog() {
        if (getContext() == null) return;
        if (inputDialog == null) {
            inputDialog = new InputDialog(getContext());
            inputDialog.setCallback((dialog, name) -> {
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getContext(), R.string.v12_toast_input_name_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                V12GameProfile profile = new V12GameProfile();
                profile.setComponentType(ComponentType.PEDAL);
                profile.setName(name.toString());
                profile.setValue(ProfileHelper.toPedalHexString(Array_V12.get().getDeviceProfile()));
                GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().insertOrReplace(profile);
                dialog.dismiss();
            });
        }
        if (!inputDialog.isShowing()) inputDialog.show();
        ((EditText) inputDialog.findViewById(R.id.edit_text)).setText("");
    }

    /**
     * "Negative" discards the edits and closes the activity; "positive" saves first through
     * saveAndQuit.
     */
    private void showChangeDialog() {
        if (getContext() == null) return;
        if (changeDialog == null) {
            changeDialog = new ConfirmDialog(getContext());
            changeDialog.setCallback(new ConfirmDialog.Callback() {
                @Override
                public void onNegative(Dialog dialog) {
                    dialog.dismiss();
                    requireActivity().finish();
                }
                @Override
                public void onPositive(Dialog dialog) {
                    dialog.dismiss();
                    saveAndQuit();
                }
            }); }
        if (!changeDialog.isShowing()) changeDialog.show();
    }

    /**
     * Requires bean and localProfile, which holds because it is reached only from the save button
     * and the change dialog, both used only in profile mode. The returned id is stored back so
     * later saves replace the same row, and the updated bean is returned in the result intent.
     */
    private void saveAndQuit() {
        bean.setValue(ProfileHelper.toPedalHexString(localProfile));
        long id = GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().insertOrReplace(bean);
        bean.setId(id);
        Toast.makeText(requireContext(), R.string.v12_toast_save_complete, Toast.LENGTH_SHORT).show();
        Activity activity = requireActivity();
        Intent intent = activity.getIntent();
        intent.putExtra("bean", bean);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onStart() { super.onStart(); EventBus.getDefault().register(this); }
    @Override
    public void onStop() { super.onStop(); EventBus.getDefault().unregister(this); }

    @Override
    public void onDestroyView() { dismissKeyboard(); super.onDestroyView(); }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevUpdateEvent(DevUpdateEvent event) {
        DeviceProfile profile = localProfile == null ? Array_V12.get().getDeviceProfile() : localProfile;
        V12State state = Array_V12.get().getDeviceState();

        switch (event.type) {
            case DevUpdateEvent.TYPE_STATE:
                dismissKeyboard();
                this.mode = state.mode;
                binding.mapPedal.setMode(mode);
                break;
            case DevUpdateEvent.TYPE_PROFILE:
                binding.vChart.setValueArray(getCurrentValueArray());
                binding.mapPedal.setKeymap(profile.getKeymap());
                break;
            case DevUpdateEvent.TYPE_MAPPING:
                binding.mapPedal.setKeymap(profile.getKeymap());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileWriteRespEvent(ProfileWriteRespEvent event) {
        // Shown only in profile mode, when the response for packet 9, the last of Apply's writes,
        // arrives.
        if (event.pkgNum == 9 && localProfile != null)
            Toast.makeText(getContext(), R.string.v12_toast_apply_complete, Toast.LENGTH_SHORT).show();
    }
}
