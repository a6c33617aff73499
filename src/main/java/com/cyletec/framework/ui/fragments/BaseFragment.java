/*
 * Base for fragment screens: subclasses supply a layout id and two setup hooks, and errors show as
 * a snackbar over the host activity.
 */
package com.cyletec.framework.ui.fragments;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cyletec.framework.utils.SnackbarHelper;

/**
 * Inflates getContentView, binds it with ButterKnife, then runs initLayout and setFragmentTitle.
 */
public abstract class BaseFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        // Binding before the view is returned lets initLayout use the bound fields when
        // onViewCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLayout();
        setFragmentTitle();
    }

    public void showError(@StringRes int resId) {
        // Passes the host activity, which is null while the fragment is detached.
        SnackbarHelper.showErrorMessage(getActivity(), resId);
    }

    protected abstract void initLayout();

    protected abstract int getContentView();

    public abstract void setFragmentTitle();
}
