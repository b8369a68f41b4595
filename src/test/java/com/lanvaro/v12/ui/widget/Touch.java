package com.lanvaro.v12.ui.widget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvaro.v12.R;
import com.lanvaro.v12.app.Launcher;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: a user's touches on the custom-drawn views, found by what the views draw.
 */
public final class Touch {

    private Touch() {
    }

    /** What a view draws, in order: its labels and where they are written, its keys, its images, its filled dots. */
    public static final class Drawn extends Canvas {
        public final List<String> texts = new ArrayList<>();
        public final List<PointF> textAt = new ArrayList<>();
        public final List<RectF> keys = new ArrayList<>();
        public final List<RectF> images = new ArrayList<>();
        public final List<PointF> dots = new ArrayList<>();
        public final List<RectF> rects = new ArrayList<>();

        public Drawn(View view) {
            view.draw(this);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            textAt.add(new PointF(x, y));
        }

        @Override
        public void drawPatch(NinePatch patch, RectF dst, Paint paint) {
            keys.add(new RectF(dst));
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            images.add(new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight()));
        }

        @Override
        public void drawRect(RectF rect, Paint paint) {
            rects.add(new RectF(rect));
        }

        /** Whether a mapping view's keys, its rects and its thumb-sized images, each lie apart from their kind and inside the view. */
        public boolean keysApart(View view) {
            Bitmap thumb = BitmapFactory.decodeResource(view.getResources(), R.drawable.v12_ic_mapping_thumb_left);
            List<RectF> thumbs = new ArrayList<>();
            for (RectF image : images) if (image.width() == thumb.getWidth() && image.height() == thumb.getHeight()) thumbs.add(image);
            return apart(view, rects) && apart(view, thumbs);
        }

        private static boolean apart(View view, List<RectF> drawnKeys) {
            for (RectF key : drawnKeys) {
                if (key.left < 0 || key.right > view.getWidth()) return false;
                for (RectF other : drawnKeys) if (other != key && RectF.intersects(key, other)) return false;
            }
            return true;
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            if (paint.getStyle() == Paint.Style.FILL) dots.add(new PointF(cx, cy));
        }

        public PointF at(String label) {
            int i = texts.indexOf(label);
            assertTrue("'" + label + "' is not drawn; drawn: " + texts, i >= 0);
            return textAt.get(i);
        }
    }

    /** A tap where the view writes the label. */
    public static void label(View view, String label) {
        PointF p = new Drawn(view).at(label);
        at(view, p.x, p.y);
    }

    public static void at(View view, float x, float y) {
        drag(view, x, y, x, y);
    }

    /** A finger put down at one point and lifted at another. */
    public static void drag(View view, float x, float y, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (x != toX || y != toY) view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, toY, 0));
        Launcher.idle(100);
    }

    /** Picks a key by its label on the open key-mapping keyboard: on the given page, or on the gamepad keyboard (page -1). */
    public static void key(int page, String label) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no keyboard open", popup != null && popup.isShowing());
        View keyboard = popup.getContentView().findViewById(R.id.kb_gamepad);
        if (page >= 0) {
            ViewPager2 pages = popup.getContentView().findViewById(R.id.vp_keyboard);
            pages.setCurrentItem(page, false);
            Launcher.idle(100);
            keyboard = ((RecyclerView) pages.getChildAt(0)).getLayoutManager().findViewByPosition(page);
        }
        label(keyboard, label);
        Launcher.idle(500);
    }
}
