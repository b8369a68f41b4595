/*
 * Edits a pedal's key mapping and its accelerator, brake and clutch response curves, either on the
 * device profile that is live in Array_V12 or on a local copy decoded from a stored V12GameProfile
 * passed in the arguments. Every edit path picks its target the same way: localProfile when it
 * exists, otherwise the live profile. Live edits are written to a connected device at once, one
 * packet per curve. Local edits stay in memory until they are saved to the GreenDao table or
 * applied with four profile writes. EventBus device events, received between onStart and onStop,
 * refresh the mode, curves and keymap.
 */
package com.lanvaro.v12.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.lanvaro.v12.databinding.V12FragmentPedalBinding;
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

public class PedalFragment extends BaseBindingFragment<V12FragmentPedalBinding> {

    /**
     * Keyboard mode passed to the popup keyboard; it starts at 1 and is replaced by the device
     * state's mode on each state event.
     */
    private int mode = 1;
    private int selectedCode = -1; // 当前选中的踏板按键
    /**
     * Set by every curve, preset or key edit; the back handler reads it to decide between
     * finishing at once and asking to save.
     */
    private boolean changed;
    /**
     * Last touch Y on the pedal map, used to decide whether the popup keyboard would cover the
     * touched key.
     */
    private float touchY;

    private PopupKeyboard keyboard;
    private ConfirmDialog changeDialog;
    private InputDialog inputDialog;
    private UploadViewModel viewModel;

    private V12GameProfile bean; // 不为空代表是继承本地的； 否则代表正在使用的配置
    private DeviceProfile localProfile; // 本地配置（继承或编辑）时不为空

    public static PedalFragment getInstance(V12GameProfile bean) {
        PedalFragment fragment = new PedalFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bean argument is absent when the fragment is built without getInstance; bean then
        // stays null and the live profile is edited.
        if (getArguments() != null) {
            bean = (V12GameProfile) getArguments().getSerializable("bean");
        }

        // The back callback is registered only in local mode, so unsaved local edits get a confirm
        // dialog while the live-profile screen keeps default back behaviour.
        if (bean != null) {
            FragmentActivity activity = requireActivity();
            activity.getOnBackPressedDispatcher().addCallback(activity, backCallback);
        }
        // The view model is scoped to the activity, so upload requests can come from outside this
        // fragment; each request opens the upload dialog.
        viewModel = new ViewModelProvider(requireActivity()).get(UploadViewModel.class);
        viewModel.uploadAction.observe(this, it -> showUploadDialog());
        viewModel.uploadState.observe(this, it -> {
            if (it) {
                Toast.makeText(requireContext(), "上传成功！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (bean != null) {
            // A copy of the live profile is made first, and the stored pedal string is decoded
            // into it, so anything the string does not encode comes from the live profile.
            localProfile = new DeviceProfile(Array_V12.get().getDeviceProfile());
            ProfileHelper.fromPedalHexString(bean.getValue(), localProfile);
            binding.mapPedal.setKeymap(localProfile.getKeymap());
            binding.vChart.setValueArray(getCurrentValueArray());

            binding.groupLocalButton.setVisibility(View.VISIBLE);
            binding.groupMainButton.setVisibility(View.GONE);

            // Label is "save as" for a bean that has never been stored (null id) and "save" for
            // one that has.
            binding.tvSaveAs.setText(bean.getId() == null ? R.string.v12_profile_menu_save_as : R.string.v12_profile_save);
            binding.tvSaveAs.setOnClickListener(v -> saveAndQuit());
            // Apply sends packet 1 and then the three curve packets 5, 7 and 9; packet 9 is
            // written last, and onProfileWriteRespEvent shows the apply toast on its response.
            binding.tvApply.setOnClickListener(v -> {
                Array_V12.get().writeProfile(localProfile.pack(1));
                Array_V12.get().writeProfile(localProfile.pack(5));
                Array_V12.get().writeProfile(localProfile.pack(7));
                Array_V12.get().writeProfile(localProfile.pack(9));
            });
        } else {
            binding.tvConfig.setOnClickListener(v -> {
                V12GameActivity.startGameActivity(getContext(), 1);
            });
            binding.tvTest.setOnClickListener(v -> {
                V12TestActivity.startActivity(requireContext(), 1);
            });
            binding.tvSave.setOnClickListener(v -> showInputDialog());
        }

        // Tapping a key on the map records it as the target for the next keyboard press, which the
        // keyboard callback then remaps.
        binding.mapPedal.setCallback(selectedCode -> {
            this.selectedCode = selectedCode;
            showPopupKeyboard();
        });

        binding.mapPedal.setTouchCallback((x, y) -> touchY = y);

        // Switching tabs only changes which of the profile's three curve arrays the chart shows;
        // no data is copied.
        binding.rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            binding.vChart.setValueArray(getCurrentValueArray());
        });
        // 曲线点变化：写入当前选中踏板的曲线，连接中的设备配置立即下发
        binding.vChart.setCallback((index, input, output) -> {
            changed = true;
            // Each branch writes the point straight into the profile's own array, so the chart and
            // the profile stay in step without a separate sync step.
            DeviceProfile profile = localProfile != null ? localProfile : Array_V12.get().getDeviceProfile();
            int checkedId = binding.rgTab.getCheckedRadioButtonId();
            if (checkedId == R.id.rb_acc) {
                profile.getAccChart()[index][0] = input;
                profile.getAccChart()[index][1] = output;
                if (localProfile == null && Array_V12.get().isConnected()) {
                    Array_V12.get().writeProfile(profile.pack(5));
                }
            }
            if (checkedId == R.id.rb_brake) {
                profile.getBrakeChart()[index][0] = input;
                profile.getBrakeChart()[index][1] = output;
                if (localProfile == null && Array_V12.get().isConnected()) {
                    Array_V12.get().writeProfile(profile.pack(7));
                }
            }
            if (checkedId == R.id.rb_clutch) {
                profile.getClutchChart()[index][0] = input;
                profile.getClutchChart()[index][1] = output;
                if (localProfile == null && Array_V12.get().isConnected()) {
                    Array_V12.get().writeProfile(profile.pack(9));
                }
            }
        });

        binding.tvDefault.setOnClickListener(v -> setPresetValueArray(preset_default));
        binding.tvCompete.setOnClickListener(v -> setPresetValueArray(preset_compete));
        binding.tvComfort.setOnClickListener(v -> setPresetValueArray(preset_comfort));
    }

    /**
     * The popup is built once and reused; on dismiss it animates the root back to its original
     * position, undoing any shift made below.
     */
    private void showPopupKeyboard() {
        if (keyboard == null) {
            keyboard = new PopupKeyboard(getContext());
            keyboard.setCallback(callback);
            keyboard.setOnDismissListener(() -> binding.getRoot().animate()
                    .setDuration(300)
                    .translationY(0)
                    .start());
        }
        if (!keyboard.isShowing()) {
            keyboard.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        }

        keyboard.setMode(mode);

        // 键盘遮挡触摸位置时上移根布局
        float keyboardHeight = ScreenInfo.instance.getAppWidth() * 0.773f + DimensUtil.getDpUnit(getContext(), 40);
        float gap = ScreenInfo.instance.getAppHeight() - keyboardHeight - touchY - DimensUtil.getDpUnit(getContext(), 40);
        if (touchY > ScreenInfo.instance.getAppHeight() - keyboardHeight) {
            binding.getRoot().animate()
                    .setDuration(300)
                    .translationY(gap)
                    .start();
        }
    }

    private void dismissKeyboard() {
        if (keyboard != null && keyboard.isShowing()) {
            keyboard.dismiss();
        }
    }

    /**
     * Receives a key code from the popup keyboard and maps the selected pedal key to it.
     */
    private final KeyboardView.Callback callback = code -> {
        changed = true;
        // Reset maps the selected key to itself.
        if (code == KeyCode_V12.KEYCODE_RESET) {
            code = selectedCode;
        }
        DeviceProfile profile = localProfile != null ? localProfile : Array_V12.get().getDeviceProfile();
        int index = selectedCode;
        // With the live profile and a connected device, only a mapping write is sent; the local
        // keymap and view are left untouched here and are refreshed by the mapping or profile
        // branch of onDevUpdateEvent.
        if (localProfile == null && Array_V12.get().isConnected()) {
            Array_V12.get().writeMapping(index, code);
        } else {
            // Otherwise the keymap is changed in memory: a local profile, or a live profile while
            // disconnected, which then is not sent to the device.
            profile.getKeymap().put(index, code);
            binding.mapPedal.setKeymap(profile.getKeymap());
        }
    };

    /**
     * Returns the profile's own curve array for the checked tab, not a copy, so the chart edits it
     * in place.
     */
    private int[][] getCurrentValueArray() {
        DeviceProfile profile = localProfile != null ? localProfile : Array_V12.get().getDeviceProfile();
        int checkedId = binding.rgTab.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_brake) {
            return profile.getBrakeChart();
        }
        if (checkedId == R.id.rb_clutch) {
            return profile.getClutchChart();
        }
        // Any tab other than brake or clutch, including none checked, falls back to the
        // accelerator curve.
        return profile.getAccChart();
    }

    /**
     * Loads a preset into the chart and copies it into the checked curve of the target profile,
     * sending the matching packet when the live profile is edited on a connected device.
     */
    private void setPresetValueArray(int[][] values) {
        changed = true;
        binding.vChart.setValueArray(values);
        DeviceProfile profile = localProfile != null ? localProfile : Array_V12.get().getDeviceProfile();
        int checkedId = binding.rgTab.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_acc) {
            chartCopy(values, profile.getAccChart());
            if (localProfile == null && Array_V12.get().isConnected()) {
                Array_V12.get().writeProfile(profile.pack(5));
            }
        }
        if (checkedId == R.id.rb_brake) {
            chartCopy(values, profile.getBrakeChart());
            if (localProfile == null && Array_V12.get().isConnected()) {
                Array_V12.get().writeProfile(profile.pack(7));
            }
        }
        if (checkedId == R.id.rb_clutch) {
            chartCopy(values, profile.getClutchChart());
            if (localProfile == null && Array_V12.get().isConnected()) {
                Array_V12.get().writeProfile(profile.pack(9));
            }
        }
    }

    /**
     * Copies element by element into the existing rows so the profile keeps its own arrays. Sizes
     * are clipped: a 4-row preset into a 3-row chart copies 3 rows, and extra target rows are left
     * unchanged.
     */
    private void chartCopy(int[][] values, int[][] chart) {
        for (int i = 0; i < Math.min(values.length, chart.length); i++) {
            int[] value = values[i];
            int[] target = chart[i];
            System.arraycopy(value, 0, target, 0, Math.min(value.length, target.length));
        }
    }

    /**
     * Saves the live device profile under a typed name as a new pedal profile; the dialog is
     * created once and its text is cleared each time it is shown.
     */
    private void showInputDialog() {
        Context context = getContext();
        if (context == null) return;

        if (inputDialog == null) {
            inputDialog = new InputDialog(context);
            inputDialog.setCallback((dialog, s) -> {
                // An empty name shows a toast and returns without dismissing, so the user can type
                // again.
                if (TextUtils.isEmpty(s)) {
                    Toast.makeText(getContext(), R.string.v12_toast_input_name_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                V12GameProfile bean = new V12GameProfile();
                bean.setComponentType(ComponentType.PEDAL);
                bean.setName(s.toString());
                bean.setValue(ProfileHelper.toPedalHexString(Array_V12.get().getDeviceProfile()));
                GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().insertOrReplace(bean);
                dialog.dismiss();
            });
        }

        if (!inputDialog.isShowing()) {
            inputDialog.show();
        }

        EditText editText = inputDialog.findViewById(R.id.edit_text);
        editText.setText("");
    }

    /**
     * Asks for a name and hands it, with the bean carrying the local profile re-encoded, to the
     * view model; the save button is relabelled as upload each time.
     */
    private void showUploadDialog() {
        if (uploadDialog == null) {
            uploadDialog = new InputDialog(requireContext());
            uploadDialog.setCallback((dialog, s) -> {
                if (TextUtils.isEmpty(s)) {
                    Toast.makeText(getContext(), "不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                bean.setValue(ProfileHelper.toPedalHexString(localProfile));
                viewModel.loadUpload(s.toString(), bean);
            });
        }
        if (!uploadDialog.isShowing()) {
            uploadDialog.show();
        }
        EditText editText = uploadDialog.findViewById(R.id.edit_text);
        if (editText != null) {
            editText.setText("");
        }

        TextView tvSave = uploadDialog.findViewById(R.id.tv_save);
        if (tvSave != null) {
            tvSave.setText(R.string.v12_profile_upload);
        }
    }
    private InputDialog uploadDialog;

    /**
     * Shown on back when edits exist: the negative button discards them by finishing the activity,
     * the positive one saves first.
     */
    private void showChangeDialog() {
        Context context = getContext();
        if (context == null) return;

        if (changeDialog == null) {
            changeDialog = new ConfirmDialog(context);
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
            });
        }

        if (!changeDialog.isShowing()) {
            changeDialog.show();
        }
    }

    /**
     * Enabled from creation, so it intercepts every back press while registered.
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

    /**
     * Encodes the local profile into the bean, stores it, and returns the bean to the calling
     * activity as an OK result.
     */
    private void saveAndQuit() {
        bean.setValue(ProfileHelper.toPedalHexString(localProfile));
        long id = GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().insertOrReplace(bean);
        // The returned key is written back, so the bean in the result carries the row id even for
        // a first save.
        bean.setId(id);
        Toast.makeText(requireContext(), R.string.v12_toast_save_complete, Toast.LENGTH_SHORT).show();
        Activity activity = requireActivity();
        Intent intent = activity.getIntent();
        intent.putExtra("bean", bean);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started; device events arriving while stopped are not delivered
        // here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // The keyboard is a popup anchored to the root view, so it is dismissed before the view is
        // torn down.
        dismissKeyboard();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevUpdateEvent(DevUpdateEvent event) {
        DeviceProfile profile = localProfile != null ? localProfile : Array_V12.get().getDeviceProfile();
        V12State state = Array_V12.get().getDeviceState();
        switch (event.type) {
            case DevUpdateEvent.TYPE_STATE:
                // A state change closes any open keyboard because its layout depends on the mode
                // being replaced.
                dismissKeyboard();
                mode = state.mode;
                binding.mapPedal.setMode(mode);
                break;
            case DevUpdateEvent.TYPE_PROFILE:
                binding.vChart.setValueArray(getCurrentValueArray());
                // fall through: the keymap is refreshed as well
            case DevUpdateEvent.TYPE_MAPPING:
                binding.mapPedal.setKeymap(profile.getKeymap());
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileWriteRespEvent(ProfileWriteRespEvent event) {
        // Only the response for packet 9 counts, and only in local mode, since live-mode curve
        // edits also write packet 9 and should not report an apply.
        if (event.pkgNum == 9 && localProfile != null) {
            Toast.makeText(getContext(), R.string.v12_toast_apply_complete, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each preset has four points of {input, output}, the same order the chart callback stores
     * into a curve row.
     */
    private final int[][] preset_default = {
            {0x333, 0x3333},
            {0x666, 0x6666},
            {0x999, 0x9999},
            {0xCCC, 0xCCCC},
    };

    private final int[][] preset_compete = {
            {1351, 5322},
            {2334, 12451},
            {3398, 24903},
            {3767, 43908},
    };

    private final int[][] preset_comfort = {
            {122, 24903},
            {614, 43908},
            {1105, 57670},
            {2702, 64224},
    };
}
