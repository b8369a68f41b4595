/*
 * Binds the item_game_recomm layout to typed fields: two images and two text views under a
 * ConstraintLayout root. The root is stored twice, as rootView for getRoot and as the public
 * content field. Both inflate overloads end in bind, which finds the four children by ID in a
 * fixed order and throws naming the first one that is absent.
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

public final class ItemGameRecommBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView imgConfig;

  @NonNull
  public final AppCompatImageView imgPic;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOpen;

  private ItemGameRecommBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView imgConfig,
      @NonNull AppCompatImageView imgPic, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvOpen) {
    this.rootView = rootView;
    this.content = content;
    this.imgConfig = imgConfig;
    this.imgPic = imgPic;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameRecommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRecommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the layout's own root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_game_recomm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRecommBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // content is the root view itself, not a looked-up child, so it is never reported missing
      // and is the same object getRoot() returns. It runs before id is assigned, which is safe
      // because no break can happen before the first lookup sets id.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // Lookups run img_config, img_pic, tv_name, tv_open; the first null one ends the block.
      id = R.id.img_config;
      AppCompatImageView imgConfig = ViewBindings.findChildViewById(rootView, id);
      if (imgConfig == null) {
        break missingId;
      }

      id = R.id.img_pic;
      AppCompatImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open;
      AppCompatTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through content, as a field.
      return new ItemGameRecommBinding((ConstraintLayout) rootView, content, imgConfig, imgPic,
          tvName, tvOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
