/*
 * Lays out and draws a three-row grid of gamepad keys and reports which key a tap lands on.
 * onSizeChanged turns the view size into key widths and a row height, and getKeyWidth picks a
 * width for each key. onDraw walks _codes row by row, moving the shared rectKey left to right and
 * top to bottom. onTouchEvent replays the same walk on lift to find the key under the finger, so
 * the two walks must stay in step. Labels come from KeyCode_V12 for the inherited mode, and modes
 * 3 to 6 show icons for four face keys instead.
 */
package com.lanvaro.v12.ui.widget;

import android.content.Context;
import android.content.res.Resources;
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

/** 游戏模式下的按键  */

public class GamepadKeyboard extends KeyboardView{
    /**
     * These face-key icons are drawn in place of text when getKeyIcon allows them.
     */
    private final Bitmap bitmapTriangle;
    private final Bitmap bitmapCircle;
    private final Bitmap bitmapCross;
    private final Bitmap bitmapSquare;

    /**
     * Key backgrounds are stretched to whatever rectKey holds at draw time.
     */
    private final NinePatch bitmapWhite;
    private final NinePatch bitmapGray;

    private final float textBaseline;

    private final float spaceVertical;
    private final float spaceHorizontal;

    private final float paddingBottom;

    /**
     * Keys in each row, listed left to right; the number of rows also divides the height in
     * onSizeChanged.
     */
    private final int[][] _codes = {
            {
                    4, 12, 14, 1, 8
            } ,
            {
                    7, 5, 13, 15, 2, 11, 9
            } ,
            {
                    6, 46, 10
            }
    };

    public GamepadKeyboard(Context context) {
        this(context, null);
    }

    public GamepadKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources resources = getResources();

        spaceVertical = DimensUtil.getDpUnit(context, 4.0F);
        spaceHorizontal = DimensUtil.getDpUnit(context, 3.0F);
        paddingBottom = DimensUtil.getDpUnit(context , 19.0F);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DimensUtil.getSpUnit(context, 16.0F));
        paint.setColor(Color.BLACK);
        textBaseline = ViewUtils.getTextBaseline(paint);

        Bitmap bitmapKeyWhite = BitmapFactory.decodeResource(resources, R.drawable.v12_ic_keyboard_key_white);
        Bitmap bitmapKeyGray = BitmapFactory.decodeResource(resources, R.drawable.v12_ic_keyboard_key_gray);

        bitmapTriangle = BitmapFactory.decodeResource(resources, R.drawable.v12_ic_key_ps_triangle_black);
        bitmapCircle = BitmapFactory.decodeResource(resources, R.drawable.v12_ic_key_ps_circle_black);
        bitmapCross = BitmapFactory.decodeResource(resources, R.drawable.v12_ic_key_ps_cross_black);
        bitmapSquare = BitmapFactory.decodeResource(resources, R.drawable.v12_ic_key_ps_square_black);

        // Each background is built from the chunk decoded along with its image, so a key can be
        // drawn at any size.
        bitmapWhite = new NinePatch(bitmapKeyWhite, bitmapKeyWhite.getNinePatchChunk());
        bitmapGray = new NinePatch(bitmapKeyGray, bitmapKeyGray.getNinePatchChunk());
    }

    private float keyWidth;
    private float keyHeight;
    private float dpadWidth;
    private float resetWidth;
    private float lrWidth;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int maxCount = 4;

        keyWidth = (w - spaceHorizontal * (maxCount + 1)) / maxCount;
        // The rows share the height left after paddingBottom and one vertical gap per row. For
        // example, h = 300, padding 19 and gap 4 give (300 - 19 - 12) / 3 = 89.67.
        keyHeight = (h - paddingBottom - spaceVertical * _codes.length) / _codes.length;

        // Three units of resetWidth plus four gaps fill the width. Dpad keys take two per unit and
        // shoulder keys three per unit. With w = 303 and a 3 px gap: resetWidth = (303 - 12) / 3 =
        // 97, dpadWidth = (97 - 3) / 2 = 47, lrWidth = (97 - 6) / 3 = 30.33.
        resetWidth = (w - spaceHorizontal * maxCount) / 3;
        dpadWidth = (resetWidth - spaceHorizontal) / 2;
        lrWidth = ( resetWidth - spaceHorizontal * 2) / 3;
    }

    /**
     * The six shoulder and stick keys get lrWidth, the reset key gets resetWidth, and every other
     * code falls through to dpadWidth.
     */
    private float getKeyWidth(int code){
        switch (code){
            case KeyCode_V12.KEYCODE_L3:
            case KeyCode_V12.KEYCODE_R3:
            case KeyCode_V12.KEYCODE_L1:
            case KeyCode_V12.KEYCODE_R1:
            case KeyCode_V12.KEYCODE_L2:
            case KeyCode_V12.KEYCODE_R2:
                return lrWidth;
            case KeyCode_V12.KEYCODE_RESET:
                return resetWidth;
        }
        return dpadWidth;
    }

    /**
     * Shared by onDraw and onTouchEvent; each walk resets top and left before it starts, so
     * neither depends on what the other left behind.
     */
    private final RectF rectKey = new RectF();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        rectKey.top = spaceVertical;


        for (int[] codes : this._codes) {

            rectKey.left = spaceHorizontal;

            for (int code : codes) {
                // Before these codes the cursor moves right by half of dpadWidth plus a gap, which
                // is half a key slot; with dpadWidth 47 and a 3 px gap that is 25 px.
                if ( code == 4 || code == 6 || code == 8
                        || code == 10 || code == 12 || code == 46)
                    rectKey.left += (dpadWidth + spaceHorizontal) / 2;

                rectKey.right = rectKey.left + getKeyWidth(code);
                rectKey.bottom = rectKey.top + keyHeight;

                drawKeyRect(canvas, code);

                drawKeyText(canvas, code);

                // The next key starts one gap after the right edge of this one.
                rectKey.left = rectKey.right + spaceHorizontal;
            }
            // The next row starts one gap below this row's bottom, so rows never overlap.
            rectKey.top = rectKey.bottom + spaceVertical;
        }
    }

    private void drawKeyRect(Canvas canvas, int code) {
        NinePatch bitmap = getKeyBitmap(code);
        bitmap.draw(canvas, rectKey);
    }

    // 重置按钮是 灰色
    private NinePatch getKeyBitmap(int code) {
        if (code == 46) return bitmapGray;
        return bitmapWhite;
    }

    private void drawKeyText(Canvas canvas, int code) {
        Bitmap iconPS = getKeyIcon(code);

        // When this code has no icon in the current mode, the label text from KeyCode_V12 is
        // centred in the key.
        if (iconPS == null) {
            // 文本
            canvas.drawText(ViewUtils.getString(getContext(), KeyCode_V12.getString(code, mode)), rectKey.centerX(), rectKey.centerY() + textBaseline, paint);
        } else {
            // 图标
            float left = rectKey.centerX() - iconPS.getWidth() / 2f;
            float top = rectKey.centerY() - iconPS.getHeight() / 2f;
            canvas.drawBitmap(iconPS, left, top, paint);
        }
    }

    private Bitmap getKeyIcon(int code) {
        // Icons are used only in modes 3 to 6; in any other mode every key shows text.
        if (mode != 3
                && mode != 4
                && mode != 5
                && mode != 6) return null;

        switch (code) {
            case KeyCode_V12.KEYCODE_Y:
                return bitmapTriangle;
            case KeyCode_V12.KEYCODE_B:
                return bitmapCircle;
            case KeyCode_V12.KEYCODE_A:
                return bitmapCross;
            case KeyCode_V12.KEYCODE_X:
                return bitmapSquare;
            default:
                return null;
        }
    }

    private final PointF touchPoint = new PointF();
    private boolean moved;  // 是否滑动按键

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                touchPoint.set(x , y);
                break;
            case MotionEvent.ACTION_MOVE:
                // A drift of more than 30 px on either axis marks the gesture as a slide, so the
                // lift selects nothing.
                if (Math.abs(x - touchPoint.x) > 30 || Math.abs(y - touchPoint.y) > 30) moved = true;
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // Rebuilds the layout exactly as onDraw does, using the current sizes, to find
                    // the key under the lift point.
                    rectKey.top = spaceVertical;

                    for (int[] codes : this._codes) {

                        rectKey.left = spaceHorizontal;
                        for (int code : codes) {

                            if ( code == 4 || code == 6 || code == 8
                                    || code == 10 || code == 12 || code == 46)
                                rectKey.left += (dpadWidth + spaceHorizontal) / 2;

                            rectKey.right = rectKey.left + getKeyWidth(code);
                            rectKey.bottom = rectKey.top + keyHeight;

                            if (rectKey.contains(x, y)) {
                                Timber.d("点击 ： %s" , ViewUtils.getString(getContext() , KeyCode_V12.getString(code, mode)));

                                if (this.callback != null) this.callback.invoke(code);
                                // Ends only this row's scan; later rows lie wholly below it, so
                                // they cannot also contain the point.
                                break;
                            }
                            rectKey.left = rectKey.right + spaceHorizontal;
                        }
                        rectKey.top = rectKey.bottom + spaceVertical;
                    }
                }
                // Cleared on every lift and cancel, so the next gesture starts out as a tap.
                moved = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                break;
        }
        // Always consumes the gesture, even when disabled or when no key is hit, so views
        // underneath never receive it.
        return true;
    }
}
