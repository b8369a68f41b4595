/*
 * Shows a searching notice, 230 dp wide, with no background dim. The back key and outside touches
 * cannot close it, so its only exits are the cancel button or a call to dismiss.
 */
package com.star.v10.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.lanvaro.lib.util.DimensUtil
import com.star.v10.base.BindingDialog
import com.star.v10.databinding.DialogSearchingBinding

class SearchingDialog(context: Context) : BindingDialog<DialogSearchingBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.attributes?.let {
            it.width = DimensUtil.getDpUnit(window!!.context, 230f).toInt()
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.dimAmount = 0f
        }

        // The cancel button only closes the dialog and calls no listener. Code that started a
        // search learns of it only through the dialog's dismiss events.
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Replaces the message text and can be called while the notice is showing.
     */
    fun setMsg(msg: String) {
        binding.tvMsg.text = msg
    }

}
