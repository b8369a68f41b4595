/*
 * Binds the v12_dialog_apply layout: a ConstraintLayout root with a plain View block_title, an
 * image and a text view for status, and a RecyclerView rv_value. bind finds the four children in
 * the order block_title, img_status, rv_value, tv_status. It stops at the first child that is
 * absent and names that child in a NullPointerException. Only when all four exist does it cast the
 * root and build the object, which then just hands out the stored references.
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

@SuppressWarnings("all")
public final class V12DialogApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under block_title passes the lookup; only the other
   * three fields can fail a type check.
   */
  @NonNull
  public final View blockTitle;

  @NonNull
  public final AppCompatImageView imgStatus;

  /**
   * The binding sets nothing on this RecyclerView; it only stores the reference found under
   * rv_value.
   */
  @NonNull
  public final RecyclerView rvValue;

  @NonNull
  public final AppCompatTextView tvStatus;

  private V12DialogApplyBinding(@NonNull ConstraintLayout rootView, @NonNull View blockTitle,
      @NonNull AppCompatImageView imgStatus, @NonNull RecyclerView rvValue,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.imgStatus = imgStatus;
    this.rvValue = rvValue;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V12DialogApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12DialogApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself, which bind
    // needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.v12_dialog_apply, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12DialogApplyBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.block_title;
      View blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.img_status;
      AppCompatImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.rv_value;
      // A view under rv_value that is not a RecyclerView throws ClassCastException here instead of
      // being treated as missing.
      RecyclerView rvValue = ViewBindings.findChildViewById(rootView, id);
      if (rvValue == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All four children were found, so the only failure left is a root that is not a
      // ConstraintLayout.
      return new V12DialogApplyBinding((ConstraintLayout) rootView, blockTitle, imgStatus, rvValue,
          tvStatus);
    }
    // id still holds the ID whose lookup broke out, for example R.id.img_status if the image view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
