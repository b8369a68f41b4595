/*
 * Draws an indeterminate "searching" bar: a gray rounded track with a shorter accent-colored pill
 * that slides from the left end to the right end and back. onMeasure sizes both rectangles and the
 * pill's travel distance. A ValueAnimator turns its 0..1 fraction into a horizontal offset and
 * triggers onDraw, which moves the pill to that offset. The animation runs only while the view is
 * visible and attached; visibility changes and window attach/detach start or cancel it.
 */
package com.lanvaro.v12.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lanvaro.lib.util.DimensUtil;
import com.lanvaro.lib.util.ViewUtils;
import com.lanvaro.v12.R;

public class SearchingView extends View {
    private final Paint paint;
    private final int backgroundColor;
    private final int foregroundColor;
    private final int defaultWidth;
    private final int defaultHeight;

    private final RectF backgroundRect;
    private final RectF foregroundRect;
    private float radius;
    private float maxOffset;
    private float offset;
    private final ValueAnimator animator;

    public SearchingView(Context context) {
        this(context, null);
    }

    public SearchingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.backgroundColor = Color.parseColor("#5A5A5A");
        this.backgroundRect = new RectF();
        this.foregroundRect = new RectF();
        // Animates 0→1 over 2000 ms, then reverses, and repeats forever. Each frame sets offset to
        // fraction × maxOffset and redraws, so the pill sweeps right and back every 4 s.
        this.animator = new ValueAnimator();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchingView);
        // The pill color comes from android:progressTint and falls back to the app accent color;
        // the track color is fixed.
        this.foregroundColor = typedArray.getColor(R.styleable.SearchingView_android_progressTint,
                ContextCompat.getColor(context, R.color.v12_colorAccent));
        typedArray.recycle();
        this.paint.setStyle(Paint.Style.FILL);
        // These defaults are passed to ViewUtils.measureSize as the preferred width and height.
        defaultWidth = (int) DimensUtil.getDpUnit(context, 111.67f);
        defaultHeight = (int) DimensUtil.getDpUnit(context, 3.67f);
        this.animator.addUpdateListener(valueAnimator -> {
            offset = (float) valueAnimator.getAnimatedValue()
                    * maxOffset;
            invalidate();
        });
        animator.setFloatValues(0, 1);
        animator.setDuration(2000);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //确定矩形
        int width = ViewUtils.measureSize(widthMeasureSpec, defaultWidth);
        int height = ViewUtils.measureSize(heightMeasureSpec, defaultHeight);
        float barHeight = 0.63F * height;
        // The track is 63% of the view height and is centred vertically. The pill spans the full
        // height and 40% of the width.
        backgroundRect.set(0, (height - barHeight) / 2F, width, (barHeight + height) / 2F);

        foregroundRect.set(0, 0, 0.4F * width, height);
        //确定圆角半径
        radius = height / 2F;
        //确定偏移宽度
        maxOffset = width - foregroundRect.width();

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(backgroundRect, radius, radius, paint);
        paint.setColor(foregroundColor);
        // offsetTo keeps the pill's size and only moves its left edge to the animated offset.
        foregroundRect.offsetTo(offset, foregroundRect.top);
        canvas.drawRoundRect(foregroundRect, radius, radius, paint);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // Any state other than VISIBLE cancels the animator so no frames are produced while
        // hidden.
        if (visibility == View.VISIBLE) {
            animator.start();
        } else {
            animator.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Also restarts the animation when the view is reattached while visible; the isStarted
        // check avoids restarting an animation that is already running.
        if (getVisibility() == View.VISIBLE && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the infinite animator from calling invalidate on a view that
        // is no longer in a window.
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
