/*
 * Binds a parameter row with min and max icons and labels, a name, an editable value and a
 * ParamsSeekbar. inflate builds the layout and forwards the root to bind, which resolves every
 * child by id into a final field. The constructor is private, so instances come only from these
 * two factory paths, and each field is fixed after construction.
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

public final class V12ItemParamsV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgMax;

  @NonNull
  public final AppCompatImageView imgMin;

  @NonNull
  public final AppCompatTextView tvMax;

  @NonNull
  public final AppCompatTextView tvMin;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Unlike the other tv fields this is an AppCompatEditText, so it takes typed input.
   */
  @NonNull
  public final AppCompatEditText tvValue;

  @NonNull
  public final ParamsSeekbar vSlider;

  private V12ItemParamsV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgMax, @NonNull AppCompatImageView imgMin,
      @NonNull AppCompatTextView tvMax, @NonNull AppCompatTextView tvMin,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatEditText tvValue,
      @NonNull ParamsSeekbar vSlider) {
    this.rootView = rootView;
    this.imgMax = imgMax;
    this.imgMin = imgMin;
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
  public static V12ItemParamsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater cannot create layout params for the root, so its layout_
    // attributes are not applied until it is added with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12ItemParamsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the addView below attaches only on request and throws if
    // parent is null at that point.
    View root = inflater.inflate(R.layout.v12_item_params_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12ItemParamsV2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Seven lookups run in this order and stop at the first miss; with img_min and tv_name both
      // absent, for example, id stays R.id.img_min when the block is left.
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

      // Runs only after all seven children were found; the root must be a ConstraintLayout or this
      // cast throws.
      return new V12ItemParamsV2Binding((ConstraintLayout) rootView, imgMax, imgMin, tvMax, tvMin,
          tvName, tvValue, vSlider);
    }
    // The String shares the label's name without clashing, since Java keeps labels apart from
    // variables; the resource name makes the message show which id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
