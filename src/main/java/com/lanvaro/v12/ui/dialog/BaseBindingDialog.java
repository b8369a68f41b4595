package com.lanvaro.v12.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanvaro.v12.ui.activity.ViewBindingUtil;

/**
 * The binding exists only once onCreate has run, that is after the first show(); subclasses must
 * not touch it before.
 */
public class BaseBindingDialog<VB extends ViewBinding> extends Dialog {

    protected VB binding;

    public BaseBindingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewBindingUtil.inflateWithGeneric(this, getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
