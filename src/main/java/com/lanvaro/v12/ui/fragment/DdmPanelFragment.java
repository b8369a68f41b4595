/*
 * Edits a game panel's key mapping and LED colours in one of two modes, chosen by whether a saved
 * profile bean was passed in. With a bean, edits go to a local DeviceProfile built from the bean's
 * hex value, and that profile can be saved to the database or written to the device. Without one,
 * edits target the live device profile: mappings and LED colours go straight to the device when it
 * is connected, and the current setup can be saved as a new profile. Tapping a key on the map
 * panel records it and opens a popup keyboard, whose pick is handled by the shared callback.
 * EventBus events received between onStart and onStop refresh the mode, keymap and colour dots
 * from the device.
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
import com.lanvaro.v12.databinding.V12FragmentPanelDdmBinding;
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

public class DdmPanelFragment extends BaseBindingFragment<V12FragmentPanelDdmBinding> {
    /**
     * Profile record passed through the arguments; when it is null the fragment works on the live
     * device profile.
     */
    private V12GameProfile bean;
    /**
     * Set in onViewCreated only when bean is non-null, so the null checks on it elsewhere tell the
     * two modes apart.
     */
    private DeviceProfile localProfile;
    private PopupKeyboard keyboard;
    private InputDialog inputDialog;
    private ConfirmDialog changeDialog;
    /**
     * Device mode handed to the keyboard; starts at 1 and follows the mode reported by TYPE_STATE
     * events.
     */
    private int mode = 1;
    /**
     * Key code last tapped on the map panel; the keyboard callback writes the new mapping for this
     * key.
     */
    private int selectedCode = -1;

    //本次操作是否改变数据
    private boolean changed;
    /**
     * Last touch y on the map panel, used by showKeyboard to decide whether the layout must slide
     * up.
     */
    private float touchY;

    /**
     * Stores the bean in the arguments Bundle so onCreate can read it back, including after the
     * fragment is recreated.
     */
    public static DdmPanelFragment getInstance(V12GameProfile bean) {
        DdmPanelFragment fragment = new DdmPanelFragment();
        Bundle arg = new Bundle();
        arg.putSerializable("bean", bean);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bean = (V12GameProfile) getArguments().getSerializable("bean");
        }
        //本地预设
        if (bean != null) {
            // The back handler is added only in local-preset mode, so in live mode Back keeps its
            // default behaviour. It is tied to the activity's lifecycle.
            FragmentActivity activity = requireActivity();
            activity.getOnBackPressedDispatcher().addCallback(activity, backCallback);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (bean != null) {
            //本地预设
            localProfile = new DeviceProfile(Array_V12.get().getDeviceProfile());
            // Fills localProfile from the bean's stored hex string, so the panel shows the saved
            // preset rather than the device state.
            ProfileHelper.fromPanelHexString(bean.getValue(), localProfile);
            binding.mapPanel.setKeymap(localProfile.getKeymap());
            int[] dots = new int[localProfile.getPanelLed().length];
            for (int i = 0; i < localProfile.getPanelLed().length; i++) {
                // slot:0-9
                int[] rgb = localProfile.getPanelLed()[Array_V12.model == 12 ? 9 - i : i];
                dots[i] = Color.rgb(rgb[0], rgb[1], rgb[2]);
            }
            binding.dots.setColor(dots);
            binding.groupLocalButton.setVisibility(View.VISIBLE);
            binding.groupMainButton.setVisibility(View.GONE);
            // A bean with no id has never been stored, so the button reads "save as"; otherwise it
            // reads "save".
            binding.tvSaveAs.setText(bean.getId() == null ? R.string.v12_profile_menu_save_as : R.string.v12_profile_save);
            binding.tvSaveAs.setOnClickListener(v -> saveAndQuit());
            binding.tvApply.setOnClickListener(v -> {
                // Apply sends packs 0, 1, 3, 4 and 11 of the local profile; the completion toast
                // is shown in onProfileWriteRespEvent when the reply for pack 4 arrives.
                Array_V12.get().writeProfile(localProfile.pack(0));
                Array_V12.get().writeProfile(localProfile.pack(1));
                Array_V12.get().writeProfile(localProfile.pack(3));
                Array_V12.get().writeProfile(localProfile.pack(4));
                Array_V12.get().writeProfile(localProfile.pack(11));
            });
        } else {
            //当前配置
            binding.tvConfig.setOnClickListener(v -> DdmGameActivity.startGameActivity(getContext(), 0));
            binding.tvTest.setOnClickListener(v -> DdmTestActivity.startActivity(requireContext(), 0));
            binding.tvSave.setOnClickListener(v -> showInputDialog());
            // The initial state is set before the listener is attached, so showing the stored
            // value does not send a toggle to the device.
            binding.swToggle.setChecked(Array_V12.get().getDeviceState().doubleClutch == 1);
            binding.swToggle.setOnCheckedChangeListener((buttonView, isChecked) -> Array_V12.get().toggleDoubleClutch(isChecked));
        }
        binding.mapPanel.setCallback(keyCode -> {
            selectedCode = keyCode;
            showKeyboard();
        });
        binding.mapPanel.setTouchCallback((x, y) -> touchY = y);
        //调色板、亮度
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
        // A picked colour recolours the selected dot and is stored in the target profile. The dot
        // index is mirrored on model 12 the same way as when the dots are drawn, so dot 2 writes
        // slot 7.
        binding.imgPalette.setCallback(color -> {
            changed = true;
            binding.dots.setColor(color);
            int index = binding.dots.getSelected();
            if (Array_V12.model == 12) {
                index = 9 - index;
            }
            DeviceProfile deviceProfile = localProfile != null ? localProfile : Array_V12.get().getDeviceProfile();
            deviceProfile.getPanelLed()[index][0] = Color.red(color);
            deviceProfile.getPanelLed()[index][1] = Color.green(color);
            deviceProfile.getPanelLed()[index][2] = Color.blue(color);
            // In local mode the colour stays in localProfile until Apply; in live mode nothing is
            // sent while disconnected.
            if (localProfile == null && Array_V12.get().isConnected()) {
                //连接成功状态下，写入panel灯光
                // sid (0-9)
                // color r,g,b (0xXXXXXX)
                Array_V12.get().writeLed(index, color);
            }
        });
        binding.imgExpand.setOnClickListener(v -> {
            if (binding.groupPalette.getVisibility() == View.GONE) {
                binding.groupPalette.setVisibility(View.VISIBLE);
                binding.imgExpand.setRotation(180);
            } else {
                binding.groupPalette.setVisibility(View.GONE);
                binding.imgExpand.setRotation(0);
            }
        });
    }

    /**
     * Handles a keyboard pick for selectedCode. In live mode with a connection the mapping is only
     * written to the device, and the panel redraws when the matching TYPE_MAPPING event arrives.
     * Otherwise the keymap is updated in place and redrawn at once.
     */
    private final KeyboardView.Callback callback = keyCode -> {
        changed = true;
        // the reset key maps the selected key back to itself
        if (keyCode == KeyCode_V12.KEYCODE_RESET) {
            keyCode = selectedCode;
        }
        //写入value
        DeviceProfile deviceProfile = localProfile != null ? localProfile : Array_V12.get().getDeviceProfile();
        if (localProfile == null && Array_V12.get().isConnected()) {
            Array_V12.get().writeMapping(selectedCode, keyCode);
        } else {
            deviceProfile.getKeymap().put(selectedCode, keyCode);
            binding.mapPanel.setKeymap(deviceProfile.getKeymap());
        }
    };

    /**
     * Creates the popup keyboard once and reuses it later; its dismiss listener slides the root
     * view back to translation 0.
     */
    private void showKeyboard() {
        if (getContext() == null) {
            return;
        }
        if (keyboard == null) {
            keyboard = new PopupKeyboard(getContext());
            keyboard.setCallback(callback);
            keyboard.setOnDismissListener(() -> binding.getRoot().animate().setDuration(300).translationY(0).start());
        }
        // Guards against showing the popup twice when another key is tapped while it is open.
        if (!keyboard.isShowing()) {
            keyboard.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        }
        // Mode is reapplied on every show so the keyboard matches the latest device mode.
        keyboard.setMode(mode);
        // Keyboard height is estimated as 0.773 × app width + 40dp. With width 1000, height 2000
        // and 40dp as 120px, keyboardHeight is 893. A touch at 1500 lies below 1107, so offset is -513 and the
        // root moves up 513px, leaving the touch 120px above the keyboard.
        float keyboardHeight = 0.773f * ScreenInfo.instance.getAppWidth() + DimensUtil.getDpUnit(getContext(), 40);
        float offset = ScreenInfo.instance.getAppHeight() - keyboardHeight - touchY - DimensUtil.getDpUnit(getContext(), 40);
        // The layout moves only when the touch falls inside the area the keyboard would cover;
        // touches above it leave the view still.
        if (touchY > ScreenInfo.instance.getAppHeight() - keyboardHeight) {
            binding.getRoot().animate().setDuration(300).translationY(offset).start();
        }
    }

    private void dismissKeyboard() {
        // Dismissing runs the dismiss listener, which also resets the root view's shift.
        if (keyboard != null && keyboard.isShowing()) {
            keyboard.dismiss();
        }
    }

    /**
     * Saves a snapshot of the live device profile as a new PANEL profile under the entered name.
     * An empty name shows a toast and leaves the dialog open. The field is cleared on every call
     * so an earlier name is not reused.
     */
    private void showInputDialog() {
        if (getContext() == null) {
            return;
        }
        if (inputDialog == null) {
            inputDialog = new InputDialog(getContext());
            inputDialog.setCallback((dialog, input) -> {
                if (TextUtils.isEmpty(input)) {
                    Toast.makeText(getContext(), R.string.v12_toast_input_name_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                // A fresh bean with no id is built here, so each save creates another entry
                // instead of changing the bean passed to the fragment.
                V12GameProfile bean = new V12GameProfile();
                bean.setComponentType(ComponentType.PANEL);
                bean.setName(input.toString());
                bean.setValue(ProfileHelper.toPanelHexString(Array_V12.get().getDeviceProfile()));
                GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().insertOrReplace(bean);
                dialog.dismiss();
            });
        }
        if (!inputDialog.isShowing()) {
            inputDialog.show();
        }
        inputDialog.<EditText>findViewById(R.id.edit_text).setText("");
    }

    /**
     * Asks whether to keep unsaved edits: the negative button discards them by closing the
     * activity, and the positive button saves and then closes.
     */
    private void showChangeDialog() {
        if (getContext() == null) {
            return;
        }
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
        if (!changeDialog.isShowing()) {
            changeDialog.show();
        }
    }

    /**
     * Used only in local mode, where bean and localProfile are both set. It stores the edited
     * profile, keeps the row id returned by insertOrReplace on the bean, and returns the bean to
     * the calling activity.
     */
    private void saveAndQuit() {
        bean.setValue(ProfileHelper.toPanelHexString(localProfile));
        long id = GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().insertOrReplace(bean);
        bean.setId(id);
        Toast.makeText(requireContext(), R.string.v12_toast_save_complete, Toast.LENGTH_SHORT).show();
        Activity activity = requireActivity();
        Intent intent = activity.getIntent();
        // The caller gets the saved bean, now carrying its id, under "bean" with RESULT_OK.
        intent.putExtra("bean", bean);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only while the fragment is started, so the binding exists whenever a
        // handler runs.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // The popup is anchored to the root view, so it is closed before that view goes away.
        dismissKeyboard();
        super.onDestroyView();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevUpdateEvent(DevUpdateEvent devUpdateEvent) {
        DeviceProfile deviceProfile = Array_V12.get().getDeviceProfile();
        V12State deviceState = Array_V12.get().getDeviceState();
        if (devUpdateEvent.type == DevUpdateEvent.TYPE_STATE) {
            dismissKeyboard();
            mode = deviceState.mode;
            binding.mapPanel.setMode(deviceState.mode);
            binding.blockToggle.setVisibility(deviceState.mode == 1 ? View.VISIBLE : View.GONE);
            binding.swToggle.setChecked(deviceState.doubleClutch == 1);
        }
        // Profile and mapping updates redraw the keymap only in live mode; in local mode the
        // preset being edited stays on screen.
        if (localProfile == null && (devUpdateEvent.type == DevUpdateEvent.TYPE_PROFILE || devUpdateEvent.type == DevUpdateEvent.TYPE_MAPPING)) {
            binding.mapPanel.setKeymap(deviceProfile.getKeymap());
        }
        // Recolours the dots from the device's LED slots, with the same model-12 reversal used in
        // onViewCreated.
        if (localProfile == null && (devUpdateEvent.type == DevUpdateEvent.TYPE_PROFILE || devUpdateEvent.type == DevUpdateEvent.TYPE_LED)) {
            int[] dots = new int[deviceProfile.getPanelLed().length];
            for (int i = 0; i < deviceProfile.getPanelLed().length; i++) {
                int[] rgb = deviceProfile.getPanelLed()[Array_V12.model == 12 ? 9 - i : i];
                dots[i] = Color.rgb(rgb[0], rgb[1], rgb[2]);
            }
            binding.dots.setColor(dots);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileWriteRespEvent(ProfileWriteRespEvent resp) {
        // Only the reply for pack 4 in local mode shows the apply toast, so replies for the other
        // packs stay silent.
        if (resp.pkgNum == 4 && localProfile != null) {
            Toast.makeText(getContext(), R.string.v12_toast_apply_complete, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Enabled from creation. After palette or keyboard edits set changed, Back asks whether to
     * save; otherwise it simply closes the activity.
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
