/*
 * Shows a fixed loading box of 116 by 110 dp that the user cannot dismiss. The caller must close
 * it when the work ends.
 */
package com.star.v10.ui.dialog

import android.content.Context
import android.os.Bundle
import com.lanvaro.lib.util.DimensUtil
import com.star.v10.base.BindingDialog
import com.star.v10.databinding.DialogLoadingBinding

class LoadingDialog(context: Context) : BindingDialog<DialogLoadingBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.attributes?.let {
            it.width = DimensUtil.getDpUnit(window!!.context, 116f).toInt()
            it.height = DimensUtil.getDpUnit(window!!.context, 110f).toInt()
            // A dim amount of zero leaves the screen behind the box at full brightness.
            it.dimAmount = 0f
        }
    }

    /**
     * Replaces the status text and can be called while the dialog is showing.
     */
    fun setMsg(msg: String) {
        binding.tvMsg.text = msg
    }

}
