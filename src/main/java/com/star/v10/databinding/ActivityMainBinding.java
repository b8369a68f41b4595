/*
 * Binds the main screen's layout to typed view references so callers never look views up by ID
 * themselves. An instance can only be obtained from bind, either directly on a view tree that
 * already exists or through inflate, which inflates the layout and then calls bind. bind finds
 * every required child by its resource ID and stops at the first one that is absent, throwing with
 * that ID's name. Only then does it call the private constructor, so a returned binding has all of
 * its public fields filled and never changes them afterward.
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
 * Holds one public final reference per ID-bearing view of the layout, each typed to the class
 * declared in the layout. The root is kept separately and exposed through getRoot. The object has
 * no behaviour of its own, and callers read the fields directly.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private so that the ViewBinding contract is met through getRoot. getRoot's return type is
   * narrowed to ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blockChart;

  @NonNull
  public final ConstraintLayout blockContent;

  /**
   * Typed as plain View rather than a layout class, so only the base View API is available through
   * this field. blockMore and blockTop are declared the same way.
   */
  @NonNull
  public final View blockMode;

  @NonNull
  public final View blockMore;

  @NonNull
  public final ConstraintLayout blockPedal;

  @NonNull
  public final ConstraintLayout blockShifter;

  @NonNull
  public final View blockTop;

  @NonNull
  public final ConstraintLayout blockWheel;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility applies the same
   * visibility to every view it references, so it can show or hide several widgets with one call.
   * The other group fields work the same way.
   */
  @NonNull
  public final Group groupDinput;

  @NonNull
  public final Group groupMode;

  @NonNull
  public final Group groupMore;

  @NonNull
  public final Group groupPedal;

  @NonNull
  public final Group groupWheel;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgChartReset;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final AppCompatImageView imgPedal;

  @NonNull
  public final AppCompatImageView imgShifter;

  @NonNull
  public final AppCompatImageView imgWheel;

  /**
   * Each MappingItem field is a separate custom view looked up by its own ID. The fields sit in
   * alphabetical order, not in screen order.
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
   * The radio buttons are exposed individually, so their checked state can be read or set on each
   * button without going through a group.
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

  /**
   * The only RadioGroup in the binding. Its checked-change listener, if any, is attached by the
   * code that uses this binding.
   */
  @NonNull
  public final RadioGroup rgChart;

  /**
   * Only the view itself is bound here. A RecyclerView shows nothing until a layout manager and an
   * adapter are set on it elsewhere.
   */
  @NonNull
  public final RecyclerView rvParam;

  @NonNull
  public final ConstraintLayout tab;

  @NonNull
  public final AppCompatTextView tvChart;

  /**
   * Declared with the custom IconTextView class, as is tvMode, while the other tv fields are plain
   * AppCompatTextView.
   */
  @NonNull
  public final IconTextView tvDisconnected;

  @NonNull
  public final AppCompatTextView tvGame;

  @NonNull
  public final IconTextView tvMode;

  @NonNull
  public final AppCompatTextView tvModeLabel;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvSettings;

  @NonNull
  public final AppCompatTextView tvTest;

  /**
   * The chart view itself, kept apart from blockChart, which is the container typed as
   * ConstraintLayout.
   */
  @NonNull
  public final LinearChartView vChart;

  /**
   * Private, so instances come only from bind. That method has already rejected every missing
   * view, which is why no argument is checked for null here.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockChart, @NonNull ConstraintLayout blockContent,
      @NonNull View blockMode, @NonNull View blockMore, @NonNull ConstraintLayout blockPedal,
      @NonNull ConstraintLayout blockShifter, @NonNull View blockTop,
      @NonNull ConstraintLayout blockWheel, @NonNull Group groupDinput, @NonNull Group groupMode,
      @NonNull Group groupMore, @NonNull Group groupPedal, @NonNull Group groupWheel,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgChartReset,
      @NonNull AppCompatImageView imgMore, @NonNull AppCompatImageView imgPedal,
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
      @NonNull RecyclerView rvParam, @NonNull ConstraintLayout tab,
      @NonNull AppCompatTextView tvChart, @NonNull IconTextView tvDisconnected,
      @NonNull AppCompatTextView tvGame, @NonNull IconTextView tvMode,
      @NonNull AppCompatTextView tvModeLabel, @NonNull AppCompatTextView tvReset,
      @NonNull AppCompatTextView tvSettings, @NonNull AppCompatTextView tvTest,
      @NonNull LinearChartView vChart) {
    // Plain field stores. The parameters, the fields and bind's lookups all use the same names, so
    // adding a view means touching all three places.
    this.rootView = rootView;
    this.blockChart = blockChart;
    this.blockContent = blockContent;
    this.blockMode = blockMode;
    this.blockMore = blockMore;
    this.blockPedal = blockPedal;
    this.blockShifter = blockShifter;
    this.blockTop = blockTop;
    this.blockWheel = blockWheel;
    this.groupDinput = groupDinput;
    this.groupMode = groupMode;
    this.groupMore = groupMore;
    this.groupPedal = groupPedal;
    this.groupWheel = groupWheel;
    this.imgBack = imgBack;
    this.imgChartReset = imgChartReset;
    this.imgMore = imgMore;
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
    this.tvDisconnected = tvDisconnected;
    this.tvGame = tvGame;
    this.tvMode = tvMode;
    this.tvModeLabel = tvModeLabel;
    this.tvReset = tvReset;
    this.tvSettings = tvSettings;
    this.tvTest = tvTest;
    this.vChart = vChart;
  }

  /**
   * Returns the root the binding was built from. This is the view an activity would pass to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent container. It is the same as the three-argument form with a null
   * parent and no attaching.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. The result's root is the
   * newly inflated view, not parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching is wanted. A non-null parent
    // still supplies the layout parameters, and the root view itself is returned instead of the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly. With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned fields point into the view tree that now
    // lives in parent.
    return bind(root);
  }

  /**
   * Builds a binding from a view tree that already exists, such as one an activity has already
   * inflated. The tree must have a ConstraintLayout root, and every listed ID must be present
   * under it, or this method throws instead of returning.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the construction with a single break.
    // Because id is declared outside the block, it still holds the ID that was being sought after
    // the jump. The label and the later local variable share the name missingId without clashing,
    // since Java keeps labels and variables in separate namespaces.
    missingId: {
      // Each lookup stores its ID in id before searching. Lookups run in field order, so if
      // several views are absent, the first one in this sequence is the one reported.
      id = R.id.block_chart;
      // findChildViewById returns a generic type inferred from the variable. If the view with this
      // ID has a different class, the assignment fails with ClassCastException rather than
      // returning null.
      ConstraintLayout blockChart = ViewBindings.findChildViewById(rootView, id);
      // A null result means the ID is not present under rootView. The break skips every later
      // lookup and leaves id equal to R.id.block_chart.
      if (blockChart == null) {
        break missingId;
      }

      id = R.id.block_content;
      ConstraintLayout blockContent = ViewBindings.findChildViewById(rootView, id);
      if (blockContent == null) {
        break missingId;
      }

      id = R.id.block_mode;
      View blockMode = ViewBindings.findChildViewById(rootView, id);
      if (blockMode == null) {
        break missingId;
      }

      id = R.id.block_more;
      View blockMore = ViewBindings.findChildViewById(rootView, id);
      if (blockMore == null) {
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

      // A Group is found like any other view, even though it has no visible content of its own.
      id = R.id.group_dinput;
      Group groupDinput = ViewBindings.findChildViewById(rootView, id);
      if (groupDinput == null) {
        break missingId;
      }

      id = R.id.group_mode;
      Group groupMode = ViewBindings.findChildViewById(rootView, id);
      if (groupMode == null) {
        break missingId;
      }

      id = R.id.group_more;
      Group groupMore = ViewBindings.findChildViewById(rootView, id);
      if (groupMore == null) {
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

      id = R.id.img_more;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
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

      // The MappingItem lookups follow the same pattern. For example, if item_acc were absent, the
      // break here would leave id equal to R.id.item_acc, and the message would name that ID.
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

      // The radio group is looked up after its buttons, but the ordering has no effect on the
      // result when all views are present.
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

      // The ID here is just tab, with no type prefix, so the field keeps that name as it is.
      id = R.id.tab;
      ConstraintLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_chart;
      AppCompatTextView tvChart = ViewBindings.findChildViewById(rootView, id);
      if (tvChart == null) {
        break missingId;
      }

      id = R.id.tv_disconnected;
      IconTextView tvDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnected == null) {
        break missingId;
      }

      id = R.id.tv_game;
      AppCompatTextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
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

      id = R.id.tv_reset;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      AppCompatTextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_test;
      AppCompatTextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // The last required lookup. Reaching the code after it means every earlier check passed.
      id = R.id.v_chart;
      LinearChartView vChart = ViewBindings.findChildViewById(rootView, id);
      if (vChart == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups. A root of another class
      // therefore fails with ClassCastException even when all children were found.
      return new ActivityMainBinding((ConstraintLayout) rootView, blockChart, blockContent,
          blockMode, blockMore, blockPedal, blockShifter, blockTop, blockWheel, groupDinput,
          groupMode, groupMore, groupPedal, groupWheel, imgBack, imgChartReset, imgMore, imgPedal,
          imgShifter, imgWheel, itemA, itemAcc, itemB, itemBrake, itemClutch, itemDown, itemGear1,
          itemGear2, itemGear3, itemGear4, itemGear5, itemGear6, itemGearR, itemGearShifter,
          itemHandBrake, itemHome, itemL1, itemL2, itemL3, itemLeft, itemMenu, itemR1, itemR2,
          itemR3, itemRight, itemShare, itemUp, itemView, itemX, itemY, rbAcc, rbBrake, rbClutch,
          rbPedal, rbShifter, rbWheel, rgChart, rvParam, tab, tvChart, tvDisconnected, tvGame,
          tvMode, tvModeLabel, tvReset, tvSettings, tvTest, vChart);
    }
    // Reached only through a break, so id is the first missing ID. getResourceName returns a
    // package-qualified name in the form package:id/entry, for example ending in id/block_content
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get a partly filled binding. A layout
    // edit that removes or renames a required view shows up here at runtime with the view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
