/*
 * Built-in quick parameter presets stored as two parallel tables: names[i] is the string resource
 * naming preset i, and values[i] holds its numbers.
 */
package com.lanvaro.v12.ui.bean;

import com.lanvaro.v12.R;

public class PresetParams {

    public static final int[] names = new int[] {
            R.string.v12_quick_params_preset_1, R.string.v12_quick_params_preset_2, R.string.v12_quick_params_preset_3,
            R.string.v12_quick_params_preset_4, R.string.v12_quick_params_preset_5, R.string.v12_quick_params_preset_6,
            R.string.v12_quick_params_preset_7,
    };

    /**
     * Seven rows, one per name. Each row has eleven entries, the same count as the ParamItem
     * position constants, so both tables must grow together.
     */
    public static final int[][] values = new int[][] {
            {900, 80, 40, 55, 80, 80, 100, 60, 50, 70, 30},
            {900, 90, 70, 0, 50, 85, 100, 65, 30, 85, 50},
            {900, 100, 0, 0, 0, 0, 100, 80, 50, 85, 50},
            {900, 50, 0, 30, 0, 50, 100, 140, 0, 0, 60},
            {540, 100, 60, 30, 50, 50, 100, 80, 0, 80, 60},
            {540, 80, 60, 30, 30, 50, 100, 100, 0, 70, 60},
            {360, 100, 60, 70, 30, 50, 100, 40, 0, 80, 100}
    };

}
