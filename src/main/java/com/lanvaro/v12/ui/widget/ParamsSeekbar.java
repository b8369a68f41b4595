/*
 * Draws a horizontal value picker: a rounded track with a bitmap thumb whose left edge sits
 * thumbStep pixels to the right for each unit of progress above min. Layout attributes give min,
 * max and the starting progress. onSizeChanged sizes the track and derives thumbStep, and onDraw
 * places the thumb from progress. A drag that begins on the thumb turns finger movement back into
 * a clamped integer progress. The listener, of the ParamsSlider.Callback type, hears each changed
 * value while dragging and the final value when the finger lifts or the gesture is cancelled.
 */
package com.lanvaro.v12.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lanvaro.lib.util.DimensUtil;
import com.lanvaro.lib.util.ViewUtils;
import com.lanvaro.v12.R;

public class ParamsSeekbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Bitmap bitmapThumb;
    private final RectF rectThumb = new RectF();
    private final RectF rectTouch = new RectF();
    private final RectF rectTrack = new RectF();
    /**
     * Where the current gesture went down; used only to measure how far the finger has travelled
     * on either axis.
     */
    private final PointF startPoint = new PointF();

    private ParamsSlider.Callback callback;
    private boolean dragging, moved;
    /**
     * dragTouchX is the finger x and dragStartX the thumb's left edge at ACTION_DOWN; keeping both
     * holds the finger's offset from the thumb constant during a drag.
     */
    private float dragStartX, dragTouchX;
    /**
     * Pixels the thumb moves per unit of progress; computed in onSizeChanged and again in setMax
     * and setMin.
     */
    private float thumbStep;

    private int progress, min, max;

    public ParamsSeekbar(Context context) {
        this(context, null);
    }

    public ParamsSeekbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ParamsSeekbar);
        // Defaults are max 100 and min 0, and progress falls back to min when the attribute is
        // absent.
        max = ta.getInt(R.styleable.ParamsSeekbar_android_max, 100);
        min = ta.getInt(R.styleable.ParamsSeekbar_android_min, 0);
        progress = ta.getInt(R.styleable.ParamsSeekbar_android_progress, min);
        ta.recycle();

        // Only a progress below min is rejected; a value above max is kept as read.
        if (progress < min) {
            throw new RuntimeException("Progress out of range.");
        }

        bitmapThumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.v12_ic_params_slider_thumb);
        // rectThumb takes the bitmap's size once; onDraw changes only its position after this.
        rectThumb.set(0, 0, bitmapThumb.getWidth(), bitmapThumb.getHeight());

        paint.setColor(ContextCompat.getColor(context, R.color.v12_colorSliderTrack));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The desired size is the thumb bitmap's width and height, resolved against the specs by
        // ViewUtils.measureSize.
        setMeasuredDimension(ViewUtils.measureSize(widthMeasureSpec, bitmapThumb.getWidth()),
                ViewUtils.measureSize(heightMeasureSpec, bitmapThumb.getHeight()));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        float trackHeight = DimensUtil.getDpUnit(getContext(), 4);

        // The track spans the full width, is 4dp tall and is centred vertically.
        rectTrack.left = 0;
        rectTrack.right = w;
        rectTrack.top = (h - trackHeight) / 2;
        rectTrack.bottom = (h + trackHeight) / 2;

        // The thumb can travel only the track width minus its own width, so at max its right edge
        // meets the track end. Example: width 300px, thumb 40px and range 0..100 give 2.6px per
        // unit, and progress 50 puts the thumb's left edge at 130px.
        thumbStep = (rectTrack.width() - rectThumb.width()) / (max - min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A corner radius of half the height rounds both ends of the track fully.
        canvas.drawRoundRect(rectTrack, rectTrack.height() / 2, rectTrack.height() / 2, paint);

        // 绘制滑块
        rectThumb.offsetTo(rectTrack.left + thumbStep * (progress - min), (getHeight() - rectThumb.height()) / 2);
        // rectThumb keeps this drawn position, and inTouchArea tests against it, so a drag can
        // start only where the thumb was last drawn.
        canvas.drawBitmap(bitmapThumb, rectThumb.left, rectThumb.top, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startPoint.set(touchX, touchY);
                // A drag starts only if the view is enabled and the touch lands within the thumb
                // grown by 10dp on each side; the parent is then told not to intercept, so a
                // scrolling container does not take over the gesture.
                if (isEnabled() && inTouchArea(rectThumb, touchX, touchY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    dragTouchX = touchX;
                    dragStartX = rectThumb.left;
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    dragThumb(touchX);
                } else {
                    // Travel beyond 30 raw pixels on either axis counts as a move.
                    if (Math.abs(touchX - startPoint.x) > 30 || Math.abs(touchY - startPoint.y) > 30) {
                        moved = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // ACTION_UP applies the last finger position and then falls through, so release
                // handling is shared with ACTION_CANCEL.
                if (dragging) {
                    dragThumb(touchX);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    if (callback != null) {
                        callback.onRelease(progress);
                    }
                    // Reverses the request made at ACTION_DOWN, so the parent may intercept again.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                dragging = false;
                moved = false;
                break;
        }
        // Returning false while disabled declines ACTION_DOWN, so the view gets no later events of
        // that gesture.
        return isEnabled();
    }

    private boolean inTouchArea(RectF rect, float px, float py) {
        float extra = DimensUtil.getDpUnit(getContext(), 10);
        rectTouch.set(rect.left - extra, rect.top - extra, rect.right + extra, rect.bottom + extra);
        return rectTouch.contains(px, py);
    }

    private void dragThumb(float touchX) {
        // Clamps to min..max and returns early when the value is unchanged, so onDragging fires
        // only on real changes and no redraw is requested otherwise.
        int index = Math.max(Math.min(calcProgress(touchX), max), min);
        if (index == progress) {
            return;
        }

        progress = index;

        if (callback != null) {
            callback.onDragging(progress);
        }

        invalidate();
    }

    private int calcProgress(float dragX) {
        // Finger movement since ACTION_DOWN, added to the thumb's start, gives the new thumb left
        // edge; the track starts at 0, so dividing by thumbStep gives units above min. Example:
        // thumb at 130, down at 150, finger now at 176 gives left 156, and 156 / 2.6 = 60, so
        // progress 60 when min is 0.
        dragX -= dragTouchX;
        dragX += dragStartX;
        float progress = dragX / thumbStep;
        progress += min;
        return Math.round(progress);
    }

    public void setMax(int max) {
        this.max = max;
        // Recomputes the step for the new range without re-clamping progress; postInvalidate
        // allows the call from a non-UI thread.
        thumbStep = (rectTrack.width() - rectThumb.width()) / (max - min);
        postInvalidate();
    }

    public void setMin(int min) {
        this.min = min;
        thumbStep = (rectTrack.width() - rectThumb.width()) / (max - min);
        postInvalidate();
    }

    public void setProgress(int progress) {
        // The value is clamped to the current range before the redraw is posted.
        this.progress = Math.max(Math.min(max, progress), min);
        postInvalidate();
    }

    public int getProgress() {
        return this.progress;
    }

    public void setCallback(ParamsSlider.Callback callback) {
        this.callback = callback;
    }

    public interface Callback {

        void onDragging(int progress);

        void onRelease(int progress);
    }
}
