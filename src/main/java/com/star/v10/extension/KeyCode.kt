/*
 * Gives each gamepad, wheel, mouse and keyboard input an integer code, and turns a code into a
 * localized display label. Codes 0–50 cover controller, wheel and mouse inputs, and codes 64–156
 * cover keyboard keys, so 51–63 are unused. getString picks a string resource in one when
 * expression and resolves it through the given Context. For the four face buttons it also reads
 * the shared Mode.current, so the same code can give different labels depending on the mode set
 * before the call.
 */
package com.star.v10.extension

import android.content.Context
import com.star.v10.R

/**
 * The values are plain Int constants, not an enum, so getString accepts any Int. Each value must
 * stay distinct: a repeated value would make the when in getString silently take the first
 * matching branch.
 */
object KeyCode {
    const val VIEW = 0
    const val L3 = 1
    const val R3 = 2
    const val MENU = 3
    const val UP = 4
    const val RIGHT = 5
    const val DOWN = 6
    const val LEFT = 7
    const val Y = 8
    const val B = 9
    const val A = 10
    const val X = 11
    const val L1 = 12
    const val R1 = 13
    const val L2 = 14
    const val R2 = 15
    const val HOME = 16
    const val SHARE = 17
    /**
     * LEFT_ENCODER (18) and RIGHT_ENCODER (19) have no branch in getString, so they show the
     * unknown label. The same holds for LX_MINUS through TC_ENCODER_TURN_RIGHT (34–45) and for
     * RESERVED (47).
     */
    const val LEFT_ENCODER = 18
    const val RIGHT_ENCODER = 19
    const val ACCELERATOR = 20
    const val BRAKE = 21
    const val CLUTCH = 22
    const val GU = 23
    const val GD = 24
    const val HAND_BRAKE = 25
    const val GEAR_SWITCH = 26
    const val GEAR_1 = 27
    const val GEAR_2 = 28
    const val GEAR_3 = 29
    const val GEAR_4 = 30
    const val GEAR_5 = 31
    const val GEAR_6 = 32
    const val GEAR_R = 33
    const val LX_MINUS = 34
    const val LX_PLUS = 35
    const val LEFT_TOP_PADDLE = 36
    const val RIGHT_TOP_PADDLE = 37
    const val LEFT_BOTTOM_PADDLE = 38
    const val RIGHT_BOTTOM_PADDLE = 39
    const val BRAKE_ENCODER = 40
    const val BRAKE_ENCODER_TURN_LEFT = 41
    const val BRAKE_ENCODER_TURN_RIGHT = 42
    const val TC_ENCODER = 43
    const val TC_ENCODER_TURN_LEFT = 44
    const val TC_ENCODER_TURN_RIGHT = 45
    const val RESET = 46
    const val RESERVED = 47
    const val MOUSE_LEFT = 48
    const val MOUSE_RIGHT = 49
    const val MOUSE_MIDDLE = 50

    /**
     * Keyboard codes start at 64 rather than right after MOUSE_MIDDLE (50). Letters A–Z fill 64–89
     * in alphabet order, so a letter's code is 64 plus its zero-based position, e.g. KEYBOARD_C =
     * 64 + 2 = 66.
     */
    const val KEYBOARD_A = 64
    const val KEYBOARD_B = 65
    const val KEYBOARD_C = 66
    const val KEYBOARD_D = 67
    const val KEYBOARD_E = 68
    const val KEYBOARD_F = 69
    const val KEYBOARD_G = 70
    const val KEYBOARD_H = 71
    const val KEYBOARD_I = 72
    const val KEYBOARD_J = 73
    const val KEYBOARD_K = 74
    const val KEYBOARD_L = 75
    const val KEYBOARD_M = 76
    const val KEYBOARD_N = 77
    const val KEYBOARD_O = 78
    const val KEYBOARD_P = 79
    const val KEYBOARD_Q = 80
    const val KEYBOARD_R = 81
    const val KEYBOARD_S = 82
    const val KEYBOARD_T = 83
    const val KEYBOARD_U = 84
    const val KEYBOARD_V = 85
    const val KEYBOARD_W = 86
    const val KEYBOARD_X = 87
    const val KEYBOARD_Y = 88
    const val KEYBOARD_Z = 89
    /**
     * Digits run 1 to 9 and then 0 (90–99), so KEYBOARD_0 is 99, not 90. The numpad digits at
     * 147–156 instead start with 0.
     */
    const val KEYBOARD_1 = 90
    const val KEYBOARD_2 = 91
    const val KEYBOARD_3 = 92
    const val KEYBOARD_4 = 93
    const val KEYBOARD_5 = 94
    const val KEYBOARD_6 = 95
    const val KEYBOARD_7 = 96
    const val KEYBOARD_8 = 97
    const val KEYBOARD_9 = 98
    const val KEYBOARD_0 = 99
    const val KEYBOARD_F1 = 100
    const val KEYBOARD_F2 = 101
    const val KEYBOARD_F3 = 102
    const val KEYBOARD_F4 = 103
    const val KEYBOARD_F5 = 104
    const val KEYBOARD_F6 = 105
    const val KEYBOARD_F7 = 106
    const val KEYBOARD_F8 = 107
    const val KEYBOARD_F9 = 108
    const val KEYBOARD_F10 = 109
    const val KEYBOARD_F11 = 110
    const val KEYBOARD_F12 = 111
    const val KEYBOARD_ESC = 112
    const val KEYBOARD_GRAVE = 113
    const val KEYBOARD_MINUS = 114
    const val KEYBOARD_EQUALS = 115
    const val KEYBOARD_TAB = 116
    const val KEYBOARD_CAPS_LOCK = 117
    /**
     * The left modifiers are 118–121 and the right ones 122–125, in the same Ctrl, Shift, Alt, Win
     * order, so each right code is its left code plus 4.
     */
    const val KEYBOARD_CTRL_LEFT = 118
    const val KEYBOARD_SHIFT_LEFT = 119
    const val KEYBOARD_ALT_LEFT = 120
    const val KEYBOARD_WIN_LEFT = 121
    const val KEYBOARD_CTRL_RIGHT = 122
    const val KEYBOARD_SHIFT_RIGHT = 123
    const val KEYBOARD_ALT_RIGHT = 124
    const val KEYBOARD_WIN_RIGHT = 125
    const val KEYBOARD_ENTER = 126
    const val KEYBOARD_BACKSPACE = 127
    const val KEYBOARD_LEFT_BRACKET = 128
    const val KEYBOARD_RIGHT_BRACKET = 129
    const val KEYBOARD_BACKSLASH = 130
    const val KEYBOARD_SEMICOLON = 131
    const val KEYBOARD_APOSTROPHE = 132
    const val KEYBOARD_COMMA = 133
    const val KEYBOARD_PERIOD = 134
    const val KEYBOARD_SLASH = 135
    const val KEYBOARD_SPACE = 136
    const val KEYBOARD_DPAD_UP = 137
    const val KEYBOARD_DPAD_DOWN = 138
    const val KEYBOARD_DPAD_LEFT = 139
    const val KEYBOARD_DPAD_RIGHT = 140
    const val KEYBOARD_NUMPAD_DIVIDE = 141
    const val KEYBOARD_NUMPAD_MULTIPLY = 142
    const val KEYBOARD_NUMPAD_SUBTRACT = 143
    const val KEYBOARD_NUMPAD_ADD = 144
    const val KEYBOARD_NUMPAD_ENTER = 145
    const val KEYBOARD_NUMPAD_DOT = 146
    const val KEYBOARD_NUMPAD_0 = 147
    const val KEYBOARD_NUMPAD_1 = 148
    const val KEYBOARD_NUMPAD_2 = 149
    const val KEYBOARD_NUMPAD_3 = 150
    const val KEYBOARD_NUMPAD_4 = 151
    const val KEYBOARD_NUMPAD_5 = 152
    const val KEYBOARD_NUMPAD_6 = 153
    const val KEYBOARD_NUMPAD_7 = 154
    const val KEYBOARD_NUMPAD_8 = 155
    const val KEYBOARD_NUMPAD_9 = 156

    @JvmStatic
    fun getString(context: Context, target: Int): String {
        // The when yields a string resource id, and context.getString turns it into text in the
        // Context's current locale, so the result follows the language in effect at call time. Any
        // code without a branch gets keycode_unknown instead of an exception. This includes 51–63,
        // negatives and values above 156.
        return context.getString(
            when (target) {
                VIEW -> R.string.keycode_view
                L3 -> R.string.keycode_l3
                R3 -> R.string.keycode_r3
                MENU -> R.string.keycode_menu
                UP -> R.string.keycode_up
                RIGHT -> R.string.keycode_right
                DOWN -> R.string.keycode_down
                LEFT -> R.string.keycode_left
                // Face-button labels depend on Mode.current, read at call time. In modes 3–6
                // (PS3_HID, PS3_SONY, PS4_WHEEL, PS4_GAMEPAD), Y, B, A and X give triangle,
                // circle, cross and square. In every other mode, including the starting PC_DINPUT,
                // they give the letter. For example, A (10) gives keycode_cross when Mode.current
                // is 5 and keycode_a when it is 1. A label fetched before a mode change keeps its
                // old text.
                Y -> {
                    when (Mode.current) {
                        Mode.PS3_HID, Mode.PS3_SONY, Mode.PS4_WHEEL, Mode.PS4_GAMEPAD -> R.string.keycode_triangle
                        else -> R.string.keycode_y
                    }
                }

                B -> {
                    when (Mode.current) {
                        Mode.PS3_HID, Mode.PS3_SONY, Mode.PS4_WHEEL, Mode.PS4_GAMEPAD -> R.string.keycode_circle
                        else -> R.string.keycode_b
                    }
                }

                A -> {
                    when (Mode.current) {
                        Mode.PS3_HID, Mode.PS3_SONY, Mode.PS4_WHEEL, Mode.PS4_GAMEPAD -> R.string.keycode_cross
                        else -> R.string.keycode_a
                    }
                }

                X -> {
                    when (Mode.current) {
                        Mode.PS3_HID, Mode.PS3_SONY, Mode.PS4_WHEEL, Mode.PS4_GAMEPAD -> R.string.keycode_square
                        else -> R.string.keycode_x
                    }
                }

                L1 -> R.string.keycode_l1
                R1 -> R.string.keycode_r1
                L2 -> R.string.keycode_l2
                R2 -> R.string.keycode_r2
                HOME -> R.string.keycode_home
                SHARE -> R.string.keycode_share
                // Codes 18 and 19, which sit between SHARE and ACCELERATOR, are skipped here and
                // reach else.
                ACCELERATOR -> R.string.keycode_acc
                BRAKE -> R.string.keycode_brake
                CLUTCH -> R.string.keycode_clutch
                GU -> R.string.keycode_gu
                GD -> R.string.keycode_gd
                HAND_BRAKE -> R.string.keycode_hand_brake
                GEAR_SWITCH -> R.string.keycode_gear_switch
                GEAR_1 -> R.string.keycode_gear_1
                GEAR_2 -> R.string.keycode_gear_2
                GEAR_3 -> R.string.keycode_gear_3
                GEAR_4 -> R.string.keycode_gear_4
                GEAR_5 -> R.string.keycode_gear_5
                GEAR_6 -> R.string.keycode_gear_6
                GEAR_R -> R.string.keycode_gear_r
                RESET -> R.string.keycode_reset
                MOUSE_LEFT -> R.string.keycode_mouse_left
                MOUSE_RIGHT -> R.string.keycode_mouse_right
                MOUSE_MIDDLE -> R.string.keycode_mouse_middle

                KEYBOARD_A -> R.string.keycode_keyboard_a
                KEYBOARD_B -> R.string.keycode_keyboard_b
                KEYBOARD_C -> R.string.keycode_keyboard_c
                KEYBOARD_D -> R.string.keycode_keyboard_d
                KEYBOARD_E -> R.string.keycode_keyboard_e
                KEYBOARD_F -> R.string.keycode_keyboard_f
                KEYBOARD_G -> R.string.keycode_keyboard_g
                KEYBOARD_H -> R.string.keycode_keyboard_h
                KEYBOARD_I -> R.string.keycode_keyboard_i
                KEYBOARD_J -> R.string.keycode_keyboard_j
                KEYBOARD_K -> R.string.keycode_keyboard_k
                KEYBOARD_L -> R.string.keycode_keyboard_l
                KEYBOARD_M -> R.string.keycode_keyboard_m
                KEYBOARD_N -> R.string.keycode_keyboard_n
                KEYBOARD_O -> R.string.keycode_keyboard_o
                KEYBOARD_P -> R.string.keycode_keyboard_p
                KEYBOARD_Q -> R.string.keycode_keyboard_q
                KEYBOARD_R -> R.string.keycode_keyboard_r
                KEYBOARD_S -> R.string.keycode_keyboard_s
                KEYBOARD_T -> R.string.keycode_keyboard_t
                KEYBOARD_U -> R.string.keycode_keyboard_u
                KEYBOARD_V -> R.string.keycode_keyboard_v
                KEYBOARD_W -> R.string.keycode_keyboard_w
                KEYBOARD_X -> R.string.keycode_keyboard_x
                KEYBOARD_Y -> R.string.keycode_keyboard_y
                KEYBOARD_Z -> R.string.keycode_keyboard_z
                KEYBOARD_1 -> R.string.keycode_keyboard_1
                KEYBOARD_2 -> R.string.keycode_keyboard_2
                KEYBOARD_3 -> R.string.keycode_keyboard_3
                KEYBOARD_4 -> R.string.keycode_keyboard_4
                KEYBOARD_5 -> R.string.keycode_keyboard_5
                KEYBOARD_6 -> R.string.keycode_keyboard_6
                KEYBOARD_7 -> R.string.keycode_keyboard_7
                KEYBOARD_8 -> R.string.keycode_keyboard_8
                KEYBOARD_9 -> R.string.keycode_keyboard_9
                KEYBOARD_0 -> R.string.keycode_keyboard_0
                KEYBOARD_F1 -> R.string.keycode_keyboard_f1
                KEYBOARD_F2 -> R.string.keycode_keyboard_f2
                KEYBOARD_F3 -> R.string.keycode_keyboard_f3
                KEYBOARD_F4 -> R.string.keycode_keyboard_f4
                KEYBOARD_F5 -> R.string.keycode_keyboard_f5
                KEYBOARD_F6 -> R.string.keycode_keyboard_f6
                KEYBOARD_F7 -> R.string.keycode_keyboard_f7
                KEYBOARD_F8 -> R.string.keycode_keyboard_f8
                KEYBOARD_F9 -> R.string.keycode_keyboard_f9
                KEYBOARD_F10 -> R.string.keycode_keyboard_f10
                KEYBOARD_F11 -> R.string.keycode_keyboard_f11
                KEYBOARD_F12 -> R.string.keycode_keyboard_f12
                KEYBOARD_ESC -> R.string.keycode_keyboard_esc
                KEYBOARD_GRAVE -> R.string.keycode_keyboard_grave
                KEYBOARD_MINUS -> R.string.keycode_keyboard_minus
                KEYBOARD_EQUALS -> R.string.keycode_keyboard_equals
                KEYBOARD_TAB -> R.string.keycode_keyboard_tab
                KEYBOARD_CAPS_LOCK -> R.string.keycode_keyboard_caps_lock
                // Each left/right modifier pair shares one label, so a label alone cannot tell
                // KEYBOARD_CTRL_LEFT (118) from KEYBOARD_CTRL_RIGHT (122).
                KEYBOARD_CTRL_LEFT, KEYBOARD_CTRL_RIGHT -> R.string.keycode_keyboard_ctrl
                KEYBOARD_SHIFT_LEFT, KEYBOARD_SHIFT_RIGHT -> R.string.keycode_keyboard_shift
                KEYBOARD_ALT_LEFT, KEYBOARD_ALT_RIGHT -> R.string.keycode_keyboard_alt
                KEYBOARD_WIN_LEFT, KEYBOARD_WIN_RIGHT -> R.string.keycode_keyboard_win
                KEYBOARD_ENTER -> R.string.keycode_keyboard_enter
                KEYBOARD_BACKSPACE -> R.string.keycode_keyboard_backspace
                KEYBOARD_LEFT_BRACKET -> R.string.keycode_keyboard_left_bracket
                KEYBOARD_RIGHT_BRACKET -> R.string.keycode_keyboard_right_bracket
                KEYBOARD_BACKSLASH -> R.string.keycode_keyboard_backslash
                KEYBOARD_SEMICOLON -> R.string.keycode_keyboard_semicolon
                KEYBOARD_APOSTROPHE -> R.string.keycode_keyboard_apostrophe
                KEYBOARD_COMMA -> R.string.keycode_keyboard_comma
                KEYBOARD_PERIOD -> R.string.keycode_keyboard_period
                KEYBOARD_SLASH -> R.string.keycode_keyboard_slash
                KEYBOARD_SPACE -> R.string.keycode_keyboard_space
                KEYBOARD_DPAD_UP -> R.string.keycode_keyboard_dpad_up
                KEYBOARD_DPAD_DOWN -> R.string.keycode_keyboard_dpad_down
                KEYBOARD_DPAD_LEFT -> R.string.keycode_keyboard_dpad_left
                KEYBOARD_DPAD_RIGHT -> R.string.keycode_keyboard_dpad_right
                KEYBOARD_NUMPAD_DIVIDE -> R.string.keycode_keyboard_num_divide
                KEYBOARD_NUMPAD_MULTIPLY -> R.string.keycode_keyboard_num_multiply
                KEYBOARD_NUMPAD_SUBTRACT -> R.string.keycode_keyboard_num_subtract
                // KEYBOARD_NUMPAD_ADD (144), which sits between SUBTRACT and ENTER, has no branch
                // and falls to else. NUMPAD_ENTER reuses the main keyboard_enter label, so it
                // reads the same as KEYBOARD_ENTER (126).
                KEYBOARD_NUMPAD_ENTER -> R.string.keycode_keyboard_enter
                KEYBOARD_NUMPAD_DOT -> R.string.keycode_keyboard_num_dot
                KEYBOARD_NUMPAD_0 -> R.string.keycode_keyboard_num_0
                KEYBOARD_NUMPAD_1 -> R.string.keycode_keyboard_num_1
                KEYBOARD_NUMPAD_2 -> R.string.keycode_keyboard_num_2
                KEYBOARD_NUMPAD_3 -> R.string.keycode_keyboard_num_3
                KEYBOARD_NUMPAD_4 -> R.string.keycode_keyboard_num_4
                KEYBOARD_NUMPAD_5 -> R.string.keycode_keyboard_num_5
                KEYBOARD_NUMPAD_6 -> R.string.keycode_keyboard_num_6
                KEYBOARD_NUMPAD_7 -> R.string.keycode_keyboard_num_7
                KEYBOARD_NUMPAD_8 -> R.string.keycode_keyboard_num_8
                KEYBOARD_NUMPAD_9 -> R.string.keycode_keyboard_num_9
                else -> R.string.keycode_unknown
            }
        )
    }
}
