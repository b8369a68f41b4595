/*
 * Makes a text view react only where its own drawn pixels are not see-through, so that an
 * irregularly shaped bar can sit among others. Each touch samples a snapshot of the view's drawing
 * taken on the first touch. It then tells an optional OnTapListener about down and up, and hands
 * touches on opaque pixels to normal text-view handling so clicks still work.
 */
package com.lanvaro.v12.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 不规则的导航条   周围是透明颜色   本身是点击事件
 */

public class IrregularTextView extends AppCompatTextView {

    private final GestureDetector gestureDetector;
    /**
     * The snapshot is taken on the first touch and kept for all later touches.
     */
    private Bitmap bitmap;

    public IrregularTextView(Context context) {
        this(context, null);
    }

    public IrregularTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IrregularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return super.onDown(e);
            }
        });
    }

    private OnTapListener onTapListener;

    public void setOnTapListener(OnTapListener onTapListener) {
        this.onTapListener = onTapListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that lands on a see-through pixel is no press: returning false on ACTION_DOWN lets
        // the gesture go on to views underneath, so the listener hears neither DOWN nor UP.
        boolean transparent = isPointTransparent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN && transparent) return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (onTapListener != null) onTapListener.onDown(IrregularTextView.this);
                break;
            case MotionEvent.ACTION_UP:
                if (onTapListener != null) onTapListener.onUp(IrregularTextView.this);
                break;
        }

        // On a see-through pixel, MOVE and UP still reach the listener above, but they are kept
        // from the text view's own handling.
        if (transparent) return false;

        return super.onTouchEvent(event);
    }

    /** 判断触摸点是否是透明 */
    private boolean isPointTransparent(MotionEvent event) {
        int color = getPointColor((int) event.getX(), (int) event.getY());
        // Only a pixel whose whole ARGB value is 0 counts as transparent.
        return color == 0;
    }

    private int getPointColor(int x, int y) {
        if (bitmap == null) bitmap = getBitmap();
        try {
            return bitmap.getPixel(x, y);
        } catch (Exception e) {
            return 0xffffffff;
        }
    }

    private Bitmap getBitmap() {
        // The drawing cache is switched on only long enough to build the snapshot from it.
        setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(getDrawingCache());
        setDrawingCacheEnabled(false);
        return bitmap;
    }

    public interface OnTapListener {
        void onDown(View view);

        void onUp(View view);
    }
}
