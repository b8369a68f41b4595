/*
 * RecyclerView holder that wraps a view binding. The binding's root becomes the item view, and the
 * binding stays reachable for adapters.
 */
package com.lanvaro.v12.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class ViewBindingHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {

    public final VB binding;

    public ViewBindingHolder(VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
