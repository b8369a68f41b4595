/*
 * Screen of on-screen controller buttons that streams their pressed state to the device. Each
 * button's tap listener marks its slot in a 3-by-8 array on press and clears it on release. A
 * Handler loop started in onStart sends the whole array through Array_V12 every 50 ms until onStop
 * removes the pending message.
 */
package com.lanvaro.v12.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.lanvaro.v12.databinding.V12ActvitiyButtonsDdmBinding;
import com.lanvaro.v12.device.Array_V12;
import com.lanvaro.v12.ui.widget.IrregularTextView;

import timber.log.Timber;

public class DdmButtonsActivity extends BaseBindingActivity<V12ActvitiyButtonsDdmBinding> {
    /**
     * Row is tag / 8 and column is tag % 8; 1 means held. Slots with no button stay 0.
     */
    private final int[][] pressArray = new int[3][8];


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.tvBack.setOnClickListener(v -> {
            finish();
        });
        // A view's position in this array becomes its tag and so its slot: tvL1 at index 8 maps to
        // [1][0], imgHome at 17 to [2][1]; the null entries leave indexes 12 to 16 unused.
        IrregularTextView[] itvs = new IrregularTextView[]{
                binding.tvUp,
                binding.tvRight,
                binding.tvDown,
                binding.tvLeft,
                binding.tvA,
                binding.tvB,
                binding.tvX,
                binding.tvY,
                binding.tvL1,
                binding.tvR1,
                binding.tvView,
                binding.tvMenu,
                null,
                null,
                null,
                null,
                null,
                binding.imgHome,
        };
        for (int i = 0; i < itvs.length; i++) {
            IrregularTextView itv = itvs[i];
            if (itv == null) {
                continue;
            }
            itv.setTag(i);
            itv.setClickable(true);
            itv.setOnTapListener(listener);
        }
    }

    private final IrregularTextView.OnTapListener listener = new IrregularTextView.OnTapListener() {
        @Override
        public void onDown(View view) {
            int id = (int) view.getTag();
            Timber.d("item %s down", id);
            pressArray[id / 8][id % 8] = 1;
        }

        @Override
        public void onUp(View view) {
            int id = (int) view.getTag();
            Timber.d("item %s up", id);
            pressArray[id / 8][id % 8] = 0;
        }
    };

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


    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            Array_V12.get().sendVirtualKeyCode(pressArray);
            int duration = 50;
            // Rescheduling from inside the callback is what keeps the 50 ms loop going;
            // removeMessages(0) in onStop breaks it.
            handler.sendEmptyMessageDelayed(0, duration);
            return false;
        }
    });
}
