package com.star.v10.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.lanvaro.lib.util.DimensUtil
import com.star.v10.R
import com.star.v10.extension.KeyCode
import com.star.v10.extension.Mode

/**
 * A key grid drawn straight onto the canvas. Subclasses give the rows of key codes, each key's
 * width and the indent before it; a tap that starts and ends on the same key hands its code to
 * the listener.
 */
abstract class KeyboardView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * The mode picks the labels: in the PlayStation modes the face buttons show their shapes.
     */
    var mode = Mode.current
        set(value) {
            field = value
            invalidate()
        }

    var listener: ((Int) -> Unit)? = null

    protected abstract val rows: Array<IntArray>

    protected val space = DimensUtil.getDpUnit(context, 3f)

    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    private val keys = ArrayList<Pair<Int, RectF>>()
    private var downCode = -1

    protected abstract fun getKeyWidth(code: Int, width: Float): Float

    protected open fun getIndent(code: Int, width: Float) = 0f

    protected open fun isDark(code: Int) = false

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rows share the height with a gap above each and below the last; drawing and touch both
        // use these rectangles.
        keys.clear()
        val keyHeight = (h - space * (rows.size + 1)) / rows.size
        var top = space
        for (row in rows) {
            var left = space
            for (code in row) {
                left += getIndent(code, w.toFloat())
                val rect = RectF(left, top, left + getKeyWidth(code, w.toFloat()), top + keyHeight)
                keys.add(code to rect)
                left = rect.right + space
            }
            top += keyHeight + space
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for ((code, rect) in keys) {
            val dark = isDark(code)
            ContextCompat.getDrawable(context, if (dark) R.drawable.ic_keyboard_key_dark else R.drawable.ic_keyboard_key_white)?.let {
                it.setBounds(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
                it.draw(canvas)
            }
            val icon = getShape(code)
            if (icon != 0) {
                // The shape sits centred in a square of half the key's height
                val half = rect.height() / 4
                ContextCompat.getDrawable(context, icon)?.let {
                    it.setBounds((rect.centerX() - half).toInt(), (rect.centerY() - half).toInt(), (rect.centerX() + half).toInt(), (rect.centerY() + half).toInt())
                    it.draw(canvas)
                }
            } else {
                val text = KeyCode.getString(context, code)
                paint.color = if (dark) Color.WHITE else Color.BLACK
                paint.textSize = DimensUtil.getSpUnit(context, if (text.length > 1) 13f else 16f)
                val baseline = (paint.descent() - paint.ascent()) / 2 - paint.descent()
                canvas.drawText(text, rect.centerX(), rect.centerY() + baseline, paint)
            }
        }
    }

    private fun getShape(code: Int): Int {
        if (mode != Mode.PS3_HID && mode != Mode.PS3_SONY && mode != Mode.PS4_WHEEL && mode != Mode.PS4_GAMEPAD) {
            return 0
        }
        return when (code) {
            KeyCode.Y -> R.drawable.ic_keyboard_ps_triangle
            KeyCode.B -> R.drawable.ic_keyboard_ps_circle
            KeyCode.A -> R.drawable.ic_keyboard_ps_cross
            KeyCode.X -> R.drawable.ic_keyboard_ps_square
            else -> 0
        }
    }

    private fun getCode(x: Float, y: Float) = keys.firstOrNull { it.second.contains(x, y) }?.first ?: -1

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> downCode = getCode(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                val code = getCode(event.x, event.y)
                if (code >= 0 && code == downCode) {
                    listener?.invoke(code)
                }
                downCode = -1
            }
            MotionEvent.ACTION_CANCEL -> downCode = -1
        }
        return true
    }
}
