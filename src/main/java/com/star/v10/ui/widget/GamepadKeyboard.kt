package com.star.v10.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.star.v10.extension.KeyCode

/**
 * The keys of a gamepad, for the console modes: d-pad, face buttons, shoulders, stick clicks and
 * the reset key that maps a button back to itself.
 */
class GamepadKeyboard(context: Context, attrs: AttributeSet?) : KeyboardView(context, attrs) {

    constructor(context: Context) : this(context, null)

    override val rows = arrayOf(
        intArrayOf(KeyCode.UP, KeyCode.L1, KeyCode.L2, KeyCode.L3, KeyCode.Y),
        intArrayOf(KeyCode.LEFT, KeyCode.RIGHT, KeyCode.R1, KeyCode.R2, KeyCode.R3, KeyCode.X, KeyCode.B),
        intArrayOf(KeyCode.DOWN, KeyCode.RESET, KeyCode.A)
    )

    // The reset key takes a third of the row, a d-pad or face key half of that, a shoulder or
    // stick key a third of it.
    override fun getKeyWidth(code: Int, width: Float): Float {
        val resetWidth = (width - space * 4) / 3
        return when (code) {
            KeyCode.L1, KeyCode.L2, KeyCode.L3, KeyCode.R1, KeyCode.R2, KeyCode.R3 -> (resetWidth - space * 2) / 3
            KeyCode.RESET -> resetWidth
            else -> (resetWidth - space) / 2
        }
    }

    // Up, down, Y, A, L1 and reset sit half a d-pad key to the right, so the pads form crosses.
    override fun getIndent(code: Int, width: Float) = when (code) {
        KeyCode.UP, KeyCode.DOWN, KeyCode.Y, KeyCode.A, KeyCode.L1, KeyCode.RESET ->
            (getKeyWidth(KeyCode.UP, width) + space) / 2
        else -> 0f
    }

    override fun isDark(code: Int) = code == KeyCode.RESET
}
