/*
 * Shows a parameter preview while settings are applied, with a spinning status icon that stops
 * when complete() is called. setValue decodes a hex line into the SharePreviewAdapter values and
 * refreshes the list. show() resets the status to the applying text and icon, starts the spin and
 * blocks cancelling. Each showing therefore starts in the applying state and stays there until
 * complete() lifts the block.
 */
package com.lanvaro.v12.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;

import com.lanvaro.lib.util.HexDump;
import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12DialogApplyBinding;
import com.lanvaro.v12.ui.adapter.SharePreviewAdapter;

import java.nio.ByteBuffer;

public class QuickApplyDialog extends Dialog {
    /**
     * Created with the dialog, so setValue can fill it before the first show.
     */
    private final SharePreviewAdapter adapter = new SharePreviewAdapter();
    private V12DialogApplyBinding binding;
    private Animation animation;

    public QuickApplyDialog(@NonNull Context context)
    {
        super(context, R.style.v12_DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = V12DialogApplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (null != window)
        {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        binding.rvValue.setAdapter(adapter);

        // Rotates about the icon's centre, one full turn per second at constant speed, repeating
        // until cleared.
        animation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(RotateAnimation.RESTART);
        animation.setRepeatCount(RotateAnimation.INFINITE);
    }

    /**
     * Reads a hex string as big-endian bytes: a short from bytes 1-2, byte 3, then bytes 4-12 into
     * slots 2-10. Byte 0 is skipped. At least 13 bytes (26 hex chars) are needed, and the adapter
     * needs 11 slots. Example: bytes 1-2 of 01 2C give 300. Slots 2-10 are unsigned, so 8C is
     * stored as 140.
     */
    public void setValue(String line)
    {
        ByteBuffer byteBuffer = ByteBuffer.wrap(HexDump.hexStringToByteArray(line));

        // getShort is signed, so bytes FF FF give -1 rather than 65535.
        adapter.getValues()[0] = byteBuffer.getShort(1);
        // Unlike slots 2-10, this byte keeps its sign: FF is stored as -1.
        adapter.getValues()[1] = byteBuffer.get(3);
        for (int i = 0; i < 9; i++)
        {
            adapter.getValues()[2 + i] = byteBuffer.get(4 + i) & 0xff;
        }

        // Refreshes rows 0 through getItemCount() - 1 in a single notification.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    public void complete()
    {
        binding.tvStatus.setText(R.string.v12_quick_params_apply_complete);
        binding.imgStatus.setImageResource(R.drawable.v12_ic_quick_apply_complete);
        binding.imgStatus.clearAnimation();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show()
    {
        // super.show() creates the dialog on its first call, so binding is set before the lines
        // below use it.
        super.show();
        binding.tvStatus.setText(R.string.v12_quick_params_applying);
        binding.imgStatus.setImageResource(R.drawable.v12_ic_quick_applying);
        binding.imgStatus.startAnimation(animation);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
