/*
 * Draws a controller button-test screen: a panel image, a four-column grid of labelled buttons,
 * four paddle bars, an analog stick dot and two rotating knobs. The constructor decodes all
 * bitmaps and derives the grid spacing and a default content size from the panel and thumb bitmap
 * sizes. onSizeChanged centers that default-size content in the real view and positions the panel,
 * stick track and knobs. onDraw then places each button with getThumbX/getThumbY, reading pressed
 * state and key remapping from the inherited pressArray and keymap. Callers push stick, paddle and
 * knob values through the public setters and turn methods, and these are only read during onDraw.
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
import com.lanvaro.v12.device.Array_V12;
import com.lanvaro.v12.device.KeyCode_V12;

/**
 * Reuses the shared RectF fields as movable stamps: onDraw moves rectThumb and rectPaddle to each
 * button's cell with offsetTo, which keeps their size, so the spacing math based on their width
 * and height stays valid between draws.
 */
public class PanelTestView extends MappingView {

    // Key codes drawn on the panel; 36-39 are the paddles/triggers
    private final int[] codes = {16, 17, 0, 3, 10, 9, 11, 8, 12, 14, 1, 13, 15, 2, 36, 37, 38, 39};

    /**
     * Drawable ids decoded once in the constructor; most come in normal/selected pairs so a
     * pressed state only switches which cached bitmap is drawn.
     */
    private final int[] res = {
            R.drawable.v12_ic_mapping_thumb_left, R.drawable.v12_ic_mapping_thumb_left_selected,
            R.drawable.v12_ic_mapping_thumb_right, R.drawable.v12_ic_mapping_thumb_right_selected,
            R.drawable.v12_ic_panel_home, R.drawable.v12_ic_panel_view,
            R.drawable.v12_ic_panel_menu, R.drawable.v12_ic_panel_share,
            R.drawable.v12_ic_mapping_button_a, R.drawable.v12_ic_mapping_button_a_selected,
            R.drawable.v12_ic_mapping_button_b, R.drawable.v12_ic_mapping_button_b_selected,
            R.drawable.v12_ic_mapping_button_x, R.drawable.v12_ic_mapping_button_x_selected,
            R.drawable.v12_ic_mapping_button_y, R.drawable.v12_ic_mapping_button_y_selected,
            R.drawable.v12_ic_test_knob, R.drawable.v12_ic_test_knob_selected,
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Decoded bitmaps keyed by their drawable resource id, filled from res in the constructor.
     */
    private final SparseArray<Bitmap> bitmaps = new SparseArray<>();
    private final RectF rectPanel = new RectF();
    private final RectF rectThumb = new RectF();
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

    /**
     * Each knob has its own animator so both can turn at once; the update listeners write the
     * current angle and redraw.
     */
    private final ValueAnimator leftKnobAnim = new ValueAnimator();
    private final ValueAnimator rightKnobAnim = new ValueAnimator();

    /**
     * Top-left corner of the default-size content, set in onSizeChanged; every grid position is
     * measured from it.
     */
    private final PointF origin = new PointF();
    private final float textSize;
    private final float textBaseline;
    private final Bitmap bitmapPanel;
    private final Bitmap bitmapStickTrack;
    private final float panelTop;
    /**
     * Gaps between grid cells, derived in the constructor from the panel and thumb sizes.
     */
    private final float horizontalSpace;
    private final float verticalSpace;
    /**
     * Content size the grid needs, used as the preferred size in onMeasure and for centering in
     * onSizeChanged.
     */
    private final float defaultWidth;
    private final float defaultHeight;
    /**
     * Stick deflection used as a fraction of half the track height: 1 puts the dot's center on the
     * track edge, 0 on its center.
     */
    private float lx, ly;
    /**
     * Paddle values: exactly 1 draws the paddle as pressed, and for the bottom paddles the value
     * is also the filled fraction of the trigger bar.
     */
    private float paddleLeftTopValue;
    private float paddleRightTopValue;
    private float paddleLeftBottomValue;
    private float paddleRightBottomValue;
    /**
     * Current knob rotation in degrees; it accumulates in 30 degree steps with no wrap-around.
     */
    private int leftKnobAngle, rightKnobAngle;

    public PanelTestView(Context context) {
        this(context, null);
    }

    public PanelTestView(Context context, AttributeSet attrs) {
        super(context, attrs);

        textSize = DimensUtil.getSpUnit(context, 11);
        paint.setDither(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);

        // Offset added to a rectangle's center y when drawing text so the centered label sits
        // vertically in that spot.
        textBaseline = ViewUtils.getTextBaseline(paint);
        // Chooses one of two panel drawables depending on Array_V12.model.
        bitmapPanel = BitmapFactory.decodeResource(context.getResources(),
                Array_V12.model == 12 ? R.drawable.v12_ic_panel : R.drawable.v12_lite_ic_panel);
        bitmapStickTrack = BitmapFactory.decodeResource(context.getResources(), R.drawable.v12_ic_test_stick_track);

        // Only the size is set here; onSizeChanged moves the rectangle to its place.
        rectPanel.set(0, 0, bitmapPanel.getWidth(), bitmapPanel.getHeight());
        rectStickTrack.set(0, 0, bitmapStickTrack.getWidth(), bitmapStickTrack.getHeight());

        // This loop must run before the spacing math below because it gives rectThumb its size,
        // taken from the left thumb bitmap; both knob rectangles take the knob bitmap's size.
        for (int id : res) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
            bitmaps.put(id, bitmap);

            if (id == R.drawable.v12_ic_mapping_thumb_left) {
                rectThumb.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            }

            if (id == R.drawable.v12_ic_test_knob) {
                rectLeftKnob.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                rectRightKnob.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            }
        }

        // A paddle is as wide as a thumb and half as tall; the trigger bar is the same width and
        // 1dp tall.
        rectPaddle.set(0, 0, rectThumb.width(), rectThumb.height() / 2);
        rectTrigger.set(0, 0, rectThumb.width(), DimensUtil.getDpUnit(context, 1));
        // Only this rectangle's height is used, as the stick dot's diameter.
        rectStickThumb.set(0, 0, DimensUtil.getDpUnit(context, 22.5f), DimensUtil.getDpUnit(context, 22.5f));

        // A knob turn lasts 100 ms.
        leftKnobAnim.setDuration(100);
        // The cast works because the values are set with setIntValues in turnLeftKnob, so the
        // animator yields integers.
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

        float panelStart = DimensUtil.getDpUnit(context, 12);
        // Four thumb rows and three gaps span the panel height plus panelTop above and below, so
        // the gap is what remains divided by three.
        verticalSpace = (rectPanel.height() + panelTop * 2 - rectThumb.height() * 4) / 3;
        // The same idea across: the panel width plus a 12dp margin per side, minus two thumb
        // widths, split into three gaps. For example, a 300px panel, 36px margins and 90px thumbs
        // give (300 + 72 - 180) / 3 = 64px.
        horizontalSpace = (rectPanel.width() + panelStart * 2 - rectThumb.width() * 2) / 3;

        // Four columns and three gaps; with the example numbers above that is 3 * 64 + 4 * 90 =
        // 552px.
        defaultWidth = horizontalSpace * 3 + rectThumb.width() * 4;
        // Rows from top to bottom: four thumb rows, the top and bottom paddle rows, the L1/R1 row
        // and a last row, with seven gaps in between.
        defaultHeight = verticalSpace * 7 + rectThumb.height() * 6 + rectPaddle.height() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = ViewUtils.measureSize(widthMeasureSpec, (int) defaultWidth);
        int height = ViewUtils.measureSize(heightMeasureSpec, (int) defaultHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Centers the default-size content; if the view is smaller than the default, origin goes
        // negative and the edges are clipped evenly.
        origin.x = (w - defaultWidth) / 2;
        origin.y = (h - defaultHeight) / 2;

        // The panel is centered horizontally and sits panelTop below the grid top, so it lies
        // behind the first four thumb rows.
        rectPanel.offsetTo((w - rectPanel.width()) / 2, origin.y + panelTop);

        // Centered horizontally and vertically within the band from the top paddle row's top to
        // the bottom paddle row's bottom, which is two paddle heights plus one gap tall.
        rectStickTrack.offsetTo((w - rectStickTrack.width()) / 2,
                origin.y + rectThumb.height() * 4
                        + verticalSpace * 4
                        + (rectPaddle.height() * 2 + verticalSpace - rectStickTrack.height()) / 2);

        // The left knob sits in the second column on the L1/R1 row, centered inside that thumb
        // cell.
        rectLeftKnob.offsetTo(origin.x + rectThumb.width() + horizontalSpace
                        + (rectThumb.width() - rectLeftKnob.width()) / 2,
                origin.y + rectThumb.height() * 4 + rectPaddle.height() * 2 + verticalSpace * 6
                        + (rectThumb.height() - rectLeftKnob.height()) / 2);

        // The right knob uses the third column and shares the left knob's top.
        rectRightKnob.offsetTo(origin.x + rectThumb.width() * 2 + horizontalSpace * 2
                        + (rectThumb.width() - rectRightKnob.width()) / 2, rectLeftKnob.top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The panel is drawn first so every button is drawn over it.
        canvas.drawBitmap(bitmapPanel, rectPanel.left, rectPanel.top, paint);

        for (int code : codes) {
            if (isPaddle(code)) {
                // Only an exact value of 1 counts as pressed, so a partly pulled paddle keeps the
                // normal color.
                boolean pressed = getPaddleValue(code) == 1;
                rectPaddle.offsetTo(getThumbX(code), getThumbY(code));
                // The trigger bar sits 2.67dp under its paddle; it is moved for every paddle but
                // drawn only for the bottom ones.
                rectTrigger.offsetTo(rectPaddle.left, rectPaddle.bottom + DimensUtil.getDpUnit(getContext(), 2.67f));
                paint.setColor(pressed ? paddleSelectColor : paddleNormalColor);

                canvas.drawRect(rectPaddle, paint);

                // Bottom paddles also show an analog trigger bar
                if (code == 38 || code == 39) {
                    // The full bar is drawn in the normal color first, then the filled part over
                    // it.
                    paint.setColor(paddleNormalColor);
                    canvas.drawRect(rectTrigger, paint);

                    paint.setColor(paddleSelectColor);
                    float paddleValue = getPaddleValue(code);
                    // The fill is proportional to the value: a 90px bar at 0.25 fills 22.5px.
                    float width = rectTrigger.width() * paddleValue;
                    // Left paddles fill from the bar's left edge and right paddles from its right
                    // edge, so both grow from the outer side.
                    canvas.drawRect(isLeft(code) ? rectTrigger.left : rectTrigger.right - width,
                            rectTrigger.top,
                            isLeft(code) ? rectTrigger.left + width : rectTrigger.right,
                            rectTrigger.bottom,
                            paint);

                }

                // The code is looked up in keymap with the physical code as the default, so an
                // unmapped paddle shows its own function.
                int funcCode = keymap.get(code, code);
                Bitmap icon = getFuncIcon(funcCode, pressed);
                if (icon == null) {
                    // A string id of 0 is taken as no label and draws an empty string.
                    int id = KeyCode_V12.getString(funcCode, 1);
                    String text = id == 0 ? "" : getContext().getString(id);
                    paint.setColor(pressed ? Color.WHITE : funcTextColor);
                    canvas.drawText(text, rectPaddle.centerX(), rectPaddle.centerY() + textBaseline, paint);
                } else {
                    canvas.drawBitmap(icon,
                            rectPaddle.centerX() - icon.getWidth() / 2f,
                            rectPaddle.centerY() - icon.getHeight() / 2f,
                            paint);
                }

                // Paddles are drawn as bars, so the thumb drawing below is skipped for them.
                continue;
            }

            // Ordinary buttons take their pressed state from the inherited pressArray, unlike
            // paddles, which use their analog values.
            boolean selected = pressArray.get(code);
            // The thumb image faces left or right according to isLeft, then switches to its
            // selected variant when pressed.
            Bitmap thumb = bitmaps.get(isLeft(code)
                    ? selected ? R.drawable.v12_ic_mapping_thumb_left_selected : R.drawable.v12_ic_mapping_thumb_left
                    : selected ? R.drawable.v12_ic_mapping_thumb_right_selected : R.drawable.v12_ic_mapping_thumb_right);
            // The thumb is split in halves: the lower half shows the physical button and the upper
            // half shows the function it is mapped to.
            rectThumb.offsetTo(getThumbX(code), getThumbY(code));
            canvas.drawBitmap(thumb, rectThumb.left, rectThumb.top, paint);

            // Only the four panel keys have a physical icon; other keys show their name as text.
            Bitmap icon = getPhyIcon(code);
            if (icon == null) {
                paint.setColor(phyTextColor);
                String keyEventString = getContext().getString(
                        KeyCode_V12.getString(code, 1));
                // centerY plus a quarter of the height is the middle of the lower half.
                canvas.drawText(keyEventString,
                        rectThumb.centerX(),
                        rectThumb.centerY() + rectThumb.height() / 4f + textBaseline,
                        paint);
            } else {
                // (height / 2 - iconHeight) / 2 below the center puts the icon in the middle of
                // the lower half.
                canvas.drawBitmap(icon,
                        rectThumb.centerX() - icon.getWidth() / 2f,
                        rectThumb.centerY() + (rectThumb.height() / 2 - icon.getHeight()) / 2f,
                        paint);
            }

            // The mapped function is shown with the same fallback to the physical code; only the
            // face buttons have function icons.
            int funcCode = keymap.get(code, code);
            icon = getFuncIcon(funcCode, selected);
            if (icon == null) {
                String keyEventString = getContext().getString(
                        KeyCode_V12.getString(funcCode, 1));
                paint.setColor(selected ? Color.WHITE : funcTextColor);
                // centerY minus a quarter of the height is the middle of the upper half.
                canvas.drawText(keyEventString,
                        rectThumb.centerX(),
                        rectThumb.centerY() - rectThumb.height() / 4f + textBaseline,
                        paint);
            } else {
                // Centered in the upper half, measured from the thumb's top.
                canvas.drawBitmap(icon,
                        rectThumb.centerX() - icon.getWidth() / 2f,
                        rectThumb.top + (rectThumb.height() / 2 - icon.getHeight()) / 2f,
                        paint);
            }
        }

        canvas.drawBitmap(bitmapStickTrack, rectStickTrack.left, rectStickTrack.top, paint);
        // With a 100px track, lx = 0.5 moves the dot's center 25px right of the track center.
        float trackSize = rectStickTrack.height() / 2;
        paint.setColor(paddleNormalColor);
        canvas.drawCircle(rectStickTrack.centerX() + lx * trackSize,
                rectStickTrack.centerY() + ly * trackSize,
                rectStickThumb.height() / 2,
                paint);

        // Rotation is wrapped in save and restore so it applies only to this knob and not to the
        // later draws.
        canvas.save();
        // Rotates about the knob's center, so the bitmap turns in place.
        canvas.rotate(leftKnobAngle, rectLeftKnob.centerX(), rectLeftKnob.centerY());
        Bitmap leftKnob = bitmaps.get(pressArray.get(18) ? R.drawable.v12_ic_test_knob_selected : R.drawable.v12_ic_test_knob);
        canvas.drawBitmap(leftKnob, rectLeftKnob.left, rectLeftKnob.top, paint);
        canvas.restore();

        canvas.save();
        canvas.rotate(rightKnobAngle, rectRightKnob.centerX(), rectRightKnob.centerY());
        Bitmap rightKnob = bitmaps.get(pressArray.get(19) ? R.drawable.v12_ic_test_knob_selected : R.drawable.v12_ic_test_knob);
        canvas.drawBitmap(rightKnob, rectRightKnob.left, rectRightKnob.top, paint);
        canvas.restore();
    }

    /**
     * Columns left to right: the outer left column at origin.x, then L3, R3, and the right column,
     * each one thumb width plus one gap further.
     */
    private float getThumbX(int code) {
        switch (code) {
            case KeyCode_V12.KEYCODE_L3:
                return origin.x + rectThumb.width() + horizontalSpace;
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
                // Face buttons, R1, R2 and both right paddles share the outer right column.
                return origin.x + (rectThumb.width() + horizontalSpace) * 3;
        }

        // Every other code, including the left paddles and panel keys, goes in the outer left
        // column.
        return origin.x;
    }

    /**
     * Rows follow the order set in the constructor; row k of the first four starts at k times
     * (thumb height plus gap).
     */
    private float getThumbY(int code) {
        switch (code) {
            case KeyCode_V12.KEYCODE_X:
            case KeyCode_V12.KEYCODE_HOME:
                return origin.y;
            case KeyCode_V12.KEYCODE_A:
            case KeyCode_V12.KEYCODE_SHARE:
                return origin.y + rectThumb.height() + verticalSpace;
            case KeyCode_V12.KEYCODE_VIEW:
            case KeyCode_V12.KEYCODE_B:
                return origin.y + (rectThumb.height() + verticalSpace) * 2;
            case KeyCode_V12.KEYCODE_MENU:
            case KeyCode_V12.KEYCODE_Y:
                return origin.y + (rectThumb.height() + verticalSpace) * 3;
            case KeyCode_V12.KEYCODE_LEFT_TOP_PADDLE:
            case KeyCode_V12.KEYCODE_RIGHT_TOP_PADDLE:
                return origin.y + (rectThumb.height() + verticalSpace) * 4;
            case KeyCode_V12.KEYCODE_L1:
            case KeyCode_V12.KEYCODE_R1:
                // The L1/R1 row comes after both paddle rows and six gaps; the knobs share this
                // row.
                return origin.y + rectThumb.height() * 4 + rectPaddle.height() * 2 + verticalSpace * 6;
            case KeyCode_V12.KEYCODE_LEFT_BOTTOM_PADDLE:
            case KeyCode_V12.KEYCODE_RIGHT_BOTTOM_PADDLE:
                // The bottom paddle row comes after the top paddle row, one paddle height and five
                // gaps down.
                return origin.y + rectThumb.height() * 4 + rectPaddle.height() + verticalSpace * 5;
        }

        // All other codes fall into the last row, after the L1/R1 row and one more gap.
        return origin.y + rectThumb.height() * 5 + rectPaddle.height() * 2 + verticalSpace * 7;
    }

    private Bitmap getThumbBitmap(int code, boolean selected) {
        switch (code) {
            case KeyCode_V12.KEYCODE_VIEW:
            case KeyCode_V12.KEYCODE_L3:
            case KeyCode_V12.KEYCODE_MENU:
            case KeyCode_V12.KEYCODE_L1:
            case KeyCode_V12.KEYCODE_L2:
            case KeyCode_V12.KEYCODE_HOME:
            case KeyCode_V12.KEYCODE_SHARE:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_thumb_left_selected : R.drawable.v12_ic_mapping_thumb_left);
            case KeyCode_V12.KEYCODE_R3:
            case KeyCode_V12.KEYCODE_Y:
            case KeyCode_V12.KEYCODE_B:
            case KeyCode_V12.KEYCODE_A:
            case KeyCode_V12.KEYCODE_X:
            case KeyCode_V12.KEYCODE_R1:
            case KeyCode_V12.KEYCODE_R2:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_thumb_right_selected : R.drawable.v12_ic_mapping_thumb_right);
        }

        return null;
    }

    /**
     * Icons for the lower, physical half of a thumb; null makes onDraw fall back to text.
     */
    private Bitmap getPhyIcon(int code) {
        switch (code) {
            case KeyCode_V12.KEYCODE_HOME:
                return bitmaps.get(R.drawable.v12_ic_panel_home);
            case KeyCode_V12.KEYCODE_SHARE:
                return bitmaps.get(R.drawable.v12_ic_panel_share);
            case KeyCode_V12.KEYCODE_VIEW:
                return bitmaps.get(R.drawable.v12_ic_panel_view);
            case KeyCode_V12.KEYCODE_MENU:
                return bitmaps.get(R.drawable.v12_ic_panel_menu);
        }

        return null;
    }

    /**
     * Icons for the upper, function half, chosen by the mapped code and pressed state; null means
     * a text label.
     */
    private Bitmap getFuncIcon(int code, boolean selected) {
        switch (code) {
            case KeyCode_V12.KEYCODE_Y:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_button_y_selected : R.drawable.v12_ic_mapping_button_y);
            case KeyCode_V12.KEYCODE_B:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_button_b_selected : R.drawable.v12_ic_mapping_button_b);
            case KeyCode_V12.KEYCODE_A:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_button_a_selected : R.drawable.v12_ic_mapping_button_a);
            case KeyCode_V12.KEYCODE_X:
                return bitmaps.get(selected ? R.drawable.v12_ic_mapping_button_x_selected : R.drawable.v12_ic_mapping_button_x);
        }

        return null;
    }

    /**
     * Maps each paddle code to its stored analog value.
     */
    private float getPaddleValue(int code) {
        switch (code) {
            case KeyCode_V12.KEYCODE_LEFT_TOP_PADDLE:
                return paddleLeftTopValue;
            case KeyCode_V12.KEYCODE_RIGHT_TOP_PADDLE:
                return paddleRightTopValue;
            case KeyCode_V12.KEYCODE_LEFT_BOTTOM_PADDLE:
                return paddleLeftBottomValue;
            case KeyCode_V12.KEYCODE_RIGHT_BOTTOM_PADDLE:
                return paddleRightBottomValue;
        }
        // Any non-paddle code reads as 0, so it is never shown as pressed.
        return 0;
    }

    /**
     * The values are only read in onDraw, so they appear once the view is next redrawn.
     */
    public void setStickValue(float lx, float ly) {
        this.lx = lx;
        this.ly = ly;
    }

    /**
     * Values of 0 to 1 fit the trigger bar's width; only exactly 1 shows the paddle as pressed.
     */
    public void setLeftTopPaddleValue(float value) {
        paddleLeftTopValue = value;
    }

    public void setLeftBottomPaddleValue(float value) {
        paddleLeftBottomValue = value;
    }

    public void setRightTopPaddleValue(float value) {
        paddleRightTopValue = value;
    }

    public void setRightBottomPaddleValue(float value) {
        paddleRightBottomValue = value;
    }

    /**
     * A turn asked for while the previous one is still running is ignored, so one turn always ends
     * a full 30 degrees from where it began.
     */
    public void turnLeftKnob(boolean ccw) {
        if (leftKnobAnim.isStarted()) {
            return;
        }

        // Animates from the current angle by 30 degrees, minus for counterclockwise and plus for
        // clockwise.
        leftKnobAnim.setIntValues(leftKnobAngle, leftKnobAngle + (ccw ? -30 : 30));
        leftKnobAnim.start();
    }

    /**
     * Works like turnLeftKnob but uses the right knob's own animator and angle.
     */
    public void turnRightKnob(boolean ccw) {
        if (rightKnobAnim.isStarted()) {
            return;
        }

        rightKnobAnim.setIntValues(rightKnobAngle, rightKnobAngle + (ccw ? -30 : 30));
        rightKnobAnim.start();
    }

    /**
     * Selects the left-facing thumb image and the left-to-right trigger fill.
     */
    private boolean isLeft(int code) {
        switch (code) {
            case KeyCode_V12.KEYCODE_VIEW:
            case KeyCode_V12.KEYCODE_L3:
            case KeyCode_V12.KEYCODE_MENU:
            case KeyCode_V12.KEYCODE_L1:
            case KeyCode_V12.KEYCODE_L2:
            case KeyCode_V12.KEYCODE_LEFT_TOP_PADDLE:
            case KeyCode_V12.KEYCODE_LEFT_BOTTOM_PADDLE:
            case KeyCode_V12.KEYCODE_HOME:
            case KeyCode_V12.KEYCODE_SHARE:
                return true;
        }

        // Any code not listed, including unknown ones, is treated as a right-side button.
        return false;
    }

    /**
     * Paddles are tested by raw code numbers, matching the four values the codes array marks as
     * paddles.
     */
    private boolean isPaddle(int code) {
        return code == 36
                || code == 37
                || code == 38
                || code == 39;
    }
}
