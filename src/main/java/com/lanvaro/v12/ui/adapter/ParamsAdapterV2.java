/*
 * Binds a mode-dependent list of parameter rows, set by setMode from ParamItem.getItemsByMode,
 * each with a seekbar, its range labels and an editable value. Item 0 uses its own angle layout
 * with minus and add buttons that step the value by 1. Values come from the DeviceProfile given to
 * setDeviceProfile. Each change from a button, a slider release or a confirmed text entry goes to
 * Callback.onValueChange. Item 6 is shown divided by 10, and for models other than 12 it is first
 * scaled to 60 percent of the stored game parameter.
 */
package com.lanvaro.v12.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lanvaro.lib.ui.adapter.BaseAdapter;
import com.lanvaro.lib.ui.adapter.ViewHolder;
import com.lanvaro.v12.R;
import com.lanvaro.v12.device.Array_V12;
import com.lanvaro.v12.device.DeviceProfile;
import com.lanvaro.v12.ui.bean.ParamItem;
import com.lanvaro.v12.ui.widget.ParamsSeekbar;
import com.lanvaro.v12.ui.widget.ParamsSlider;

import java.text.DecimalFormat;
import java.util.Arrays;

public class ParamsAdapterV2 extends BaseAdapter<Integer> {

    private Callback callback;

    private final DecimalFormat format = new DecimalFormat("#.##");

    public ParamsAdapterV2() {
        super(null);
    }

    @Override
    public int getItemViewType(int position) {
        // Only item 0 gets view type 1, which selects the angle layout in getItemLayoutRes.
        int item = getData().get(position);
        if (item == 0) {
            return 1;
        }
        return 0;
    }

    @Override
    protected int getItemLayoutRes(int type) {
        if (type == 1) {
            return R.layout.v12_item_params_angle;
        }
        return R.layout.v12_item_params_v2;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppCompatTextView name = holder.findViewById(R.id.tv_name);
        AppCompatEditText tv_value = holder.findViewById(R.id.tv_value);
        ParamsSeekbar slider = holder.findViewById(R.id.v_slider);
        AppCompatTextView min = holder.findViewById(R.id.tv_min);
        AppCompatTextView max = holder.findViewById(R.id.tv_max);

        int item = getData().get(position);
        int value = getParamsValue(item);
        Context context = holder.itemView.getContext();

        // The angle row sets no label and no range here; it only wires its step buttons.
        if (item == 0) {
            // 角度
            AppCompatImageView angleMinus = holder.findViewById(R.id.img_minus);
            AppCompatImageView angleAdd = holder.findViewById(R.id.img_add);

            angleMinus.setOnClickListener(v -> {
                // The progress is read back after it is set, so the text and the callback follow
                // whatever value the seekbar actually holds.
                slider.setProgress(slider.getProgress() - 1);
                tv_value.setText(getValueString(holder.itemView.getContext(), item, slider.getProgress()));

                if (callback != null) {
                    callback.onValueChange(item, slider.getProgress());
                }
            });

            angleAdd.setOnClickListener(v -> {
                slider.setProgress(slider.getProgress() + 1);
                tv_value.setText(getValueString(holder.itemView.getContext(), item, slider.getProgress()));

                if (callback != null) {
                    callback.onValueChange(item, slider.getProgress());
                }
            });

        } else {
            // Non-angle rows set the slider range and write the minimum and maximum as formatted
            // text; item 6 therefore shows its limits divided by 10.
            name.setText(ParamItem.getLabelString(item));

            int maxInt = ParamItem.getMax(item);
            int minInt = ParamItem.getMin(item);

            slider.setMax(maxInt);
            slider.setMin(minInt);

            max.setText(getValueString(context, item, maxInt));
            min.setText(getValueString(context, item, minInt));
        }

        // Text and progress are set after the range, so the value is applied against this item's
        // min and max.
        tv_value.setText(getValueString(context, item, value));
        slider.setProgress(value);

        // Dragging only refreshes the text; the callback fires once, on release.
        slider.setCallback(new ParamsSlider.Callback() {
            @Override
            public void onDragging(int value) {
                tv_value.setText(getValueString(holder.itemView.getContext(), item, value));
            }

            @Override
            public void onRelease(int value) {
                if (callback != null) {
                    callback.onValueChange(item, value);
                }
            }
        });

        name.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClickHint(item);
            }
        });

        // Same text entry path as the first adapter. Empty text becomes the minimum, item 0 input
        // is divided by 10, item 6 input is multiplied by 10, and the result is clamped to the
        // range and truncated.
        tv_value.setOnEditorActionListener((editText, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                try {
                    String string = editText.getText().toString();

                    int maxValue = ParamItem.getMax(item);
                    int minValue = ParamItem.getMin(item);

                    int progress;
                    if (TextUtils.isEmpty(string)) {
                        progress = ParamItem.getMin(item);
                    } else {
                        float input = Float.parseFloat(string);

                        if (item == 0) {
                            // 角度速*10
                            input /= 10.0f;
                        }

                        if (item == 6) {
                            // 力度*10
                            input *= 10.0f;
                        }

                        // Clamps to [minValue, maxValue] as a float, then casts to int; for item
                        // 0, typing 905 gives 90.5 and then 90, if 90 is within range.
                        progress = (int) Math.min(Math.max(input, minValue), maxValue);

                    }

                    editText.setText(getValueString(editText.getContext(), item, progress));
                    slider.setProgress(progress);
                    if (callback != null) {
                        callback.onValueChange(item, progress);
                    }
                    editText.clearFocus();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // False leaves the Done action unconsumed.
            return false;
        });

    }


    /**
     * Item 6 is formatted as value/10 with up to two decimals, so 25 becomes "2.5"; other items
     * pass the raw integer to their format resource.
     */
    private String getValueString(Context context, int item, int value) {
        if (item == 6) {
            return getString(context, ParamItem.getValueString(item), format.format(value / 10.0));
        }

        return getString(context, ParamItem.getValueString(item), value);
    }

    private String getString(Context context, int res, Object... objects) {
        return context.getString(res, objects);
    }


    private DeviceProfile deviceProfile;

    /**
     * Replaces the whole row list for the mode and refreshes every row, so view types are
     * recomputed for the new items.
     */
    public void setMode(int mode) {
        getData().clear();
        getData().addAll(Arrays.asList(ParamItem.getItemsByMode(mode)));
        notifyDataSetChanged();
    }

    public void setDeviceProfile(DeviceProfile deviceProfile) {

        this.deviceProfile = deviceProfile;
        // Rebinds all rows so each one rereads its value from the new profile.
        notifyItemRangeChanged(0, getItemCount());
    }


    private int getParamsValue(int item) {
        if (deviceProfile == null) {
            return ParamItem.getMin(item);
        }

        switch (item) {
            case 0:
                // 角度
                return deviceProfile.getAngle() / 10;
            case 1:
                // 强度
                return deviceProfile.getForceFeedback();
            // Items 2 to 10 read game parameter indices 0 to 8, one item per index.
            case 2:
                return deviceProfile.getGameParams()[0];
            case 3:
                return deviceProfile.getGameParams()[1];
            case 4:
                return deviceProfile.getGameParams()[2];
            case 5:
                return deviceProfile.getGameParams()[3];
            case 6:
                // For model 12 the stored value is used as is; otherwise it is scaled to 60
                // percent and truncated, so 50 becomes 30 and 55 becomes 33.
                if (Array_V12.model == 12) {
                    return deviceProfile.getGameParams()[4];
                } else {
                    return (int) (deviceProfile.getGameParams()[4] * 60f / 100f);
                }
            case 7:
                return deviceProfile.getGameParams()[5];
            case 8:
                return deviceProfile.getGameParams()[6];
            case 9:
                return deviceProfile.getGameParams()[7];
            case 10:
                return deviceProfile.getGameParams()[8];

            default:
                // Any item id outside 0 to 10 is rejected.
                throw new IllegalArgumentException();
        }
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onValueChange(int item, int value);

        void onClickHint(int item);
    }
}
