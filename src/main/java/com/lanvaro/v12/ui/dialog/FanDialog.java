/*
 * Lets the user pick a fan level on a three-entry wheel picker and maps between picker indexes 0,
 * 1 and 2 and fan levels 0, 4 and 5. The adapter supplies labels from getString. The value-change
 * listener turns the chosen label back into an index and then into a level for the Callback, while
 * setLevel goes the other way by scrolling the picker. Levels other than 4 or 5, and indexes other
 * than 1 or 2, both fall back to 0.
 */
package com.lanvaro.v12.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12LiteDialogFanBinding;
import com.super_rabbit.wheel_picker.WheelAdapter;

public class FanDialog extends BaseBindingDialog<V12LiteDialogFanBinding> {
    /**
     * Set only through the constructor and invoked without a null check, so it must not be null.
     */
    private final Callback callback;

    public FanDialog(@NonNull Context context, Callback callback)
    {
        super(context, R.style.v12_DialogTheme);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (null != window)
        {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        binding.picker.setOnValueChangeListener((picker, oldVal, newVal) -> {
            // The listener receives label text, so the index is found by comparing it against each
            // label in order. The first match wins, and a label that matches none sends no
            // callback. Example: picking the level-5 label matches at i = 2 and reports fan 5.
            for (int i = adapter.getMinIndex(); i <= adapter.getMaxIndex(); i++)
            {
                if (getString(i).equals(newVal))
                {
                    // picker index -> fan level
                    int fan;
                    switch (i)
                    {
                        case 1:
                            fan = 4;
                            break;
                        case 2:
                            fan = 5;
                            break;
                        case 0:
                        default:
                            fan = 0;
                            break;
                    }
                    callback.invoke(fan);
                    break;
                }
            }
        });
        binding.picker.setAdapter(adapter);
    }

    public void setLevel(int level)
    {
        // fan level -> picker index
        int index;
        // Example: level 3 is not mapped, so it scrolls to index 0, the level-0 entry.
        switch (level)
        {
            case 4:
                index = 1;
                break;
            case 5:
                index = 2;
                break;
            case 0:
            default:
                index = 0;
                break;
        }
        // Uses the picker from the binding, so the dialog must already be created.
        binding.picker.scrollTo(index);
    }

    private final WheelAdapter adapter = new WheelAdapter()
    {
        @Override
        public String getValue(int index)
        {
            // Indexes outside 0..2 yield an empty label.
            if (getMinIndex() <= index && index <= getMaxIndex())
            {
                return FanDialog.this.getString(index);
            }

            return "";
        }

        @Override
        public int getPosition(String value)
        {
            return 0;
        }

        @Override
        public int getMinIndex()
        {
            return 0;
        }

        @Override
        public int getMaxIndex()
        {
            return 2;
        }

        @Override
        public String getTextWithMaximumLength()
        {
            // Keeps the longest of the three labels. On equal length the lower index is kept,
            // because only a strictly longer label replaces it.
            String text = "";
            for (int i = getMinIndex(); i <= getMaxIndex(); i++)
            {
                String str = FanDialog.this.getString(i);
                if (str.length() > text.length())
                {
                    text = str;
                }
            }
            return text;
        }
    };

    public String getString(int index)
    {
        int id;
        switch (index)
        {
            case 1:
                id = R.string.v12_fan_level_4;
                break;
            case 2:
                id = R.string.v12_fan_level_5;
                break;
            case 0:
            default:
                id = R.string.v12_fan_level_0;
                break;
        }
        return getContext().getString(id);
    }

    public interface Callback
    {
        void invoke(int level);
    }
}
