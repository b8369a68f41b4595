/*
 * Shows live input from the device held by Array_V12 for one component chosen by the "component"
 * extra: 0 shows the panel block, 1 the pedal block, 2 the lever block and 3 the angle block.
 * While the screen is resumed it is subscribed to the default EventBus and the device is in test
 * mode. Each DevTestEvent reads the latest TestData: num 1 updates the panel map, and num 2
 * updates the angle, pedal and lever views. Pausing leaves test mode and unsubscribes, so the
 * views change only while the screen is in front.
 */
package com.lanvaro.v12.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12ActivityTestBinding;
import com.lanvaro.v12.device.Array_V12;
import com.lanvaro.v12.device.TestData;
import com.lanvaro.v12.event.DevTestEvent;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class V12TestActivity extends BaseBindingActivity<V12ActivityTestBinding> {
    private int component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtra();
        initView();
    }

    private void getExtra() {
        // A missing extra defaults to 0, which is the panel block.
        component = getIntent().getIntExtra("component", 0);
    }

    private void initView() {
        binding.imgBack.setOnClickListener(v -> finish());

        // The three key maps share one keymap instance. The pedal and lever maps and the three
        // pedal sliders are disabled, so they only display device state.
        SparseIntArray keymap = Array_V12.get().getDeviceProfile().getKeymap();
        binding.mapPanel.setKeymap(keymap);
        binding.mapPedal.setKeymap(keymap);
        binding.mapLever.setKeymap(keymap);
        binding.mapPedal.setEnabled(false);
        binding.mapLever.setEnabled(false);
        binding.vAccSlider.setEnabled(false);
        binding.vBrakeSlider.setEnabled(false);
        binding.vClutchSlider.setEnabled(false);

        binding.blockPanel.setVisibility(component == 0 ? View.VISIBLE : View.GONE);
        binding.blockAngle.setVisibility(component == 3 ? View.VISIBLE : View.GONE);
        binding.blockPedal.setVisibility(component == 1 ? View.VISIBLE : View.GONE);
        binding.blockLever.setVisibility(component == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering before entering test mode means events posted as soon as the device starts
        // reporting reach this subscriber. The panel uses test mode 0 and every other component
        // uses mode 1.
        EventBus.getDefault().register(this);
        Array_V12.get().enterTestMode(component == 0 ? 0 : 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Teardown runs in the reverse order of onResume: test mode is left first, then the
        // subscriber is removed.
        Array_V12.get().exitTestMode();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevTestEvent(DevTestEvent event) {
        TestData testData = Array_V12.get().getTestData();
        // Top paddle values are divided by 255 and bottom paddle values by 65535 to give 0..1. For
        // example, a bottom paddle at 32768 gives about 0.5.
        if (event.num == 1) {
            binding.mapPanel.setPressArray(testData.getPressArray());
            binding.mapPanel.setLeftTopPaddleValue(testData.getLeft_top_paddle() / 255f);
            binding.mapPanel.setRightTopPaddleValue(testData.getRight_top_paddle() / 255f);
            binding.mapPanel.setLeftBottomPaddleValue(testData.getLeft_down_paddle() / 65535f);
            binding.mapPanel.setRightBottomPaddleValue(testData.getRight_down_paddle() / 65535f);
            // Raw stick axes of 0..255 map to roughly -1..1, with 128 as the centre. Y is
            // inverted, so a raw 0 gives +1.
            binding.mapPanel.setStickValue(
                    (testData.getLx() / 128f - 1),
                    (1 - testData.getLy() / 128f)
            );
            binding.mapPanel.invalidate();
            // Press bits 41/42 call turnLeftKnob(true/false), and bits 44/45 call
            // turnRightKnob(true/false). If both bits of a pair are set, both calls run in that
            // order.
            if (testData.getPressArray().get(41)) {
                binding.mapPanel.turnLeftKnob(true);
            }
            if (testData.getPressArray().get(42)) {
                binding.mapPanel.turnLeftKnob(false);
            }

            if (testData.getPressArray().get(44)) {
                binding.mapPanel.turnRightKnob(true);
            }
            if (testData.getPressArray().get(45)) {
                binding.mapPanel.turnRightKnob(false);
            }
        }
        if (event.num == 2) {
            int angle = Array_V12.get().getDeviceProfile().getAngle();
            int origin = testData.getAngle();
            // raw angle is centred on 32768, with a 256-wide dead zone on either side
            int width = origin - 32768;
            float progress = 0;
            // Past the dead zone, the distance beyond its edge is divided by 32512 and rounded
            // away from zero to two places. Origin 40000 gives 6976/32512 ≈ 0.2146, which becomes
            // 0.22; origin 33025 gives 0.01; origin 65535 gives 1.00. Inside the dead zone,
            // progress stays 0.
            if (width > 256) {
                BigDecimal a = new BigDecimal(origin - 33024);
                progress = a.divide(new BigDecimal(32512), 2, BigDecimal.ROUND_UP).floatValue();
            }
            // This mirrors the positive side: origin 0 gives -32512/32512 = -1.00.
            if(width < -256){
                BigDecimal a = new BigDecimal(origin - 32512);
                progress = a.divide(new BigDecimal(32512), 2, BigDecimal.ROUND_UP).floatValue();
            }

            // The degrees shown are half the profile angle times progress; angle 900 with progress
            // 0.22 gives 99. The text shows the absolute value, while the image rotation keeps the
            // sign.
            binding.tvAngleValue.setText(getString(R.string.v12_test_angle_value, Math.abs((int) ((angle / 2f) * progress))));
            binding.imgAngle.setRotation((angle / 2f) * progress);
            binding.vAngleSlider.setValue(progress);

            // A raw pedal value of 0..65535 becomes a truncated percent, so 32767 gives 49.
            int acc = (int) (testData.getAcc() * 100f / 65535f);
            binding.tvAccValue.setText(getString(R.string.v12_params_percent, acc));
            binding.vAccSlider.setProgress(acc);

            int brake = (int) (testData.getBrake() * 100f / 65535f);
            binding.tvBrakeValue.setText(getString(R.string.v12_params_percent, brake));
            binding.vBrakeSlider.setProgress(brake);


            int clutch = (int) (testData.getClutch() * 100f / 65535f);
            binding.tvClutchValue.setText(getString(R.string.v12_params_percent, clutch));
            binding.vClutchSlider.setProgress(clutch);

            // These maps only mirror pressed bits, since they were disabled in initView.
            binding.mapPedal.setPressArray(testData.getPressArray());
            binding.mapLever.setPressArray(testData.getPressArray());
        }
    }


    /**
     * Values other than 0 to 3 leave every block hidden but still enter test mode 1.
     */
    public static void startActivity(Context context, int component) {
        Intent intent = new Intent(context, V12TestActivity.class);
        intent.putExtra("component", component);
        context.startActivity(intent);
    }
}
