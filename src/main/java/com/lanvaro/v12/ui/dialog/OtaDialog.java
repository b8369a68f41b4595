/*
 * Shows update progress in a fixed 335 by 232 dp box that cannot be cancelled until setComplete is
 * called. setProgress moves the progress bar and fills the percent label. setComplete hides the
 * progress group, shows the completion image and lets back or an outside touch cancel the dialog.
 * Both write to views inflated in onCreate, so the dialog must be created first.
 */
package com.lanvaro.v12.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lanvaro.lib.util.DimensUtil;
import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12DialogOtaBinding;

public class OtaDialog extends Dialog {
    private V12DialogOtaBinding binding;
    private Callback callback;

    public OtaDialog(@NonNull Context context)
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
        binding = V12DialogOtaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        if (null != window)
        {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The dp value converted by DimensUtil.getDpUnit is cast to int, which drops any
            // fractional pixel.
            layoutParams.width = (int)DimensUtil.getDpUnit(getContext(), 335);
            layoutParams.height = (int)DimensUtil.getDpUnit(getContext(), 232);
        }
    }

    public void setProgress(int progress)
    {
        binding.progress.setProgress(progress);
        // The same int goes to the bar and to the string resource's format argument, which keeps
        // the two in step.
        binding.tvProgress.setText(getContext().getString(R.string.v12_params_percent, progress));
    }

    public void setComplete()
    {
        binding.groupProgress.setVisibility(View.GONE);
        binding.imgComplete.setVisibility(View.VISIBLE);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public interface Callback
    {
        void onPositive(Dialog dialog);

        void onNegative(Dialog dialog);
    }
}
