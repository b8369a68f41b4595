/*
 * Draws a rounded rectangle that fills the view, with an optional outline, styled from XML
 * attributes read once at construction. The init block resolves colors, stroke width and corner
 * radii into fields. On each draw, onDraw rebuilds a path from the current size, fills it, and
 * then strokes it over the fill.
 */
package com.lanvaro.v12.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.lanvaro.v12.R
import kotlin.math.max

class ShapeRectangle(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val rect = RectF()

    /**
     * This field and the two below are read by onDraw on each draw; assigning them does not itself
     * request a redraw.
     */
    var fillColor: Int

    var strokeColor: Int

    var strokeWidth: Float

    private val radii = FloatArray(8)


    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeRectangle)
        fillColor = typedArray.getColor(R.styleable.ShapeRectangle_solidColor, 0)
        strokeColor = typedArray.getColor(R.styleable.ShapeRectangle_strokeColor, 0)
        strokeWidth = typedArray.getDimension(R.styleable.ShapeRectangle_strokeWidth, 0f)
        val radius = typedArray.getDimension(R.styleable.ShapeRectangle_android_radius, 0f)
        val topLeftRadius =
            typedArray.getDimension(R.styleable.ShapeRectangle_android_topLeftRadius, 0f)
        val topRightRadius =
            typedArray.getDimension(R.styleable.ShapeRectangle_android_topRightRadius, 0f)
        val bottomLeftRadius =
            typedArray.getDimension(R.styleable.ShapeRectangle_android_bottomLeftRadius, 0f)
        val bottomRightRadius =
            typedArray.getDimension(R.styleable.ShapeRectangle_android_bottomRightRadius, 0f)
        /*
         * Each corner takes an x/y radius pair, in the order
         * top-left, top-right, bottom-right, bottom-left.
         */
        radii[0] = max(radius, topLeftRadius)
        // Each corner uses the larger of the shared radius and its own radius, so radius 8 with
        // topRightRadius 12 gives 12, and with 0 gives 8.
        radii[2] = max(radius, topRightRadius)
        radii[4] = max(radius, bottomRightRadius)
        radii[6] = max(radius, bottomLeftRadius)
        // Copying each x radius into its y slot keeps every corner circular rather than
        // elliptical.
        radii[1] = radii[0]
        radii[3] = radii[2]
        radii[5] = radii[4]
        radii[7] = radii[6]
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        // Insetting by half the stroke keeps the outline, which is centered on the path, inside
        // the view; a view 100 wide with stroke 4 gives a rect from 2 to 98.
        rect.inset(strokeWidth / 2f, strokeWidth / 2f)
        path.reset()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        paint.style = Paint.Style.FILL
        paint.color = fillColor
        canvas.drawPath(path, paint)
        // With the default stroke width of 0, only the fill is drawn; the default color of 0 is
        // fully transparent.
        if (strokeWidth > 0f) {
            paint.style = Paint.Style.STROKE
            paint.color = strokeColor
            paint.strokeWidth = strokeWidth
            canvas.drawPath(path, paint)
        }
    }
}
