/*
 * Binds the item_game layout, whose root is a SwipeMenuLayout, to typed fields for its content
 * container, picture and four text views. The inflate overloads pass the new root to bind, which
 * finds each child by ID and throws for the first missing one. The root appears twice: privately
 * as rootView for getRoot and publicly as root, both holding the same object.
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

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.star.v10.R;

public final class ItemGameBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView imgPic;

  @NonNull
  public final SwipeMenuLayout root;

  @NonNull
  public final AppCompatTextView tvDel;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOpen;

  @NonNull
  public final AppCompatTextView tvRename;

  private ItemGameBinding(@NonNull SwipeMenuLayout rootView, @NonNull ConstraintLayout content,
      @NonNull AppCompatImageView imgPic, @NonNull SwipeMenuLayout root,
      @NonNull AppCompatTextView tvDel, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvOpen, @NonNull AppCompatTextView tvRename) {
    this.rootView = rootView;
    this.content = content;
    this.imgPic = imgPic;
    this.root = root;
    this.tvDel = tvDel;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.tvRename = tvRename;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the SwipeMenuLayout itself rather than the
    // parent, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Checked in order content, img_pic, tv_del, tv_name, tv_open, tv_rename; the first one not
      // found is the one reported.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_pic;
      AppCompatImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      // No lookup is done for root: the root view itself is taken as this field, so it cannot be
      // missing and id is not changed. If the layout root is not a SwipeMenuLayout this cast
      // throws ClassCastException.
      SwipeMenuLayout root = (SwipeMenuLayout) rootView;

      id = R.id.tv_del;
      AppCompatTextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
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

      id = R.id.tv_rename;
      AppCompatTextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      // rootView and root refer to the same view, so getRoot() and the root field are
      // interchangeable.
      return new ItemGameBinding((SwipeMenuLayout) rootView, content, imgPic, root, tvDel, tvName,
          tvOpen, tvRename);
    }
    // Reached only by a break, with id naming the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
