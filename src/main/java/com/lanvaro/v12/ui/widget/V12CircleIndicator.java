/*
 * Draws a row of filled dots, one per page of an attached ViewPager2, with the current page's dot
 * in the selected color. attachViewPager registers a page-change callback that stores the selected
 * position and redraws. onMeasure and onDraw both read the adapter's item count. With no pager, no
 * adapter or fewer than two pages, measurement falls back to the default View behaviour and
 * nothing is drawn.
 */
package com.lanvaro.v12.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.lanvaro.lib.util.DimensUtil;
import com.lanvaro.lib.util.ViewUtils;
import com.lanvaro.v12.R;

/**
 * 圆点指示器
 */
public class V12CircleIndicator extends View {
    private final Paint paint;
    private final int colorSelected;
    private final int colorUnselected;
    private final float gap;
    private final float radius;
    private ViewPager2 mViewPager;
    private int selected;
    /**
     * Only page selection is tracked. selected starts at 0 until the first onPageSelected call.
     */
    private final ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            selected = position;
            invalidate();
        }
    };

    public V12CircleIndicator(Context context) {
        this(context, null);
    }

    public V12CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.V12CircleIndicator);
        this.colorSelected = typedArray.getColor(R.styleable.V12CircleIndicator_colorSelected, Color.parseColor("#FF964B"));
        this.colorUnselected = typedArray.getColor(R.styleable.V12CircleIndicator_colorUnselected, Color.parseColor("#E1E1E1"));
        // Gap and radius both default to 8dp; the colors default to fixed values when the
        // attributes are absent.
        this.gap = typedArray.getDimension(R.styleable.V12CircleIndicator_gap, DimensUtil.getDpUnit(context, 8F));
        this.radius = typedArray.getDimension(R.styleable.V12CircleIndicator_radius, DimensUtil.getDpUnit(context, 8F));
        typedArray.recycle();
        this.paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mViewPager == null || mViewPager.getAdapter() == null || mViewPager.getAdapter().getItemCount() < 2) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int itemCount = mViewPager.getAdapter().getItemCount();
        int diameter = (int) (radius * 2);
        // Preferred size is n diameters plus n-1 gaps, plus one pixel. For example, radius 8 and
        // gap 8 with 3 pages give 16×3 + 8×2 = 64, so 65 wide and 17 high.
        int defaultWidth = (int) (diameter * itemCount + gap * (itemCount - 1));
        defaultWidth += 1;
        int defaultHeight = diameter;
        defaultHeight += 1;
        int width = ViewUtils.measureSize(widthMeasureSpec, defaultWidth);
        int height = ViewUtils.measureSize(heightMeasureSpec, defaultHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewPager == null || mViewPager.getAdapter() == null || mViewPager.getAdapter().getItemCount() < 2)
            return;
        int itemCount = mViewPager.getAdapter().getItemCount();
        float width = radius * 2 * itemCount + gap * (itemCount - 1);
        // Centres the dot row horizontally. With a view width of 100 and a row width of 64, startX
        // is 18.
        float startX = (getWidth() - width) / 2F;

        for (int i = 0; i < mViewPager.getAdapter().getItemCount(); i++) {
            paint.setColor((selected == i) ? colorSelected : colorUnselected);
            // Dot i is centred at startX + radius + i × (diameter + gap) and at half the view
            // height. Continuing the example, the centres are at x = 26, 50 and 74.
            canvas.drawCircle((radius * 2 + gap) * i + startX + radius, getHeight() / 2F, radius, paint);
        }
    }

    public void attachViewPager(ViewPager2 viewPager) {
        // Attaching the same pager again returns early, so the callback is not registered twice.
        if (mViewPager == viewPager) {
            return;
        }
        // The pager needs an adapter before it can be attached, because the page count comes from
        // it.
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = viewPager;
        mViewPager.registerOnPageChangeCallback(callback);
        invalidate();
    }
}
