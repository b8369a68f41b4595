/*
 * Binds the v12_dialog_calibrate_ddm layout, with the same fields, types, lookup order and failure
 * handling as the binding for v12_dialog_calibrate. bind finds eight children, from block_content
 * to tv_complete_msg, and stops at the first one that is absent. It then casts the root to
 * ConstraintLayout and stores all eight references. Because only the layout resource differs, both
 * layouts must define every one of these IDs with matching view classes.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;

@SuppressWarnings("all")
public final class V12DialogCalibrateDdmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under block_content passes the lookup.
   */
  @NonNull
  public final View blockContent;

  /**
   * A ConstraintLayout Group passes its visibility on to the views it references, so one call on
   * this field can show or hide a whole set; its members are listed in the layout XML.
   */
  @NonNull
  public final Group groupBegin;

  /**
   * Holds the second group; nothing in this class keeps groupBegin and groupComplete from being
   * visible at the same time.
   */
  @NonNull
  public final Group groupComplete;

  @NonNull
  public final AppCompatImageView imgBegin;

  @NonNull
  public final AppCompatImageView imgComplete;

  @NonNull
  public final AppCompatTextView tvBeginMsg;

  /**
   * Only a reference is stored; any click listener must be set by the code that uses the binding.
   */
  @NonNull
  public final AppCompatTextView tvButton;

  @NonNull
  public final AppCompatTextView tvCompleteMsg;

  private V12DialogCalibrateDdmBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blockContent, @NonNull Group groupBegin, @NonNull Group groupComplete,
      @NonNull AppCompatImageView imgBegin, @NonNull AppCompatImageView imgComplete,
      @NonNull AppCompatTextView tvBeginMsg, @NonNull AppCompatTextView tvButton,
      @NonNull AppCompatTextView tvCompleteMsg) {
    this.rootView = rootView;
    this.blockContent = blockContent;
    this.groupBegin = groupBegin;
    this.groupComplete = groupComplete;
    this.imgBegin = imgBegin;
    this.imgComplete = imgComplete;
    this.tvBeginMsg = tvBeginMsg;
    this.tvButton = tvButton;
    this.tvCompleteMsg = tvCompleteMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V12DialogCalibrateDdmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12DialogCalibrateDdmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses v12_dialog_calibrate_ddm, which is the only difference from the other calibrate
    // binding. false keeps the inflater from returning the parent in place of the root.
    View root = inflater.inflate(R.layout.v12_dialog_calibrate_ddm, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12DialogCalibrateDdmBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.block_content;
      View blockContent = ViewBindings.findChildViewById(rootView, id);
      if (blockContent == null) {
        break missingId;
      }

      id = R.id.group_begin;
      // The variable type fixes the class checked, so a view under group_begin that is not a Group
      // throws ClassCastException.
      Group groupBegin = ViewBindings.findChildViewById(rootView, id);
      if (groupBegin == null) {
        break missingId;
      }

      id = R.id.group_complete;
      Group groupComplete = ViewBindings.findChildViewById(rootView, id);
      if (groupComplete == null) {
        break missingId;
      }

      id = R.id.img_begin;
      AppCompatImageView imgBegin = ViewBindings.findChildViewById(rootView, id);
      if (imgBegin == null) {
        break missingId;
      }

      id = R.id.img_complete;
      AppCompatImageView imgComplete = ViewBindings.findChildViewById(rootView, id);
      if (imgComplete == null) {
        break missingId;
      }

      id = R.id.tv_begin_msg;
      AppCompatTextView tvBeginMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginMsg == null) {
        break missingId;
      }

      id = R.id.tv_button;
      AppCompatTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_complete_msg;
      AppCompatTextView tvCompleteMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteMsg == null) {
        break missingId;
      }

      // Reached only when all eight children exist; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new V12DialogCalibrateDdmBinding((ConstraintLayout) rootView, blockContent, groupBegin,
          groupComplete, imgBegin, imgComplete, tvBeginMsg, tvButton, tvCompleteMsg);
    }
    // id holds the first missing ID in lookup order; with tv_begin_msg absent, the message names
    // tv_begin_msg even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
