/*
 * Draws a five-row keyboard from the _codes table and turns a tap into a key code passed to
 * callback. onSizeChanged derives the key widths and the row height from the view size. onDraw and
 * the ACTION_UP handler then walk _codes with the same layout rules, both rewriting the shared
 * rectKey, so the two walks must change together. Each key is a nine-patch image labelled with
 * text from KeyCode_V12.getString for the inherited mode, and the three mouse keys use the gray
 * image.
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
import android.view.MotionEvent;

import com.lanvaro.lib.util.DimensUtil;
import com.lanvaro.lib.util.ViewUtils;
import com.lanvaro.v12.R;
import com.lanvaro.v12.device.KeyCode_V12;

import timber.log.Timber;

public class NumKeyboard extends KeyboardView
{
	private final float letterTextSize;
	private final float wordTextSize;
	private final float spaceVertical;
	private final float spaceHorizontal;
	private final float paddingBottom;
	private final NinePatch bitmapWhite;
	private final NinePatch bitmapGray;
	private float symbolWidth;
	private float dpadWidth;
	private float numWidth;
	private float keyHeight;
	/**
	 * Set once a gesture strays more than 30 px from its down point on either axis; such a gesture
	 * sends no key, and the flag is cleared on up or cancel.
	 */
	private boolean moved;

	/**
	 * Each inner array is one drawn row, in order from top to bottom; a key's width comes from
	 * getKeyWidth, so the number of codes per row does not set the key size.
	 */
	private final int[][] _codes = new int[][]
			{
					{113, 114, 115, 128, 129, 130, 131 , 132, 133, 134, 135},
					{137, 141, 142, 143, 144},
					{139, 140, 154, 155, 156, 147},
					{138, 151, 152, 153, 146},
					{48, 50, 49, 148, 149, 150, 145},
			};

	private final RectF rectKey = new RectF();
	private final PointF touchPoint = new PointF();

	public NumKeyboard(Context context)
	{
		this(context, null);
	}

	public NumKeyboard(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		letterTextSize = DimensUtil.getSpUnit(context, 16);
		wordTextSize = DimensUtil.getSpUnit(context, 13);
		spaceVertical = DimensUtil.getDpUnit(context, 6);
		spaceHorizontal = DimensUtil.getDpUnit(context, 3);
		paddingBottom = DimensUtil.getDpUnit(context, 19);

		Bitmap bitmapWhite = BitmapFactory.decodeResource(getResources(), R.drawable.v12_ic_keyboard_key_white);
		Bitmap bitmapGray = BitmapFactory.decodeResource(getResources(), R.drawable.v12_ic_keyboard_key_gray);

		this.bitmapWhite = new NinePatch(bitmapWhite, bitmapWhite.getNinePatchChunk());
		this.bitmapGray = new NinePatch(bitmapGray, bitmapGray.getNinePatchChunk());
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
	{
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		// Eleven keys and twelve gaps span the full width; at 1200 px wide with 6 px gaps this
		// gives (1200 - 72) / 11 = 102.5 px.
		symbolWidth = (width - spaceHorizontal * 12f) / 11f;
		float halfWidth = width / 2f;
		// Three dpad keys or four number keys fit into half the width; at 1200 px with 6 px gaps,
		// dpadWidth = (600 - 21) / 3 = 193 and numWidth = (600 - 27) / 4 = 143.25.
		dpadWidth = (halfWidth - spaceHorizontal * 3.5f) / 3f;
		numWidth = (halfWidth - spaceHorizontal * 4.5f) / 4f;
		// Five rows with a gap above each share the height left after paddingBottom.
		keyHeight = (height - paddingBottom - spaceVertical * 5f) / 5f;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		rectKey.top = spaceVertical;
		for (int[] row : _codes)
		{
			rectKey.left = spaceHorizontal;
			for (int keyCode : row)
			{
				// These codes are preceded by one empty slot of dpad width, which shifts them and
				// the keys after them to the right in their row.
				if (keyCode == 137 || keyCode == 138 || keyCode == 140
						|| keyCode == 141 || keyCode == 151)
				{
					rectKey.left += dpadWidth + spaceHorizontal;
				}
				rectKey.right = rectKey.left + getKeyWidth(keyCode);
				rectKey.bottom = rectKey.top + keyHeight;
				drawKeyRect(canvas, keyCode);
				drawKeyText(canvas, keyCode);
				rectKey.left = rectKey.right + spaceHorizontal;
			}
			// All keys in a row share top and bottom, so the next row starts one gap below this
			// row's bottom.
			rectKey.top = rectKey.bottom + spaceVertical;
		}
	}

	private void drawKeyRect(Canvas canvas, int keyCode)
	{
		NinePatch bitmap = getKeyBitmap(keyCode);
		bitmap.draw(canvas, rectKey);
	}

	//绘制键值
	private void drawKeyText(Canvas canvas, int keyCode)
	{
		String keyText = ViewUtils.getString(getContext(), KeyCode_V12.getString(keyCode, mode));
		// Labels longer than one character use the smaller word size so they fit on the key.
		paint.setTextSize(keyText.length() > 1 ? wordTextSize : letterTextSize);
		paint.setColor(Color.BLACK);
		// Adding the baseline offset to centerY centers the text vertically; horizontal centering
		// comes from the CENTER alignment set in the constructor.
		float baseY = ViewUtils.getTextBaseline(paint);
		canvas.drawText(keyText, rectKey.centerX(), rectKey.centerY() + baseY, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				touchPoint.set(x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				if (Math.abs(x - touchPoint.x) > 30 || Math.abs(y - touchPoint.y) > 30)
				{
					moved = true;
				}
				break;
			case MotionEvent.ACTION_UP:
				if (!moved)
				{
					// Repeats onDraw's layout walk to find the key rectangle that contains the
					// lift point, so any change to the drawing walk must be copied here.
					rectKey.top = spaceVertical;
					for (int[] row : _codes)
					{
						rectKey.left = spaceHorizontal;
						for (int keyCode : row)
						{
							if (keyCode == 137 || keyCode == 138 || keyCode == 140
									|| keyCode == 141 || keyCode == 151)
							{
								rectKey.left += dpadWidth + spaceHorizontal;
							}
							rectKey.right = rectKey.left + getKeyWidth(keyCode);
							rectKey.bottom = rectKey.top + keyHeight;
							if (rectKey.contains(x, y))
							{
								Timber.d("点击 ： %s", ViewUtils.getString(getContext(), KeyCode_V12.getString(keyCode, mode)));
								if (callback != null)
								{
									callback.invoke(keyCode);
								}
								// Leaves the scan of the current row once a key contains the
								// point.
								break;
							}
							rectKey.left = rectKey.right + spaceHorizontal;
						}
						rectKey.top = rectKey.bottom + spaceVertical;
					}
				}
			// ACTION_UP has no break, so it falls through to here and clears moved for the next
			// gesture.
			case MotionEvent.ACTION_CANCEL:
				moved = false;
				break;
		}
		// Returning true for every action, including ACTION_DOWN, keeps the later MOVE and UP
		// events of the gesture coming to this view.
		return true;
	}

	private NinePatch getKeyBitmap(int keyCode)
	{
		switch (keyCode)
		{
			case KeyCode_V12.KEYCODE_MOUSE_LEFT:
			case KeyCode_V12.KEYCODE_MOUSE_RIGHT:
			case KeyCode_V12.KEYCODE_MOUSE_MIDDLE:
				return bitmapGray;
			default:
				return bitmapWhite;
		}
	}

	/**
	 * Any code not listed in the switch takes symbolWidth, the width used for the eleven keys of
	 * the first row.
	 */
	private float getKeyWidth(int keyCode)
	{
		switch (keyCode)
		{
			case KeyCode_V12.KEYCODE_MOUSE_LEFT:
			case KeyCode_V12.KEYCODE_MOUSE_RIGHT:
			case KeyCode_V12.KEYCODE_MOUSE_MIDDLE:
			case KeyCode_V12.KEYCODE_KEYBOARD_DPAD_UP:
			case KeyCode_V12.KEYCODE_KEYBOARD_DPAD_DOWN:
			case KeyCode_V12.KEYCODE_KEYBOARD_DPAD_LEFT:
			case KeyCode_V12.KEYCODE_KEYBOARD_DPAD_RIGHT:
				return dpadWidth;
			case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_DIVIDE:
			case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_MULTIPLY:
			case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_SUBTRACT:
			case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_ADD:
			case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_ENTER:
			case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_DOT:
			case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_0:
			case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_1:
			case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_2:
			case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_3:
			case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_4:
			case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_5:
			case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_6:
			case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_7:
			case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_8:
			case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_9:
				return numWidth;
		}
		return symbolWidth;
	}
}
