/*
 * Binds a parameter row built around a standard AppCompatSeekBar, with add and minus icons, min
 * and max icons and labels, a name, a reverse text and an editable value. inflate loads the layout
 * and hands its root to bind, which resolves the ten children by id in a fixed order and stores
 * them in final fields. Any missing child stops binding with an exception naming that id, so a
 * returned binding always holds every view.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;

public final class V12ItemParamsV3Binding implements ViewBinding {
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

  /**
   * Typed as AppCompatSeekBar, a SeekBar subclass, so callers use the standard SeekBar progress
   * and listener API on it.
   */
  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final AppCompatTextView tvMax;

  @NonNull
  public final AppCompatTextView tvMin;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvReverse;

  /**
   * The only editable field here; every other text field is an AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText tvValue;

  private V12ItemParamsV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAdd, @NonNull AppCompatImageView imgMax,
      @NonNull AppCompatImageView imgMin, @NonNull AppCompatImageView imgMinus,
      @NonNull AppCompatSeekBar seekbar, @NonNull AppCompatTextView tvMax,
      @NonNull AppCompatTextView tvMin, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvReverse, @NonNull AppCompatEditText tvValue) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgMax = imgMax;
    this.imgMin = imgMin;
    this.imgMinus = imgMinus;
    this.seekbar = seekbar;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvName = tvName;
    this.tvReverse = tvReverse;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V12ItemParamsV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no layout params until it is
    // attached somewhere with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12ItemParamsV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the explicit addView does so on request, and throws
    // when parent is null.
    View root = inflater.inflate(R.layout.v12_item_params_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12ItemParamsV3Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so on a miss id names exactly the view that
      // failed; with seekbar absent, id is R.id.seekbar even if later views such as tv_reverse are
      // also missing.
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

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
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

      id = R.id.tv_reverse;
      AppCompatTextView tvReverse = ViewBindings.findChildViewById(rootView, id);
      if (tvReverse == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatEditText tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast throws if the root is not a
      // ConstraintLayout.
      return new V12ItemParamsV3Binding((ConstraintLayout) rootView, imgAdd, imgMax, imgMin,
          imgMinus, seekbar, tvMax, tvMin, tvName, tvReverse, tvValue);
    }
    // getResourceName turns the int id into a package:type/entry string, so the message shows the
    // missing view by name rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
