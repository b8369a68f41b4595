/*
 * Binds the v12_activity_dashboard_guide layout's ConstraintLayout root and ten child views,
 * including a RecyclerView and three step text views, to final typed fields. inflate builds the
 * view tree and hands it to bind, which looks up each child by id in a fixed order and builds the
 * binding only when all ten are found. Because bind checks each lookup, every field of a returned
 * binding is non-null.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;

public final class V12ActivityDashboardGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View blockTop;

    @NonNull
    public final ConstraintLayout cardGame;

    @NonNull
    public final View horizontalDivide;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgTool;

    @NonNull
    public final RecyclerView rvGame;

    @NonNull
    public final AppCompatTextView tvStep1;

    @NonNull
    public final AppCompatTextView tvStep2;

    @NonNull
    public final AppCompatTextView tvStep3;

    @NonNull
    public final View verticalDivide;

    /**
     * Private, so an instance can only come from bind or inflate, after every view has been found.
     */
    private V12ActivityDashboardGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull View blockTop, @NonNull ConstraintLayout cardGame,
            @NonNull View horizontalDivide, @NonNull AppCompatImageView imgBack,
            @NonNull AppCompatImageView imgTool, @NonNull RecyclerView rvGame,
            @NonNull AppCompatTextView tvStep1, @NonNull AppCompatTextView tvStep2,
            @NonNull AppCompatTextView tvStep3, @NonNull View verticalDivide) {
        this.rootView = rootView;
        this.blockTop = blockTop;
        this.cardGame = cardGame;
        this.horizontalDivide = horizontalDivide;
        this.imgBack = imgBack;
        this.imgTool = imgTool;
        this.rvGame = rvGame;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
        this.tvStep3 = tvStep3;
        this.verticalDivide = verticalDivide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V12ActivityDashboardGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout params from the XML are not applied until the view
        // is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V12ActivityDashboardGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, so the inflater uses parent only for layout params;
        // the branch below then adds the root, which needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.v12_activity_dashboard_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V12ActivityDashboardGuideBinding bind(@NonNull View rootView) {
        // Set before every lookup, so leaving the labeled block early keeps the id of the failed
        // lookup for the error message.
        int id;
        missingId: {
            // Lookups go in this order and stop at the first miss, so with block_top and rv_game
            // both absent only block_top is reported.
            id = R.id.block_top;
            View blockTop = ViewBindings.findChildViewById(rootView, id);
            if (blockTop == null) {
                break missingId;
            }

            id = R.id.card_game;
            ConstraintLayout cardGame = ViewBindings.findChildViewById(rootView, id);
            if (cardGame == null) {
                break missingId;
            }

            id = R.id.horizontal_divide;
            View horizontalDivide = ViewBindings.findChildViewById(rootView, id);
            if (horizontalDivide == null) {
                break missingId;
            }

            id = R.id.img_back;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_tool;
            AppCompatImageView imgTool = ViewBindings.findChildViewById(rootView, id);
            if (imgTool == null) {
                break missingId;
            }

            id = R.id.rv_game;
            RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
            if (rvGame == null) {
                break missingId;
            }

            id = R.id.tv_step_1;
            AppCompatTextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep1 == null) {
                break missingId;
            }

            id = R.id.tv_step_2;
            AppCompatTextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep2 == null) {
                break missingId;
            }

            id = R.id.tv_step_3;
            AppCompatTextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep3 == null) {
                break missingId;
            }

            id = R.id.vertical_divide;
            View verticalDivide = ViewBindings.findChildViewById(rootView, id);
            if (verticalDivide == null) {
                break missingId;
            }

            // Reached only when all ten views exist; the cast requires the root to be the layout's
            // ConstraintLayout, else ClassCastException is thrown.
            return new V12ActivityDashboardGuideBinding((ConstraintLayout) rootView, blockTop,
                    cardGame, horizontalDivide, imgBack, imgTool, rvGame, tvStep1, tvStep2, tvStep3,
                    verticalDivide);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message ends
        // in something like :id/tv_step_2 rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
