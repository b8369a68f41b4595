/*
 * Draws a six-row on-screen keyboard from the codes table and reports the code of a tapped key
 * through the inherited callback. onSizeChanged derives key sizes from the view size. onDraw and
 * onTouchEvent both walk codes row by row, left to right, with getKeyWidth and the shared rectKey
 * scratch rectangle, so drawing and hit-testing produce the same rectangles. Labels come from
 * KeyCode_V12.getString with the inherited mode, and backgrounds come from getKeyBitmap. A tap is
 * reported only on UP, and only if the finger stayed within 30 px of where it went down.
 */
package com.lanvaro.v12.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.lanvaro.lib.util.DimensUtil;
import com.lanvaro.lib.util.ViewUtils;
import com.lanvaro.v12.R;
import com.lanvaro.v12.device.KeyCode_V12;

import timber.log.Timber;

public class LetterKeyboard extends KeyboardView {
	/**
	 * Layout table with one inner array per row and keys in left-to-right order; the row count
	 * must match the six rows that keyHeight is divided among.
	 */
	private final int[][] codes = new int[][]{
			{100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111},
			{112, 90, 91, 92, 93, 94, 95, 96, 97, 98, 99},
			{116, 80, 86, 68, 81, 83, 88, 84, 72, 78, 79, 116},
			{117, 64, 82, 67, 69, 70, 71, 73, 74, 75, 126},
			{119, 89, 87, 66, 85, 65, 77, 76, 123},
			{118, 120, 136, 46, 124, 122}};
	private final NinePatch bitmapWhite;
	private final NinePatch bitmapGray;
	private final RectF rectKey = new RectF();
	private final float letterTextSize;
	private final float wordTextSize;
	private final float paddingBottom;
	private final float spaceHorizontal;
	private final float spaceVertical;
	private final PointF touchPoint = new PointF();
	/**
	 * Set once the finger strays more than 30 px on either axis; cleared on UP and CANCEL so each
	 * gesture starts fresh.
	 */
	private boolean moved;
	private float keyWidth;
	private float keyHeight;
	private float escWidth;
	private float spaceWidth;
	private float shiftWidth;
	private float capWidth;

	public LetterKeyboard(Context context) {
		this(context, null);
	}

	public LetterKeyboard(Context context, AttributeSet attrs) {
		super(context, attrs);
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		this.spaceVertical = DimensUtil.getDpUnit(metrics, 6);
		this.spaceHorizontal = DimensUtil.getDpUnit(metrics, 3);
		this.paddingBottom = DimensUtil.getDpUnit(metrics, 19);
		paint.setTextAlign(Paint.Align.CENTER);
		Bitmap bitmapWhite = BitmapFactory.decodeResource(getResources(), R.drawable.v12_ic_keyboard_key_white);
		Bitmap bitmapGray = BitmapFactory.decodeResource(getResources(), R.drawable.v12_ic_keyboard_key_gray);
		this.bitmapWhite = new NinePatch(bitmapWhite, bitmapWhite.getNinePatchChunk());
		this.bitmapGray = new NinePatch(bitmapGray, bitmapGray.getNinePatchChunk());
		this.letterTextSize = DimensUtil.getSpUnit(metrics, 16);
		this.wordTextSize = DimensUtil.getSpUnit(metrics, 13);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Each width is solved so a row fills w exactly: 12 keys + 13 gaps; 11 esc-width keys + 12
		// gaps; 2 cap + 9 keys + 12 gaps; 2 shift + 7 keys + 10 gaps; 2 space + 4 cap + 7 gaps.
		// For w = 1080 px with 9 px gaps: keyWidth = (1080 − 117)/12 = 80.25, escWidth = 88.36,
		// capWidth = 124.875, shiftWidth = 214.125, spaceWidth = 258.75.
		this.keyWidth = (w - spaceHorizontal * 13) / 12f;
		// Six rows, each with a gap above it, plus the bottom padding; for h = 600 px at 3×
		// density, (600 − 57 − 108)/6 = 72.5 px.
		this.keyHeight = (h - paddingBottom - spaceVertical * 6) / 6f;
		this.escWidth = (w - spaceHorizontal * 12) / 11f;
		this.capWidth = (w - spaceHorizontal * 12 - keyWidth * 9) / 2f;
		this.shiftWidth = (w - spaceHorizontal * 10 - keyWidth * 7) / 2f;
		// Depends on capWidth, so capWidth must be computed first.
		this.spaceWidth = (w - spaceHorizontal * 7 - capWidth * 4) / 2f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// rectKey is reset on every draw because onTouchEvent also moves it.
		rectKey.top = spaceVertical;
		for (int[] row : codes) {
			rectKey.left = spaceHorizontal;
			for (int code : row) {
				rectKey.right = rectKey.left + getKeyWidth(code);
				rectKey.bottom = rectKey.top + keyHeight;
				drawKeyRect(canvas, code);
				drawKeyText(canvas, code);
				// The next key starts one gap to the right; after a row ends, the next row starts
				// one gap below it.
				rectKey.left = rectKey.right + spaceHorizontal;
			}
			rectKey.top = rectKey.bottom + spaceVertical;
		}
	}

	private void drawKeyRect(Canvas canvas, int code) {
		NinePatch ninePatch = getKeyBitmap(code);
		ninePatch.draw(canvas, rectKey);
	}

	private void drawKeyText(Canvas canvas, int code) {
		String text = ViewUtils.getString(getContext(), KeyCode_V12.getString(code, mode));
		// Multi-character labels use the smaller 13 sp size, and single characters use 16 sp.
		paint.setTextSize(text.length() > 1 ? wordTextSize : letterTextSize);
		paint.setColor(Color.BLACK);
		float textBaseline = ViewUtils.getTextBaseline(paint);
		// The baseline offset from ViewUtils is added to the key's vertical centre to position the
		// label.
		canvas.drawText(text, rectKey.centerX(), rectKey.centerY() + textBaseline, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchPoint.set(x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				// The threshold is 30 raw pixels, not dp, so it covers a smaller physical distance
				// on denser screens.
				if (Math.abs(x - touchPoint.x) > 30 || Math.abs(y - touchPoint.y) > 30) {
					moved = true;
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				moved = false;
				break;
			case MotionEvent.ACTION_UP:
				if (!moved) {
					// hit-test uses the same layout as onDraw
					rectKey.top = spaceVertical;
					for (int[] row : codes) {
						rectKey.left = spaceHorizontal;
						for (int code : row) {
							rectKey.right = rectKey.left + getKeyWidth(code);
							rectKey.bottom = rectKey.top + keyHeight;
							// On a hit, break leaves only this row; later rows start below the hit
							// key, so none of them can match and at most one code is sent.
							if (rectKey.contains(x, y)) {
								Timber.d("点击 ： %s", ViewUtils.getString(getContext(), KeyCode_V12.getString(code, mode)));
								if (callback != null) {
									callback.invoke(code);
								}
								break;
							}
							rectKey.left = rectKey.right + spaceHorizontal;
						}
						rectKey.top = rectKey.bottom + spaceVertical;
					}
				}
				moved = false;
				break;
		}
		// Returning true for every action keeps the view receiving the gesture's MOVE and UP
		// events.
		return true;
	}

	/**
	 * Width class per key code; any code not listed falls back to keyWidth. These classes must
	 * match the row sums assumed in onSizeChanged, or a row over- or underfills the view.
	 */
	private float getKeyWidth(int keyCode) {
		switch (keyCode) {
			case KeyCode_V12.KEYCODE_KEYBOARD_1:
			case KeyCode_V12.KEYCODE_KEYBOARD_2:
			case KeyCode_V12.KEYCODE_KEYBOARD_3:
			case KeyCode_V12.KEYCODE_KEYBOARD_4:
			case KeyCode_V12.KEYCODE_KEYBOARD_5:
			case KeyCode_V12.KEYCODE_KEYBOARD_6:
			case KeyCode_V12.KEYCODE_KEYBOARD_7:
			case KeyCode_V12.KEYCODE_KEYBOARD_8:
			case KeyCode_V12.KEYCODE_KEYBOARD_9:
			case KeyCode_V12.KEYCODE_KEYBOARD_0:
			case KeyCode_V12.KEYCODE_KEYBOARD_ESC:
				return escWidth;
			case KeyCode_V12.KEYCODE_KEYBOARD_CAPS_LOCK:
			case KeyCode_V12.KEYCODE_KEYBOARD_CTRL_LEFT:
			case KeyCode_V12.KEYCODE_KEYBOARD_ALT_LEFT:
			case KeyCode_V12.KEYCODE_KEYBOARD_CTRL_RIGHT:
			case KeyCode_V12.KEYCODE_KEYBOARD_ALT_RIGHT:
			case KeyCode_V12.KEYCODE_KEYBOARD_ENTER:
				return capWidth;
			case KeyCode_V12.KEYCODE_KEYBOARD_SHIFT_LEFT:
			case KeyCode_V12.KEYCODE_KEYBOARD_SHIFT_RIGHT:
				return shiftWidth;
			case KeyCode_V12.KEYCODE_RESET:
			case KeyCode_V12.KEYCODE_KEYBOARD_SPACE:
				return spaceWidth;
		}
		return keyWidth;
	}

	/**
	 * 返回按键的样式背景
	 */
	private NinePatch getKeyBitmap(int keyCode) {
		// Gray backgrounds go to the modifier and control keys listed, and every other key is
		// white; TAB is gray but has no case in getKeyWidth, so it keeps the standard width.
		switch (keyCode) {
			case KeyCode_V12.KEYCODE_KEYBOARD_TAB:
			case KeyCode_V12.KEYCODE_KEYBOARD_CAPS_LOCK:
			case KeyCode_V12.KEYCODE_KEYBOARD_CTRL_LEFT:
			case KeyCode_V12.KEYCODE_KEYBOARD_SHIFT_LEFT:
			case KeyCode_V12.KEYCODE_KEYBOARD_ALT_LEFT:
			case KeyCode_V12.KEYCODE_KEYBOARD_CTRL_RIGHT:
			case KeyCode_V12.KEYCODE_KEYBOARD_SHIFT_RIGHT:
			case KeyCode_V12.KEYCODE_KEYBOARD_ALT_RIGHT:
			case KeyCode_V12.KEYCODE_KEYBOARD_ENTER:
				return bitmapGray;
			default:
				return bitmapWhite;
		}
	}
}
