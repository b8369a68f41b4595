/*
 * Shows and edits the wheel's force-feedback parameters in one of two modes, chosen by whether a
 * V12GameProfile arrives in the arguments. With a profile ("bean" mode), edits go into
 * localProfile and reach the device only through Apply or the database only through Save. With no
 * profile (live mode), each slider change is written straight to the connected device's profile as
 * page 2. Live mode also keeps a list of quick-parameter rows per model in greenDAO; rows can come
 * from the current device values, built-in presets or a scanned QR code, and can be shared,
 * deleted or applied. EventBus events, received only between onStart and onStop, refresh the
 * sliders and finish the applying dialog.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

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
import com.lanvaro.v12.ui.activity.V12GameActivity;
import com.lanvaro.v12.ui.activity.V12TestActivity;
import com.lanvaro.v12.ui.adapter.ParamsAdapterV3;
import com.lanvaro.v12.ui.adapter.QuickParamsAdapter;
import com.lanvaro.v12.ui.bean.ParamItem;
import com.lanvaro.v12.ui.bean.PresetParams;
import com.lanvaro.v12.ui.bean.ProfileHelper;
import com.lanvaro.v12.ui.dialog.ConfirmDialog;
import com.lanvaro.v12.ui.dialog.HintDialog;
import com.lanvaro.v12.ui.dialog.InputDialog;
import com.lanvaro.v12.ui.dialog.QuickApplyDialog;
import com.lanvaro.v12.ui.dialog.QuickShareDialog;
import com.lanvaro.v12.ui.model.UploadViewModel;
import com.lanvaro.v12.util.SpUtil;
import com.lanvaro.v12.ui.bean.ComponentType;

import java.nio.ByteBuffer;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParamsFragment extends BaseBindingFragment<V12FragmentParamsBinding> {
    private ParamsAdapterV3 adapterV3;
    private InputDialog inputDialog, quickNameDialog, uploadDialog;
    private HintDialog hintDialog;
    private QuickParamsAdapter quickAdapter;
    private ConfirmDialog deleteDialog;
    private QuickApplyDialog applyingDialog;
    private ConfirmDialog applyDialog;
    private QuickShareDialog shareDialog;
    /**
     * Profile being edited; null selects live mode for the whole fragment.
     */
    private V12GameProfile bean;
    private ConfirmDialog changeDialog;
    /**
     * Set by every slider or reverse change; only the back callback reads it, and that callback
     * exists only in bean mode.
     */
    private boolean changed;
    private UploadViewModel viewModel;
    /**
     * Built in onViewCreated only when bean is non-null; while null, reads and writes fall back to
     * the device's own profile.
     */
    private DeviceProfile localProfile;
    @NonNull
    public static ParamsFragment getInstance(V12GameProfile bean) {
        ParamsFragment fragment = new ParamsFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean",bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            bean = (V12GameProfile) getArguments().getSerializable("bean");
        }
        // The back callback is registered only when editing a stored profile, tied to the
        // activity's lifecycle; live mode keeps the default back behaviour.
        if (bean != null){
            FragmentActivity activity = requireActivity();
            activity.getOnBackPressedDispatcher().addCallback(activity,backCallback);
        }
        // Scoped to the activity, so whatever else in that activity posts uploadAction opens this
        // fragment's upload dialog.
        viewModel = new ViewModelProvider(requireActivity()).get(UploadViewModel.class);
        viewModel.uploadAction.observe(this,o -> showUploadDialog());
        // Only a true state shows the toast; false is ignored.
        viewModel.uploadState.observe(this,o -> {
            if (o){
                Toast.makeText(requireContext(),"上传成功！",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Enabled from creation; with unsaved edits it asks whether to save, otherwise it closes the
     * activity without saving.
     */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (changed){
                // 未保存的修改内容
                showChangeDialog();
            }else {
                requireActivity().finish();
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events posted while the fragment is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Converts stored device units into slider units. Most fields are stored times ten, so a
        // stored angle of 900 shows as 90 and a game param of 450 shows as 45.
        adapterV3 = new ParamsAdapterV3(index -> {
            DeviceProfile profile = localProfile;
            if (profile == null) profile = Array_V12.get().getDeviceProfile();

            switch (index){
                case ParamItem.ANGLE:
                    return profile.getAngle()/10;
                case ParamItem.FORCE_FEEDBACK:
                    return profile.getForceFeedback()/10;
                case ParamItem.GAME_SPRING_FORCE:
                    return profile.getGameParams()[0]/10;
                case ParamItem.GAME_DAMPING_FORCE:
                    return profile.getGameParams()[1]/10;
                case ParamItem.GAME_FRICTION_FORCE:
                    return profile.getGameParams()[2]/10;
                case ParamItem.GAME_INERTIA_FORCE:
                    return profile.getGameParams()[3]/10;
                case ParamItem.MAX_TORQUE:
                    // Model 12 shows max torque unscaled; other models show 60 percent of it,
                    // truncated, so a stored 100 shows 60 and a stored 55 shows 33.
                    if (Array_V12.model == 12) return profile.getGameParams()[4];
                    else return (int) (profile.getGameParams()[4]*60f/100f);
                case ParamItem.MAX_RPM:
                    return profile.getGameParams()[5]/10;
                case ParamItem.MACHINE_SPRING_FORCE:
                    return profile.getGameParams()[6]/10;
                case ParamItem.MACHINE_DAMPING_FORCE:
                    return profile.getGameParams()[7]/10;
                case ParamItem.ROAD_SENSITIVITY:
                    return profile.getGameParams()[8]/10;
            }
            // Indices not listed above show 0.
            return 0;
        }, new ParamsAdapterV3.Callback() {
            @Override
            public void onValueChange(int index, int value) {
                changed = true;
                DeviceProfile profile;
                if (localProfile == null) profile = Array_V12.get().getDeviceProfile();
                else profile = localProfile;
                // Inverse of the value provider: slider values are multiplied back by ten, so
                // dragging angle to 90 stores 900.
                switch (index){
                    case ParamItem.ANGLE:
                        profile.setAngle(value*10);
                        break;
                    case ParamItem.FORCE_FEEDBACK:
                        profile.setForceFeedback(value*10);
                        break;
                    case ParamItem.GAME_SPRING_FORCE:
                        profile.getGameParams()[0] = value*10;
                        break;
                    case ParamItem.GAME_DAMPING_FORCE:
                        profile.getGameParams()[1] = value*10;
                        break;
                    case ParamItem.GAME_FRICTION_FORCE:
                        profile.getGameParams()[2] = value*10;
                        break;
                    case ParamItem.GAME_INERTIA_FORCE:
                        profile.getGameParams()[3] = value*10;
                        break;
                    case ParamItem.MAX_TORQUE:
                        // On models other than 12 the slider value is scaled back by 100/60 and
                        // truncated, so 60 stores 100.
                        if (Array_V12.model == 12) profile.getGameParams()[4] = value;
                        else profile.getGameParams()[4] = (int) (value*100f/60f);
                        break;
                    case ParamItem.MAX_RPM:
                        profile.getGameParams()[5] = value*10;
                        break;
                    case ParamItem.MACHINE_SPRING_FORCE:
                        profile.getGameParams()[6] = value*10;
                        break;
                    case ParamItem.MACHINE_DAMPING_FORCE:
                        profile.getGameParams()[7] = value*10;
                        break;
                    case ParamItem.ROAD_SENSITIVITY:
                        profile.getGameParams()[8] = value*10;
                        break;
                }
                // Only live mode sends the change immediately as page 2; in bean mode the change
                // stays in localProfile until Apply or Save.
                if (Array_V12.get().isConnected() && localProfile == null) {
                    Array_V12.get().writeProfile(profile.pack(2));
                }
            }

            @Override
            public void onClickReverse(boolean checked) {
                changed = true;
                DeviceProfile profile;
                if (localProfile == null) profile = Array_V12.get().getDeviceProfile();
                else profile = localProfile;

                // Reverse is kept as 0x01 or 0x00; live mode sends it with its own write call
                // instead of repacking page 2.
                profile.setFfbReverse(checked ? 0x01:0x00);
                if (Array_V12.get().isConnected() && localProfile == null)
                    Array_V12.get().writeForceFeedbackReverse(checked ? 0x01 : 0x00);
            }

            @Override
            public void onClickHint(int index) {
                showHintDialog(ParamItem.getHint(index));
            }
        });
        if (bean != null){
            // The local profile starts from the device's current profile and is then filled from
            // the stored hex, so any field not carried by that hex keeps the device's value.
            localProfile = new DeviceProfile(Array_V12.get().getDeviceProfile());
            ProfileHelper.fromParamsHexString(bean.getValue(),localProfile);
            // Mode is fixed to 1 here; a later TYPE_STATE event replaces it with the device's
            // reported mode.
            adapterV3.setMode(1);
            adapterV3.setReverse(localProfile.getFfbReverse() == 0x01);
            binding.groupLocalButton.setVisibility(View.VISIBLE);
            binding.groupMainButton.setVisibility(View.GONE);
            // A bean without an id has never been stored, so the button reads "save as"; otherwise
            // it reads "save".
            binding.tvSaveAs.setText(bean.getId() == null ? R.string.v12_profile_menu_save_as:R.string.v12_profile_save);
            binding.tvSaveAs.setOnClickListener(v -> saveAndQuit());
            // Apply sends the local values to the wheel as page 2 but does not save them or clear
            // changed.
            binding.tvApply.setOnClickListener(v ->
                    Array_V12.get().writeProfile(localProfile.pack(2)));
            // Quick-parameter controls exist only in live mode.
            binding.rvQuickly.setVisibility(View.GONE);
            binding.tvQuickParams.setVisibility(View.GONE);
            binding.tvQuickShare.setVisibility(View.GONE);
            binding.tvQuickApply.setVisibility(View.GONE);
            binding.tvQuickDelete.setVisibility(View.GONE);
        }else {
            binding.tvConfig.setOnClickListener(v -> V12GameActivity.startGameActivity(getContext(),3));
            binding.tvTest.setOnClickListener(v -> V12TestActivity.startActivity(requireContext(),3));
            binding.tvSave.setOnClickListener(v -> showInputDialog());
            // Camera and storage are requested together, but only the camera result decides
            // whether scanning starts.
            binding.imgScan.setOnClickListener(v ->
                    permissionLauncher.launch(new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE}));

            // Tapping an item does nothing here; the adapter tracks the selection, and share,
            // delete and apply all ignore taps while it is -1.
            binding.rvQuickly.setAdapter(quickAdapter = new QuickParamsAdapter(new QuickParamsAdapter.Callback() {
                @Override
                public void onClickItem(V12QuickParams o) {

                }

                @Override
                public void onClickAdd() {
                    showQuickNameDialog(null);
                }
            }));
            binding.tvQuickShare.setOnClickListener(v -> {
                if (quickAdapter.getSelected() == -1) return;
                showQuickShareDialog();
            });
            binding.tvQuickDelete.setOnClickListener(v -> {
                if (quickAdapter.getSelected() == -1) return;
                showDeleteDialog();
            });
            binding.tvQuickApply.setOnClickListener(v -> {
                if (quickAdapter.getSelected() == -1) return;
                showApplyDialog();
            });

            // Only rows saved for the current model are loaded.
            List<V12QuickParams> storedQuickParams = GreenDaoHelper.instance.getDaoSession()
                    .getV12QuickParamsDao()
                    .queryBuilder().where(V12QuickParamsDao.Properties.Model.eq(Array_V12.model)).list();
            // On model 13, the presets are inserted once, guarded by a shared-preference flag. On
            // that first run, only the presets are listed, and the rows queried into storedQuickParams are not
            // added.
            if (Array_V12.model == 13){
                if (!SpUtil.getParam(requireContext(),"v12_lite_quick_preset",false)){
                    // 初始化预设参数
                    for (int i = 0; i < PresetParams.names.length; i++) {
                        V12QuickParams quickParams = new V12QuickParams();
                        quickParams.setName(getString(PresetParams.names[i]));
                        quickParams.setModel(Array_V12.model);
                        int[] values = PresetParams.values[i];
                        // Presets use the same layout as captured rows: a leading byte 1,
                        // values[0] as a big-endian short, then one byte per remaining value. A
                        // preset of 11 values takes 2 + 11 = 13 bytes.
                        ByteBuffer buffer = ByteBuffer.allocate(2 + values.length);
                        buffer.put((byte) 1);
                        buffer.putShort((short) values[0]);
                        for (int j = 1; j < values.length; j++){
                            buffer.put((byte) values[j]);
                        }
                        quickParams.setValue(HexDump.toHexString(buffer.array()));
                        quickAdapter.getData().add(quickParams);
                    }
                    // The whole list is refreshed rather than only the inserted range.
                    quickAdapter.notifyItemRangeChanged(0,quickAdapter.getItemCount());
                    // At this point the adapter holds only the presets, so this one transaction
                    // inserts exactly them.
                    GreenDaoHelper.instance.getDaoSession().getV12QuickParamsDao()
                            .insertInTx(quickAdapter.getData());
                    // Setting the flag after the insert keeps the presets from being inserted
                    // again on the next visit.
                    SpUtil.setParam(requireContext(),"v12_lite_quick_preset",true);
                }else {
                    quickAdapter.getData().addAll(storedQuickParams);
                    quickAdapter.notifyItemRangeChanged(0, quickAdapter.getItemCount());
                }
            }else {
                quickAdapter.getData().addAll(storedQuickParams);
                quickAdapter.notifyItemRangeChanged(0, quickAdapter.getItemCount());
            }
        }
        binding.rvParams.setAdapter(adapterV3);
    }

    private void showQuickShareDialog() {
        // One share dialog is created lazily and reused.
        if (shareDialog == null) shareDialog = new QuickShareDialog(requireContext());
        V12QuickParams data = quickAdapter.getData().get(quickAdapter.getSelected());
        // A row needs four header bytes plus one byte per game param; with nine game params that
        // is 13 bytes. Shorter rows, such as an odd scanned code, return without showing anything.
        if (HexDump.hexStringToByteArray(data.getValue()).length < 4 + Array_V12.get().getDeviceProfile().getGameParams().length) return;
        DialogUtil.safeShow(shareDialog);
        shareDialog.setValue(data.getValue());
    }

    /**
     * A null argument captures the current device values; a scanned value is stored exactly as
     * scanned, and only its length is checked later, on share or apply.
     */
    private void showQuickNameDialog(String qrCodeValue) {
        if (quickNameDialog == null){
            quickNameDialog = new InputDialog(requireContext());
        }
        // The callback is set on every call, so it stores this call's scanned value.
        quickNameDialog.setCallback((dialog, name) -> {
            if (TextUtils.isEmpty(name)){
                Toast.makeText(getContext(), R.string.v12_toast_input_name_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            V12QuickParams quickParams = new V12QuickParams();
            quickParams.setName(name.toString());
            quickParams.setModel(Array_V12.model);
            if (qrCodeValue == null){
                DeviceProfile deviceProfile = Array_V12.get().getDeviceProfile();
                // Layout: byte 1, angle as a big-endian short, force feedback as one byte, then
                // one byte per game param; each cast keeps only the low bits. An angle of 900
                // becomes 0x0384.
                int length = 1 + 2 + 1 + deviceProfile.getGameParams().length;
                ByteBuffer buffer = ByteBuffer.allocate(length);
                buffer.put((byte) 1);
                buffer.putShort((short) deviceProfile.getAngle());
                buffer.put((byte) deviceProfile.getForceFeedback());
                for (int value : deviceProfile.getGameParams()) {
                    buffer.put((byte) value);
                }
                quickParams.setValue(HexDump.toHexString(buffer.array()));
            }else {
                quickParams.setValue(qrCodeValue);
            }
            // The list is updated before the row is stored; insertOrReplace then saves it so it is
            // listed on the next load.
            quickAdapter.getData().add(quickParams);
            quickAdapter.notifyItemRangeChanged(0,quickAdapter.getItemCount());

            GreenDaoHelper.instance.getDaoSession().getV12QuickParamsDao().insertOrReplace(quickParams);
            // The dialog is dismissed only after a non-empty name; an empty name leaves it open
            // with a toast.
            DialogUtil.safeDismiss(dialog);
        });
        DialogUtil.safeShow(quickNameDialog);
        // Clearing after show means the previous name never carries over.
        quickNameDialog.setContent("");
    }

    private void showDeleteDialog(){
        // The dialog and callback are built once; the callback reads the selection when the button
        // is pressed, not when the dialog opened.
        if (deleteDialog == null){
            deleteDialog = new ConfirmDialog(requireContext());
            deleteDialog.setCallback(new ConfirmDialog.Callback() {
                @Override
                public void onNegative(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onPositive(Dialog dialog) {
                    // The row is fetched before removal so it can still be deleted from the
                    // database; the removal notice uses the old selected index, and the selection
                    // is cleared only afterwards.
                    if (quickAdapter.getSelected() > -1){
                        V12QuickParams param = quickAdapter.getData().get(quickAdapter.getSelected());
                        quickAdapter.getData().remove(quickAdapter.getSelected());
                        quickAdapter.notifyItemRemoved(quickAdapter.getSelected());
                        quickAdapter.setSelected(-1);
                        quickAdapter.notifyItemRangeChanged(0,quickAdapter.getItemCount());
                        GreenDaoHelper.instance.getDaoSession().getV12QuickParamsDao()
                                .delete(param);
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

    private void showApplyDialog() {
        // Confirming here does not write anything itself; the applying dialog shown next performs
        // the write.
        if (applyDialog == null){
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
        // The delete dialog's button labels are reused for the apply confirmation.
        applyDialog.setNegativeButton(R.string.v12_quick_params_delete_negative);
        applyDialog.setPositiveButton(R.string.v12_quick_params_delete_positive);
    }

    private void showApplyingDialog() {
        if (applyingDialog == null) applyingDialog = new QuickApplyDialog(requireContext());
        // Callers guarantee a selection, so the index is not -1 here.
        V12QuickParams params = quickAdapter.getData().get(quickAdapter.getSelected());
        String value = params.getValue();
        byte[] bytes = HexDump.hexStringToByteArray(value);
        DeviceProfile profile = Array_V12.get().getDeviceProfile();
        // A row that is too short returns before the dialog opens and before anything is written.
        if (bytes.length < 4 + profile.getGameParams().length) return;
        DialogUtil.safeShow(applyingDialog);
        applyingDialog.setValue(value);
        // Offsets: byte 0 is skipped, bytes 1 and 2 are the angle, byte 3 is force feedback, game
        // params start at 4. Bytes 01 03 84 give an angle of 900.
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        profile.setAngle(buffer.getShort(1));
        profile.setForceFeedback(buffer.get(3));
        // Each game param is read unsigned, 0..255, as the wheel reads page 2. A value
        // shorter than 4 + getGameParams().length bytes is rejected above.
        for (int i = 0; i < profile.getGameParams().length; i++) {
            profile.getGameParams()[i] = buffer.get(i+4) & 0xff;
        }
        // The device's own profile is changed before the write, so the sliders show the new
        // values; completion is reported by a page-2 ProfileWriteRespEvent.
        Array_V12.get().writeProfile(profile.pack(2));
    }

    private void showInputDialog() {
        // Returns quietly once the fragment is detached.
        if (getContext() == null) return;
        if (inputDialog == null) {
            inputDialog = new InputDialog(getContext());
            inputDialog.setCallback((dialog, text) -> {
                if (TextUtils.isEmpty(text)){
                    Toast.makeText(getContext(), R.string.v12_toast_input_name_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Saves the current live device values as a new MOTOR-type game profile; this
                // local bean is separate from the fragment's bean field.
                V12GameProfile bean = new V12GameProfile();
                bean.setComponentType(ComponentType.MOTOR);
                bean.setName(text.toString());
                bean.setValue(ProfileHelper.toParamsHexString(Array_V12.get().getDeviceProfile()));
                GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().insertOrReplace(bean);
                dialog.dismiss();
            });
        }
        if (!inputDialog.isShowing()){
            inputDialog.show();
        }
        // The name field is cleared on every opening.
        EditText editText = inputDialog.findViewById(R.id.edit_text);
        editText.setText("");
    }

    /**
     * Opened through the view model's uploadAction; it uses bean and localProfile, which are set
     * only in bean mode.
     */
    private void showUploadDialog(){
        if (uploadDialog == null){
            uploadDialog = new InputDialog(requireContext());
            uploadDialog.setCallback((dialog, text) -> {
                if (TextUtils.isEmpty(text)){
                    Toast.makeText(getContext(), "不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                // The bean's value is refreshed from localProfile first, so unsaved edits are
                // uploaded, although nothing is written to the database here.
                bean.setValue(ProfileHelper.toParamsHexString(localProfile));
                viewModel.loadUpload(text.toString(),bean);
            });
        }
        if (!uploadDialog.isShowing()){
            uploadDialog.show();
        }
        EditText editText = uploadDialog.findViewById(R.id.edit_text);
        if (editText != null) editText.setText("");
        // The shared input layout's save button is relabelled for uploading; both lookups tolerate
        // a missing view.
        TextView tvSave = uploadDialog.findViewById(R.id.tv_save);
        if (tvSave != null) tvSave.setText(R.string.v12_profile_upload);
    }

    /**
     * One hint dialog is reused; setting the hint after show updates the text even if it is
     * already open.
     */
    private void showHintDialog(int hintRes) {
        if (hintDialog == null) hintDialog = new HintDialog(requireContext());
        if (!hintDialog.isShowing()) hintDialog.show();
        hintDialog.setHint(hintRes);
    }

    /**
     * Delivered on the main thread. State events update the adapter's mode, profile events redraw
     * every row so the provider reads the values again, and FFB events report the device's reverse
     * setting, ignoring localProfile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevUpdateEvent(DevUpdateEvent event) {
        if (event.type == DevUpdateEvent.TYPE_STATE){
            adapterV3.setMode(Array_V12.get().getDeviceState().mode);
        }
        if (event.type == DevUpdateEvent.TYPE_PROFILE) {
            DeviceProfile deviceProfile = localProfile != null ? localProfile : Array_V12.get().getDeviceProfile();
            adapterV3.setReverse(deviceProfile.getFfbReverse() == 0x01);
            adapterV3.notifyItemRangeChanged(0, adapterV3.getItemCount());
        }
        if (event.type == DevUpdateEvent.TYPE_FFB){
            DeviceProfile deviceProfile = Array_V12.get().getDeviceProfile();
            Toast.makeText(requireContext(),
                    deviceProfile.getFfbReverse() == 0x01 ? R.string.v12_force_feedback_reverse_turn_on_msg:R.string.v12_force_feedback_reverse_turn_off_msg,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileWriteRespEvent(ProfileWriteRespEvent event){
        // Page 2 matches pack(2), so this toast follows every page-2 write, from live edits, Apply
        // or a quick apply; the dialog is completed only when a quick apply is showing.
        if (event.pkgNum == 2){
            // apply success
            Toast.makeText(getContext(), R.string.v12_toast_apply_complete, Toast.LENGTH_SHORT).show();
            if (applyingDialog != null && applyingDialog.isShowing()){
                applyingDialog.complete();
                // Redraws the rows from the device profile, which showApplyingDialog has already
                // changed.
                DeviceProfile profile = Array_V12.get().getDeviceProfile();
                adapterV3.setReverse(profile.getFfbReverse() == 0x01);
                adapterV3.notifyItemRangeChanged(0, adapterV3.getItemCount());
            }
        }
    }

    /**
     * Both launchers are registered as field initializers, because the Activity Result API
     * requires registration before the fragment starts.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> {
                // 检查相机权限申请结果
                Boolean isGranted = result.get(Manifest.permission.CAMERA);
                // The map can lack the camera entry, so null is treated as not granted.
                if (isGranted != null && isGranted){
                    // 创建一个扫码分析器配置器
                    HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                            .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE)
                            .create();
                    // The scanner is limited to QR codes through the options' mode.
                    Intent intent = new Intent(requireContext(), ScanKitActivity.class);
                    intent.putExtra("ScanFormatValue", options.mode);
                    this.scanLauncher.launch(intent);
                }
            });
    private final ActivityResultLauncher<Intent> scanLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Intent data = result.getData();
                // A cancelled scan comes back without data and is ignored.
                if (data == null) return;
                HmsScan hmsScan = data.getParcelableExtra("SCAN_RESULT");
                if (hmsScan != null){
                    // The decoded text becomes the new quick row's value, and the user is asked
                    // for a name.
                    showQuickNameDialog(hmsScan.originalValue);
                }
            }
    );

    /**
     * The returned row id is stored back on the bean so a later save replaces the same row; the
     * bean is returned to the caller as the "bean" extra with RESULT_OK before the activity
     * closes.
     */
    private void saveAndQuit(){
        bean.setValue(ProfileHelper.toParamsHexString(localProfile));
        long id = GreenDaoHelper.instance.getDaoSession().getV12GameProfileDao().insertOrReplace(bean);
        bean.setId(id);
        Toast.makeText(requireContext(),R.string.v12_toast_save_complete,Toast.LENGTH_SHORT).show();
        Activity activity = requireActivity();
        Intent intent = activity.getIntent();
        intent.putExtra("bean",bean);
        activity.setResult(Activity.RESULT_OK,intent);
        activity.finish();
    }

    /**
     * Negative discards the edits and closes the activity; positive saves them through
     * saveAndQuit, which also closes it.
     */
    private void showChangeDialog(){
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
        if (!changeDialog.isShowing()){
            changeDialog.show();
        }
    }
}
