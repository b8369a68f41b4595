/*
 * Lists game platforms and maps each one to a label string resource and a drive type number.
 */
package com.star.v10.ui.bean

import com.star.v10.R

enum class PlatformItem {
    PC,
    PS4,
    XBox;

    companion object {
        fun getString(item: PlatformItem): Int {
            return when (item) {
                PC -> R.string.game_platform_pc
                PS4 -> R.string.game_platform_ps4
                XBox -> R.string.game_platform_xbox
            }
        }

        /**
         * Returns 20, 21 or 22 for PC, PS4 and XBox. The when has no else branch, so a new
         * constant must be added here.
         */
        fun getDriveType(item: PlatformItem): Int {
            return when (item) {
                PC -> 20
                PS4 -> 21
                XBox -> 22
            }
        }
    }
}
