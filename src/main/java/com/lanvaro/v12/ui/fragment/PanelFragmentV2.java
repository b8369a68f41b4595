/*
 * Shows a controller's button-mapping panel and LED colour dots in one of two modes, chosen by
 * whether a saved V12GameProfile is passed in. In edit mode, edits go to a local DeviceProfile
 * decoded from the profile's hex string, which can be saved to the database, written to the device
 * or uploaded. In live mode, edits go to the device's own profile and, when connected, are sent to
 * the device at once. Key taps open a PopupKeyboard whose callback stores the new mapping, and the
 * palette sets the colour of the selected dot. EventBus events received between onStart and onStop
 * redraw the panel from the current profile and device state.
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
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lanvaro.lib.db.GreenDaoHelper;
import com.lanvaro.lib.db.V12GameProfile;
import com.lanvaro.lib.util.DimensUtil;
import com.lanvaro.lib.util.ScreenInfo;
import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12FragmentPanelV2Binding;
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

public class PanelFragmentV2 extends BaseBindingFragment<V12FragmentPanelV2Binding> {

    /**
     * The profile travels under the "bean" key that onCreate reads back; passing null gives the
     * live mode.
     */
    public static PanelFragmentV2 getInstance(V12GameProfile bean) {
        PanelFragmentV2 fragment = new PanelFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Mirrors the device state's mode, starting at 1; it is refreshed on state events and handed
     * to the keyboard each time it opens.
     */
    private int mode = 1;
    /**
     * Key code of the panel key last tapped, -1 until a tap; the keyboard callback uses it as the
     * key being remapped.
     */
    private int selectedCode = -1;
    private InputDialog inputDialog;
    private PopupKeyboard keyboard;
    /**
     * Last touch y on the panel, used by showKeyboard to decide whether to slide the layout up.
     */
    private float touchY;
    private V12GameProfile bean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            bean = (V12GameProfile) getArguments().getSerializable("bean");
        }

        // The back callback is registered only in edit mode, so in live mode back presses keep
        // their default handling.
        if (bean != null) {
            FragmentActivity activity = requireActivity();
            activity.getOnBackPressedDispatcher().addCallback(activity, backCallback);
        }

        // The view model is scoped to the hosting activity, so an uploadAction posted by anything
        // sharing that activity opens the upload dialog here.
        viewModel = new ViewModelProvider(requireActivity()).get(UploadViewModel.class);
        viewModel.uploadAction.observe(this, s -> {
            //上传配置
            showUploadDialog();
        });

        viewModel.uploadState.observe(this, aBoolean -> {
            //响应上传
            if (aBoolean) {
                Toast.makeText(requireContext(), "上传成功！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Set by both the palette and keymap callbacks and never cleared here; it decides whether back
     * asks before leaving.
     */
    private boolean changed;
    private ConfirmDialog changeDialog;

    /**
     * Enabled from construction, so while registered it takes every back press; with no changes
     * the activity finishes without setting a result.
     */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (changed){
                showChangeDialog();
            } else {
                requireActivity().finish();
            }
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (bean != null) {
            // The local profile is built from the device's profile and then filled from the stored
            // hex string, so edit-mode changes land in this object.
            localProfile = new DeviceProfile(Array_V12.get().getDeviceProfile());
            ProfileHelper.fromPanelHexString(bean.getValue(), localProfile);
            
            binding.mapPanel.setKeymap(localProfile.getKeymap());

            int[] colors = new int[localProfile.getPanelLed().length];
            for (int i=0;i<localProfile.getPanelLed().length;i++){
                // On model 12 the dots run in reverse LED order: dot i shows LED 9 - i, so dot 0
                // shows LED 9. The palette callback and onDevUpdateEvent use the same mapping and
                // must stay in step with it.
                int[] rgb = localProfile.getPanelLed()[(Array_V12.model == 12 ? 9 - i : i)];
                colors[i] = Color.rgb(rgb[0], rgb[1], rgb[2]);
            }
            binding.dots.setColor(colors);

            binding.groupLocalButton.setVisibility(View.VISIBLE);
            binding.groupMainButton.setVisibility(View.GONE);
            // A profile with no id has not been stored yet, so the button reads "save as";
            // otherwise it reads "save".
            binding.tvSaveAs.setText(bean.getId() == null ? R.string.v12_profile_menu_save_as : R.string.v12_profile_save);
            binding.tvSaveAs.setOnClickListener(v -> {
                //保存配置
                saveAndQuit();
            });

            binding.tvApply.setOnClickListener(v -> {
                //应用至手柄
                Array_V12.get().writeProfile(localProfile.pack(0));
                Array_V12.get().writeProfile(localProfile.pack(1));
                Array_V12.get().writeProfile(localProfile.pack(3));
                Array_V12.get().writeProfile(localProfile.pack(4));
                Array_V12.get().writeProfile(localProfile.pack(11));
            });
        } else {
            binding.tvConfig.setOnClickListener(v -> {
                //手柄设置
                V12GameActivity.startGameActivity(getContext(), 0);
            });

            binding.tvTest.setOnClickListener(v -> {
                //测试手柄
                V12TestActivity.startActivity(requireContext(), 0);
            });

            binding.tvSave.setOnClickListener(v -> {
                //保存配置
                showInputDialog();
            });

            // The switch starts from the device's current double-clutch flag and each change is
            // sent straight to the device.
            binding.swToggle.setChecked(Array_V12.get().getDeviceState().doubleClutch == 1);
            binding.swToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
                Array_V12.get().toggleDoubleClutch(isChecked);
            });
        }


        binding.mapPanel.setCallback(code -> {
            selectedCode = code;
            showKeyboard();
        });

        binding.mapPanel.setTouchCallback((x, y) -> touchY = y);

        // The label starts at 100 without reading the seek bar's own progress.
        binding.tvBrightness.setText(getString(R.string.v12_palette_brightness, 100));
        binding.sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.imgPalette.setBrightness(progress);
                binding.tvBrightness.setText(getString(R.string.v12_palette_brightness, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.imgPalette.setCallback(color -> {
            changed = true;
            binding.dots.setColor(color);
            // The selected dot index is turned into an LED index with the same model-12 reversal,
            // e.g. dot 2 becomes LED 7.
            int idx = binding.dots.getSelected();
            idx = Array_V12.model == 12 ? 9 - idx : idx;
            DeviceProfile profile = localProfile == null ? Array_V12.get().getDeviceProfile() : localProfile;
            profile.getPanelLed()[idx][0] = Color.red(color); //0~255
            profile.getPanelLed()[idx][1] = Color.green(color); //0~255
            profile.getPanelLed()[idx][2] = Color.blue(color); //0~255
            // Only live mode with a connected device writes the LED at once; otherwise the colour
            // is just kept in the profile.
            if (localProfile == null && Array_V12.get().isConnected()) {
                Array_V12.get().writeLed(idx, color);
            }
        });

        binding.imgExpand.setOnClickListener(v -> {
            // Toggles the palette; the arrow turns 180 degrees while it is open and back to 0 when
            // it closes.
            if (binding.groupPalette.getVisibility() == View.GONE) {
                binding.groupPalette.setVisibility(View.VISIBLE);
                binding.imgExpand.setRotation(180);
            } else {
                binding.groupPalette.setVisibility(View.GONE);
                binding.imgExpand.setRotation(0);
            }
        });
    }

    private DeviceProfile localProfile;

    /**
     * Receives the key picked on the popup keyboard and remaps the selected panel key to it.
     */
    private final KeyboardView.Callback callback = code -> {
        changed = true;
        // code 46 keeps the current mapping of the selected key
        if (code == KeyCode_V12.KEYCODE_RESET) code = selectedCode;

        DeviceProfile profile = localProfile == null ? Array_V12.get().getDeviceProfile() : localProfile;

        // When live and connected, the mapping is only sent to the device and the panel is not
        // redrawn here; it redraws when a mapping or profile DevUpdateEvent arrives. Otherwise the
        // keymap is changed locally and redrawn at once.
        if (localProfile == null && Array_V12.get().isConnected()) {
            Array_V12.get().writeMapping(selectedCode, code);
        } else {
            profile.getKeymap().put(selectedCode, code);
            binding.mapPanel.setKeymap(profile.getKeymap());
        }
    };

    /**
     * The popup is created once and reused, and its dismiss listener slides the layout back to its
     * resting position.
     */
    private void showKeyboard() {
        if (getContext() == null) return;

        if (keyboard == null) {
            keyboard = new PopupKeyboard(getContext());
            keyboard.setCallback(callback);
            keyboard.setOnDismissListener(() -> {
                //恢复到动画的终点
                binding.getRoot().animate().setDuration(300).translationY(0f).start();
            });
        }

        if (!keyboard.isShowing()) keyboard.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);

        // The mode is set on every show so the keyboard follows the latest state event.
        keyboard.setMode(mode);

        // The panel's height is taken as 0.773 of the app width plus 40 dp. With width 1080,
        // height 2340, 40 dp as 120 px and touchY 1500: panelHeight is 954.84, 1500 exceeds
        // 1385.16, and space is 2340 - 954.84 - 1500 - 120 = -234.84, so the layout slides up by
        // about 235 px.
        float panelHeight = ScreenInfo.instance.getAppWidth() * 0.773f + DimensUtil.getDpUnit(getContext(), 40);
        float upMost = ScreenInfo.instance.getAppHeight() - panelHeight - touchY;
        float space = upMost - DimensUtil.getDpUnit(getContext(), 40);

        if (touchY > ScreenInfo.instance.getAppHeight() - panelHeight) {
            binding.getRoot().animate().setDuration(300).translationY(space).start();
        }
    }

    /**
     * Called on state events and before the view is destroyed, so the popup does not stay up past
     * a mode change or the view's end.
     */
    private void dismissKeyboard() {
        if (keyboard != null && keyboard.isShowing()) {
            keyboard.dismiss();
        }
    }

    /**
     * Live-mode save: stores a snapshot of the device's current profile under the typed name. An
     * empty name shows a toast and keeps the dialog open.
     */
    private void showInputDialog() {
        if (getContext() == null) return;

        if (inputDialog == null) {
            inputDialog = new InputDialog(getContext());
            inputDialog.setCallback((dialog1, text) -> {
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(getContext(), R.string.v12_toast_input_name_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                V12GameProfile bean = new V12GameProfile();
                bean.setComponentType(ComponentType.PANEL); //面板
                bean.setName(text.toString());
                bean.setValue(ProfileHelper.toPanelHexString(Array_V12.get().getDeviceProfile()));
                GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().insertOrReplace(bean);
                dialog1.dismiss();
            });
        }
        if (!inputDialog.isShowing()) inputDialog.show();
        ((EditText) inputDialog.findViewById(R.id.edit_text)).setText("");
    }

    private UploadViewModel viewModel;
    private InputDialog uploadDialog;

    /**
     * Encodes localProfile into the bean before passing the name and bean to the view model. The
     * dialog closes first, and success is reported through the uploadState observer.
     */
    private void showUploadDialog() {
        if (uploadDialog == null) {
            uploadDialog = new InputDialog(requireContext());
            uploadDialog.setCallback((dialog, text) -> {
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(getContext(), "不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                bean.setValue(ProfileHelper.toPanelHexString(localProfile));
                viewModel.loadUpload(text.toString(), bean);
            });
        }
        if (!uploadDialog.isShowing()) uploadDialog.show();

        EditText editText = uploadDialog.findViewById(R.id.edit_text);
        if (editText != null) editText.setText("");

        // The shared input dialog layout is relabelled on each show so its confirm button reads as
        // upload.
        TextView tvSave = uploadDialog.findViewById(R.id.tv_save);
        if (tvSave != null) tvSave.setText(R.string.v12_profile_upload);
    }

    /**
     * Asked on back with unsaved changes: negative discards the changes and finishes, positive
     * saves and finishes through saveAndQuit.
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
            });
        }
        if (!changeDialog.isShowing()) changeDialog.show();
    }

    /**
     * insertOrReplace returns the row id, which is stored on the bean so that a later save of a
     * save-as profile replaces that row. The bean then goes back to the caller in the result
     * intent.
     */
    private void saveAndQuit() {
        bean.setValue(ProfileHelper.toPanelHexString(localProfile));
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
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop, so changes made while stopped show
        // up only with the next event.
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
        // Edit mode redraws from the local copy and live mode from the device's profile; state
        // always comes from the device.
        DeviceProfile profile = localProfile == null ? Array_V12.get().getDeviceProfile() : localProfile;
        V12State state = Array_V12.get().getDeviceState();

        if (event.type == DevUpdateEvent.TYPE_STATE) {
            // A state change may switch the mode, so an open keyboard is closed rather than left
            // showing keys for the old mode. The double-clutch block is shown only in mode 1.
            dismissKeyboard();
            mode = state.mode;
            binding.mapPanel.setMode(mode);
            binding.blockToggle.setVisibility(state.mode == 1 ? View.VISIBLE : View.GONE);
            binding.swToggle.setChecked(state.doubleClutch == 1);
        }

        // A profile event redraws both the keymap and the LED dots, while mapping and LED events
        // each redraw only their own part.
        if (event.type == DevUpdateEvent.TYPE_PROFILE || event.type == DevUpdateEvent.TYPE_MAPPING) {
            binding.mapPanel.setKeymap(profile.getKeymap());
        }

        if (event.type == DevUpdateEvent.TYPE_PROFILE || event.type == DevUpdateEvent.TYPE_LED) {
            int[] colors = new int[profile.getPanelLed().length];
            for (int i=0;i<profile.getPanelLed().length;i++){
                int[] rgb = profile.getPanelLed()[(Array_V12.model == 12 ? 9 - i : i)];
                colors[i] = Color.rgb(rgb[0], rgb[1], rgb[2]);
            }
            binding.dots.setColor(colors);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileWriteRespEvent(ProfileWriteRespEvent event) {
        // Only package 4's response counts as the apply finishing, and only in edit mode, where
        // Apply sends the packages.
        if (event.pkgNum == 4 && localProfile != null) {
            Toast.makeText(getContext(), R.string.v12_toast_apply_complete, Toast.LENGTH_SHORT).show();
        }
    }
}
