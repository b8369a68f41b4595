/*
 * Static lookup table for the wheel parameter list, keyed by integer positions 0 to 10. Each
 * position maps to a label, a unit, a hint, an allowed range and a display suffix. getItemsByMode
 * picks which positions a screen lists, and the per-position lookups then supply the text and
 * limits for each row. Torque limits also depend on the static Array_V12.model value.
 */
package com.lanvaro.v12.ui.bean;

import com.lanvaro.v12.R;
import com.lanvaro.v12.device.Array_V12;

public class ParamItem {

    /**
     * Every lookup below switches on these position values, so a new position needs a case in each
     * switch that throws on unknown input.
     */
    public final static int ANGLE = 0;
    public final static int FORCE_FEEDBACK = 1;
    public final static int GAME_SPRING_FORCE = 2;
    public final static int GAME_DAMPING_FORCE = 3;
    public final static int GAME_FRICTION_FORCE = 4;
    public final static int GAME_INERTIA_FORCE = 5;
    public final static int MAX_TORQUE = 6;
    public final static int MAX_RPM = 7;
    public final static int MACHINE_SPRING_FORCE = 8;
    public final static int MACHINE_DAMPING_FORCE = 9;
    public final static int ROAD_SENSITIVITY = 10;

    /**
     * Returns the label string resource, and any value outside 0 to 10 throws
     * IllegalArgumentException.
     */
    public static int getLabelString(int position) {
        return switch (position) {
            case ANGLE -> R.string.v12_params_angle;
            case FORCE_FEEDBACK -> R.string.v12_params_force_feedback;
            case GAME_SPRING_FORCE -> R.string.v12_params_game_spring_force;
            case GAME_DAMPING_FORCE -> R.string.v12_params_game_damping_force;
            case GAME_FRICTION_FORCE -> R.string.v12_params_game_friction_force;
            case GAME_INERTIA_FORCE -> R.string.v12_params_game_inertia_force;
            case MAX_TORQUE -> R.string.v12_params_max_torque;
            case MAX_RPM -> R.string.v12_params_max_rpm;
            case MACHINE_SPRING_FORCE -> R.string.v12_params_machine_spring_force;
            case MACHINE_DAMPING_FORCE -> R.string.v12_params_machine_damping_force;
            case ROAD_SENSITIVITY -> R.string.v12_params_road_sensitivity;
            default -> throw new IllegalArgumentException();
        };
    }

    /**
     * Unit string resource: degrees, Nm and rpm for the three named positions, and percent for
     * everything else, including unknown positions, which do not throw here.
     */
    public static int getValueString(int position) {
        if(position == ANGLE) {
            return R.string.v12_params_degree;
        } else if(position == MAX_TORQUE) {
            return R.string.v12_params_nm;
        } else if(position == MAX_RPM) {
            return R.string.v12_params_rpm;
        }
        return R.string.v12_params_percent;
    }

    public static int getHint(int position) {
        return switch (position) {
            case ANGLE -> R.string.v12_params_angle_hint;
            case FORCE_FEEDBACK -> R.string.v12_params_force_feedback_hint;
            case GAME_SPRING_FORCE -> R.string.v12_params_game_spring_force_hint;
            case GAME_DAMPING_FORCE -> R.string.v12_params_game_damping_force_hint;
            case GAME_FRICTION_FORCE -> R.string.v12_params_game_friction_force_hint;
            case GAME_INERTIA_FORCE -> R.string.v12_params_game_inertia_force_hint;
            case MAX_TORQUE -> R.string.v12_params_max_torque_hint;
            case MAX_RPM -> R.string.v12_params_max_rpm_hint;
            case MACHINE_SPRING_FORCE -> R.string.v12_params_machine_spring_force_hint;
            case MACHINE_DAMPING_FORCE -> R.string.v12_params_machine_damping_force_hint;
            case ROAD_SENSITIVITY -> R.string.v12_params_road_sensitivity_hint;
            default -> throw new IllegalArgumentException();
        };
    }

    /**
     * When currentMode is 8, the four game force positions (2 to 5) are left out, giving 7 items.
     * Any other mode returns all 11 in position order. A new array is built on each call.
     */
    public static Integer[] getItemsByMode(int currentMode) {
        if(currentMode == 8) {
            return new Integer[]{ANGLE, FORCE_FEEDBACK, MAX_TORQUE, MAX_RPM, MACHINE_SPRING_FORCE, MACHINE_DAMPING_FORCE, ROAD_SENSITIVITY};
        } else {
            return new Integer[]{ANGLE, FORCE_FEEDBACK, GAME_SPRING_FORCE, GAME_DAMPING_FORCE, GAME_FRICTION_FORCE, GAME_INERTIA_FORCE, MAX_TORQUE, MAX_RPM, MACHINE_SPRING_FORCE, MACHINE_DAMPING_FORCE, ROAD_SENSITIVITY};
        }
    }

    /**
     * Lower bound of a parameter's range. Positions without a case fall back to 0, paired with the
     * default maximum of 10 in getMax.
     */
    public static int getMin(int position) {
        return switch (position) {
            case ANGLE -> 9;
            // Example: with Array_V12.model equal to 12 the torque range is 30 to 100, otherwise
            // it is 20 to 60.
            case MAX_TORQUE -> Array_V12.model == 12 ? 30 : 20;
            case MAX_RPM -> 3;
            default -> 0;
        };
    }

    public static int getMax(int position) {
        return switch (position) {
            case ANGLE -> 160;
            case MAX_TORQUE -> Array_V12.model == 12 ? 100 : 60;
            case MAX_RPM -> 20;
            default -> 10;
        };
    }

    /**
     * Text shown after a value: "0°" for ANGLE, nothing for MAX_TORQUE, and "%" for every other
     * position.
     */
    public static String getSuffix(int position) {
        if(position == ANGLE) {
            return "0°";
        } else if(position == MAX_TORQUE) {
            return "";
        }
        return "%";
    }
}
