/*
 * Lists saved V12QuickParams presets as selectable tiles, followed by one extra tile that always
 * comes last and asks Callback to add a preset. Selection is tracked as a position. Tapping an
 * unselected tile reports the preset and selects it, and tapping the selected tile clears the
 * selection without a callback. Every tap rebinds all rows so that only one tile shows as
 * selected.
 */
package com.lanvaro.v12.ui.adapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.lib.db.V12QuickParams;
import com.lanvaro.lib.ui.adapter.BaseAdapter;
import com.lanvaro.lib.ui.adapter.ViewHolder;
import com.lanvaro.v12.R;

import java.util.ArrayList;

public class QuickParamsAdapter extends BaseAdapter<V12QuickParams> {

    public final Callback callback;
    private int selected = RecyclerView.NO_POSITION;

    public QuickParamsAdapter(Callback callback) {
        super(new ArrayList<>());
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount adds one to the data size, so the last position has no preset behind it;
        // with no presets, position 0 is the add tile.
        if (position == getItemCount() - 1) {
            // 最后一个
            return 1;
        }

        return 0;
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        if (viewType == 1) {
            return R.layout.v12_item_quick_add;
        }
        return R.layout.v12_item_quick;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The view type is recomputed from the position, so the add tile is never read from the
        // data list.
        int type = getItemViewType(position);
        if (type == 1) {
            holder.itemView.setOnClickListener(v -> callback.onClickAdd());
        } else {
            V12QuickParams item = getData().get(position);
            AppCompatTextView itemView = (AppCompatTextView) holder.itemView;
            itemView.setText(item.getName());

            // selected holds a position, not a preset. The screen clears it when it deletes the
            // selected preset.
            itemView.setSelected(selected == position);

            holder.itemView.setOnClickListener(v -> {
                // Deselecting sends no callback, so listeners learn only of newly chosen presets.
                if (selected == position) {
                    selected = RecyclerView.NO_POSITION;
                } else {
                    callback.onClickItem(item);
                    selected = position;
                }
                // All rows are rebound, so the previously selected tile loses its highlight as
                // well.
                notifyItemRangeChanged(0, getItemCount());
            });
        }
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        // Stores the position without refreshing; callers must notify the adapter for the
        // highlight to change.
        this.selected = selected;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    public interface Callback {
        void onClickItem(V12QuickParams quickParams);

        void onClickAdd();
    }
}
