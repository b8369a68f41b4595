/*
 * Binds R.layout.v12_activity_settings_ddm to the same seven typed views that
 * V12ActivitySettingsBinding exposes, with the same lookups and checks. Only the inflated layout
 * differs. inflate builds the tree and attaches it when asked, then passes the root to bind. bind
 * resolves each id and builds the instance through the private constructor. Each of the two
 * settings layouts must keep these ids and view classes in step with its own binding, because a
 * change to one layout is not checked against the other.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;

public final class V12ActivitySettingsDdmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blockLogo;

  @NonNull
  public final View blockTitle;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final AppCompatImageView imgPxn;

  /**
   * No adapter or other setup is applied to this RecyclerView here; the caller supplies whatever
   * it should show.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final AppCompatTextView tvVersionValue;

  /**
   * Called only by bind once all seven views are found. Three arguments share AppCompatImageView
   * and two share View, so a swapped order in the call still compiles.
   */
  private V12ActivitySettingsDdmBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blockLogo, @NonNull View blockTitle, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgLogo, @NonNull AppCompatImageView imgPxn,
      @NonNull RecyclerView rvItem, @NonNull AppCompatTextView tvVersionValue) {
    this.rootView = rootView;
    this.blockLogo = blockLogo;
    this.blockTitle = blockTitle;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.imgPxn = imgPxn;
    this.rvItem = rvItem;
    this.tvVersionValue = tvVersionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V12ActivitySettingsDdmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12ActivitySettingsDdmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns this layout's own root for bind. When
    // attachToParent is true, the parent is added to by hand and must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.v12_activity_settings_ddm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12ActivitySettingsDdmBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The first lookup that returns null breaks out here, and later ids are never checked. If
    // block_title and tv_version_value were both missing, only block_title would be named. A found
    // view of the wrong class throws ClassCastException at its assignment instead of the
    // missing-view error.
    missingId: {
      id = R.id.block_logo;
      View blockLogo = ViewBindings.findChildViewById(rootView, id);
      if (blockLogo == null) {
        break missingId;
      }

      id = R.id.block_title;
      View blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_logo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_pxn;
      AppCompatImageView imgPxn = ViewBindings.findChildViewById(rootView, id);
      if (imgPxn == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_version_value;
      AppCompatTextView tvVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionValue == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast; otherwise ClassCastException is
      // thrown after all lookups pass.
      return new V12ActivitySettingsDdmBinding((ConstraintLayout) rootView, blockLogo, blockTitle,
          imgBack, imgLogo, imgPxn, rvItem, tvVersionValue);
    }
    // Reached only by a break with id still set to the failed lookup; getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
