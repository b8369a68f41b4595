/*
 * Binds the v12_dialog_input layout: a ConstraintLayout root with an editable text field and the
 * cancel and save texts. bind looks up edit_text, tv_cancel and tv_save in that order and stops at
 * the first one absent. It builds the object only when all three exist, so each public field is
 * non-null.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;

@SuppressWarnings("all")
public final class V12DialogInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatEditText, so a view under edit_text must be that class or a subclass;
   * otherwise bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final TextView tvCancel;

  /**
   * Plain TextView, so any TextView subclass under tv_save passes the lookup.
   */
  @NonNull
  public final TextView tvSave;

  private V12DialogInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull TextView tvCancel, @NonNull TextView tvSave) {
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
  public static V12DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching makes the inflater return the inflated root, which is what bind needs; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.v12_dialog_input, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12DialogInputBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all three lookups have succeeded; the root must be a ConstraintLayout
      // or the cast throws.
      return new V12DialogInputBinding((ConstraintLayout) rootView, editText, tvCancel, tvSave);
    }
    // id names the first missing view, for example R.id.tv_cancel when edit_text was found but
    // tv_cancel was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
