/*
 * Shows firmware version details loaded through OtaModel and, on the update button, opens an
 * OtaDialog whose progress is driven by a message chain on this activity's handler.
 * loadFirmwareVersion runs on each start, and the observer fills in version, date and notes.
 * Dismissing the dialog finishes the activity, and onDestroy drops pending messages.
 */
package com.lanvaro.v12.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.ViewModelProvider;

import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12ActivityOtaBinding;
import com.lanvaro.v12.ui.dialog.OtaDialog;
import com.lanvaro.v12.ui.model.OtaModel;

public class V12OtaActivity extends BaseBindingActivity<V12ActivityOtaBinding> {
    private OtaModel model;
    private OtaDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initModel();
        initView();
    }

    private void initModel() {
        model = new ViewModelProvider(this).get(OtaModel.class);
        // Observed with the activity as lifecycle owner, so updates stop once it is destroyed.
        model.verData.observe(this, firmwareVersionData -> {
            binding.tvVersion.setText(getString(R.string.v12_settings_v, firmwareVersionData.getVersionName()));
            binding.tvDate.setText(firmwareVersionData.getModifyTime());
            binding.tvNoteContent.setText(firmwareVersionData.getDescription());
        });
    }

    private void initView() {
        binding.imgBack.setOnClickListener(v -> finish());
        binding.tvUpdate.setOnClickListener(v -> {
            // The dialog is built once and reused; its dismiss listener closes this screen.
            if (dialog == null) {
                dialog = new OtaDialog(V12OtaActivity.this);
                dialog.setOnDismissListener(dialog -> finish());
            }
            if (!dialog.isShowing())
                dialog.show();
            // Message 0 starts the progress chain.
            handler.sendEmptyMessage(0);
        });
    }

    // steps the progress by one percent every 100 ms, then marks the update complete
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.what is the percent: each message schedules what + 1 after 100 ms, so counting
            // from 0 to 101 takes about 10 seconds, and at 101 the check fails and completion is
            // shown.
            dialog.setProgress(msg.what);
            if (msg.what <= 100) {
                handler.sendEmptyMessageDelayed(msg.what + 1, 100L);
            }else {
                dialog.setComplete();
            }
            return false;
        }
    });


    @Override
    protected void onStart() {
        super.onStart();
        model.loadFirmwareVersion();
    }

    @Override
    protected void onDestroy() {
        // Clears the pending chain so no message reaches the dialog after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
