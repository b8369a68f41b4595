/*
 * Wraps the settings screen layout R.layout.v12_activity_settings. inflate builds the tree and
 * attaches it only when asked, then bind resolves seven child views by id. It stores them in
 * public final fields alongside the private root. bind also accepts a tree inflated elsewhere, as
 * long as its root is a ConstraintLayout holding all seven ids with the declared classes. After
 * construction no field can be null, so callers use rvItem, tvVersionValue and the image views
 * directly.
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

public final class V12ActivitySettingsBinding implements ViewBinding {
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
   * This class sets nothing on the RecyclerView, not even an adapter; giving it an adapter and
   * data is left to the caller.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final AppCompatTextView tvVersionValue;

  /**
   * Reached only from bind after all seven lookups succeed; arguments are positional and three
   * share AppCompatImageView, so their order in the call must match this list.
   */
  private V12ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull View blockLogo,
      @NonNull View blockTitle, @NonNull AppCompatImageView imgBack,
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
  public static V12ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no parent layout params and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind needs;
    // attaching happens by hand afterwards. A true attachToParent with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.v12_activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12ActivitySettingsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups run in the order written below. With both img_logo and rv_item missing, the break
    // happens at img_logo and that is the id reported. Each found view must also match its
    // declared class, or the assignment throws ClassCastException.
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

      // The root is cast as well; a layout whose top element is not a ConstraintLayout throws here
      // after every child lookup has passed.
      return new V12ActivitySettingsBinding((ConstraintLayout) rootView, blockLogo, blockTitle,
          imgBack, imgLogo, imgPxn, rvItem, tvVersionValue);
    }
    // Only a break reaches this point; id still holds the lookup that failed, and getResourceName
    // gives its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
