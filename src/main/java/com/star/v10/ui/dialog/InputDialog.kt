/*
 * Shows a text entry dialog, 320 dp wide, that the back key or an outside touch cannot close. The
 * positive button passes the current text to the Callback, while the negative button only
 * dismisses the dialog.
 */
package com.star.v10.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.lanvaro.lib.util.DimensUtil
import com.star.v10.base.BindingDialog
import com.star.v10.databinding.DialogInputBinding

class InputDialog(context: Context, private val callback: Callback) : BindingDialog<DialogInputBinding>(
    context
) {

    interface Callback {
        fun onInput(dialog: Dialog, content: CharSequence?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.attributes?.let {
            it.width = DimensUtil.getDpUnit(window!!.context, 320f).toInt()
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        binding.tvPositive.setOnClickListener {
            // The dialog stays open after this call, so the receiver must dismiss it. It can first
            // check the text, which may be empty.
            callback.onInput(this, binding.etContent.getText())
        }
        binding.tvNegative.setOnClickListener {
            dismiss()
        }
    }

    fun setContent(text: String) {
        // Prefills the edit field and replaces any text it held.
        binding.etContent.setText(text)
    }
}
