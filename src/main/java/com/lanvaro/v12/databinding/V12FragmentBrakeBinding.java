/*
 * Exposes the five views of the v12_fragment_brake layout as final fields (a plain View, two
 * images and two text views) under a ConstraintLayout root. Construction goes through inflate,
 * which creates the root detached and optionally attaches it, and then through bind. bind checks
 * each child by ID and throws when one is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;

public final class V12FragmentBrakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available without a cast; the lookup accepts a
   * view of any class for this ID.
   */
  @NonNull
  public final View blockBrake;

  @NonNull
  public final AppCompatImageView imgBrake;

  @NonNull
  public final AppCompatImageView imgThumb;

  @NonNull
  public final AppCompatTextView tvReplace;

  @NonNull
  public final AppCompatTextView tvTarget;

  private V12FragmentBrakeBinding(@NonNull ConstraintLayout rootView, @NonNull View blockBrake,
      @NonNull AppCompatImageView imgBrake, @NonNull AppCompatImageView imgThumb,
      @NonNull AppCompatTextView tvReplace, @NonNull AppCompatTextView tvTarget) {
    this.rootView = rootView;
    this.blockBrake = blockBrake;
    this.imgBrake = imgBrake;
    this.imgThumb = imgThumb;
    this.tvReplace = tvReplace;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V12FragmentBrakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12FragmentBrakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true. That way bind always
    // receives the layout's own root, not the parent that an attaching inflate returns.
    View root = inflater.inflate(R.layout.v12_fragment_brake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12FragmentBrakeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order; the first one that returns null breaks out of the block with
      // id still set to that ID.
      id = R.id.block_brake;
      View blockBrake = ViewBindings.findChildViewById(rootView, id);
      if (blockBrake == null) {
        break missingId;
      }

      id = R.id.img_brake;
      AppCompatImageView imgBrake = ViewBindings.findChildViewById(rootView, id);
      if (imgBrake == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      AppCompatImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.tv_replace;
      AppCompatTextView tvReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvReplace == null) {
        break missingId;
      }

      id = R.id.tv_target;
      AppCompatTextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // The rootView parameter is cast to ConstraintLayout, which throws ClassCastException if the
      // view passed in is of some other type.
      return new V12FragmentBrakeBinding((ConstraintLayout) rootView, blockBrake, imgBrake, imgThumb,
          tvReplace, tvTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
