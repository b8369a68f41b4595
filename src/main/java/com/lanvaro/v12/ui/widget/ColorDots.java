/*
 * Shows ten colour dots in three groups on a rounded background and lets the user pick one by
 * tapping. onSizeChanged positions the dots, onDraw fills each with its colour and rings the
 * selected one, and onTouchEvent changes the selection on a tap that did not drift. setColor
 * writes into the selected slot or copies in a whole array. getColors returns the live array, so
 * callers share its storage.
 */
package com.lanvaro.v12.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanvaro.lib.util.DimensUtil;
import com.lanvaro.lib.util.ViewUtils;

public class ColorDots extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Every slot starts as the same light grey until setColor replaces it.
     */
    private final int[] colors = new int[10];
    /**
     * One 25dp square per colour; layout only moves these squares and never resizes them.
     */
    private final RectF[] dotsRect = new RectF[colors.length];
    /**
     * Index into colors, 0 until a tap changes it.
     */
    private int selected;
    private final PointF touchPoint = new PointF();
    /**
     * Set once a drag leaves a 30 px box around the down point, which cancels the tap.
     */
    private boolean moved = false;

    public ColorDots(Context context) {
        this(context, null);
    }

    public ColorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(DimensUtil.getDpUnit(context, 1.5f));
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.parseColor("#EBEBEB");
            dotsRect[i] = new RectF(0,0,
                    DimensUtil.getDpUnit(context, 25),
                    DimensUtil.getDpUnit(context, 25));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(ViewUtils.measureSize(widthMeasureSpec, (int) DimensUtil.getDpUnit(getContext(), 307)),
                ViewUtils.measureSize(heightMeasureSpec, (int) DimensUtil.getDpUnit(getContext(), 40)));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float itemPadding = DimensUtil.getDpUnit(getContext(), 8);
        float groupPadding = DimensUtil.getDpUnit(getContext(), 10);
        float xOffset = itemPadding;
        // Ten dots leave nine gaps, and two of them are group gaps, so the remaining seven (length
        // − 3) share what is left of the width. At the default 307dp width: 307 − 16 − 20 − 250 =
        // 21dp, which gives 3dp per gap.
        float spacing = (w - itemPadding * 2 - groupPadding * 2 - dotsRect[0].width() * dotsRect.length) / (dotsRect.length - 3);
        float yOffset = (h - dotsRect[0].height()) / 2;
        for (int i = 0; i < dotsRect.length; i++) {
            dotsRect[i].offsetTo(xOffset, yOffset);
            // After dots 2 and 6 the gap is groupPadding, which splits the row into groups of 3, 4
            // and 3.
            if (i == 2 || i == 6) {
                xOffset = dotsRect[i].right + groupPadding;
            } else {
                xOffset = dotsRect[i].right + spacing;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#1A000000"));
        paint.setStyle(Paint.Style.FILL);
        float radius = DimensUtil.getDpUnit(getContext(), 10);
        canvas.drawRoundRect(
                0,
                0,
                getWidth(),
                getHeight(),
                radius,
                radius,
                paint);
        for (int i = 0; i < dotsRect.length; i++) {
            paint.setColor(colors[i]);
            paint.setStyle(Paint.Style.FILL);
            RectF oval = dotsRect[i];
            // The filled dot takes 75% of the square's width, leaving room for the selection ring
            // around it.
            float r = oval.width() * 0.75f / 2;
            canvas.drawCircle(oval.centerX(), oval.centerY(), r, paint);
            if (i == selected) {
                paint.setStyle(Paint.Style.STROKE);
                // Subtracting the 1.5dp stroke keeps the whole ring inside the 25dp square.
                r = (oval.width() - paint.getStrokeWidth()) / 2;
                canvas.drawCircle(oval.centerX(), oval.centerY(), r, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchPoint.set(x, y);
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The 30 threshold is in raw pixels, not dp, so it covers less physical distance
                // on denser screens.
                if (Math.abs(touchPoint.x - x) > 30 || Math.abs(touchPoint.y - y) > 30) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    for (int i = 0; i < dotsRect.length; i++) {
                        // Each dot is tested; if several contained the point, the last one would
                        // become selected.
                        if (dotsRect[i].contains(x, y)) {
                            selected = i;
                            invalidate();
                        }
                    }
                }
                break;
        }
        // Returning true for every action keeps the move and up events coming after the down.
        return true;
    }

    public void setColor(int color) {
        colors[selected] = color;
        invalidate();
    }

    public void setColor(int[] color) {
        // Copies from index 0. An array longer than ten throws, and a shorter one leaves the
        // remaining slots unchanged.
        System.arraycopy(color, 0, colors, 0, color.length);
        invalidate();
    }

    public int[] getColors() {
        return colors;
    }

    public int getSelected() {
        return selected;
    }
}
