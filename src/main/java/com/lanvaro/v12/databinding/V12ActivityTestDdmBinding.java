/*
 * Gives typed access to the views of the v12_activity_test_ddm layout. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated root to bind. Both
 * paths end in bind, which looks up twenty-three views by id in a fixed order and stores them in
 * final fields. If any required view is absent, bind throws instead of returning a partly filled
 * binding.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;
import com.lanvaro.v12.ui.widget.AngleTestView;
import com.lanvaro.v12.ui.widget.DdmPanelTestView;
import com.lanvaro.v12.ui.widget.DdmPedalMappingView;
import com.lanvaro.v12.ui.widget.LeverMappingView;
import com.lanvaro.v12.ui.widget.ParamsSlider;

public final class V12ActivityTestDdmBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot; bind fills it by casting the view
   * it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Four block fields hold containers: blockAngle and blockPedal are ConstraintLayouts, while
   * blockLever and blockPanel are FrameLayouts, each found by its own id under the root.
   */
  @NonNull
  public final ConstraintLayout blockAngle;

  @NonNull
  public final FrameLayout blockLever;

  @NonNull
  public final FrameLayout blockPanel;

  @NonNull
  public final ConstraintLayout blockPedal;

  /**
   * Typed as a plain View, so callers get no subclass methods from it without a cast.
   */
  @NonNull
  public final View blockTitle;

  @NonNull
  public final AppCompatImageView imgAngle;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgPxn;

  /**
   * The three map fields hold the project's own widget types, found at map_lever, map_panel and
   * map_pedal.
   */
  @NonNull
  public final LeverMappingView mapLever;

  @NonNull
  public final DdmPanelTestView mapPanel;

  @NonNull
  public final DdmPedalMappingView mapPedal;

  /**
   * The text views come in pairs, a base id and its _value id, for acc, angle, brake and clutch.
   */
  @NonNull
  public final AppCompatTextView tvAcc;

  @NonNull
  public final AppCompatTextView tvAccValue;

  @NonNull
  public final AppCompatTextView tvAngle;

  @NonNull
  public final AppCompatTextView tvAngleValue;

  @NonNull
  public final AppCompatTextView tvBrake;

  @NonNull
  public final AppCompatTextView tvBrakeValue;

  @NonNull
  public final AppCompatTextView tvClutch;

  @NonNull
  public final AppCompatTextView tvClutchValue;

  /**
   * Three of the slider fields are ParamsSlider, but vAngleSlider at v_angle_slider is an
   * AngleTestView, so the four share no slider type here.
   */
  @NonNull
  public final ParamsSlider vAccSlider;

  @NonNull
  public final AngleTestView vAngleSlider;

  @NonNull
  public final ParamsSlider vBrakeSlider;

  @NonNull
  public final ParamsSlider vClutchSlider;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the arguments follow the same order as the lookups in bind.
   */
  private V12ActivityTestDdmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockAngle, @NonNull FrameLayout blockLever,
      @NonNull FrameLayout blockPanel, @NonNull ConstraintLayout blockPedal,
      @NonNull View blockTitle, @NonNull AppCompatImageView imgAngle,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgPxn,
      @NonNull LeverMappingView mapLever, @NonNull DdmPanelTestView mapPanel,
      @NonNull DdmPedalMappingView mapPedal, @NonNull AppCompatTextView tvAcc,
      @NonNull AppCompatTextView tvAccValue, @NonNull AppCompatTextView tvAngle,
      @NonNull AppCompatTextView tvAngleValue, @NonNull AppCompatTextView tvBrake,
      @NonNull AppCompatTextView tvBrakeValue, @NonNull AppCompatTextView tvClutch,
      @NonNull AppCompatTextView tvClutchValue, @NonNull ParamsSlider vAccSlider,
      @NonNull AngleTestView vAngleSlider, @NonNull ParamsSlider vBrakeSlider,
      @NonNull ParamsSlider vClutchSlider) {
    this.rootView = rootView;
    this.blockAngle = blockAngle;
    this.blockLever = blockLever;
    this.blockPanel = blockPanel;
    this.blockPedal = blockPedal;
    this.blockTitle = blockTitle;
    this.imgAngle = imgAngle;
    this.imgBack = imgBack;
    this.imgPxn = imgPxn;
    this.mapLever = mapLever;
    this.mapPanel = mapPanel;
    this.mapPedal = mapPedal;
    this.tvAcc = tvAcc;
    this.tvAccValue = tvAccValue;
    this.tvAngle = tvAngle;
    this.tvAngleValue = tvAngleValue;
    this.tvBrake = tvBrake;
    this.tvBrakeValue = tvBrakeValue;
    this.tvClutch = tvClutch;
    this.tvClutchValue = tvClutchValue;
    this.vAccSlider = vAccSlider;
    this.vAngleSlider = vAngleSlider;
    this.vBrakeSlider = vBrakeSlider;
    this.vClutchSlider = vClutchSlider;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, which is the root of the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static V12ActivityTestDdmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12ActivityTestDdmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false makes
    // inflate return the layout root itself rather than parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.v12_activity_test_ddm, parent, false);
    // Attaching after inflation keeps the returned view the layout root; parent must be non-null
    // in this case because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from the matching layout. The lookups run in field order and
   * stop at the first view not found, and rootView must be a ConstraintLayout or the final cast
   * throws ClassCastException.
   */
  @NonNull
  public static V12ActivityTestDdmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id it is about to look up before the lookup, so when a check breaks
    // out, id already names the view that failed.
    missingId: {
      id = R.id.block_angle;
      // ViewBindings.findChildViewById searches the views inside rootView and returns null when
      // none has this id, which is the only failure these checks handle.
      ConstraintLayout blockAngle = ViewBindings.findChildViewById(rootView, id);
      if (blockAngle == null) {
        break missingId;
      }

      id = R.id.block_lever;
      FrameLayout blockLever = ViewBindings.findChildViewById(rootView, id);
      if (blockLever == null) {
        break missingId;
      }

      id = R.id.block_panel;
      FrameLayout blockPanel = ViewBindings.findChildViewById(rootView, id);
      if (blockPanel == null) {
        break missingId;
      }

      id = R.id.block_pedal;
      ConstraintLayout blockPedal = ViewBindings.findChildViewById(rootView, id);
      if (blockPedal == null) {
        break missingId;
      }

      id = R.id.block_title;
      View blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.img_angle;
      AppCompatImageView imgAngle = ViewBindings.findChildViewById(rootView, id);
      if (imgAngle == null) {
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

      id = R.id.map_lever;
      LeverMappingView mapLever = ViewBindings.findChildViewById(rootView, id);
      if (mapLever == null) {
        break missingId;
      }

      id = R.id.map_panel;
      DdmPanelTestView mapPanel = ViewBindings.findChildViewById(rootView, id);
      if (mapPanel == null) {
        break missingId;
      }

      id = R.id.map_pedal;
      DdmPedalMappingView mapPedal = ViewBindings.findChildViewById(rootView, id);
      if (mapPedal == null) {
        break missingId;
      }

      id = R.id.tv_acc;
      AppCompatTextView tvAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvAcc == null) {
        break missingId;
      }

      id = R.id.tv_acc_value;
      AppCompatTextView tvAccValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccValue == null) {
        break missingId;
      }

      id = R.id.tv_angle;
      AppCompatTextView tvAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvAngle == null) {
        break missingId;
      }

      id = R.id.tv_angle_value;
      AppCompatTextView tvAngleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAngleValue == null) {
        break missingId;
      }

      id = R.id.tv_brake;
      AppCompatTextView tvBrake = ViewBindings.findChildViewById(rootView, id);
      if (tvBrake == null) {
        break missingId;
      }

      id = R.id.tv_brake_value;
      AppCompatTextView tvBrakeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBrakeValue == null) {
        break missingId;
      }

      id = R.id.tv_clutch;
      AppCompatTextView tvClutch = ViewBindings.findChildViewById(rootView, id);
      if (tvClutch == null) {
        break missingId;
      }

      id = R.id.tv_clutch_value;
      AppCompatTextView tvClutchValue = ViewBindings.findChildViewById(rootView, id);
      if (tvClutchValue == null) {
        break missingId;
      }

      id = R.id.v_acc_slider;
      ParamsSlider vAccSlider = ViewBindings.findChildViewById(rootView, id);
      if (vAccSlider == null) {
        break missingId;
      }

      id = R.id.v_angle_slider;
      AngleTestView vAngleSlider = ViewBindings.findChildViewById(rootView, id);
      if (vAngleSlider == null) {
        break missingId;
      }

      id = R.id.v_brake_slider;
      ParamsSlider vBrakeSlider = ViewBindings.findChildViewById(rootView, id);
      if (vBrakeSlider == null) {
        break missingId;
      }

      id = R.id.v_clutch_slider;
      ParamsSlider vClutchSlider = ViewBindings.findChildViewById(rootView, id);
      if (vClutchSlider == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned a view.
      return new V12ActivityTestDdmBinding((ConstraintLayout) rootView, blockAngle, blockLever,
          blockPanel, blockPedal, blockTitle, imgAngle, imgBack, imgPxn, mapLever, mapPanel,
          mapPedal, tvAcc, tvAccValue, tvAngle, tvAngleValue, tvBrake, tvBrakeValue, tvClutch,
          tvClutchValue, vAccSlider, vAngleSlider, vBrakeSlider, vClutchSlider);
    }
    // getResourceName turns the int id into its package:type/entry name; if tv_brake were absent,
    // for example, id would hold R.id.tv_brake and the message would end with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a binding with null fields,
    // which keeps the @NonNull promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
