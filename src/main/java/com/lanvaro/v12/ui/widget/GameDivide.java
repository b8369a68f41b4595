/*
 * Paints a divider under each visible RecyclerView row: getItemOffsets reserves HEIGHT pixels
 * below every item, and onDraw fills that gap with a rectangle running from the list's left
 * padding to its width minus the right padding.
 */
package com.lanvaro.v12.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-pixel line under every row, inside the list's horizontal padding. The default colour is a
 * light grey.
 */
public class GameDivide extends RecyclerView.ItemDecoration {
    private static final int HEIGHT = 1;
    private final Paint paint = new Paint();

    public GameDivide() {
        this(Color.parseColor("#E5E5E5"));
    }

    public GameDivide(int color) {
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only a bottom inset is set, so the last row gets a divider too.
        outRect.set(0, 0, 0, HEIGHT);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        float left = parent.getPaddingLeft();
        float right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            float top = child.getBottom() + child.getTranslationY();
            c.drawRect(left, top, right, top + HEIGHT, paint);
        }
    }
}
