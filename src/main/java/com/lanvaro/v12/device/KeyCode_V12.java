/*
 * Names the device's inputs with int codes and turns a code into the id of its display label, as
 * an Android string resource. getString switches on the code and returns the matching R.string id.
 * The mode argument, a Mode_V12 constant, changes the result only for the four shoulder codes L1,
 * R1, L2 and R2, which get LB/RB/LT/RT labels in the three Xbox modes. Codes with no case, and any
 * value outside the table, yield 0.
 */
package com.lanvaro.v12.device;

import com.lanvaro.v12.R;

/**
 * All members are static, and getString reads nothing but these constants, so its result depends
 * only on its two arguments.
 */
public class KeyCode_V12 {

    /**
     * Constants used as case labels in getString must stay static final with constant
     * initializers, and no two of them may share a value, or the switch stops compiling with a
     * duplicate label.
     */
    public final static int KEYCODE_VIEW = 0;
    public final static int KEYCODE_L3 = 1;
    public final static int KEYCODE_R3 = 2;
    public final static int KEYCODE_MENU = 3;
    /**
     * The directional codes 4 to 7 go clockwise from up: up, right, down, left.
     */
    public final static int KEYCODE_UP = 4;
    public final static int KEYCODE_RIGHT = 5;
    public final static int KEYCODE_DOWN = 6;
    public final static int KEYCODE_LEFT = 7;
    /**
     * The face buttons Y, B, A and X take 8 to 11, and each maps to its own label whatever the
     * mode.
     */
    public final static int KEYCODE_Y = 8;
    public final static int KEYCODE_B = 9;
    public final static int KEYCODE_A = 10;
    public final static int KEYCODE_X = 11;
    /**
     * L1 to R2 (12 to 15) are the codes whose label depends on the mode passed to getString.
     */
    public final static int KEYCODE_L1 = 12;
    public final static int KEYCODE_R1 = 13;
    public final static int KEYCODE_L2 = 14;
    public final static int KEYCODE_R2 = 15;
    /**
     * HOME and SHARE (16, 17) each map to a label of their own name.
     */
    public final static int KEYCODE_HOME = 16;
    public final static int KEYCODE_SHARE = 17;
    /**
     * The two encoder codes 18 and 19 have no case in getString, so their label lookup returns 0.
     */
    public final static int KEYCODE_LEFT_ENCODER = 18;
    public final static int KEYCODE_RIGHT_ENCODER = 19;
    /**
     * The pedal codes 20 to 22 each map to a label of their own name.
     */
    public final static int KEYCODE_ACCELERATOR = 20;
    public final static int KEYCODE_BRAKE = 21;
    public final static int KEYCODE_CLUTCH = 22;
    public final static int KEYCODE_HAND_BRAKE = 23;
    public final static int KEYCODE_GD = 24;
    public final static int KEYCODE_GEAR_RIGHT = 25;
    public final static int KEYCODE_GEAR_LEFT = 26;
    /**
     * The gear codes 27 to 33 run in order from first gear to reverse, each with its own label.
     */
    public final static int KEYCODE_GEAR_1 = 27;
    public final static int KEYCODE_GEAR_2 = 28;
    public final static int KEYCODE_GEAR_3 = 29;
    public final static int KEYCODE_GEAR_4 = 30;
    public final static int KEYCODE_GEAR_5 = 31;
    public final static int KEYCODE_GEAR_6 = 32;
    public final static int KEYCODE_GEAR_R = 33;
    /**
     * LX_MINUS and LX_PLUS (34, 35) have no case in getString and give 0.
     */
    public final static int KEYCODE_LX_MINUS = 34;
    public final static int KEYCODE_LX_PLUS = 35;
    /**
     * The four paddle codes 36 to 39 are distinct here, but all of them map to one shared paddle
     * label, so the label alone does not tell which paddle is meant.
     */
    public final static int KEYCODE_LEFT_TOP_PADDLE = 36;
    public final static int KEYCODE_RIGHT_TOP_PADDLE = 37;
    public final static int KEYCODE_LEFT_BOTTOM_PADDLE = 38;
    public final static int KEYCODE_RIGHT_BOTTOM_PADDLE = 39;
    /**
     * The brake and TC encoder codes, 40 to 45, including their turn directions, have no case in
     * getString and give 0.
     */
    public final static int KEYCODE_BRAKE_ENCODER = 40;
    public final static int KEYCODE_BRAKE_ENCODER_TURN_LEFT = 41;
    public final static int KEYCODE_BRAKE_ENCODER_TURN_RIGHT = 42;
    public final static int KEYCODE_TC_ENCODER = 43;
    public final static int KEYCODE_TC_ENCODER_TURN_LEFT = 44;
    public final static int KEYCODE_TC_ENCODER_TURN_RIGHT = 45;
    public final static int KEYCODE_RESET = 46;
    /**
     * RESERVED (47) has no case in getString either and gives 0.
     */
    public final static int KEYCODE_RESERVED = 47;
    /**
     * The mouse button codes run from 48 for the left button to 62 for button 15, and each has its
     * own label.
     */
    public final static int KEYCODE_MOUSE_LEFT = 48;
    public final static int KEYCODE_MOUSE_RIGHT = 49;
    public final static int KEYCODE_MOUSE_MIDDLE = 50;
    public final static int KEYCODE_MOUSE_4 = 51;
    public final static int KEYCODE_MOUSE_5 = 52;
    public final static int KEYCODE_MOUSE_6 = 53;
    public final static int KEYCODE_MOUSE_7 = 54;
    public final static int KEYCODE_MOUSE_8 = 55;
    public final static int KEYCODE_MOUSE_9 = 56;
    public final static int KEYCODE_MOUSE_10 = 57;
    public final static int KEYCODE_MOUSE_11 = 58;
    public final static int KEYCODE_MOUSE_12 = 59;
    public final static int KEYCODE_MOUSE_13 = 60;
    public final static int KEYCODE_MOUSE_14 = 61;
    public final static int KEYCODE_MOUSE_15 = 62;
    /**
     * Keyboard codes start at 64, and no constant uses 63. Letters A to Z take 64 to 89, then
     * digits 1 to 9 followed by 0 take 90 to 99, in number-row order.
     */
    public final static int KEYCODE_KEYBOARD_A = 64;
    public final static int KEYCODE_KEYBOARD_B = 65;
    public final static int KEYCODE_KEYBOARD_C = 66;
    public final static int KEYCODE_KEYBOARD_D = 67;
    public final static int KEYCODE_KEYBOARD_E = 68;
    public final static int KEYCODE_KEYBOARD_F = 69;
    public final static int KEYCODE_KEYBOARD_G = 70;
    public final static int KEYCODE_KEYBOARD_H = 71;
    public final static int KEYCODE_KEYBOARD_I = 72;
    public final static int KEYCODE_KEYBOARD_J = 73;
    public final static int KEYCODE_KEYBOARD_K = 74;
    public final static int KEYCODE_KEYBOARD_L = 75;
    public final static int KEYCODE_KEYBOARD_M = 76;
    public final static int KEYCODE_KEYBOARD_N = 77;
    public final static int KEYCODE_KEYBOARD_O = 78;
    public final static int KEYCODE_KEYBOARD_P = 79;
    public final static int KEYCODE_KEYBOARD_Q = 80;
    public final static int KEYCODE_KEYBOARD_R = 81;
    public final static int KEYCODE_KEYBOARD_S = 82;
    public final static int KEYCODE_KEYBOARD_T = 83;
    public final static int KEYCODE_KEYBOARD_U = 84;
    public final static int KEYCODE_KEYBOARD_V = 85;
    public final static int KEYCODE_KEYBOARD_W = 86;
    public final static int KEYCODE_KEYBOARD_X = 87;
    public final static int KEYCODE_KEYBOARD_Y = 88;
    public final static int KEYCODE_KEYBOARD_Z = 89;
    public final static int KEYCODE_KEYBOARD_1 = 90;
    public final static int KEYCODE_KEYBOARD_2 = 91;
    public final static int KEYCODE_KEYBOARD_3 = 92;
    public final static int KEYCODE_KEYBOARD_4 = 93;
    public final static int KEYCODE_KEYBOARD_5 = 94;
    public final static int KEYCODE_KEYBOARD_6 = 95;
    public final static int KEYCODE_KEYBOARD_7 = 96;
    public final static int KEYCODE_KEYBOARD_8 = 97;
    public final static int KEYCODE_KEYBOARD_9 = 98;
    public final static int KEYCODE_KEYBOARD_0 = 99;
    /**
     * The function keys F1 to F12 take 100 to 111, so Fn has code 99 + n; for example, F5 is 104.
     */
    public final static int KEYCODE_KEYBOARD_F1 = 100;
    public final static int KEYCODE_KEYBOARD_F2 = 101;
    public final static int KEYCODE_KEYBOARD_F3 = 102;
    public final static int KEYCODE_KEYBOARD_F4 = 103;
    public final static int KEYCODE_KEYBOARD_F5 = 104;
    public final static int KEYCODE_KEYBOARD_F6 = 105;
    public final static int KEYCODE_KEYBOARD_F7 = 106;
    public final static int KEYCODE_KEYBOARD_F8 = 107;
    public final static int KEYCODE_KEYBOARD_F9 = 108;
    public final static int KEYCODE_KEYBOARD_F10 = 109;
    public final static int KEYCODE_KEYBOARD_F11 = 110;
    public final static int KEYCODE_KEYBOARD_F12 = 111;
    public final static int KEYCODE_KEYBOARD_ESC = 112;
    public final static int KEYCODE_KEYBOARD_GRAVE = 113;
    public final static int KEYCODE_KEYBOARD_MINUS = 114;
    public final static int KEYCODE_KEYBOARD_EQUALS = 115;
    public final static int KEYCODE_KEYBOARD_TAB = 116;
    public final static int KEYCODE_KEYBOARD_CAPS_LOCK = 117;
    /**
     * The left and right variants of Ctrl, Shift, Alt and Win keep distinct codes (118 to 125),
     * but getString gives each pair one shared label.
     */
    public final static int KEYCODE_KEYBOARD_CTRL_LEFT = 118;
    public final static int KEYCODE_KEYBOARD_SHIFT_LEFT = 119;
    public final static int KEYCODE_KEYBOARD_ALT_LEFT = 120;
    public final static int KEYCODE_KEYBOARD_WIN_LEFT = 121;
    public final static int KEYCODE_KEYBOARD_CTRL_RIGHT = 122;
    public final static int KEYCODE_KEYBOARD_SHIFT_RIGHT = 123;
    public final static int KEYCODE_KEYBOARD_ALT_RIGHT = 124;
    public final static int KEYCODE_KEYBOARD_WIN_RIGHT = 125;
    public final static int KEYCODE_KEYBOARD_ENTER = 126;
    public final static int KEYCODE_KEYBOARD_BACKSPACE = 127;
    public final static int KEYCODE_KEYBOARD_LEFT_BRACKET = 128;
    public final static int KEYCODE_KEYBOARD_RIGHT_BRACKET = 129;
    public final static int KEYCODE_KEYBOARD_BACKSLASH = 130;
    public final static int KEYCODE_KEYBOARD_SEMICOLON = 131;
    public final static int KEYCODE_KEYBOARD_APOSTROPHE = 132;
    public final static int KEYCODE_KEYBOARD_COMMA = 133;
    public final static int KEYCODE_KEYBOARD_PERIOD = 134;
    public final static int KEYCODE_KEYBOARD_SLASH = 135;
    public final static int KEYCODE_KEYBOARD_SPACE = 136;
    /**
     * The arrow keys use their own codes, 137 to 140, apart from the controller directions 4 to 7,
     * and map to keyboard-specific labels.
     */
    public final static int KEYCODE_KEYBOARD_DPAD_UP = 137;
    public final static int KEYCODE_KEYBOARD_DPAD_DOWN = 138;
    public final static int KEYCODE_KEYBOARD_DPAD_LEFT = 139;
    public final static int KEYCODE_KEYBOARD_DPAD_RIGHT = 140;
    /**
     * The numpad codes span 141 to 156. NUMPAD_ENTER (145) shares the main Enter label, while the
     * other numpad keys have labels of their own.
     */
    public final static int KEYCODE_KEYBOARD_NUMPAD_DIVIDE = 141;
    public final static int KEYCODE_KEYBOARD_NUMPAD_MULTIPLY = 142;
    public final static int KEYCODE_KEYBOARD_NUMPAD_SUBTRACT = 143;
    public final static int KEYCODE_KEYBOARD_NUMPAD_ADD = 144;
    public final static int KEYCODE_KEYBOARD_NUMPAD_ENTER = 145;
    public final static int KEYCODE_KEYBOARD_NUMPAD_DOT = 146;
    /**
     * The numpad digits run 0 to 9 in order from 147, so digit d has code 147 + d; for example,
     * NUMPAD_7 is 154.
     */
    public final static int KEYCODE_KEYBOARD_NUMPAD_0 = 147;
    public final static int KEYCODE_KEYBOARD_NUMPAD_1 = 148;
    public final static int KEYCODE_KEYBOARD_NUMPAD_2 = 149;
    public final static int KEYCODE_KEYBOARD_NUMPAD_3 = 150;
    public final static int KEYCODE_KEYBOARD_NUMPAD_4 = 151;
    public final static int KEYCODE_KEYBOARD_NUMPAD_5 = 152;
    public final static int KEYCODE_KEYBOARD_NUMPAD_6 = 153;
    public final static int KEYCODE_KEYBOARD_NUMPAD_7 = 154;
    public final static int KEYCODE_KEYBOARD_NUMPAD_8 = 155;
    public final static int KEYCODE_KEYBOARD_NUMPAD_9 = 156;

    /**
     * Returns an R.string id for keyCode, or 0 when the switch has no case for it. For any code
     * other than L1, R1, L2 and R2, the same id comes back whatever mode is passed. For example,
     * getString(KEYCODE_L2, MODE_XBOX_ONE_WHEEL), that is (14, 8), returns keycode_lt. (14,
     * MODE_PS4_WHEEL = 5) returns keycode_l2, and (KEYCODE_LEFT_ENCODER = 18, any mode) returns 0.
     */
    public static int getString(int keyCode, int mode) {
        // Every case returns directly, so no case runs on into the next one. Adjacent case labels
        // with no statement between them share a single return.
        switch (keyCode) {
            case KEYCODE_VIEW:
                return R.string.keycode_view;

            case KEYCODE_L3:
                return R.string.keycode_l3;

            case KEYCODE_R3:
                return R.string.keycode_r3;

            case KEYCODE_MENU:
                return R.string.keycode_menu;

            case KEYCODE_UP:
                return R.string.keycode_up;

            case KEYCODE_RIGHT:
                return R.string.keycode_right;

            case KEYCODE_DOWN:
                return R.string.keycode_down;

            case KEYCODE_LEFT:
                return R.string.keycode_left;

            case KEYCODE_Y:
                return R.string.keycode_y;

            case KEYCODE_B:
                return R.string.keycode_b;

            case KEYCODE_A:
                return R.string.keycode_a;

            case KEYCODE_X:
                return R.string.keycode_x;

            case KEYCODE_L1:
                // The three Xbox modes (7, 8, 9) select the LB/RB/LT/RT family of labels. Every
                // other mode, including MODE_WAITING and values outside Mode_V12, selects the
                // L1/R1/L2/R2 family. The same three-way check is repeated in the next three
                // cases, so a new Xbox-style mode has to be added to all four.
                if (mode == Mode_V12.MODE_XBOX_360 ||
                        mode == Mode_V12.MODE_XBOX_ONE_WHEEL ||
                        mode == Mode_V12.MODE_XBOX_ONE_GAMEPAD) {
                    return R.string.keycode_lb;
                } else {
                    // Reached for the PC, PlayStation, Android, Switch and waiting modes alike,
                    // and for any mode value Mode_V12 does not define.
                    return R.string.keycode_l1;
                }

            case KEYCODE_R1:
                if (mode == Mode_V12.MODE_XBOX_360 ||
                        mode == Mode_V12.MODE_XBOX_ONE_WHEEL ||
                        mode == Mode_V12.MODE_XBOX_ONE_GAMEPAD) {
                    return R.string.keycode_rb;
                } else {
                    return R.string.keycode_r1;
                }

            case KEYCODE_L2:
                if (mode == Mode_V12.MODE_XBOX_360 ||
                        mode == Mode_V12.MODE_XBOX_ONE_WHEEL ||
                        mode == Mode_V12.MODE_XBOX_ONE_GAMEPAD) {
                    return R.string.keycode_lt;
                } else {
                    return R.string.keycode_l2;
                }

            case KEYCODE_R2:
                if (mode == Mode_V12.MODE_XBOX_360 ||
                        mode == Mode_V12.MODE_XBOX_ONE_WHEEL ||
                        mode == Mode_V12.MODE_XBOX_ONE_GAMEPAD) {
                    return R.string.keycode_rt;
                } else {
                    return R.string.keycode_r2;
                }

            case KEYCODE_HOME:
                return R.string.keycode_home;

            case KEYCODE_SHARE:
                return R.string.keycode_share;

            case KEYCODE_ACCELERATOR:
                return R.string.keycode_accelerator;

            case KEYCODE_BRAKE:
                return R.string.keycode_brake;

            case KEYCODE_CLUTCH:
                return R.string.keycode_clutch;

            case KEYCODE_HAND_BRAKE:
                return R.string.v12_mapping_gu;

            case KEYCODE_GD:
                return R.string.keycode_gd;

            case KEYCODE_GEAR_RIGHT:
                return R.string.keycode_gear_switch;

            case KEYCODE_GEAR_LEFT:
                return R.string.keycode_hand_brake;

            case KEYCODE_GEAR_1:
                return R.string.keycode_gear_1;

            case KEYCODE_GEAR_2:
                return R.string.keycode_gear_2;

            case KEYCODE_GEAR_3:
                return R.string.keycode_gear_3;

            case KEYCODE_GEAR_4:
                return R.string.keycode_gear_4;

            case KEYCODE_GEAR_5:
                return R.string.keycode_gear_5;

            case KEYCODE_GEAR_6:
                return R.string.keycode_gear_6;

            case KEYCODE_GEAR_R:
                return R.string.keycode_gear_r;

            // The four distinct paddle codes fall through to one label.
            case KEYCODE_LEFT_TOP_PADDLE:
            case KEYCODE_RIGHT_TOP_PADDLE:
            case KEYCODE_LEFT_BOTTOM_PADDLE:
            case KEYCODE_RIGHT_BOTTOM_PADDLE:
                return R.string.keycode_paddle;

            case KEYCODE_RESET:
                return R.string.keycode_reset;

            case KEYCODE_MOUSE_LEFT:
                return R.string.keycode_mouse_left;

            case KEYCODE_MOUSE_RIGHT:
                return R.string.keycode_mouse_right;

            case KEYCODE_MOUSE_MIDDLE:
                return R.string.keycode_mouse_middle;

            case KEYCODE_MOUSE_4:
                return R.string.keycode_mouse_4;

            case KEYCODE_MOUSE_5:
                return R.string.keycode_mouse_5;

            case KEYCODE_MOUSE_6:
                return R.string.keycode_mouse_6;

            case KEYCODE_MOUSE_7:
                return R.string.keycode_mouse_7;

            case KEYCODE_MOUSE_8:
                return R.string.keycode_mouse_8;

            case KEYCODE_MOUSE_9:
                return R.string.keycode_mouse_9;

            case KEYCODE_MOUSE_10:
                return R.string.keycode_mouse_10;

            case KEYCODE_MOUSE_11:
                return R.string.keycode_mouse_11;

            case KEYCODE_MOUSE_12:
                return R.string.keycode_mouse_12;

            case KEYCODE_MOUSE_13:
                return R.string.keycode_mouse_13;

            case KEYCODE_MOUSE_14:
                return R.string.keycode_mouse_14;

            case KEYCODE_MOUSE_15:
                return R.string.keycode_mouse_15;

            case KEYCODE_KEYBOARD_A:
                return R.string.keycode_keyboard_a;

            case KEYCODE_KEYBOARD_B:
                return R.string.keycode_keyboard_b;

            case KEYCODE_KEYBOARD_C:
                return R.string.keycode_keyboard_c;

            case KEYCODE_KEYBOARD_D:
                return R.string.keycode_keyboard_d;

            case KEYCODE_KEYBOARD_E:
                return R.string.keycode_keyboard_e;

            case KEYCODE_KEYBOARD_F:
                return R.string.keycode_keyboard_f;

            case KEYCODE_KEYBOARD_G:
                return R.string.keycode_keyboard_g;

            case KEYCODE_KEYBOARD_H:
                return R.string.keycode_keyboard_h;

            case KEYCODE_KEYBOARD_I:
                return R.string.keycode_keyboard_i;

            case KEYCODE_KEYBOARD_J:
                return R.string.keycode_keyboard_j;

            case KEYCODE_KEYBOARD_K:
                return R.string.keycode_keyboard_k;

            case KEYCODE_KEYBOARD_L:
                return R.string.keycode_keyboard_l;

            case KEYCODE_KEYBOARD_M:
                return R.string.keycode_keyboard_m;

            case KEYCODE_KEYBOARD_N:
                return R.string.keycode_keyboard_n;

            case KEYCODE_KEYBOARD_O:
                return R.string.keycode_keyboard_o;

            case KEYCODE_KEYBOARD_P:
                return R.string.keycode_keyboard_p;

            case KEYCODE_KEYBOARD_Q:
                return R.string.keycode_keyboard_q;

            case KEYCODE_KEYBOARD_R:
                return R.string.keycode_keyboard_r;

            case KEYCODE_KEYBOARD_S:
                return R.string.keycode_keyboard_s;

            case KEYCODE_KEYBOARD_T:
                return R.string.keycode_keyboard_t;

            case KEYCODE_KEYBOARD_U:
                return R.string.keycode_keyboard_u;

            case KEYCODE_KEYBOARD_V:
                return R.string.keycode_keyboard_v;

            case KEYCODE_KEYBOARD_W:
                return R.string.keycode_keyboard_w;

            case KEYCODE_KEYBOARD_X:
                return R.string.keycode_keyboard_x;

            case KEYCODE_KEYBOARD_Y:
                return R.string.keycode_keyboard_y;

            case KEYCODE_KEYBOARD_Z:
                return R.string.keycode_keyboard_z;

            case KEYCODE_KEYBOARD_1:
                return R.string.keycode_keyboard_1;

            case KEYCODE_KEYBOARD_2:
                return R.string.keycode_keyboard_2;

            case KEYCODE_KEYBOARD_3:
                return R.string.keycode_keyboard_3;

            case KEYCODE_KEYBOARD_4:
                return R.string.keycode_keyboard_4;

            case KEYCODE_KEYBOARD_5:
                return R.string.keycode_keyboard_5;

            case KEYCODE_KEYBOARD_6:
                return R.string.keycode_keyboard_6;

            case KEYCODE_KEYBOARD_7:
                return R.string.keycode_keyboard_7;

            case KEYCODE_KEYBOARD_8:
                return R.string.keycode_keyboard_8;

            case KEYCODE_KEYBOARD_9:
                return R.string.keycode_keyboard_9;

            case KEYCODE_KEYBOARD_0:
                return R.string.keycode_keyboard_0;

            case KEYCODE_KEYBOARD_F1:
                return R.string.keycode_keyboard_f1;

            case KEYCODE_KEYBOARD_F2:
                return R.string.keycode_keyboard_f2;

            case KEYCODE_KEYBOARD_F3:
                return R.string.keycode_keyboard_f3;

            case KEYCODE_KEYBOARD_F4:
                return R.string.keycode_keyboard_f4;

            case KEYCODE_KEYBOARD_F5:
                return R.string.keycode_keyboard_f5;

            case KEYCODE_KEYBOARD_F6:
                return R.string.keycode_keyboard_f6;

            case KEYCODE_KEYBOARD_F7:
                return R.string.keycode_keyboard_f7;

            case KEYCODE_KEYBOARD_F8:
                return R.string.keycode_keyboard_f8;

            case KEYCODE_KEYBOARD_F9:
                return R.string.keycode_keyboard_f9;

            case KEYCODE_KEYBOARD_F10:
                return R.string.keycode_keyboard_f10;

            case KEYCODE_KEYBOARD_F11:
                return R.string.keycode_keyboard_f11;

            case KEYCODE_KEYBOARD_F12:
                return R.string.keycode_keyboard_f12;

            case KEYCODE_KEYBOARD_ESC:
                return R.string.keycode_keyboard_esc;

            case KEYCODE_KEYBOARD_GRAVE:
                return R.string.keycode_keyboard_grave;

            case KEYCODE_KEYBOARD_MINUS:
                return R.string.keycode_keyboard_minus;

            case KEYCODE_KEYBOARD_EQUALS:
                return R.string.keycode_keyboard_equals;

            case KEYCODE_KEYBOARD_TAB:
                return R.string.keycode_keyboard_tab;

            case KEYCODE_KEYBOARD_CAPS_LOCK:
                return R.string.keycode_keyboard_caps_lock;

            // Each left/right modifier pair falls through to one shared label, so a caller that
            // needs to tell the sides apart must use the code rather than the label.
            case KEYCODE_KEYBOARD_CTRL_LEFT:
            case KEYCODE_KEYBOARD_CTRL_RIGHT:
                return R.string.keycode_keyboard_ctrl;

            case KEYCODE_KEYBOARD_SHIFT_LEFT:
            case KEYCODE_KEYBOARD_SHIFT_RIGHT:
                return R.string.keycode_keyboard_shift;

            case KEYCODE_KEYBOARD_ALT_LEFT:
            case KEYCODE_KEYBOARD_ALT_RIGHT:
                return R.string.keycode_keyboard_alt;

            case KEYCODE_KEYBOARD_WIN_LEFT:
            case KEYCODE_KEYBOARD_WIN_RIGHT:
                return R.string.keycode_keyboard_win;

            // Main Enter (126) and numpad Enter (145) share one label.
            case KEYCODE_KEYBOARD_ENTER:
            case KEYCODE_KEYBOARD_NUMPAD_ENTER:
                return R.string.keycode_keyboard_enter;

            case KEYCODE_KEYBOARD_BACKSPACE:
                return R.string.keycode_keyboard_backspace;

            case KEYCODE_KEYBOARD_LEFT_BRACKET:
                return R.string.keycode_keyboard_left_bracket;

            case KEYCODE_KEYBOARD_RIGHT_BRACKET:
                return R.string.keycode_keyboard_right_bracket;

            case KEYCODE_KEYBOARD_BACKSLASH:
                return R.string.keycode_keyboard_backslash;

            case KEYCODE_KEYBOARD_SEMICOLON:
                return R.string.keycode_keyboard_semicolon;

            case KEYCODE_KEYBOARD_APOSTROPHE:
                return R.string.keycode_keyboard_apostrophe;

            case KEYCODE_KEYBOARD_COMMA:
                return R.string.keycode_keyboard_comma;

            case KEYCODE_KEYBOARD_PERIOD:
                return R.string.keycode_keyboard_period;

            case KEYCODE_KEYBOARD_SLASH:
                return R.string.keycode_keyboard_slash;

            case KEYCODE_KEYBOARD_SPACE:
                return R.string.keycode_keyboard_space;

            case KEYCODE_KEYBOARD_DPAD_UP:
                return R.string.keycode_keyboard_dpad_up;

            case KEYCODE_KEYBOARD_DPAD_DOWN:
                return R.string.keycode_keyboard_dpad_down;

            case KEYCODE_KEYBOARD_DPAD_RIGHT:
                return R.string.keycode_keyboard_dpad_right;

            case KEYCODE_KEYBOARD_DPAD_LEFT:
                return R.string.keycode_keyboard_dpad_left;

            case KEYCODE_KEYBOARD_NUMPAD_DIVIDE:
                return R.string.keycode_keyboard_num_divide;

            case KEYCODE_KEYBOARD_NUMPAD_MULTIPLY:
                return R.string.keycode_keyboard_num_multiply;

            case KEYCODE_KEYBOARD_NUMPAD_SUBTRACT:
                return R.string.keycode_keyboard_num_subtract;

            case KEYCODE_KEYBOARD_NUMPAD_ADD:
                return R.string.keycode_keyboard_num_add;

            case KEYCODE_KEYBOARD_NUMPAD_DOT:
                return R.string.keycode_keyboard_num_dot;

            case KEYCODE_KEYBOARD_NUMPAD_0:
                return R.string.keycode_keyboard_num_0;

            case KEYCODE_KEYBOARD_NUMPAD_1:
                return R.string.keycode_keyboard_num_1;

            case KEYCODE_KEYBOARD_NUMPAD_2:
                return R.string.keycode_keyboard_num_2;

            case KEYCODE_KEYBOARD_NUMPAD_3:
                return R.string.keycode_keyboard_num_3;

            case KEYCODE_KEYBOARD_NUMPAD_4:
                return R.string.keycode_keyboard_num_4;

            case KEYCODE_KEYBOARD_NUMPAD_5:
                return R.string.keycode_keyboard_num_5;

            case KEYCODE_KEYBOARD_NUMPAD_6:
                return R.string.keycode_keyboard_num_6;

            case KEYCODE_KEYBOARD_NUMPAD_7:
                return R.string.keycode_keyboard_num_7;

            case KEYCODE_KEYBOARD_NUMPAD_8:
                return R.string.keycode_keyboard_num_8;

            case KEYCODE_KEYBOARD_NUMPAD_9:
                return R.string.keycode_keyboard_num_9;

            // Codes without a case leave the switch here: the encoder codes 18, 19 and 40 to 45,
            // the LX codes 34 and 35, RESERVED 47, the unused 63, negative values and anything
            // above 156.
            default:
        }

        // 0 is the not-found result. Android resource ids are never 0, so a caller that resolves
        // the value as a string resource needs to check for 0 first.
        return 0;
    }
}
