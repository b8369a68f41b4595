package com.lanvaro.v12.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the drawn keyboards. Subclasses lay out and draw their keys with paint, label them for
 * the current mode, and report a tapped key's code through callback.
 */
public abstract class KeyboardView extends View {
    /**
     * Created before the subclass constructor runs, so it can set size, colour and alignment there.
     */
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The wheel's input mode; some keys are labelled differently per mode.
     */
    protected int mode;
    protected Callback callback;

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Redraws, so the labels follow the new mode.
     */
    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public interface Callback {
        void invoke(int keyCode);
    }
}
