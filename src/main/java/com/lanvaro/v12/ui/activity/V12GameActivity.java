/*
 * Shows one page per entry in components, each a ListFragment, behind a custom tab strip whose
 * selection, not swiping, picks the page. The launching intent's "component" extra chooses the
 * starting tab, and startGameActivity builds that intent. Tab visibility follows the device state
 * held by Array_V12: setTab hides tabs whose part reports state 0 and moves the selection to the
 * motor tab if the selected one was hidden. setTab runs once on create and again on each
 * TYPE_STATE event received between onStart and onStop.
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
import com.lanvaro.v12.ui.fragment.ListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class V12GameActivity extends BaseBindingActivity<V12ActivityGameBinding> {

    /**
     * Page order: the fragment at page index i is built from components[i], and tabListener's
     * hard-coded page numbers assume this order, so reordering the array means changing the
     * listener too.
     */
    private final int[] components = {3, 0, 1, 2};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started; events posted while stopped are not delivered, so tab
        // visibility can lag until the next TYPE_STATE event.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        binding.imgBack.setOnClickListener(v -> finish());
        // Defaults to 0 when the extra is absent; if no entry in components equals it, the first
        // tab added stays selected.
        int component = getIntent().getIntExtra("component", 0);

        List<Fragment> fragments = new ArrayList<>();
        for (int c : components) {
            fragments.add(ListFragment.getInstance(c));
        }
        // Swiping is off, so pages change only through tabListener; the offscreen limit of 4 keeps
        // all four pages alive.
        binding.vpContent.setUserInputEnabled(false);
        binding.vpContent.setOffscreenPageLimit(4);
        binding.vpContent.setAdapter(new PagerAdapter(this, fragments));
        // Added before any tab exists, so the automatic selection of the first tab added also
        // reaches the listener and sets the matching page.
        binding.tab.addOnTabSelectedListener(tabListener);

        for (int c : components) {
            View tabView = getLayoutInflater().inflate(R.layout.v12_layout_main_tab_item, null);
            TextView tvTab = tabView.findViewById(R.id.text);
            tvTab.setText(ComponentType.getTabString(c));
            ImageView icon = tabView.findViewById(R.id.icon);
            icon.setImageResource(ComponentType.getTabIcon(c));
            // setId gives the tab's view the same id, which lets setTab find it with findViewById
            // and lets the listener compare ids.
            TabLayout.Tab tab = binding.tab.newTab().setCustomView(tabView).setId(ComponentType.getTabId(c));
            binding.tab.addTab(tab);
            if (c == component) {
                Timber.d("component:%s", c);
                binding.tab.selectTab(tab);
            }
        }
        setTab();
    }

    private void setTab() {
        // While disconnected nothing changes, so tab visibility stays as it was.
        if (!Array_V12.get().isConnected())
            return;
        V12State deviceState = Array_V12.get().getDeviceState();
        binding.tab.findViewById(R.id.tab_panel).setVisibility(deviceState.panelState == 0 ? View.GONE : View.VISIBLE);
        binding.tab.findViewById(R.id.tab_pedal).setVisibility(deviceState.pedalState == 0 ? View.GONE : View.VISIBLE);
        binding.tab.findViewById(R.id.tab_lever).setVisibility(deviceState.leverState == 0 ? View.GONE : View.VISIBLE);

        // Checked after hiding because a hidden tab can still be selected; e.g. pedalState 0 with
        // the pedal tab selected sets currentTabUnavailable and the loop below selects the motor
        // tab. Tabs with other ids never count as unavailable.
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
    }

    private final TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The page numbers here are positions in components, not the component values
            // themselves.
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

    /**
     * component is matched against the values in components to pick the starting tab.
     */
    public static void startGameActivity(Context context, int component) {
        Intent intent = new Intent(context, V12GameActivity.class);
        intent.putExtra("component", component);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevUpdateEvent(DevUpdateEvent event) {
        // Mode and part events only request a new state read; tabs change only when a TYPE_STATE
        // event arrives.
        switch (event.type) {
            case DevUpdateEvent.TYPE_STATE:
                setTab();
                break;

            case DevUpdateEvent.TYPE_MODE:
            case DevUpdateEvent.TYPE_PANEL:
            case DevUpdateEvent.TYPE_PEDAL:
            case DevUpdateEvent.TYPE_LEVER:
                Array_V12.get().readState();
                break;
        }
    }

}
