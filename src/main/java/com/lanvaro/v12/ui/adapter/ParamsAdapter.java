/*
 * Binds ten fixed parameter rows, ids 0 to 9, each with a label, an editable value and a slider,
 * and reports changes through Callback. Row values come from the DeviceProfile given to
 * setDeviceProfile, or from each item's minimum until one is set. Dragging the slider only
 * rewrites the value text. Releasing it, or confirming typed text with the Done action, sends the
 * new value to onValueChange. Item 0 holds the profile angle divided by 10, and item 6 is shown as
 * its stored value divided by 10.
 */
package com.lanvaro.v12.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.lanvaro.lib.ui.adapter.BaseAdapter;
import com.lanvaro.lib.ui.adapter.ViewHolder;
import com.lanvaro.v12.R;
import com.lanvaro.v12.device.DeviceProfile;
import com.lanvaro.v12.ui.bean.ParamItem;
import com.lanvaro.v12.ui.widget.ParamsSlider;

import java.text.DecimalFormat;
import java.util.Arrays;

public class ParamsAdapter extends BaseAdapter <Integer> {

    private Callback callback;

    private final DecimalFormat format = new DecimalFormat("#.##");

    public ParamsAdapter() {
        // The data list holds item ids, not values, so position and item id are the same number
        // here.
        super(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9));
    }

    @Override
    protected int getItemLayoutRes(int i) {
        return R.layout.v12_item_params;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int item = getData().get(position);
        TextView label = holder.findViewById(R.id.tv_label);
        AppCompatEditText tv_value = holder.findViewById(R.id.tv_value);
        ParamsSlider slider = holder.findViewById(R.id.v_slider);

        // Value is read from the current profile on each bind, so setDeviceProfile only needs to
        // rebind the rows.
        int value = getParamsValue(item);
        label.setText(ParamItem.getLabelString(item));
        tv_value.setText(getValueString(holder.itemView.getContext(), item, value));

        slider.setMax(ParamItem.getMax(item));
        slider.setMin(ParamItem.getMin(item));

        slider.setSuffix(ParamItem.getSuffix(item));

        slider.setProgress(getParamsValue(item));
        // Only items 0 and 6 get the angle and torque modes of ParamsSlider; every other row uses
        // the plain slider.
        slider.setIsAngle(item == 0);
        slider.setIsTorque(item == 6);
        // onDragging updates only the text, so the callback gets one value per gesture, on
        // release.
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

        label.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClickHint(item);
            }
        });

        // Returning false below leaves the action unconsumed, so the usual Done handling still
        // runs after this listener.
        tv_value.setOnEditorActionListener((editText, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                try {
                    String string = editText.getText().toString();

                    int max = ParamItem.getMax(item);
                    int min = ParamItem.getMin(item);

                    int progress;
                    // Empty text resets the row to the item's minimum rather than keeping the old
                    // value.
                    if (TextUtils.isEmpty(string)) {
                        progress = ParamItem.getMin(item);
                    } else {
                        float input = Float.parseFloat(string);

                        // The slider holds the angle divided by 10 (see getParamsValue), so typed
                        // text is divided back onto that scale; typing 900 gives 90.
                        if (item == 0) {
                            // 角度速*10
                            input /= 10.0f;
                        }

                        // getValueString shows item 6 divided by 10, so typed text is multiplied
                        // back; typing 2.5 gives 25.
                        if (item == 6) {
                            // 力度*10
                            input *= 10.0f;
                        }

                        // Clamps to the item's range first, then the int cast truncates; for item
                        // 6, typing 2.57 gives 25.7 and then 25, if 25 is within range.
                        progress = (int) Math.min(Math.max(input, min), max);

                    }

                    // Rewrites the text with the clamped value, so an out-of-range entry is
                    // replaced by the limit that was applied.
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
            return false;
        });

    }


    /**
     * Fills the item's format string resource with the value; item 6 is passed as value/10 through
     * "#.##", so 25 shows as "2.5" and 30 as "3".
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

    public void setDeviceProfile(DeviceProfile deviceProfile) {

        this.deviceProfile = deviceProfile;
        // Rebinds every row so each one reads its value from the new profile.
        notifyItemRangeChanged(0, getItemCount());
    }


    private int getParamsValue(int item) {
        // With no profile yet, every row shows its own minimum.
        if (deviceProfile == null) {
            return ParamItem.getMin(item);
        }

        switch (item) {
            case 0:
                // The angle is divided by 10 with integer division, so 905 gives 90.
                return deviceProfile.getAngle() / 10;
            case 1:
                return deviceProfile.getForceFeedback();
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                // Items 2 to 9 map in order onto game parameter indices 0 to 7.
                return deviceProfile.getGameParams()[item - 2];


            default:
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
