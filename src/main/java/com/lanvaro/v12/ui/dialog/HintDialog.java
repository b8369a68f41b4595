/*
 * Shows a cancellable hint message in a window 60 percent of the app width wide, with its height
 * wrapped to the content. setHint writes into a view inflated in onCreate, so it works only after
 * the dialog has been created.
 */
package com.lanvaro.v12.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lanvaro.lib.util.ScreenInfo;
import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12DialogHintBinding;

public class HintDialog extends Dialog {
    private V12DialogHintBinding binding;

    public HintDialog(@NonNull Context context)
    {
        super(context, R.style.v12_DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = V12DialogHintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (null != window)
        {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Example: an app width of 1000 px gives 600 px; the cast drops any fraction, so 1001
            // px also gives 600.
            layoutParams.width = (int)(0.6f * ScreenInfo.instance.getAppWidth());
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }

    public void setHint(int id)
    {
        binding.tvMsg.setText(id);
    }

}
