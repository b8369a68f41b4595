/*
 * Draws a controller-mapping test panel: a background panel bitmap surrounded by a four-column
 * grid of button tiles, four paddle bars, a stick track with a moving dot, and two rotatable knob
 * bitmaps. The constructor decodes the bitmaps once and derives the gaps and the default size from
 * their dimensions. onSizeChanged then anchors the layout at origin, and on every frame onDraw
 * places each code with getThumbX and getThumbY. Button state comes from the inherited pressArray
 * and keymap, paddle and stick values from the public setters, and knob angles from two
 * ValueAnimators that call invalidate on each step.
 */
package com.lanvaro.v12.ui.widget;

import android.animation.ValueAnimator;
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

import com.lanvaro.lib.util.DimensUtil;
import com.lanvaro.lib.util.ViewUtils;
import com.lanvaro.v12.R;
import com.lanvaro.v12.device.KeyCode_V12;

/**
 * Each non-paddle tile shows two labels: the physical key in its lower half and the key it is
 * mapped to in its upper half.
 */
public class DdmPanelTestView extends MappingView {
    // Key codes drawn on the panel, in drawing order; 36-39 are the paddles
    private final int[] codes = new int[]{
            16, 17, 0, 3, 10, 9, 11, 8, 12, 14, 1, 13, 15, 2,
            36, 37, 38, 39
    };

    /**
     * Resource ids decoded in the constructor and cached in bitmaps, keyed by the id itself;
     * onDraw and the icon helpers look them up by the same id, so an id used there but absent here
     * yields a null bitmap.
     */
    private final int[] res = new int[]{
            R.drawable.v12_ic_mapping_thumb_left,
            R.drawable.v12_ic_mapping_thumb_left_selected,

            R.drawable.v12_ic_mapping_thumb_right,
            R.drawable.v12_ic_mapping_thumb_right_selected,

            R.drawable.v12_ic_panel_view,
            R.drawable.v12_ic_panel_menu,
            R.drawable.v12_ic_panel_share,

            R.drawable.v12_ic_mapping_button_a,
            R.drawable.v12_ic_mapping_button_a_selected,
            R.drawable.v12_ic_mapping_button_b,
            R.drawable.v12_ic_mapping_button_b_selected,
            R.drawable.v12_ic_mapping_button_x,
            R.drawable.v12_ic_mapping_button_x_selected,
            R.drawable.v12_ic_mapping_button_y,
            R.drawable.v12_ic_mapping_button_y_selected,

            R.drawable.v12_ic_test_knob,
            R.drawable.v12_ic_test_knob_selected,
    };

    /**
     * Knob rotation in degrees, written by the animators and applied around each knob's center in
     * onDraw; turns accumulate without wrapping.
     */
    private int leftKnobAngle, rightKnobAngle;
    /**
     * Stick deflection, scaled by the track radius in onDraw; a value of 1 puts the dot center
     * exactly on the track's edge.
     */
    private float lx, ly;

    /**
     * Treated as a fraction by onDraw: at exactly 1.0 the paddle draws as selected and the trigger
     * bar is full, and smaller values fill the bar proportionally.
     */
    private float paddleLeftTopValue;
    private float paddleLeftBottomValue;
    private float paddleRightTopValue;
    private float paddleRightBottomValue;

    private final Paint paint;
    private final SparseArray<Bitmap> bitmaps = new SparseArray<>();

    /**
     * Starts at the panel bitmap's size at (0,0) and is moved to its drawn position in
     * onSizeChanged.
     */
    private final RectF rectPanel = new RectF();

    /**
     * Sized from the left thumb bitmap and used as the unit cell of the grid; onDraw moves it to
     * each tile before drawing, so its position only means something inside that loop.
     */
    private final RectF rectThumb = new RectF();
    /**
     * Half a tile tall; like rectThumb it is re-positioned for each paddle in onDraw.
     */
    private final RectF rectPaddle = new RectF();
    private final RectF rectTrigger = new RectF();

    private final RectF rectLeftKnob = new RectF();
    private final RectF rectRightKnob = new RectF();

    private final RectF rectStickTrack = new RectF();
    private final RectF rectStickThumb = new RectF();

    private final int phyTextColor = Color.parseColor("#827F80");
    private final int funcTextColor = Color.parseColor("#AAAAAA");
    private final int paddleNormalColor = Color.parseColor("#F2F2F2");
    private final int paddleSelectColor = Color.parseColor("#E56F35");

    private final ValueAnimator leftKnobAnim;
    private final ValueAnimator rightKnobAnim;

    /**
     * Top-left corner of the default-size layout box inside the view; every grid coordinate is an
     * offset from here.
     */
    private final PointF origin = new PointF();

    private final float defaultWidth;
    private final float defaultHeight;
    /**
     * Gap between the top of the layout box and the panel bitmap; it also feeds into
     * verticalSpace.
     */
    private final float panelTop;
    private final float verticalSpace;
    private final float horizontalSpace;

    private final float textSize;
    /**
     * Offset added to a center y so that text is drawn vertically centered on it; computed once
     * because the text size and typeface are not changed afterwards.
     */
    private final float textBaseline;

    private final Bitmap bitmapPanel;
    private final Bitmap bitmapStickTrack;


    public DdmPanelTestView(Context context) {
        this(context, null);
    }

    public DdmPanelTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        leftKnobAnim = new ValueAnimator();
        rightKnobAnim = new ValueAnimator();

        textSize = DimensUtil.getSpUnit(context, 11);
        paint.setDither(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        textBaseline = ViewUtils.getTextBaseline(paint);

        bitmapPanel = BitmapFactory.decodeResource(context.getResources(), R.drawable.v12_ddm_ic_panel);
        bitmapStickTrack = BitmapFactory.decodeResource(context.getResources(), R.drawable.v12_ic_test_stick_track);

        // Both rects start at (0,0) with their bitmap's size; only the size matters until
        // onSizeChanged moves them.
        rectPanel.set(0, 0, bitmapPanel.getWidth(), bitmapPanel.getHeight());
        rectStickTrack.set(0, 0, bitmapStickTrack.getWidth(), bitmapStickTrack.getHeight());

        for (int id : res) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
            bitmaps.put(id, bitmap);
            if (id == R.drawable.v12_ic_mapping_thumb_left) {
                // The left thumb bitmap fixes the tile size; right thumb tiles are drawn with the
                // same rect.
                rectThumb.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            }
            if (id == R.drawable.v12_ic_test_knob) {
                rectLeftKnob.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                rectRightKnob.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            }
        }
        // Paddle bars span a tile's width and half its height; the trigger bar drawn under the
        // lower paddles is one dp tall.
        rectPaddle.set(0, 0, rectThumb.width(), rectThumb.height() / 2f);
        rectTrigger.set(0, 0, rectThumb.width(), DimensUtil.getDpUnit(context, 1));
        rectStickThumb.set(0, 0, DimensUtil.getDpUnit(context, 22.5f), DimensUtil.getDpUnit(context, 22.5f));

        // Each knob turn animates over 100 ms; the listener casts the animated value to int, which
        // matches the setIntValues calls in turnLeftKnob and turnRightKnob.
        leftKnobAnim.setDuration(100);
        leftKnobAnim.addUpdateListener(animation -> {
            leftKnobAngle = (int) animation.getAnimatedValue();
            invalidate();
        });
        rightKnobAnim.setDuration(100);
        rightKnobAnim.addUpdateListener(animation -> {
            rightKnobAngle = (int) animation.getAnimatedValue();
            invalidate();
        });

        panelTop = DimensUtil.getDpUnit(context, 19.67f);
        final float panelLeft = DimensUtil.getDpUnit(context, 12);
        // Splits the height of the panel plus panelTop above and below, minus four tile heights,
        // into three gaps. Example: panel 200 px, panelTop 20 px, tile 50 px tall gives (200 + 40
        // - 200) / 3 ≈ 13.3 px.
        verticalSpace = (rectPanel.height() + 2 * panelTop - 4 * rectThumb.height()) / 3f;
        // Same split for width with two tiles: panel 300 px wide, panelLeft 12 px, tile 60 px wide
        // gives (300 + 24 - 120) / 3 = 68 px.
        horizontalSpace = (rectPanel.width() + 2 * panelLeft - 2 * rectThumb.width()) / 3f;

        // Four columns with three gaps; with the numbers above, 4 * 60 + 3 * 68 = 444 px.
        defaultWidth = 4 * rectThumb.width() + 3 * horizontalSpace;
        // Six tile rows and two paddle rows separated by seven gaps; with the numbers above and 25
        // px paddles, 300 + 50 + 93.3 ≈ 443 px.
        defaultHeight = 6 * rectThumb.height() + 2 * rectPaddle.height() + 7 * verticalSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The computed default size is passed to ViewUtils.measureSize with each spec; the int
        // cast drops any fractional pixel.
        setMeasuredDimension(
                ViewUtils.measureSize(widthMeasureSpec, (int) defaultWidth),
                ViewUtils.measureSize(heightMeasureSpec, (int) defaultHeight)
        );
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Centers the default-size box in the actual view; if the view is smaller than the
        // default, origin goes negative.
        origin.x = (w - defaultWidth) / 2f;
        origin.y = (h - defaultHeight) / 2f;
        // The panel is centered on the whole view width rather than on the origin box, and sits
        // panelTop below the box top.
        rectPanel.offsetTo((w - rectPanel.width()) / 2f, origin.y + panelTop);
        // Vertically centers the track over the two paddle rows, a span that starts after four
        // tile heights and four gaps and is two paddle heights plus one gap tall.
        rectStickTrack.offsetTo((w - rectStickTrack.width()) / 2f,
                origin.y + 4 * rectThumb.height() + 4 * verticalSpace + (2 * rectPaddle.height() + verticalSpace - rectStickTrack.height()) / 2f);

        // The left knob is centered in column 1 of the row below four tile heights, two paddle
        // heights and six gaps, the same row getThumbY gives L1 and R1.
        rectLeftKnob.offsetTo(origin.x + rectThumb.width() + horizontalSpace + (rectThumb.width() - rectLeftKnob.width()) / 2f, origin.y + 4 * rectThumb.height() + 2 * rectPaddle.height() + 6 * verticalSpace + (rectThumb.height() - rectLeftKnob.height()) / 2f);
        // The right knob is centered in column 2 and shares the left knob's top.
        rectRightKnob.offsetTo(origin.x + 2 * rectThumb.width() + 2 * horizontalSpace + (rectThumb.width() - rectRightKnob.width()) / 2f, rectLeftKnob.top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The panel is drawn first so that tiles, stick and knobs paint over it.
        canvas.drawBitmap(bitmapPanel, rectPanel.left, rectPanel.top, paint);

        for (int code : codes) {
            if (isPaddle(code)) {
                // Exact comparison: a paddle shows as selected only at exactly 1.0, never for a
                // partial value.
                boolean selected = (getPaddleValue(code) == 1.0f);
                rectPaddle.offsetTo(getThumbX(code), getThumbY(code));
                // The trigger bar sits 2.67 dp under its paddle bar.
                rectTrigger.offsetTo(rectPaddle.left, rectPaddle.bottom + DimensUtil.getDpUnit(getContext(), 2.67f));

                paint.setColor(selected ? paddleSelectColor : paddleNormalColor);
                canvas.drawRect(rectPaddle, paint);

                // The lower paddles also show their analog trigger travel
                if (code == 38 || code == 39) {
                    paint.setColor(paddleNormalColor);
                    canvas.drawRect(rectTrigger, paint);
                    paint.setColor(paddleSelectColor);
                    // Fill length in pixels; for example, a 60 px bar at value 0.25 fills 15 px.
                    // Left paddles fill from the left edge and right paddles from the right edge.
                    final float progress = rectTrigger.width() * getPaddleValue(code);
                    canvas.drawRect(isLeft(code) ? rectTrigger.left : rectTrigger.right - progress, rectTrigger.top,
                            isLeft(code) ? rectTrigger.left + progress : rectTrigger.right, rectTrigger.bottom, paint);
                }

                // Passes code itself as the default value, so an unmapped code labels its own key.
                int keyCode = keymap.get(code, code);

                Bitmap icon = getFuncIcon(keyCode, selected);
                if (icon == null) {
                    int resId = KeyCode_V12.getString(keyCode, 1);
                    // A zero string resource id gives an empty label instead of a resource lookup.
                    final String text = (resId == 0) ? "" : getContext().getString(resId);
                    // -1 is opaque white as an ARGB int and is used for selected labels.
                    paint.setColor(selected ? -1 : funcTextColor);
                    canvas.drawText(text, rectPaddle.centerX(), rectPaddle.centerY() + textBaseline, paint);
                } else {
                    canvas.drawBitmap(icon, rectPaddle.centerX() - icon.getWidth() / 2f, rectPaddle.centerY() - icon.getHeight() / 2f, paint);
                }
            } else {
                // Non-paddle codes draw as a left or right thumb tile chosen by isLeft, in its
                // pressed or normal variant.
                boolean pressed = pressArray.get(code);
                Bitmap bitmap = bitmaps.get(isLeft(code) ?
                        (pressed ? R.drawable.v12_ic_mapping_thumb_left_selected : R.drawable.v12_ic_mapping_thumb_left) :
                        (pressed ? R.drawable.v12_ic_mapping_thumb_right_selected : R.drawable.v12_ic_mapping_thumb_right));
                rectThumb.offsetTo(getThumbX(code), getThumbY(code));
                canvas.drawBitmap(bitmap, rectThumb.left, rectThumb.top, paint);

                Bitmap icon = getPhyIcon(code);
                //物理按键
                if (icon == null) {
                    paint.setColor(phyTextColor);

                    String text = getContext().getString(KeyCode_V12.getString(code, 1));
                    // Physical key label in the lower half of the tile, a quarter tile height
                    // below center.
                    canvas.drawText(text, rectThumb.centerX(), rectThumb.centerY() + rectThumb.height() / 4f + textBaseline, paint);
                } else {
                    // Physical icon centered within the lower half of the tile.
                    canvas.drawBitmap(icon, rectThumb.centerX() - icon.getWidth() / 2f, rectThumb.centerY() + (rectThumb.height() / 2f - icon.getHeight()) / 2f, paint);
                }

                int keyCode = keymap.get(code, code);
                icon = getFuncIcon(keyCode, pressed);
                if (icon == null) {
                    //功能按键
                    String text = getContext().getString(KeyCode_V12.getString(keyCode, 1));
                    paint.setColor(pressed ? -1 : funcTextColor);
                    // Mapped key label in the upper half of the tile, a quarter tile height above
                    // center.
                    canvas.drawText(text, rectThumb.centerX(), rectThumb.centerY() - rectThumb.height() / 4f + textBaseline, paint);
                } else {
                    // Mapped icon centered within the upper half, measured from the tile top.
                    canvas.drawBitmap(icon, rectThumb.centerX() - icon.getWidth() / 2f, rectThumb.top + (rectThumb.height() / 2f - icon.getHeight()) / 2f, paint);
                }
            }
        }
        canvas.drawBitmap(bitmapStickTrack, rectStickTrack.left, rectStickTrack.top, paint);

        // The radius is half the track height, so lx and ly are both scaled by this value even if
        // the track bitmap is not square.
        final float radius = rectStickTrack.height() / 2f;
        paint.setColor(paddleNormalColor);
        canvas.drawCircle(rectStickTrack.centerX() + lx * radius,
                rectStickTrack.centerY() + ly * radius, rectStickThumb.height() / 2f, paint);

        // save and restore confine the rotation to this knob; without them the rotation would
        // carry over into the right knob's drawing.
        canvas.save();
        canvas.rotate(leftKnobAngle, rectLeftKnob.centerX(), rectLeftKnob.centerY());
        canvas.drawBitmap(bitmaps.get(pressArray.get(18) ? R.drawable.v12_ic_test_knob_selected : R.drawable.v12_ic_test_knob), rectLeftKnob.left, rectLeftKnob.top, paint);
        canvas.restore();

        canvas.save();
        canvas.rotate(rightKnobAngle, rectRightKnob.centerX(), rectRightKnob.centerY());
        canvas.drawBitmap(bitmaps.get(pressArray.get(19) ? R.drawable.v12_ic_test_knob_selected : R.drawable.v12_ic_test_knob), rectRightKnob.left, rectRightKnob.top, paint);
        canvas.restore();
    }

    /**
     * Maps a code to one of four column x positions, one tile plus one gap apart: L3 in column 1,
     * R3 in column 2, the right-side buttons and paddles in column 3, and every other code in
     * column 0.
     */
    private float getThumbX(int keyCode) {
        switch (keyCode) {
            case KeyCode_V12.KEYCODE_L3:
                return origin.x + (rectThumb.width() + horizontalSpace);
            case KeyCode_V12.KEYCODE_R3:
                return origin.x + (rectThumb.width() + horizontalSpace) * 2;
            case KeyCode_V12.KEYCODE_Y:
            case KeyCode_V12.KEYCODE_B:
            case KeyCode_V12.KEYCODE_A:
            case KeyCode_V12.KEYCODE_X:
            case KeyCode_V12.KEYCODE_R1:
            case KeyCode_V12.KEYCODE_R2:
            case KeyCode_V12.KEYCODE_RIGHT_TOP_PADDLE:
            case KeyCode_V12.KEYCODE_RIGHT_BOTTOM_PADDLE:
                return origin.x + (rectThumb.width() + horizontalSpace) * 3;
        }

        return origin.x;
    }


    /**
     * Maps a code to a row y position: rows 0 to 3 step by one tile plus one gap, the paddle rows
     * and the L1/R1 row follow, and any code not listed lands in the bottom row.
     */
    private float getThumbY(int keyCode) {
        switch (keyCode) {
            case KeyCode_V12.KEYCODE_HOME:
            case KeyCode_V12.KEYCODE_X:
                return origin.y;
            case KeyCode_V12.KEYCODE_SHARE:
            case KeyCode_V12.KEYCODE_A:
                return origin.y + rectThumb.height() + verticalSpace;
            case KeyCode_V12.KEYCODE_VIEW:
            case KeyCode_V12.KEYCODE_B:
                return origin.y + (rectThumb.height() + verticalSpace) * 2;
            case KeyCode_V12.KEYCODE_MENU:
            case KeyCode_V12.KEYCODE_Y:
                return origin.y + (rectThumb.height() + verticalSpace) * 3;
            case KeyCode_V12.KEYCODE_L1:
            case KeyCode_V12.KEYCODE_R1:
                // Below four tile rows and two paddle rows with six gaps; the knobs share this
                // row.
                return origin.y + rectThumb.height() * 4 + rectPaddle.height() * 2 + verticalSpace * 6;
            case KeyCode_V12.KEYCODE_LEFT_TOP_PADDLE:
            case KeyCode_V12.KEYCODE_RIGHT_TOP_PADDLE:
                return origin.y + (rectThumb.height() + verticalSpace) * 4;
            case KeyCode_V12.KEYCODE_LEFT_BOTTOM_PADDLE:
            case KeyCode_V12.KEYCODE_RIGHT_BOTTOM_PADDLE:
                // One paddle height and one gap below the top paddle row.
                return origin.y + 4 * rectThumb.height() + rectPaddle.height() + verticalSpace * 5;
        }

        // Bottom row: one tile height and one gap below the L1/R1 row.
        return origin.y + rectThumb.height() * 5 + rectPaddle.height() * 2 + verticalSpace * 7;
    }

    /**
     * Picks the left or right tile bitmap for a code, pressed or normal, and returns null for
     * codes in neither list.
     */
    private Bitmap getThumbBitmap(int keyCode, boolean pressed) {
        switch (keyCode) {
            case KeyCode_V12.KEYCODE_VIEW:
            case KeyCode_V12.KEYCODE_L3:
            case KeyCode_V12.KEYCODE_MENU:
            case KeyCode_V12.KEYCODE_L1:
            case KeyCode_V12.KEYCODE_L2:
            case KeyCode_V12.KEYCODE_HOME:
            case KeyCode_V12.KEYCODE_SHARE:
                return bitmaps.get(pressed ? R.drawable.v12_ic_mapping_thumb_left_selected : R.drawable.v12_ic_mapping_thumb_left);
            case KeyCode_V12.KEYCODE_R3:
            case KeyCode_V12.KEYCODE_Y:
            case KeyCode_V12.KEYCODE_B:
            case KeyCode_V12.KEYCODE_A:
            case KeyCode_V12.KEYCODE_X:
            case KeyCode_V12.KEYCODE_R1:
            case KeyCode_V12.KEYCODE_R2:
                return bitmaps.get(pressed ? R.drawable.v12_ic_mapping_thumb_right_selected : R.drawable.v12_ic_mapping_thumb_right);
        }

        return null;
    }

    /**
     * Returns an icon for the three codes that have a drawn physical icon, and null otherwise so
     * that the caller draws a text label.
     */
    private Bitmap getPhyIcon(int keyCode) {
        switch (keyCode) {
            case KeyCode_V12.KEYCODE_VIEW:
                return bitmaps.get(R.drawable.v12_ic_panel_view);
            case KeyCode_V12.KEYCODE_MENU:
                return bitmaps.get(R.drawable.v12_ic_panel_menu);
            case KeyCode_V12.KEYCODE_SHARE:
                return bitmaps.get(R.drawable.v12_ic_panel_share);
        }

        return null;
    }

    /**
     * Only the four face buttons have function icons, each with a pressed variant; any other
     * mapped key falls back to text.
     */
    private Bitmap getFuncIcon(int keyCode, boolean pressed) {
        switch (keyCode) {
            case KeyCode_V12.KEYCODE_Y:
                return bitmaps.get(pressed ? R.drawable.v12_ic_mapping_button_y_selected : R.drawable.v12_ic_mapping_button_y);
            case KeyCode_V12.KEYCODE_B:
                return bitmaps.get(pressed ? R.drawable.v12_ic_mapping_button_b_selected : R.drawable.v12_ic_mapping_button_b);
            case KeyCode_V12.KEYCODE_A:
                return bitmaps.get(pressed ? R.drawable.v12_ic_mapping_button_a_selected : R.drawable.v12_ic_mapping_button_a);
            case KeyCode_V12.KEYCODE_X:
                return bitmaps.get(pressed ? R.drawable.v12_ic_mapping_button_x_selected : R.drawable.v12_ic_mapping_button_x);
        }

        return null;
    }

    /**
     * Codes drawn with the left tile bitmap; for trigger bars, these also fill from the left.
     */
    private boolean isLeft(int keyCode) {
        return keyCode == 0 ||
                keyCode == 1 ||
                keyCode == 3 ||
                keyCode == 12 ||
                keyCode == 14 ||
                keyCode == 36 ||
                keyCode == 38 ||
                keyCode == 16 ||
                keyCode == 17;
    }

    private boolean isPaddle(int keyCode) {
        switch (keyCode) {
            case KeyCode_V12.KEYCODE_LEFT_TOP_PADDLE:
            case KeyCode_V12.KEYCODE_RIGHT_TOP_PADDLE:
            case KeyCode_V12.KEYCODE_LEFT_BOTTOM_PADDLE:
            case KeyCode_V12.KEYCODE_RIGHT_BOTTOM_PADDLE:
                return true;
        }

        return false;
    }

    /**
     * Returns the stored value for a paddle code and 0 for any other code.
     */
    private float getPaddleValue(int keyCode) {
        switch (keyCode) {
            case KeyCode_V12.KEYCODE_LEFT_TOP_PADDLE:
                return paddleLeftTopValue;
            case KeyCode_V12.KEYCODE_RIGHT_TOP_PADDLE:
                return paddleRightTopValue;
            case KeyCode_V12.KEYCODE_LEFT_BOTTOM_PADDLE:
                return paddleLeftBottomValue;
            case KeyCode_V12.KEYCODE_RIGHT_BOTTOM_PADDLE:
                return paddleRightBottomValue;
        }
        return 0.0f;
    }

    /**
     * Only stores the deflection; the dot moves on a later redraw.
     */
    public void setStickValue(float lx, float ly) {
        this.lx = lx;
        this.ly = ly;
    }

    /**
     * Like setStickValue, this only stores the value.
     */
    public void setLeftTopPaddleValue(float value) {
        this.paddleLeftTopValue = value;
    }

    public void setLeftBottomPaddleValue(float value) {
        this.paddleLeftBottomValue = value;
    }

    public void setRightTopPaddleValue(float value) {
        this.paddleRightTopValue = value;
    }

    public void setRightBottomPaddleValue(float value) {
        this.paddleRightBottomValue = value;
    }

    /**
     * Starts a 30-degree turn from the current angle. A call made while the previous turn is still
     * running is dropped, so rapid calls do not stack. Example: at angle 60 with counterClockwise
     * true, the knob animates from 60 to 30.
     */
    public void turnLeftKnob(boolean counterClockwise) {
        if (leftKnobAnim.isStarted()) {
            return;
        }

        leftKnobAnim.setIntValues(leftKnobAngle, counterClockwise ? leftKnobAngle - 30 : leftKnobAngle + 30);
        leftKnobAnim.start();
    }

    /**
     * Same rule as turnLeftKnob, applied to the right knob's animator and angle.
     */
    public void turnRightKnob(boolean counterClockwise) {
        if (rightKnobAnim.isStarted()) {
            return;
        }

        rightKnobAnim.setIntValues(rightKnobAngle, counterClockwise ? rightKnobAngle - 30 : rightKnobAngle + 30);
        rightKnobAnim.start();
    }
}
