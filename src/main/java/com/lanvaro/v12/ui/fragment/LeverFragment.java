/*
 * Edits the lever key mapping through a tappable map view and a popup keyboard, in one of two
 * modes chosen by whether a saved profile was passed in. With a profile, edits go into a local
 * DeviceProfile loaded from the profile's hex value. They can be applied to the device or saved,
 * and the saved profile is handed back to the host activity; back presses ask for confirmation
 * once anything has changed. Without a profile, edits are written to the device when it is
 * connected, and the device's current mapping can be saved as a new profile. Device updates
 * received between onStart and onStop keep the drawn mode and mapping current.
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
import com.lanvaro.v12.databinding.V12FragmentLeverBinding;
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

public class LeverFragment extends BaseBindingFragment<V12FragmentLeverBinding> {
    /**
     * Starting keyboard mode, replaced by the device's mode on each state update and passed to the
     * keyboard every time it opens.
     */
    private int mode = 1;
    /**
     * Key tapped on the map view; stays -1 until the first tap, and the keyboard callback maps
     * this key.
     */
    private int selectedCode = -1;
    private V12GameProfile bean;
    /**
     * Non-null only when a profile was passed in, and code throughout uses this as the switch
     * between local editing and editing the device directly.
     */
    private DeviceProfile localProfile;
    private UploadViewModel viewModel;

    private PopupKeyboard keyboard;
    private InputDialog inputDialog;
    private InputDialog uploadDialog;
    private ConfirmDialog changeDialog;
    /**
     * Set on any keyboard pick, even one that leaves the mapping unchanged, and makes the back
     * press ask before leaving.
     */
    private boolean changed;

    /**
     * The profile travels as a Serializable argument under the key "bean", which onCreate reads
     * back.
     */
    public static LeverFragment getInstance(V12GameProfile bean) {
        LeverFragment fragment = new LeverFragment();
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
        // The back callback is added only in profile mode and is tied to the activity's lifecycle;
        // because it is enabled, it intercepts every back press.
        if (bean != null) {
            FragmentActivity a = requireActivity();
            a.getOnBackPressedDispatcher().addCallback(a, backCallback);
        }
        // Scoped to the activity, so an upload request raised elsewhere in the same activity opens
        // this fragment's upload dialog.
        viewModel = new ViewModelProvider(requireActivity()).get(UploadViewModel.class);
        viewModel.uploadAction.observe(this, unused -> showUploadDialog());
        viewModel.uploadState.observe(this, aBoolean -> {
            if (aBoolean)
                Toast.makeText(requireContext(), "上传成功！", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (bean != null) {
            // Starts from the device's current profile, then overlays the lever values decoded
            // from the stored hex string, so the map shows the saved mapping.
            localProfile = new DeviceProfile(Array_V12.get().getDeviceProfile());
            ProfileHelper.fromLeverHexString(bean.getValue(), localProfile);
            binding.mapLever.setKeymap(localProfile.getKeymap());

            binding.groupLocalButton.setVisibility(View.VISIBLE);
            binding.groupMainButton.setVisibility(View.GONE);
            // A profile without a database id has not been saved yet, so the button reads save as;
            // otherwise it reads save.
            binding.tvSaveAs.setText(bean.getId() == null ? R.string.v12_profile_menu_save_as : R.string.v12_profile_save);
            binding.tvSaveAs.setOnClickListener(v -> saveAndQuit());
            // Sends the packed local profile with argument 1; onProfileWriteRespEvent shows the
            // apply toast when a response with package number 1 arrives.
            binding.tvApply.setOnClickListener(v -> Array_V12.get().writeProfile(localProfile.pack(1)));
        } else {
            binding.tvConfig.setOnClickListener(v -> V12GameActivity.startGameActivity(getContext(), 2));
            binding.tvTest.setOnClickListener(v -> V12TestActivity.startActivity(requireContext(), 2));
            binding.tvSave.setOnClickListener(v -> showInputDialog());
        }
        binding.mapLever.setCallback(code -> {
            selectedCode = code;
            showPopupKeyboard();
        });
        // Keeps the last touch height so showPopupKeyboard can tell whether the keyboard would
        // cover the tapped key.
        binding.mapLever.setTouchCallback((x, y) -> touchY = y);
    }

    private float touchY;

    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (changed) showChangeDialog();
            else requireActivity().finish();
        }
    };

    private void showPopupKeyboard() {
        // The popup is built once; its dismiss listener slides the root view back to its resting
        // position.
        if (keyboard == null) {
            keyboard = new PopupKeyboard(getContext());
            keyboard.setCallback(callback);
            keyboard.setOnDismissListener(() -> {
                binding.getRoot().animate().setDuration(300).translationY(0).start();
            });
        }
        if (!keyboard.isShowing())
            keyboard.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        // The mode is set on every opening so the keyboard follows the latest device state.
        keyboard.setMode(mode);

        // The keyboard height is estimated as 0.773 of the app width plus the 40 dp value. For
        // example, with width 1000, height 2000 and a 40 dp value of 120, the height is 893; a
        // touch at 1500 is below 1107, so the root shifts by 2000 − 893 − 1500 − 120 = −513, while
        // a touch at 800 leaves it in place.
        float keyboardHeight = ScreenInfo.instance.getAppWidth() * 0.773f + DimensUtil.getDpUnit(getContext(), 40);
        float y = ScreenInfo.instance.getAppHeight() - keyboardHeight - touchY - DimensUtil.getDpUnit(getContext(), 40);
        if (touchY > ScreenInfo.instance.getAppHeight() - keyboardHeight)
            binding.getRoot().animate().setDuration(300).translationY(y).start();
    }

    private void dismissKeyboard() {
        if (keyboard != null && keyboard.isShowing())
            keyboard.dismiss();
    }

    /**
     * The mapping goes into a profile object when editing locally or when the device is
     * disconnected, and the map is redrawn at once. When connected without a local profile, only
     * the single mapping is sent to the device, and the map redraws on a later mapping or profile
     * update event.
     */
    private final KeyboardView.Callback callback = code -> {
        changed = true;
        // code 46 maps the selected key back onto itself
        if (code == KeyCode_V12.KEYCODE_RESET) code = selectedCode;
        DeviceProfile p = localProfile == null ? Array_V12.get().getDeviceProfile() : localProfile;
        if (localProfile != null || !Array_V12.get().isConnected()) {
            p.getKeymap().put(selectedCode, code);
            binding.mapLever.setKeymap(p.getKeymap());
        } else {
            Array_V12.get().writeMapping(selectedCode, code);
        }
    };

    /**
     * Saves the device's current mapping as a new lever profile under the typed name; an empty
     * name shows a toast and keeps the dialog open, and the text field is cleared each time the
     * dialog opens.
     */
    private void showInputDialog() {
        if (getContext() == null) return;
        if (inputDialog == null) {
            inputDialog = new InputDialog(getContext());
            inputDialog.setCallback((dialog, text) -> {
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(getContext(), R.string.v12_toast_input_name_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                V12GameProfile p = new V12GameProfile();
                p.setComponentType(ComponentType.LEVER);
                p.setName(text.toString());
                p.setValue(ProfileHelper.toLeverHexString(Array_V12.get().getDeviceProfile()));
                GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().insertOrReplace(p);
                dialog.dismiss();
            });
        }
        if (!inputDialog.isShowing()) inputDialog.show();
        ((EditText) inputDialog.findViewById(R.id.edit_text)).setText("");
    }

    /**
     * Expects bean and localProfile to be set; the profile's value is refreshed from the local
     * edits before the name and profile go to the ViewModel, and the save button is relabelled for
     * upload.
     */
    private void showUploadDialog() {
        if (uploadDialog == null) {
            uploadDialog = new InputDialog(requireContext());
            uploadDialog.setCallback((dialog, name) -> {
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getContext(), "不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                bean.setValue(ProfileHelper.toLeverHexString(localProfile));
                viewModel.loadUpload(name.toString(), bean);
            });
        }
        if (!uploadDialog.isShowing()) uploadDialog.show();
        EditText editText = uploadDialog.findViewById(R.id.edit_text);
        if (editText != null) editText.setText("");
        TextView save = uploadDialog.findViewById(R.id.tv_save);
        if (save != null) save.setText(R.string.v12_profile_upload);
    }

    /**
     * Shown only when there are unsaved changes; the positive choice saves and closes, the
     * negative one discards and closes.
     */
    private void showChangeDialog() {
        if (getContext() == null) return;
        if (changeDialog == null) {
            changeDialog = new ConfirmDialog(getContext());
            changeDialog.setCallback(new ConfirmDialog.Callback() {
                @Override
                public void onPositive(Dialog dialog) {
                    dialog.dismiss();
                    saveAndQuit();
                }

                @Override
                public void onNegative(Dialog dialog) {
                    dialog.dismiss();
                    requireActivity().finish();
                }
            });
        }
        if (!changeDialog.isShowing()) changeDialog.show();
    }

    /**
     * Needs a bean, so it is reachable only in profile mode. insertOrReplace returns the row id,
     * which is written back so a new profile now has its id. The profile then goes back through
     * the activity's own intent with RESULT_OK before the activity finishes.
     */
    private void saveAndQuit() {
        bean.setValue(ProfileHelper.toLeverHexString(localProfile));
        long id = GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().insertOrReplace(bean);
        bean.setId(id);
        Toast.makeText(requireContext(), R.string.v12_toast_save_complete, Toast.LENGTH_SHORT).show();
        Activity a = requireActivity();
        Intent i = a.getIntent();
        i.putExtra("bean", bean);
        a.setResult(Activity.RESULT_OK, i);
        a.finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregistering in onStop, so device events are handled only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // The popup is dismissed while the root view it is anchored to still exists.
        dismissKeyboard();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevUpdateEvent(DevUpdateEvent event) {
        DeviceProfile p = Array_V12.get().getDeviceProfile();
        V12State s = Array_V12.get().getDeviceState();
        // State updates close any open keyboard and adopt the device mode. Profile and mapping
        // updates redraw from the local profile when there is one, so device changes do not
        // overwrite local edits on screen.
        switch (event.type) {
            case DevUpdateEvent.TYPE_STATE:
                dismissKeyboard();
                mode = s.mode;
                binding.mapLever.setMode(mode);
                break;
            case DevUpdateEvent.TYPE_PROFILE:
            case DevUpdateEvent.TYPE_MAPPING:
                binding.mapLever.setKeymap((localProfile != null ? localProfile : p).getKeymap());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileWriteRespEvent(ProfileWriteRespEvent event) {
        if (event.pkgNum == 1)
            Toast.makeText(getContext(), R.string.v12_toast_apply_complete, Toast.LENGTH_SHORT).show();
    }
}
