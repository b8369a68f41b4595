/*
 * Pages three keyboards, one per position. The view type equals the position, so 0 creates a
 * WheelKeyboard, 1 a LetterKeyboard and 2 a NumKeyboard, each filling its parent. A single
 * KeyboardView.Callback is handed to each page when it is bound.
 */
package com.lanvaro.v12.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.lib.ui.adapter.ViewHolder;
import com.lanvaro.v12.ui.widget.KeyboardView;
import com.lanvaro.v12.ui.widget.LetterKeyboard;
import com.lanvaro.v12.ui.widget.NumKeyboard;
import com.lanvaro.v12.ui.widget.WheelKeyboard;

public class KeyboardAdapter extends RecyclerView.Adapter<ViewHolder> {
    private KeyboardView.Callback callback;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        View keyboardView;
        if (viewType == 0) {
            keyboardView = new WheelKeyboard(parent.getContext());
        } else if (viewType == 1) {
            keyboardView = new LetterKeyboard(parent.getContext());
        } else {
            keyboardView = new NumKeyboard(parent.getContext());
        }
        keyboardView.setLayoutParams(layoutParams);
        return new ViewHolder(keyboardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only views that are a KeyboardView receive the callback. setCallback does not notify, so
        // pages already bound keep their earlier callback until they are rebound.
        if (holder.itemView instanceof KeyboardView) {
            ((KeyboardView) holder.itemView).setCallback(callback);
        }
    }

    public void setCallback(KeyboardView.Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // Fixed at three, matching the view types onCreateViewHolder handles.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so a holder is only reused for the same keyboard.
        return position;
    }
}
