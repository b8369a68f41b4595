package com.lanvaro.v12.ui.bean;

import com.lanvaro.v12.R;

/**
 * The fan runs at level 0, 4 or 5, the same three entries FanDialog offers.
 */
public class FanLevel {

    /**
     * Any level other than 4 or 5 gets the level 0 label, as in FanDialog.setLevel.
     */
    public static int getTextByLevel(int level) {
        return switch (level) {
            case 4 -> R.string.v12_fan_level_4;
            case 5 -> R.string.v12_fan_level_5;
            default -> R.string.v12_fan_level_0;
        };
    }
}
