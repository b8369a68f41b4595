/*
 * Shows a read-only list in a RecyclerView. Each new holder gets a binding inflated by reflection
 * from the subclass's second type argument. Binding a position passes that row's binding and item
 * to handleItem, which subclasses override to fill the views.
 */
package com.star.v10.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

open class BindingAdapter<T, VB : ViewBinding>(
    protected val data: List<T>? = null
) : RecyclerView.Adapter<BindingHolder<VB>>() {

    open fun handleItem(binding: VB, item: T?) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val type = javaClass.genericSuperclass as ParameterizedType
        val types = type.actualTypeArguments
        // The second type argument is the item's binding class
        val bindingClass = types.filterIsInstance<Class<*>>()[1]
        val method = bindingClass.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // Passing false leaves attaching the row to RecyclerView, while parent still supplies the
        // layout params.
        val binding = method.invoke(null, layoutInflater, parent, false) as VB
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) {
        handleItem(holder.binding, data?.get(position))
    }

    /**
     * A null list yields zero rows, so onBindViewHolder never reads a null list.
     */
    override fun getItemCount() = data?.size ?: 0
}
