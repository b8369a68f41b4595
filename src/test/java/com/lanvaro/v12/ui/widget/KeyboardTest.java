/*
 * Checks, for each of the four keyboard views, that a tap on every key it draws sends exactly that
 * key's code to the callback. Touch.Drawn records the nine-patch rectangles and the labels the
 * view draws. Each rectangle is tapped, and the reported code, turned back into a label through
 * KeyCode_V12 and ViewUtils, must equal the text drawn at the same index, so keys and labels must
 * be drawn in the same order.
 */
package com.lanvaro.v12.ui.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.RectF;

import com.lanvaro.lib.util.ViewUtils;
import com.lanvaro.v12.device.KeyCode_V12;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {

    @Test
    public void aTouchOnADrawnKeyGivesTheCodeOfThatKey() {
        Context context = RuntimeEnvironment.getApplication();
        KeyboardView[] keyboards = {new WheelKeyboard(context), new LetterKeyboard(context), new NumKeyboard(context),
                new GamepadKeyboard(context)};
        for (KeyboardView keyboard : keyboards) {
            List<Integer> codes = new ArrayList<>();
            keyboard.setCallback(codes::add);
            keyboard.setMode(2);
            // The view needs a size before it draws. At 320 by 247 the keys get real bounds;
            // without a layout the view would be zero by zero.
            keyboard.layout(0, 0, 320, 247);
            Touch.Drawn drawn = new Touch.Drawn(keyboard);
            for (int i = 0; i < drawn.keys.size(); i++) {
                RectF key = drawn.keys.get(i);
                // The label names the keyboard class and the drawn text, so a failure shows which
                // key missed.
                String label = keyboard.getClass().getSimpleName() + " " + drawn.texts.get(i);
                codes.clear();
                // near the top of the key, where an offset touch area would miss it
                Touch.at(keyboard, key.centerX(), key.top + 2);
                // There must be exactly one code per tap: none means the touch reached no key.
                assertEquals(label, 1, codes.size());
                assertEquals(label, keyboard.getClass().getSimpleName() + " "
                        + ViewUtils.getString(context, KeyCode_V12.getString(codes.get(0), 2)), label);
            }
        }
    }
}
