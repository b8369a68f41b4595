/*
 * Binds the item_mode layout, whose whole content is a single AppCompatTextView. Both rootView and
 * text hold that same view, so no child lookup is done and no missing-view error can occur.
 */
package com.star.v10.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.star.v10.R;

public final class ItemModeBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text;

  private ItemModeBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModeBinding bind(@NonNull View rootView) {
    // With no lookup to fail, this is the only check; a null root fails here with this message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used as text directly, so a root of any other type throws ClassCastException.
    AppCompatTextView text = (AppCompatTextView) rootView;

    return new ItemModeBinding((AppCompatTextView) rootView, text);
  }
}
