/*
 * Holds typed references to the 45 child views of the activity_test layout, under a
 * ConstraintLayout root. Instances come only from bind, either called on an existing view tree or
 * reached through inflate, which builds the tree first. bind looks up every view by id in a fixed
 * order and stops at the first one it cannot find, throwing with that id's resource name. Because
 * the constructor is private and is only called after every lookup has passed, a binding never
 * holds a null field. Callers read the public final fields directly instead of searching the tree
 * again.
 */
package com.star.v10.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.star.v10.R;
import com.star.v10.ui.widget.MappingItem;

public final class ActivityTestBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * blockPedal, blockValue and blockWheel are ConstraintLayout groups below the root, and bind
   * fails rather than storing null for any of them.
   */
  @NonNull
  public final ConstraintLayout blockPedal;

  /**
   * Declared as plain View, so whatever view type carries block_top in the layout is accepted,
   * while every other field demands its exact class at lookup time.
   */
  @NonNull
  public final View blockTop;

  @NonNull
  public final ConstraintLayout blockValue;

  @NonNull
  public final ConstraintLayout blockWheel;

  /**
   * The four image views have img_ ids, which sort after the block_ ids, so they are checked right
   * after the blocks.
   */
  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgPedal;

  @NonNull
  public final AppCompatImageView imgShifter;

  @NonNull
  public final AppCompatImageView imgWheel;

  /**
   * First of 30 MappingItem fields, from itemA to itemY, each bound to the matching item_ id, such
   * as item_gear_1 for itemGear1. bind finds them in the alphabetical order of those ids.
   */
  @NonNull
  public final MappingItem itemA;

  @NonNull
  public final MappingItem itemAcc;

  @NonNull
  public final MappingItem itemB;

  @NonNull
  public final MappingItem itemBrake;

  @NonNull
  public final MappingItem itemClutch;

  @NonNull
  public final MappingItem itemDown;

  @NonNull
  public final MappingItem itemGear1;

  @NonNull
  public final MappingItem itemGear2;

  @NonNull
  public final MappingItem itemGear3;

  @NonNull
  public final MappingItem itemGear4;

  @NonNull
  public final MappingItem itemGear5;

  @NonNull
  public final MappingItem itemGear6;

  @NonNull
  public final MappingItem itemGearR;

  @NonNull
  public final MappingItem itemGearShifter;

  @NonNull
  public final MappingItem itemHandBrake;

  @NonNull
  public final MappingItem itemHome;

  @NonNull
  public final MappingItem itemL1;

  @NonNull
  public final MappingItem itemL2;

  @NonNull
  public final MappingItem itemL3;

  @NonNull
  public final MappingItem itemLeft;

  @NonNull
  public final MappingItem itemMenu;

  @NonNull
  public final MappingItem itemR1;

  @NonNull
  public final MappingItem itemR2;

  @NonNull
  public final MappingItem itemR3;

  @NonNull
  public final MappingItem itemRight;

  @NonNull
  public final MappingItem itemShare;

  @NonNull
  public final MappingItem itemUp;

  @NonNull
  public final MappingItem itemView;

  @NonNull
  public final MappingItem itemX;

  @NonNull
  public final MappingItem itemY;

  /**
   * The seek bars and text views below are the last ids looked up, so a missing one is reported
   * only when every view before it was found.
   */
  @NonNull
  public final AppCompatSeekBar sbAcc;

  @NonNull
  public final AppCompatSeekBar sbAngel;

  @NonNull
  public final AppCompatSeekBar sbBrake;

  @NonNull
  public final AppCompatSeekBar sbClutch;

  @NonNull
  public final AppCompatTextView tvAcc;

  @NonNull
  public final AppCompatTextView tvBrake;

  @NonNull
  public final AppCompatTextView tvClutch;

  /**
   * Private, so the only way to get an instance is through bind, which passes every argument
   * already null-checked. Parameter order matches the field order and the constructor call in
   * bind.
   */
  private ActivityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockPedal, @NonNull View blockTop,
      @NonNull ConstraintLayout blockValue, @NonNull ConstraintLayout blockWheel,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgPedal,
      @NonNull AppCompatImageView imgShifter, @NonNull AppCompatImageView imgWheel,
      @NonNull MappingItem itemA, @NonNull MappingItem itemAcc, @NonNull MappingItem itemB,
      @NonNull MappingItem itemBrake, @NonNull MappingItem itemClutch,
      @NonNull MappingItem itemDown, @NonNull MappingItem itemGear1, @NonNull MappingItem itemGear2,
      @NonNull MappingItem itemGear3, @NonNull MappingItem itemGear4,
      @NonNull MappingItem itemGear5, @NonNull MappingItem itemGear6,
      @NonNull MappingItem itemGearR, @NonNull MappingItem itemGearShifter,
      @NonNull MappingItem itemHandBrake, @NonNull MappingItem itemHome, @NonNull MappingItem itemL1,
      @NonNull MappingItem itemL2, @NonNull MappingItem itemL3, @NonNull MappingItem itemLeft,
      @NonNull MappingItem itemMenu, @NonNull MappingItem itemR1, @NonNull MappingItem itemR2,
      @NonNull MappingItem itemR3, @NonNull MappingItem itemRight, @NonNull MappingItem itemShare,
      @NonNull MappingItem itemUp, @NonNull MappingItem itemView, @NonNull MappingItem itemX,
      @NonNull MappingItem itemY, @NonNull AppCompatSeekBar sbAcc,
      @NonNull AppCompatSeekBar sbAngel, @NonNull AppCompatSeekBar sbBrake,
      @NonNull AppCompatSeekBar sbClutch, @NonNull AppCompatTextView tvAcc,
      @NonNull AppCompatTextView tvBrake, @NonNull AppCompatTextView tvClutch) {
    this.rootView = rootView;
    this.blockPedal = blockPedal;
    this.blockTop = blockTop;
    this.blockValue = blockValue;
    this.blockWheel = blockWheel;
    this.imgBack = imgBack;
    this.imgPedal = imgPedal;
    this.imgShifter = imgShifter;
    this.imgWheel = imgWheel;
    this.itemA = itemA;
    this.itemAcc = itemAcc;
    this.itemB = itemB;
    this.itemBrake = itemBrake;
    this.itemClutch = itemClutch;
    this.itemDown = itemDown;
    this.itemGear1 = itemGear1;
    this.itemGear2 = itemGear2;
    this.itemGear3 = itemGear3;
    this.itemGear4 = itemGear4;
    this.itemGear5 = itemGear5;
    this.itemGear6 = itemGear6;
    this.itemGearR = itemGearR;
    this.itemGearShifter = itemGearShifter;
    this.itemHandBrake = itemHandBrake;
    this.itemHome = itemHome;
    this.itemL1 = itemL1;
    this.itemL2 = itemL2;
    this.itemL3 = itemL3;
    this.itemLeft = itemLeft;
    this.itemMenu = itemMenu;
    this.itemR1 = itemR1;
    this.itemR2 = itemR2;
    this.itemR3 = itemR3;
    this.itemRight = itemRight;
    this.itemShare = itemShare;
    this.itemUp = itemUp;
    this.itemView = itemView;
    this.itemX = itemX;
    this.itemY = itemY;
    this.sbAcc = sbAcc;
    this.sbAngel = sbAngel;
    this.sbBrake = sbBrake;
    this.sbClutch = sbClutch;
    this.tvAcc = tvAcc;
    this.tvBrake = tvBrake;
    this.tvClutch = tvClutch;
  }

  /**
   * Returns the exact root object passed to bind, and every bound field is a descendant of it.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached to one. Same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false for attachToRoot, so the parent can supply layout parameters while
    // attaching stays under this method's control. This way inflate returns the layout's own root
    // view.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // parent must be non-null here, since addView is called on it. addView runs before bind, so if
    // bind throws, root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required view by id in alphabetical id order, from block_pedal to tv_clutch, and
   * stops at the first one that is absent.
   */
  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so the code
    // after the block can still read it.
    int id;
    // Each break missingId jumps past the return to the exception code, skipping all remaining
    // lookups. Leaving the block normally never happens because it ends in a return.
    missingId: {
      // Assigning id before each lookup is what makes the error name the right view: if
      // block_pedal is present but block_top is not, id still equals R.id.block_top at the break.
      id = R.id.block_pedal;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class under this id raises ClassCastException instead of taking the
      // missing-view path.
      ConstraintLayout blockPedal = ViewBindings.findChildViewById(rootView, id);
      if (blockPedal == null) {
        break missingId;
      }

      id = R.id.block_top;
      // Unlike the other lookups, any View subclass satisfies this one, so only absence, not type,
      // can make it fail.
      View blockTop = ViewBindings.findChildViewById(rootView, id);
      if (blockTop == null) {
        break missingId;
      }

      id = R.id.block_value;
      ConstraintLayout blockValue = ViewBindings.findChildViewById(rootView, id);
      if (blockValue == null) {
        break missingId;
      }

      id = R.id.block_wheel;
      ConstraintLayout blockWheel = ViewBindings.findChildViewById(rootView, id);
      if (blockWheel == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_pedal;
      AppCompatImageView imgPedal = ViewBindings.findChildViewById(rootView, id);
      if (imgPedal == null) {
        break missingId;
      }

      id = R.id.img_shifter;
      AppCompatImageView imgShifter = ViewBindings.findChildViewById(rootView, id);
      if (imgShifter == null) {
        break missingId;
      }

      id = R.id.img_wheel;
      AppCompatImageView imgWheel = ViewBindings.findChildViewById(rootView, id);
      if (imgWheel == null) {
        break missingId;
      }

      id = R.id.item_a;
      // The 30 MappingItem lookups run from item_a to item_y. When several are missing, only the
      // first in this order is reported; for example, item_b is reported when both item_b and
      // item_x are absent.
      MappingItem itemA = ViewBindings.findChildViewById(rootView, id);
      if (itemA == null) {
        break missingId;
      }

      id = R.id.item_acc;
      MappingItem itemAcc = ViewBindings.findChildViewById(rootView, id);
      if (itemAcc == null) {
        break missingId;
      }

      id = R.id.item_b;
      MappingItem itemB = ViewBindings.findChildViewById(rootView, id);
      if (itemB == null) {
        break missingId;
      }

      id = R.id.item_brake;
      MappingItem itemBrake = ViewBindings.findChildViewById(rootView, id);
      if (itemBrake == null) {
        break missingId;
      }

      id = R.id.item_clutch;
      MappingItem itemClutch = ViewBindings.findChildViewById(rootView, id);
      if (itemClutch == null) {
        break missingId;
      }

      id = R.id.item_down;
      MappingItem itemDown = ViewBindings.findChildViewById(rootView, id);
      if (itemDown == null) {
        break missingId;
      }

      id = R.id.item_gear_1;
      MappingItem itemGear1 = ViewBindings.findChildViewById(rootView, id);
      if (itemGear1 == null) {
        break missingId;
      }

      id = R.id.item_gear_2;
      MappingItem itemGear2 = ViewBindings.findChildViewById(rootView, id);
      if (itemGear2 == null) {
        break missingId;
      }

      id = R.id.item_gear_3;
      MappingItem itemGear3 = ViewBindings.findChildViewById(rootView, id);
      if (itemGear3 == null) {
        break missingId;
      }

      id = R.id.item_gear_4;
      MappingItem itemGear4 = ViewBindings.findChildViewById(rootView, id);
      if (itemGear4 == null) {
        break missingId;
      }

      id = R.id.item_gear_5;
      MappingItem itemGear5 = ViewBindings.findChildViewById(rootView, id);
      if (itemGear5 == null) {
        break missingId;
      }

      id = R.id.item_gear_6;
      MappingItem itemGear6 = ViewBindings.findChildViewById(rootView, id);
      if (itemGear6 == null) {
        break missingId;
      }

      // item_gear_r and item_gear_shifter follow the six numbered gears because their ids sort
      // after item_gear_6, which matches the constructor's parameter order.
      id = R.id.item_gear_r;
      MappingItem itemGearR = ViewBindings.findChildViewById(rootView, id);
      if (itemGearR == null) {
        break missingId;
      }

      id = R.id.item_gear_shifter;
      MappingItem itemGearShifter = ViewBindings.findChildViewById(rootView, id);
      if (itemGearShifter == null) {
        break missingId;
      }

      id = R.id.item_hand_brake;
      MappingItem itemHandBrake = ViewBindings.findChildViewById(rootView, id);
      if (itemHandBrake == null) {
        break missingId;
      }

      id = R.id.item_home;
      MappingItem itemHome = ViewBindings.findChildViewById(rootView, id);
      if (itemHome == null) {
        break missingId;
      }

      id = R.id.item_l1;
      MappingItem itemL1 = ViewBindings.findChildViewById(rootView, id);
      if (itemL1 == null) {
        break missingId;
      }

      id = R.id.item_l2;
      MappingItem itemL2 = ViewBindings.findChildViewById(rootView, id);
      if (itemL2 == null) {
        break missingId;
      }

      id = R.id.item_l3;
      MappingItem itemL3 = ViewBindings.findChildViewById(rootView, id);
      if (itemL3 == null) {
        break missingId;
      }

      id = R.id.item_left;
      MappingItem itemLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLeft == null) {
        break missingId;
      }

      id = R.id.item_menu;
      MappingItem itemMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemMenu == null) {
        break missingId;
      }

      id = R.id.item_r1;
      MappingItem itemR1 = ViewBindings.findChildViewById(rootView, id);
      if (itemR1 == null) {
        break missingId;
      }

      id = R.id.item_r2;
      MappingItem itemR2 = ViewBindings.findChildViewById(rootView, id);
      if (itemR2 == null) {
        break missingId;
      }

      id = R.id.item_r3;
      MappingItem itemR3 = ViewBindings.findChildViewById(rootView, id);
      if (itemR3 == null) {
        break missingId;
      }

      id = R.id.item_right;
      MappingItem itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }

      id = R.id.item_share;
      MappingItem itemShare = ViewBindings.findChildViewById(rootView, id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.item_up;
      MappingItem itemUp = ViewBindings.findChildViewById(rootView, id);
      if (itemUp == null) {
        break missingId;
      }

      id = R.id.item_view;
      MappingItem itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.item_x;
      MappingItem itemX = ViewBindings.findChildViewById(rootView, id);
      if (itemX == null) {
        break missingId;
      }

      id = R.id.item_y;
      MappingItem itemY = ViewBindings.findChildViewById(rootView, id);
      if (itemY == null) {
        break missingId;
      }

      // The four seek bars are checked after all items are found, so a failure here means every
      // block, image and item lookup above succeeded.
      id = R.id.sb_acc;
      AppCompatSeekBar sbAcc = ViewBindings.findChildViewById(rootView, id);
      if (sbAcc == null) {
        break missingId;
      }

      id = R.id.sb_angel;
      AppCompatSeekBar sbAngel = ViewBindings.findChildViewById(rootView, id);
      if (sbAngel == null) {
        break missingId;
      }

      id = R.id.sb_brake;
      AppCompatSeekBar sbBrake = ViewBindings.findChildViewById(rootView, id);
      if (sbBrake == null) {
        break missingId;
      }

      id = R.id.sb_clutch;
      AppCompatSeekBar sbClutch = ViewBindings.findChildViewById(rootView, id);
      if (sbClutch == null) {
        break missingId;
      }

      // The last three lookups are text views, and tv_clutch is the final check, so reaching the
      // constructor call below means all 45 views were found.
      id = R.id.tv_acc;
      AppCompatTextView tvAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvAcc == null) {
        break missingId;
      }

      id = R.id.tv_brake;
      AppCompatTextView tvBrake = ViewBindings.findChildViewById(rootView, id);
      if (tvBrake == null) {
        break missingId;
      }

      id = R.id.tv_clutch;
      AppCompatTextView tvClutch = ViewBindings.findChildViewById(rootView, id);
      if (tvClutch == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root other than a ConstraintLayout throws
      // ClassCastException here, and only after all 45 child lookups have passed.
      return new ActivityTestBinding((ConstraintLayout) rootView, blockPedal, blockTop, blockValue,
          blockWheel, imgBack, imgPedal, imgShifter, imgWheel, itemA, itemAcc, itemB, itemBrake,
          itemClutch, itemDown, itemGear1, itemGear2, itemGear3, itemGear4, itemGear5, itemGear6,
          itemGearR, itemGearShifter, itemHandBrake, itemHome, itemL1, itemL2, itemL3, itemLeft,
          itemMenu, itemR1, itemR2, itemR3, itemRight, itemShare, itemUp, itemView, itemX, itemY,
          sbAcc, sbAngel, sbBrake, sbClutch, tvAcc, tvBrake, tvClutch);
    }
    // Reached only through a break, with id holding the missing view. getResourceName turns that
    // numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than building a partial binding, means no binding with a missing view
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
