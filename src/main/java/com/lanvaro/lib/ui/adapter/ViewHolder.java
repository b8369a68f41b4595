/*
 * RecyclerView holder that caches child view lookups by id in a SparseArray, so repeated binds
 * skip the view tree search.
 */
package com.lanvaro.lib.ui.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用 {@link RecyclerView.ViewHolder}
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> children = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked, so T must match the real view type. An id that finds nothing stores
     * null and is searched again on each call.
     */
    public <T extends View> T findViewById(int id) {
        View view = children.get(id);

        if (view == null) {
            view = itemView.findViewById(id);
            children.put(id, view);
        }

        return (T) view;
    }
}
