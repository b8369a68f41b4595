package com.star.v10.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.star.v10.extension.KeyCode

/**
 * The keys of the wheel, for the PC mode: shoulders and stick clicks, d-pad and face buttons,
 * gear paddles, the shifter's gears and the pedals.
 */
class WheelKeyboard(context: Context, attrs: AttributeSet?) : KeyboardView(context, attrs) {

    constructor(context: Context) : this(context, null)

    override val rows = arrayOf(
        intArrayOf(KeyCode.L1, KeyCode.L2, KeyCode.L3, KeyCode.R3, KeyCode.R2, KeyCode.R1),
        intArrayOf(KeyCode.UP, KeyCode.HOME, KeyCode.SHARE, KeyCode.Y),
        intArrayOf(KeyCode.LEFT, KeyCode.RIGHT, KeyCode.VIEW, KeyCode.MENU, KeyCode.X, KeyCode.B),
        intArrayOf(KeyCode.DOWN, KeyCode.GU, KeyCode.GD, KeyCode.A),
        intArrayOf(KeyCode.GEAR_1, KeyCode.GEAR_2, KeyCode.GEAR_3, KeyCode.GEAR_4, KeyCode.GEAR_5, KeyCode.GEAR_6, KeyCode.GEAR_R),
        intArrayOf(KeyCode.CLUTCH, KeyCode.BRAKE, KeyCode.ACCELERATOR)
    )

    // Six keys fill a row, seven in the gear row, three in the pedal row.
    override fun getKeyWidth(code: Int, width: Float) = when (code) {
        in KeyCode.GEAR_1..KeyCode.GEAR_R -> (width - space * 8) / 7
        KeyCode.ACCELERATOR, KeyCode.BRAKE, KeyCode.CLUTCH -> (width - space * 4) / 3
        else -> (width - space * 7) / 6
    }

    // In the four-key rows the first, second and last keys sit half a key further right, which
    // staggers them against the six-key rows.
    override fun getIndent(code: Int, width: Float) = when (code) {
        KeyCode.UP, KeyCode.DOWN, KeyCode.HOME, KeyCode.GU, KeyCode.Y, KeyCode.A ->
            (getKeyWidth(code, width) + space) / 2
        else -> 0f
    }

    override fun isDark(code: Int) = code in KeyCode.UP..KeyCode.X
}
