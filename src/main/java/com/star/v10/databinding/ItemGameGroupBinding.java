/*
 * Binds the item_game_group layout, a ConstraintLayout root holding an arrow image and a name text
 * view, to typed fields. Both inflate overloads end in bind, which finds the two children by ID
 * and throws if either is missing, so a returned binding always has both fields set.
 */
package com.star.v10.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.star.v10.R;

public final class ItemGameGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemGameGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgArrow, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new view is not added to parent unless attachToParent is true; a null parent then causes
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_game_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // img_arrow is looked up before tv_name, so when both are missing the error names img_arrow.
      id = R.id.img_arrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemGameGroupBinding((ConstraintLayout) rootView, imgArrow, tvName);
    }
    // getResourceName converts the int ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
