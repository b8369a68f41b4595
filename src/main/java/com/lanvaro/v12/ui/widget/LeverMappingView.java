/*
 * Draws a lever diagram: a rounded backdrop with the lever bitmap centred on it, two thumb buttons
 * on the lever (codes 25 and 26), and a box for each other entry of codes placed above or below
 * the backdrop, each showing the function its code is mapped to. onSizeChanged places rectLever
 * and rectLeverBack, and getThumbX and getThumbY place every entry relative to them. onDraw and
 * onTouchEvent share the rects rectButton and rectGear, moving them with offsetTo for each code
 * before use. A tap that stays within 30 pixels selects the entry under the lift point, redraws
 * the view and fires touchCallback, then callback.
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

public class LeverMappingView extends MappingView {
    /**
     * Decoded once in the constructor into bitmaps, keyed by resource id; any id looked up later
     * by getPhyIcon, getFuncIcon or getThumbBitmap must be listed here, or the lookup returns
     * null.
     */
    private final static int[] resIds = {
            R.drawable.v12_ic_mapping_thumb_left,
            R.drawable.v12_ic_mapping_thumb_left_selected,
            R.drawable.v12_ic_mapping_thumb_right,
            R.drawable.v12_ic_mapping_thumb_right_selected,
            R.drawable.v12_ic_lever_gear_switch,
            R.drawable.v12_ic_lever_hand_brake,
            R.drawable.v12_ic_mapping_button_a,
            R.drawable.v12_ic_mapping_button_a_selected,
            R.drawable.v12_ic_mapping_button_b,
            R.drawable.v12_ic_mapping_button_b_selected,
            R.drawable.v12_ic_mapping_button_x,
            R.drawable.v12_ic_mapping_button_x_selected,
            R.drawable.v12_ic_mapping_button_y,
            R.drawable.v12_ic_mapping_button_y_selected
    };

    private final Paint paint;
    private final SparseArray<Bitmap> bitmaps = new SparseArray<>();
    private final Bitmap bitmapLever;
    /**
     * Fixed-size rects: rectLever and rectLeverBack are placed in onSizeChanged, while rectButton
     * and rectGear are moved per code, so their position is only meaningful right after an
     * offsetTo.
     */
    private final RectF rectLever = new RectF();
    private final RectF rectLeverBack = new RectF();
    private final RectF rectButton = new RectF();
    private final RectF rectGear = new RectF();
    /**
     * Sets the order of drawing and hit-testing; on a tap the first entry whose rect contains the
     * point wins.
     */
    private final int[] codes = {26, 25, 27, 28, 29, 30, 31, 32, 33};
    private final int phyTextColor = Color.parseColor("#827F80");
    private final int funcTextColor = Color.parseColor("#AAAAAA");
    private final int backColor = Color.parseColor("#F2F2F2");
    private final int backColorSelected = Color.parseColor("#E56F35");
    private final float textBaseline;
    private final PointF touchPoint = new PointF();
    private final float textSize;
    private final float radius;
    /**
     * Set once the finger drifts more than 30 px from the down point; it blocks selection on
     * ACTION_UP and is cleared on up and on cancel.
     */
    private boolean moved;

    public LeverMappingView(Context context) {
        this(context, null);
    }

    public LeverMappingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        textSize = DimensUtil.getSpUnit(context, 11);
        radius = DimensUtil.getDpUnit(context, 10);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setStyle(Paint.Style.FILL);
        // Computed after the text size and typeface are set, because the baseline depends on both;
        // onDraw adds it to a centre y so that the text sits vertically centred.
        textBaseline = ViewUtils.getTextBaseline(paint);

        bitmapLever = BitmapFactory.decodeResource(context.getResources(), R.drawable.v12_ic_lever);
        rectLever.set(0, 0, bitmapLever.getWidth(), bitmapLever.getHeight());
        for (int resId : resIds) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            bitmaps.put(resId, bitmap);
            // Both thumb buttons are laid out and hit-tested with the left thumb bitmap's size.
            if (resId == R.drawable.v12_ic_mapping_thumb_left) {
                rectButton.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            }
        }
        // The backdrop is 60dp wider and 14dp taller than the lever, leaving 30dp on each side and
        // 7dp above and below once the lever is centred in it.
        rectLeverBack.set(0, 0, bitmapLever.getWidth() + DimensUtil.getDpUnit(context, 60), bitmapLever.getHeight() + DimensUtil.getDpUnit(context, 14));
        rectGear.set(0, 0, DimensUtil.getDpUnit(context, 53.33f), DimensUtil.getDpUnit(context, 20.67f));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height covers the backdrop, one thumb, one box row and 66.33dp (40 + 13 + 13.33) of
        // gaps.
        setMeasuredDimension(
                widthMeasureSpec,
                ViewUtils.measureSize(heightMeasureSpec, (int) (rectLeverBack.height() + rectButton.height() + rectGear.height() + DimensUtil.getDpUnit(getContext(), 40 + 13 + 13.33f)))
        );
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Centred horizontally and pushed down by the thumb height plus 53.33dp; the upper box row
        // needs 13dp + box height (33.67dp) above the backdrop, and this leaves room for it below
        // the thumbs.
        rectLeverBack.offsetTo((w - rectLeverBack.width()) / 2, rectButton.height() + DimensUtil.getDpUnit(getContext(), 53.33f));
        // Centres the lever in the backdrop, so every getThumbX offset taken from rectLever.left
        // follows the view width.
        rectLever.offsetTo(rectLeverBack.centerX() - rectLever.width() / 2, rectLeverBack.centerY() - rectLever.height() / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(backColor);
        canvas.drawRoundRect(rectLeverBack, radius, radius, paint);
        canvas.drawBitmap(bitmapLever, rectLever.centerX() - bitmapLever.getWidth() / 2f, rectLever.centerY() - bitmapLever.getHeight() / 2f, paint);

        for (int code : codes) {
            // An entry is highlighted when it is the tapped selection or when its code is
            // currently set in pressArray.
            boolean selected = selectedCode == code || pressArray.get(code);
            // Codes with no mapping fall back to themselves, so the entry shows its own function.
            int key = keymap.get(code, code);
            Bitmap funcBitmap = getFuncIcon(key, selected);
            String funcText = getFuncText(key);

            if (code == 25 || code == 26) {
                // Thumbs sit at y 0, the top edge of the view.
                rectButton.offsetTo(getThumbX(code), getThumbY(code));
                canvas.drawBitmap(getThumbBitmap(code, selected), rectButton.left, rectButton.top, paint);
                Bitmap phyBitmap = getPhyIcon(code);
                if (phyBitmap != null) {
                    // Centres the physical icon in the lower half: for a 60 px button and a 20 px
                    // icon, the top is centerY + (30 - 20) / 2, which is 35, so the icon spans
                    // 35..55 inside the 30..60 half.
                    canvas.drawBitmap(phyBitmap, rectButton.centerX() - phyBitmap.getWidth() / 2f, rectButton.centerY() + (rectButton.height() / 2 - phyBitmap.getHeight()) / 2, paint);
                }
                if (funcBitmap == null) {
                    paint.setColor(selected ? Color.WHITE : funcTextColor);
                    // centerY - height / 4 is the middle of the upper half, so the text label
                    // takes the place of the icon.
                    canvas.drawText(funcText, rectButton.centerX(), rectButton.centerY() - rectButton.height() / 4 + textBaseline, paint);
                } else {
                    // Centres the mapped icon within the upper half, the same way the physical
                    // icon is centred in the lower half.
                    canvas.drawBitmap(funcBitmap, rectButton.centerX() - funcBitmap.getWidth() / 2f, rectButton.top + (rectButton.height() / 2 - funcBitmap.getHeight()) / 2, paint);
                }
                // Thumbs skip the box drawing below.
                continue;
            }

            rectGear.offsetTo(getThumbX(code), getThumbY(code));
            // The box fill switches to the highlight colour when selected; white text is used on
            // it.
            paint.setColor(selected ? backColorSelected : backColor);
            canvas.drawRect(rectGear, paint);
            if (funcBitmap == null) {
                paint.setColor(selected ? Color.WHITE : funcTextColor);
                canvas.drawText(funcText, rectGear.centerX(), rectGear.centerY() + textBaseline, paint);
            } else {
                canvas.drawBitmap(funcBitmap, rectGear.centerX() - funcBitmap.getWidth() / 2f, rectGear.centerY() - funcBitmap.getHeight() / 2f, paint);
            }
        }
    }

    /**
     * Columns are offsets from the lever's left edge: gears 1/2 share one column starting 19.67dp
     * left of the lever, 3/4 and 5/6 share further columns, and R stands alone; the right thumb
     * sits 16dp inside the lever's right edge; any other code gets 0.
     */
    private float getThumbX(int code) {
        switch (code) {
            case KeyCode_V12.KEYCODE_GEAR_R:
                return rectLever.left + DimensUtil.getDpUnit(getContext(), 205.33f);
            case KeyCode_V12.KEYCODE_GEAR_6:
            case KeyCode_V12.KEYCODE_GEAR_5:
                return rectLever.left + DimensUtil.getDpUnit(getContext(), 130);
            case KeyCode_V12.KEYCODE_GEAR_4:
            case KeyCode_V12.KEYCODE_GEAR_3:
                return rectLever.left + DimensUtil.getDpUnit(getContext(), 53.67f);
            case KeyCode_V12.KEYCODE_GEAR_2:
            case KeyCode_V12.KEYCODE_GEAR_1:
                return rectLever.left - DimensUtil.getDpUnit(getContext(), 19.67f);
            case 25:
                return rectLever.left + DimensUtil.getDpUnit(getContext(), 16);
            case 26:
                return rectLever.right - rectButton.width() - DimensUtil.getDpUnit(getContext(), 16);
            default:
                return 0;
        }
    }

    /**
     * Gears 1, 3 and 5 go 13dp above the backdrop; R, the even gears and any other code go 13dp
     * below it; the thumbs stay at the top.
     */
    private float getThumbY(int code) {
        switch (code) {
            case KeyCode_V12.KEYCODE_GEAR_1:
            case KeyCode_V12.KEYCODE_GEAR_3:
            case KeyCode_V12.KEYCODE_GEAR_5:
                return rectLeverBack.top - DimensUtil.getDpUnit(getContext(), 13) - rectGear.height();
            default:
            case KeyCode_V12.KEYCODE_GEAR_2:
            case KeyCode_V12.KEYCODE_GEAR_4:
            case KeyCode_V12.KEYCODE_GEAR_6:
            case KeyCode_V12.KEYCODE_GEAR_R:
                return rectLeverBack.bottom + DimensUtil.getDpUnit(getContext(), 13);
            case 25:
            case 26:
                return 0;
        }
    }

    /**
     * Only the two thumbs have a physical icon; every other code returns null.
     */
    private Bitmap getPhyIcon(int code) {
        switch (code) {
            default:
                return null;
            case 25:
                return bitmaps.get(R.drawable.v12_ic_lever_gear_switch);
            case 26:
                return bitmaps.get(R.drawable.v12_ic_lever_hand_brake);
        }
    }

    /**
     * Returns the gear label string, or an empty string for codes that are not gears.
     */
    private String getPhyText(int code) {
        switch (code) {
            default:
                return "";
            case KeyCode_V12.KEYCODE_GEAR_R:
                return getContext().getString(R.string.v12_mapping_gear_r);
            case KeyCode_V12.KEYCODE_GEAR_6:
                return getContext().getString(R.string.v12_mapping_gear_6);
            case KeyCode_V12.KEYCODE_GEAR_5:
                return getContext().getString(R.string.v12_mapping_gear_5);
            case KeyCode_V12.KEYCODE_GEAR_4:
                return getContext().getString(R.string.v12_mapping_gear_4);
            case KeyCode_V12.KEYCODE_GEAR_3:
                return getContext().getString(R.string.v12_mapping_gear_3);
            case KeyCode_V12.KEYCODE_GEAR_2:
                return getContext().getString(R.string.v12_mapping_gear_2);
            case KeyCode_V12.KEYCODE_GEAR_1:
                return getContext().getString(R.string.v12_mapping_gear_1);
        }
    }

    // Key values 8..11 are the mapped Y, B, A and X buttons
    private Bitmap getFuncIcon(int key, boolean selected) {
        // Any key outside these four returns null, which makes onDraw draw getFuncText instead.
        switch (key) {
            default:
                return null;
            case KeyCode_V12.KEYCODE_X:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_button_x_selected : R.drawable.v12_ic_mapping_button_x);
            case KeyCode_V12.KEYCODE_B:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_button_b_selected : R.drawable.v12_ic_mapping_button_b);
            case KeyCode_V12.KEYCODE_A:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_button_a_selected : R.drawable.v12_ic_mapping_button_a);
            case KeyCode_V12.KEYCODE_Y:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_button_y_selected : R.drawable.v12_ic_mapping_button_y);
        }
    }

    /**
     * Code 25 gets the left thumb bitmap; every other code gets the right one.
     */
    private Bitmap getThumbBitmap(int code, boolean selected) {
        if (code == 25) {
            return bitmaps.get(selected ? R.drawable.v12_ic_mapping_thumb_left_selected : R.drawable.v12_ic_mapping_thumb_left);
        }
        return bitmaps.get(selected ? R.drawable.v12_ic_mapping_thumb_right_selected : R.drawable.v12_ic_mapping_thumb_right);
    }

    /**
     * Returns a shared rect, so the caller must offset it to the code's position before testing
     * it.
     */
    private RectF getThumbRect(int code) {
        if (code == 25 || code == 26) {
            return rectButton;
        }
        return rectGear;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            default:
                break;
            case MotionEvent.ACTION_DOWN:
                touchPoint.set(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // The threshold is in raw pixels, not dp, measured from the ACTION_DOWN point.
                if (Math.abs(x - touchPoint.x) > 30 || Math.abs(y - touchPoint.y) > 30) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // Only taps that stayed in place reach this loop; it stops at the first rect
                    // that holds the lift point.
                    for (int code : codes) {
                        RectF rect = getThumbRect(code);
                        // The shared rect still holds the position of whichever entry onDraw drew
                        // last, so it is moved here first.
                        rect.offsetTo(getThumbX(code), getThumbY(code));
                        if (rect.contains(x, y)) {
                            selectedCode = code;
                            invalidate();
                            if (touchCallback != null) {
                                // touchCallback gets screen coordinates (getRawX and getRawY), not
                                // view-local ones.
                                touchCallback.invoke(event.getRawX(), event.getRawY());
                            }
                            if (callback != null) {
                                callback.invoke(selectedCode);
                            }
                            break;
                        }
                    }
                }
                // Cleared on every lift so that the next gesture starts fresh.
                moved = false;
                break;
        }
        // When disabled, ACTION_DOWN is not consumed, so the view receives no further events of
        // that gesture and cannot select anything.
        return isEnabled();
    }


}
