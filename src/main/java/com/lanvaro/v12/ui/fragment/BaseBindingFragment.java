/*
 * Base fragment that gets a view binding of type VB from ViewBindingUtil in onCreateView, returns
 * its root as the fragment view, and drops the binding when the view is destroyed.
 */
package com.lanvaro.v12.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.lanvaro.v12.ui.activity.ViewBindingUtil;

public class BaseBindingFragment<VB extends ViewBinding> extends Fragment {

    protected VB binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ViewBindingUtil.inflateWithGeneric(this, inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subclasses must not touch binding after this point.
        binding = null;
    }
}
