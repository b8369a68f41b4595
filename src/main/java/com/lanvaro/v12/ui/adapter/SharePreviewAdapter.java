/*
 * Shows a read-only preview of eleven parameters, ids 0 to 10, in fixed order, with position equal
 * to item id. Callers fill the array returned by getValues and then refresh the adapter. Item 6 is
 * shown as a decimal divided by 10, and the other items as plain integers.
 */
package com.lanvaro.v12.ui.adapter;

import com.lanvaro.v12.databinding.V12ItemQuickPreviewBinding;
import com.lanvaro.v12.device.Array_V12;
import com.lanvaro.v12.ui.bean.ParamItem;

import java.text.DecimalFormat;

public class SharePreviewAdapter extends BaseBindingAdapter<Integer, V12ItemQuickPreviewBinding> {

    private final int[] item = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    /**
     * Sized from the item array, so there is one value slot per row.
     */
    private final int[] values = new int[item.length];
    private final DecimalFormat format = new DecimalFormat("#.##");

    public SharePreviewAdapter() {
        super(null);
    }

    @Override
    public void onBindViewHolder(ViewBindingHolder<V12ItemQuickPreviewBinding> holder, int position) {
        holder.binding.tvName.setText(ParamItem.getLabelString(item[position]));

        if (item[position] == 6) {
            // 力度要除以10
            if (Array_V12.model == 13) {
                // Model 13 scales to 60 percent and truncates before dividing by 10; 50 gives 30
                // and then "3".
                holder.binding.tvValue.setText(format.format((int) (values[position] * 0.6f) / 10.0));
            } else {
                // Other models divide directly, so 25 shows as "2.5".
                holder.binding.tvValue.setText(format.format(values[position] / 10.0));
            }
        } else {
            holder.binding.tvValue.setText(String.valueOf(values[position]));
        }
    }

    public int[] getValues() {
        // Returns the array itself, so writes by the caller change what the rows show on the next
        // bind.
        return values;
    }

    @Override
    public int getItemCount() {
        // The row count follows the values array, which always has eleven entries.
        return values.length;
    }
}
