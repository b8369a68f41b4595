/*
 * Binds the v12_activity_main layout's ConstraintLayout root and seven child views, among them a
 * TabLayout, a ViewPager2 and a LoadingView, to final typed fields. Callers either inflate the
 * layout, which passes the new root to bind, or call bind on an existing root. bind resolves each
 * child by id in a fixed order and stops at the first miss with a NullPointerException, so a
 * returned binding has every field set.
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
import com.lanvaro.v12.ui.widget.LoadingView;

public final class V12ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View blockTitle;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgPxn;

    @NonNull
    public final AppCompatImageView imgSettings;

    @NonNull
    public final TabLayout tab;

    @NonNull
    public final LoadingView vLoading;

    @NonNull
    public final ViewPager2 vpContent;

    /**
     * Only bind calls this, after every lookup has returned non-null.
     */
    private V12ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View blockTitle,
            @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgPxn,
            @NonNull AppCompatImageView imgSettings, @NonNull TabLayout tab,
            @NonNull LoadingView vLoading, @NonNull ViewPager2 vpContent) {
        this.rootView = rootView;
        this.blockTitle = blockTitle;
        this.imgBack = imgBack;
        this.imgPxn = imgPxn;
        this.imgSettings = imgSettings;
        this.tab = tab;
        this.vLoading = vLoading;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V12ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach; the root then has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V12ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; a non-null parent still supplies layout
        // params, and attachToParent true requires that parent.
        View root = inflater.inflate(R.layout.v12_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V12ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup first stores its id, so the error path after the block can name the
            // missing view; for example, a layout without v_loading breaks out at the sixth check
            // and the message names v_loading.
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

            id = R.id.img_settings;
            AppCompatImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
            if (imgSettings == null) {
                break missingId;
            }

            id = R.id.tab;
            TabLayout tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.v_loading;
            LoadingView vLoading = ViewBindings.findChildViewById(rootView, id);
            if (vLoading == null) {
                break missingId;
            }

            id = R.id.vp_content;
            ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
            if (vpContent == null) {
                break missingId;
            }

            // Reached only when all seven views exist; the cast requires the root to be the
            // layout's ConstraintLayout.
            return new V12ActivityMainBinding((ConstraintLayout) rootView, blockTitle, imgBack,
                    imgPxn, imgSettings, tab, vLoading, vpContent);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
