/*
 * Draws a controller-mapping screen: a panel image in the middle with a grid of thumb tiles around
 * it, four columns by nine rows. Each key code gets one tile, which shows the physical key in its
 * lower half and the function it is mapped to in its upper half. The constructor decodes every
 * bitmap once and derives the grid spacing from the panel and thumb sizes. onSizeChanged then
 * fixes the grid origin and the panel position, and both onDraw and onTouchEvent place tiles
 * through getThumbX and getThumbY. rectThumb is a shared scratch rectangle that drawing and
 * hit-testing both move to each tile in turn, and a tap that lifts without moving selects the tile
 * under it, redraws, and reports through the inherited callbacks.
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
import com.lanvaro.v12.device.Array_V12;
import com.lanvaro.v12.device.KeyCode_V12;

public class PanelMappingView extends MappingView {
    private final Paint paint;
    /**
     * Holds the decoded bitmaps keyed by their drawable resource id. It is filled once from res in
     * the constructor, and the lookup helpers read it by the same ids, so asking for an id not in
     * res yields null.
     */
    private final SparseArray<Bitmap> bitmaps;
    /**
     * rectPanel holds the panel bitmap's size and, after onSizeChanged, its on-screen position.
     * rectThumb takes its size from the left thumb bitmap, so every tile is laid out as if it had
     * that size. Its position is overwritten for each tile during drawing and hit-testing.
     */
    private final RectF rectPanel, rectThumb;
    private final int[] res, codes;
    private final int phyTextColor;
    private final int funcTextColor;
    private final Bitmap bitmapPanel;
    /**
     * Natural size of the tile grid, requested in onMeasure and used to centre the grid in
     * onSizeChanged.
     */
    private final float defaultWidth, defaultHeight;
    private final float textSize;
    private final float textBaseline;
    private final float verticalSpace;
    private final float horizontalSpace;
    private final float panelTop;

    /**
     * touchPoint is where the current gesture went down. moved turns true once the finger strays
     * past the tap slop, and it blocks selection on lift.
     */
    private final PointF touchPoint;
    private boolean moved;
    /**
     * Top-left corner of the tile grid in view coordinates; every tile position is an offset from
     * it.
     */
    private final PointF origin;

    public PanelMappingView(Context context) {
        this(context, null);
    }

    public PanelMappingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Key codes drawn on the panel, in drawing order
        codes = new int[]{
                16, 17, 4, 6, 7, 5, 10, 9, 11, 8, 12, 14, 1, 13,
                15, 2, 0, 3, 36, 38, 37, 39, 41, 42, 40, 44, 45, 43
        };
        // Every drawable id the lookup helpers ask for appears in this list, because only these
        // ids are decoded into the bitmap map.
        res = new int[]{
                R.drawable.v12_ic_mapping_thumb_left,
                R.drawable.v12_ic_mapping_thumb_left_selected,
                R.drawable.v12_ic_mapping_thumb_right,
                R.drawable.v12_ic_mapping_thumb_right_selected,
                R.drawable.v12_ic_panel_up,
                R.drawable.v12_ic_panel_down,
                R.drawable.v12_ic_panel_right,
                R.drawable.v12_ic_panel_left,
                R.drawable.v12_ic_panel_home,
                R.drawable.v12_ic_panel_view,
                R.drawable.v12_ic_panel_menu,
                R.drawable.v12_ic_panel_share,
                R.drawable.v12_ic_panel_encoder,
                R.drawable.v12_ic_panel_encoder_selected,
                R.drawable.v12_ic_panel_encoder_turn_left,
                R.drawable.v12_ic_panel_encoder_turn_left_selected,
                R.drawable.v12_ic_panel_encoder_turn_right,
                R.drawable.v12_ic_panel_encoder_turn_right_selected,
                R.drawable.v12_ic_mapping_button_a,
                R.drawable.v12_ic_mapping_button_a_selected,
                R.drawable.v12_ic_mapping_button_b,
                R.drawable.v12_ic_mapping_button_b_selected,
                R.drawable.v12_ic_mapping_button_x,
                R.drawable.v12_ic_mapping_button_x_selected,
                R.drawable.v12_ic_mapping_button_y,
                R.drawable.v12_ic_mapping_button_y_selected
        };
        touchPoint = new PointF();
        origin = new PointF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        phyTextColor = Color.parseColor("#827F80");
        funcTextColor = Color.parseColor("#AAAAAA");
        rectPanel = new RectF();
        rectThumb = new RectF();
        bitmaps = new SparseArray<>();
        textSize = DimensUtil.getSpUnit(context, 11);
        paint.setDither(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Read after the text size and typeface are set, so the baseline offset matches the text
        // that is actually drawn.
        textBaseline = ViewUtils.getTextBaseline(paint);
        // When Array_V12.model equals 12 one panel image is decoded, otherwise the other one. The
        // chosen image's size drives all the spacing computed below.
        if (Array_V12.model == 12) {
            bitmapPanel = BitmapFactory.decodeResource(context.getResources(), R.drawable.v12_ic_panel);
        } else {
            bitmapPanel = BitmapFactory.decodeResource(context.getResources(), R.drawable.v12_lite_ic_panel);
        }
        rectPanel.set(0, 0, bitmapPanel.getWidth(), bitmapPanel.getHeight());
        for (int resId : res) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            bitmaps.put(resId, bitmap);
            // The left thumb bitmap sets the reference tile size; the other thumb bitmaps do not
            // affect the grid.
            if (resId == R.drawable.v12_ic_mapping_thumb_left)
                rectThumb.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        panelTop = DimensUtil.getDpUnit(context, 19.67f);
        float panelBottom = DimensUtil.getDpUnit(context, 26.33f);
        float margin = DimensUtil.getDpUnit(context, 12);
        // The panel plus its top and bottom insets is made to span exactly four tile rows and five
        // gaps, which are rows two to five counting from zero. Example: a panel 300 px tall,
        // insets of 20 and 26, and a 50 px tile give (300 + 20 + 26 − 200) / 5 = 29.2 px per gap.
        // A panel shorter than four tiles would make this negative and overlap the rows.
        verticalSpace = (rectPanel.height() + panelTop + panelBottom - rectThumb.height() * 4) / 5;
        // The panel width plus a margin on each side is shared out as two tiles and three gaps.
        // Example: a 400 px panel, a 12 px margin and a 100 px tile give (400 + 24 − 200) / 3 ≈
        // 74.7 px.
        horizontalSpace = (rectPanel.width() + margin * 2 - rectThumb.width() * 2) / 3;

        // The grid is four columns and three gaps wide, and nine rows and eight gaps tall. With
        // the numbers above, the width is 4 × 100 + 3 × 74.7 ≈ 624 px.
        defaultWidth = rectThumb.width() * 4 + horizontalSpace * 3;
        defaultHeight = rectThumb.height() * 9 + verticalSpace * 8;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The float default sizes are truncated to int before being reconciled with the parent's
        // measure specs.
        setMeasuredDimension(ViewUtils.measureSize(widthMeasureSpec, (int) defaultWidth),
                ViewUtils.measureSize(heightMeasureSpec, (int) defaultHeight));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Centres the grid in the view. If the view is smaller than the default size, the origin
        // goes negative and the outer tiles are clipped.
        origin.x = (w - defaultWidth) / 2;
        origin.y = (h - defaultHeight) / 2;
        // The panel is centred horizontally on its own width and placed vertically at the bottom
        // of the second row (two rows and one gap below the grid top) plus the top inset.
        rectPanel.offsetTo((w - rectPanel.width()) / 2,
                origin.y + rectThumb.height() * 2 + verticalSpace + panelTop);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The panel is drawn first, so tiles painted after it sit on top wherever they overlap.
        canvas.drawBitmap(bitmapPanel, rectPanel.left, rectPanel.top, paint);
        for (int code : codes) {
            // A tile is highlighted when it is the selected code or when pressArray reports it
            // pressed, so several tiles can be highlighted at once.
            boolean checked = (selectedCode == code) || pressArray.get(code);
            // Moving the shared rectangle here makes every coordinate below relative to the
            // current tile.
            rectThumb.offsetTo(getThumbX(code), getThumbY(code));
            canvas.drawBitmap(getThumbBitmap(code, checked),
                    rectThumb.left, rectThumb.top, paint);
            Bitmap phyIcon = getPhyIcon(code);
            // Codes without a physical icon fall back to a text label from getPhyText, which
            // returns an empty string for any code it does not list.
            if (phyIcon == null) {
                // The colour is set before each text draw because the same paint switches between
                // the physical and function colours within one tile.
                paint.setColor(phyTextColor);
                // The baseline sits a quarter tile below centre, which places the label in the
                // lower half.
                canvas.drawText(getPhyText(code), rectThumb.centerX(),
                        rectThumb.centerY() + rectThumb.height() / 4 + textBaseline, paint);
            } else {
                // Centres the icon horizontally and within the lower half vertically: top =
                // centerY + (tileHeight/2 − iconHeight)/2.
                canvas.drawBitmap(phyIcon, rectThumb.centerX() - phyIcon.getWidth() / 2f,
                        rectThumb.centerY() + (rectThumb.height() / 2 - phyIcon.getHeight()) / 2,
                        paint);
            }
            // The tile shows what the code is mapped to, not the code itself. The second argument
            // is the value used when keymap has no entry, so an unmapped key shows its own
            // function.
            int keycode = keymap.get(code, code);
            // The icon and the highlight colour follow the mapped code, while the tile's position
            // and physical label follow the physical code.
            Bitmap funcIcon = getFuncIcon(keycode, checked);
            if (funcIcon == null) {
                String text = getFuncText(keycode);
                paint.setColor(checked ? Color.WHITE : funcTextColor);
                // The function label's baseline sits a quarter tile above centre, in the upper
                // half.
                canvas.drawText(text, rectThumb.centerX(),
                        rectThumb.centerY() - rectThumb.height() / 4 + textBaseline, paint);
            } else {
                // Centres the function icon within the upper half, measured down from the tile
                // top.
                canvas.drawBitmap(funcIcon, rectThumb.centerX() - funcIcon.getWidth() / 2f,
                        rectThumb.top + (rectThumb.height() / 2 - funcIcon.getHeight()) / 2,
                        paint);
            }
        }
    }

    /**
     * Maps a code to its grid column: 0 by default, or 1, 2 or 3 for the listed codes. A code
     * added to codes without a case here lands in column 0.
     */
    private float getThumbX(int keycode) {
        switch (keycode) {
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

    /**
     * Maps a code to its grid row, from 0 by default up to 8; each row sits one tile height plus
     * verticalSpace below the previous one. Two codes that share both column and row overlap: the
     * later one in codes draws on top, and the earlier one wins the tap.
     */
    private float getThumbY(int keycode) {
        switch (keycode) {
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
     * Returns an arrow, system-button or encoder icon for the physical half. Null for every other
     * code sends onDraw down the text path.
     */
    private Bitmap getPhyIcon(int keycode) {
        switch (keycode) {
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
            case KeyCode_V12.KEYCODE_HOME:
                return bitmaps.get(R.drawable.v12_ic_panel_home);
            case KeyCode_V12.KEYCODE_SHARE:
                return bitmaps.get(R.drawable.v12_ic_panel_share);
            case KeyCode_V12.KEYCODE_BRAKE_ENCODER_TURN_LEFT:
            case KeyCode_V12.KEYCODE_TC_ENCODER_TURN_LEFT:
                return bitmaps.get(R.drawable.v12_ic_panel_encoder_turn_left);
            case KeyCode_V12.KEYCODE_BRAKE_ENCODER_TURN_RIGHT:
            case KeyCode_V12.KEYCODE_TC_ENCODER_TURN_RIGHT:
                return bitmaps.get(R.drawable.v12_ic_panel_encoder_turn_right);
            case KeyCode_V12.KEYCODE_BRAKE_ENCODER:
            case KeyCode_V12.KEYCODE_TC_ENCODER:
                return bitmaps.get(R.drawable.v12_ic_panel_encoder);
            default:
                return null;
        }
    }

    /**
     * Function icons exist only for the four face buttons and the encoder codes, each in a normal
     * and a selected variant. Null for any other mapped code makes onDraw draw getFuncText
     * instead.
     */
    private Bitmap getFuncIcon(int keycode, boolean selected) {
        switch (keycode) {
            case KeyCode_V12.KEYCODE_A:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_button_a_selected
                        : R.drawable.v12_ic_mapping_button_a);
            case KeyCode_V12.KEYCODE_B:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_button_b_selected
                        : R.drawable.v12_ic_mapping_button_b);
            case KeyCode_V12.KEYCODE_X:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_button_x_selected
                        : R.drawable.v12_ic_mapping_button_x);
            case KeyCode_V12.KEYCODE_Y:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_button_y_selected
                        : R.drawable.v12_ic_mapping_button_y);
            case KeyCode_V12.KEYCODE_BRAKE_ENCODER_TURN_LEFT:
            case KeyCode_V12.KEYCODE_TC_ENCODER_TURN_LEFT:
                return bitmaps.get(selected ? R.drawable.v12_ic_panel_encoder_turn_left_selected
                        : R.drawable.v12_ic_panel_encoder_turn_left);
            case KeyCode_V12.KEYCODE_BRAKE_ENCODER_TURN_RIGHT:
            case KeyCode_V12.KEYCODE_TC_ENCODER_TURN_RIGHT:
                return bitmaps.get(selected ? R.drawable.v12_ic_panel_encoder_turn_right_selected
                        : R.drawable.v12_ic_panel_encoder_turn_right);
            case KeyCode_V12.KEYCODE_BRAKE_ENCODER:
            case KeyCode_V12.KEYCODE_TC_ENCODER:
                return bitmaps.get(selected ? R.drawable.v12_ic_panel_encoder_selected
                        : R.drawable.v12_ic_panel_encoder);
            default:
                return null;
        }
    }

    /**
     * The paddle labels come from string resources and are fetched again on each draw; the other
     * labels are literals.
     */
    private String getPhyText(int keycode) {
        switch (keycode) {
            case KeyCode_V12.KEYCODE_UP:
                return "\u2227";
            case KeyCode_V12.KEYCODE_DOWN:
                return "\u2228";
            case KeyCode_V12.KEYCODE_RIGHT:
                return "\uff1e";
            case KeyCode_V12.KEYCODE_LEFT:
                return "\uff1c";
            case KeyCode_V12.KEYCODE_A:
                return "A";
            case KeyCode_V12.KEYCODE_B:
                return "B";
            case KeyCode_V12.KEYCODE_X:
                return "X";
            case KeyCode_V12.KEYCODE_Y:
                return "Y";
            case KeyCode_V12.KEYCODE_L1:
                return "L1";
            case KeyCode_V12.KEYCODE_L2:
                return "L2";
            case KeyCode_V12.KEYCODE_R1:
                return "R1";
            case KeyCode_V12.KEYCODE_R2:
                return "R2";
            case KeyCode_V12.KEYCODE_L3:
                return "L3";
            case KeyCode_V12.KEYCODE_R3:
                return "R3";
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
     * The codes listed here use the left-hand thumb style and all other codes the right-hand one.
     * Each style has a selected variant, chosen by the highlight state.
     */
    private Bitmap getThumbBitmap(int keycode, boolean selected) {
        switch (keycode) {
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
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_thumb_left_selected
                        : R.drawable.v12_ic_mapping_thumb_left);
            default:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_thumb_right_selected
                        : R.drawable.v12_ic_mapping_thumb_right);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            // Only the down position is stored here. moved is cleared after each lift or cancel,
            // not on down.
            case MotionEvent.ACTION_DOWN:
                touchPoint.set(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // 30 is a fixed slop in raw pixels, not scaled for density, and it is checked
                // against the down point on either axis.
                if (Math.abs(x - touchPoint.x) > 30 ||
                        Math.abs(y - touchPoint.y) > 30) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // Hit-testing walks codes in the same order as drawing and stops at the first
                    // tile that contains the lift point.
                    for (int code : codes) {
                        rectThumb.offsetTo(getThumbX(code), getThumbY(code));
                        if (rectThumb.contains(x, y)) {
                            // selectedCode is inherited, so after invalidate onDraw highlights
                            // this tile from the next frame on.
                            selectedCode = code;
                            invalidate();
                            if (touchCallback != null)
                                touchCallback.invoke(event.getRawX(), event.getRawY());
                            if (callback != null) callback.invoke(selectedCode);
                            break;
                        }
                    }
                }
                // Cleared on every lift so the next gesture starts as a possible tap.
                moved = false;
                break;
        }
        // Returning false while disabled declines the down event, so the framework sends no later
        // events of that gesture and no selection happens.
        return isEnabled();
    }
}
