/*
 * Shows a full-width popup holding two alternative keyboards from one inflated layout: a paged
 * keyboard in a ViewPager2 with a dot indicator, and a gamepad view. setMode chooses which one is
 * visible. Both report presses through one shared callback, which passes the key code to the
 * client set with setCallback and then dismisses the popup, so each press closes it.
 */
package com.lanvaro.v12.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12PopKeyboardBinding;
import com.lanvaro.v12.ui.adapter.KeyboardAdapter;

public class PopupKeyboard extends PopupWindow {

    private final V12PopKeyboardBinding binding;

    public PopupKeyboard(Context context) {
        super(context);
        binding = V12PopKeyboardBinding.inflate(LayoutInflater.from(context));
        //屏幕宽度关联
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(binding.getRoot());
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.v12_KeyboardAnim);

        // Created once and shared by the adapter and the gamepad view. It reads the field when a
        // key is pressed, so setCallback may be called after construction.
        KeyboardView.Callback callback = keyCode -> {
            if (PopupKeyboard.this.callback != null) {
                PopupKeyboard.this.callback.invoke(keyCode);
            }
            dismiss();
        };
        KeyboardAdapter adapter = new KeyboardAdapter();
        adapter.setCallback(callback);
        binding.vpKeyboard.setAdapter(adapter);
        // The adapter must already be set here, because attachViewPager throws
        // IllegalStateException when the pager has no adapter.
        binding.vIndicator.attachViewPager(binding.vpKeyboard);
        binding.kbGamepad.setCallback(callback);
    }

    public void setMode(int mode) {
        binding.kbGamepad.setMode(mode);
        // Mode 1 shows the pager and indicator and hides the gamepad; any other value does the
        // reverse.
        binding.vpKeyboard.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        binding.vIndicator.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        binding.kbGamepad.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
    }

    private KeyboardView.Callback callback;

    public void setCallback(KeyboardView.Callback callback) {
        this.callback = callback;
    }
}
