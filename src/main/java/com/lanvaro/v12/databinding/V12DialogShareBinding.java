/*
 * Gives typed access to the seven child views of the v12_dialog_share layout: two ConstraintLayout
 * Groups, two images, a RecyclerView and two text views. inflate creates the layout's root
 * detached and, if asked, adds it to the given parent before handing it to bind; bind can also be
 * used alone on a root inflated elsewhere. bind checks the views in declaration order and throws
 * on the first missing one, so a constructed binding has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;

public final class V12DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * groupPreview and groupQrcode are two separate Groups, each applying its visibility to the
   * views it references, so the two sets can be toggled independently.
   */
  @NonNull
  public final Group groupPreview;

  @NonNull
  public final Group groupQrcode;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgQrcode;

  @NonNull
  public final RecyclerView rvValue;

  @NonNull
  public final AppCompatTextView tvPreview;

  @NonNull
  public final AppCompatTextView tvTitle;

  private V12DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupPreview,
      @NonNull Group groupQrcode, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgQrcode, @NonNull RecyclerView rvValue,
      @NonNull AppCompatTextView tvPreview, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.groupPreview = groupPreview;
    this.groupQrcode = groupQrcode;
    this.imgBack = imgBack;
    this.imgQrcode = imgQrcode;
    this.rvValue = rvValue;
    this.tvPreview = tvPreview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V12DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the XML root have no container to be interpreted
    // against, so the root gets no layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v12_dialog_share, parent, false);
    if (attachToParent) {
      // When attaching, parent must be non-null, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12DialogShareBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.group_preview;
      Group groupPreview = ViewBindings.findChildViewById(rootView, id);
      if (groupPreview == null) {
        break missingId;
      }

      id = R.id.group_qrcode;
      Group groupQrcode = ViewBindings.findChildViewById(rootView, id);
      if (groupQrcode == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_qrcode;
      AppCompatImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.rv_value;
      RecyclerView rvValue = ViewBindings.findChildViewById(rootView, id);
      if (rvValue == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      AppCompatTextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups returned non-null views. The root itself is
      // cast, so a root of another type throws ClassCastException instead of the missing-view
      // error.
      return new V12DialogShareBinding((ConstraintLayout) rootView, groupPreview, groupQrcode,
          imgBack, imgQrcode, rvValue, tvPreview, tvTitle);
    }
    // Only the first missing ID reaches this point, because each break skips the lookups that
    // remain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
