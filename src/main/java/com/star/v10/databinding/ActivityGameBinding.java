/*
 * Binds the game screen's top bar and list: inflate builds activity_game, and bind looks up five
 * required children in this order: blockTop, imgBack, imgPlatform, rvGame, tvAdd. The first one
 * missing stops the lookups and ends in a NullPointerException that names it. When all five are
 * found, they are stored with the ConstraintLayout root in one object whose fields never change.
 */
package com.star.v10.databinding;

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

import com.star.v10.R;

/**
 * Holds the top bar (back, platform menu, add) and the game list of activity_game. blockTop is a
 * plain View, used only as the anchor of the platform popup.
 */
public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockTop;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgPlatform;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final AppCompatTextView tvAdd;

  private ActivityGameBinding(@NonNull ConstraintLayout rootView, @NonNull View blockTop,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgPlatform,
      @NonNull RecyclerView rvGame, @NonNull AppCompatTextView tvAdd) {
    this.rootView = rootView;
    this.blockTop = blockTop;
    this.imgBack = imgBack;
    this.imgPlatform = imgPlatform;
    this.rvGame = rvGame;
    this.tvAdd = tvAdd;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are ignored, since there is no
    // container to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false and attaching is done below, so bind receives the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.block_top;
      View blockTop = ViewBindings.findChildViewById(rootView, id);
      if (blockTop == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_platform;
      AppCompatImageView imgPlatform = ViewBindings.findChildViewById(rootView, id);
      if (imgPlatform == null) {
        break missingId;
      }

      id = R.id.rv_game;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGameBinding((ConstraintLayout) rootView, blockTop, imgBack, imgPlatform,
          rvGame, tvAdd);
    }
    // getResourceName gives the full resource name, so a layout without tv_add yields a message
    // ending in id/tv_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
