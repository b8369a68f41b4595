/*
 * Wraps the quick-add item layout, whose root is an IconTextView with no child views to look up,
 * so bind only checks for null and casts.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvaro.v12.R;
import com.lanvaro.v12.ui.widget.IconTextView;

public final class V12ItemQuickAddBinding implements ViewBinding {
  @NonNull
  private final IconTextView rootView;

  private V12ItemQuickAddBinding(@NonNull IconTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public IconTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static V12ItemQuickAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12ItemQuickAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching waits for the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.v12_item_quick_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12ItemQuickAddBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new V12ItemQuickAddBinding((IconTextView) rootView);
  }
}
