/*
 * Binds the v12_dialog_confirm layout: a ConstraintLayout root with a text view under edit_text
 * and the cancel and save texts. bind looks up edit_text, tv_cancel and tv_save in that order and
 * builds the object only if all three exist. Otherwise it throws, naming the first missing ID.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;

@SuppressWarnings("all")
public final class V12DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, so only TextView methods are reachable through this field, and a
   * view under edit_text must be an AppCompatTextView or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView editText;

  /**
   * Typed as plain TextView, so any TextView subclass under tv_cancel passes the lookup.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  private V12DialogConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView editText, @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.editText = editText;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V12DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root, which bind expects; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.v12_dialog_confirm, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12DialogConfirmBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.edit_text;
      AppCompatTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // After three successful lookups, the only failure left is a ClassCastException from a root
      // that is not a ConstraintLayout.
      return new V12DialogConfirmBinding((ConstraintLayout) rootView, editText, tvCancel, tvSave);
    }
    // id is R.id.edit_text, R.id.tv_cancel or R.id.tv_save, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
