package com.star.v10.extension

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding class found at [position] among the class type arguments
 * of this object's generic superclass, by calling its static `inflate` method.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified VB : ViewBinding> Any.getViewBinding(inflater: LayoutInflater, position: Int = 0): VB =
        ((javaClass
            .genericSuperclass as ParameterizedType)
            .actualTypeArguments.filterIsInstance<Class<*>>()[position]
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as VB)

/**
 * Same lookup as above, but calls the three-argument inflate with attachToParent always false, so
 * the caller adds the view. Boolean::class.java is primitive boolean, matching that signature. A
 * non-generic superclass or out-of-range position throws.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified VB : ViewBinding> Any.getViewBinding(inflater: LayoutInflater, container: ViewGroup?, position: Int = 0): VB =
        ((javaClass
            .genericSuperclass as ParameterizedType)
            .actualTypeArguments.filterIsInstance<Class<*>>()[position]
            .getDeclaredMethod("inflate", LayoutInflater::class.java,ViewGroup::class.java,Boolean::class.java)
            .invoke(null, inflater,container,false) as VB)
