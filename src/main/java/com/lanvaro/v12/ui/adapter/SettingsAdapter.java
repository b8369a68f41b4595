/*
 * Builds the settings screen as a fixed list of SettingsItem ids chosen once, at construction,
 * from Array_V12.model. Each row shows the item's label, its current value text from
 * SettingsItem.getValue and, where hasForward allows, a forward arrow. A click on a row passes the
 * item id to the callback, if one is set.
 */
package com.lanvaro.v12.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaro.lib.ui.adapter.BaseAdapter;
import com.lanvaro.lib.ui.adapter.ViewHolder;
import com.lanvaro.v12.R;
import com.lanvaro.v12.device.Array_V12;
import com.lanvaro.v12.ui.bean.SettingsItem;

import java.util.Arrays;
import java.util.List;

public class SettingsAdapter extends BaseAdapter<Integer> {

    private Callback callback;

    public SettingsAdapter() {
        // getItems is static because it runs as the argument to super, before any instance method
        // can be called.
        super(getItems());
    }

    private static List<Integer> getItems() {
        // Model 13 gets six rows, adding FAN_LEVEL but leaving out INSTRUCTION and FAQ; other
        // models get seven.
        if (Array_V12.model == 13) {
            return Arrays.asList(SettingsItem.RESET, SettingsItem.CALIBRATE, SettingsItem.TEMPERATURE, SettingsItem.FAN_LEVEL, SettingsItem.VIRTUAL_BUTTON, SettingsItem.FIRMWARE_VERSION);
        } else {
            return Arrays.asList(SettingsItem.RESET, SettingsItem.CALIBRATE, SettingsItem.TEMPERATURE, SettingsItem.VIRTUAL_BUTTON, SettingsItem.INSTRUCTION, SettingsItem.FAQ, SettingsItem.FIRMWARE_VERSION);
        }
    }

    @Override
    protected int getItemLayoutRes(int i) {
        return R.layout.v12_item_settings;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int item = this.getData().get(position);

        TextView left = holder.findViewById(R.id.tv_left);
        TextView tv_right = holder.findViewById(R.id.tv_right);
        ImageView img_forward = holder.findViewById(R.id.img_forward);

        left.setText(SettingsItem.getLabelString(item));
        // The value text is computed on each bind, so refreshing a row updates what it shows.
        tv_right.setText(SettingsItem.getValue(holder.itemView.getContext(), item));
        img_forward.setVisibility(SettingsItem.hasForward(item) ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(v -> {
            if (this.callback != null) {
                this.callback.invoke(item);
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void invoke(int item);
    }
}
