/*
 * Binds the fan dialog layout, a constraint layout whose children are a WheelPicker and a title
 * text view, into a holder whose public fields give typed access to them. The inflate overloads
 * inflate the layout and pass its root to bind. bind alone can also wrap a view already inflated
 * elsewhere.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;
import com.super_rabbit.wheel_picker.WheelPicker;

public final class V12LiteDialogFanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelPicker picker;

  @NonNull
  public final AppCompatTextView tvTitle;

  private V12LiteDialogFanBinding(@NonNull ConstraintLayout rootView, @NonNull WheelPicker picker,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.picker = picker;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V12LiteDialogFanBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no container layout params
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12LiteDialogFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v12_lite_dialog_fan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12LiteDialogFanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the first child not found stops the search. Only one
      // missing ID is ever reported, even if several are absent.
      id = R.id.picker;
      WheelPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new V12LiteDialogFanBinding((ConstraintLayout) rootView, picker, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
