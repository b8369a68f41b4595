/*
 * Hosts the device's main screen: a tab strip and a non-swipeable pager with one fragment per
 * entry in components, taken from ComponentType.getMainFragment. Each time the screen starts it
 * waits 500 ms and, if Array_V12 is connected, shows a loading overlay and requests the device
 * state. A TYPE_STATE event then requests the profile and hides tabs for parts whose state is 0,
 * falling back to the motor tab; the overlay is hidden only when a TYPE_PROFILE event arrives.
 * Mode and part events repeat that cycle, and a connection event with state 0 closes the screen.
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class V12MainActivity extends BaseBindingActivity<V12ActivityMainBinding> {
    /**
     * Sets both the tab order and the page order; the listener's page numbers assume this order.
     */
    private final int[] components = {3, 0, 1, 2, 4};
    /**
     * Built with the no-argument constructor during construction, so its delayed work runs on the
     * main thread.
     */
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
        // Runs on every start, so returning to this screen re-reads state and profile.
        initData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        binding.imgBack.setOnClickListener(v -> finish());
        binding.imgSettings.setOnClickListener(v -> startActivity(new Intent(this, V12SettingsActivity.class)));
        List<Fragment> fragments = new ArrayList<>();
        for (int component : components) {
            fragments.add(ComponentType.getMainFragment(component));
            View tabView = getLayoutInflater().inflate(R.layout.v12_layout_main_tab_item, null);
            TextView tvTab = tabView.findViewById(R.id.text);
            tvTab.setText(ComponentType.getTabString(component));
            ImageView icon = tabView.findViewById(R.id.icon);
            icon.setImageResource(ComponentType.getTabIcon(component));
            // Tabs and fragments are added in the same loop, so tab index and page index line up;
            // setId gives each tab view the id that onDevUpdateEvent looks up.
            binding.tab.addTab(binding.tab.newTab().setCustomView(tabView).setId(ComponentType.getTabId(component)));
        }
        binding.vpContent.setAdapter(new PagerAdapter(this, fragments));
        // Keeps every page alive; with five entries the limit is 5.
        binding.vpContent.setOffscreenPageLimit(components.length);
        binding.vpContent.setUserInputEnabled(false);
        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab id maps to a fixed page index; passing false switches pages without
                // animation.
                if (tab.getId() == R.id.tab_motor)
                    binding.vpContent.setCurrentItem(0, false);
                if (tab.getId() == R.id.tab_panel)
                    binding.vpContent.setCurrentItem(1, false);
                if (tab.getId() == R.id.tab_pedal)
                    binding.vpContent.setCurrentItem(2, false);
                if (tab.getId() == R.id.tab_lever)
                    binding.vpContent.setCurrentItem(3, false);
                if (tab.getId() == R.id.tab_brake)
                    binding.vpContent.setCurrentItem(4, false);
                if (tab.getId() == R.id.tab_dashboard)
                    binding.vpContent.setCurrentItem(5, false);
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
        // Registration in onStart happens before this delay ends, so the resulting events reach
        // this activity; when not connected no overlay is shown.
        handler.postDelayed(() -> {
            if (Array_V12.get().isConnected()) {
                showLoadingDialog();
                Array_V12.get().readState();
            }
        }, 500);
    }

    private void showLoadingDialog() {
        binding.vLoading.setVisibility(View.VISIBLE);
    }

    private void dismissLoadingDialog() {
        binding.vLoading.setVisibility(View.GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only on touch-down: tapping outside a focused EditText clears its focus, and the event
        // is still passed on so the tapped view gets its touch too.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevUpdateEvent(DevUpdateEvent event) {
        // Fetched once before the switch; only the TYPE_STATE case reads it.
        V12State deviceState = Array_V12.get().getDeviceState();
        switch (event.type) {
            case DevUpdateEvent.TYPE_STATE:
                // Each state update also requests the profile; the loading overlay is cleared only
                // by the TYPE_PROFILE case below.
                Array_V12.get().readProfile();
                binding.tab.findViewById(R.id.tab_panel).setVisibility(deviceState.panelState == 0 ? View.GONE : View.VISIBLE);
                binding.tab.findViewById(R.id.tab_pedal).setVisibility(deviceState.pedalState == 0 ? View.GONE : View.VISIBLE);
                binding.tab.findViewById(R.id.tab_lever).setVisibility(deviceState.leverState == 0 ? View.GONE : View.VISIBLE);
                binding.tab.findViewById(R.id.tab_brake).setVisibility(deviceState.brakeState == 0 ? View.GONE : View.VISIBLE);
                // A hidden tab can still be selected; e.g. brakeState 0 while the brake tab is
                // selected makes the loop pick the motor tab. The early return ends the handler
                // when no tab is selected.
                TabLayout.Tab tab = binding.tab.getTabAt(binding.tab.getSelectedTabPosition());
                if (tab == null)
                    return;
                boolean currentTabUnavailable = false;
                if (tab.getId() == R.id.tab_panel) {
                    currentTabUnavailable = deviceState.panelState == 0;
                } else if (tab.getId() == R.id.tab_pedal) {
                    currentTabUnavailable = deviceState.pedalState == 0;
                } else if (tab.getId() == R.id.tab_lever) {
                    currentTabUnavailable = deviceState.leverState == 0;
                } else if (tab.getId() == R.id.tab_brake) {
                    currentTabUnavailable = deviceState.brakeState == 0;
                }
                // fall back to the motor tab when the selected component is not present
                if (currentTabUnavailable) {
                    for (int i = 0; i < binding.tab.getTabCount(); i++) {
                        TabLayout.Tab tabItem = binding.tab.getTabAt(i);
                        if (tabItem == null)
                            continue;
                        if (tabItem.getId() == R.id.tab_motor) {
                            binding.tab.selectTab(tabItem);
                        }
                    }
                }

                break;

            case DevUpdateEvent.TYPE_PROFILE:
                dismissLoadingDialog();
                break;

            case DevUpdateEvent.TYPE_MODE:
            case DevUpdateEvent.TYPE_PEDAL:
            case DevUpdateEvent.TYPE_LEVER:
            case DevUpdateEvent.TYPE_PANEL:
            case DevUpdateEvent.TYPE_BRAKE:
                // Shows the overlay and restarts the read cycle: state, then profile, then
                // dismissal.
                showLoadingDialog();
                Array_V12.get().readState();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevConnEvent(DevConnEvent event) {
        Timber.d("%s - onDevConnEvent()", getClass().getSimpleName());
        // State 0 closes the screen; any other state only produces the log line.
        if (event.state == 0) {
            finish();
        }
    }
}
