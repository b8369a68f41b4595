/*
 * Shows a palette bitmap darkened by a brightness level and reports the colour under the finger to
 * a Callback. The constructor decodes the source, makes an offscreen dstBitmap with its own Canvas
 * plus a solid black bitmap, and drawBitmap composes them into dstBitmap. onDraw only copies
 * dstBitmap to the screen. Touch points become dstBitmap pixels by subtracting the centred rect's
 * origin, so a sampled colour includes the current darkening.
 */
package com.lanvaro.v12.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanvaro.lib.util.ViewUtils;
import com.lanvaro.v12.R;

public class ColorPalette extends View {

    public interface Callback {
        void invoke(int color);
    }

    private final Bitmap srcBitmap;
    /**
     * Rebuilt from srcBitmap on every brightness change; srcBitmap itself is never altered.
     */
    private final Bitmap dstBitmap;
    private final RectF rect = new RectF();
    /**
     * Draws only into dstBitmap; the parameter of the same name in onDraw is the screen canvas.
     */
    private final Canvas canvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Bitmap black;
    /**
     * A percentage: 100 leaves the palette as it is, and 0 covers every opaque pixel fully with
     * black.
     */
    private int brightness = 100;
    /**
     * SRC_ATOP keeps the destination's alpha, so black lands only where the palette has pixels and
     * transparent areas stay clear.
     */
    private final Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
    private Callback callback;

    public ColorPalette(Context context) {
        this(context, null);
    }

    public ColorPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
        srcBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.v12_ic_palette);
        rect.set(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
        dstBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(dstBitmap);
        black = Bitmap.createBitmap(dstBitmap.getWidth(), dstBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(black).drawColor(Color.BLACK);
        drawBitmap();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(ViewUtils.measureSize(widthMeasureSpec, srcBitmap.getWidth()),
                ViewUtils.measureSize(heightMeasureSpec, srcBitmap.getHeight()));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // rect keeps the bitmap's own size and is only centred, so the palette is never scaled to
        // the view.
        rect.offsetTo((w - rect.width()) / 2, (h - rect.height()) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(dstBitmap, rect.left, rect.top, null);
    }

    private void drawBitmap() {
        // Clearing first stops the previous darkened result from showing under the new one.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        paint.setAlpha(255);
        canvas.drawBitmap(srcBitmap, 0, 0, paint);
        paint.setXfermode(xfermode);
        // For example, brightness 100 gives alpha 0, so there is no darkening, while 40 gives 255
        // − 102 = 153, a 60% black overlay.
        paint.setAlpha((int) (255 - brightness / 100f * 255));
        canvas.drawBitmap(black, 0, 0, paint);
        // Reset so that the next source draw uses the normal mode.
        paint.setXfermode(null);
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
        drawBitmap();
        invalidate();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the gesture while the finger is on the
                // palette; the up event releases it.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (rect.contains(x, y)) {
                    getColor(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (rect.contains(x, y)) {
                    getColor(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (rect.contains(x, y)) {
                    getColor(x, y);
                }
                break;
        }
        // Without a callback this returns false, so the view gets no further events after the
        // down.
        return callback != null;
    }

    private void getColor(float x, float y) {
        // RectF.contains excludes the right and bottom edges, so these indices stay within the
        // bitmap's bounds.
        int color = dstBitmap.getPixel(((int) (x - rect.left)),
                (int) (y - rect.top));
        if (callback != null) {
            // A pixel value of 0, fully transparent, is reported as white.
            if (color == 0) {
                callback.invoke(Color.WHITE);
            } else {
                callback.invoke(color);
            }
        }
    }
}
