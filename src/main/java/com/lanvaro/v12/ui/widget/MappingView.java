package com.lanvaro.v12.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvaro.v12.R;

/**
 * Base view for key mapping screens. It holds the mapping, the pressed state, a mode and a
 * selected code, and gives readable labels for function codes.
 */
public class MappingView extends View {

    /**
     * These start empty, so code that reads them before a setter is called never gets null.
     */
    protected SparseIntArray keymap;
    protected SparseBooleanArray pressArray;
    protected int mode;
    /**
     * -1 means no code is selected.
     */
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
     * No redraw is requested, so a new mode shows at the next invalidate.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSelectedCode(int selectedCode) {
        this.selectedCode = selectedCode;
        invalidate();
    }

    /**
     * The map is kept by reference, so later edits by the caller appear at the next redraw.
     */
    public void setKeymap(SparseIntArray keymap) {
        this.keymap = keymap;
        invalidate();
    }

    /**
     * The array is kept by reference, as the keymap is.
     */
    public void setPressArray(SparseBooleanArray pressArray) {
        this.pressArray = pressArray;
        invalidate();
    }

    protected MappingView.Callback callback;

    public void setCallback(MappingView.Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void invoke(int funcCode);
    }

    protected TouchCallback touchCallback;

    public void setTouchCallback(TouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }

    public interface TouchCallback {
        void invoke(float x, float y);
    }

    /**
     * Returns the text label for a function code. Codes with no case return an empty string, never
     * null. Labels are not unique: "A", "B", "X", "Y", "-" and "Enter" each belong to more than
     * one code, so a label cannot be turned back into a code.
     */
    public String getFuncText(int func) {
        switch (func) {
            case 0:
                return "VIEW";
            case 1:
                return "L3";
            case 2:
                return "R3";
            case 3:
                return "MENU";
            case 4:
                return "\u25b2";
            case 5:
                return "\u25b6";
            case 6:
                return "\u25bc";
            case 7:
                return "\u25c0";
            case 8:
                return "Y";
            case 9:
                return "B";
            case 10:
                return "A";
            case 11:
                return "X";
            case 12:
                return "L1";
            case 13:
                return "R1";
            case 14:
                return "L2";
            case 15:
                return "R2";
            case 16:
                return "HOME";
            case 17:
                return "SHARE";
            // Codes 20 to 39 use string resources so the text follows the app locale. The other
            // codes use fixed text.
            case 20:
                return getContext().getString(R.string.v12_mapping_accelerator);
            case 21:
                return getContext().getString(R.string.v12_mapping_brake);
            case 22:
                return getContext().getString(R.string.v12_mapping_clutch);
            case 23:
                return getContext().getString(R.string.v12_mapping_gu);
            case 24:
                return getContext().getString(R.string.v12_mapping_gd);
            case 25:
                return getContext().getString(R.string.v12_mapping_gear_switch);
            case 26:
                return getContext().getString(R.string.v12_mapping_hand_brake);
            case 27:
                return getContext().getString(R.string.v12_mapping_gear_1);
            case 28:
                return getContext().getString(R.string.v12_mapping_gear_2);
            case 29:
                return getContext().getString(R.string.v12_mapping_gear_3);
            case 30:
                return getContext().getString(R.string.v12_mapping_gear_4);
            case 31:
                return getContext().getString(R.string.v12_mapping_gear_5);
            case 32:
                return getContext().getString(R.string.v12_mapping_gear_6);
            case 33:
                return getContext().getString(R.string.v12_mapping_gear_r);
            case 36:
                return getContext().getString(R.string.keycode_left_top_paddle);
            case 37:
                return getContext().getString(R.string.keycode_right_top_paddle);
            case 38:
                return getContext().getString(R.string.keycode_left_bottom_paddle);
            case 39:
                return getContext().getString(R.string.keycode_right_bottom_paddle);
            // Codes 48 to 62 are labelled as mouse buttons.
            case 48:
                return getContext().getString(R.string.keycode_mouse_left);
            case 49:
                return getContext().getString(R.string.keycode_mouse_right);
            case 50:
                return getContext().getString(R.string.keycode_mouse_middle);
            case 51:
                return getContext().getString(R.string.keycode_mouse_4);
            case 52:
                return getContext().getString(R.string.keycode_mouse_5);
            case 53:
                return getContext().getString(R.string.keycode_mouse_6);
            case 54:
                return getContext().getString(R.string.keycode_mouse_7);
            case 55:
                return getContext().getString(R.string.keycode_mouse_8);
            case 56:
                return getContext().getString(R.string.keycode_mouse_9);
            case 57:
                return getContext().getString(R.string.keycode_mouse_10);
            case 58:
                return getContext().getString(R.string.keycode_mouse_11);
            case 59:
                return getContext().getString(R.string.keycode_mouse_12);
            case 60:
                return getContext().getString(R.string.keycode_mouse_13);
            case 61:
                return getContext().getString(R.string.keycode_mouse_14);
            case 62:
                return getContext().getString(R.string.keycode_mouse_15);
            // Codes 64 to 89 are labelled with the letters A to Z in order.
            case 64:
                return "A";
            case 65:
                return "B";
            case 66:
                return "C";
            case 67:
                return "D";
            case 68:
                return "E";
            case 69:
                return "F";
            case 70:
                return "G";
            case 71:
                return "H";
            case 72:
                return "I";
            case 73:
                return "J";
            case 74:
                return "K";
            case 75:
                return "L";
            case 76:
                return "M";
            case 77:
                return "N";
            case 78:
                return "O";
            case 79:
                return "P";
            case 80:
                return "Q";
            case 81:
                return "R";
            case 82:
                return "S";
            case 83:
                return "T";
            case 84:
                return "U";
            case 85:
                return "V";
            case 86:
                return "W";
            case 87:
                return "X";
            case 88:
                return "Y";
            case 89:
                return "Z";
            case 90:
                return "1!";
            case 91:
                return "2@";
            case 92:
                return "3#";
            case 93:
                return "4$";
            case 94:
                return "5%";
            case 95:
                return "6^";
            case 96:
                return "7&";
            case 97:
                return "8*";
            case 98:
                return "9(";
            case 99:
                return "0)";
            case 100:
                return "F1";
            case 101:
                return "F2";
            case 102:
                return "F3";
            case 103:
                return "F4";
            case 104:
                return "F5";
            case 105:
                return "F6";
            case 106:
                return "F7";
            case 107:
                return "F8";
            case 108:
                return "F9";
            case 109:
                return "F10";
            case 110:
                return "F11";
            case 111:
                return "F12";
            case 112:
                return "Esc";
            case 113:
                return "`";
            case 114:
                return "-";
            case 115:
                return "=";
            case 116:
                return "Tab";
            case 117:
                return "Cap";
            // Each pair of codes shares one label, so the two codes in a pair show the same text.
            case 118:
            case 122:
                return "Ctrl";
            case 119:
            case 123:
                return "Shift";
            case 120:
            case 124:
                return "Alt";
            case 121:
            case 125:
                return "Win";
            case 126:
                return "Enter";
            case 127:
                return "Backspace";
            case 128:
                return "[{";
            case 129:
                return "]}";
            case 130:
                return "\\|";
            case 131:
                return ";:";
            case 132:
                return "'\"";
            case 133:
                return ",<";
            case 134:
                return ".>";
            case 135:
                return "/?";
            case 136:
                return "Space";
            case 137:
                return "\u2191";
            case 138:
                return "\u2193";
            case 139:
                return "\u2190";
            case 140:
                return "\u2192";
            case 141:
                return "/";
            case 142:
                return "*";
            case 143:
                return "-";
            case 144:
                return "+";
            case 145:
                return "Enter";
            case 146:
                return ".";
            case 147:
                return "0";
            case 148:
                return "1";
            case 149:
                return "2";
            case 150:
                return "3";
            case 151:
                return "4";
            case 152:
                return "5";
            case 153:
                return "6";
            case 154:
                return "7";
            case 155:
                return "8";
            case 156:
                return "9";
            // Unlisted codes, such as 18, 19, 34, 35, 40 to 47, 63 and anything above 156, fall
            // through to here.
            default:
                return "";
        }
    }
}
