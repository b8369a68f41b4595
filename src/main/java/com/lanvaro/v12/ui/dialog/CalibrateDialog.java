/*
 * Shows a two-step calibration prompt whose single button switches between a begin view and a
 * complete view. Each tap flips the calibrating flag, redraws through update() and then reports
 * the new flag to the Callback, which also receives the dialog so it can close it. While
 * calibrating, back and outside touches cannot cancel, so leaving that step takes a second tap or
 * action from the callback.
 */
package com.lanvaro.v12.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12DialogCalibrateBinding;

public class CalibrateDialog extends BaseBindingDialog<V12DialogCalibrateBinding> {
    /**
     * False shows the begin group and the start label; true shows the complete group and the
     * confirm label. Nothing resets it between showings.
     */
    private boolean calibrating;
    private Callback callback;

    public CalibrateDialog(@NonNull Context context)
    {
        super(context, R.style.v12_DialogTheme);
    }

    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        update();

        binding.tvCompleteMsg.setMovementMethod(ScrollingMovementMethod.getInstance());

        binding.tvButton.setOnClickListener(v -> {
            // The flag flips before update() and the callback run, so the first tap reports true
            // and the second reports false.
            calibrating = !calibrating;
            update();
            if (null != callback)
            {
                callback.invoke(this, calibrating);
            }

        });

        Window window = getWindow();
        if (null != window)
        {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    private void update()
    {
        binding.groupBegin.setVisibility(calibrating ? View.GONE : View.VISIBLE);
        binding.groupComplete.setVisibility(calibrating ? View.VISIBLE : View.GONE);
        binding.tvButton.setText(calibrating ? R.string.v12_calibration_confirm : R.string.v12_calibration_start);

        setCancelable(!calibrating);
        setCanceledOnTouchOutside(!calibrating);
    }

    public interface Callback
    {
        void invoke(Dialog dialog, boolean calibrating);
    }
}
