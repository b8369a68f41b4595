/*
 * Draws a parameter slider: a track with a bitmap thumb, with min and max labels under it. While
 * isAngle is true, which is the default, minus and plus icons sit at the two ends and a tap on one
 * steps the value by one. onSizeChanged fixes the track inset between those icons, the pixels per
 * unit (thumbStep) and the label baseline, and onDraw positions everything from progress, min and
 * max. A drag that starts on the thumb maps finger movement to a clamped integer progress, reports
 * each change through Callback.onDragging and then the final value through onRelease; an icon tap
 * reports both at once.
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

public class ParamsSlider extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int colorTrack;

    private final Bitmap bitmapThumb;

    private final RectF rectThumb = new RectF();
    private final RectF rectTouch = new RectF();
    private final RectF rectTrack = new RectF();

    /**
     * Gap between the thumb row and the label line.
     */
    private final float textPadding;
    private final float textHeight;
    private float textY;
    private final float trackRadius;
    private final int contentHeight;

    private final PointF startPoint = new PointF();

    private final int colorText;

    private Callback callback;
    private boolean dragging, moved;

    private float dragStartX, dragTouchX;
    private float thumbStep;

    private int progress, min, max;

    /**
     * When set, the labels show min and max divided by 10 with integer division (a max of 255
     * shows 25); progress itself is not scaled.
     */
    private boolean isTorque;
    /**
     * Appended to both labels when non-null; read from the custom suffix attribute and replaceable
     * through setSuffix.
     */
    private String suffix;

    public ParamsSlider(Context context) {
        this(context, null);
    }

    public ParamsSlider(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ParamsSlider);
        max = ta.getInt(R.styleable.ParamsSlider_android_max, 100);
        min = ta.getInt(R.styleable.ParamsSlider_android_min, 0);
        // Progress falls back to min when the attribute is absent, and only a value below min is
        // rejected below.
        progress = ta.getInt(R.styleable.ParamsSlider_android_progress, min);
        suffix = ta.getString(R.styleable.ParamsSlider_suffix);
        ta.recycle();

        if (progress < min) {
            throw new RuntimeException("Progress out of range.");
        }

        colorTrack = ContextCompat.getColor(context, R.color.v12_colorSliderTrack);
        colorText = ContextCompat.getColor(context, R.color.v12_colorMainTest);

        // The text size is set before textHeight is measured, so the measured height matches the
        // 8sp labels drawn later.
        paint.setTextSize(DimensUtil.getSpUnit(context, 8));
        textPadding = DimensUtil.getDpUnit(context, 2.33f);
        textHeight = ViewUtils.getTextHeight(paint);

        bitmapThumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.v12_ic_params_slider_thumb);
        // bitmapMinus and bitmapPlus are final fields declared further down, so they must be
        // assigned here in the constructor.
        bitmapMinus = BitmapFactory.decodeResource(context.getResources(), R.drawable.v12_ic_params_slider_minus);
        bitmapPlus = BitmapFactory.decodeResource(context.getResources(), R.drawable.v12_ic_params_slider_add);

        rectThumb.set(0, 0, bitmapThumb.getWidth(), bitmapThumb.getHeight());
        rectMinus.set(0, 0, bitmapMinus.getWidth(), bitmapMinus.getHeight());
        rectPlus.set(0, 0, bitmapPlus.getWidth(), bitmapPlus.getHeight());

        this.contentHeight = (int) (rectThumb.height() + textHeight + DimensUtil.getDpUnit(context, 2.33f));

        this.trackRadius = DimensUtil.getDpUnit(context, 5);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is one thumb row plus the padding plus one line of label text; the width takes
        // the spec's size as given.
        int height = (int) (rectThumb.height() + textPadding + textHeight);

        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                ViewUtils.measureSize(heightMeasureSpec, height));
    }

    private final Bitmap bitmapMinus, bitmapPlus;
    private final RectF rectMinus = new RectF();
    private final RectF rectPlus = new RectF();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        float trackHeight = DimensUtil.getDpUnit(getContext(), 4);
        // With isAngle the track is inset by each icon's width plus 5dp, leaving the icons outside
        // it; otherwise it spans the whole width. The flag is read only here, so setIsAngle must
        // come before layout for the inset to agree with what onDraw shows.
        rectTrack.left = isAngle ? bitmapMinus.getWidth() + DimensUtil.getDpUnit(getContext(), 5) : 0;
        rectTrack.right = isAngle ? w - bitmapPlus.getWidth() - DimensUtil.getDpUnit(getContext(), 5) : w;
        // The track is centred on the thumb row at the top, not on the whole view height.
        rectTrack.top = (rectThumb.height() - trackHeight) / 2;
        rectTrack.bottom = (rectThumb.height() + trackHeight) / 2;

        // Both icons are centred vertically on the thumb row, minus at the left edge and plus
        // flush with the right edge.
        rectMinus.offsetTo(0, (rectThumb.height() - rectMinus.height()) / 2);
        rectPlus.offsetTo(getWidth() - bitmapPlus.getWidth(), (rectThumb.height() - rectPlus.height()) / 2);

        // Example: a track from 45 to 255 (210 wide), a 40px thumb and range 0..85 give (210 - 40)
        // / 85 = 2px per unit.
        thumbStep = (rectTrack.width() - rectThumb.width()) / (max - min);
        float textBaseline = ViewUtils.getTextBaseline(paint);
        // The label baseline sits below the thumb row and the padding, half a text height down,
        // plus the offset from ViewUtils.getTextBaseline.
        textY = rectThumb.height() + textPadding + textHeight / 2 + textBaseline;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isAngle) {
            canvas.drawBitmap(bitmapMinus, rectMinus.left, rectMinus.top, paint);
            canvas.drawBitmap(bitmapPlus, rectPlus.left, rectPlus.top, paint);
        }

        // One paint serves the track, bitmaps and text, so its colour is set before each use.
        paint.setColor(colorTrack);
        canvas.drawRoundRect(rectTrack, trackRadius, trackRadius, paint);

        // 绘制滑块
        rectThumb.offsetTo(rectTrack.left + thumbStep * (progress - min), 0);
        canvas.drawBitmap(bitmapThumb, rectThumb.left, rectThumb.top, paint);

        paint.setColor(colorText);
        int minValue = isTorque ? min / 10 : min;
        String minText = suffix != null ? minValue + suffix : String.valueOf(minValue);
        paint.setTextAlign(Paint.Align.CENTER);
        // The min label is centred under the thumb's leftmost position and the max label under its
        // rightmost, both on textY.
        canvas.drawText(minText, rectTrack.left + rectThumb.width() / 2, textY, paint);
        int maxValue = isTorque ? max / 10 : max;
        String maxText = suffix != null ? maxValue + suffix : String.valueOf(maxValue);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(maxText, rectTrack.right - rectThumb.width() / 2, textY, paint);

    }

    private boolean isAngle = true;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startPoint.set(touchX, touchY);
                // A drag starts when the touch falls within the thumb grown by 10dp; the parent is
                // then told not to intercept.
                if (inTouchArea(rectThumb, touchX, touchY)) {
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
                    // Travel beyond 30 raw pixels while not dragging marks the gesture as moved,
                    // which blocks icon taps at ACTION_UP.
                    if (Math.abs(touchX - startPoint.x) > 30 || Math.abs(touchY - startPoint.y) > 30) {
                        moved = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragThumb(touchX);
                } else if (!moved && isAngle) {
                    // a tap on the minus / plus buttons steps the progress by one
                    if (inTouchArea(rectMinus, touchX, touchY) && callback != null) {

                        // setProgress clamps, so a minus tap at min still reports min to both
                        // callbacks; the step happens only when a callback is set.
                        setProgress(progress - 1);
                        callback.onDragging(progress);
                        callback.onRelease(progress);
                    }
                    if (inTouchArea(rectPlus, touchX, touchY) && callback != null) {
                        setProgress(progress + 1);
                        callback.onDragging(progress);
                        callback.onRelease(progress);
                    }

                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Shared by ACTION_UP and ACTION_CANCEL: reports the final value of a drag and
                // lets the parent intercept again.
                if (dragging) {
                    if (callback != null) {
                        callback.onRelease(progress);
                    }
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                dragging = false;
                moved = false;
                break;
        }
        // Returning false while disabled declines ACTION_DOWN, so no later events of that gesture
        // arrive.
        return isEnabled();
    }

    private boolean inTouchArea(RectF rect, float px, float py) {
        float extra = DimensUtil.getDpUnit(getContext(), 10);
        rectTouch.set(rect.left - extra, rect.top - extra, rect.right + extra, rect.bottom + extra);
        return rectTouch.contains(px, py);
    }

    private void dragThumb(float touchX) {
        // Clamps to min..max and returns early when unchanged, so onDragging and the redraw happen
        // only on real changes.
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
        dragX -= dragTouchX;
        dragX += dragStartX;
        // The new thumb left edge is measured from the track's left, which is inset when the icons
        // are shown. Example: track left 45, thumbStep 2, thumb at 145 (progress 50), down at 160
        // and finger now at 180 give left 165, and (165 - 45) / 2 = 60.
        float progress = (dragX - rectTrack.left) / thumbStep;
        progress += min;
        return Math.round(progress);
    }

    public void setMax(int max) {
        this.max = max;
        // Recomputes the step for the new range; progress is not re-clamped and no redraw is
        // requested here.
        thumbStep = (rectTrack.width() - rectThumb.width()) / (max - min);
    }

    public void setMin(int min) {
        this.min = min;
        thumbStep = (rectTrack.width() - rectThumb.width()) / (max - min);
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setProgress(int progress) {
        // invalidate must run on the UI thread; the icon taps call this from onTouchEvent, which
        // runs there.
        this.progress = Math.max(Math.min(max, progress), min);
        invalidate();
    }

    public void setIsAngle(boolean isAngle) {
        // Only stored; the track inset that depends on it is computed in onSizeChanged.
        this.isAngle = isAngle;
    }

    public void setIsTorque(boolean isTorque) {
        this.isTorque = isTorque;
    }

    public int getProgress() {
        return this.progress;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * onDragging receives each changed value during a drag or an icon tap; onRelease receives the
     * value when a drag ends or right after an icon tap.
     */
    public interface Callback {

        void onDragging(int progress);

        void onRelease(int progress);
    }
}
