/*
 * Paints a translucent grey strip over the bottom edge of every attached row except the last.
 */
package com.star.v10.ui.widget

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.lanvaro.lib.util.DimensUtil

/**
 * Draws a hairline between parameter rows, none below the last one.
 */
class ParamDivide : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = 0x33808080 }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Half a dp tall, drawn inside each child's bottom edge rather than below it.
        val height = DimensUtil.getDpUnit(parent.context, 0.5f)
        // With zero or one child the range is empty and nothing is drawn.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            c.drawRect(child.left.toFloat(), child.bottom - height, child.right.toFloat(), child.bottom.toFloat(), paint)
        }
    }
}
