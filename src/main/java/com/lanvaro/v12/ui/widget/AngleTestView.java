/*
 * Draws a horizontal track with a thumb bitmap centred on it, and shifts the thumb left or right
 * to show a value. onSizeChanged stretches the track across the full width and centres the thumb.
 * setValue turns its input into a pixel offset from that centre, and onDraw adds the offset to the
 * thumb's x.
 */
package com.lanvaro.v12.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvaro.lib.util.DimensUtil;
import com.lanvaro.lib.util.ViewUtils;
import com.lanvaro.v12.R;

import java.math.BigDecimal;

public class AngleTestView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectTrack = new RectF();
    private final Bitmap bitmapThumb;
    private final RectF rectThumb = new RectF();
    /**
     * Pixel shift from the centred thumb. For inputs between -1 and 1, the largest reach either
     * way is (track width minus thumb width)/2.
     */
    private float offset;

    public AngleTestView(Context context) {
        this(context, null);
    }

    public AngleTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bitmapThumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.v12_ic_params_slider_thumb);
        rectThumb.set(0, 0, bitmapThumb.getWidth(), bitmapThumb.getHeight());
        paint.setColor(ContextCompat.getColor(context, R.color.v12_colorAccent));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec,
                ViewUtils.measureSize(heightMeasureSpec, (int) rectThumb.height()));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float strokeHeight = DimensUtil.getDpUnit(getContext(), 4);
        rectTrack.left = 0;
        rectTrack.right = w;
        // The track is 4dp tall and centred vertically on the thumb, so the thumb's top stays at
        // 0.
        rectTrack.top = (rectThumb.height() - strokeHeight) / 2;
        rectTrack.bottom = (rectThumb.height() + strokeHeight) / 2;
        rectThumb.offsetTo((w - rectThumb.width()) / 2, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(rectTrack, rectTrack.height()/2, rectTrack.height()/2, paint);
        canvas.drawBitmap(bitmapThumb, rectThumb.left + offset, rectThumb.top, paint);
    }

    public void setValue(int value) {
        // Maps a reading centred on 32768 to roughly -1..1, rounded away from zero to two
        // decimals, then scales by half the free travel. For example, 49152 gives 16384/32768 =
        // 0.50, so the thumb sits halfway to the right end, and 0 gives -1.00, the left end. Call
        // this after layout, because before onSizeChanged the track width is 0.
        offset = new BigDecimal(value - 32768)
                .divide(new BigDecimal(32768), 2, BigDecimal.ROUND_UP)
                .floatValue() * (rectTrack.width() - rectThumb.width()) / 2;
        invalidate();
    }

    public void setValue(float value) {
        // Expects an already normalised value, where -1 and 1 put the thumb at the track ends and
        // 0 centres it.
        offset = value * (rectTrack.width() - rectThumb.width()) / 2;
        invalidate();
    }
}
