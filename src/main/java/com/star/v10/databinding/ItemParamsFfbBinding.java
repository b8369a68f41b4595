/*
 * Wraps a ConstraintLayout row that holds a seek bar and four text views, so callers reach each
 * child through a final field instead of repeated id lookups. Both inflate methods build the view
 * tree and hand it to bind. bind resolves every child once and fails fast with the resource name
 * of the missing id. The binding holds only references and keeps no other state.
 */
package com.star.v10.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.star.v10.R;

/**
 * Generated Binding class from layout file res/layout/item_params_ffb.xml
 * <p>      View view = LayoutInflater.from(context).inflate(R.layout.item_params_ffb, ...)
 *          ItemParamsFfbBinding binding = ItemParamsFfbBinding.bind(view)
 * <p>or    ItemParamsFfbBinding binding = ItemParamsFfbBinding.inflate(layoutInflater)
 */
public final class ItemParamsFfbBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each child field is set once in bind and never reassigned. It is always non-null, because
     * bind throws before the constructor runs if any lookup fails.
     */
    @NonNull
    public final AppCompatSeekBar seekbar;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final AppCompatTextView tvReverse;
    @NonNull
    public final AppCompatTextView tvReverseCheck;
    @NonNull
    public final AppCompatTextView tvValue;

    private ItemParamsFfbBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull AppCompatSeekBar seekbar,
                                 @NonNull AppCompatTextView tvName,
                                 @NonNull AppCompatTextView tvReverse,
                                 @NonNull AppCompatTextView tvReverseCheck,
                                 @NonNull AppCompatTextView tvValue)
    {
        this.rootView = rootView;
        this.seekbar = seekbar;
        this.tvName = tvName;
        this.tvReverse = tvReverse;
        this.tvReverseCheck = tvReverseCheck;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout attributes have no container to produce
     * layout params from.
     */
    @NonNull
    public static ItemParamsFfbBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemParamsFfbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Passing parent with attachToRoot false lets the inflater build layout params that match
        // the parent's type, while the attach decision is left to the next line.
        View root = inflater.inflate(R.layout.item_params_ffb, parent, false);
        // parent must be non-null whenever attachToParent is true; the root is appended after any
        // children parent already has.
        if(attachToParent) parent.addView(root);
        return ItemParamsFfbBinding.bind(root);
    }

    @NonNull
    public static ItemParamsFfbBinding bind(@NonNull View rootView)
    {
        int id;
        // Each lookup stores its id before searching, so a break out of this labeled block leaves
        // id naming the first absent child. For example, if seekbar is found but tv_name is not,
        // the exception below reports tv_name and the later ids are never checked.
        missingId:
        {
            id = R.id.seekbar;
            AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if(seekbar == null) break missingId;

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if(tvName == null) break missingId;

            id = R.id.tv_reverse;
            AppCompatTextView tvReverse = ViewBindings.findChildViewById(rootView, id);
            if(tvReverse == null) break missingId;

            id = R.id.tv_reverse_check;
            AppCompatTextView tvReverseCheck = ViewBindings.findChildViewById(rootView, id);
            if(tvReverseCheck == null) break missingId;

            id = R.id.tv_value;
            AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if(tvValue == null) break missingId;

            // The cast requires the bound view to be a ConstraintLayout; any other root type
            // throws ClassCastException here, after all five lookups have succeeded.
            return new ItemParamsFfbBinding((ConstraintLayout) rootView, seekbar, tvName, tvReverse,
                    tvReverseCheck, tvValue);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
