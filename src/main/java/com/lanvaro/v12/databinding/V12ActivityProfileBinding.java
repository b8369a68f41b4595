/*
 * Binds the profile screen layout R.layout.v12_activity_profile to typed fields. inflate builds
 * the view tree, attaches it to a parent if asked, and passes the root to bind. bind finds six
 * child views by id and hands them, with the root, to the private constructor. Callers then use
 * the public final fields and getRoot with no further lookups. A layout that lacks any of the ids
 * fails inside bind, not later when a field is used.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;

public final class V12ActivityProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; its
   * type fixes that the layout's root element is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockTitle;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgPxn;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUpload;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * present; every field is final and is set once here.
   */
  private V12ActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull View blockTitle,
      @NonNull FrameLayout flContent, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgPxn, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUpload) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.flContent = flContent;
    this.imgBack = imgBack;
    this.imgPxn = imgPxn;
    this.tvTitle = tvTitle;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V12ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching is
    // done by hand below. That way bind gets the layout's own root rather than the parent, which
    // LayoutInflater returns when it attaches. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.v12_activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12ActivityProfileBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each lookup leaves this block at the first view it cannot find. If both fl_content and
    // tv_upload were absent, id would hold fl_content at the break and only that name would be
    // reported. A view found with the wrong class throws ClassCastException at its assignment
    // instead.
    missingId: {
      id = R.id.block_title;
      View blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      AppCompatTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a ConstraintLayout; any other root class throws
      // ClassCastException even when every child view was found.
      return new V12ActivityProfileBinding((ConstraintLayout) rootView, blockTitle, flContent,
          imgBack, imgPxn, tvTitle, tvUpload);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
