/*
 * Binds the five views of the v12_activity_test_panel layout to final fields. Both inflate methods
 * build the view tree and hand it to bind, which looks up block_panel, block_title, img_back,
 * img_pxn and map_panel in that order. A missing view makes bind throw, so a returned binding
 * always has every field set.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;
import com.lanvaro.v12.ui.widget.PanelTestView;

public final class V12ActivityTestPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout blockPanel;

  @NonNull
  public final View blockTitle;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgPxn;

  /**
   * Holds a PanelTestView, whereas map_panel in the DDM layout is a DdmPanelTestView, so code
   * shared by the two screens cannot assume one type.
   */
  @NonNull
  public final PanelTestView mapPanel;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private V12ActivityTestPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout blockPanel, @NonNull View blockTitle, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgPxn, @NonNull PanelTestView mapPanel) {
    this.rootView = rootView;
    this.blockPanel = blockPanel;
    this.blockTitle = blockTitle;
    this.imgBack = imgBack;
    this.imgPxn = imgPxn;
    this.mapPanel = mapPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V12ActivityTestPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12ActivityTestPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params but returns the layout root, since bind needs
    // that root rather than the parent.
    View root = inflater.inflate(R.layout.v12_activity_test_panel, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout from the panel layout, or the cast below throws even when
   * all ids are found.
   */
  @NonNull
  public static V12ActivityTestPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.block_panel;
      FrameLayout blockPanel = ViewBindings.findChildViewById(rootView, id);
      if (blockPanel == null) {
        break missingId;
      }

      id = R.id.block_title;
      View blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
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

      id = R.id.map_panel;
      PanelTestView mapPanel = ViewBindings.findChildViewById(rootView, id);
      if (mapPanel == null) {
        break missingId;
      }

      return new V12ActivityTestPanelBinding((ConstraintLayout) rootView, blockPanel, blockTitle,
          imgBack, imgPxn, mapPanel);
    }
    // If img_pxn were absent, for example, the first three lookups would pass, id would be left as
    // R.id.img_pxn, and its resource name would go into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
