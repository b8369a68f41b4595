/*
 * Shows and edits the device's tuning parameters in one of two modes, chosen by whether a
 * V12GameProfile arrives in the arguments. With no profile, the list reads and writes Array_V12's
 * live DeviceProfile and sends each change to a connected device at once. A quick-params strip
 * also lets the user save, scan, share, apply and delete compact hex snapshots stored through
 * GreenDAO. With a profile, edits go to a private copy decoded from the profile's hex value,
 * nothing is sent until Apply, and Save or the back prompt writes the profile back and returns it
 * to the calling activity. Device events arrive over EventBus and refresh the list or finish an
 * apply.
 */
package com.lanvaro.v12.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.hmsscankit.ScanKitActivity;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.lanvaro.lib.db.GreenDaoHelper;
import com.lanvaro.lib.db.V12GameProfile;
import com.lanvaro.lib.db.V12QuickParams;
import com.lanvaro.lib.greendao.V12QuickParamsDao;
import com.lanvaro.lib.util.HexDump;
import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12FragmentParamsBinding;
import com.lanvaro.v12.device.Array_V12;
import com.lanvaro.v12.device.DeviceProfile;
import com.lanvaro.v12.event.DevUpdateEvent;
import com.lanvaro.v12.event.ProfileWriteRespEvent;
import com.lanvaro.v12.ui.activity.DdmGameActivity;
import com.lanvaro.v12.ui.activity.DdmTestActivity;
import com.lanvaro.v12.ui.adapter.DdmParamsAdapter;
import com.lanvaro.v12.ui.adapter.QuickParamsAdapter;
import com.lanvaro.v12.ui.bean.ParamItem;
import com.lanvaro.v12.ui.bean.PresetParams;
import com.lanvaro.v12.ui.bean.ProfileHelper;
import com.lanvaro.v12.ui.dialog.ConfirmDialog;
import com.lanvaro.v12.ui.dialog.HintDialog;
import com.lanvaro.v12.ui.dialog.InputDialog;
import com.lanvaro.v12.ui.dialog.QuickApplyDialog;
import com.lanvaro.v12.ui.dialog.QuickShareDialog;
import com.lanvaro.v12.util.SpUtil;
import com.lanvaro.v12.ui.bean.ComponentType;

import java.nio.ByteBuffer;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DdmParamsFragment extends BaseBindingFragment<V12FragmentParamsBinding> {

    /**
     * Enabled from creation but added to the dispatcher in onCreate only when a saved profile is
     * being edited, so in live mode back presses keep the activity's default handling. With edits
     * pending it asks first; otherwise it closes the activity directly.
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
     * Parameter list whose value provider and callback both resolve their target to localProfile
     * when it is set, else to the device's live profile.
     */
    private DdmParamsAdapter adapter;
    private QuickParamsAdapter quickAdapter;
    /**
     * Saved profile being edited; null means live mode. A null id marks a profile that has never
     * been stored, which decides the Save button label.
     */
    private V12GameProfile bean;
    /**
     * Working copy that exists only when bean is set. Every adapter read and write checks it for
     * null to choose its target, and a non-null value also blocks immediate writes to the device.
     */
    private DeviceProfile localProfile;
    /**
     * Set by any slider change or reverse toggle; the back callback reads it to decide whether to
     * prompt before leaving.
     */
    private boolean changed;

    /**
     * Dialogs are created lazily on first use and reused afterwards; those with fixed callbacks
     * get them once, at creation.
     */
    private HintDialog hintDialog;
    private ConfirmDialog changeDialog;
    private InputDialog inputDialog;

    private InputDialog quickNameDialog;
    private QuickShareDialog shareDialog;
    private ConfirmDialog deleteDialog;
    private ConfirmDialog applyDialog;
    private QuickApplyDialog applyingDialog;

    /**
     * The profile travels serialized under the "bean" key and is read back in onCreate; passing
     * null yields live mode.
     */
    public static DdmParamsFragment getInstance(V12GameProfile bean) {
        DdmParamsFragment fragment = new DdmParamsFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        fragment.setArguments(args);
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
            // Using the activity as lifecycle owner removes the callback automatically when the
            // activity is destroyed.
            activity.getOnBackPressedDispatcher().addCallback(activity, backCallback);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means the subscribers below run only
        // while the fragment is started, after the adapter exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Display values are tenths of stored ones. Integer division drops the last digit, so a
        // stored angle of 905 shows as 90, and writing 90 back stores 900. Game params map to
        // indices 0 to 8 in the order of these cases; an unknown position shows 0.
        this.adapter = new DdmParamsAdapter(position -> {
            DeviceProfile profile;
            if (localProfile == null) {
                profile = Array_V12.get().getDeviceProfile();
            } else {
                profile = localProfile;
            }
            switch (position) {
                case ParamItem.ANGLE:
                    return profile.getAngle() / 10;
                case ParamItem.FORCE_FEEDBACK:
                    return profile.getForceFeedback() / 10;
                case ParamItem.GAME_SPRING_FORCE:
                    return profile.getGameParams()[0] / 10;
                case ParamItem.GAME_DAMPING_FORCE:
                    return profile.getGameParams()[1] / 10;
                case ParamItem.GAME_FRICTION_FORCE:
                    return profile.getGameParams()[2] / 10;
                case ParamItem.GAME_INERTIA_FORCE:
                    return profile.getGameParams()[3] / 10;
                case ParamItem.MAX_TORQUE:
                    return profile.getGameParams()[4] / 10;
                case ParamItem.MAX_RPM:
                    return profile.getGameParams()[5] / 10;
                case ParamItem.MACHINE_SPRING_FORCE:
                    return profile.getGameParams()[6] / 10;
                case ParamItem.MACHINE_DAMPING_FORCE:
                    return profile.getGameParams()[7] / 10;
                case ParamItem.ROAD_SENSITIVITY:
                    return profile.getGameParams()[8] / 10;
            }
            return 0;
        }, new DdmParamsAdapter.Callback() {
            @Override
            public void onClickHint(int position) {
                showHintDialog(ParamItem.getHint(position));
            }

            // Scales the slider value by ten into the chosen profile. Only live mode with a
            // connected device sends it immediately, as the whole profile packed as package 2; in
            // local mode the change waits for Apply or Save.
            @Override
            public void onValueChange(int position, int value) {
                changed = true;
                DeviceProfile profile;
                if (localProfile == null) {
                    profile = Array_V12.get().getDeviceProfile();
                } else {
                    profile = localProfile;
                }
                switch (position) {
                    case ParamItem.ANGLE:
                        profile.setAngle(value * 10);
                        break;
                    case ParamItem.FORCE_FEEDBACK:
                        profile.setForceFeedback(value * 10);
                        break;
                    case ParamItem.GAME_SPRING_FORCE:
                        profile.getGameParams()[0] = value * 10;
                        break;
                    case ParamItem.GAME_DAMPING_FORCE:
                        profile.getGameParams()[1] = value * 10;
                        break;
                    case ParamItem.GAME_FRICTION_FORCE:
                        profile.getGameParams()[2] = value * 10;
                        break;
                    case ParamItem.GAME_INERTIA_FORCE:
                        profile.getGameParams()[3] = value * 10;
                        break;
                    case ParamItem.MAX_TORQUE:
                        profile.getGameParams()[4] = value * 10;
                        break;
                    case ParamItem.MAX_RPM:
                        profile.getGameParams()[5] = value * 10;
                        break;
                    case ParamItem.MACHINE_SPRING_FORCE:
                        profile.getGameParams()[6] = value * 10;
                        break;
                    case ParamItem.MACHINE_DAMPING_FORCE:
                        profile.getGameParams()[7] = value * 10;
                        break;
                    case ParamItem.ROAD_SENSITIVITY:
                        profile.getGameParams()[8] = value * 10;
                        break;
                }
                if (Array_V12.get().isConnected() && localProfile == null) {
                    Array_V12.get().writeProfile(profile.pack(2));
                }
            }

            @Override
            public void onClickReverse(boolean checked) {
                changed = true;
                DeviceProfile profile;
                if (localProfile == null) {
                    profile = Array_V12.get().getDeviceProfile();
                } else {
                    profile = localProfile;
                }
                // Reverse is stored as 1 or 0, and in live mode it is sent through its own write
                // rather than a full profile pack.
                profile.setFfbReverse(checked ? 1 : 0);
                if (Array_V12.get().isConnected() && localProfile == null) {
                    Array_V12.get().writeForceFeedbackReverse(checked ? 1 : 0);
                }
            }
        });
        if (bean != null) {
            // Start from a copy of the live profile and overlay the saved hex value onto it, so
            // later edits touch only this copy.
            localProfile = new DeviceProfile(Array_V12.get().getDeviceProfile());
            ProfileHelper.fromParamsHexString(bean.getValue(), localProfile);
            // A later state event replaces this mode with the device's reported mode.
            adapter.setMode(1);
            adapter.setReverse(localProfile.getFfbReverse() == 1);
            binding.groupLocalButton.setVisibility(View.VISIBLE);
            binding.groupMainButton.setVisibility(View.GONE);
            // A profile without an id has never been stored, so the button reads Save As;
            // otherwise it reads Save.
            binding.tvSaveAs.setText(bean.getId() == null ? R.string.v12_profile_menu_save_as : R.string.v12_profile_save);
            binding.tvSaveAs.setOnClickListener(v -> saveAndQuit());
            binding.tvApply.setOnClickListener(v -> {
                // Apply sends the local copy as package 2 without saving it or clearing changed;
                // onProfileWriteRespEvent shows the confirmation.
                Array_V12.get().writeProfile(this.localProfile.pack(2));
            });
            // Quick-params controls are hidden here and quickAdapter is never created, so every
            // quick-params path runs only in live mode.
            binding.rvQuickly.setVisibility(View.GONE);
            binding.tvQuickParams.setVisibility(View.GONE);
            binding.tvQuickShare.setVisibility(View.GONE);
            binding.tvQuickApply.setVisibility(View.GONE);
            binding.tvQuickDelete.setVisibility(View.GONE);
        } else {
            binding.tvConfig.setOnClickListener(v -> DdmGameActivity.startGameActivity(getContext(), 3));
            binding.tvTest.setOnClickListener(v -> DdmTestActivity.startActivity(requireContext(), 3));
            binding.tvSave.setOnClickListener(v -> showInputDialog());
            binding.imgScan.setOnClickListener(v -> {
                // Camera and storage are requested together, but the result handler looks only at
                // the camera grant before opening the scanner.
                permissionLauncher.launch(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
            });
            binding.rvQuickly.setAdapter(quickAdapter = new QuickParamsAdapter(new QuickParamsAdapter.Callback() {
                @Override
                public void onClickAdd() {
                    showQuickNameDialog(null);
                }

                @Override
                public void onClickItem(V12QuickParams bean) {
                }
            }));
            binding.tvQuickShare.setOnClickListener(v -> {
                // getSelected returns -1 when nothing is chosen, so Share, Delete and Apply do
                // nothing until an item is picked.
                if (quickAdapter.getSelected() == -1) {
                    return;
                }
                showQuickShareDialog();
            });
            binding.tvQuickDelete.setOnClickListener(v -> {
                if (quickAdapter.getSelected() == -1) {
                    return;
                }
                showDeleteDialog();
            });
            binding.tvQuickApply.setOnClickListener(v -> {
                if (quickAdapter.getSelected() == -1) {
                    return;
                }
                showApplyDialog();
            });
            // Loads stored snapshots for the current model only.
            List<V12QuickParams> list = GreenDaoHelper.instance.getDaoSession().getV12QuickParamsDao().queryBuilder().where(V12QuickParamsDao.Properties.Model.eq(Array_V12.model)).list();
            // Only for model 13, a preference flag seeds built-in presets a single time.
            if (Array_V12.model == 13) {
                boolean hasAdded = SpUtil.getParam(requireContext(), "v12_lite_quick_preset", false);
                if (!hasAdded) {
                    // 添加部分预设
                    for (int i = 0; i < PresetParams.names.length; i++) {
                        V12QuickParams bean = new V12QuickParams();
                        bean.setName(getString(PresetParams.names[i]));
                        bean.setModel(Array_V12.model);
                        int[] values = PresetParams.values[i];
                        // Each preset holds a leading 1, its first value as a short and the rest
                        // as single bytes, so n values need 1 + 2 + (n - 1) = n + 2 bytes; eleven
                        // values give 13 bytes.
                        ByteBuffer buffer = ByteBuffer.allocate(values.length + 2);
                        buffer.put((byte) 1);
                        buffer.putShort((short) values[0]);
                        for (int j = 1; j < values.length; j++) {
                            buffer.put((byte) values[j]);
                        }
                        bean.setValue(HexDump.toHexString(buffer.array()));
                        quickAdapter.getData().add(bean);
                    }
                    // While the flag is unset, the presets are the only rows added to the adapter;
                    // the query result in list is not shown in this branch.
                    quickAdapter.notifyItemRangeChanged(0, quickAdapter.getItemCount());
                    // All adapter rows are inserted in one transaction, then the flag is set so
                    // later visits take the database path instead.
                    GreenDaoHelper.instance.getDaoSession().getV12QuickParamsDao().insertInTx(quickAdapter.getData());
                    SpUtil.setParam(requireContext(), "v12_lite_quick_preset", true);
                } else {
                    quickAdapter.getData().addAll(list);
                    quickAdapter.notifyItemRangeChanged(0, quickAdapter.getItemCount());
                }
            } else {
                quickAdapter.getData().addAll(list);
                quickAdapter.notifyItemRangeChanged(0, quickAdapter.getItemCount());
            }
        }
        // Attached last, after the mode and reverse flag are set, so the first bind already
        // reflects them.
        binding.rvParams.setAdapter(adapter);
    }

    private void showQuickShareDialog() {
        if (shareDialog == null) {
            shareDialog = new QuickShareDialog(requireContext());
        }
        V12QuickParams bean = quickAdapter.getData().get(quickAdapter.getSelected());
        // A snapshot needs 4 bytes plus one per game param; with nine game params that is 13
        // bytes. Shorter values return silently without showing the dialog.
        if (HexDump.hexStringToByteArray(bean.getValue()).length < Array_V12.get().getDeviceProfile().getGameParams().length + 4) {
            return;
        }
        DialogUtil.safeShow(shareDialog);
        shareDialog.setValue(bean.getValue());
    }


    /**
     * Names and stores a quick snapshot, taken from scanned QR text when qrCodeValue is given and
     * from the live device profile otherwise. An empty name keeps the dialog open with a toast,
     * and the new row is appended to the adapter and saved with insertOrReplace.
     */
    private void showQuickNameDialog(String qrCodeValue) {
        if (quickNameDialog == null) {
            quickNameDialog = new InputDialog(requireContext());
        }
        // The callback is set on every call so that it uses the current preset value
        quickNameDialog.setCallback((dialog, name) -> {
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(getContext(), R.string.v12_toast_input_name_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            V12QuickParams bean = new V12QuickParams();
            bean.setName(name.toString());
            bean.setModel(Array_V12.model);
            if (qrCodeValue == null) {
                // Layout: 1, angle (short), force feedback, game params (one byte each)
                DeviceProfile profile = Array_V12.get().getDeviceProfile();
                ByteBuffer buffer = ByteBuffer.allocate(profile.getGameParams().length + 4);
                buffer.put((byte) 1);
                buffer.putShort((short) profile.getAngle());
                buffer.put((byte) profile.getForceFeedback());
                int[] gameParams = profile.getGameParams();
                for (int j : gameParams) {
                    buffer.put((byte) j);
                }
                bean.setValue(HexDump.toHexString(buffer.array()));
            } else {
                // Scanned text is stored as given; share and apply check its length before use.
                bean.setValue(qrCodeValue);
            }
            quickAdapter.getData().add(bean);
            quickAdapter.notifyItemRangeChanged(0, quickAdapter.getItemCount());
            GreenDaoHelper.instance.getDaoSession().getV12QuickParamsDao().insertOrReplace(bean);
            DialogUtil.safeDismiss(dialog);
        });
        DialogUtil.safeShow(quickNameDialog);
        // Cleared after showing, so a reused dialog does not keep the previous name.
        quickNameDialog.setContent("");
    }

    /**
     * Confirming removes the selected row from the adapter and the same bean from the database,
     * then clears the selection so the action buttons go inert again.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog(requireContext());
            deleteDialog.setCallback(new ConfirmDialog.Callback() {
                @Override
                public void onNegative(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onPositive(Dialog dialog) {
                    if (quickAdapter.getSelected() > -1) {
                        V12QuickParams bean = quickAdapter.getData().get(quickAdapter.getSelected());
                        quickAdapter.getData().remove(quickAdapter.getSelected());
                        // getSelected still holds the removed index here because setSelected(-1)
                        // comes after it.
                        quickAdapter.notifyItemRemoved(quickAdapter.getSelected());
                        quickAdapter.setSelected(-1);
                        quickAdapter.notifyItemRangeChanged(0, quickAdapter.getItemCount());
                        GreenDaoHelper.instance.getDaoSession().getV12QuickParamsDao().delete(bean);
                    }
                    dialog.dismiss();
                }
            });
        }
        DialogUtil.safeShow(deleteDialog);
        deleteDialog.setMessage(R.string.v12_quick_params_delete_msg);
        deleteDialog.setNegativeButton(R.string.v12_quick_params_delete_negative);
        deleteDialog.setPositiveButton(R.string.v12_quick_params_delete_positive);
    }

    /**
     * Confirming opens the progress dialog, and that step performs the actual write.
     */
    private void showApplyDialog() {
        if (applyDialog == null) {
            applyDialog = new ConfirmDialog(requireContext());
            applyDialog.setCallback(new ConfirmDialog.Callback() {
                @Override
                public void onNegative(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onPositive(Dialog dialog) {
                    showApplyingDialog();
                    dialog.dismiss();
                }
            });
        }
        DialogUtil.safeShow(applyDialog);
        applyDialog.setMessage(R.string.v12_quick_params_apply_msg);
        applyDialog.setNegativeButton(R.string.v12_quick_params_delete_negative);
        applyDialog.setPositiveButton(R.string.v12_quick_params_delete_positive);
    }

    /**
     * Decodes the selected snapshot into the live device profile and sends it as package 2; the
     * dialog completes when onProfileWriteRespEvent sees that package acknowledged. Offsets follow
     * the snapshot layout: the short angle at 1, force feedback at 3 and game params from 4 on.
     */
    private void showApplyingDialog() {
        if (applyingDialog == null) {
            applyingDialog = new QuickApplyDialog(requireContext());
        }
        V12QuickParams bean = quickAdapter.getData().get(quickAdapter.getSelected());
        DeviceProfile profile = Array_V12.get().getDeviceProfile();
        byte[] bytes = HexDump.hexStringToByteArray(bean.getValue());
        if (bytes.length < profile.getGameParams().length + 4) {
            return;
        }
        DialogUtil.safeShow(applyingDialog);
        applyingDialog.setValue(bean.getValue());
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        profile.setAngle(buffer.getShort(1));
        profile.setForceFeedback(buffer.get(3));
        for (int i = 0; i < profile.getGameParams().length; i++) {
            // Masking with 0xff reads each game param as 0 to 255 rather than a signed byte, so a
            // stored 0xC8 becomes 200 instead of -56.
            profile.getGameParams()[i] = buffer.get(i + 4) & 0xff;
        }
        Array_V12.get().writeProfile(profile.pack(2));
    }

    /**
     * Saves the live device profile as a new named game profile of component type MOTOR, using a
     * fresh bean with no id set.
     */
    private void showInputDialog() {
        // Returns quietly when detached, since building the dialog needs a context.
        if (getContext() == null) {
            return;
        }
        if (inputDialog == null) {
            inputDialog = new InputDialog(getContext());
            // Set once at creation, because the callback reads the live profile at click time
            // rather than capturing a value at show time.
            inputDialog.setCallback((dialog, name) -> {
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getContext(), R.string.v12_toast_input_name_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                V12GameProfile bean = new V12GameProfile();
                bean.setComponentType(ComponentType.MOTOR);
                bean.setName(name.toString());
                bean.setValue(ProfileHelper.toParamsHexString(Array_V12.get().getDeviceProfile()));
                GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().insertOrReplace(bean);
                dialog.dismiss();
            });
        }
        if (!inputDialog.isShowing()) {
            inputDialog.show();
        }
        // Reaches into the dialog's own layout to clear the previous entry on every show.
        EditText editText = inputDialog.findViewById(R.id.edit_text);
        editText.setText("");
    }

    /**
     * Reuses one dialog and only swaps its text, so repeated taps do not stack dialogs.
     */
    private void showHintDialog(int hintRes) {
        if (hintDialog == null) {
            hintDialog = new HintDialog(requireContext());
        }
        if (!hintDialog.isShowing()) {
            hintDialog.show();
        }
        hintDialog.setHint(hintRes);
    }

    /**
     * Negative discards edits by finishing without saving; positive saves and finishes through
     * saveAndQuit.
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
     * Reached only in local mode, the only mode that wires Save or registers the back prompt, so
     * bean and localProfile are set. It encodes the working copy into the bean, stores it and
     * records the returned row id so a second save replaces the same row. The updated bean goes
     * back to the caller under "bean" with RESULT_OK.
     */
    private void saveAndQuit() {
        bean.setValue(ProfileHelper.toParamsHexString(this.localProfile));
        long id = GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().insertOrReplace(bean);
        bean.setId(id);
        Toast.makeText(requireContext(), R.string.v12_toast_save_complete, Toast.LENGTH_SHORT).show();
        FragmentActivity activity = requireActivity();
        // The activity's own launch intent is reused as the result data.
        Intent intent = activity.getIntent();
        intent.putExtra("bean", bean);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Both launchers are field initializers, so they are registered during construction, before
     * the fragment starts, as registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> scanLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled scan can return no data; only a decoded HmsScan leads to the naming
                // dialog, which receives its raw text.
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                HmsScan hmsScan = data.getParcelableExtra("SCAN_RESULT");
                if (hmsScan != null) {
                    showQuickNameDialog(hmsScan.originalValue);
                }
            });

    /**
     * Opens the scanner restricted to QR codes once the camera is granted; a denied or missing
     * camera entry does nothing.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> {
                Boolean cameraPermitted = result.get(Manifest.permission.CAMERA);
                if (cameraPermitted != null && cameraPermitted) {
                    HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE).create();
                    Intent intent = new Intent(requireContext(), ScanKitActivity.class);
                    intent.putExtra("ScanFormatValue", options.mode);
                    scanLauncher.launch(intent);
                }
            });

    /**
     * State events copy the device mode into the adapter. Profile events rebind every row from the
     * current target profile, local or live. FFB events toast the live reverse setting, even in
     * local mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevUpdateEvent(DevUpdateEvent event) {
        if (event.type == DevUpdateEvent.TYPE_STATE) {
            adapter.setMode(Array_V12.get().getDeviceState().mode);
        }
        if (event.type == DevUpdateEvent.TYPE_PROFILE) {
            adapter.setReverse((localProfile != null ? localProfile : Array_V12.get().getDeviceProfile()).getFfbReverse() == 1);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
        if (event.type == DevUpdateEvent.TYPE_FFB) {
            boolean enabled = Array_V12.get().getDeviceProfile().getFfbReverse() == 1;
            Toast.makeText(requireContext(), enabled ? R.string.v12_force_feedback_reverse_turn_on_msg : R.string.v12_force_feedback_reverse_turn_off_msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Package 2 matches every pack(2) write in this class, so any acknowledged profile write shows
     * the toast, whether it came from a slider, Apply or a quick preset. Only a showing apply
     * dialog is completed, and the list is refreshed from the live profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileWriteRespEvent(ProfileWriteRespEvent event) {
        if (event.pkgNum == 2) {
            Toast.makeText(getContext(), R.string.v12_toast_apply_complete, Toast.LENGTH_SHORT).show();
            if (applyingDialog != null) {
                if (applyingDialog.isShowing()) {
                    applyingDialog.complete();
                    adapter.setReverse(Array_V12.get().getDeviceProfile().getFfbReverse() == 1);
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                }
            }
        }
    }
}
