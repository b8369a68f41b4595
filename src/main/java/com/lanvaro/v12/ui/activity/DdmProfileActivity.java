/*
 * Shows one game profile passed in the launching intent under "bean": the title takes the
 * profile's name, and one fragment chosen by the profile's component type fills the content
 * container. onCreate reads the extra before building any views, because initView and the fragment
 * factory both dereference the profile. Touches are also intercepted so that tapping outside a
 * focused text field takes the focus off it.
 */
package com.lanvaro.v12.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.lanvaro.lib.db.V12GameProfile;
import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12ActivityProfileBinding;
import com.lanvaro.v12.ui.fragment.DdmLeverFragment;
import com.lanvaro.v12.ui.fragment.DdmPanelFragment;
import com.lanvaro.v12.ui.fragment.DdmParamsFragment;
import com.lanvaro.v12.ui.fragment.DdmPedalFragment;
import com.lanvaro.v12.ui.bean.ComponentType;

public class DdmProfileActivity extends BaseBindingActivity<V12ActivityProfileBinding> {

    /**
     * Profile read from the intent; it must be present, since initView reads its name and
     * component type straight away.
     */
    private V12GameProfile bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtra();
        initView();
    }

    private void getExtra() {
        bean = (V12GameProfile) getIntent().getSerializableExtra("bean");
    }

    private void initView() {
        binding.imgBack.setOnClickListener(v -> onBackPressed());
        binding.tvTitle.setText(bean.getName());

        // Adds a fragment only when the container is empty; after recreation the fragment manager
        // restores the earlier one, and adding again would stack a second fragment on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            Fragment fragment = getFragmentByType();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        }
    }

    private Fragment getFragmentByType() {
        // Maps each of the four component types to its own editor fragment, handing each the same
        // profile.
        switch (bean.getComponentType()) {
            case ComponentType.PANEL:
                return DdmPanelFragment.getInstance(bean);
            case ComponentType.PEDAL:
                return DdmPedalFragment.getInstance(bean);
            case ComponentType.LEVER:
                return DdmLeverFragment.getInstance(bean);
            case ComponentType.MOTOR:
                return DdmParamsFragment.getInstance(bean);
            default:
                // Any other component type throws, so the screen fails in onCreate instead of
                // showing an empty container.
                throw new IllegalArgumentException();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, and only when an EditText holds focus; the event is still
        // passed to super afterwards, so the tap is delivered as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect r = new Rect();
                v.getGlobalVisibleRect(r);
                int x = (int) ev.getRawX();
                int y = (int) ev.getRawY();
                if (!r.contains(x, y)) {
                    v.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
