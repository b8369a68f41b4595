/*
 * Gives typed access to the views of the v12_fragment_dashboard_style_2 layout, so callers need
 * not look each one up by id. inflate builds the layout, attaches it to a parent if asked, and
 * passes the root to bind. bind looks up all nine child views and calls the private constructor
 * only when every lookup succeeded, so an instance never holds a null field. A missing view ends
 * in a NullPointerException naming its id, and getRoot returns the ConstraintLayout the caller
 * places on screen.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;

public final class V12FragmentDashboardStyle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgPointer;

  @NonNull
  public final AppCompatImageView imgScale;

  @NonNull
  public final AppCompatTextView tvBestLap;

  @NonNull
  public final AppCompatTextView tvBestLapTimeValue;

  @NonNull
  public final AppCompatTextView tvCurrLap;

  @NonNull
  public final AppCompatTextView tvCurrLapTimeValue;

  @NonNull
  public final AppCompatTextView tvCurrLapValue;

  @NonNull
  public final AppCompatTextView tvGear;

  @NonNull
  public final AppCompatTextView tvSpeed;

  /**
   * Private so that bind is the only way to build an instance, and every argument has already been
   * checked non-null there.
   */
  private V12FragmentDashboardStyle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgPointer, @NonNull AppCompatImageView imgScale,
      @NonNull AppCompatTextView tvBestLap, @NonNull AppCompatTextView tvBestLapTimeValue,
      @NonNull AppCompatTextView tvCurrLap, @NonNull AppCompatTextView tvCurrLapTimeValue,
      @NonNull AppCompatTextView tvCurrLapValue, @NonNull AppCompatTextView tvGear,
      @NonNull AppCompatTextView tvSpeed) {
    this.rootView = rootView;
    this.imgPointer = imgPointer;
    this.imgScale = imgScale;
    this.tvBestLap = tvBestLap;
    this.tvBestLapTimeValue = tvBestLapTimeValue;
    this.tvCurrLap = tvCurrLap;
    this.tvCurrLapTimeValue = tvCurrLapTimeValue;
    this.tvCurrLapValue = tvCurrLapValue;
    this.tvGear = tvGear;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V12FragmentDashboardStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12FragmentDashboardStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false so the inflater returns the layout root rather than
    // the parent. The parent, when given, still supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.v12_fragment_dashboard_style_2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so such callers must pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12FragmentDashboardStyle2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // The lookups run in a fixed order, which decides which id is reported when several are
      // missing.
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

      id = R.id.tv_best_lap;
      AppCompatTextView tvBestLap = ViewBindings.findChildViewById(rootView, id);
      if (tvBestLap == null) {
        break missingId;
      }

      id = R.id.tv_best_lap_time_value;
      AppCompatTextView tvBestLapTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBestLapTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_curr_lap;
      AppCompatTextView tvCurrLap = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrLap == null) {
        break missingId;
      }

      id = R.id.tv_curr_lap_time_value;
      AppCompatTextView tvCurrLapTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrLapTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_curr_lap_value;
      AppCompatTextView tvCurrLapValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrLapValue == null) {
        break missingId;
      }

      id = R.id.tv_gear;
      AppCompatTextView tvGear = ViewBindings.findChildViewById(rootView, id);
      if (tvGear == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new V12FragmentDashboardStyle2Binding((ConstraintLayout) rootView, imgPointer,
          imgScale, tvBestLap, tvBestLapTimeValue, tvCurrLap, tvCurrLapTimeValue, tvCurrLapValue,
          tvGear, tvSpeed);
    }
    // Reached only through a break, with id still set to the view that was absent. For example, if
    // img_pointer is found but img_scale is not, id is R.id.img_scale. The message then ends with
    // that id's full resource name, in package:id/img_scale form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
