/*
 * Maps the views of layout R.layout.v12_fragment_params onto 16 typed final fields. inflate()
 * creates the tree from that layout, and bind() then resolves each child ID in a fixed order. The
 * object is constructed only when every ID resolves; otherwise bind() throws a
 * NullPointerException naming the first absent ID. The root must be a NestedScrollView, returned
 * unchanged by getRoot().
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;

/**
 * Fields are final and set once by the private constructor, so each reference stays fixed after
 * bind().
 */
public final class V12FragmentParamsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout blockParams;

  /**
   * Typed only as View, so calls beyond View need a cast.
   */
  @NonNull
  public final View blockSave;

  @NonNull
  public final Group groupLocalButton;

  @NonNull
  public final Group groupMainButton;

  @NonNull
  public final AppCompatImageView imgScan;

  /**
   * A RecyclerView draws no items until a LayoutManager and an adapter are set; this binding sets
   * neither.
   */
  @NonNull
  public final RecyclerView rvParams;

  @NonNull
  public final RecyclerView rvQuickly;

  @NonNull
  public final AppCompatTextView tvApply;

  @NonNull
  public final AppCompatTextView tvConfig;

  /**
   * tvQuickApply, tvQuickDelete and tvQuickShare are AppCompatImageView fields, so text calls do
   * not apply to them.
   */
  @NonNull
  public final AppCompatImageView tvQuickApply;

  @NonNull
  public final AppCompatImageView tvQuickDelete;

  @NonNull
  public final AppCompatTextView tvQuickParams;

  @NonNull
  public final AppCompatImageView tvQuickShare;

  /**
   * Declared as TextView, unlike the other text fields, which are AppCompatTextView.
   */
  @NonNull
  public final TextView tvSave;

  @NonNull
  public final AppCompatTextView tvSaveAs;

  @NonNull
  public final AppCompatTextView tvTest;

  /**
   * Private; bind() is the sole caller and passes only non-null views.
   */
  private V12FragmentParamsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout blockParams, @NonNull View blockSave,
      @NonNull Group groupLocalButton, @NonNull Group groupMainButton,
      @NonNull AppCompatImageView imgScan, @NonNull RecyclerView rvParams,
      @NonNull RecyclerView rvQuickly, @NonNull AppCompatTextView tvApply,
      @NonNull AppCompatTextView tvConfig, @NonNull AppCompatImageView tvQuickApply,
      @NonNull AppCompatImageView tvQuickDelete, @NonNull AppCompatTextView tvQuickParams,
      @NonNull AppCompatImageView tvQuickShare, @NonNull TextView tvSave,
      @NonNull AppCompatTextView tvSaveAs, @NonNull AppCompatTextView tvTest) {
    this.rootView = rootView;
    this.blockParams = blockParams;
    this.blockSave = blockSave;
    this.groupLocalButton = groupLocalButton;
    this.groupMainButton = groupMainButton;
    this.imgScan = imgScan;
    this.rvParams = rvParams;
    this.rvQuickly = rvQuickly;
    this.tvApply = tvApply;
    this.tvConfig = tvConfig;
    this.tvQuickApply = tvQuickApply;
    this.tvQuickDelete = tvQuickDelete;
    this.tvQuickParams = tvQuickParams;
    this.tvQuickShare = tvQuickShare;
    this.tvSave = tvSave;
    this.tvSaveAs = tvSaveAs;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no container to resolve against until it
   * is added to one.
   */
  @NonNull
  public static V12FragmentParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12FragmentParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the layout root, not parent, comes back for
    // bind() to cast.
    View root = inflater.inflate(R.layout.v12_fragment_params, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a NestedScrollView holding all 16 IDs among its descendants.
   */
  @NonNull
  public static V12FragmentParamsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.block_params;
      // findChildViewById looks only among the descendants of rootView and returns null when the
      // ID is absent.
      ConstraintLayout blockParams = ViewBindings.findChildViewById(rootView, id);
      if (blockParams == null) {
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

      id = R.id.img_scan;
      AppCompatImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.rv_params;
      RecyclerView rvParams = ViewBindings.findChildViewById(rootView, id);
      if (rvParams == null) {
        break missingId;
      }

      id = R.id.rv_quickly;
      RecyclerView rvQuickly = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickly == null) {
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

      id = R.id.tv_quick_apply;
      AppCompatImageView tvQuickApply = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickApply == null) {
        break missingId;
      }

      id = R.id.tv_quick_delete;
      AppCompatImageView tvQuickDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickDelete == null) {
        break missingId;
      }

      id = R.id.tv_quick_params;
      AppCompatTextView tvQuickParams = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickParams == null) {
        break missingId;
      }

      id = R.id.tv_quick_share;
      AppCompatImageView tvQuickShare = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickShare == null) {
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

      // The NestedScrollView cast runs only after all 16 lookups succeed; a root of another type
      // throws ClassCastException here.
      return new V12FragmentParamsBinding((NestedScrollView) rootView, blockParams, blockSave,
          groupLocalButton, groupMainButton, imgScan, rvParams, rvQuickly, tvApply, tvConfig,
          tvQuickApply, tvQuickDelete, tvQuickParams, tvQuickShare, tvSave, tvSaveAs, tvTest);
    }
    // Reached only by a break; for example, a missing rv_quickly gives the name
    // <package>:id/rv_quickly.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, since later lookups never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
