/*
 * Gives typed access to the views of the v12_fragment_pedal_ddm layout through final fields. It
 * uses the same twenty ids, field types and lookup order as the v12_fragment_pedal binding, except
 * that mapPedal must be a DdmPedalMappingView. inflate builds the tree and passes it to bind, and
 * bind is the only caller of the private constructor. If any id is absent or the root is not a
 * NestedScrollView, the result is an exception rather than a binding. Every field points into the
 * one tree returned by getRoot.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;
import com.lanvaro.v12.ui.widget.DdmPedalMappingView;
import com.lanvaro.v12.ui.widget.LinearChartView;

/**
 * Immutable: the constructor sets all twenty-one fields once and nothing reassigns them.
 */
public final class V12FragmentPedalDdmBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout blockChart;

  @NonNull
  public final FrameLayout blockPedal;

  /**
   * Looked up as a bare View, so bind accepts any class of view under block_save.
   */
  @NonNull
  public final View blockSave;

  /**
   * This field and groupMainButton are ConstraintLayout Group helpers; a Group has no visible
   * content, and its visibility is applied to the views it references.
   */
  @NonNull
  public final Group groupLocalButton;

  @NonNull
  public final Group groupMainButton;

  /**
   * The one field whose type differs from the v12_fragment_pedal binding; bind assigns the lookup
   * result to a DdmPedalMappingView local, so a view of another class under map_pedal throws
   * ClassCastException during bind.
   */
  @NonNull
  public final DdmPedalMappingView mapPedal;

  @NonNull
  public final AppCompatRadioButton rbAcc;

  @NonNull
  public final AppCompatRadioButton rbBrake;

  @NonNull
  public final AppCompatRadioButton rbClutch;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final AppCompatTextView tvApply;

  @NonNull
  public final AppCompatTextView tvChart;

  @NonNull
  public final AppCompatTextView tvComfort;

  @NonNull
  public final AppCompatTextView tvCompete;

  @NonNull
  public final AppCompatTextView tvConfig;

  @NonNull
  public final AppCompatTextView tvDefault;

  /**
   * Only needs to be a TextView, while the other tv_ fields need AppCompatTextView.
   */
  @NonNull
  public final TextView tvSave;

  @NonNull
  public final AppCompatTextView tvSaveAs;

  @NonNull
  public final AppCompatTextView tvTest;

  @NonNull
  public final LinearChartView vChart;

  /**
   * Reachable only from bind, after every argument has passed its null check; it stores the
   * references and does nothing else.
   */
  private V12FragmentPedalDdmBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout blockChart, @NonNull FrameLayout blockPedal,
      @NonNull View blockSave, @NonNull Group groupLocalButton, @NonNull Group groupMainButton,
      @NonNull DdmPedalMappingView mapPedal, @NonNull AppCompatRadioButton rbAcc,
      @NonNull AppCompatRadioButton rbBrake, @NonNull AppCompatRadioButton rbClutch,
      @NonNull RadioGroup rgTab, @NonNull AppCompatTextView tvApply,
      @NonNull AppCompatTextView tvChart, @NonNull AppCompatTextView tvComfort,
      @NonNull AppCompatTextView tvCompete, @NonNull AppCompatTextView tvConfig,
      @NonNull AppCompatTextView tvDefault, @NonNull TextView tvSave,
      @NonNull AppCompatTextView tvSaveAs, @NonNull AppCompatTextView tvTest,
      @NonNull LinearChartView vChart) {
    this.rootView = rootView;
    this.blockChart = blockChart;
    this.blockPedal = blockPedal;
    this.blockSave = blockSave;
    this.groupLocalButton = groupLocalButton;
    this.groupMainButton = groupMainButton;
    this.mapPedal = mapPedal;
    this.rbAcc = rbAcc;
    this.rbBrake = rbBrake;
    this.rbClutch = rbClutch;
    this.rgTab = rgTab;
    this.tvApply = tvApply;
    this.tvChart = tvChart;
    this.tvComfort = tvComfort;
    this.tvCompete = tvCompete;
    this.tvConfig = tvConfig;
    this.tvDefault = tvDefault;
    this.tvSave = tvSave;
    this.tvSaveAs = tvSaveAs;
    this.tvTest = tvTest;
    this.vChart = vChart;
  }

  /**
   * Returns the root that bind received; callers use it as the fragment's or container's view.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so LayoutParams are not generated from the root's layout_*
   * attributes.
   */
  @NonNull
  public static V12FragmentPedalDdmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12FragmentPedalDdmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for LayoutParams only, with attaching left off, so the returned view is
    // this layout's root, which is what bind expects.
    View root = inflater.inflate(R.layout.v12_fragment_pedal_ddm, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is this layout's root, whether it came from inflate or was
   * inflated elsewhere.
   */
  @NonNull
  public static V12FragmentPedalDdmBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is updated before each lookup, so after a break it names the failed one. For example, if
    // everything through rb_clutch is found but rg_tab is absent, the exception names ":id/rg_tab"
    // and the ids after it are never checked.
    missingId: {
      id = R.id.block_chart;
      // Searches the root's descendants but not the root itself; on a root that is not a ViewGroup
      // it returns null, and the first check fails.
      ConstraintLayout blockChart = ViewBindings.findChildViewById(rootView, id);
      if (blockChart == null) {
        break missingId;
      }

      id = R.id.block_pedal;
      FrameLayout blockPedal = ViewBindings.findChildViewById(rootView, id);
      if (blockPedal == null) {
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

      id = R.id.map_pedal;
      DdmPedalMappingView mapPedal = ViewBindings.findChildViewById(rootView, id);
      if (mapPedal == null) {
        break missingId;
      }

      id = R.id.rb_acc;
      AppCompatRadioButton rbAcc = ViewBindings.findChildViewById(rootView, id);
      if (rbAcc == null) {
        break missingId;
      }

      id = R.id.rb_brake;
      AppCompatRadioButton rbBrake = ViewBindings.findChildViewById(rootView, id);
      if (rbBrake == null) {
        break missingId;
      }

      id = R.id.rb_clutch;
      AppCompatRadioButton rbClutch = ViewBindings.findChildViewById(rootView, id);
      if (rbClutch == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      AppCompatTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_chart;
      AppCompatTextView tvChart = ViewBindings.findChildViewById(rootView, id);
      if (tvChart == null) {
        break missingId;
      }

      id = R.id.tv_comfort;
      AppCompatTextView tvComfort = ViewBindings.findChildViewById(rootView, id);
      if (tvComfort == null) {
        break missingId;
      }

      id = R.id.tv_compete;
      AppCompatTextView tvCompete = ViewBindings.findChildViewById(rootView, id);
      if (tvCompete == null) {
        break missingId;
      }

      id = R.id.tv_config;
      AppCompatTextView tvConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tv_default;
      AppCompatTextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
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

      id = R.id.v_chart;
      LinearChartView vChart = ViewBindings.findChildViewById(rootView, id);
      if (vChart == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a NestedScrollView, even
      // though every child lookup succeeded.
      return new V12FragmentPedalDdmBinding((NestedScrollView) rootView, blockChart, blockPedal,
          blockSave, groupLocalButton, groupMainButton, mapPedal, rbAcc, rbBrake, rbClutch, rgTab,
          tvApply, tvChart, tvComfort, tvCompete, tvConfig, tvDefault, tvSave, tvSaveAs, tvTest,
          vChart);
    }
    // Only a break reaches this line; getResourceName gives the "package:type/entry" name, and it
    // throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException carrying the readable name, and never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
