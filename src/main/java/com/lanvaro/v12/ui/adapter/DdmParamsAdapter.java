/*
 * Lists tuning parameters, identified by ints 0 to 10, as rows with a seek bar, editable value
 * text and min/max labels. Values come from the Provider as integer steps, and each committed
 * change goes to the Callback as a step. The text shown is the step times 10, with a unit chosen
 * per item. setMode rebuilds the row list, and setReverse redraws the reverse toggle. Only item 0
 * gets minus/plus buttons, and only item 1 shows the reverse toggle.
 */
package com.lanvaro.v12.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.SeekBar;

import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12ItemParamsV3Binding;
import com.lanvaro.v12.ui.bean.ParamItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class DdmParamsAdapter extends BaseBindingAdapter<Integer, V12ItemParamsV3Binding> {
    /**
     * The full set of item ids in display order; setMode filters it.
     */
    private final int[] items = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    private final Provider provider;
    private final Callback callback;
    private final DecimalFormat format;
    /**
     * Applied to the toggle on each bind. Clicks on the toggle flip its view state and notify the
     * callback without writing this field.
     */
    private boolean isReverse;

    public DdmParamsAdapter(Provider provider, Callback callback) {
        super(new ArrayList<>());
        this.format = new DecimalFormat("#.##");
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(ViewBindingHolder<V12ItemParamsV3Binding> holder, int position) {

        int item = data.get(position);
        int value = provider.getValue(item);
        Context context = holder.itemView.getContext();
        int min = getMin(item);
        int max = getMax(item);

        holder.binding.imgMinus.setVisibility(item == 0 ? View.VISIBLE : View.GONE);
        holder.binding.imgAdd.setVisibility(item == 0 ? View.VISIBLE : View.GONE);
        holder.binding.tvReverse.setVisibility(item == 1 ? View.VISIBLE : View.GONE);
        holder.binding.tvReverse.setSelected(isReverse);
        holder.binding.tvReverse.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            callback.onClickReverse(v.isSelected());
        });
        holder.binding.tvName.setText(ParamItem.getLabelString(item));
        holder.binding.tvName.setOnClickListener(v -> callback.onClickHint(item));
        holder.binding.seekbar.setMin(min);
        holder.binding.seekbar.setMax(max);
        // The text follows the bar while dragging, but the callback fires only when the touch
        // ends, so one drag sends one value.
        holder.binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                callback.onValueChange(item, seekBar.getProgress());
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                holder.binding.tvValue.setText(getValueString(context, item, seekBar.getProgress()));
            }
        });
        // The range is set first, so setProgress clamps against this item's bounds.
        holder.binding.seekbar.setProgress(value);
        holder.binding.tvValue.setText(getValueString(context, item, value));
        holder.binding.tvMin.setText(getValueString(context, item, min));
        holder.binding.tvMax.setText(getValueString(context, item, max));

        holder.binding.imgMinus.setOnClickListener(item == 0 ? v -> {
            int progress = holder.binding.seekbar.getProgress();
            int p = progress - 1;
            // This stops at the minimum. At progress 9 for item 0, p is 8 and Math.max(9, 8) is 9,
            // which equals progress, so nothing changes and nothing is sent.
            if (Math.max(min, p) == progress) {
                return;
            }
            holder.binding.seekbar.setProgress(p);
            callback.onValueChange(item, p);
        } : null);

        holder.binding.imgAdd.setOnClickListener(item == 0 ? v -> {
            int progress = holder.binding.seekbar.getProgress();
            int p = progress + 1;
            // This stops at the maximum. At 160 for item 0, p is 161, Math.min(160, 161) is 160,
            // and the click is ignored.
            if (Math.min(max, p) == progress) {
                return;
            }
            holder.binding.seekbar.setProgress(p);
            callback.onValueChange(item, p);
        } : null);

        // Typed text is the shown value, so it is divided by 10 and clamped before it becomes a
        // step. For item 0, whose range is 9..160, "455" gives 45.5, then 45, shown as 450; "5000"
        // clamps to 160. Empty text selects the minimum, and unparsable text is logged with the
        // bar left as it is. Returning false lets default IME action handling continue.
        holder.binding.tvValue.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                try {
                    String str = v.getText().toString();
                    int progress = min;
                    if (!TextUtils.isEmpty(str)) {
                        progress = (int) Math.min(Math.max(Float.parseFloat(str) / 10, min), max);
                    }
                    holder.binding.seekbar.setProgress(progress);
                    holder.binding.tvValue.setText(getValueString(context, item, progress));
                    callback.onValueChange(item, progress);
                    v.clearFocus();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            return false;
        });
    }

    public void setMode(int mode) {
        notifyItemRangeRemoved(0, getItemCount());
        data.clear();
        for (int item : items) {
            // In mode 8, items 2 to 5 are left out, giving seven rows instead of eleven.
            if ((item == 2
                    || item == 3
                    || item == 4
                    || item == 5)
                    && mode == 8
            ) {
                continue;
            }
            data.add(item);
        }
        notifyItemRangeInserted(0, getItemCount());
    }

    /**
     * The unit is degrees for item 0, rpm for item 7 and percent for all others. Each format takes
     * the scaled value as its argument.
     */
    public static int getValueUnit(int item) {
        if (item == 0) {
            return R.string.v12_params_degree;
        } else if (item == 7) {
            return R.string.v12_params_rpm;
        }
        return R.string.v12_params_percent;
    }

    private String getValueString(Context context, int item, int value) {
        // Steps are tenths of the shown value, so step 12 is shown as 120.
        return getString(context, getValueUnit(item), value * 10);
    }

    private String getString(Context context, int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    public void setReverse(boolean isReverse) {
        this.isReverse = isReverse;
        // Position 1 always holds item 1, because setMode never drops items 0 or 1.
        notifyItemChanged(1);
    }

    /**
     * Upper bounds in steps: item 0 goes to 160 (shown as 1600), item 7 to 20, and every other
     * item to 10.
     */
    public static int getMax(int item) {
        if (item == 0) {
            return 160;
        } else if (item == 7) {
            return 20;
        }
        return 10;
    }

    /**
     * Lower bounds in steps: item 0 starts at 9, items 6 and 7 at 3, and the rest at 0.
     */
    public static int getMin(int item) {
        if (item == 0) {
            return 9;
        } else if (item == 6
                || item == 7) {
            return 3;
        }
        return 0;
    }

    /**
     * Supplies the current step for an item each time its row is bound.
     */
    public interface Provider {
        int getValue(int item);
    }

    /**
     * onValueChange receives steps, not the shown values.
     */
    public interface Callback {
        void onValueChange(int item, int value);

        void onClickHint(int item);

        void onClickReverse(boolean isReverse);
    }
}
