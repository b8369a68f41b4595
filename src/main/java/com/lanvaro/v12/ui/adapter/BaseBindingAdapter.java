/*
 * A generic RecyclerView adapter over a list of T, whose holders wrap a binding of type VB
 * inflated by reflection from the VB argument fixed by a subclass; subclasses supply
 * onBindViewHolder.
 */
package com.lanvaro.v12.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvaro.v12.ui.activity.ViewBindingUtil;

import java.util.List;

public class BaseBindingAdapter<T, VB extends ViewBinding> extends RecyclerView.Adapter<ViewBindingHolder<VB>> {
    /**
     * The field is final, so subclasses change the rows by mutating this list in place and then
     * notifying.
     */
    public final List<T> data;

    public BaseBindingAdapter(List<T> data) {
        this.data = data;
    }

    @Override
    public ViewBindingHolder<VB> onCreateViewHolder(ViewGroup parent, int viewType) {
        // This needs a subclass that fixes VB to a concrete binding class; otherwise
        // ViewBindingUtil throws.
        return new ViewBindingHolder<>(ViewBindingUtil.inflateWithGeneric(this, parent));
    }

    @Override
    public void onBindViewHolder(ViewBindingHolder<VB> holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }
}
