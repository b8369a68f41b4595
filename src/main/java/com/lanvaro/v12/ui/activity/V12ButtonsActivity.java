/*
 * Virtual gamepad: each tappable view is tagged with its index, and touch down or up sets or
 * clears a cell in a 3x8 matrix. A main-thread handler resends the whole matrix to the device
 * every 50 ms while the activity is started. Because the full state is sent on a fixed tick, a
 * release reaches the device on the next send.
 */
package com.lanvaro.v12.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanvaro.v12.databinding.V12ActvitiyButtonsBinding;
import com.lanvaro.v12.device.Array_V12;
import com.lanvaro.v12.ui.widget.IrregularTextView;

import timber.log.Timber;

public class V12ButtonsActivity extends BaseBindingActivity<V12ActvitiyButtonsBinding> {

    private final int[][] pressArray = new int[3][8];
    private final IrregularTextView.OnTapListener listener = new IrregularTextView.OnTapListener() {
        @Override
        public void onDown(View v) {
            int tag = (int) v.getTag();
            Timber.d("item %s down", tag);
            // Row is tag/8 and column is tag%8, so tag 9 (R1) is [1][1] and tag 17 (home) is
            // [2][1]; tags never exceed 17, which stays within 3 rows.
            pressArray[tag / 8][tag % 8] = 1;
        }

        @Override
        public void onUp(View v) {
            int tag = (int) v.getTag();
            Timber.d("item %s up", tag);
            pressArray[tag / 8][tag % 8] = 0;
        }
    };
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Each message sends the matrix and schedules the next, forming a loop that onStart
            // begins and onStop cuts off with removeMessages.
            Array_V12.get().sendVirtualKeyCode(pressArray);
            handler.sendEmptyMessageDelayed(0, 50);
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.tvBack.setOnClickListener(v -> finish());

        // Array position is the key index; null slots 12 to 16 leave those indices unused, so home
        // keeps index 17.
        IrregularTextView[] tvs = new IrregularTextView[]{
                binding.tvUp, binding.tvRight, binding.tvDown, binding.tvLeft,
                binding.tvA, binding.tvB, binding.tvX, binding.tvY,
                binding.tvL1, binding.tvR1, binding.tvMenu, binding.tvView,
                null, null, null, null,
                null, binding.imgHome
        };
        for (int i = 0; i < tvs.length; i++) {
            IrregularTextView tv = tvs[i];
            if (tv == null) {
                continue;
            }
            tv.setTag(i);
            tv.setClickable(true);
            tv.setOnTapListener(listener);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeMessages(0);
    }

}
