package com.star.v10.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.graphics.Outline
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.PopupWindow
import android.widget.Toast
import com.lanvaro.lib.util.DimensUtil
import com.star.v10.R
import com.star.v10.device.DeviceProfile
import com.star.v10.device.Device_FFB
import com.star.v10.extension.Mode
import com.star.v10.ui.adapter.ModeAdapter
import com.star.v10.ui.adapter.ParamAdapter
import com.star.v10.ui.bean.ParamItem
import com.star.v10.ui.dialog.ConfirmDialog
import com.star.v10.ui.dialog.InputDialog

/**
 * Keymap order of content saved by this app (layout byte 0): the wheel's own profile order,
 * sections 0, 1 and 2 of DeviceProfile one after another.
 */
fun createKeymapSequence() = intArrayOf(
    0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 17, 16,
    14, 15, 47, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33,
    34, 35
)

/**
 * Keymap order of recommended content (layout byte 3, 5 or 8, the mode it was made for): nothing
 * tells of another order, and the server's configurations use the same one.
 */
fun createKeymapSequenceV2() = createKeymapSequence()

/**
 * A new game starts from the wheel's profile, copied part by part; offline, from an empty one
 * with linear curves.
 */
fun createProfile() = DeviceProfile().also { profile ->
    val device = Device_FFB.instance
    if (device.isConnected) {
        for (i in 0 until 6) profile.unpack(device.deviceProfile.pack(i))
    } else {
        arrayOf(profile.accChart, profile.brakeChart, profile.clutchChart).forEach { chart ->
            createDefaultChart().forEachIndexed { i, point -> chart[i] = point }
        }
    }
}

/**
 * The linear response: four points evenly spaced on the diagonal.
 */
fun createDefaultChart() = Array(4) { intArrayOf(4095 * (it + 1) / 5, 65535 * (it + 1) / 5) }

/**
 * Opens the keyboard once the layout has slid up.
 */
class AnimListener(private val activity: DetailActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.keyboardPopup.showAtLocation(activity.binding.root, Gravity.BOTTOM, 0, 0)
    }
}

/**
 * Sets the game's mode; the parameter rows, the keyboard and the PC-only items follow it.
 */
class PopupModeCallback(private val activity: DetailActivity, private val popup: PopupWindow) : ModeAdapter.Callback {
    override fun onModeSelect(mode: Int) {
        popup.dismiss()
        activity.bean.mode = mode
        activity.binding.tvMode.setText(Mode.getString(mode))
        activity.paramAdapter.setMode(mode, 1)
        activity.paramAdapter.notifyDataSetChanged()
        activity.keyboardPopup.setMode(mode)
        activity.binding.groupDinput.visibility = if (mode == 1) View.VISIBLE else View.GONE
    }
}

/**
 * The profile keeps ten times the slider value, as the wheel does.
 */
class ParamProvider(private val activity: DetailActivity) : ParamAdapter.Provider {
    override fun getValue(item: Int) = activity.profile.params[item] / 10
}

class DefaultParamProvider : ParamAdapter.Provider {
    override fun getValue(item: Int) = ParamItem.getMax(item)
}

/**
 * Edits stay in the game's profile until it is saved or sent. Returning false lets the reverse
 * row flip at once, there being no device echo to wait for.
 */
class ParamCallback(private val activity: DetailActivity) : ParamAdapter.Callback {
    override fun onClickHint(item: Int) {}

    override fun onClickReverse(reverse: Boolean): Boolean {
        activity.profile.ffbReverse = reverse
        return false
    }

    override fun onValueChange(item: Int, progress: Int) {
        activity.profile.params[item] = progress * 10
    }
}

/**
 * Names the game and saves it; an empty name keeps the dialog open.
 */
class InputCallback(private val activity: DetailActivity) : InputDialog.Callback {
    override fun onInput(dialog: Dialog, content: CharSequence?) {
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(activity, R.string.game_input_toast_empty_name, Toast.LENGTH_SHORT).show()
            return
        }
        dialog.dismiss()
        activity.bean.name = content.toString()
        activity.save()
    }
}

class ChartOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, DimensUtil.getDpUnit(view.context, 12f))
    }
}

/**
 * Offered when sending finds the wheel disconnected: save instead, asking for a name first if the
 * game has none.
 */
class SaveCallback(private val activity: DetailActivity) : ConfirmDialog.Callback {
    override fun onPositive(dialog: Dialog) {
        dialog.dismiss()
        if (TextUtils.isEmpty(activity.bean.name)) {
            activity.inputDialog.show()
        } else {
            activity.save()
        }
    }

    override fun onNegative(dialog: Dialog) {
        dialog.dismiss()
    }
}
