package com.lanvaro.v12.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12DialogInputBinding;

/**
 * One-line text prompt. Save hands the current text, possibly empty, to the callback, which must
 * dismiss the dialog itself; cancel only dismisses.
 */
public class InputDialog extends BaseBindingDialog<V12DialogInputBinding> {
    private Callback callback;

    public InputDialog(@NonNull Context context)
    {
        super(context, R.style.v12_DialogTheme);
    }

    /**
     * May be replaced while the dialog shows; save reads the field when it is clicked.
     */
    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (null != window)
        {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvSave.setOnClickListener(v -> {
            if (null != callback)
            {
                callback.invoke(this, binding.editText.getText());
            }
        });
    }

    /**
     * Uses the binding, so call it only after show().
     */
    public void setContent(String content)
    {
        binding.editText.setText(content);
    }

    public interface Callback
    {
        void invoke(Dialog dialog, CharSequence text);
    }
}
