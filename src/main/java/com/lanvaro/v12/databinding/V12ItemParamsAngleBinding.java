/*
 * Binds the angle parameter row. inflate builds the layout from resources and hands the root to
 * bind, which finds each required child by id and keeps it in a final field. Callers then read the
 * add and minus icons, the min and max icons and labels, the name, the editable value and the seek
 * bar straight from those fields. The constructor is private, so instances come only through
 * inflate or bind.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;
import com.lanvaro.v12.ui.widget.ParamsSeekbar;

public final class V12ItemParamsAngleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAdd;

  @NonNull
  public final AppCompatImageView imgMax;

  @NonNull
  public final AppCompatImageView imgMin;

  @NonNull
  public final AppCompatImageView imgMinus;

  @NonNull
  public final AppCompatTextView tvMax;

  @NonNull
  public final AppCompatTextView tvMin;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Unlike the other tv fields this is an AppCompatEditText, so the value accepts typed input.
   */
  @NonNull
  public final AppCompatEditText tvValue;

  @NonNull
  public final ParamsSeekbar vSlider;

  private V12ItemParamsAngleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAdd, @NonNull AppCompatImageView imgMax,
      @NonNull AppCompatImageView imgMin, @NonNull AppCompatImageView imgMinus,
      @NonNull AppCompatTextView tvMax, @NonNull AppCompatTextView tvMin,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatEditText tvValue,
      @NonNull ParamsSeekbar vSlider) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgMax = imgMax;
    this.imgMin = imgMin;
    this.imgMinus = imgMinus;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvName = tvName;
    this.tvValue = tvValue;
    this.vSlider = vSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V12ItemParamsAngleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied until it is attached with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12ItemParamsAngleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so the inflater never attaches; the optional addView below does it, and
    // a null parent with attachToParent true ends in a NullPointerException there.
    View root = inflater.inflate(R.layout.v12_item_params_angle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12ItemParamsAngleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Children are checked in this fixed order, so when several are missing the error names the
      // first one absent; if tv_max and tv_value are both gone, id still holds R.id.tv_max when
      // the block is left.
      id = R.id.img_add;
      AppCompatImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_max;
      AppCompatImageView imgMax = ViewBindings.findChildViewById(rootView, id);
      if (imgMax == null) {
        break missingId;
      }

      id = R.id.img_min;
      AppCompatImageView imgMin = ViewBindings.findChildViewById(rootView, id);
      if (imgMin == null) {
        break missingId;
      }

      id = R.id.img_minus;
      AppCompatImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.tv_max;
      AppCompatTextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      AppCompatTextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatEditText tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_slider;
      ParamsSeekbar vSlider = ViewBindings.findChildViewById(rootView, id);
      if (vSlider == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new V12ItemParamsAngleBinding((ConstraintLayout) rootView, imgAdd, imgMax, imgMin,
          imgMinus, tvMax, tvMin, tvName, tvValue, vSlider);
    }
    // The String reuses the block label's name, which Java allows because labels and variables
    // live in separate namespaces; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
