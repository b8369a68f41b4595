/*
 * Binds the item_mapping layout, which is inflated straight into a caller-supplied parent, to two
 * IconFontTextView fields. The parent then serves as the binding's root. bind finds both children
 * by ID under that root and throws if either is absent.
 */
package com.star.v10.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.star.v10.R;
import com.star.v10.ui.widget.IconFontTextView;

public final class ItemMappingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IconFontTextView tvReplace;

  @NonNull
  public final IconFontTextView tvTarget;

  private ItemMappingBinding(@NonNull View rootView, @NonNull IconFontTextView tvReplace,
      @NonNull IconFontTextView tvTarget) {
    this.rootView = rootView;
    this.tvReplace = tvReplace;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMappingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout has no standalone root here; null fails at once with
    // this message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's views to parent, so bind is given parent,
    // not the inflate result.
    inflater.inflate(R.layout.item_mapping, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemMappingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_replace;
      IconFontTextView tvReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvReplace == null) {
        break missingId;
      }

      id = R.id.tv_target;
      IconFontTextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // The stored root is whatever view was passed, with no cast.
      return new ItemMappingBinding(rootView, tvReplace, tvTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
