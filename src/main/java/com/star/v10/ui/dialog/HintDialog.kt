/*
 * Shows a message dialog that the user can close with the back key or an outside touch. It is
 * sized to 80 percent of the app width.
 */
package com.star.v10.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.lanvaro.lib.util.ScreenInfo
import com.star.v10.base.BindingDialog
import com.star.v10.databinding.DialogHintBinding

class HintDialog(context: Context) : BindingDialog<DialogHintBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.attributes?.let {
            // For example, an app width of 1080 px gives a dialog 864 px wide.
            it.width = (ScreenInfo.instance.appWidth * 0.8f).toInt()
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Takes a string resource id, not literal text.
     */
    fun setMsg(msg: Int) {
        binding.tvMsg.setText(msg)
    }

}
