/*
 * Shows a short list of menu actions, each with text and a leading icon from MenuItem, and reports
 * the tapped action to the Callback. setRecommMenu fills the list with the apply action alone, and
 * setCustomMenu fills it with apply, rename and delete. Each call replaces the previous content.
 */
package com.lanvaro.v12.ui.adapter;

import android.widget.TextView;

import com.lanvaro.lib.ui.adapter.BaseAdapter;
import com.lanvaro.lib.ui.adapter.ViewHolder;
import com.lanvaro.v12.R;
import com.lanvaro.v12.ui.bean.MenuItem;

public class MenuAdapter extends BaseAdapter<Integer> {
    private final int[] CUSTOM_MENU = new int[]{MenuItem.APPLY, MenuItem.RENAME, MenuItem.DELETE};
    private final int[] RECOMM_MENU = new int[]{MenuItem.APPLY};
    private Callback callback;

    public MenuAdapter() {
        super(null);
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return R.layout.v12_item_menu;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int item = getData().get(position);
        TextView tvText = holder.findViewById(R.id.tv_text);
        tvText.setText(MenuItem.getString(item));
        // Only the left drawable is set; 0 for the other sides means no drawable there.
        tvText.setCompoundDrawablesWithIntrinsicBounds(MenuItem.getIcon(item), 0, 0, 0);
        holder.itemView.setOnClickListener(v -> {
            // With no callback set, taps do nothing.
            if (callback != null) {
                callback.invoke(item);
            }
        });
    }

    public void setRecommMenu() {
        // Clearing first means repeated calls do not duplicate rows.
        getData().clear();
        for (int item : RECOMM_MENU) {
            getData().add(item);
        }
        notifyDataSetChanged();
    }


    public void setCustomMenu() {
        getData().clear();
        for (int item : CUSTOM_MENU) {
            getData().add(item);
        }
        notifyDataSetChanged();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void invoke(int type);
    }
}
