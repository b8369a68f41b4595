/*
 * Gives typed access to the v12_item_dashboard_game layout, whose only required child is tv_name
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind checks that
 * one id directly, without a labeled block, and throws if it is absent. The binding holds just the
 * root and that text view.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;

public final class V12ItemDashboardGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvName;

  private V12ItemDashboardGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V12ItemDashboardGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12ItemDashboardGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.v12_item_dashboard_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12ItemDashboardGameBinding bind(@NonNull View rootView) {
    // With a single lookup, id is already the failed id whenever the check below fires.
    int id = R.id.tv_name;
    AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      // Gives a readable "package:type/entry" name in the message; it throws
      // Resources.NotFoundException for an id missing from the resources.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout, even when tv_name was
    // found.
    return new V12ItemDashboardGameBinding((ConstraintLayout) rootView, tvName);
  }
}
