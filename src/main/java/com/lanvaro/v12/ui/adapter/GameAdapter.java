/*
 * Shows a flat list of GameNode rows: a node without a bean is a collapsible group, and the rest
 * are entries. Expanding a group inserts its children right after it, and collapsing removes them.
 * The selected index is shifted so it keeps pointing at the same entry. Entries report row taps
 * and taps on their more icon through the Callback, and the more icon also marks its row as
 * selected.
 */
package com.lanvaro.v12.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.lib.ui.adapter.BaseAdapter;
import com.lanvaro.lib.ui.adapter.ViewHolder;
import com.lanvaro.v12.R;
import com.lanvaro.v12.ui.bean.GameNode;

public class GameAdapter extends BaseAdapter<GameNode> {
    /**
     * A list position, not a node; expanding or collapsing a group above it shifts it.
     */
    private int selected = RecyclerView.NO_POSITION;
    private Callback callback;


    public GameAdapter() {
        super(null);
    }

    public void setSelected(int selected) {
        this.selected = selected;
        // Rebinds every row so the old and the new selected icons both redraw.
        notifyDataSetChanged();
    }
    public int getSelected() {
        return selected;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 is a group and 0 is an entry.
        return getData().get(position).getBean() == null ? 1 : 0;
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return viewType == 1 ? R.layout.v12_item_game_group : R.layout.v12_item_game_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GameNode item = getData().get(position);
        ((TextView) holder.findViewById(R.id.tv_name)).setText(item.getName());
        if (getItemViewType(position) == 1) {
            ((ImageView) holder.findViewById(R.id.img_arrow)).setRotation(item.isExpand() ? 90 : 0);
            holder.itemView.setOnClickListener(v -> {
                if (item.getChildren() != null) {
                    // Collapse example: a group at 2 has three children at 3..5. A selection of 7
                    // becomes 4, a selected child such as 4 is cleared, and a selection above the
                    // group is left alone. NO_POSITION is -1, so it never shifts.
                    if (item.isExpand()) {
                        int size = getData().size();
                        getData().removeAll(item.getChildren());
                        int removed = size - getData().size();
                        if (selected > position + removed) {
                            selected -= removed;
                        } else if (selected > position) {
                            selected = RecyclerView.NO_POSITION;
                        }
                    } else {
                        // Expand example: a group at 2 with three children turns a selection of 5
                        // into 8.
                        getData().addAll(position + 1, item.getChildren());
                        if (selected > position) {
                            selected += item.getChildren().size();
                        }
                    }
                }
                // The flag flips even when children is null, so the arrow still turns.
                item.setExpand(!item.isExpand());
                // A full refresh rebinds every row, so the positions captured by the click lambdas
                // match the new list.
                notifyDataSetChanged();
            });
        } else {
            ImageView imgMore = holder.findViewById(R.id.img_more);
            imgMore.setImageResource(position == selected ? R.drawable.v12_ic_game_menu_selected :
                    R.drawable.v12_ic_game_menu);
            imgMore.setOnClickListener(v -> {
                // The selection is set before the callback runs, so the highlight has already
                // moved when the callback is called.
                setSelected(position);
                if (callback != null) {
                    callback.onClickMore(v, position);
                }
            });

            holder.itemView.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onClickItem(position);
                }
            });
        }
    }

    public interface Callback {
        void onClickItem(int position);

        void onClickMore(View v, int position);
    }
}
