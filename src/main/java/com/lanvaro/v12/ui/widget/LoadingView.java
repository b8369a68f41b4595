/*
 * Animates three white bars sliding rightward over an accent-coloured background, looping every
 * 500ms while the view is attached and visible. onSizeChanged spaces the bars evenly and sets the
 * slide distance to one bar pitch. The animator scales that distance by a 0 to 1 fraction, and
 * onDraw shifts every bar by the result.
 */
package com.lanvaro.v12.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.lanvaro.lib.util.DimensUtil;
import com.lanvaro.v12.R;

public class LoadingView extends View {

    private final float[] dash = new float[3];
    private final float dashWidth;
    private final int backgroundColor;
    private float maxOffset;
    private float offset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = new ValueAnimator();

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dashWidth = DimensUtil.getDpUnit(context, 5);
        backgroundColor = ContextCompat.getColor(context, R.color.v12_colorAccent);
        //初始化画笔
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        //设置动画
        animator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue() * maxOffset;
            invalidate();
        });
        animator.setFloatValues(0, 1);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        //计算条带之间的间隔
        float interval = (width - dash.length * dashWidth) / (dash.length + 1);
        maxOffset = interval + dashWidth;
        //计算条带左顶点位置
        for (int i = 0; i < dash.length; i++) {
            dash[i] = interval * (i + 1) + dashWidth * i;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制背景颜色
        canvas.drawColor(backgroundColor);
        //绘制条带
        drawDash(canvas, -dashWidth);
        for (float value : dash) {
            drawDash(canvas, value);
        }
    }

    /*
     * 绘制单一条带
     * @param left 条带左顶点
     * */
    private void drawDash(Canvas canvas, float left) {
        left += offset;
        canvas.drawRect(left, 0, left + dashWidth, getHeight(), paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts only when visible and not already running; onVisibilityChanged handles later
        // shows and hides.
        if (getVisibility() == VISIBLE && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        if (visibility == VISIBLE) {
            animator.start();
        } else {
            animator.cancel();
        }
    }
}
