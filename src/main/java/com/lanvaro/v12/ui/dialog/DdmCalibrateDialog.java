/*
 * Drives a two-step calibration prompt in which one button flips the calibrating flag, swaps the
 * begin and complete groups, and relabels itself from start to confirm. The Callback receives the
 * flag after each flip, together with the dialog. The dialog never dismisses itself, so closing it
 * is left to the callback or to cancelling, which update() allows only while not calibrating.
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
import com.lanvaro.v12.databinding.V12DialogCalibrateDdmBinding;

public class DdmCalibrateDialog extends BaseBindingDialog<V12DialogCalibrateDdmBinding> {
    private boolean calibrating;
    private Callback callback;

    public DdmCalibrateDialog(@NonNull Context context)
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
        // Applies the starting state before any tap: with calibrating still false, the begin group
        // shows and the dialog can be cancelled.
        update();

        binding.tvCompleteMsg.setMovementMethod(ScrollingMovementMethod.getInstance());

        binding.tvButton.setOnClickListener(v -> {
            // Flipping first means the callback sees the new state: true on the first tap, false
            // on the second, and true again on a third.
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
