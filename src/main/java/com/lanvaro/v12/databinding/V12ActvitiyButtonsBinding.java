/*
 * Binds the fourteen views of the v12_actvitiy_buttons layout to final fields. Thirteen of them
 * are IrregularTextView, including the one stored as imgHome, and only tvBack is a plain
 * AppCompatTextView. Both inflate methods lead to bind, which fetches the views one id at a time
 * in field order and throws on the first one it cannot find, so callers never get a binding with a
 * null field.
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
import com.lanvaro.v12.ui.widget.IrregularTextView;

public final class V12ActvitiyButtonsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and filled by casting the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the img prefix, this field is an IrregularTextView, so image-view methods are not
   * available on it.
   */
  @NonNull
  public final IrregularTextView imgHome;

  @NonNull
  public final IrregularTextView tvA;

  @NonNull
  public final IrregularTextView tvB;

  /**
   * The only field typed AppCompatTextView; code that treats every button field as an
   * IrregularTextView must leave this one out.
   */
  @NonNull
  public final AppCompatTextView tvBack;

  /**
   * Each remaining tv field maps to the tv_ id with the same stem, for example tvL1 to tv_l1 and
   * tvRight to tv_right.
   */
  @NonNull
  public final IrregularTextView tvDown;

  @NonNull
  public final IrregularTextView tvL1;

  @NonNull
  public final IrregularTextView tvLeft;

  @NonNull
  public final IrregularTextView tvMenu;

  @NonNull
  public final IrregularTextView tvR1;

  @NonNull
  public final IrregularTextView tvRight;

  @NonNull
  public final IrregularTextView tvUp;

  @NonNull
  public final IrregularTextView tvView;

  @NonNull
  public final IrregularTextView tvX;

  @NonNull
  public final IrregularTextView tvY;

  /**
   * Private; bind is the only caller and passes the views in the order it looked them up.
   */
  private V12ActvitiyButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IrregularTextView imgHome, @NonNull IrregularTextView tvA,
      @NonNull IrregularTextView tvB, @NonNull AppCompatTextView tvBack,
      @NonNull IrregularTextView tvDown, @NonNull IrregularTextView tvL1,
      @NonNull IrregularTextView tvLeft, @NonNull IrregularTextView tvMenu,
      @NonNull IrregularTextView tvR1, @NonNull IrregularTextView tvRight,
      @NonNull IrregularTextView tvUp, @NonNull IrregularTextView tvView,
      @NonNull IrregularTextView tvX, @NonNull IrregularTextView tvY) {
    this.rootView = rootView;
    this.imgHome = imgHome;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvBack = tvBack;
    this.tvDown = tvDown;
    this.tvL1 = tvL1;
    this.tvLeft = tvLeft;
    this.tvMenu = tvMenu;
    this.tvR1 = tvR1;
    this.tvRight = tvRight;
    this.tvUp = tvUp;
    this.tvView = tvView;
    this.tvX = tvX;
    this.tvY = tvY;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static V12ActvitiyButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12ActvitiyButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself, which bind needs;
    // parent is still passed so its layout params are applied.
    View root = inflater.inflate(R.layout.v12_actvitiy_buttons, parent, false);
    // Attaching happens here instead of inside inflate, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must come from the buttons layout and be a ConstraintLayout; otherwise the cast at
   * the end throws ClassCastException even when all ids are found.
   */
  @NonNull
  public static V12ActvitiyButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_home;
      // findChildViewById looks among rootView's descendants and yields null when the id is
      // absent.
      IrregularTextView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.tv_a;
      IrregularTextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_b;
      IrregularTextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_down;
      IrregularTextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_l1;
      IrregularTextView tvL1 = ViewBindings.findChildViewById(rootView, id);
      if (tvL1 == null) {
        break missingId;
      }

      id = R.id.tv_left;
      IrregularTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      IrregularTextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_r1;
      IrregularTextView tvR1 = ViewBindings.findChildViewById(rootView, id);
      if (tvR1 == null) {
        break missingId;
      }

      id = R.id.tv_right;
      IrregularTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_up;
      IrregularTextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.tv_view;
      IrregularTextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.tv_x;
      IrregularTextView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      id = R.id.tv_y;
      IrregularTextView tvY = ViewBindings.findChildViewById(rootView, id);
      if (tvY == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned a view.
      return new V12ActvitiyButtonsBinding((ConstraintLayout) rootView, imgHome, tvA, tvB, tvBack,
          tvDown, tvL1, tvLeft, tvMenu, tvR1, tvRight, tvUp, tvView, tvX, tvY);
    }
    // If tv_menu were absent, for example, the seven earlier lookups would pass and id would be
    // left as R.id.tv_menu, so the message would give that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
