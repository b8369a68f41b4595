/*
 * Draws an editable curve through four draggable thumbs, mapping raw values (x 0 to 4095, y 0 to
 * 65535) onto a board inset from the view edges. valueArray holds the raw values and pointArray
 * holds their pixel positions. setValueArray and onSizeChanged convert values to pixels, and
 * onDraw paints from pixels. onTouchEvent drags one thumb within bounds set by its neighbours,
 * converts its pixels back to values on release, and reports them through callback.
 */
package com.star.v10.ui.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.lanvaro.lib.util.DimensUtil
import com.star.v10.R
import kotlin.math.max
import kotlin.math.min

class LinearChartView : View {

    private var xMin = 0
    /**
     * A value of xMax maps to the right edge of the board; with xMin at 0, an x of 4095 sits on
     * rectBoard.right.
     */
    private val xMax = 4095
    private var yMin = 0
    /**
     * y grows upward, so 0 maps to the board bottom and 65535 to the top.
     */
    private val yMax = 65535

    interface Callback {
        fun onPointMoved(index: Int, x: Int, y: Int)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : this(context, null)

    /**
     * One Paint serves both the dashed diagonal and the solid curve, so onDraw resets width,
     * effect and alpha before each use.
     */
    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.colorAccent)
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }
    private val dashEffect by lazy {
        val dashLength = DimensUtil.getDpUnit(context, 4f)
        DashPathEffect(floatArrayOf(dashLength, dashLength), 0f)
    }
    private val dashWidth by lazy { DimensUtil.getDpUnit(context, 0.5f) }
    private val pathWidth by lazy { DimensUtil.getDpUnit(context, 3f) }

    private val bitmapThumb by lazy { BitmapFactory.decodeResource(resources, R.drawable.ic_param_thumb) }

    private val path by lazy { Path() }
    /**
     * Pixel position of each point, where [i][0] is x and [i][1] is y, kept in step with
     * valueArray.
     */
    private val pointArray by lazy { Array(4) { FloatArray(2) } }
    /**
     * Raw values of the four points. These are the source for pixel positions whenever the size
     * changes.
     */
    private val valueArray by lazy { Array(4) { IntArray(2) } }
    private val rectBoard:RectF by lazy { RectF() }
    /**
     * Hit area for a thumb, 10dp larger than the bitmap; ACTION_DOWN moves it over each point in
     * turn.
     */
    private val rectTouch by lazy {
        RectF().also {
            it.set(
                0f, 0f, bitmapThumb.width + DimensUtil.getDpUnit(context, 10f),
                bitmapThumb.height + DimensUtil.getDpUnit(context, 10f)
            )
        }
    }
    /**
     * -1 means no thumb is being dragged; otherwise it is the index of the dragged point.
     */
    private var touchIndex = -1
    /**
     * Last finger position, so each move applies only the delta since the previous event.
     */
    private val touchPoint: PointF by lazy { PointF() }
    private val moveArea: RectF by lazy { RectF() }

    @JvmField
    var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val offset = DimensUtil.getDpUnit(context, 3f)
        // Insetting by half a thumb plus 3dp keeps thumbs at the corners fully inside the view.
        rectBoard.set(
            bitmapThumb.width / 2f + offset,
            bitmapThumb.height / 2f + offset,
            w - bitmapThumb.width / 2f - offset,
            h - bitmapThumb.height / 2f - offset
        )
        // Pixels are recomputed from the stored values, so values set before layout (when
        // rectBoard was still empty) land correctly. Example: x 2048 on a 400px board gives left +
        // 2048/4095*400 ≈ left + 200.
        pointArray.forEachIndexed { index, point ->
            point[0] =
                rectBoard.left + valueArray[index][0].toFloat() / (xMax - xMin) * rectBoard.width()
            point[1] = rectBoard.bottom - valueArray[index][1].toFloat() / (yMax - yMin) * rectBoard.height()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.strokeWidth = dashWidth
        // Reference diagonal from bottom-left to top-right, dashed at half alpha.
        paint.pathEffect = dashEffect
        paint.alpha = 128
        canvas.drawLine(
            rectBoard.left,
            rectBoard.bottom,
            rectBoard.right,
            rectBoard.top,
            paint
        )
        paint.strokeWidth = pathWidth
        paint.pathEffect = null
        paint.alpha = 255
        path.reset()
        // The curve is anchored at the bottom-left and top-right corners and passes through the
        // points in index order.
        path.moveTo(rectBoard.left, rectBoard.bottom)
        pointArray.forEach { point ->
            path.lineTo(point[0], point[1])
        }
        path.lineTo(rectBoard.right, rectBoard.top)
        canvas.drawPath(path, paint)
        // Thumbs are drawn after the curve so they cover it, with the paint still at full alpha.
        pointArray.forEach { point ->
            canvas.drawBitmap(
                bitmapThumb,
                point[0] - bitmapThumb.width / 2f,
                point[1] - bitmapThumb.height / 2f,
                paint
            )
        }
    }

    /**
     * The argument must have at least four rows of two values each, or indexing throws. With an
     * empty board before layout, the pixels are fixed later by onSizeChanged.
     */
    fun setValueArray(valueArray: Array<IntArray>) {
        this.valueArray.forEachIndexed { i, it ->
            it[0] = valueArray[i][0]
            it[1] = valueArray[i][1]
            pointArray[i][0] =
                rectBoard.left + valueArray[i][0].toFloat() / (xMax - xMin) * rectBoard.width()
            pointArray[i][1] = rectBoard.bottom - valueArray[i][1].toFloat() / (yMax - yMin) * rectBoard.height()
        }
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops parent views from taking over the gesture while a thumb may be dragged.
                parent.requestDisallowInterceptTouchEvent(true)
                // Searches from the last point down, so where hit areas overlap, the thumb drawn
                // on top wins.
                for (i in pointArray.size - 1 downTo 0) {
                    rectTouch.offsetTo(
                        pointArray[i][0] - rectTouch.width() / 2,
                        pointArray[i][1] - rectTouch.height() / 2
                    )
                    if (rectTouch.contains(event.x, event.y)) {
                        touchIndex = i
                        touchPoint.set(event.x, event.y)
                        // Returning true on down is what makes this view receive the following
                        // move and up events.
                        return true
                    }
                }
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                //如果触点的index小于0，说明未点击点
                if (touchIndex > -1) {
                    val addX = event.x - touchPoint.x
                    val addY = event.y - touchPoint.y
                    touchPoint.set(event.x, event.y)

                    val point = pointArray[touchIndex]
                    //限制触摸点必须在相邻点之间
                    moveArea.left = if (touchIndex == 0) {
                        rectBoard.left
                    } else {
                        pointArray[touchIndex - 1][0]
                    }
                    moveArea.top = if (touchIndex == pointArray.size - 1) {
                        rectBoard.top
                    } else {
                        pointArray[touchIndex + 1][1]
                    }
                    moveArea.right = if (touchIndex == pointArray.size - 1) {
                        rectBoard.right
                    } else {
                        pointArray[touchIndex + 1][0]
                    }
                    moveArea.bottom = if (touchIndex == 0) {
                        rectBoard.bottom
                    } else {
                        pointArray[touchIndex - 1][1]
                    }

                    point[0] = max(min(moveArea.right, point[0] + addX), moveArea.left)
                    point[1] = max(min(moveArea.bottom, point[1] + addY), moveArea.top)
                    postInvalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                //如果触点存在，更新触点数据数据
                if (touchIndex > -1) {
                    val value = valueArray[touchIndex]
                    val point = pointArray[touchIndex]
                    // Pixels convert back to values only when the drag ends, truncated; e.g. a point at
                    // half width gives 2047.
                    value[0] =
                        ((point[0] - rectBoard.left) / rectBoard.width() * (xMax - xMin)).toInt()
                    value[1] =
                        ((rectBoard.bottom - point[1]) / rectBoard.height() * (yMax - yMin)).toInt()
                    // The callback fires once per drag, when it ends, not on each move.
                    callback?.onPointMoved(touchIndex, value[0], value[1])
                }
                // Cleared on every up or cancel, so a later move without a new hit does nothing.
                touchIndex = -1
            }
        }
        return super.onTouchEvent(event)
    }
}
