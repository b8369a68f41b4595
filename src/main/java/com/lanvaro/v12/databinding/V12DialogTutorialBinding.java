/*
 * Wraps the v12_dialog_tutorial layout in final fields for its nested ConstraintLayout, two
 * images, two text views, an IconTextView from the app's widget package and a WebView. The inflate
 * overloads produce the root view and delegate to bind. bind resolves the seven children one by
 * one and throws as soon as one is absent. The order of the lookups in bind decides which ID the
 * error names when several are missing.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;
import com.lanvaro.v12.ui.widget.IconTextView;

public final class V12DialogTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clBody is a ConstraintLayout nested inside the root and found by ID like any other child; it
   * is distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgTitle;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final IconTextView tvVideo;

  @NonNull
  public final WebView web;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked.
   */
  private V12DialogTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgTitle, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTitle, @NonNull IconTextView tvVideo, @NonNull WebView web) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.imgClose = imgClose;
    this.imgTitle = imgTitle;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V12DialogTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12DialogTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v12_dialog_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12DialogTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_body;
      // findChildViewById searches the root's descendants rather than only its direct children, so
      // clBody and the views after it may sit at any depth, including inside clBody.
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_title;
      AppCompatImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video;
      IconTextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.web;
      // The WebView is looked up last, so its absence is reported only if all six earlier lookups
      // succeeded.
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      return new V12DialogTutorialBinding((ConstraintLayout) rootView, clBody, imgClose, imgTitle,
          tvContent, tvTitle, tvVideo, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
