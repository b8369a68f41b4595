/*
 * Presents a message with negative and positive buttons and forwards each tap to the Callback,
 * passing the dialog itself. Back and outside touches can never cancel it, and neither button
 * dismisses it, so the callback must close it. The text setters write into views that exist only
 * after onCreate, so call them once the dialog has been shown.
 */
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
import com.lanvaro.v12.databinding.V12DialogConfirmBinding;

public class ConfirmDialog extends Dialog {
    /**
     * Null until onCreate inflates the layout; setMessage and both button setters dereference it.
     */
    private V12DialogConfirmBinding binding;
    private Callback callback;

    public ConfirmDialog(@NonNull Context context)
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
        binding = V12DialogConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Leaves the two buttons as the only way to answer.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        if (null != window)
        {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        binding.tvCancel.setOnClickListener(v -> {
            if (null != callback)
            {
                callback.onNegative(this);
            }
        });

        binding.tvSave.setOnClickListener(v -> {
            if (null != callback)
            {
                callback.onPositive(this);
            }
        });
    }

    public void setMessage(int id)
    {
        // Takes a string resource id, not literal text.
        binding.editText.setText(id);
    }

    public void setNegativeButton(int id)
    {
        binding.tvCancel.setText(id);
    }

    public void setPositiveButton(int id)
    {
        binding.tvSave.setText(id);
    }

    public interface Callback
    {
        void onPositive(Dialog dialog);

        void onNegative(Dialog dialog);
    }
}
