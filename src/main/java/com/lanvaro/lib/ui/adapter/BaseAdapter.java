package com.lanvaro.lib.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared {@link RecyclerView.Adapter}: each row is the layout getItemLayoutRes gives for its view
 * type, held in a {@link ViewHolder}. Subclasses bind rows in onBindViewHolder.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private final List<T> data;

    /**
     * A null list is replaced by an empty ArrayList that callers fill through getData(). Any other
     * list is used as given, not copied, so a fixed-size list stays fixed-size.
     */
    public BaseAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public List<T> getData() {
        return data;
    }

    protected abstract int getItemLayoutRes(int viewType);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(getItemLayoutRes(viewType), parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
