/*
 * Draws a pedal image at the bottom centre with one thumb per pedal code above it. Each thumb
 * shows the pedal's name in its lower half and, in its upper half, the mapped function as either a
 * face-button icon or text. State from MappingView (selectedCode, pressArray, keymap and the two
 * callbacks) decides which thumb is highlighted and which function is shown. A tap that stays
 * within 30 pixels of where it went down selects the thumb under it, redraws, and reports the raw
 * screen position to touchCallback and the code to callback.
 */
package com.lanvaro.v12.ui.widget;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;

import com.lanvaro.lib.util.DimensUtil;
import com.lanvaro.lib.util.ViewUtils;
import com.lanvaro.v12.R;
import com.lanvaro.v12.device.KeyCode_V12;

public class PedalMappingView extends MappingView {

    // clutch, brake, accelerator
    private final int[] codes = {22, 21, 20};
    /**
     * Resource ids in normal/selected pairs; each is decoded once into bitmaps keyed by its id, so
     * getThumbBitmap and getFuncIcon look bitmaps up by id.
     */
    private final int[] res = {
            R.drawable.v12_ic_mapping_thumb_left, R.drawable.v12_ic_mapping_thumb_left_selected,
            R.drawable.v12_ic_mapping_thumb_right, R.drawable.v12_ic_mapping_thumb_right_selected,
            R.drawable.v12_ic_mapping_button_a, R.drawable.v12_ic_mapping_button_a_selected,
            R.drawable.v12_ic_mapping_button_b, R.drawable.v12_ic_mapping_button_b_selected,
            R.drawable.v12_ic_mapping_button_x, R.drawable.v12_ic_mapping_button_x_selected,
            R.drawable.v12_ic_mapping_button_y, R.drawable.v12_ic_mapping_button_y_selected
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final SparseArray<Bitmap> bitmaps = new SparseArray<>();
    private final RectF rectPedal = new RectF();
    private final RectF rectThumb = new RectF();

    private final Bitmap bitmapPedal;

    private final float textBaseline;

    /**
     * Grey used for the pedal names; funcTextColor is the lighter grey for function text on
     * unselected thumbs.
     */
    private final int phyTextColor = Color.parseColor("#827F80");
    private final int funcTextColor = Color.parseColor("#AAAAAA");

    private final PointF touchPoint = new PointF();

    private final float textSize;

    public PedalMappingView(Context context) {
        this(context, null);
    }

    public PedalMappingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        textSize = DimensUtil.getSpUnit(context, 11);
        paint.setDither(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // The baseline is measured after the size and typeface are set, so it matches the text
        // that is drawn.
        this.textBaseline = ViewUtils.getTextBaseline(paint);

        bitmapPedal = BitmapFactory.decodeResource(context.getResources(), R.drawable.v12_ic_pedal);
        rectPedal.set(0, 0, bitmapPedal.getWidth(), bitmapPedal.getHeight());

        for (int resId :
                res) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            bitmaps.put(resId, bitmap);
            if (resId == R.drawable.v12_ic_mapping_thumb_left) {
                // rectThumb takes the left thumb's size and is reused as the frame for every
                // thumb, in drawing and in hit testing.
                rectThumb.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height leaves 55.67dp above the pedal for the thumbs, which are drawn from y 0.
        setMeasuredDimension(widthMeasureSpec,
                ViewUtils.measureSize(heightMeasureSpec, (int) (rectPedal.height() + DimensUtil.getDpUnit(getContext(), 55.67f))));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Centres the pedal horizontally and aligns it to the bottom edge.
        rectPedal.offsetTo((w - rectPedal.width()) / 2, h - rectPedal.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmapPedal, rectPedal.left, rectPedal.top, paint);
        for (int code :
                codes) {
            // A thumb is highlighted when it is the selected code or when pressArray reports it
            // pressed.
            boolean isSelected = selectedCode == code || pressArray.get(code);
            rectThumb.offsetTo(getThumbX(code), 0);
            canvas.drawBitmap(getThumbBitmap(code, isSelected), rectThumb.left, rectThumb.top, paint);

            paint.setColor(phyTextColor);
            // The pedal name sits a quarter of the thumb height below its centre, in the lower
            // half.
            canvas.drawText(getPhyText(code), rectThumb.centerX(), rectThumb.centerY() + rectThumb.height() / 4 + textBaseline, paint);

            // The mapped function code is looked up in keymap, with the pedal's own code passed as
            // the default.
            int funcCode = keymap.get(code, code);
            Bitmap funcIcon = getFuncIcon(funcCode, isSelected);
            if (funcIcon == null) {
                String funcText = getFuncText(funcCode);

                paint.setColor(isSelected ? Color.WHITE : funcTextColor);
                // Without an icon, the function text sits a quarter height above the centre and
                // turns white when selected.
                canvas.drawText(funcText, rectThumb.centerX(), rectThumb.centerY() - rectThumb.height() / 4 + textBaseline, paint);
            } else {
                // The icon is centred horizontally and within the top half. Example: thumb height
                // 80 and icon height 24 give top + (40 - 24) / 2 = top + 8.
                canvas.drawBitmap(funcIcon, rectThumb.centerX() - funcIcon.getWidth() / 2.0f, rectThumb.top + (rectThumb.height() / 2 - funcIcon.getHeight()) / 2, paint);
            }
        }
    }

    private float getThumbX(int code) {
        switch (code) {
            case KeyCode_V12.KEYCODE_BRAKE:
                // The brake thumb is centred on the pedal, the clutch sits 40dp in from its left,
                // and any other code 40dp in from its right.
                return rectPedal.centerX() - rectThumb.width() / 2;
            case KeyCode_V12.KEYCODE_CLUTCH:
                return rectPedal.left + DimensUtil.getDpUnit(getContext(), 40);
            default:
                return rectPedal.right - DimensUtil.getDpUnit(getContext(), 40) - rectThumb.width();
        }
    }

    private String getPhyText(int code) {
        switch (code) {
            case KeyCode_V12.KEYCODE_ACCELERATOR:
                return getContext().getString(R.string.v12_mapping_accelerator);
            case KeyCode_V12.KEYCODE_BRAKE:
                return getContext().getString(R.string.v12_mapping_brake);
            case KeyCode_V12.KEYCODE_CLUTCH:
                return getContext().getString(R.string.v12_mapping_clutch);
            default:
                // Codes without a name get empty text.
                return "";
        }
    }

    private Bitmap getFuncIcon(int funcCode, boolean isSelected) {
        switch (funcCode) {
            case KeyCode_V12.KEYCODE_Y:
                return bitmaps.get(isSelected ? R.drawable.v12_ic_mapping_button_y_selected : R.drawable.v12_ic_mapping_button_y);
            case KeyCode_V12.KEYCODE_B:
                return bitmaps.get(isSelected ? R.drawable.v12_ic_mapping_button_b_selected : R.drawable.v12_ic_mapping_button_b);
            case KeyCode_V12.KEYCODE_A:
                return bitmaps.get(isSelected ? R.drawable.v12_ic_mapping_button_a_selected : R.drawable.v12_ic_mapping_button_a);
            case KeyCode_V12.KEYCODE_X:
                return bitmaps.get(isSelected ? R.drawable.v12_ic_mapping_button_x_selected : R.drawable.v12_ic_mapping_button_x);
            default:
                // A null result makes onDraw fall back to text from getFuncText.
                return null;
        }
    }

    private Bitmap getThumbBitmap(int code, boolean isSelected) {
        // Codes 21 and 22 use the left thumb art; all others use the right.
        if (code == 21 || code == 22) {
            return bitmaps.get(isSelected ? R.drawable.v12_ic_mapping_thumb_left_selected : R.drawable.v12_ic_mapping_thumb_left);
        }
        return bitmaps.get(isSelected ? R.drawable.v12_ic_mapping_thumb_right_selected : R.drawable.v12_ic_mapping_thumb_right);
    }

    /**
     * Set once the finger travels too far; it suppresses selection at ACTION_UP.
     */
    private boolean moved;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float px = event.getX();
        float py = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchPoint.set(px, py);
                break;
            case MotionEvent.ACTION_MOVE:
                // The threshold is 30 raw pixels, not dp.
                if (Math.abs(px - touchPoint.x) > 30 || Math.abs(py - touchPoint.y) > 30) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    for (int code :
                            codes) {
                        // rectThumb is moved to each thumb in codes order and the first one
                        // containing the touch wins; unlike the sliders, no enlarged touch area is
                        // used.
                        rectThumb.offsetTo(getThumbX(code), 0);
                        if (rectThumb.contains(px, py)) {
                            selectedCode = code;
                            invalidate();

                            if (touchCallback != null) {
                                // getRawX and getRawY give screen coordinates rather than
                                // view-relative ones.
                                touchCallback.invoke(event.getRawX(), event.getRawY());
                            }

                            if (callback != null) {
                                callback.invoke(selectedCode);
                            }
                            break;
                        }
                    }
                }
                // Cleared at the end of every gesture, so the next tap starts fresh.
                moved = false;
                break;
        }

        // Returning false while disabled declines ACTION_DOWN, so a disabled view never sees the
        // ACTION_UP that would select.
        return isEnabled();
    }
}
