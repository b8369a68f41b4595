/*
 * Draws a pedal image with three selectable key tiles along its top and lets a tap pick one of
 * them. The constructor decodes all bitmaps once. onMeasure sets the height to the pedal plus a
 * fixed band, and onSizeChanged pins the pedal to the bottom centre, which getThumbX then uses to
 * place each tile. onDraw and onTouchEvent both walk codes and move the shared rectThumb with
 * getThumbX, so a tile is hit exactly where it is drawn. A tap writes the inherited selectedCode,
 * redraws and reports through the inherited callbacks.
 */
package com.lanvaro.v12.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;

import com.lanvaro.lib.util.DimensUtil;
import com.lanvaro.lib.util.ViewUtils;
import com.lanvaro.v12.R;
import com.lanvaro.v12.device.KeyCode_V12;

/** 映射界面中的踏板View */

public class DdmPedalMappingView extends MappingView {
    /**
     * One paint serves every draw call, so its colour is set again before each text draw, because
     * physical and function labels use different colours.
     */
    private final Paint paint;
    /**
     * Holds the decoded tile and button images keyed by drawable resource id, filled once in the
     * constructor from res.
     */
    private final SparseArray<Bitmap> bitmaps = new SparseArray<>();
    private final RectF rectPedal = new RectF();
    /**
     * Reused for every tile: its top stays 0 and only its left is moved, both when drawing and
     * when hit testing.
     */
    private final RectF rectThumb = new RectF();

    private final int phyTextColor;
    private final int funcTextColor;
    private final Bitmap bitmapPedal;

    private final float textSize;
    private final float textBaseline;

    // 踏板的3个按键：离合、刹车、油门
    private final int[] codes = {
            22, 21, 20
    };

    private final int[] res = {
            // 脚踏左右
            R.drawable.v12_ic_mapping_thumb_left, R.drawable.v12_ic_mapping_thumb_left_selected,
            R.drawable.v12_ic_mapping_thumb_right, R.drawable.v12_ic_mapping_thumb_right_selected,
            // 按钮
            R.drawable.v12_ic_mapping_button_a, R.drawable.v12_ic_mapping_button_a_selected,
            R.drawable.v12_ic_mapping_button_b, R.drawable.v12_ic_mapping_button_b_selected,
            R.drawable.v12_ic_mapping_button_x, R.drawable.v12_ic_mapping_button_x_selected,
            R.drawable.v12_ic_mapping_button_y, R.drawable.v12_ic_mapping_button_y_selected
    };

    public DdmPedalMappingView(Context context) {
        this(context, null);
    }

    public DdmPedalMappingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        phyTextColor = Color.parseColor("#827F80");
        funcTextColor = Color.parseColor("#AAAAAA");

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setTextAlign(Paint.Align.CENTER);
        textSize = DimensUtil.getSpUnit(context, 11.0F);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        textBaseline = ViewUtils.getTextBaseline(paint);

        bitmapPedal = BitmapFactory.decodeResource(context.getResources(), R.drawable.v12_ddm_ic_pedal);
        rectPedal.set(0, 0, bitmapPedal.getWidth(), bitmapPedal.getHeight());

        for (int resId : res) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            bitmaps.put(resId, bitmap);

            // Only the left tile image sets the tile size, so every tile is laid out and hit
            // tested at that size.
            if (resId == R.drawable.v12_ic_mapping_thumb_left) rectThumb.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float offsetY = DimensUtil.getDpUnit(getContext(), 55.67f);
        // The extra 55.67 dp above the pedal leaves a band for the tiles, which are drawn from y =
        // 0.
        int height = (int) (rectPedal.height() + offsetY);          // 预设的高度

        setMeasuredDimension(widthMeasureSpec, ViewUtils.measureSize(heightMeasureSpec, height));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Centres the pedal horizontally and rests its bottom on the view's bottom; for example w
        // = 400, a 300 x 200 pedal and h = 260 give left 50 and top 60.
        rectPedal.offsetTo((w - rectPedal.width()) / 2f, h - rectPedal.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 踏板
        canvas.drawBitmap(bitmapPedal, rectPedal.left, rectPedal.top, paint);


        // 绘制按钮方块
        for (int code : codes) {
            // A tile shows as selected when it is the current selection or when its key is held in
            // the inherited pressArray.
            boolean selected = selectedCode == code || pressArray.get(code);

            rectThumb.offsetTo(getThumbX(code), 0);

            canvas.drawBitmap(getThumbBitmap(code, selected), rectThumb.left, rectThumb.top, paint);

            // 物理
            paint.setColor(phyTextColor);
            // The physical name sits a quarter of the tile height below the centre, in the lower
            // half of the tile.
            canvas.drawText(getPhyText(code), rectThumb.centerX(), rectThumb.centerY() + rectThumb.height() / 4f + textBaseline, paint);

            // 功能
            int func = keymap.get(code, code);
            Bitmap iconFunc = getFuncIcon(func, selected);
            // Function values without an icon fall back to a text label in the upper half, drawn
            // white when the tile is selected.
            if (iconFunc == null) {
                String funcText = getFuncText(func);
                paint.setColor(selected ? Color.WHITE : funcTextColor);
                canvas.drawText(funcText, rectThumb.centerX(), rectThumb.centerY() - rectThumb.height() / 4f + textBaseline, paint);
            } else {
                // Centres the icon in the top half of the tile: with tile height 80 and icon
                // height 24, (40 - 24) / 2 = 8, so the icon spans 8 to 32 around the quarter line
                // at 20.
                float offsetY = (rectThumb.height() / 2f - iconFunc.getHeight()) / 2f + rectThumb.top;
                canvas.drawBitmap(iconFunc, rectThumb.centerX() - iconFunc.getWidth() / 2f, offsetY, paint);
            }
        }
    }

    // 获取方块的位置
    private float getThumbX(int code) {
        // The clutch tile sits 5 dp inside the pedal's left edge and the brake tile is centred on
        // the pedal. Every other code, the accelerator included, sits 5 dp inside the right edge.
        // The result depends on onSizeChanged having already placed rectPedal.
        switch (code) {
            case KeyCode_V12.KEYCODE_CLUTCH:
                return rectPedal.left + DimensUtil.getDpUnit(getContext(), 5.0F);
            case KeyCode_V12.KEYCODE_BRAKE:
                return rectPedal.centerX() - rectThumb.width() / 2f;
            default:
                return rectPedal.right - DimensUtil.getDpUnit(getContext(), 5.0F) - rectThumb.width();
        }
    }

    /**
     * Codes outside the three pedal keys get an empty label.
     */
    private String getPhyText(int code) {
        switch (code) {
            case KeyCode_V12.KEYCODE_CLUTCH:
                return getContext().getString(R.string.v12_mapping_clutch);
            case KeyCode_V12.KEYCODE_BRAKE:
                return getContext().getString(R.string.v12_mapping_brake);
            case KeyCode_V12.KEYCODE_ACCELERATOR:
                return getContext().getString(R.string.v12_mapping_accelerator);
            default:
                return "";
        }
    }

    /**
     * Only function values 8 to 11 have icons, each with a selected variant; any other value
     * returns null, so onDraw draws text instead.
     */
    private Bitmap getFuncIcon(int funcType, boolean selected) {
        switch (funcType) {
            case 8:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_button_y_selected : R.drawable.v12_ic_mapping_button_y);
            case 9:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_button_b_selected : R.drawable.v12_ic_mapping_button_b);
            case 10:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_button_a_selected : R.drawable.v12_ic_mapping_button_a);
            case 11:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_button_x_selected : R.drawable.v12_ic_mapping_button_x);
            default:
                return null;
        }
    }

    /**
     * Clutch and brake share the left-facing tile art, and any other code uses the right-facing
     * art.
     */
    private Bitmap getThumbBitmap(int code, boolean selected) {
        switch (code) {
            case KeyCode_V12.KEYCODE_CLUTCH:
            case KeyCode_V12.KEYCODE_BRAKE:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_thumb_left_selected : R.drawable.v12_ic_mapping_thumb_left);
            default:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_thumb_right_selected : R.drawable.v12_ic_mapping_thumb_right);
        }
    }

    private final PointF touchPoint = new PointF();
    /**
     * Set once the finger strays more than 30 px on either axis from the down point; it blocks
     * selection on the following UP and is cleared on UP and CANCEL.
     */
    private boolean moved;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchPoint.set(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(x - touchPoint.x) > 30 || Math.abs(y - touchPoint.y) > 30) moved = true;
                break;
            case MotionEvent.ACTION_UP:
                // Tests the tiles in codes order with the same placement as onDraw; the first tile
                // that contains the lift point wins and the loop stops.
                if (!moved) {
                    for (int code : codes) {

                        rectThumb.offsetTo(getThumbX(code), 0);


                        if (rectThumb.contains(x, y)) {
                            selectedCode = code;

                            invalidate();

                            // The touch callback receives screen coordinates first, then the
                            // selection callback receives the chosen code.
                            if (touchCallback != null) touchCallback.invoke(event.getRawX(), event.getRawY());
                            if (callback != null) callback.invoke(selectedCode);
                            break;
                        }

                    }
                }
                moved = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                break;
        }

        // A disabled view returns false, so it does not take the DOWN and receives no further
        // events of that gesture.
        return isEnabled();
    }
}
