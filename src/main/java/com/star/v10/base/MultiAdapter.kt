/*
 * Base adapter for lists with several row layouts. Subclasses build a binding per view type in
 * getViewBinding and fill rows in handleItem, which receives the holder, item and view type.
 */
package com.star.v10.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class MultiAdapter<T>(@JvmField val data: MutableList<T>? = null) : RecyclerView.Adapter<MultiHolder>() {

    fun getData() = data

    open fun handleItem(holder: MultiHolder, item: T?, viewType: Int) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiHolder {
        val binding = getViewBinding(parent, viewType)
        return MultiHolder(binding)
    }

    override fun onBindViewHolder(holder: MultiHolder, position: Int) {
        handleItem(holder, data?.get(position), getItemViewType(position))
    }

    override fun getItemCount() = data?.size ?: 0

    /**
     * viewType is whatever getItemViewType returns for the position, which is 0 for every row
     * unless overridden.
     */
    abstract fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding
}
