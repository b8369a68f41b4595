/*
 * Binds the v12_actvitiy_dashboard layout: a ConstraintLayout root holding a FrameLayout with the
 * ID content and an AppCompatTextView back view. inflate creates the tree and hands it to bind.
 * bind checks content first and tv_back second and builds the object only if both exist; otherwise
 * it throws, naming the first ID that is missing.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;

@SuppressWarnings("all")
public final class V12ActvitiyDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class only keeps the FrameLayout reference and puts nothing into it.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final AppCompatTextView tvBack;

  private V12ActvitiyDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull AppCompatTextView tvBack) {
    this.rootView = rootView;
    this.content = content;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V12ActvitiyDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V12ActvitiyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root and not the parent; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.v12_actvitiy_dashboard, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V12ActvitiyDashboardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, or it throws ClassCastException
      // after both lookups have passed.
      return new V12ActvitiyDashboardBinding((ConstraintLayout) rootView, content, tvBack);
    }
    // id is R.id.content if the first lookup failed, and R.id.tv_back if only the second one did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
