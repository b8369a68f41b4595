/*
 * Binds a key-label layout that is merged into a caller-supplied container instead of being
 * inflated as its own subtree. inflate always adds the layout's views to the given parent and then
 * binds that parent. bind finds 24 text views: one escape, twelve function, ten number and one tab
 * label. It searches under whatever root it is given and fails on the first absent id with its
 * resource name. The root is held only as a plain View, since the container's type is whatever the
 * caller supplies.
 */
package com.star.v10.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.star.v10.R;

/**
 * Generated Binding class from layout file res/layout/keyboard_letter.xml
 * <p>      View view = LayoutInflater.from(context).inflate(R.layout.keyboard_letter, ...)
 *          KeyboardLetterBinding binding = KeyboardLetterBinding.bind(view)
 * <p>or    KeyboardLetterBinding binding = KeyboardLetterBinding.inflate(layoutInflater, parent)
 */
public final class KeyboardLetterBinding implements ViewBinding
{
    /**
     * When built through inflate, this is the caller's parent, not a view declared in the layout,
     * so getRoot returns the container the keys were merged into.
     */
    @NonNull
    private final View rootView;

    /**
     * Each of the following fields is filled once in bind and stays non-null for the binding's
     * lifetime, because bind throws before construction if any lookup fails.
     */
    @NonNull
    public final AppCompatTextView tvEsc;
    /**
     * Function key labels follow resource-name order, so tvF10 to tvF12 sit between tvF1 and tvF2.
     * The constructor and bind use this same order.
     */
    @NonNull
    public final AppCompatTextView tvF1;
    @NonNull
    public final AppCompatTextView tvF10;
    @NonNull
    public final AppCompatTextView tvF11;
    @NonNull
    public final AppCompatTextView tvF12;
    @NonNull
    public final AppCompatTextView tvF2;
    @NonNull
    public final AppCompatTextView tvF3;
    @NonNull
    public final AppCompatTextView tvF4;
    @NonNull
    public final AppCompatTextView tvF5;
    @NonNull
    public final AppCompatTextView tvF6;
    @NonNull
    public final AppCompatTextView tvF7;
    @NonNull
    public final AppCompatTextView tvF8;
    @NonNull
    public final AppCompatTextView tvF9;
    @NonNull
    public final AppCompatTextView tvNum0;
    @NonNull
    public final AppCompatTextView tvNum1;
    @NonNull
    public final AppCompatTextView tvNum2;
    @NonNull
    public final AppCompatTextView tvNum3;
    @NonNull
    public final AppCompatTextView tvNum4;
    @NonNull
    public final AppCompatTextView tvNum5;
    @NonNull
    public final AppCompatTextView tvNum6;
    @NonNull
    public final AppCompatTextView tvNum7;
    @NonNull
    public final AppCompatTextView tvNum8;
    @NonNull
    public final AppCompatTextView tvNum9;
    @NonNull
    public final AppCompatTextView tvTab;

    /**
     * The argument order must match the call in bind exactly. All 24 key parameters share the type
     * AppCompatTextView, so a swapped pair would still compile and silently attach labels to the
     * wrong fields.
     */
    private KeyboardLetterBinding(@NonNull View rootView,
                                  @NonNull AppCompatTextView tvEsc,
                                  @NonNull AppCompatTextView tvF1,
                                  @NonNull AppCompatTextView tvF10,
                                  @NonNull AppCompatTextView tvF11,
                                  @NonNull AppCompatTextView tvF12,
                                  @NonNull AppCompatTextView tvF2,
                                  @NonNull AppCompatTextView tvF3,
                                  @NonNull AppCompatTextView tvF4,
                                  @NonNull AppCompatTextView tvF5,
                                  @NonNull AppCompatTextView tvF6,
                                  @NonNull AppCompatTextView tvF7,
                                  @NonNull AppCompatTextView tvF8,
                                  @NonNull AppCompatTextView tvF9,
                                  @NonNull AppCompatTextView tvNum0,
                                  @NonNull AppCompatTextView tvNum1,
                                  @NonNull AppCompatTextView tvNum2,
                                  @NonNull AppCompatTextView tvNum3,
                                  @NonNull AppCompatTextView tvNum4,
                                  @NonNull AppCompatTextView tvNum5,
                                  @NonNull AppCompatTextView tvNum6,
                                  @NonNull AppCompatTextView tvNum7,
                                  @NonNull AppCompatTextView tvNum8,
                                  @NonNull AppCompatTextView tvNum9,
                                  @NonNull AppCompatTextView tvTab)
    {
        this.rootView = rootView;
        this.tvEsc = tvEsc;
        this.tvF1 = tvF1;
        this.tvF10 = tvF10;
        this.tvF11 = tvF11;
        this.tvF12 = tvF12;
        this.tvF2 = tvF2;
        this.tvF3 = tvF3;
        this.tvF4 = tvF4;
        this.tvF5 = tvF5;
        this.tvF6 = tvF6;
        this.tvF7 = tvF7;
        this.tvF8 = tvF8;
        this.tvF9 = tvF9;
        this.tvNum0 = tvNum0;
        this.tvNum1 = tvNum1;
        this.tvNum2 = tvNum2;
        this.tvNum3 = tvNum3;
        this.tvNum4 = tvNum4;
        this.tvNum5 = tvNum5;
        this.tvNum6 = tvNum6;
        this.tvNum7 = tvNum7;
        this.tvNum8 = tvNum8;
        this.tvNum9 = tvNum9;
        this.tvTab = tvTab;
    }

    /**
     * Returned as a plain View because the root is whatever container was passed in, not a fixed
     * layout class.
     */
    @Override
    @NonNull
    public View getRoot()
    {
        return this.rootView;
    }

    /**
     * There is no attachToParent flag and no parent-less form. The merged views always end up
     * inside parent, so the caller never adds a root afterwards.
     */
    @NonNull
    public static KeyboardLetterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
    {
        // A null parent is rejected here with the name parent, because the inflater cannot place
        // merged views without a container to receive them.
        if(parent == null) throw new NullPointerException("parent");

        // Merge layout: inflated straight into the parent, which becomes the root
        inflater.inflate(R.layout.keyboard_letter, parent);
        // Binding the container makes the lookups cover all of its children, and children added
        // earlier are searched first. Calling inflate twice on the same parent would therefore
        // bind the first set of keys again, since their ids match first.
        return KeyboardLetterBinding.bind(parent);
    }

    @NonNull
    public static KeyboardLetterBinding bind(@NonNull View rootView)
    {
        int id;
        // Each id is stored before its lookup, so breaking out leaves id naming the first absent
        // view. Lookups follow field order, so if both tv_f2 and tv_f10 are missing, the error
        // names tv_f10, which is checked earlier.
        missingId:
        {
            // tv_esc is searched first, so a root that lacks every key reports tv_esc.
            id = R.id.tv_esc;
            AppCompatTextView tvEsc = ViewBindings.findChildViewById(rootView, id);
            if(tvEsc == null) break missingId;

            id = R.id.tv_f1;
            AppCompatTextView tvF1 = ViewBindings.findChildViewById(rootView, id);
            if(tvF1 == null) break missingId;

            id = R.id.tv_f10;
            AppCompatTextView tvF10 = ViewBindings.findChildViewById(rootView, id);
            if(tvF10 == null) break missingId;

            id = R.id.tv_f11;
            AppCompatTextView tvF11 = ViewBindings.findChildViewById(rootView, id);
            if(tvF11 == null) break missingId;

            id = R.id.tv_f12;
            AppCompatTextView tvF12 = ViewBindings.findChildViewById(rootView, id);
            if(tvF12 == null) break missingId;

            id = R.id.tv_f2;
            AppCompatTextView tvF2 = ViewBindings.findChildViewById(rootView, id);
            if(tvF2 == null) break missingId;

            id = R.id.tv_f3;
            AppCompatTextView tvF3 = ViewBindings.findChildViewById(rootView, id);
            if(tvF3 == null) break missingId;

            id = R.id.tv_f4;
            AppCompatTextView tvF4 = ViewBindings.findChildViewById(rootView, id);
            if(tvF4 == null) break missingId;

            id = R.id.tv_f5;
            AppCompatTextView tvF5 = ViewBindings.findChildViewById(rootView, id);
            if(tvF5 == null) break missingId;

            id = R.id.tv_f6;
            AppCompatTextView tvF6 = ViewBindings.findChildViewById(rootView, id);
            if(tvF6 == null) break missingId;

            id = R.id.tv_f7;
            AppCompatTextView tvF7 = ViewBindings.findChildViewById(rootView, id);
            if(tvF7 == null) break missingId;

            id = R.id.tv_f8;
            AppCompatTextView tvF8 = ViewBindings.findChildViewById(rootView, id);
            if(tvF8 == null) break missingId;

            id = R.id.tv_f9;
            AppCompatTextView tvF9 = ViewBindings.findChildViewById(rootView, id);
            if(tvF9 == null) break missingId;

            id = R.id.tv_num_0;
            AppCompatTextView tvNum0 = ViewBindings.findChildViewById(rootView, id);
            if(tvNum0 == null) break missingId;

            id = R.id.tv_num_1;
            AppCompatTextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
            if(tvNum1 == null) break missingId;

            id = R.id.tv_num_2;
            AppCompatTextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
            if(tvNum2 == null) break missingId;

            id = R.id.tv_num_3;
            AppCompatTextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
            if(tvNum3 == null) break missingId;

            id = R.id.tv_num_4;
            AppCompatTextView tvNum4 = ViewBindings.findChildViewById(rootView, id);
            if(tvNum4 == null) break missingId;

            id = R.id.tv_num_5;
            AppCompatTextView tvNum5 = ViewBindings.findChildViewById(rootView, id);
            if(tvNum5 == null) break missingId;

            id = R.id.tv_num_6;
            AppCompatTextView tvNum6 = ViewBindings.findChildViewById(rootView, id);
            if(tvNum6 == null) break missingId;

            id = R.id.tv_num_7;
            AppCompatTextView tvNum7 = ViewBindings.findChildViewById(rootView, id);
            if(tvNum7 == null) break missingId;

            id = R.id.tv_num_8;
            AppCompatTextView tvNum8 = ViewBindings.findChildViewById(rootView, id);
            if(tvNum8 == null) break missingId;

            id = R.id.tv_num_9;
            AppCompatTextView tvNum9 = ViewBindings.findChildViewById(rootView, id);
            if(tvNum9 == null) break missingId;

            // This is the last lookup; reaching the return below means all 24 labels were found.
            id = R.id.tv_tab;
            AppCompatTextView tvTab = ViewBindings.findChildViewById(rootView, id);
            if(tvTab == null) break missingId;

            // Unlike the bindings with a fixed root type, there is no cast here, so a parent of
            // any layout class is accepted as the root.
            return new KeyboardLetterBinding(rootView, tvEsc, tvF1, tvF10, tvF11, tvF12, tvF2, tvF3,
                    tvF4, tvF5, tvF6, tvF7, tvF8, tvF9, tvNum0, tvNum1, tvNum2, tvNum3, tvNum4,
                    tvNum5, tvNum6, tvNum7, tvNum8, tvNum9, tvTab);
        }
        // getResourceName turns the stored id into its package:type/name form for the message. It
        // throws Resources.NotFoundException if the root's resources do not know the id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
