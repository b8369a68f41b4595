/*
 * Stand-in for the wheel picker library (com.super_rabbit.wheel_picker), which no registry here
 * serves. Only the members the app calls: a view that shows its adapter's entries as a vertical
 * wheel and reports the entry the user scrolls or taps to.
 */
package com.super_rabbit.wheel_picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Three rows are visible, the selected entry in the middle. Dragging moves one entry per row
 * height; tapping the row above or below selects that entry. The listener hears only the user's
 * changes, not scrollTo().
 */
public class WheelPicker extends View {
    private static final int VISIBLE_ROWS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private final float touchSlop;
    private WheelAdapter adapter;
    private OnValueChangeListener listener;
    private int selected;
    /**
     * How far the wheel is dragged past the selected entry, in pixels; positive moves to later
     * entries.
     */
    private float offset;
    private float downY;
    private float lastY;
    private int downSelected;
    private boolean dragged;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        rowHeight = paint.getTextSize() * 2;
        touchSlop = rowHeight / 4;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Starts on the adapter's first entry.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        selected = adapter.getMinIndex();
        offset = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Shows the entry at index, kept within the adapter's range, without telling the listener.
     */
    public void scrollTo(int index) {
        if (adapter == null) {
            return;
        }
        selected = Math.max(adapter.getMinIndex(), Math.min(adapter.getMaxIndex(), index));
        offset = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        String widest = adapter == null ? "" : adapter.getTextWithMaximumLength();
        int width = (int) (paint.measureText(widest) + rowHeight) + getPaddingLeft() + getPaddingRight();
        int height = (int) (rowHeight * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float baseline = -(paint.ascent() + paint.descent()) / 2f;
        for (int i = selected - VISIBLE_ROWS / 2 - 1; i <= selected + VISIBLE_ROWS / 2 + 1; i++) {
            if (i < adapter.getMinIndex() || i > adapter.getMaxIndex()) {
                continue;
            }
            float y = centerY + (i - selected) * rowHeight - offset;
            // The entry at the centre is black, the others grey.
            paint.setColor(i == selected ? Color.BLACK : Color.GRAY);
            canvas.drawText(adapter.getValue(i), centerX, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return false;
        }
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                lastY = y;
                downSelected = selected;
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(y - downY) > touchSlop) {
                    dragged = true;
                }
                drag(lastY - y);
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    // A tap selects the row under it.
                    int rows = Math.round((y - getHeight() / 2f) / rowHeight);
                    scrollTo(selected + rows);
                }
                offset = 0;
                invalidate();
                notifyChange(downSelected);
                return true;
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                notifyChange(downSelected);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Moves the wheel by dy pixels, stepping the selection each time half a row is passed. At
     * either end the wheel stops.
     */
    private void drag(float dy) {
        offset += dy;
        while (offset > rowHeight / 2 && selected < adapter.getMaxIndex()) {
            selected++;
            offset -= rowHeight;
        }
        while (offset < -rowHeight / 2 && selected > adapter.getMinIndex()) {
            selected--;
            offset += rowHeight;
        }
        if ((selected == adapter.getMaxIndex() && offset > 0) || (selected == adapter.getMinIndex() && offset < 0)) {
            offset = 0;
        }
        invalidate();
    }

    private void notifyChange(int oldSelected) {
        if (listener != null && oldSelected != selected) {
            listener.onValueChange(this, adapter.getValue(oldSelected), adapter.getValue(selected));
        }
    }

    public interface OnValueChangeListener {
        void onValueChange(WheelPicker picker, String oldVal, String newVal);
    }
}
