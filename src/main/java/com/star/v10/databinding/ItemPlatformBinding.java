/*
 * Wraps a layout that consists of a single text view. Both inflate paths end in bind, which does
 * no child search, only a null check and casts. So no missing-id error can arise, and binding
 * costs the same regardless of the view.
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

/**
 * Generated Binding class from layout file res/layout/item_platform.xml
 * <p>      View view = LayoutInflater.from(context).inflate(R.layout.item_platform, ...)
 *          ItemPlatformBinding binding = ItemPlatformBinding.bind(view)
 * <p>or    ItemPlatformBinding binding = ItemPlatformBinding.inflate(layoutInflater)
 */
public final class ItemPlatformBinding implements ViewBinding
{
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView tvName;

    private ItemPlatformBinding(@NonNull AppCompatTextView rootView,
                                @NonNull AppCompatTextView tvName)
    {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static ItemPlatformBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlatformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        View root = inflater.inflate(R.layout.item_platform, parent, false);
        if(attachToParent) parent.addView(root);
        return ItemPlatformBinding.bind(root);
    }

    @NonNull
    public static ItemPlatformBinding bind(@NonNull View rootView)
    {
        // Without this check the casts below would accept null, since casting null never fails.
        // The binding would then hold null in fields marked non-null.
        if(rootView == null) throw new NullPointerException("rootView");

        // The root view itself is the name text view
        AppCompatTextView tvName = (AppCompatTextView) rootView;
        // Both fields receive the same object. The cast throws ClassCastException when the view is
        // not an AppCompatTextView.
        return new ItemPlatformBinding((AppCompatTextView) rootView, tvName);
    }
}
