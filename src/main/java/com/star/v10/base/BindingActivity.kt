/*
 * Gives activities a view binding found by reflection on the subclass's type argument. The binding
 * is built on first access, and onCreate sets its root as the content view.
 */
package com.star.v10.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

open class BindingActivity<VB : ViewBinding> : AppCompatActivity() {

    // Inflates the binding class passed as the subclass's type argument via its static inflate method
    val binding: VB by lazy {
        // The cast works only when this class directly extends BindingActivity with a concrete
        // binding type. Otherwise genericSuperclass is not parameterized and the cast throws.
        val type = javaClass.genericSuperclass as ParameterizedType
        val types = type.actualTypeArguments
        val bindingClass = types.filterIsInstance<Class<*>>()[0]
        val method = bindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        method.invoke(null, layoutInflater) as VB
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
