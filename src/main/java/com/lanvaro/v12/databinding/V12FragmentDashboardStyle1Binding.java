/*
 * Holds typed references to the nine child views of the v12_fragment_dashboard_style_1 layout: a
 * nested ConstraintLayout, seven AppCompatImageViews and a MeterLedView from the app's widget
 * package. The inflate overloads create the root without attaching it, attach it only on request,
 * and pass it to bind. bind resolves the nine IDs in a fixed order inside a labelled block. It
 * constructs the binding only when none is missing; otherwise it throws with the name of the first
 * absent ID.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;
import com.lanvaro.v12.ui.widget.MeterLedView;

public final class V12FragmentDashboardStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * blockRpm is a ConstraintLayout nested in the root and found by ID; the root itself is
   * reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout blockRpm;

  @NonNull
  public final AppCompatImageView imgGear;

  @NonNull
  public final AppCompatImageView imgGearValue;

  /**
   * imgHundredDigit, imgTenDigit and imgSingleDigit are three independent image views; this class
   * only looks them up and sets no drawables on them.
   */
  @NonNull
  public final AppCompatImageView imgHundredDigit;

  @NonNull
  public final AppCompatImageView imgPointer;

  @NonNull
  public final AppCompatImageView imgScale;

  @NonNull
  public final AppCompatImageView imgSingleDigit;

  @NonNull
  public final AppCompatImageView imgTenDigit;

  @NonNull
  public final MeterLedView vLed;

  private V12FragmentDashboardStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockRpm, @NonNull AppCompatImageView imgGear,
      @NonNull AppCompatImageView imgGearValue, @NonNull AppCompatImageView imgHundredDigit,
      @NonNull AppCompatImageView imgPointer, @NonNull AppCompatImageView imgScale,
      @NonNull AppCompatImageView imgSingleDigit, @NonNull AppCompatImageView imgTenDigit,
      @NonNull MeterLedView vLed) {
    this.rootView = rootView;
    this.blockRpm = blockRpm;
    this.imgGear = imgGear;
    this.imgGearValue = imgGearValue;
    this.imgHundredDigit = imgHundredDigit;
    this.imgPointer = imgPointer;
    this.imgScale = imgScale;
    this.imgSingleDigit = imgSingleDigit;
    this.imgTenDigit = imgTenDigit;
    this.vLed = vLed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V12FragmentDashboardStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12FragmentDashboardStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params suited to the
    // parent's type for the root.
    View root = inflater.inflate(R.layout.v12_fragment_dashboard_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12FragmentDashboardStyle1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.block_rpm;
      ConstraintLayout blockRpm = ViewBindings.findChildViewById(rootView, id);
      if (blockRpm == null) {
        break missingId;
      }

      id = R.id.img_gear;
      AppCompatImageView imgGear = ViewBindings.findChildViewById(rootView, id);
      if (imgGear == null) {
        break missingId;
      }

      id = R.id.img_gear_value;
      AppCompatImageView imgGearValue = ViewBindings.findChildViewById(rootView, id);
      if (imgGearValue == null) {
        break missingId;
      }

      id = R.id.img_hundred_digit;
      AppCompatImageView imgHundredDigit = ViewBindings.findChildViewById(rootView, id);
      if (imgHundredDigit == null) {
        break missingId;
      }

      id = R.id.img_pointer;
      AppCompatImageView imgPointer = ViewBindings.findChildViewById(rootView, id);
      if (imgPointer == null) {
        break missingId;
      }

      id = R.id.img_scale;
      AppCompatImageView imgScale = ViewBindings.findChildViewById(rootView, id);
      if (imgScale == null) {
        break missingId;
      }

      id = R.id.img_single_digit;
      AppCompatImageView imgSingleDigit = ViewBindings.findChildViewById(rootView, id);
      if (imgSingleDigit == null) {
        break missingId;
      }

      id = R.id.img_ten_digit;
      AppCompatImageView imgTenDigit = ViewBindings.findChildViewById(rootView, id);
      if (imgTenDigit == null) {
        break missingId;
      }

      id = R.id.v_led;
      // As with the other lookups, the generic result is cast to the declared type on assignment.
      // A view of another class under this ID therefore throws ClassCastException rather than
      // reaching the null check.
      MeterLedView vLed = ViewBindings.findChildViewById(rootView, id);
      if (vLed == null) {
        break missingId;
      }

      return new V12FragmentDashboardStyle1Binding((ConstraintLayout) rootView, blockRpm, imgGear,
          imgGearValue, imgHundredDigit, imgPointer, imgScale, imgSingleDigit, imgTenDigit, vLed);
    }
    // For example, when img_pointer is absent, the four lookups before it have succeeded and the
    // message names img_pointer, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
