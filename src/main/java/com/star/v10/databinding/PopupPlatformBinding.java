/*
 * Binds a popup layout that holds a RecyclerView and a single text view under a ConstraintLayout
 * root. The three-argument inflate uses the parent to build layout params but leaves adding the
 * view to the caller's flag. bind then resolves rv_list and tv_console in that order and throws,
 * naming the first one that is absent.
 */
package com.star.v10.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.star.v10.R;

/**
 * Generated Binding class from layout file res/layout/popup_platform.xml
 * <p>      View view = LayoutInflater.from(context).inflate(R.layout.popup_platform, ...)
 *          PopupPlatformBinding binding = PopupPlatformBinding.bind(view)
 * <p>or    PopupPlatformBinding binding = PopupPlatformBinding.inflate(layoutInflater)
 */
public final class PopupPlatformBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Final and non-null after construction, since the private constructor is reached only from
     * bind once both lookups succeed.
     */
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final AppCompatTextView tvConsole;

    private PopupPlatformBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull RecyclerView rvList,
                                 @NonNull AppCompatTextView tvConsole)
    {
        this.rootView = rootView;
        this.rvList = rvList;
        this.tvConsole = tvConsole;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static PopupPlatformBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupPlatformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        View root = inflater.inflate(R.layout.popup_platform, parent, false);
        // Requires a non-null parent whenever attachToParent is true; the root is appended after
        // any children parent already has.
        if(attachToParent) parent.addView(root);
        return PopupPlatformBinding.bind(root);
    }

    @NonNull
    public static PopupPlatformBinding bind(@NonNull View rootView)
    {
        int id;
        // id is overwritten before each search, so after a break it identifies exactly the lookup
        // that returned null.
        missingId:
        {
            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if(rvList == null) break missingId;

            id = R.id.tv_console;
            AppCompatTextView tvConsole = ViewBindings.findChildViewById(rootView, id);
            if(tvConsole == null) break missingId;

            // Both children were found at this point; the cast now requires the root itself to be
            // a ConstraintLayout.
            return new PopupPlatformBinding((ConstraintLayout) rootView, rvList, tvConsole);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
