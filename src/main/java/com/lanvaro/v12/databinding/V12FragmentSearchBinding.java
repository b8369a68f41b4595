/*
 * Gives typed access to the four child views of the v12_fragment_search layout, whose root must be
 * a ConstraintLayout. inflate builds the tree and passes it to bind. bind looks up each id in turn
 * and calls the private constructor only when all four are found; otherwise it throws with the
 * name of the first missing id. The fields are final references into the tree returned by getRoot.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;
import com.lanvaro.v12.ui.widget.SearchingView;

public final class V12FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgPxn;

  @NonNull
  public final AppCompatImageView imgWheel;

  /**
   * A button class, despite the tv prefix; bind requires the view under tv_button to be an
   * AppCompatButton.
   */
  @NonNull
  public final AppCompatButton tvButton;

  @NonNull
  public final SearchingView vSearching;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private V12FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgPxn, @NonNull AppCompatImageView imgWheel,
      @NonNull AppCompatButton tvButton, @NonNull SearchingView vSearching) {
    this.rootView = rootView;
    this.imgPxn = imgPxn;
    this.imgWheel = imgWheel;
    this.tvButton = tvButton;
    this.vSearching = vSearching;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V12FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout_* attributes become LayoutParams, while
    // attach=false keeps the root as the return value; attaching, if requested, is done by hand on
    // a parent that must then be non-null.
    View root = inflater.inflate(R.layout.v12_fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12FragmentSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup, so if img_pxn and img_wheel are found but tv_button is not,
    // the exception names ":id/tv_button" and v_searching is never looked up.
    missingId: {
      id = R.id.img_pxn;
      AppCompatImageView imgPxn = ViewBindings.findChildViewById(rootView, id);
      if (imgPxn == null) {
        break missingId;
      }

      id = R.id.img_wheel;
      AppCompatImageView imgWheel = ViewBindings.findChildViewById(rootView, id);
      if (imgWheel == null) {
        break missingId;
      }

      id = R.id.tv_button;
      AppCompatButton tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.v_searching;
      SearchingView vSearching = ViewBindings.findChildViewById(rootView, id);
      if (vSearching == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all children
      // were found.
      return new V12FragmentSearchBinding((ConstraintLayout) rootView, imgPxn, imgWheel, tvButton,
          vSearching);
    }
    // Converts the numeric id to its "package:type/entry" name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
