/*
 * Device picker pager with two device fragments, V12 first and Lite second, with immersive bars
 * set up in onCreate and released in onDestroy.
 */
package com.lanvaro.v12.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gyf.barlibrary.ImmersionBar;
import com.lanvaro.v12.databinding.V12ActivityDeviceBinding;
import com.lanvaro.v12.ui.adapter.PagerAdapter;
import com.lanvaro.v12.ui.fragment.DeviceLiteFragment;
import com.lanvaro.v12.ui.fragment.DeviceV12Fragment;

import java.util.Arrays;

import timber.log.Timber;

public class V12DeviceActivity extends BaseBindingActivity<V12ActivityDeviceBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();

        // List order sets page order: page 0 is DeviceV12Fragment and page 1 is
        // DeviceLiteFragment.
        binding.vpDevices.setAdapter(new PagerAdapter(this, Arrays.asList(new Fragment[]{
                new DeviceV12Fragment(),
                new DeviceLiteFragment()
        })));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Timber.d("onDestroy()");
        // Releases the ImmersionBar setup started in onCreate for this activity.
        ImmersionBar.with(this).destroy();
    }

}
