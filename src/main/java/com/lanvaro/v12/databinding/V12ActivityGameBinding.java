/*
 * Binds the v12_activity_game layout's ConstraintLayout root and five child views, including a
 * TabLayout and a ViewPager2, to final fields. inflate creates the tree and delegates to bind.
 * bind resolves the children in order and either returns a complete binding or throws
 * NullPointerException naming the first missing id.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanvaro.v12.R;

public final class V12ActivityGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View blockTitle;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgPxn;

    @NonNull
    public final TabLayout tab;

    @NonNull
    public final ViewPager2 vpContent;

    /**
     * Private, so instances only come from bind, which guarantees each argument is non-null.
     */
    private V12ActivityGameBinding(@NonNull ConstraintLayout rootView, @NonNull View blockTitle,
            @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgPxn,
            @NonNull TabLayout tab, @NonNull ViewPager2 vpContent) {
        this.rootView = rootView;
        this.blockTitle = blockTitle;
        this.imgBack = imgBack;
        this.imgPxn = imgPxn;
        this.tab = tab;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V12ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V12ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attachment happens below, and
        // asking to attach with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.v12_activity_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V12ActivityGameBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it still holds the id that failed.
        int id;
        missingId: {
            id = R.id.block_title;
            View blockTitle = ViewBindings.findChildViewById(rootView, id);
            if (blockTitle == null) {
                break missingId;
            }

            id = R.id.img_back;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_pxn;
            AppCompatImageView imgPxn = ViewBindings.findChildViewById(rootView, id);
            if (imgPxn == null) {
                break missingId;
            }

            // If both tab and vp_content are missing, only tab is reported, because the lookups
            // stop at the first miss.
            id = R.id.tab;
            TabLayout tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.vp_content;
            ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
            if (vpContent == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast needs the root to be a
            // ConstraintLayout.
            return new V12ActivityGameBinding((ConstraintLayout) rootView, blockTitle, imgBack,
                    imgPxn, tab, vpContent);
        }
        // Converts the numeric id to its package:type/entry resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
