package com.star.v10.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Holds a row of any binding class; the adapter picks the class by view type and get() hands it
 * back under that type, so asking for another class throws ClassCastException.
 */
class MultiHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> get(): T = binding as T
}
