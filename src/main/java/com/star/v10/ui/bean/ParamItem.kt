/*
 * Describes adjustable parameters by integer code, giving each code a label resource, a hint
 * resource and an allowed integer range. getString and getHint accept only the six codes declared
 * here, while getMin and getMax accept any code.
 */
package com.star.v10.ui.bean

import com.star.v10.R

object ParamItem {
    const val ANGLE = 0x00
    const val FORCE_FEEDBACK = 0x01
    const val SPRING_FORCE = 0x02
    const val DAMPING_FORCE = 0x03
    const val FRICTION_FORCE = 0x04
    const val INERTIA_FORCE = 0x05

    /**
     * A code outside 0x00 to 0x05 throws IllegalArgumentException, here and in getHint.
     */
    fun getString(item: Int): Int {
        return when (item) {
            ANGLE -> R.string.param_angle
            FORCE_FEEDBACK -> R.string.param_ffb
            SPRING_FORCE -> R.string.param_spring_force
            DAMPING_FORCE -> R.string.param_damping_force
            FRICTION_FORCE -> R.string.param_friction_force
            INERTIA_FORCE -> R.string.param_inertia_force
            else -> throw IllegalArgumentException()
        }
    }

    fun getHint(item: Int): Int {
        return when (item) {
            ANGLE -> R.string.param_hint_angle
            FORCE_FEEDBACK -> R.string.param_hint_ffb
            SPRING_FORCE -> R.string.param_hint_spring_force
            DAMPING_FORCE -> R.string.param_hint_damping_force
            FRICTION_FORCE -> R.string.param_hint_friction_force
            INERTIA_FORCE -> R.string.param_hint_inertia_force
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * ANGLE gets a range of 9 to 90; every other code, even an unknown one, gets 0 to 10 without
     * throwing.
     */
    fun getMin(item: Int): Int {
        return if (item == ANGLE) 9 else 0
    }

    fun getMax(item: Int): Int {
        return if (item == ANGLE) 90 else 10
    }
}
