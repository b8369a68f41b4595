/*
 * Binds the v12_activity_device layout, whose ConstraintLayout root holds one ViewPager2, to a
 * typed field. inflate creates the tree and passes it to bind, which throws NullPointerException
 * naming vp_devices when that pager is absent.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvaro.v12.R;

public final class V12ActivityDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 vpDevices;

    private V12ActivityDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewPager2 vpDevices) {
        this.rootView = rootView;
        this.vpDevices = vpDevices;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V12ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V12ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent; the root is added by addView after
        // inflation, not by the inflater.
        View root = inflater.inflate(R.layout.v12_activity_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V12ActivityDeviceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.vp_devices;
            ViewPager2 vpDevices = ViewBindings.findChildViewById(rootView, id);
            if (vpDevices == null) {
                break missingId;
            }

            // Returns only when the pager was found; the cast assumes the root is the layout's
            // ConstraintLayout.
            return new V12ActivityDeviceBinding((ConstraintLayout) rootView, vpDevices);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
