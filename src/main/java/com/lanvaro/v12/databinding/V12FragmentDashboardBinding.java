/*
 * Binds the v12_fragment_dashboard layout to an image, an inner ConstraintLayout and a
 * RecyclerView held under a ConstraintLayout root. inflate hands the newly created root to bind,
 * and bind can also be called on a root obtained another way. Either route yields a binding only
 * after all three views are found.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;

public final class V12FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgGuide;

  /**
   * panelContent is a separate ConstraintLayout inside the root; getRoot returns the outer one,
   * not this.
   */
  @NonNull
  public final ConstraintLayout panelContent;

  @NonNull
  public final RecyclerView rvDashboard;

  private V12FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgGuide, @NonNull ConstraintLayout panelContent,
      @NonNull RecyclerView rvDashboard) {
    this.rootView = rootView;
    this.imgGuide = imgGuide;
    this.panelContent = panelContent;
    this.rvDashboard = rvDashboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V12FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the returned root is not attached to any
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v12_fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12FragmentDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_guide;
      AppCompatImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.panel_content;
      ConstraintLayout panelContent = ViewBindings.findChildViewById(rootView, id);
      if (panelContent == null) {
        break missingId;
      }

      id = R.id.rv_dashboard;
      RecyclerView rvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboard == null) {
        break missingId;
      }

      return new V12FragmentDashboardBinding((ConstraintLayout) rootView, imgGuide, panelContent,
          rvDashboard);
    }
    // If only rvDashboard is missing, id here is R.id.rv_dashboard, and the message ends with that
    // resource's name in package:type/entry form, ending in id/rv_dashboard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
