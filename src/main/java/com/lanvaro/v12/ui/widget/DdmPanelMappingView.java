/*
 * Draws a controller-button mapping screen: a panel image with a grid of key thumbs around it,
 * four columns wide and nine rows tall. Each thumb shows the physical key in its lower half and
 * the function the key is mapped to in its upper half. The constructor decodes every bitmap and
 * derives the grid spacing from the panel and thumb sizes. onMeasure asks for the full grid size,
 * and onSizeChanged centres the grid and places the panel. onDraw and onTouchEvent share one
 * scratch rectangle, moving it to each thumb's cell to draw it or hit-test it. A tap that does not
 * drift selects a key and reports it through the inherited callbacks.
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

public class DdmPanelMappingView extends MappingView {
    /**
     * Drawables decoded once in the constructor and cached in bitmaps under their resource id;
     * every bitmaps.get lookup below relies on its id being in this list.
     */
    private final int[] res = new int[] { R.drawable.v12_ic_mapping_thumb_left, R.drawable.v12_ic_mapping_thumb_left_selected,
                                          R.drawable.v12_ic_mapping_thumb_right, R.drawable.v12_ic_mapping_thumb_right_selected,
                                          R.drawable.v12_ic_panel_up, R.drawable.v12_ic_panel_down,
                                          R.drawable.v12_ic_panel_right, R.drawable.v12_ic_panel_left,
                                          R.drawable.v12_ic_panel_view, R.drawable.v12_ic_panel_menu,
                                          R.drawable.v12_ic_panel_share, R.drawable.v12_ic_panel_encoder,
                                          R.drawable.v12_ic_panel_encoder_selected, R.drawable.v12_ic_panel_encoder_turn_left,
                                          R.drawable.v12_ic_panel_encoder_turn_left_selected, R.drawable.v12_ic_panel_encoder_turn_right,
                                          R.drawable.v12_ic_panel_encoder_turn_right_selected, R.drawable.v12_ic_mapping_button_a,
                                          R.drawable.v12_ic_mapping_button_a_selected, R.drawable.v12_ic_mapping_button_b,
                                          R.drawable.v12_ic_mapping_button_b_selected, R.drawable.v12_ic_mapping_button_x,
                                          R.drawable.v12_ic_mapping_button_x_selected, R.drawable.v12_ic_mapping_button_y,
                                          R.drawable.v12_ic_mapping_button_y_selected };
    /**
     * Keys that get a thumb, in the order they are drawn and hit-tested; on a tap, the first thumb
     * in this order that contains the point wins.
     */
    private final int[] codes = new int[] { 16, 17, 4, 6, 7, 5, 10, 9, 11, 8, 12, 14, 1, 13, 15, 2, 0, 3, 36, 38, 37, 39,
                                            41, 42, 40, 44, 45, 43 };
    /**
     * Top-left corner of the default-sized grid inside the view; set in onSizeChanged and read by
     * getThumbX and getThumbY.
     */
    private final PointF origin = new PointF();
    private final RectF rectPanel;
    /**
     * Sized once from the left thumb bitmap and then reused as a moving scratch rectangle, so
     * every thumb is treated as having that size.
     */
    private final RectF rectThumb;
    private final SparseArray<Bitmap> bitmaps;
    private final Paint paint;
    private final float textSize;
    private final int phyTextColor;
    private final int funcTextColor;
    private final float horizontalSpace;
    private final float verticalSpace;
    private final float textBaseline;
    private final float defaultWidth;
    private final float defaultHeight;
    private final float panelTop;
    private final Bitmap bitmapPanel;
    private final PointF touchPoint = new PointF();
    /**
     * Set once the finger drifts past the tap slop during a gesture, which stops the release from
     * selecting a key; cleared on ACTION_UP and ACTION_CANCEL.
     */
    private boolean moved;

    public DdmPanelMappingView(Context context) {
        this(context, null);
    }

    /**
     * All measurements are fixed here from the bitmap sizes, so they must be decoded before the
     * spacing is computed.
     */
    public DdmPanelMappingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmaps = new SparseArray<>();
        rectPanel = new RectF();
        rectThumb = new RectF();
        phyTextColor = Color.parseColor("#827F80");
        funcTextColor = Color.parseColor("#AAAAAA");
        textSize = DimensUtil.getSpUnit(context, 11);
        paint.setDither(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Cached once because the typeface and text size never change afterwards; it is added to
        // the half-height centres in onDraw to centre text on those lines.
        textBaseline = ViewUtils.getTextBaseline(paint);
        bitmapPanel = BitmapFactory.decodeResource(context.getResources(), R.drawable.v12_ddm_ic_panel);
        // Only the size is set now; onSizeChanged moves this rectangle to its place on screen.
        rectPanel.set(0, 0, bitmapPanel.getWidth(), bitmapPanel.getHeight());
        for (int resId : res) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            bitmaps.put(resId, bitmap);
            // The left thumb alone defines the cell size used by the whole grid.
            if (resId == R.drawable.v12_ic_mapping_thumb_left) {
                rectThumb.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            }
        }
        // A zero top margin, so the panel currently starts right at the top of its row slot.
        panelTop = DimensUtil.getDpUnit(context, 0);
        final float panelBottom = DimensUtil.getDpUnit(context, 26.33f);
        final float panelMargin = DimensUtil.getDpUnit(context, 12.f);
        // Chosen so that four thumb heights plus five gaps equal the panel height plus its top and
        // bottom margins, tying the middle rows to the panel.
        verticalSpace = (rectPanel.height() + panelTop + panelBottom - rectThumb.height() * 4) / 5;
        // Two thumb widths plus three gaps span the panel width plus a margin on each side. For
        // example, a panel 400 px wide, 20 px margins and 100 px thumbs give (400 + 40 - 200) / 3
        // = 80.
        horizontalSpace = (rectPanel.width() + panelMargin * 2 - rectThumb.width() * 2) / 3;
        // With the numbers above, the width is 4 * 100 + 3 * 80 = 640 px, and the height works the
        // same way over nine rows and eight gaps.
        defaultWidth = rectThumb.width() * 4 + horizontalSpace * 3;
        defaultHeight = rectThumb.height() * 9 + verticalSpace * 8;
    }

    /**
     * Uses the full grid size as the preferred size and passes it through ViewUtils.measureSize
     * together with the spec; the cast drops the fraction.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int measuredWidth = ViewUtils.measureSize(widthMeasureSpec, (int)defaultWidth);
        final int measuredHeight = ViewUtils.measureSize(heightMeasureSpec, (int)defaultHeight);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Centres the default grid in the actual size; if the view is smaller than the grid,
        // origin goes negative and the outer cells fall outside the view.
        origin.x = (w - defaultWidth) / 2;
        origin.y = (h - defaultHeight) / 2;
        // The panel is centred on the view width on its own, not on origin.x, and its top sits at
        // row 2 of the grid plus panelTop.
        rectPanel.offsetTo((w - rectPanel.width()) / 2, origin.y + (rectThumb.height() + verticalSpace) * 2 + panelTop);
    }

    /**
     * For each code, draws the thumb, then the physical key as an icon or text in the lower half,
     * then the mapped function as an icon or text in the upper half.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmapPanel, rectPanel.left, rectPanel.top, paint);
        for (int code : codes) {
            // A thumb is highlighted when it is the tapped selection or when pressArray marks that
            // key as currently pressed, so several can light up at once.
            final boolean selected = selectedCode == code || pressArray.get(code);
            // Moves the shared rectangle to this key's cell; the size stays that of the left
            // thumb.
            rectThumb.offsetTo(getThumbX(code), getThumbY(code));
            canvas.drawBitmap(getThumbBitmap(code, selected), rectThumb.left, rectThumb.top, paint);

            final Bitmap phyIcon = getPhyIcon(code);
            if (phyIcon == null) {
                paint.setColor(phyTextColor);
                // Text baseline sits at the centre of the lower half: centerY plus a quarter of
                // the height.
                canvas.drawText(getPhyText(code), rectThumb.centerX(), rectThumb.centerY() + rectThumb.height() / 4 + textBaseline, paint);
            } else {
                // Centres the icon horizontally and places it within the lower half with equal
                // space above and below; the encoder icons here are always the unselected ones.
                canvas.drawBitmap(phyIcon, rectThumb.centerX() - phyIcon.getWidth() / 2f, rectThumb.centerY() + (rectThumb.height() / 2 - phyIcon.getHeight()) / 2, paint);
            }

            // Looks the key up in keymap with its own code as the fallback, so an unmapped key is
            // drawn as its own function.
            final int funcCode = keymap.get(code, code);
            final Bitmap funcIcon = getFuncIcon(funcCode, selected);
            if (funcIcon == null) {
                String funcText = getFuncText(funcCode);
                paint.setColor(selected ? Color.WHITE : funcTextColor);
                // Same quarter-height offset as the physical label, mirrored upward to the centre
                // of the upper half.
                canvas.drawText(funcText, rectThumb.centerX(), rectThumb.centerY() - rectThumb.height() / 4 + textBaseline, paint);
            } else {
                // Places the icon within the upper half, starting from the thumb's top with equal
                // space above and below it.
                canvas.drawBitmap(funcIcon, rectThumb.centerX() - funcIcon.getWidth() / 2f, rectThumb.top + (rectThumb.height() / 2 - funcIcon.getHeight()) / 2, paint);
            }
        }
    }

    // Column of the key's thumb in the four-column grid.
    private float getThumbX(int code) {
        // Any code not listed falls to column 0 at origin.x; each later column adds one thumb
        // width plus one horizontal gap.
        switch (code) {
            case KeyCode_V12.KEYCODE_VIEW:
            case KeyCode_V12.KEYCODE_L3:
            case KeyCode_V12.KEYCODE_MENU:
            case KeyCode_V12.KEYCODE_BRAKE_ENCODER:
            case KeyCode_V12.KEYCODE_BRAKE_ENCODER_TURN_RIGHT:
                return origin.x + rectThumb.width() + horizontalSpace;
            case KeyCode_V12.KEYCODE_R3:
            case KeyCode_V12.KEYCODE_HOME:
            case KeyCode_V12.KEYCODE_SHARE:
            case KeyCode_V12.KEYCODE_TC_ENCODER:
            case KeyCode_V12.KEYCODE_TC_ENCODER_TURN_LEFT:
                return origin.x + (rectThumb.width() + horizontalSpace) * 2;
            case KeyCode_V12.KEYCODE_Y:
            case KeyCode_V12.KEYCODE_B:
            case KeyCode_V12.KEYCODE_A:
            case KeyCode_V12.KEYCODE_X:
            case KeyCode_V12.KEYCODE_R1:
            case KeyCode_V12.KEYCODE_R2:
            case KeyCode_V12.KEYCODE_RIGHT_TOP_PADDLE:
            case KeyCode_V12.KEYCODE_RIGHT_BOTTOM_PADDLE:
            case KeyCode_V12.KEYCODE_TC_ENCODER_TURN_RIGHT:
                return origin.x + (rectThumb.width() + horizontalSpace) * 3;
            default:
                return origin.x;
        }
    }

    // Row of the key's thumb in the nine-row grid.
    private float getThumbY(int code) {
        // Unlisted codes fall to row 0; row n is n steps of one thumb height plus one vertical gap
        // below origin.y, and rows 2 to 5 lie beside the panel.
        switch (code) {
            case KeyCode_V12.KEYCODE_MENU:
            case KeyCode_V12.KEYCODE_DOWN:
            case KeyCode_V12.KEYCODE_B:
            case KeyCode_V12.KEYCODE_HOME:
                return origin.y + rectThumb.height() + verticalSpace;
            case KeyCode_V12.KEYCODE_LEFT:
            case KeyCode_V12.KEYCODE_X:
                return origin.y + (rectThumb.height() + verticalSpace) * 2;
            case KeyCode_V12.KEYCODE_RIGHT:
            case KeyCode_V12.KEYCODE_Y:
                return origin.y + (rectThumb.height() + verticalSpace) * 3;
            case KeyCode_V12.KEYCODE_LEFT_TOP_PADDLE:
            case KeyCode_V12.KEYCODE_RIGHT_TOP_PADDLE:
                return origin.y + (rectThumb.height() + verticalSpace) * 4;
            case KeyCode_V12.KEYCODE_LEFT_BOTTOM_PADDLE:
            case KeyCode_V12.KEYCODE_RIGHT_BOTTOM_PADDLE:
                return origin.y + (rectThumb.height() + verticalSpace) * 5;
            case KeyCode_V12.KEYCODE_BRAKE_ENCODER_TURN_LEFT:
            case KeyCode_V12.KEYCODE_BRAKE_ENCODER_TURN_RIGHT:
            case KeyCode_V12.KEYCODE_TC_ENCODER_TURN_LEFT:
            case KeyCode_V12.KEYCODE_TC_ENCODER_TURN_RIGHT:
                return origin.y + (rectThumb.height() + verticalSpace) * 6;
            case KeyCode_V12.KEYCODE_L1:
            case KeyCode_V12.KEYCODE_R1:
            case KeyCode_V12.KEYCODE_BRAKE_ENCODER:
            case KeyCode_V12.KEYCODE_TC_ENCODER:
                return origin.y + (rectThumb.height() + verticalSpace) * 7;
            case KeyCode_V12.KEYCODE_L3:
            case KeyCode_V12.KEYCODE_R3:
            case KeyCode_V12.KEYCODE_L2:
            case KeyCode_V12.KEYCODE_R2:
                return origin.y + (rectThumb.height() + verticalSpace) * 8;
            default:
                return origin.y;
        }
    }

    /**
     * Returns null for codes without a physical icon, which makes onDraw draw getPhyText instead;
     * the brake and tc encoder variants share the same icons.
     */
    private Bitmap getPhyIcon(int code) {
        switch (code) {
            case KeyCode_V12.KEYCODE_UP:
                return bitmaps.get(R.drawable.v12_ic_panel_up);
            case KeyCode_V12.KEYCODE_DOWN:
                return bitmaps.get(R.drawable.v12_ic_panel_down);
            case KeyCode_V12.KEYCODE_RIGHT:
                return bitmaps.get(R.drawable.v12_ic_panel_right);
            case KeyCode_V12.KEYCODE_LEFT:
                return bitmaps.get(R.drawable.v12_ic_panel_left);
            case KeyCode_V12.KEYCODE_VIEW:
                return bitmaps.get(R.drawable.v12_ic_panel_view);
            case KeyCode_V12.KEYCODE_MENU:
                return bitmaps.get(R.drawable.v12_ic_panel_menu);
            case KeyCode_V12.KEYCODE_SHARE:
                return bitmaps.get(R.drawable.v12_ic_panel_share);
            case KeyCode_V12.KEYCODE_BRAKE_ENCODER:
            case KeyCode_V12.KEYCODE_TC_ENCODER:
                return bitmaps.get(R.drawable.v12_ic_panel_encoder);
            case KeyCode_V12.KEYCODE_BRAKE_ENCODER_TURN_LEFT:
            case KeyCode_V12.KEYCODE_TC_ENCODER_TURN_LEFT:
                return bitmaps.get(R.drawable.v12_ic_panel_encoder_turn_left);
            case KeyCode_V12.KEYCODE_BRAKE_ENCODER_TURN_RIGHT:
            case KeyCode_V12.KEYCODE_TC_ENCODER_TURN_RIGHT:
                return bitmaps.get(R.drawable.v12_ic_panel_encoder_turn_right);
            default:
                return null;
        }
    }

    /**
     * Receives the mapped function code, not the physical one, and picks the selected or plain
     * variant; returns null so onDraw falls back to getFuncText.
     */
    private Bitmap getFuncIcon(int code, boolean selected) {
        switch (code) {
            case KeyCode_V12.KEYCODE_A:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_button_a_selected : R.drawable.v12_ic_mapping_button_a);
            case KeyCode_V12.KEYCODE_B:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_button_b_selected : R.drawable.v12_ic_mapping_button_b);
            case KeyCode_V12.KEYCODE_X:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_button_x_selected : R.drawable.v12_ic_mapping_button_x);
            case KeyCode_V12.KEYCODE_Y:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_button_y_selected : R.drawable.v12_ic_mapping_button_y);
            case KeyCode_V12.KEYCODE_BRAKE_ENCODER:
            case KeyCode_V12.KEYCODE_TC_ENCODER:
                return bitmaps.get(selected ? R.drawable.v12_ic_panel_encoder_selected : R.drawable.v12_ic_panel_encoder);
            case KeyCode_V12.KEYCODE_BRAKE_ENCODER_TURN_LEFT:
            case KeyCode_V12.KEYCODE_TC_ENCODER_TURN_LEFT:
                return bitmaps.get(selected ? R.drawable.v12_ic_panel_encoder_turn_left_selected : R.drawable.v12_ic_panel_encoder_turn_left);
            case KeyCode_V12.KEYCODE_BRAKE_ENCODER_TURN_RIGHT:
            case KeyCode_V12.KEYCODE_TC_ENCODER_TURN_RIGHT:
                return bitmaps.get(selected ? R.drawable.v12_ic_panel_encoder_turn_right_selected : R.drawable.v12_ic_panel_encoder_turn_right);
            default:
                return null;
        }
    }

    /**
     * Used only when getPhyIcon returns null; paddle labels come from string resources, and any
     * other code gets an empty string.
     */
    private String getPhyText(int code) {
        switch (code) {
            case KeyCode_V12.KEYCODE_UP:
                return "∧";
            case KeyCode_V12.KEYCODE_DOWN:
                return "∨";
            case KeyCode_V12.KEYCODE_RIGHT:
                return "＞";
            case KeyCode_V12.KEYCODE_LEFT:
                return "＜";
            case KeyCode_V12.KEYCODE_HOME:
                return "Home";
            case KeyCode_V12.KEYCODE_L3:
                return "L3";
            case KeyCode_V12.KEYCODE_R3:
                return "R3";
            case KeyCode_V12.KEYCODE_L1:
                return "L1";
            case KeyCode_V12.KEYCODE_R1:
                return "R1";
            case KeyCode_V12.KEYCODE_L2:
                return "L2";
            case KeyCode_V12.KEYCODE_R2:
                return "R2";
            case KeyCode_V12.KEYCODE_A:
                return "A";
            case KeyCode_V12.KEYCODE_B:
                return "B";
            case KeyCode_V12.KEYCODE_X:
                return "X";
            case KeyCode_V12.KEYCODE_Y:
                return "Y";
            case KeyCode_V12.KEYCODE_LEFT_TOP_PADDLE:
                return getContext().getString(R.string.keycode_left_top_paddle);
            case KeyCode_V12.KEYCODE_RIGHT_TOP_PADDLE:
                return getContext().getString(R.string.keycode_right_top_paddle);
            case KeyCode_V12.KEYCODE_LEFT_BOTTOM_PADDLE:
                return getContext().getString(R.string.keycode_left_bottom_paddle);
            case KeyCode_V12.KEYCODE_RIGHT_BOTTOM_PADDLE:
                return getContext().getString(R.string.keycode_right_bottom_paddle);
            default:
                return "";
        }
    }

    /**
     * The listed keys use the left-hand thumb style and every other code uses the right-hand
     * style, each in a selected or plain variant.
     */
    private Bitmap getThumbBitmap(int code, boolean selected) {
        switch (code) {
            case KeyCode_V12.KEYCODE_VIEW:
            case KeyCode_V12.KEYCODE_L3:
            case KeyCode_V12.KEYCODE_MENU:
            case KeyCode_V12.KEYCODE_UP:
            case KeyCode_V12.KEYCODE_RIGHT:
            case KeyCode_V12.KEYCODE_DOWN:
            case KeyCode_V12.KEYCODE_LEFT:
            case KeyCode_V12.KEYCODE_L1:
            case KeyCode_V12.KEYCODE_L2:
            case KeyCode_V12.KEYCODE_LEFT_TOP_PADDLE:
            case KeyCode_V12.KEYCODE_LEFT_BOTTOM_PADDLE:
            case KeyCode_V12.KEYCODE_BRAKE_ENCODER:
            case KeyCode_V12.KEYCODE_BRAKE_ENCODER_TURN_LEFT:
            case KeyCode_V12.KEYCODE_BRAKE_ENCODER_TURN_RIGHT:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_thumb_left_selected : R.drawable.v12_ic_mapping_thumb_left);
            default:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_thumb_right_selected : R.drawable.v12_ic_mapping_thumb_right);
        }
    }

    /**
     * Treats a gesture as a tap only if the finger stays within the slop from its ACTION_DOWN
     * point; only the release of such a tap selects a key.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchPoint.set(x, y);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // The 30 is in raw pixels, not dp, and applies to each axis separately; once set,
                // moved stays true until the gesture ends.
                if (Math.abs(x - touchPoint.x) > 30 || Math.abs(y - touchPoint.y) > 30) {
                    moved = true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (!moved) {
                    // Moves the scratch rectangle through every cell in codes order, so this loop
                    // and onDraw lay out the same grid.
                    for (int code : codes) {
                        rectThumb.offsetTo(getThumbX(code), getThumbY(code));
                        if (rectThumb.contains(x, y)) {
                            selectedCode = code;
                            invalidate();
                            if (touchCallback != null) {
                                // touchCallback gets screen coordinates from getRawX and getRawY,
                                // not view coordinates; it runs before callback receives the
                                // chosen code.
                                touchCallback.invoke(event.getRawX(), event.getRawY());
                            }
                            if (callback != null) {
                                callback.invoke(selectedCode);
                            }
                            break;
                        }
                    }
                }
                // Cleared on every release, even when no thumb was hit, so the next gesture starts
                // as a possible tap.
                moved = false;
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                moved = false;
                break;
            }
        }
        // When the view is disabled this returns false, so Android stops sending the rest of the
        // gesture after ACTION_DOWN and no selection can happen.
        return isEnabled();
    }
}
