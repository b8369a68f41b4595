/*
 * Edits one saved V12GameProfile passed in the intent under "bean": the title shows its name and a
 * single fragment chosen by its component type fills fl_content. The upload button only posts true
 * to the activity-scoped UploadViewModel's uploadAction, leaving the upload itself to whatever
 * observes it. Taps outside a focused EditText clear its focus.
 */
package com.lanvaro.v12.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lanvaro.lib.db.V12GameProfile;
import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12ActivityProfileBinding;
import com.lanvaro.v12.ui.fragment.LeverFragment;
import com.lanvaro.v12.ui.fragment.PanelFragment;
import com.lanvaro.v12.ui.fragment.ParamsFragment;
import com.lanvaro.v12.ui.fragment.PedalFragment;
import com.lanvaro.v12.ui.model.UploadViewModel;
import com.lanvaro.v12.ui.bean.ComponentType;

public class V12ProfileActivity extends BaseBindingActivity<V12ActivityProfileBinding> {
    /**
     * Must be present: initView and getFragmentByType call methods on it directly.
     */
    private V12GameProfile bean;
    private UploadViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the model and bean must exist before initView uses them.
        initViewModel();
        getExtra();
        initView();
    }


    private void initViewModel() {
        model = new ViewModelProvider(this).get(UploadViewModel.class);
    }

    private void getExtra() {
        bean = (V12GameProfile) getIntent().getSerializableExtra("bean");
    }

    private void initView() {
        binding.imgBack.setOnClickListener(v -> onBackPressed());
        binding.tvTitle.setText(bean.getName());

        // Hidden when the app's package name equals this fixed one, shown otherwise.
        binding.tvUpload.setVisibility(getPackageName().equals("com.lanvaro.driving") ? View.GONE : View.VISIBLE);
        binding.tvUpload.setOnClickListener(v -> {
            model.uploadAction.postValue(true);
        });

        // After recreation the fragment manager restores the earlier fragment, so this check
        // prevents adding a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, getFragmentByType()).commit();
        }
    }

    private Fragment getFragmentByType() {
        // Component types other than the four below throw, so callers must pass one of them.
        switch (bean.getComponentType()) {
            case ComponentType.PANEL: // 面板
                return PanelFragment.getInstance(bean);

            case ComponentType.PEDAL: // 油门
                return PedalFragment.getInstance(bean);

            case ComponentType.LEVER: // 拨杆
                return LeverFragment.getInstance(bean);

            case ComponentType.MOTOR: // 电机
                return ParamsFragment.getInstance(bean);

            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Down touches outside the focused EditText clear its focus; the event is then dispatched
        // as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
