/*
 * Holds typed references to the views of the activity_game_detail layout, so callers can reach
 * each view without their own findViewById calls. An instance comes either from inflate, which
 * inflates the layout and passes its top view to bind, or from calling bind directly on a view
 * tree that already exists. bind looks up every id under the root in a fixed order. It then either
 * passes all the results to the private constructor or throws when one is absent, so an instance
 * never exists with a view missing. After construction every field is final, so the object keeps
 * the views that were present when bind ran.
 */
package com.star.v10.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.star.v10.R;
import com.star.v10.ui.widget.IconTextView;
import com.star.v10.ui.widget.LinearChartView;
import com.star.v10.ui.widget.MappingItem;

/**
 * Implements ViewBinding, whose only method here is getRoot; all other access goes through the
 * public final fields. Each field is named after its layout id in camel case: for example,
 * item_gear_r is read through itemGearR.
 */
public final class ActivityGameDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, narrowed
   * by a cast, so the layout's top view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are public and final. Callers read them directly, and each reference stays fixed for
   * the life of the binding, even if that view is later removed from the tree.
   */
  @NonNull
  public final ConstraintLayout blockChart;

  @NonNull
  public final ConstraintLayout blockContent;

  /**
   * Declared as plain View, so a view of any class with id block_mode satisfies the lookup, and
   * callers get only the View API on it; blockTop is handled the same way.
   */
  @NonNull
  public final View blockMode;

  @NonNull
  public final ConstraintLayout blockPedal;

  @NonNull
  public final ConstraintLayout blockShifter;

  @NonNull
  public final View blockTop;

  @NonNull
  public final ConstraintLayout blockWheel;

  /**
   * Group is a ConstraintLayout helper, not a drawn view: setting its visibility changes the
   * visibility of the views it references, and the three group fields make that switch available
   * to callers.
   */
  @NonNull
  public final Group groupDinput;

  @NonNull
  public final Group groupPedal;

  @NonNull
  public final Group groupWheel;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgChartReset;

  @NonNull
  public final AppCompatImageView imgPedal;

  @NonNull
  public final AppCompatImageView imgShifter;

  @NonNull
  public final AppCompatImageView imgWheel;

  /**
   * From here to itemY every field is a MappingItem found by its item_* id, listed in the same
   * alphabetical id order that bind uses for its lookups.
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
   * Each radio button is bound as its own field, found by its rb_* id anywhere under the root,
   * whatever RadioGroup holds it in the layout.
   */
  @NonNull
  public final AppCompatRadioButton rbAcc;

  @NonNull
  public final AppCompatRadioButton rbBrake;

  @NonNull
  public final AppCompatRadioButton rbClutch;

  @NonNull
  public final AppCompatRadioButton rbPedal;

  @NonNull
  public final AppCompatRadioButton rbShifter;

  @NonNull
  public final AppCompatRadioButton rbWheel;

  @NonNull
  public final RadioGroup rgChart;

  @NonNull
  public final RecyclerView rvParam;

  @NonNull
  public final RadioGroup tab;

  @NonNull
  public final AppCompatTextView tvChart;

  @NonNull
  public final IconTextView tvMode;

  @NonNull
  public final AppCompatTextView tvModeLabel;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final LinearChartView vChart;

  private ActivityGameDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockChart, @NonNull ConstraintLayout blockContent,
      @NonNull View blockMode, @NonNull ConstraintLayout blockPedal,
      @NonNull ConstraintLayout blockShifter, @NonNull View blockTop,
      @NonNull ConstraintLayout blockWheel, @NonNull Group groupDinput,
      @NonNull Group groupPedal, @NonNull Group groupWheel, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgChartReset, @NonNull AppCompatImageView imgPedal,
      @NonNull AppCompatImageView imgShifter, @NonNull AppCompatImageView imgWheel,
      @NonNull MappingItem itemA, @NonNull MappingItem itemAcc, @NonNull MappingItem itemB,
      @NonNull MappingItem itemBrake, @NonNull MappingItem itemClutch, @NonNull MappingItem itemDown,
      @NonNull MappingItem itemGear1, @NonNull MappingItem itemGear2, @NonNull MappingItem itemGear3,
      @NonNull MappingItem itemGear4, @NonNull MappingItem itemGear5, @NonNull MappingItem itemGear6,
      @NonNull MappingItem itemGearR, @NonNull MappingItem itemGearShifter,
      @NonNull MappingItem itemHandBrake, @NonNull MappingItem itemHome, @NonNull MappingItem itemL1,
      @NonNull MappingItem itemL2, @NonNull MappingItem itemL3, @NonNull MappingItem itemLeft,
      @NonNull MappingItem itemMenu, @NonNull MappingItem itemR1, @NonNull MappingItem itemR2,
      @NonNull MappingItem itemR3, @NonNull MappingItem itemRight, @NonNull MappingItem itemShare,
      @NonNull MappingItem itemUp, @NonNull MappingItem itemView, @NonNull MappingItem itemX,
      @NonNull MappingItem itemY, @NonNull AppCompatRadioButton rbAcc,
      @NonNull AppCompatRadioButton rbBrake, @NonNull AppCompatRadioButton rbClutch,
      @NonNull AppCompatRadioButton rbPedal, @NonNull AppCompatRadioButton rbShifter,
      @NonNull AppCompatRadioButton rbWheel, @NonNull RadioGroup rgChart,
      @NonNull RecyclerView rvParam, @NonNull RadioGroup tab, @NonNull AppCompatTextView tvChart,
      @NonNull IconTextView tvMode, @NonNull AppCompatTextView tvModeLabel,
      @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvSend,
      @NonNull LinearChartView vChart) {
    // Plain field stores with no copying or validation. Each field refers to the very view object
    // found in the tree, so changes made through a field show up on screen.
    this.rootView = rootView;
    this.blockChart = blockChart;
    this.blockContent = blockContent;
    this.blockMode = blockMode;
    this.blockPedal = blockPedal;
    this.blockShifter = blockShifter;
    this.blockTop = blockTop;
    this.blockWheel = blockWheel;
    this.groupDinput = groupDinput;
    this.groupPedal = groupPedal;
    this.groupWheel = groupWheel;
    this.imgBack = imgBack;
    this.imgChartReset = imgChartReset;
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
    this.rbAcc = rbAcc;
    this.rbBrake = rbBrake;
    this.rbClutch = rbClutch;
    this.rbPedal = rbPedal;
    this.rbShifter = rbShifter;
    this.rbWheel = rbWheel;
    this.rgChart = rgChart;
    this.rvParam = rvParam;
    this.tab = tab;
    this.tvChart = tvChart;
    this.tvMode = tvMode;
    this.tvModeLabel = tvModeLabel;
    this.tvSave = tvSave;
    this.tvSend = tvSend;
    this.vChart = vChart;
  }

  /**
   * Returns the top view of the bound layout, the same object that was passed to bind and not a
   * wrapper around it; this is the view a caller places in a window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater ignores the
   * layout_* attributes of the XML root element, so those attributes have no effect on the
   * returned root.
   */
  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout params that suit that parent's class, even
   * when attachToParent is false. When attachToParent is true, parent must not be null, because
   * addView is called on it directly.
   */
  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return the parent
    // instead of the layout's own root, and bind needs that root; attaching is done by hand just
    // after.
    View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
    // Attachment happens before bind, so if bind then throws for a missing view, the inflated root
    // has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes this call throw, so a caller never receives a partly filled binding.
    return bind(root);
  }

  /**
   * Works on any view tree that holds the layout's ids, not only one produced by inflate. Lookups
   * search the descendants of rootView by id. When an id appears more than once, tree order
   * decides which match is found, and bind does not detect the duplicate.
   */
  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets the run of checks leave with a single break instead of nested ifs.
    // Falling out of the block can only mean a lookup failed, because the successful path returns
    // from inside it. Lookups run in the listed order: if both img_back and tv_save are absent, id
    // still holds img_back when the block exits, and that is the name reported.
    missingId: {
      id = R.id.block_chart;
      // findChildViewById is generic, so its result type comes from this declaration. The
      // unchecked cast takes effect at this assignment, so a view of the wrong class under this id
      // throws ClassCastException instead of yielding null.
      ConstraintLayout blockChart = ViewBindings.findChildViewById(rootView, id);
      if (blockChart == null) {
        break missingId;
      }

      id = R.id.block_content;
      ConstraintLayout blockContent = ViewBindings.findChildViewById(rootView, id);
      if (blockContent == null) {
        break missingId;
      }

      // Because blockMode is typed View, this lookup can fail only when the id is absent, never
      // because of the view's class.
      id = R.id.block_mode;
      View blockMode = ViewBindings.findChildViewById(rootView, id);
      if (blockMode == null) {
        break missingId;
      }

      id = R.id.block_pedal;
      ConstraintLayout blockPedal = ViewBindings.findChildViewById(rootView, id);
      if (blockPedal == null) {
        break missingId;
      }

      id = R.id.block_shifter;
      ConstraintLayout blockShifter = ViewBindings.findChildViewById(rootView, id);
      if (blockShifter == null) {
        break missingId;
      }

      id = R.id.block_top;
      View blockTop = ViewBindings.findChildViewById(rootView, id);
      if (blockTop == null) {
        break missingId;
      }

      id = R.id.block_wheel;
      ConstraintLayout blockWheel = ViewBindings.findChildViewById(rootView, id);
      if (blockWheel == null) {
        break missingId;
      }

      id = R.id.group_dinput;
      Group groupDinput = ViewBindings.findChildViewById(rootView, id);
      if (groupDinput == null) {
        break missingId;
      }

      id = R.id.group_pedal;
      Group groupPedal = ViewBindings.findChildViewById(rootView, id);
      if (groupPedal == null) {
        break missingId;
      }

      id = R.id.group_wheel;
      Group groupWheel = ViewBindings.findChildViewById(rootView, id);
      if (groupWheel == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_chart_reset;
      AppCompatImageView imgChartReset = ViewBindings.findChildViewById(rootView, id);
      if (imgChartReset == null) {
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

      id = R.id.rb_acc;
      AppCompatRadioButton rbAcc = ViewBindings.findChildViewById(rootView, id);
      if (rbAcc == null) {
        break missingId;
      }

      id = R.id.rb_brake;
      AppCompatRadioButton rbBrake = ViewBindings.findChildViewById(rootView, id);
      if (rbBrake == null) {
        break missingId;
      }

      id = R.id.rb_clutch;
      AppCompatRadioButton rbClutch = ViewBindings.findChildViewById(rootView, id);
      if (rbClutch == null) {
        break missingId;
      }

      id = R.id.rb_pedal;
      AppCompatRadioButton rbPedal = ViewBindings.findChildViewById(rootView, id);
      if (rbPedal == null) {
        break missingId;
      }

      id = R.id.rb_shifter;
      AppCompatRadioButton rbShifter = ViewBindings.findChildViewById(rootView, id);
      if (rbShifter == null) {
        break missingId;
      }

      id = R.id.rb_wheel;
      AppCompatRadioButton rbWheel = ViewBindings.findChildViewById(rootView, id);
      if (rbWheel == null) {
        break missingId;
      }

      id = R.id.rg_chart;
      RadioGroup rgChart = ViewBindings.findChildViewById(rootView, id);
      if (rgChart == null) {
        break missingId;
      }

      id = R.id.rv_param;
      RecyclerView rvParam = ViewBindings.findChildViewById(rootView, id);
      if (rvParam == null) {
        break missingId;
      }

      id = R.id.tab;
      RadioGroup tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_chart;
      AppCompatTextView tvChart = ViewBindings.findChildViewById(rootView, id);
      if (tvChart == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      IconTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_mode_label;
      AppCompatTextView tvModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvModeLabel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_send;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.v_chart;
      // Last lookup; reaching the next statement means every id above resolved to a non-null view.
      LinearChartView vChart = ViewBindings.findChildViewById(rootView, id);
      if (vChart == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout runs only after every lookup has passed. A root
      // of another class that holds all the ids therefore throws ClassCastException here, not the
      // missing-view error below.
      return new ActivityGameDetailBinding((ConstraintLayout) rootView, blockChart, blockContent,
          blockMode, blockPedal, blockShifter, blockTop, blockWheel, groupDinput, groupPedal,
          groupWheel, imgBack, imgChartReset, imgPedal, imgShifter, imgWheel, itemA, itemAcc, itemB,
          itemBrake, itemClutch, itemDown, itemGear1, itemGear2, itemGear3, itemGear4, itemGear5,
          itemGear6, itemGearR, itemGearShifter, itemHandBrake, itemHome, itemL1, itemL2, itemL3,
          itemLeft, itemMenu, itemR1, itemR2, itemR3, itemRight, itemShare, itemUp, itemView, itemX,
          itemY, rbAcc, rbBrake, rbClutch, rbPedal, rbShifter, rbWheel, rgChart, rvParam, tab,
          tvChart, tvMode, tvModeLabel, tvSave, tvSend, vChart);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the layout id rather than a bare integer; for example, when tv_send is absent the name ends
    // in id/tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    // The same NullPointerException reaches callers of both inflate and bind; nothing is returned
    // or kept on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
