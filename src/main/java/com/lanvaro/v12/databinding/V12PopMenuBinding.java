/*
 * Binds the pop-up menu layout, whose root view is itself the RecyclerView, so no child lookup by
 * ID is needed.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvaro.v12.R;

public final class V12PopMenuBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvMenu;

  private V12PopMenuBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static V12PopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12PopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v12_pop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12PopMenuBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the ID lookups used in the other bindings. A null
    // view fails with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvMenu and rootView are the same object, so getRoot() and rvMenu return the same
    // RecyclerView. A root of any other class throws ClassCastException here.
    RecyclerView rvMenu = (RecyclerView) rootView;

    return new V12PopMenuBinding((RecyclerView) rootView, rvMenu);
  }
}
