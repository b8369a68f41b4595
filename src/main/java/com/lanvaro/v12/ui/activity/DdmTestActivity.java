/*
 * Live input test screen for one device component chosen by the "component" extra: 0 panel, 1
 * pedal, 2 lever, 3 angle. The extra also decides which block is visible. The views receive the
 * device keymap; while resumed, the device is in test mode, and each DevTestEvent is turned into
 * view updates from the TestData held by Array_V12. Event num 1 carries panel input, while num 2
 * carries the angle, the pedal values and the pedal and lever buttons. Test mode is left in
 * onPause.
 */
package com.lanvaro.v12.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12ActivityTestDdmBinding;
import com.lanvaro.v12.device.Array_V12;
import com.lanvaro.v12.device.DeviceProfile;
import com.lanvaro.v12.device.TestData;
import com.lanvaro.v12.event.DevTestEvent;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DdmTestActivity extends BaseBindingActivity<V12ActivityTestDdmBinding> {

    private int component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtra();
        initView();
    }

    private void getExtra() {
        // Defaults to 0, the panel, when the extra is absent.
        component = getIntent().getIntExtra("component", 0);
    }

    private void initView() {
        binding.imgBack.setOnClickListener(v -> finish());

        SparseIntArray keymap = Array_V12.get().getDeviceProfile().getKeymap();
        binding.mapPanel.setKeymap(keymap);
        binding.mapPedal.setKeymap(keymap);
        binding.mapLever.setKeymap(keymap);

        // 只用来记录数据，不允许用户进行交互，故限制输入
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
        EventBus.getDefault().register(this);
        // Test mode is started with 0 for the panel and 1 for every other component.
        Array_V12.get().enterTestMode(component == 0 ? 0 : 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Array_V12.get().exitTestMode();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevTestEvent(DevTestEvent event) {
        TestData data = Array_V12.get().getTestData();
        if (event.num == 1) {
            binding.mapPanel.setPressArray(data.getPressArray());
            // Top paddles are divided by 255 and bottom paddles by 65535, giving fractions of full
            // range; the stick maps lx from 0..256 to -1..1 and inverts y, so lx 128 gives 0 and
            // ly 0 gives 1.
            binding.mapPanel.setLeftTopPaddleValue(data.getLeft_top_paddle() / 255f);
            binding.mapPanel.setRightTopPaddleValue(data.getRight_top_paddle() / 255f);
            binding.mapPanel.setLeftBottomPaddleValue(data.getLeft_down_paddle() / 65535f);
            binding.mapPanel.setRightBottomPaddleValue(data.getRight_down_paddle() / 65535f);
            binding.mapPanel.setStickValue(data.getLx() / 128f - 1, 1 - data.getLy() / 128f);
            binding.mapPanel.invalidate();
            // knob rotation keys
            if (data.getPressArray().get(41)) {
                binding.mapPanel.turnLeftKnob(true);
            }
            if (data.getPressArray().get(42)) {
                binding.mapPanel.turnLeftKnob(false);
            }
            if (data.getPressArray().get(44)) {
                binding.mapPanel.turnRightKnob(true);
            }
            if (data.getPressArray().get(45)) {
                binding.mapPanel.turnRightKnob(false);
            }
        }

        if (event.num == 2) {
            DeviceProfile profile = Array_V12.get().getDeviceProfile();

            // Raw angle is centred on 32768 with a dead zone of ±256. Above 33024 the slider is
            // (raw-33024)/32512, and below 32512 it is (raw-32512)/32512, each rounded away from
            // zero to 2 decimals. For example, raw 40000 gives 6976/32512 = 0.2146, rounded to
            // 0.22; with a profile angle of 900, that shows 450*0.22 = 99. Raw 65535 gives 1.00.
            int angle = profile.getAngle();
            int realAngle = data.getAngle();
            float angleSlider = 0;
            if (realAngle - 32768 > 256) {
                angleSlider = new BigDecimal(realAngle - 33024).divide(new BigDecimal(32512), 2, RoundingMode.UP).floatValue();
            }
            if (realAngle - 32768 < -256) {
                angleSlider = new BigDecimal(realAngle - 32512).divide(new BigDecimal(32512), 2, RoundingMode.UP).floatValue();
            }
            binding.tvAngleValue.setText(getString(R.string.v12_test_angle_value, Math.abs((int) (angle / 2f * angleSlider))));
            binding.imgAngle.setRotation(angle / 2f * angleSlider);
            binding.vAngleSlider.setValue(angleSlider);

            // Pedal values from 0..65535 become a truncated whole percent; for example, 32768
            // gives 50.
            int throttle = (int) (data.getAcc() * 100f / 65535f);
            binding.tvAccValue.setText(getString(R.string.v12_params_percent, throttle));
            binding.vAccSlider.setProgress(throttle);

            int brake = (int) (data.getBrake() * 100f / 65535f);
            binding.tvBrakeValue.setText(getString(R.string.v12_params_percent, brake));
            binding.vBrakeSlider.setProgress(brake);

            int clutch = (int) (data.getClutch() * 100f / 65535f);
            binding.tvClutchValue.setText(getString(R.string.v12_params_percent, clutch));
            binding.vClutchSlider.setProgress(clutch);

            binding.mapPedal.setPressArray(data.getPressArray());
            binding.mapLever.setPressArray(data.getPressArray());
        }
    }

    /**
     * Launch helper that puts the component code under the extra key read in getExtra.
     */
    public static void startActivity(Context context, int component) {
        Intent intent = new Intent(context, DdmTestActivity.class);
        intent.putExtra("component", component);
        context.startActivity(intent);
    }

}
