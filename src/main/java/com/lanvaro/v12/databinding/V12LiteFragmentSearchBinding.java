/*
 * Binds the search fragment layout, a constraint layout holding two image views, two buttons and a
 * SearchingView, into a holder with one public final field per child. Both inflate overloads feed
 * the freshly inflated root to bind. bind resolves the five children by ID in a fixed order and
 * either builds the holder or throws, naming the first absent ID. Fields are set once in the
 * private constructor, so a binding always refers to the views it was built from.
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

public final class V12LiteFragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgPxn;

  @NonNull
  public final AppCompatImageView imgWheel;

  @NonNull
  public final AppCompatButton tvButton;

  @NonNull
  public final AppCompatButton tvButtons;

  @NonNull
  public final SearchingView vSearching;

  private V12LiteFragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgPxn, @NonNull AppCompatImageView imgWheel,
      @NonNull AppCompatButton tvButton, @NonNull AppCompatButton tvButtons,
      @NonNull SearchingView vSearching) {
    this.rootView = rootView;
    this.imgPxn = imgPxn;
    this.imgWheel = imgWheel;
    this.tvButton = tvButton;
    this.tvButtons = tvButtons;
    this.vSearching = vSearching;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V12LiteFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12LiteFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater give the root the
    // parent's layout params without adding it. The addView below attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.v12_lite_fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12LiteFragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so at the throw id names exactly the view that
    // failed. For example, if img_pxn and img_wheel exist but tv_button does not, the error names
    // tv_button and tv_buttons is never looked up.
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

      id = R.id.tv_buttons;
      AppCompatButton tvButtons = ViewBindings.findChildViewById(rootView, id);
      if (tvButtons == null) {
        break missingId;
      }

      id = R.id.v_searching;
      SearchingView vSearching = ViewBindings.findChildViewById(rootView, id);
      if (vSearching == null) {
        break missingId;
      }

      return new V12LiteFragmentSearchBinding((ConstraintLayout) rootView, imgPxn, imgWheel,
          tvButton, tvButtons, vSearching);
    }
    // getResourceName gives the package-qualified type and entry name rather than the number,
    // which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
