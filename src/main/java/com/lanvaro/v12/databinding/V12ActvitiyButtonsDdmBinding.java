/*
 * Holds direct references to the views of the v12_actvitiy_buttons_ddm layout: a ConstraintLayout
 * root, thirteen IrregularTextView children and one AppCompatTextView back view. Callers either
 * inflate the layout through one of the two inflate overloads, which both end in bind, or call
 * bind on a view tree they already have. bind looks up all fourteen child IDs in a fixed order and
 * builds the object only once every lookup has succeeded. The private constructor just stores the
 * views, so every public field is non-null and is never reassigned.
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

/**
 * Implementing ViewBinding lets code written against that interface reach the root through
 * getRoot; instances come only from bind, because the constructor is private.
 */
@SuppressWarnings("all")
public final class V12ActvitiyButtonsDdmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IrregularTextView imgHome;

  @NonNull
  public final IrregularTextView tvA;

  @NonNull
  public final IrregularTextView tvB;

  /**
   * tvBack is the one field typed AppCompatTextView instead of IrregularTextView, so bind checks
   * the view under tv_back against that class.
   */
  @NonNull
  public final AppCompatTextView tvBack;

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

  private V12ActvitiyButtonsDdmBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the same root view that was passed to bind, not a copy or a new wrapper.
    return rootView;
  }

  @NonNull
  public static V12ActvitiyButtonsDdmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12ActvitiyButtonsDdmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because an attaching inflate returns the
    // parent rather than the inflated root; the parent is still used for layout params, and the
    // root is added by hand below so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.v12_actvitiy_buttons_ddm, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12ActvitiyButtonsDdmBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so the error can name the missing view.
    int id;
    // Every failed lookup breaks out of this block to the throw below; the block ends in a return,
    // so control reaches the throw only through a break.
    missingId: {
      id = R.id.img_home;
      // findChildViewById infers its return type from the variable, so a view that has this ID but
      // another class fails with ClassCastException here rather than giving null.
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

      // The root cast runs only after all fourteen lookups have passed, and a root that is not a
      // ConstraintLayout throws ClassCastException. For example, if tv_l1 is absent the lookups
      // stop at the sixth ID and this line is never reached.
      return new V12ActvitiyButtonsDdmBinding((ConstraintLayout) rootView, imgHome, tvA, tvB,
          tvBack, tvDown, tvL1, tvLeft, tvMenu, tvR1, tvRight, tvUp, tvView, tvX, tvY);
    }
    // Reached only through a break, so id holds the first ID whose view was missing; with tv_l1
    // absent, the message names that entry in the package:id/tv_l1 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
