/*
 * Maps the views of layout R.layout.v12_fragment_panel_ddm onto typed final fields. The inflate()
 * overloads build the view tree and pass its root to bind(). bind() looks up 21 child IDs one
 * after another and constructs the object only after every lookup has returned a view. The first
 * lookup that comes back null ends bind() with a NullPointerException naming that ID, so an
 * instance either holds all of its views or is never created. The layout root must be a
 * NestedScrollView, and getRoot() returns that same instance.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;
import com.lanvaro.v12.ui.widget.ColorDots;
import com.lanvaro.v12.ui.widget.ColorPalette;
import com.lanvaro.v12.ui.widget.DdmPanelMappingView;

/**
 * Each public field is final and assigned once in the private constructor, so the view references
 * stay fixed for the life of the binding.
 */
public final class V12FragmentPanelDdmBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout blockPalette;

  @NonNull
  public final FrameLayout blockPanel;

  /**
   * Typed as plain View, so only View methods are reachable here without a cast.
   */
  @NonNull
  public final View blockSave;

  @NonNull
  public final ConstraintLayout blockToggle;

  @NonNull
  public final ColorDots dots;

  /**
   * A ConstraintLayout Group: visibility set on it is applied to the views it references in the
   * layout, not to a view of its own.
   */
  @NonNull
  public final Group groupLocalButton;

  @NonNull
  public final Group groupMainButton;

  @NonNull
  public final Group groupPalette;

  @NonNull
  public final AppCompatImageView imgExpand;

  @NonNull
  public final ColorPalette imgPalette;

  /**
   * Typed as DdmPanelMappingView; V12FragmentPanelV2Binding declares the same field as
   * PanelMappingView.
   */
  @NonNull
  public final DdmPanelMappingView mapPanel;

  @NonNull
  public final SeekBar sbBrightness;

  @NonNull
  public final SwitchCompat swToggle;

  @NonNull
  public final AppCompatTextView tvApply;

  @NonNull
  public final AppCompatTextView tvBrightness;

  @NonNull
  public final AppCompatTextView tvConfig;

  /**
   * Declared as TextView, unlike the other text fields, which are AppCompatTextView.
   */
  @NonNull
  public final TextView tvSave;

  @NonNull
  public final AppCompatTextView tvSaveAs;

  @NonNull
  public final AppCompatTextView tvTest;

  @NonNull
  public final AppCompatTextView tvToggleHint;

  @NonNull
  public final AppCompatTextView tvToggleMsg;

  /**
   * Private, so bind() is the only way to get an instance, and every argument has already passed
   * its null check there.
   */
  private V12FragmentPanelDdmBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout blockPalette, @NonNull FrameLayout blockPanel,
      @NonNull View blockSave, @NonNull ConstraintLayout blockToggle, @NonNull ColorDots dots,
      @NonNull Group groupLocalButton, @NonNull Group groupMainButton,
      @NonNull Group groupPalette, @NonNull AppCompatImageView imgExpand,
      @NonNull ColorPalette imgPalette, @NonNull DdmPanelMappingView mapPanel,
      @NonNull SeekBar sbBrightness, @NonNull SwitchCompat swToggle, @NonNull AppCompatTextView tvApply,
      @NonNull AppCompatTextView tvBrightness, @NonNull AppCompatTextView tvConfig,
      @NonNull TextView tvSave, @NonNull AppCompatTextView tvSaveAs,
      @NonNull AppCompatTextView tvTest, @NonNull AppCompatTextView tvToggleHint,
      @NonNull AppCompatTextView tvToggleMsg) {
    this.rootView = rootView;
    this.blockPalette = blockPalette;
    this.blockPanel = blockPanel;
    this.blockSave = blockSave;
    this.blockToggle = blockToggle;
    this.dots = dots;
    this.groupLocalButton = groupLocalButton;
    this.groupMainButton = groupMainButton;
    this.groupPalette = groupPalette;
    this.imgExpand = imgExpand;
    this.imgPalette = imgPalette;
    this.mapPanel = mapPanel;
    this.sbBrightness = sbBrightness;
    this.swToggle = swToggle;
    this.tvApply = tvApply;
    this.tvBrightness = tvBrightness;
    this.tvConfig = tvConfig;
    this.tvSave = tvSave;
    this.tvSaveAs = tvSaveAs;
    this.tvTest = tvTest;
    this.tvToggleHint = tvToggleHint;
    this.tvToggleMsg = tvToggleMsg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the inflater has no container to build layout params from, and the
   * root's layout_* attributes take no effect until it is added somewhere.
   */
  @NonNull
  public static V12FragmentPanelDdmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but never through it: parent only supplies layout params, attaching is
   * done by hand, and the tree is then bound.
   */
  @NonNull
  public static V12FragmentPanelDdmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate() return the layout's own root rather than parent, which the
    // NestedScrollView cast in bind() depends on.
    View root = inflater.inflate(R.layout.v12_fragment_panel_ddm, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a NestedScrollView and all 21
   * IDs sit among its descendants.
   */
  @NonNull
  public static V12FragmentPanelDdmBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.block_palette;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID. The result takes the local's type, so a view of another class under this ID throws
      // ClassCastException instead.
      ConstraintLayout blockPalette = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.block_toggle;
      ConstraintLayout blockToggle = ViewBindings.findChildViewById(rootView, id);
      if (blockToggle == null) {
        break missingId;
      }

      id = R.id.dots;
      ColorDots dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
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

      id = R.id.group_palette;
      Group groupPalette = ViewBindings.findChildViewById(rootView, id);
      if (groupPalette == null) {
        break missingId;
      }

      id = R.id.img_expand;
      AppCompatImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.img_palette;
      ColorPalette imgPalette = ViewBindings.findChildViewById(rootView, id);
      if (imgPalette == null) {
        break missingId;
      }

      id = R.id.map_panel;
      DdmPanelMappingView mapPanel = ViewBindings.findChildViewById(rootView, id);
      if (mapPanel == null) {
        break missingId;
      }

      id = R.id.sb_brightness;
      SeekBar sbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightness == null) {
        break missingId;
      }

      id = R.id.sw_toggle;
      SwitchCompat swToggle = ViewBindings.findChildViewById(rootView, id);
      if (swToggle == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      AppCompatTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_brightness;
      AppCompatTextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightness == null) {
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

      id = R.id.tv_toggle_hint;
      AppCompatTextView tvToggleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleHint == null) {
        break missingId;
      }

      id = R.id.tv_toggle_msg;
      // Last lookup; getting past it means every one of the 21 views was found.
      AppCompatTextView tvToggleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleMsg == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new V12FragmentPanelDdmBinding((NestedScrollView) rootView, blockPalette, blockPanel,
          blockSave, blockToggle, dots, groupLocalButton, groupMainButton, groupPalette, imgExpand,
          imgPalette, mapPanel, sbBrightness, swToggle, tvApply, tvBrightness, tvConfig, tvSave,
          tvSaveAs, tvTest, tvToggleHint, tvToggleMsg);
    }
    // Reached only by a break, with id holding the first absent view. getResourceName gives the
    // package:type/entry form, such as <package>:id/tv_apply when tv_apply was the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource ID, not the field, e.g. "Missing required view with ID:
    // <package>:id/tv_apply".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
