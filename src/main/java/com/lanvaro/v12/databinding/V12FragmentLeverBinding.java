/*
 * Holds typed references to the ten named child views of the v12_fragment_lever layout, under a
 * NestedScrollView root. inflate builds the layout, optionally adds it to a parent, and hands the
 * root to bind. bind looks each id up in turn and calls the private constructor only after all
 * lookups succeed, so a built binding never carries a null field. A missing id ends in a
 * NullPointerException naming it, before any object is made.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;
import com.lanvaro.v12.ui.widget.LeverMappingView;

public final class V12FragmentLeverBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout blockLever;

  /**
   * Declared as a plain View, so any view class under block_save is accepted.
   */
  @NonNull
  public final View blockSave;

  @NonNull
  public final Group groupLocalButton;

  @NonNull
  public final Group groupMainButton;

  @NonNull
  public final LeverMappingView mapLever;

  @NonNull
  public final AppCompatTextView tvApply;

  @NonNull
  public final AppCompatTextView tvConfig;

  /**
   * A plain TextView, unlike the other text fields, so the element under tv_save only has to be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView tvSave;

  @NonNull
  public final AppCompatTextView tvSaveAs;

  @NonNull
  public final AppCompatTextView tvTest;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private V12FragmentLeverBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout blockLever, @NonNull View blockSave,
      @NonNull Group groupLocalButton, @NonNull Group groupMainButton,
      @NonNull LeverMappingView mapLever, @NonNull AppCompatTextView tvApply,
      @NonNull AppCompatTextView tvConfig, @NonNull TextView tvSave,
      @NonNull AppCompatTextView tvSaveAs, @NonNull AppCompatTextView tvTest) {
    this.rootView = rootView;
    this.blockLever = blockLever;
    this.blockSave = blockSave;
    this.groupLocalButton = groupLocalButton;
    this.groupMainButton = groupMainButton;
    this.mapLever = mapLever;
    this.tvApply = tvApply;
    this.tvConfig = tvConfig;
    this.tvSave = tvSave;
    this.tvSaveAs = tvSaveAs;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static V12FragmentLeverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12FragmentLeverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. The parent, if any, is used only
    // for layout params until the manual add below.
    View root = inflater.inflate(R.layout.v12_fragment_lever, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here, so attaching requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12FragmentLeverBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookup order fixes which id is reported when more than one is missing.
      id = R.id.block_lever;
      FrameLayout blockLever = ViewBindings.findChildViewById(rootView, id);
      if (blockLever == null) {
        break missingId;
      }

      id = R.id.block_save;
      // The lookup casts to the variable's type, so an element of an incompatible class throws
      // ClassCastException here instead of yielding null.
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

      id = R.id.map_lever;
      LeverMappingView mapLever = ViewBindings.findChildViewById(rootView, id);
      if (mapLever == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      AppCompatTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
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

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new V12FragmentLeverBinding((NestedScrollView) rootView, blockLever, blockSave,
          groupLocalButton, groupMainButton, mapLever, tvApply, tvConfig, tvSave, tvSaveAs, tvTest);
    }
    // id still holds the last id tried. For example, if only tv_test is missing, the nine earlier
    // lookups succeed and the message names tv_test.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
