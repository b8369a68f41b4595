/*
 * Shows a fixed-width dialog with two buttons that the back key or an outside touch cannot close.
 * Each button reports to the Callback, which then decides whether to close the dialog. The setters
 * change the title, message and button labels through the view binding.
 */
package com.star.v10.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.lanvaro.lib.util.DimensUtil
import com.star.v10.base.BindingDialog
import com.star.v10.databinding.DialogConfirmBinding

class ConfirmDialog(context: Context, private val callback: Callback) : BindingDialog<DialogConfirmBinding>(
    context
) {

    interface Callback {
        fun onPositive(dialog: Dialog)
        fun onNegative(dialog: Dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.attributes?.let {
            // The width is 320 dp converted to pixels, and the height wraps the content.
            it.width = DimensUtil.getDpUnit(window!!.context, 320f).toInt()
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        // Neither click handler dismisses the dialog, so the callback must call dismiss on the
        // dialog it receives.
        binding.tvPositive.setOnClickListener {
            callback.onPositive(this)
        }
        binding.tvNegative.setOnClickListener {
            callback.onNegative(this)
        }
    }

    fun setTitle(text: String) {
        binding.tvTitle.text = text
    }

    fun setMessage(text: String) {
        binding.tvContent.text = text
    }

    fun setNegative(text: String) {
        binding.tvNegative.text = text
    }

    fun setPositive(text: String) {
        binding.tvPositive.text = text
    }
}
