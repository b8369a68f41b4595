/*
 * Binds the pop-up keyboard layout, a constraint layout with a GamepadKeyboard, a plain content
 * view, a circle indicator and a ViewPager2. The inflate overloads produce the root, and bind
 * finds the four children by ID, throwing for the first one absent, before the private constructor
 * stores them. The holder does no wiring between the pager and the indicator; it only exposes the
 * views for callers to connect.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvaro.v12.R;
import com.lanvaro.v12.ui.widget.GamepadKeyboard;
import com.lanvaro.v12.ui.widget.V12CircleIndicator;

public final class V12PopKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GamepadKeyboard kbGamepad;

  /**
   * This field is typed only as View, so any view class under v_content satisfies the lookup.
   * Callers get no subclass methods without a cast.
   */
  @NonNull
  public final View vContent;

  @NonNull
  public final V12CircleIndicator vIndicator;

  @NonNull
  public final ViewPager2 vpKeyboard;

  private V12PopKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull GamepadKeyboard kbGamepad, @NonNull View vContent,
      @NonNull V12CircleIndicator vIndicator, @NonNull ViewPager2 vpKeyboard) {
    this.rootView = rootView;
    this.kbGamepad = kbGamepad;
    this.vContent = vContent;
    this.vIndicator = vIndicator;
    this.vpKeyboard = vpKeyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V12PopKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12PopKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v12_pop_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12PopKeyboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, but not
      // rootView itself, so a nested view is still found.
      id = R.id.kb_gamepad;
      GamepadKeyboard kbGamepad = ViewBindings.findChildViewById(rootView, id);
      if (kbGamepad == null) {
        break missingId;
      }

      id = R.id.v_content;
      View vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      V12CircleIndicator vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      id = R.id.vp_keyboard;
      ViewPager2 vpKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (vpKeyboard == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed, so no field of the new binding
      // is null.
      return new V12PopKeyboardBinding((ConstraintLayout) rootView, kbGamepad, vContent, vIndicator,
          vpKeyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
