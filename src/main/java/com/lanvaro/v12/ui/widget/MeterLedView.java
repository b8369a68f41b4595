/*
 * Draws a horizontal row of count round dots whose lit share follows a 0 to 1 level given to
 * setValue. onMeasure takes the dot size from the height and sets dotRect, which onDraw then moves
 * along the row, so a measure pass must come before drawing.
 */
package com.lanvaro.v12.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lanvaro.lib.util.DimensUtil;
import com.lanvaro.lib.util.ViewUtils;
import com.lanvaro.v12.R;

public class MeterLedView extends View
{
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF dotRect = new RectF();
	private final int count;
	private final float space;
	/**
	 * The level scaled into dot units by setValue, so it runs from 0 to count; the dot at index i
	 * is lit while i is below it.
	 */
	private float value;

	public MeterLedView(Context context)
	{
		this(context, null);
	}

	public MeterLedView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.MeterLedView);
		count = attr.getInt(R.styleable.MeterLedView_count, 8);
		space = attr.getDimension(R.styleable.MeterLedView_space, DimensUtil.getDpUnit(context, 15));
		attr.recycle();
		paint.setColor(Color.WHITE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int dotSize = (int) DimensUtil.getDpUnit(getContext(), 15);
		dotSize = ViewUtils.measureSize(heightMeasureSpec, dotSize);
		// With count 8, 40 px dots and 40 px spacing, the wanted width is 8 * 40 + 7 * 40 = 600
		// px, which the width spec may still override.
		int width = (int) (dotSize  * count + space * (count - 1));
		width = ViewUtils.measureSize(widthMeasureSpec, width);
		dotRect.set(0, 0, dotSize, dotSize);
		setMeasuredDimension(width, dotSize);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		for (int i = 0; i < count; i++)
		{
			int color;
			// Once lit, dots at index 6 and above turn red; with count 8 and setValue(1), dots 0
			// to 5 are green and dots 6 and 7 are red.
			if (i >= value)
			{
				color = Color.GRAY;
			}
			else if (i < 6)
			{
				color = Color.GREEN;
			}
			else
			{
				color = Color.RED;
			}
			paint.setColor(color);
			dotRect.offsetTo(i * (dotRect.width() + space), 0);
			canvas.drawCircle(dotRect.centerX(), dotRect.centerY(), dotRect.height() / 2, paint);
		}
	}

	/**
	 * @param value value(0-1)
	 */
	public void setValue(float value)
	{
		this.value = count * value;
		postInvalidate();
	}
}
