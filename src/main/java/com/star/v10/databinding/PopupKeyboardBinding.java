/*
 * Binds a popup layout with a radio-button tab group, a pager, a plain content view and two
 * app-defined keyboard widgets, all inside a ConstraintLayout. bind resolves all seven children
 * before the binding exists, so callers can use every public field without null checks. It fails
 * on the first missing id with that id's resource name. The binding only holds references; any
 * coordination between the tabs, the pager and the keyboards happens outside it.
 */
package com.star.v10.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.star.v10.R;
import com.star.v10.ui.widget.GamepadKeyboard;
import com.star.v10.ui.widget.WheelKeyboard;

/**
 * Generated Binding class from layout file res/layout/popup_keyboard.xml
 * <p>      View view = LayoutInflater.from(context).inflate(R.layout.popup_keyboard, ...)
 *          PopupKeyboardBinding binding = PopupKeyboardBinding.bind(view)
 * <p>or    PopupKeyboardBinding binding = PopupKeyboardBinding.inflate(layoutInflater)
 */
public final class PopupKeyboardBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each lookup result is converted to its field type on assignment. A view that has the right
     * id but the wrong class therefore fails with ClassCastException, not with the missing-id
     * error.
     */
    @NonNull
    public final GamepadKeyboard kbGamepad;
    @NonNull
    public final WheelKeyboard kbWheel;
    @NonNull
    public final RadioButton rbGamepad;
    @NonNull
    public final RadioButton rbKeyboard;
    @NonNull
    public final RadioGroup rgTab;
    /**
     * vContent is held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vContent;
    @NonNull
    public final ViewPager2 vpKeyboard;

    private PopupKeyboardBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull GamepadKeyboard kbGamepad,
                                 @NonNull WheelKeyboard kbWheel,
                                 @NonNull RadioButton rbGamepad,
                                 @NonNull RadioButton rbKeyboard,
                                 @NonNull RadioGroup rgTab,
                                 @NonNull View vContent,
                                 @NonNull ViewPager2 vpKeyboard)
    {
        this.rootView = rootView;
        this.kbGamepad = kbGamepad;
        this.kbWheel = kbWheel;
        this.rbGamepad = rbGamepad;
        this.rbKeyboard = rbKeyboard;
        this.rgTab = rgTab;
        this.vContent = vContent;
        this.vpKeyboard = vpKeyboard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static PopupKeyboardBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflated against parent without attaching, so the root gets layout params suited to
        // parent; the next line attaches it when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.popup_keyboard, parent, false);
        if(attachToParent) parent.addView(root);
        return PopupKeyboardBinding.bind(root);
    }

    @NonNull
    public static PopupKeyboardBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            // Lookups run from kb_gamepad first to vp_keyboard last. id always holds the one being
            // searched, so a break reports exactly that view.
            id = R.id.kb_gamepad;
            GamepadKeyboard kbGamepad = ViewBindings.findChildViewById(rootView, id);
            if(kbGamepad == null) break missingId;

            id = R.id.kb_wheel;
            WheelKeyboard kbWheel = ViewBindings.findChildViewById(rootView, id);
            if(kbWheel == null) break missingId;

            id = R.id.rb_gamepad;
            RadioButton rbGamepad = ViewBindings.findChildViewById(rootView, id);
            if(rbGamepad == null) break missingId;

            id = R.id.rb_keyboard;
            RadioButton rbKeyboard = ViewBindings.findChildViewById(rootView, id);
            if(rbKeyboard == null) break missingId;

            id = R.id.rg_tab;
            RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
            if(rgTab == null) break missingId;

            id = R.id.v_content;
            View vContent = ViewBindings.findChildViewById(rootView, id);
            if(vContent == null) break missingId;

            id = R.id.vp_keyboard;
            ViewPager2 vpKeyboard = ViewBindings.findChildViewById(rootView, id);
            if(vpKeyboard == null) break missingId;

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException after all seven lookups have succeeded.
            return new PopupKeyboardBinding((ConstraintLayout) rootView, kbGamepad, kbWheel,
                    rbGamepad, rbKeyboard, rgTab, vContent, vpKeyboard);
        }
        // Reached only through a break, with a message that carries the resource name of the
        // absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
