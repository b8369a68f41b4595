/*
 * Wraps the quick item layout, whose root is a single AppCompatTextView, and exposes it through
 * getRoot with no child fields.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lanvaro.v12.R;

public final class V12ItemQuickBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private V12ItemQuickBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static V12ItemQuickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12ItemQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does so only on request, and needs parent to be
    // non-null then.
    View root = inflater.inflate(R.layout.v12_item_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12ItemQuickBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is the only thing keeping a null root out
    // of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new V12ItemQuickBinding((AppCompatTextView) rootView);
  }
}
