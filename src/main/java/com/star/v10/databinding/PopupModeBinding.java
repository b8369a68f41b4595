/*
 * Binds a popup layout made of a RecyclerView and an IconTextView under a ConstraintLayout root.
 * Both inflate forms delegate to bind, which looks up rv_mode and then tv_mode and throws with the
 * resource name of the first absent id. The binding holds only these references.
 */
package com.star.v10.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.star.v10.R;
import com.star.v10.ui.widget.IconTextView;

/**
 * Generated Binding class from layout file res/layout/popup_mode.xml
 * <p>      View view = LayoutInflater.from(context).inflate(R.layout.popup_mode, ...)
 *          PopupModeBinding binding = PopupModeBinding.bind(view)
 * <p>or    PopupModeBinding binding = PopupModeBinding.inflate(layoutInflater)
 */
public final class PopupModeBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set once in bind and non-null from then on, because the private constructor is reached only
     * after both lookups succeed.
     */
    @NonNull
    public final RecyclerView rvMode;
    @NonNull
    public final IconTextView tvMode;

    private PopupModeBinding(@NonNull ConstraintLayout rootView,
                             @NonNull RecyclerView rvMode,
                             @NonNull IconTextView tvMode)
    {
        this.rootView = rootView;
        this.rvMode = rvMode;
        this.tvMode = tvMode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static PopupModeBinding inflate(@NonNull LayoutInflater inflater)
    {
        // With a null parent, the inflated root's layout attributes produce no layout params until
        // the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        View root = inflater.inflate(R.layout.popup_mode, parent, false);
        // parent must be non-null when attachToParent is true; the root is appended after any
        // existing children.
        if(attachToParent) parent.addView(root);
        return PopupModeBinding.bind(root);
    }

    @NonNull
    public static PopupModeBinding bind(@NonNull View rootView)
    {
        int id;
        // If the root lacks rv_mode, the break leaves id at R.id.rv_mode and tv_mode is never
        // searched, so the exception names rv_mode.
        missingId:
        {
            id = R.id.rv_mode;
            RecyclerView rvMode = ViewBindings.findChildViewById(rootView, id);
            if(rvMode == null) break missingId;

            id = R.id.tv_mode;
            IconTextView tvMode = ViewBindings.findChildViewById(rootView, id);
            if(tvMode == null) break missingId;

            // The cast requires the root itself to be a ConstraintLayout, otherwise
            // ClassCastException is thrown here.
            return new PopupModeBinding((ConstraintLayout) rootView, rvMode, tvMode);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
