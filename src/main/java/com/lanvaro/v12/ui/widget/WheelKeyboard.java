/*
 * Draws a staggered on-screen keyboard of key codes laid out row by row from the _codes table and
 * reports taps through the inherited callback. onSizeChanged derives three key widths and one key
 * height from the view size. onDraw and onTouchEvent each walk the same table with the same
 * geometry, so a tap hits exactly where a key was drawn. Labels come from KeyCode_V12.getString
 * using the inherited mode. A gesture that drifts more than 30 pixels from its down point is
 * treated as a drag and fires no key.
 */
package com.lanvaro.v12.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lanvaro.lib.util.DimensUtil;
import com.lanvaro.lib.util.ViewUtils;
import com.lanvaro.v12.R;
import com.lanvaro.v12.device.KeyCode_V12;

import timber.log.Timber;

public class WheelKeyboard extends KeyboardView {

    private final float spaceVertical;
    private final float spaceHorizontal;
    private final float paddingBottom;
    private final NinePatch bitmapWhite;
    private final NinePatch bitmapGray;
    private final float letterTextSize;
    private final float wordTextSize;

    /**
     * Three key widths, each chosen so that a row of n keys with n+1 gaps fills the view width.
     * getKeyWidth decides which width a code uses.
     */
    private float modeWidth;
    private float dpadWidth;
    private float clutchWidth;
    private float keyHeight;
    // Handling touch event.
    private boolean moved;

    /**
     * Rows are laid out top to bottom in this order, and each row's keys left to right. The same
     * table drives both drawing and hit testing, so adding or moving a code changes both.
     */
    private final int[][] _codes = {
            {12, 14, 1, 2, 15, 13},
            {4, 16, 17, 8},
            {7, 5, 0, 3, 11, 9},
            {6, 25, 26, 10},
            {27, 28, 29, 30, 31, 32, 33},
            {22, 21, 20}
    };
    /**
     * Scratch bounds reused by onDraw and onTouchEvent. Each walk rebuilds it from the top-left,
     * so its value between calls carries no meaning.
     */
    private final RectF rectKey;
    private final PointF touchPoint;

    public WheelKeyboard(Context context) {
        this(context, null);
    }

    public WheelKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.rectKey = new RectF();
        this.touchPoint = new PointF();
        this.spaceVertical = DimensUtil.getDpUnit(context, 6F);
        this.spaceHorizontal = DimensUtil.getDpUnit(context, 3F);
        this.paddingBottom = DimensUtil.getDpUnit(context, 19F);
        this.paint.setTextAlign(Paint.Align.CENTER);

        Bitmap white = BitmapFactory.decodeResource(getResources(), R.drawable.v12_ic_keyboard_key_white);
        Bitmap gray = BitmapFactory.decodeResource(getResources(), R.drawable.v12_ic_keyboard_key_gray);
        bitmapWhite = new NinePatch(white, white.getNinePatchChunk());
        bitmapGray = new NinePatch(gray, gray.getNinePatchChunk());

        letterTextSize = DimensUtil.getSpUnit(context, 16F);
        wordTextSize = DimensUtil.getSpUnit(context, 13F);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, with w = 700 and a gap of 10 px, a mode key is (700 − 80)/7 ≈ 88.6, a d-pad
        // key (700 − 70)/6 = 105, and a clutch key (700 − 40)/3 = 220.
        modeWidth = (w - spaceHorizontal * 8F) / 7F;
        dpadWidth = (w - spaceHorizontal * 7F) / 6F;
        clutchWidth = (w - spaceHorizontal * 4F) / 3F;
        // Six rows share the height left after paddingBottom, with one vertical gap per row.
        keyHeight = (h - paddingBottom - spaceVertical * 6F) / 6F;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Starts one vertical gap from the top. Each row then starts one horizontal gap from the
        // left edge.
        rectKey.top = spaceVertical;
        for (int[] keyCodes : _codes) {
            rectKey.left = spaceHorizontal;
            for (int keyCode : keyCodes) {
                // These keys are shifted right by half a key to stagger the rows
                if (keyCode == 4 || keyCode == 6 || keyCode == 8 || keyCode == 10 || keyCode == 16 || keyCode == 25) {
                    // The shift is half a d-pad key plus half a gap. For example, with a 105-wide
                    // key and a 10 px gap, the key moves 57.5 px right.
                    rectKey.left += (dpadWidth + spaceHorizontal) / 2F;
                }
                rectKey.right = rectKey.left + getKeyWidth(keyCode);
                rectKey.bottom = rectKey.top + keyHeight;

                drawKeyRect(canvas, keyCode);
                drawKeyText(canvas, keyCode);

                // The next key starts one gap after this key's right edge, so the shifts
                // accumulate within a row.
                rectKey.left = rectKey.right + spaceHorizontal;
            }
            // The next row starts one gap below the bottom of this one, because all keys share
            // keyHeight.
            rectKey.top = rectKey.bottom + spaceVertical;
        }
    }

    private void drawKeyRect(Canvas canvas, int keyCode) {
        getKeyBitmap(keyCode).draw(canvas, rectKey);
    }

    private void drawKeyText(Canvas canvas, int keyCode) {
        String s = ViewUtils.getString(getContext(), KeyCode_V12.getString(keyCode, mode));
        // Labels longer than one character use the smaller word size so they fit the key.
        paint.setTextSize(s.length() > 1 ? wordTextSize : letterTextSize);
        paint.setColor(Color.BLACK);
        float textBaseline = ViewUtils.getTextBaseline(paint);
        // Text is centred horizontally by the CENTER alignment set in the constructor. The
        // ViewUtils baseline offset is added to the key's centre y.
        canvas.drawText(s, rectKey.centerX(), rectKey.centerY() + textBaseline, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchPoint.set(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // The threshold is 30 raw pixels on either axis and is not scaled by density.
                if (Math.abs(x - touchPoint.x) > 30F || Math.abs(y - touchPoint.y) > 30F) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                break;
            case MotionEvent.ACTION_UP:
                // A tap repeats onDraw's layout walk and fires the first key in that walk whose
                // rectangle contains the up point; points in gaps or padding fire nothing.
                if (!moved) {
                    rectKey.top = spaceVertical;
                    for (int[] keyCodes : _codes) {
                        rectKey.left = spaceHorizontal;
                        for (int keyCode : keyCodes) {
                            if (keyCode == 4 || keyCode == 6 || keyCode == 8 || keyCode == 10 || keyCode == 16 || keyCode == 25) {
                                rectKey.left += (dpadWidth + spaceHorizontal) / 2F;
                            }
                            rectKey.right = rectKey.left + getKeyWidth(keyCode);
                            rectKey.bottom = rectKey.top + keyHeight;
                            if (rectKey.contains(x, y)) {
                                Timber.d("点击 ： %s", ViewUtils.getString(getContext(), KeyCode_V12.getString(keyCode, mode)));
                                if (callback != null) {
                                    callback.invoke(keyCode);
                                }
                                break;
                            }
                            rectKey.left = rectKey.right + spaceHorizontal;
                        }
                        rectKey.top = rectKey.bottom + spaceVertical;
                    }
                }
                moved = false;
                break;
        }

        // Returns true for every action so this view keeps receiving the whole gesture from its
        // DOWN event on.
        return true;
    }

    /**
     * The eight listed direction and face-button codes use the gray key image; every other code
     * uses white.
     */
    private NinePatch getKeyBitmap(int keyCode) {
        switch (keyCode) {
            case KeyCode_V12.KEYCODE_UP:
            case KeyCode_V12.KEYCODE_RIGHT:
            case KeyCode_V12.KEYCODE_DOWN:
            case KeyCode_V12.KEYCODE_LEFT:
            case KeyCode_V12.KEYCODE_Y:
            case KeyCode_V12.KEYCODE_B:
            case KeyCode_V12.KEYCODE_A:
            case KeyCode_V12.KEYCODE_X:
                return bitmapGray;
        }
        return bitmapWhite;
    }

    /**
     * Codes 25 and 26 and the listed named codes take the d-pad width, and the accelerator, brake
     * and clutch codes take the wider clutch width. Any other code falls back to the narrowest
     * mode width.
     */
    private float getKeyWidth(int keyCode) {
        switch (keyCode) {
            case KeyCode_V12.KEYCODE_VIEW:
            case KeyCode_V12.KEYCODE_L3:
            case KeyCode_V12.KEYCODE_R3:
            case KeyCode_V12.KEYCODE_MENU:
            case KeyCode_V12.KEYCODE_UP:
            case KeyCode_V12.KEYCODE_RIGHT:
            case KeyCode_V12.KEYCODE_DOWN:
            case KeyCode_V12.KEYCODE_LEFT:
            case KeyCode_V12.KEYCODE_Y:
            case KeyCode_V12.KEYCODE_B:
            case KeyCode_V12.KEYCODE_A:
            case KeyCode_V12.KEYCODE_X:
            case KeyCode_V12.KEYCODE_L1:
            case KeyCode_V12.KEYCODE_R1:
            case KeyCode_V12.KEYCODE_L2:
            case KeyCode_V12.KEYCODE_R2:
            case KeyCode_V12.KEYCODE_HOME:
            case KeyCode_V12.KEYCODE_SHARE:
            case 25:
            case 26:
                return dpadWidth;
            case KeyCode_V12.KEYCODE_ACCELERATOR:
            case KeyCode_V12.KEYCODE_BRAKE:
            case KeyCode_V12.KEYCODE_CLUTCH:
                return clutchWidth;
        }
        return modeWidth;
    }
}
