/*
 * Shows one DdmListFragment per component in a ViewPager2 that only tabs can switch, opening on
 * the tab whose component matches the "component" extra given to startGameActivity. Tab ids, not
 * positions, choose the page. Panel, pedal and lever tabs are hidden when the device's V12State
 * reports that part as 0, falling back to the motor tab if the selected one disappears.
 * DevUpdateEvent is handled only between onStart and onStop: a state update reapplies tab
 * visibility, and mode, lever, pedal or panel updates ask the device to read its state again.
 */
package com.lanvaro.v12.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12ActivityGameBinding;
import com.lanvaro.v12.device.Array_V12;
import com.lanvaro.v12.device.V12State;
import com.lanvaro.v12.event.DevUpdateEvent;
import com.lanvaro.v12.ui.adapter.PagerAdapter;
import com.lanvaro.v12.ui.bean.ComponentType;
import com.lanvaro.v12.ui.fragment.DdmListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class DdmGameActivity extends BaseBindingActivity<V12ActivityGameBinding> {
    // 参数, 面板, 踏板, 拨杆
    private final int[] components = new int[]{
            3,
            0,
            1,
            2,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        binding.imgBack.setOnClickListener(v -> finish());
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing, which selects the tab whose component value is
        // 0.
        int preComponent = intent.getIntExtra("component", 0);
        List<Fragment> fragmentList = new ArrayList<>();
        for (int c : components) {
            fragmentList.add(DdmListFragment.getInstance(c));
        }
        binding.vpContent.setUserInputEnabled(false);
        // Keeps all four pages alive so switching tabs does not rebuild the list fragments.
        binding.vpContent.setOffscreenPageLimit(4);
        binding.vpContent.setAdapter(new PagerAdapter(this, fragmentList));
        // Added before the tabs, so the automatic selection of the first added tab already moves
        // the pager to that tab's page.
        binding.tab.addOnTabSelectedListener(tabListener);
        for (int component : components) {
            View tabView = getLayoutInflater().inflate(R.layout.v12_layout_main_tab_item, null);
            TextView text = tabView.findViewById(R.id.text);
            text.setText(ComponentType.getTabString(component));
            ImageView icon = tabView.findViewById(R.id.icon);
            icon.setImageResource(ComponentType.getTabIcon(component));
            TabLayout.Tab tab = binding.tab.newTab().setCustomView(tabView).setId(ComponentType.getTabId(component));
            binding.tab.addTab(tab);
            // A matching tab overrides that first automatic selection.
            if (component == preComponent) {
                Timber.d("component:%s", component);
                binding.tab.selectTab(tab);
            }
        }
        // Runs after every tab exists, since it looks tab views up by id.
        setTab();
    }

    private void setTab() {
        // With no connection the device state is not read and every tab stays visible.
        if (!Array_V12.get().isConnected()) {
            return;
        }
        V12State state = Array_V12.get().getDeviceState();
        View v = binding.tab.findViewById(R.id.tab_panel);
        v.setVisibility(state.panelState == 0 ? View.GONE : View.VISIBLE);
        v = binding.tab.findViewById(R.id.tab_pedal);
        v.setVisibility(state.pedalState == 0 ? View.GONE : View.VISIBLE);
        v = binding.tab.findViewById(R.id.tab_lever);
        v.setVisibility(state.leverState == 0 ? View.GONE : View.VISIBLE);
        TabLayout.Tab tab = binding.tab.getTabAt(binding.tab.getSelectedTabPosition());
        if (tab == null) {
            return;
        }
        // 当前选中的标签已隐藏时切换到电机标签
        boolean currentTabUnavailable = tab.getId() == R.id.tab_panel && state.panelState == 0;
        // && binds tighter than ||, so each line adds one tab-and-part check to the flag: with the
        // pedal tab selected and pedalState 0 the flag turns true and the loop below selects the
        // motor tab, which onTabSelected turns into page 0.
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
    }


    /**
     * Entry point; component picks the starting tab as read in initView.
     */
    public static void startGameActivity(Context context, int component) {
        Intent intent = new Intent(context, DdmGameActivity.class);
        intent.putExtra("component", component);
        context.startActivity(intent);
    }

    private final TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Pages are chosen by tab id, so hidden tabs do not shift the mapping.
            if (tab.getId() == R.id.tab_panel) {
                binding.vpContent.setCurrentItem(1, false);
            }
            if (tab.getId() == R.id.tab_pedal) {
                binding.vpContent.setCurrentItem(2, false);
            }
            if (tab.getId() == R.id.tab_lever) {
                binding.vpContent.setCurrentItem(3, false);
            }
            if (tab.getId() == R.id.tab_motor) {
                binding.vpContent.setCurrentItem(0, false);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevUpdateEvent(DevUpdateEvent event) {
        switch (event.type) {
            case DevUpdateEvent.TYPE_STATE: {
                setTab();
                break;
            }
            case DevUpdateEvent.TYPE_MODE:
            case DevUpdateEvent.TYPE_LEVER:
            case DevUpdateEvent.TYPE_PEDAL:
            case DevUpdateEvent.TYPE_PANEL: {
                // Only TYPE_STATE changes tab visibility here; these updates just request a fresh
                // state read.
                Array_V12.get().readState();
                break;
            }
        }
    }
}
