/*
 * Binds the test screen layout R.layout.v12_activity_test. inflate builds the tree, attaches it
 * when asked and passes the root to bind. bind resolves each id under the root and hands every
 * view, with the root cast to ConstraintLayout, to the private constructor. The three mapping and
 * panel widgets, four slider widgets, header images and paired text views become public final
 * fields. Callers can then drive the custom widgets and update text without further lookups. The
 * views are checked once, in a fixed order, so the first id that is absent or of another class
 * stops binding.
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
import com.lanvaro.v12.ui.widget.LeverMappingView;
import com.lanvaro.v12.ui.widget.PanelTestView;
import com.lanvaro.v12.ui.widget.ParamsSlider;
import com.lanvaro.v12.ui.widget.PedalMappingView;

/**
 * Binding for R.layout.v12_activity_test. It holds 23 required views, including the custom widgets
 * from com.lanvaro.v12.ui.widget. Every one must exist in the layout with exactly the declared class,
 * or bind throws.
 */
public final class V12ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The container fields differ in class: blockAngle and blockPedal are ConstraintLayouts, while
   * blockLever and blockPanel are FrameLayouts. bind checks each one against exactly that class.
   */
  @NonNull
  public final ConstraintLayout blockAngle;

  @NonNull
  public final FrameLayout blockLever;

  @NonNull
  public final FrameLayout blockPanel;

  @NonNull
  public final ConstraintLayout blockPedal;

  @NonNull
  public final View blockTitle;

  @NonNull
  public final AppCompatImageView imgAngle;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgPxn;

  /**
   * The three map fields use different classes (LeverMappingView, PanelTestView and
   * PedalMappingView), and each layout element must match its own class.
   */
  @NonNull
  public final LeverMappingView mapLever;

  @NonNull
  public final PanelTestView mapPanel;

  @NonNull
  public final PedalMappingView mapPedal;

  /**
   * The text views come in pairs, tvX and tvXValue, for acc, angle, brake and clutch, giving eight
   * AppCompatTextView fields that share one type.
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
   * vAccSlider, vBrakeSlider and vClutchSlider share the ParamsSlider class, so a mixed-up id
   * among them still binds without error.
   */
  @NonNull
  public final ParamsSlider vAccSlider;

  /**
   * Unlike the other three slider fields, this one is an AngleTestView, so the element with id
   * v_angle_slider must be of that class.
   */
  @NonNull
  public final AngleTestView vAngleSlider;

  @NonNull
  public final ParamsSlider vBrakeSlider;

  @NonNull
  public final ParamsSlider vClutchSlider;

  /**
   * Takes 24 arguments in field order. Many share a type: eight AppCompatTextView, three
   * AppCompatImageView and three ParamsSlider. Swapping two of them in the call in bind compiles
   * and only shows as the wrong view being driven at run time.
   */
  private V12ActivityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockAngle, @NonNull FrameLayout blockLever,
      @NonNull FrameLayout blockPanel, @NonNull ConstraintLayout blockPedal,
      @NonNull View blockTitle, @NonNull AppCompatImageView imgAngle,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgPxn,
      @NonNull LeverMappingView mapLever, @NonNull PanelTestView mapPanel,
      @NonNull PedalMappingView mapPedal, @NonNull AppCompatTextView tvAcc,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V12ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns this layout's root rather than the
    // parent, and bind needs that root. When attachToParent is true, addView attaches the root by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.v12_activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12ActivityTestBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The 23 lookups run in the order below and stop at the first null. If both map_pedal and
    // tv_clutch were missing, id would hold map_pedal at the break and only it would be reported.
    // A found view whose class differs from the declared one throws ClassCastException at its
    // assignment instead.
    missingId: {
      id = R.id.block_angle;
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
      PanelTestView mapPanel = ViewBindings.findChildViewById(rootView, id);
      if (mapPanel == null) {
        break missingId;
      }

      id = R.id.map_pedal;
      PedalMappingView mapPedal = ViewBindings.findChildViewById(rootView, id);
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

      // The view found here must be an AngleTestView, not a ParamsSlider like its neighbours; a
      // view that is not an AngleTestView fails with ClassCastException rather than the
      // missing-view exception.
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

      // The root is cast to ConstraintLayout only after every child is found, so a wrong root
      // class surfaces as ClassCastException at this point.
      return new V12ActivityTestBinding((ConstraintLayout) rootView, blockAngle, blockLever,
          blockPanel, blockPedal, blockTitle, imgAngle, imgBack, imgPxn, mapLever, mapPanel,
          mapPedal, tvAcc, tvAccValue, tvAngle, tvAngleValue, tvBrake, tvBrakeValue, tvClutch,
          tvClutchValue, vAccSlider, vAngleSlider, vBrakeSlider, vClutchSlider);
    }
    // Only a break reaches this point, with id still set to the failed lookup. getResourceName
    // turns that int into its full resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
