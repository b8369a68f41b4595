/*
 * Gives typed access to the two text views, tv_ddm and tv_ffb, of the activity_search layout under
 * a ConstraintLayout root. Both inflate overloads end in bind, which returns a binding only when
 * both views are found and otherwise throws, naming the first missing id.
 */
package com.star.v10.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.star.v10.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDdm;

  @NonNull
  public final AppCompatTextView tvFfb;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDdm, @NonNull AppCompatTextView tvFfb) {
    this.rootView = rootView;
    this.tvDdm = tvDdm;
    this.tvFfb = tvFfb;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without the view being attached to it, and parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so with tv_ddm present and tv_ffb absent the break leaves id
    // on tv_ffb and the message names it.
    missingId: {
      id = R.id.tv_ddm;
      AppCompatTextView tvDdm = ViewBindings.findChildViewById(rootView, id);
      if (tvDdm == null) {
        break missingId;
      }

      id = R.id.tv_ffb;
      AppCompatTextView tvFfb = ViewBindings.findChildViewById(rootView, id);
      if (tvFfb == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySearchBinding((ConstraintLayout) rootView, tvDdm, tvFfb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
