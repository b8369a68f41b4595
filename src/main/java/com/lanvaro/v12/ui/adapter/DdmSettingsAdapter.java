/*
 * Shows a fixed list of six settings rows. Each row has a label, a value text from the Provider,
 * and a forward arrow where SettingsItem says the row leads further. Tapping a row hands its item
 * id to the Callback.
 */
package com.lanvaro.v12.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaro.lib.ui.adapter.BaseAdapter;
import com.lanvaro.lib.ui.adapter.ViewHolder;
import com.lanvaro.v12.R;
import com.lanvaro.v12.ui.bean.SettingsItem;

import java.util.Arrays;

public class DdmSettingsAdapter extends BaseAdapter<Integer> {
    private final Provider provider;
    private final Callback callback;

    public DdmSettingsAdapter(Provider provider, Callback callback) {
        // The row order is fixed here, and Arrays.asList yields a fixed-size list.
        super(Arrays.asList(SettingsItem.RESET, SettingsItem.CALIBRATE, SettingsItem.TEMPERATURE, SettingsItem.FAN_LEVEL, SettingsItem.VIRTUAL_BUTTON, SettingsItem.FIRMWARE_VERSION));
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return R.layout.v12_item_settings;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int item = getData().get(position);
        TextView tvLeft = holder.findViewById(R.id.tv_left);
        TextView tvRight = holder.findViewById(R.id.tv_right);
        ImageView imgForward = holder.findViewById(R.id.img_forward);
        tvLeft.setText(SettingsItem.getLabelString(item));
        // The Provider is asked on every bind, so a value refreshes only when its row is rebound.
        tvRight.setText(provider.getValue(item));
        imgForward.setVisibility(SettingsItem.hasForward(item) ? View.VISIBLE : View.GONE);
        // The callback is called without a null check, so the constructor needs a non-null one.
        holder.itemView.setOnClickListener(v -> callback.invoke(item));
    }

    public interface Provider {
        String getValue(int item);
    }

    public interface Callback {
        void invoke(int item);
    }
}
