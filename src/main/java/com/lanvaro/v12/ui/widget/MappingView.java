/*
 * Base view for key-mapping screens. It holds a key map, the set of pressed codes, a mode, a
 * selected code and two callbacks, and turns function codes into the labels to show. The setters
 * for the map, the pressed set and the selected code replace the stored value and request a
 * redraw. This class draws nothing itself and never calls either callback; drawing, touch handling
 * and callback calls are left to subclasses through the protected fields. getFuncText maps each
 * listed code to fixed text, to a localized string resource, or to an empty string.
 */
package com.lanvaro.v12.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvaro.v12.R;
import com.lanvaro.v12.device.KeyCode_V12;

public class MappingView extends View {

    /**
     * Every constructor creates keymap and pressArray empty, so subclasses can read them before
     * any setter runs; any new constructor must create them too.
     */
    protected SparseIntArray keymap;
    protected SparseBooleanArray pressArray;
    /**
     * mode starts at 0 and selectedCode at -1 until their setters run.
     */
    protected int mode;
    protected int selectedCode = -1;

    public MappingView(Context context) {
        super(context);
        keymap = new SparseIntArray();
        pressArray = new SparseBooleanArray();
    }

    public MappingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        keymap = new SparseIntArray();
        pressArray = new SparseBooleanArray();
    }

    public MappingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        keymap = new SparseIntArray();
        pressArray = new SparseBooleanArray();
    }

    /**
     * Unlike the other setters, this one doesn't call invalidate, so a mode change shows only at
     * the next redraw requested elsewhere.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSelectedCode(int selectedCode) {
        this.selectedCode = selectedCode;
        invalidate();
    }

    /**
     * Stores the caller's object itself, not a copy, so the caller's later edits appear at the
     * next draw without another call.
     */
    public void setKeymap(SparseIntArray keymap) {
        this.keymap = keymap;
        invalidate();
    }

    /**
     * Shares the caller's object in the same way as setKeymap.
     */
    public void setPressArray(SparseBooleanArray pressArray) {
        this.pressArray = pressArray;
        invalidate();
    }

    /**
     * Set by the owner; only subclasses invoke it, passing a function code.
     */
    protected MappingView.Callback callback;

    public void setCallback(MappingView.Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void invoke(int funcCode);
    }

    /**
     * Reports a touch position to the owner; like callback, it is up to subclasses to call it.
     */
    protected TouchCallback touchCallback;

    public void setTouchCallback(TouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }

    public interface TouchCallback {
        void invoke(float x, float y);
    }

    /**
     * Returns fixed text for controller buttons and most keyboard keys, and a localized string for
     * the accelerator, brake, clutch, gear, paddle and mouse codes. Anything unlisted gets an
     * empty string. Several different codes share a label, so the text cannot be mapped back to a
     * single code.
     */
    public String getFuncText(int func) {
        switch (func) {
            // These button labels are plain literals and are not translated.
            case KeyCode_V12.KEYCODE_VIEW:
                return "VIEW";
            case KeyCode_V12.KEYCODE_L3:
                return "L3";
            case KeyCode_V12.KEYCODE_R3:
                return "R3";
            case KeyCode_V12.KEYCODE_MENU:
                return "MENU";
            // Direction codes return single-character Unicode escapes instead of words.
            case KeyCode_V12.KEYCODE_UP:
                return "\u25b2";
            case KeyCode_V12.KEYCODE_RIGHT:
                return "\u25b6";
            case KeyCode_V12.KEYCODE_DOWN:
                return "\u25bc";
            case KeyCode_V12.KEYCODE_LEFT:
                return "\u25c0";
            // The face letters return the same text as the keyboard letter keys further down.
            case KeyCode_V12.KEYCODE_Y:
                return "Y";
            case KeyCode_V12.KEYCODE_B:
                return "B";
            case KeyCode_V12.KEYCODE_A:
                return "A";
            case KeyCode_V12.KEYCODE_X:
                return "X";
            case KeyCode_V12.KEYCODE_L1:
                return "L1";
            case KeyCode_V12.KEYCODE_R1:
                return "R1";
            case KeyCode_V12.KEYCODE_L2:
                return "L2";
            case KeyCode_V12.KEYCODE_R2:
                return "R2";
            case KeyCode_V12.KEYCODE_HOME:
                return "HOME";
            case KeyCode_V12.KEYCODE_SHARE:
                return "SHARE";
            // From here on, labels come from string resources through getContext(), so they follow
            // the device language. Each call looks the string up again.
            case KeyCode_V12.KEYCODE_ACCELERATOR:
                return getContext().getString(R.string.v12_mapping_accelerator);
            case KeyCode_V12.KEYCODE_BRAKE:
                return getContext().getString(R.string.v12_mapping_brake);
            case KeyCode_V12.KEYCODE_CLUTCH:
                return getContext().getString(R.string.v12_mapping_clutch);
            // Bare numbers share this switch with named constants. Case labels must be distinct,
            // so if any KeyCode_V12 constant used here has one of these values, the switch no
            // longer compiles.
            case 23:
                return getContext().getString(R.string.v12_mapping_gu);
            case 24:
                return getContext().getString(R.string.v12_mapping_gd);
            case 25:
                return getContext().getString(R.string.v12_mapping_gear_switch);
            case 26:
                return getContext().getString(R.string.v12_mapping_hand_brake);
            // Each gear and paddle code has its own resource, so adding a code means adding both a
            // case and a string.
            case KeyCode_V12.KEYCODE_GEAR_1:
                return getContext().getString(R.string.v12_mapping_gear_1);
            case KeyCode_V12.KEYCODE_GEAR_2:
                return getContext().getString(R.string.v12_mapping_gear_2);
            case KeyCode_V12.KEYCODE_GEAR_3:
                return getContext().getString(R.string.v12_mapping_gear_3);
            case KeyCode_V12.KEYCODE_GEAR_4:
                return getContext().getString(R.string.v12_mapping_gear_4);
            case KeyCode_V12.KEYCODE_GEAR_5:
                return getContext().getString(R.string.v12_mapping_gear_5);
            case KeyCode_V12.KEYCODE_GEAR_6:
                return getContext().getString(R.string.v12_mapping_gear_6);
            case KeyCode_V12.KEYCODE_GEAR_R:
                return getContext().getString(R.string.v12_mapping_gear_r);
            case KeyCode_V12.KEYCODE_LEFT_TOP_PADDLE:
                return getContext().getString(R.string.keycode_left_top_paddle);
            case KeyCode_V12.KEYCODE_RIGHT_TOP_PADDLE:
                return getContext().getString(R.string.keycode_right_top_paddle);
            case KeyCode_V12.KEYCODE_LEFT_BOTTOM_PADDLE:
                return getContext().getString(R.string.keycode_left_bottom_paddle);
            case KeyCode_V12.KEYCODE_RIGHT_BOTTOM_PADDLE:
                return getContext().getString(R.string.keycode_right_bottom_paddle);
            // Mouse button labels are localized too, with one resource per code.
            case KeyCode_V12.KEYCODE_MOUSE_LEFT:
                return getContext().getString(R.string.keycode_mouse_left);
            case KeyCode_V12.KEYCODE_MOUSE_RIGHT:
                return getContext().getString(R.string.keycode_mouse_right);
            case KeyCode_V12.KEYCODE_MOUSE_MIDDLE:
                return getContext().getString(R.string.keycode_mouse_middle);
            case KeyCode_V12.KEYCODE_MOUSE_4:
                return getContext().getString(R.string.keycode_mouse_4);
            case KeyCode_V12.KEYCODE_MOUSE_5:
                return getContext().getString(R.string.keycode_mouse_5);
            case KeyCode_V12.KEYCODE_MOUSE_6:
                return getContext().getString(R.string.keycode_mouse_6);
            case KeyCode_V12.KEYCODE_MOUSE_7:
                return getContext().getString(R.string.keycode_mouse_7);
            case KeyCode_V12.KEYCODE_MOUSE_8:
                return getContext().getString(R.string.keycode_mouse_8);
            case KeyCode_V12.KEYCODE_MOUSE_9:
                return getContext().getString(R.string.keycode_mouse_9);
            case KeyCode_V12.KEYCODE_MOUSE_10:
                return getContext().getString(R.string.keycode_mouse_10);
            case KeyCode_V12.KEYCODE_MOUSE_11:
                return getContext().getString(R.string.keycode_mouse_11);
            case KeyCode_V12.KEYCODE_MOUSE_12:
                return getContext().getString(R.string.keycode_mouse_12);
            case KeyCode_V12.KEYCODE_MOUSE_13:
                return getContext().getString(R.string.keycode_mouse_13);
            case KeyCode_V12.KEYCODE_MOUSE_14:
                return getContext().getString(R.string.keycode_mouse_14);
            case KeyCode_V12.KEYCODE_MOUSE_15:
                return getContext().getString(R.string.keycode_mouse_15);
            // Keyboard letters return bare capitals; A here gives the same text as KEYCODE_A
            // above.
            case KeyCode_V12.KEYCODE_KEYBOARD_A:
                return "A";
            case KeyCode_V12.KEYCODE_KEYBOARD_B:
                return "B";
            case KeyCode_V12.KEYCODE_KEYBOARD_C:
                return "C";
            case KeyCode_V12.KEYCODE_KEYBOARD_D:
                return "D";
            case KeyCode_V12.KEYCODE_KEYBOARD_E:
                return "E";
            case KeyCode_V12.KEYCODE_KEYBOARD_F:
                return "F";
            case KeyCode_V12.KEYCODE_KEYBOARD_G:
                return "G";
            case KeyCode_V12.KEYCODE_KEYBOARD_H:
                return "H";
            case KeyCode_V12.KEYCODE_KEYBOARD_I:
                return "I";
            case KeyCode_V12.KEYCODE_KEYBOARD_J:
                return "J";
            case KeyCode_V12.KEYCODE_KEYBOARD_K:
                return "K";
            case KeyCode_V12.KEYCODE_KEYBOARD_L:
                return "L";
            case KeyCode_V12.KEYCODE_KEYBOARD_M:
                return "M";
            case KeyCode_V12.KEYCODE_KEYBOARD_N:
                return "N";
            case KeyCode_V12.KEYCODE_KEYBOARD_O:
                return "O";
            case KeyCode_V12.KEYCODE_KEYBOARD_P:
                return "P";
            case KeyCode_V12.KEYCODE_KEYBOARD_Q:
                return "Q";
            case KeyCode_V12.KEYCODE_KEYBOARD_R:
                return "R";
            case KeyCode_V12.KEYCODE_KEYBOARD_S:
                return "S";
            case KeyCode_V12.KEYCODE_KEYBOARD_T:
                return "T";
            case KeyCode_V12.KEYCODE_KEYBOARD_U:
                return "U";
            case KeyCode_V12.KEYCODE_KEYBOARD_V:
                return "V";
            case KeyCode_V12.KEYCODE_KEYBOARD_W:
                return "W";
            case KeyCode_V12.KEYCODE_KEYBOARD_X:
                return "X";
            case KeyCode_V12.KEYCODE_KEYBOARD_Y:
                return "Y";
            case KeyCode_V12.KEYCODE_KEYBOARD_Z:
                return "Z";
            // Main-row digits show the unshifted and shifted characters together, unlike the
            // numpad digits below, which show one character.
            case KeyCode_V12.KEYCODE_KEYBOARD_1:
                return "1!";
            case KeyCode_V12.KEYCODE_KEYBOARD_2:
                return "2@";
            case KeyCode_V12.KEYCODE_KEYBOARD_3:
                return "3#";
            case KeyCode_V12.KEYCODE_KEYBOARD_4:
                return "4$";
            case KeyCode_V12.KEYCODE_KEYBOARD_5:
                return "5%";
            case KeyCode_V12.KEYCODE_KEYBOARD_6:
                return "6^";
            case KeyCode_V12.KEYCODE_KEYBOARD_7:
                return "7&";
            case KeyCode_V12.KEYCODE_KEYBOARD_8:
                return "8*";
            case KeyCode_V12.KEYCODE_KEYBOARD_9:
                return "9(";
            case KeyCode_V12.KEYCODE_KEYBOARD_0:
                return "0)";
            case KeyCode_V12.KEYCODE_KEYBOARD_F1:
                return "F1";
            case KeyCode_V12.KEYCODE_KEYBOARD_F2:
                return "F2";
            case KeyCode_V12.KEYCODE_KEYBOARD_F3:
                return "F3";
            case KeyCode_V12.KEYCODE_KEYBOARD_F4:
                return "F4";
            case KeyCode_V12.KEYCODE_KEYBOARD_F5:
                return "F5";
            case KeyCode_V12.KEYCODE_KEYBOARD_F6:
                return "F6";
            case KeyCode_V12.KEYCODE_KEYBOARD_F7:
                return "F7";
            case KeyCode_V12.KEYCODE_KEYBOARD_F8:
                return "F8";
            case KeyCode_V12.KEYCODE_KEYBOARD_F9:
                return "F9";
            case KeyCode_V12.KEYCODE_KEYBOARD_F10:
                return "F10";
            case KeyCode_V12.KEYCODE_KEYBOARD_F11:
                return "F11";
            case KeyCode_V12.KEYCODE_KEYBOARD_F12:
                return "F12";
            // Named keys use short words; Caps Lock is shortened to Cap.
            case KeyCode_V12.KEYCODE_KEYBOARD_ESC:
                return "Esc";
            case KeyCode_V12.KEYCODE_KEYBOARD_GRAVE:
                return "`";
            case KeyCode_V12.KEYCODE_KEYBOARD_MINUS:
                return "-";
            case KeyCode_V12.KEYCODE_KEYBOARD_EQUALS:
                return "=";
            case KeyCode_V12.KEYCODE_KEYBOARD_TAB:
                return "Tab";
            case KeyCode_V12.KEYCODE_KEYBOARD_CAPS_LOCK:
                return "Cap";
            // Left and right modifier codes fall through to one label, so both sides show the same
            // text.
            case KeyCode_V12.KEYCODE_KEYBOARD_CTRL_LEFT:
            case KeyCode_V12.KEYCODE_KEYBOARD_CTRL_RIGHT:
                return "Ctrl";
            case KeyCode_V12.KEYCODE_KEYBOARD_SHIFT_LEFT:
            case KeyCode_V12.KEYCODE_KEYBOARD_SHIFT_RIGHT:
                return "Shift";
            case KeyCode_V12.KEYCODE_KEYBOARD_ALT_LEFT:
            case KeyCode_V12.KEYCODE_KEYBOARD_ALT_RIGHT:
                return "Alt";
            case KeyCode_V12.KEYCODE_KEYBOARD_WIN_LEFT:
            case KeyCode_V12.KEYCODE_KEYBOARD_WIN_RIGHT:
                return "Win";
            // The numpad enter case below returns this same Enter text.
            case KeyCode_V12.KEYCODE_KEYBOARD_ENTER:
                return "Enter";
            case KeyCode_V12.KEYCODE_KEYBOARD_BACKSPACE:
                return "Backspace";
            case KeyCode_V12.KEYCODE_KEYBOARD_LEFT_BRACKET:
                return "[{";
            // This bare number returns the closing-bracket pair and must follow the same
            // distinct-label rule as the other bare numbers.
            case 129:
                return "]}";
            // The Java literal escapes the backslash, so the label is two characters: a backslash
            // and a vertical bar.
            case KeyCode_V12.KEYCODE_KEYBOARD_BACKSLASH:
                return "\\|";
            case KeyCode_V12.KEYCODE_KEYBOARD_SEMICOLON:
                return ";:";
            // The escaped quote makes this label an apostrophe followed by a double quote.
            case KeyCode_V12.KEYCODE_KEYBOARD_APOSTROPHE:
                return "'\"";
            case KeyCode_V12.KEYCODE_KEYBOARD_COMMA:
                return ",<";
            case KeyCode_V12.KEYCODE_KEYBOARD_PERIOD:
                return ".>";
            case KeyCode_V12.KEYCODE_KEYBOARD_SLASH:
                return "/?";
            case KeyCode_V12.KEYCODE_KEYBOARD_SPACE:
                return "Space";
            // Keyboard arrows use different escapes from the controller direction codes above, so
            // the two sets can be told apart.
            case KeyCode_V12.KEYCODE_KEYBOARD_DPAD_UP:
                return "\u2191";
            case KeyCode_V12.KEYCODE_KEYBOARD_DPAD_DOWN:
                return "\u2193";
            case KeyCode_V12.KEYCODE_KEYBOARD_DPAD_LEFT:
                return "\u2190";
            case KeyCode_V12.KEYCODE_KEYBOARD_DPAD_RIGHT:
                return "\u2192";
            // Numpad operators show one character each, so numpad minus and the main minus key
            // give the same label.
            case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_DIVIDE:
                return "/";
            case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_MULTIPLY:
                return "*";
            case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_SUBTRACT:
                return "-";
            case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_ADD:
                return "+";
            case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_ENTER:
                return "Enter";
            case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_DOT:
                return ".";
            // Numpad digits return a single digit, which matches the first character of the
            // corresponding main-row label.
            case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_0:
                return "0";
            case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_1:
                return "1";
            case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_2:
                return "2";
            case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_3:
                return "3";
            case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_4:
                return "4";
            case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_5:
                return "5";
            case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_6:
                return "6";
            case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_7:
                return "7";
            case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_8:
                return "8";
            case KeyCode_V12.KEYCODE_KEYBOARD_NUMPAD_9:
                return "9";
            // Unlisted codes get an empty string rather than null, so callers can draw the result
            // directly.
            default:
                return "";
        }
    }
}
