/*
 * Base for dialogs styled with R.style.DialogStyle. The binding comes lazily from the subclass's
 * first type argument through its inflate method, and onCreate sets its root as the content view.
 */
package com.star.v10.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.star.v10.R
import java.lang.reflect.ParameterizedType

open class BindingDialog<VB : ViewBinding>(context: Context) : Dialog(context, R.style.DialogStyle) {

    // Inflates the binding class passed as the subclass's type argument via its static inflate method
    protected val binding: VB by lazy {
        val type = javaClass.genericSuperclass as ParameterizedType
        val types = type.actualTypeArguments
        // filterIsInstance skips type arguments that are not plain classes, so index 0 is the
        // first concrete class among them.
        val bindingClass = types.filterIsInstance<Class<*>>()[0]
        val method = bindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        method.invoke(null, layoutInflater) as VB
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
