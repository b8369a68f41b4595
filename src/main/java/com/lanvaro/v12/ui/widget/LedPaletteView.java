/*
 * Shows a palette bitmap under a strip of ten colour dots and lets the user pick a pixel colour
 * from the palette into the selected dot, then reports it. onSizeChanged places the palette at the
 * bottom centre and lays out the dot rectangles that onDraw and onTouchEvent reuse, so it must run
 * before either of them. The colors array is shared state: setColors fills it from outside, a
 * palette touch writes the selected slot, and on lift the callback gets the selected index and its
 * colour. When Array_V12.model is 12, dot order is mirrored both on input and in the callback
 * index.
 */
package com.lanvaro.v12.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanvaro.lib.util.DimensUtil;
import com.lanvaro.lib.util.ViewUtils;
import com.lanvaro.v12.R;
import com.lanvaro.v12.device.Array_V12;

/**
 * LED调色
 */

public class LedPaletteView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rectPalette = new RectF();
	private final RectF rectDots = new RectF();
	/**
	 * Colours of the ten dots in on-screen order; setColors, setColor, getColors and onDraw all
	 * work on this same array.
	 */
	private final int[] colors = new int[10];
	private final RectF[] dotsRect = new RectF[colors.length];
	private final float dotSize;
	private final float dotSmallSpace;
	private final float dotLargeSpace;
	private final float verticalSpace;
	private final float dotContainerRadius;
	private final Bitmap bitmap;
	private final int dotContainerColor;
	/**
	 * Index of the dot that palette picks write into and that gets the ring; starts at 0.
	 */
	private int selected;
	/**
	 * True only between a DOWN that landed on the palette and the next UP, so a gesture begun on
	 * the dot strip never changes a colour.
	 */
	private boolean isTouchPalette;
	private Callback callback;

	public LedPaletteView(Context context) {
		this(context, null);
	}

	public LedPaletteView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.dotContainerColor = Color.parseColor("#F2F2F2");
		paint.setColor(Color.parseColor("#D9DDE1"));
		paint.setStrokeWidth(DimensUtil.getDpUnit(context, 1.5f));
		bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.v12_ic_palette);
		rectPalette.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
		rectDots.set(0, 0, DimensUtil.getDpUnit(context, 330.67f), DimensUtil.getDpUnit(context, 40f));
		dotSize = DimensUtil.getDpUnit(context, 25.33f);
		dotSmallSpace = DimensUtil.getDpUnit(context, 3.33f);
		dotLargeSpace = DimensUtil.getDpUnit(context, 22.67f);
		verticalSpace = DimensUtil.getDpUnit(context, 14.67f);
		dotContainerRadius = DimensUtil.getDpUnit(context, 10f);
		for (int i = 0; i < colors.length; i++) {
			colors[i] = Color.parseColor("#EBEBEB");
			dotsRect[i] = new RectF();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = (int) rectDots.width();
		// Preferred width is just the dot strip's width; preferred height stacks the dot strip,
		// the gap and the palette bitmap.
		int height = (int) (rectPalette.height() + rectDots.height() + verticalSpace);
		width = ViewUtils.measureSize(widthMeasureSpec, width);
		height = ViewUtils.measureSize(heightMeasureSpec, height);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		rectPalette.offsetTo((w - rectPalette.width()) / 2f, h - rectPalette.height());
		rectDots.offsetTo((w - rectDots.width()) / 2f, 0);
		// Ten dots with two wide gaps (after dots 2 and 6, giving groups of 3, 4 and 3) and seven
		// narrow ones: 10×25.33 + 7×3.33 + 2×22.67 ≈ 322 dp, centred in the 330.67 dp strip with
		// about 4.4 dp on either side.
		float dotTotalSize = dotSize * 10 + dotSmallSpace * 7 + dotLargeSpace * 2;
		float left = rectDots.left + (rectDots.width() - dotTotalSize) / 2f;
		float top = rectDots.top + (rectDots.height() - dotSize) / 2f;
		for (int i = 0; i < dotsRect.length; i++) {
			RectF rect = dotsRect[i];
			rect.left = left;
			rect.right = left + dotSize;
			rect.top = top;
			rect.bottom = rect.top + dotSize;
			if (i == 2 || i == 6) {
				left = rect.right + dotLargeSpace;
			} else {
				left = rect.right + dotSmallSpace;
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		//画色盘
		canvas.drawBitmap(bitmap, rectPalette.left, rectPalette.top, null);
		//画圆点
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(dotContainerColor);
		canvas.drawRoundRect(rectDots, dotContainerRadius, dotContainerRadius, paint);
		for (int i = 0; i < dotsRect.length; i++) {
			paint.setColor(colors[i]);
			RectF rect = dotsRect[i];
			paint.setStyle(Paint.Style.FILL);
			// The fill covers 75% of the cell diameter, leaving room for the selection ring.
			float r = rect.width() * 0.75f / 2f;
			canvas.drawCircle(rect.centerX(), rect.centerY(), r, paint);
			if (i == selected) {
				paint.setStyle(Paint.Style.STROKE);
				// The ring radius is pulled in by half the stroke width so the whole stroke stays
				// inside the cell; it takes the dot's own colour because paint still holds it.
				r = (rect.width() - paint.getStrokeWidth()) / 2f;
				canvas.drawCircle(rect.centerX(), rect.centerY(), r, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (rectPalette.contains(x, y)) {
					//阻止父类拦截事件
					getParent().requestDisallowInterceptTouchEvent(true);
					isTouchPalette = true;
					// Offsets are relative to the bitmap; the contains check above keeps them
					// within its width and height before getPixel runs.
					setColor((int) (x - rectPalette.left), (int) (y - rectPalette.top));
					return true;
				} else {
					// A DOWN on a dot only changes the selection; a DOWN anywhere else still
					// consumes the gesture but does nothing.
					for (int i = 0; i < dotsRect.length; i++) {
						if (dotsRect[i].contains(x, y)) {
							selected = i;
							invalidate();
						}
					}
					return true;
				}
			case MotionEvent.ACTION_MOVE:
				// Moves that leave the palette are ignored rather than clamped, so the last
				// in-bounds colour stays.
				if (rectPalette.contains(x, y) && isTouchPalette) {
					setColor((int) (x - rectPalette.left), (int) (y - rectPalette.top));
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
				//允许父类拦截事件
				getParent().requestDisallowInterceptTouchEvent(false);
				// Only a gesture that started on the palette reports; selecting a dot alone does
				// not. On model 12 the index is mirrored, so selected 0 is reported as 9.
				if (isTouchPalette && callback != null) {
					//回调给调用者
					callback.invoke(Array_V12.model == 12 ? 9 - selected : selected, colors[selected]);
				}
				isTouchPalette = false;
				return true;
		}
		return true;
	}

	private void setColor(int x, int y) {
		int color = bitmap.getPixel(x, y);
		// A pixel value of 0, which is fully transparent, is stored as white instead.
		if (color == 0) {
			color = Color.WHITE;
		}
		colors[selected] = color;
		invalidate();
	}

	public void setColors(int[][] colors) {
		for (int i = 0; i < this.colors.length; i++) {
			// On model 12 the caller's order is reversed, so dot 0 takes colors[9]. The outer
			// array needs at least ten entries, and each entry needs at least three RGB values
			// from 0 to 255.
			int index = Array_V12.model == 12 ? 9 - i : i;
			int[] value = colors[index];
			int color = Color.rgb(value[0], value[1], value[2]);
			// Pure black (0,0,0) is shown as white.
			if (color == Color.BLACK) {
				this.colors[i] = Color.WHITE;
			} else {
				this.colors[i] = color;
			}
		}
		invalidate();
	}

	public int[] getColors() {
		// Returns the live array, so a caller's writes change what is drawn on the next
		// invalidate.
		return colors;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public interface Callback {
		/**
		 * index is in the caller's order (mirrored on model 12); color is an ARGB int taken from
		 * the palette bitmap.
		 */
		void invoke(int index, int color);
	}
}
