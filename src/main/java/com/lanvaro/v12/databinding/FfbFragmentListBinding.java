/*
 * Binds the ffb_fragment_list layout, a NestedScrollView root holding one RecyclerView, to typed
 * fields. Callers either inflate the layout, which then calls bind, or call bind on a root that is
 * already inflated. Both paths throw NullPointerException if the RecyclerView is absent.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;

public final class FfbFragmentListBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RecyclerView rvProfile;

    private FfbFragmentListBinding(@NonNull NestedScrollView rootView,
            @NonNull RecyclerView rvProfile) {
        this.rootView = rootView;
        this.rvProfile = rvProfile;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FfbFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FfbFragmentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false even when a parent is given, so the parent only supplies
        // layout params; attachToParent true then adds the view here and needs a non-null parent.
        View root = inflater.inflate(R.layout.ffb_fragment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FfbFragmentListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_profile;
            RecyclerView rvProfile = ViewBindings.findChildViewById(rootView, id);
            if (rvProfile == null) {
                break missingId;
            }

            // rootView must be the layout's NestedScrollView, or this cast throws
            // ClassCastException.
            return new FfbFragmentListBinding((NestedScrollView) rootView, rvProfile);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
