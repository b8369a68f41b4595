/*
 * Main device screen: five fragments built by getFragment in a tab-driven ViewPager2, a settings
 * entry, and a loading overlay tied to device reads. While started it listens on EventBus, and 500
 * ms after each onStart it shows the overlay and reads the device state if connected. A state
 * update then asks for the profile and hides panel, pedal or lever tabs whose part reports 0. A
 * profile update hides the overlay, while mode, lever, pedal or panel updates show it and read the
 * state again, restarting that chain. A connection event with state 0 closes the screen.
 */
package com.lanvaro.v12.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12ActivityMainBinding;
import com.lanvaro.v12.device.Array_V12;
import com.lanvaro.v12.device.V12State;
import com.lanvaro.v12.event.DevConnEvent;
import com.lanvaro.v12.event.DevUpdateEvent;
import com.lanvaro.v12.ui.adapter.PagerAdapter;
import com.lanvaro.v12.ui.bean.ComponentType;
import com.lanvaro.v12.ui.fragment.DashboardFragment;
import com.lanvaro.v12.ui.fragment.DdmLeverFragment;
import com.lanvaro.v12.ui.fragment.DdmPanelFragment;
import com.lanvaro.v12.ui.fragment.DdmParamsFragment;
import com.lanvaro.v12.ui.fragment.DdmPedalFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class DdmMainActivity extends BaseBindingActivity<V12ActivityMainBinding> {

    // 参数, 面板, 踏板, 拨杆, 仪表盘
    private final int[] components = {
            3,
            0,
            1,
            2,
            5,
    };

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    private void initView() {
        binding.imgBack.setOnClickListener(v -> finish());
        // INVISIBLE hides the image but keeps its layout space.
        binding.imgPxn.setVisibility(View.INVISIBLE);
        binding.imgSettings.setOnClickListener(v -> startActivity(new Intent(this, DdmSettingsActivity.class)));

        List<Fragment> fragmentList = new ArrayList<>();
        for (int component : components) {
            fragmentList.add(getFragment(component));
            View tabView = getLayoutInflater().inflate(R.layout.v12_layout_main_tab_item, null);
            TextView text = tabView.findViewById(R.id.text);
            text.setText(ComponentType.getTabString(component));
            ImageView icon = tabView.findViewById(R.id.icon);
            icon.setImageResource(ComponentType.getTabIcon(component));
            binding.tab.addTab(binding.tab.newTab().setCustomView(tabView).setId(ComponentType.getTabId(component)));
        }
        binding.vpContent.setAdapter(new PagerAdapter(this, fragmentList));
        // A limit equal to the page count keeps all five fragments alive across tab switches.
        binding.vpContent.setOffscreenPageLimit(components.length);
        binding.vpContent.setUserInputEnabled(false);
        // Added after the tabs, so the automatic selection of the first tab does not reach this
        // listener and the pager stays on its initial page 0.
        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getId() == R.id.tab_motor) {
                    binding.vpContent.setCurrentItem(0, false);
                }
                if (tab.getId() == R.id.tab_panel) {
                    binding.vpContent.setCurrentItem(1, false);
                }
                if (tab.getId() == R.id.tab_pedal) {
                    binding.vpContent.setCurrentItem(2, false);
                }
                if (tab.getId() == R.id.tab_lever) {
                    binding.vpContent.setCurrentItem(3, false);
                }
                if (tab.getId() == R.id.tab_dashboard) {
                    binding.vpContent.setCurrentItem(4, false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initData() {
        // Runs on every onStart; the 500 ms delay postpones both the connection check and the
        // state read.
        final int readDelay = 500;
        handler.postDelayed(() -> {
            if (Array_V12.get().isConnected()) {
                // The overlay stays up until a TYPE_PROFILE event arrives.
                showLoadingDialog();
                Array_V12.get().readState();
            }
        }, readDelay);
    }

    private void showLoadingDialog() {
        binding.vLoading.setVisibility(View.VISIBLE);
    }

    private void dismissLoadingDialog() {
        binding.vLoading.setVisibility(View.GONE);
    }

    /**
     * Any component without a case throws IllegalArgumentException.
     */
    public Fragment getFragment(int component) {
        switch (component) {
            case ComponentType.MOTOR:
                return new DdmParamsFragment();
            case ComponentType.PEDAL:
                return new DdmPedalFragment();
            case ComponentType.PANEL:
                return new DdmPanelFragment();
            case ComponentType.LEVER:
                return new DdmLeverFragment();
            case ComponentType.DASHBOARD:
                return new DashboardFragment();
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击输入框外部时清除焦点
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only a focused EditText is handled; a down touch outside its visible on-screen rect
            // removes its focus.
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                }
            }
        }
        // Always passes the event on, so the tap still reaches the view under it.
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevUpdateEvent(DevUpdateEvent event) {
        // Read once before the switch; only the TYPE_STATE branch uses it.
        V12State state = Array_V12.get().getDeviceState();
        switch (event.type) {
            case DevUpdateEvent.TYPE_STATE: {
                // Asks for the profile before touching tabs; the overlay shown by initData or the
                // branch below is hidden only in the TYPE_PROFILE branch.
                Array_V12.get().readProfile();
                View tabView = binding.tab.findViewById(R.id.tab_panel);
                tabView.setVisibility(state.panelState == 0 ? View.GONE : View.VISIBLE);
                tabView = binding.tab.findViewById(R.id.tab_pedal);
                tabView.setVisibility(state.pedalState == 0 ? View.GONE : View.VISIBLE);
                tabView = binding.tab.findViewById(R.id.tab_lever);
                tabView.setVisibility(state.leverState == 0 ? View.GONE : View.VISIBLE);
                TabLayout.Tab tab = binding.tab.getTabAt(binding.tab.getSelectedTabPosition());
                if (tab == null) {
                    // Returns instead of breaking; nothing follows the switch, so the effect is
                    // the same.
                    return;
                }
                // 当前选中的标签已隐藏时切换到电机标签
                boolean currentTabUnavailable = tab.getId() == R.id.tab_panel && state.panelState == 0;
                // Same check as DdmGameActivity.setTab: && binds before ||, so with the lever tab
                // selected and leverState 0 the flag is set and the loop selects the motor tab.
                currentTabUnavailable = tab.getId() == R.id.tab_pedal && state.pedalState == 0 || currentTabUnavailable;
                currentTabUnavailable = tab.getId() == R.id.tab_lever && state.leverState == 0 || currentTabUnavailable;
                if (currentTabUnavailable) {
                    for (int i = 0; i < binding.tab.getTabCount(); i++) {
                        TabLayout.Tab t = binding.tab.getTabAt(i);
                        if (t == null) {
                            continue;
                        }
                        if (t.getId() == R.id.tab_motor) {
                            binding.tab.selectTab(t);
                        }
                    }
                }
                break;
            }
            case DevUpdateEvent.TYPE_PROFILE: {
                dismissLoadingDialog();
                break;
            }
            case DevUpdateEvent.TYPE_MODE:
            case DevUpdateEvent.TYPE_LEVER:
            case DevUpdateEvent.TYPE_PEDAL:
            case DevUpdateEvent.TYPE_PANEL: {
                // Shows the overlay again because a new state read starts the state-then-profile
                // sequence.
                showLoadingDialog();
                Array_V12.get().readState();
                break;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevConnEvent(DevConnEvent event) {
        Timber.d("%s - onDevConnEvent()", getClass().getSimpleName());
        // Only state 0 closes the screen; other values are ignored.
        if (event.state == 0) {
            finish();
        }
    }
}
