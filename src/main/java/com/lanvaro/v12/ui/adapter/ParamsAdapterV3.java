/*
 * Binds parameter rows through view binding, taking values from a Provider and sending every
 * change to a Callback; both are required and are used without null checks. setMode builds the row
 * list from ids 0 to 10 and drops ids 2 to 5 in mode 8. Item 0 shows minus and add buttons that
 * step by 1 inside its range, and item 1 shows a reverse toggle. Every item except 6 is shown as
 * its value times 10, while item 6 is shown as its value divided by 10, and typed text is
 * converted back by the inverse factor.
 */
package com.lanvaro.v12.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.SeekBar;

import com.lanvaro.v12.databinding.V12ItemParamsV3Binding;
import com.lanvaro.v12.ui.bean.ParamItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The items array is the full catalogue; data holds the subset that setMode chose.
 */
public class ParamsAdapterV3 extends BaseBindingAdapter<Integer, V12ItemParamsV3Binding> {

    private final int[] items = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    private final Callback callback;
    private final Provider provider;
    private final DecimalFormat format = new DecimalFormat("#.##");
    private boolean isReverse;

    public ParamsAdapterV3(Provider provider, Callback callback) {
        super(new ArrayList<>());
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(ViewBindingHolder<V12ItemParamsV3Binding> holder, int position) {
        int item = data.get(position);
        int value = this.provider.getValue(item);
        Context context = holder.itemView.getContext();

        // 角度按钮
        holder.binding.imgMinus.setVisibility(item == 0 ? View.VISIBLE : View.GONE);
        holder.binding.imgAdd.setVisibility(item == 0 ? View.VISIBLE : View.GONE);
        // 方向反转按钮
        holder.binding.tvReverse.setVisibility(item == 1 ? View.VISIBLE : View.GONE);
        // The toggle starts from isReverse, but a click flips only the view's own state and
        // reports it; the field changes only through setReverse.
        holder.binding.tvReverse.setSelected(isReverse);
        holder.binding.tvReverse.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            this.callback.onClickReverse(v.isSelected());
        });

        holder.binding.tvName.setText(ParamItem.getLabelString(item));
        holder.binding.tvName.setOnClickListener(v -> callback.onClickHint(item));

        holder.binding.seekbar.setMin(ParamItem.getMin(item));
        holder.binding.seekbar.setMax(ParamItem.getMax(item));
        // The listener is replaced before setProgress, so the change that setProgress causes
        // updates this item's text, not the text of the row's previous item.
        holder.binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                holder.binding.tvValue.setText(getValueString(context, item, seekBar.getProgress()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                callback.onValueChange(item, seekBar.getProgress());
            }
        });

        holder.binding.seekbar.setProgress(value);
        // Also set directly, because onProgressChanged does not run when the progress is already
        // equal to value.
        holder.binding.tvValue.setText(getValueString(context, item, value));

        int min = ParamItem.getMin(item);
        int max = ParamItem.getMax(item);

        holder.binding.tvMin.setText(getValueString(context, item, min));
        holder.binding.tvMax.setText(getValueString(context, item, max));

        // Non-angle rows get a null listener, which removes any handler left from a recycled angle
        // row.
        holder.binding.imgMinus.setOnClickListener(item == 0 ? (v -> {
            int i = holder.binding.seekbar.getProgress();
            // Never goes below min, and the callback runs only on a real change, so pressing minus
            // at the minimum sends nothing.
            int next = Math.max(min, i - 1);

            if (next != i) {
                holder.binding.seekbar.setProgress(next);
                callback.onValueChange(item, next);
            }
        }) : null);

        holder.binding.imgAdd.setOnClickListener(item == 0 ? (v -> {
            int i = holder.binding.seekbar.getProgress();
            // Capped at max the same way; at the maximum, add does nothing.
            int next = Math.min(max, i + 1);

            if (next != i) {
                holder.binding.seekbar.setProgress(next);
                callback.onValueChange(item, next);
            }
        }) : null);

        holder.binding.tvValue.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                try {
                    String str = view.getText().toString();
                    // Empty text resets to min, and min also serves as the lower bound of the
                    // clamp below.
                    int progress = min;
                    if (!TextUtils.isEmpty(str)) {
                        float v = Float.parseFloat(str);

                        if (item == 6) {
                            // 力度乘以10
                            progress = (int) Math.min(Math.max(v * 10f, progress), max);
                        } else {
                            // Other items are shown times 10 by getValueString, so typed text is
                            // divided back; typing 905 gives 90.5, which truncates to 90 if that
                            // is within range.
                            progress = (int) Math.min(Math.max(v / 10f, progress), max);
                        }
                    }

                    holder.binding.seekbar.setProgress(progress);
                    holder.binding.tvValue.setText(getValueString(context, item, progress));
                    callback.onValueChange(item, progress);
                    view.clearFocus();


                } catch (NumberFormatException e) {
                    // Parse failures are only logged; the seekbar and the callback stay untouched.
                    e.printStackTrace();
                }
            }
            return false;
        });
    }

    public void setMode(int mode) {
        // Removal is announced with the old count before clearing, and insertion with the new
        // count after refilling, so both ranges match the data they describe.
        notifyItemRangeRemoved(0, getItemCount());
        data.clear();
        for (int item : items) {
            // 模式8不包含参数2-5
            if (!((item == 2 || item == 3 || item == 4 || item == 5)
                    && mode == 8)) {
                data.add(item);
            }

        }
        notifyItemRangeInserted(0, getItemCount());
    }


    private String getValueString(Context context, int item, int value) {
        if (item == 6) {
            return getString(context, ParamItem.getValueString(item), format.format(value / 10.0));
        }

        // Every item except 6 passes value times 10 to its format, so a progress of 90 shows as
        // 900.
        return getString(context, ParamItem.getValueString(item), value * 10);
    }

    private String getString(Context context, int res, Object... objects) {
        return context.getString(res, objects);
    }

    public void setReverse(boolean reverse) {
        this.isReverse = reverse;
        // Position 1 always holds item 1, because setMode removes only ids 2 to 5, so this rebinds
        // just the reverse row.
        notifyItemChanged(1);
    }

    public interface Provider {
        int getValue(int item);
    }

    public interface Callback {
        void onValueChange(int item, int value);

        void onClickHint(int item);

        void onClickReverse(boolean isReverse);
    }
}
