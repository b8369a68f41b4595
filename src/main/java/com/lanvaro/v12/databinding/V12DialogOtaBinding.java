/*
 * Holds typed references to the six views of the v12_dialog_ota layout: a ConstraintLayout Group,
 * an image, a progress bar and three text views. Both inflate overloads create the root view
 * without attaching it, optionally add it to the parent, and then pass it to bind, which looks up
 * each view by ID in a fixed order. An instance exists only after every lookup has succeeded, so
 * none of its fields is null; a missing view ends in an exception that names its resource.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;

public final class V12DialogOtaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references, so showing or
   * hiding this one view affects several at once.
   */
  @NonNull
  public final Group groupProgress;

  @NonNull
  public final AppCompatImageView imgComplete;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvState;

  private V12DialogOtaBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupProgress,
      @NonNull AppCompatImageView imgComplete, @NonNull ProgressBar progress,
      @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvProgress,
      @NonNull AppCompatTextView tvState) {
    this.rootView = rootView;
    this.groupProgress = groupProgress;
    this.imgComplete = imgComplete;
    this.progress = progress;
    this.tvMsg = tvMsg;
    this.tvProgress = tvProgress;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V12DialogOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12DialogOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view by hand keeps the layout-params
    // benefit of having a parent. It also returns the layout's own root rather than the parent an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.v12_dialog_ota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12DialogOtaBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that was not found. For example, if both progress and tv_msg are absent, the
    // break after the progress lookup fires first, so only progress is reported.
    missingId: {
      id = R.id.group_progress;
      Group groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.img_complete;
      AppCompatImageView imgComplete = ViewBindings.findChildViewById(rootView, id);
      if (imgComplete == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new V12DialogOtaBinding((ConstraintLayout) rootView, groupProgress, imgComplete,
          progress, tvMsg, tvProgress, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
