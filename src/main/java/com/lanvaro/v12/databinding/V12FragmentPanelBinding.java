/*
 * Binds the twelve named child views of the v12_fragment_panel layout to typed fields, under a
 * NestedScrollView root. Callers either inflate, which creates the layout, attaches it on request
 * and then delegates to bind, or call bind on a view tree they already have. bind checks each id
 * in a fixed order and builds the instance through the private constructor only when all were
 * found, so no field is ever null. The first absent id stops the lookups and is reported in a
 * NullPointerException.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;
import com.lanvaro.v12.ui.widget.LedPaletteView;
import com.lanvaro.v12.ui.widget.PanelMappingView;

public final class V12FragmentPanelBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout blockPalette;

  @NonNull
  public final FrameLayout blockPanel;

  /**
   * Typed as a plain View, so any view class under block_save satisfies the lookup.
   */
  @NonNull
  public final View blockSave;

  @NonNull
  public final Group groupLocalButton;

  @NonNull
  public final Group groupMainButton;

  @NonNull
  public final PanelMappingView mapPanel;

  @NonNull
  public final AppCompatTextView tvApply;

  @NonNull
  public final AppCompatTextView tvConfig;

  /**
   * A plain TextView, unlike the other text fields.
   */
  @NonNull
  public final TextView tvSave;

  @NonNull
  public final AppCompatTextView tvSaveAs;

  @NonNull
  public final AppCompatTextView tvTest;

  @NonNull
  public final LedPaletteView vPalette;

  /**
   * Private so that instances come only from bind, which has already checked every argument.
   */
  private V12FragmentPanelBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout blockPalette, @NonNull FrameLayout blockPanel,
      @NonNull View blockSave, @NonNull Group groupLocalButton, @NonNull Group groupMainButton,
      @NonNull PanelMappingView mapPanel, @NonNull AppCompatTextView tvApply,
      @NonNull AppCompatTextView tvConfig, @NonNull TextView tvSave,
      @NonNull AppCompatTextView tvSaveAs, @NonNull AppCompatTextView tvTest,
      @NonNull LedPaletteView vPalette) {
    this.rootView = rootView;
    this.blockPalette = blockPalette;
    this.blockPanel = blockPanel;
    this.blockSave = blockSave;
    this.groupLocalButton = groupLocalButton;
    this.groupMainButton = groupMainButton;
    this.mapPanel = mapPanel;
    this.tvApply = tvApply;
    this.tvConfig = tvConfig;
    this.tvSave = tvSave;
    this.tvSaveAs = tvSaveAs;
    this.tvTest = tvTest;
    this.vPalette = vPalette;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static V12FragmentPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12FragmentPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the layout root itself comes back; the parent, when present, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.v12_fragment_panel, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12FragmentPanelBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Order matters for reporting: if block_palette is absent, the first break fires and none of
      // the other eleven ids is checked, even when others are also missing.
      id = R.id.block_palette;
      FrameLayout blockPalette = ViewBindings.findChildViewById(rootView, id);
      if (blockPalette == null) {
        break missingId;
      }

      id = R.id.block_panel;
      FrameLayout blockPanel = ViewBindings.findChildViewById(rootView, id);
      if (blockPanel == null) {
        break missingId;
      }

      id = R.id.block_save;
      View blockSave = ViewBindings.findChildViewById(rootView, id);
      if (blockSave == null) {
        break missingId;
      }

      id = R.id.group_local_button;
      Group groupLocalButton = ViewBindings.findChildViewById(rootView, id);
      if (groupLocalButton == null) {
        break missingId;
      }

      id = R.id.group_main_button;
      Group groupMainButton = ViewBindings.findChildViewById(rootView, id);
      if (groupMainButton == null) {
        break missingId;
      }

      id = R.id.map_panel;
      PanelMappingView mapPanel = ViewBindings.findChildViewById(rootView, id);
      if (mapPanel == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      AppCompatTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_config;
      AppCompatTextView tvConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_save_as;
      AppCompatTextView tvSaveAs = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAs == null) {
        break missingId;
      }

      id = R.id.tv_test;
      AppCompatTextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.v_palette;
      // Each lookup casts to its variable's type, so a layout element of an incompatible class
      // throws ClassCastException rather than returning null.
      LedPaletteView vPalette = ViewBindings.findChildViewById(rootView, id);
      if (vPalette == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new V12FragmentPanelBinding((NestedScrollView) rootView, blockPalette, blockPanel,
          blockSave, groupLocalButton, groupMainButton, mapPanel, tvApply, tvConfig, tvSave,
          tvSaveAs, tvTest, vPalette);
    }
    // id holds the view that broke out of the block. For example, if the first eleven lookups
    // succeed and v_palette fails, the message names v_palette.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
