/*
 * Love calculator input screen built on BaseFragment: its hooks supply the layout and fill the ad
 * slot, and the button handler checks both names before swapping in the result fragment.
 */
package com.jallania.ligar.ui.fragments;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallania.ligar.R;
import com.jallania.ligar.utils.AdmobHelper;
import com.cyletec.framework.ui.fragments.BaseFragment;

/**
 * Takes two names and opens their result in the same container, on the back stack.
 */
public class LoveCalculatorFragment extends BaseFragment {

    @BindView(R.id.loveImage)
    ImageView loveImage;

    @BindView(R.id.name1EditText)
    EditText name1EditText;

    @BindView(R.id.name2EditText)
    EditText name2EditText;

    @BindView(R.id.fl_adplaceholder)
    FrameLayout frameLayout;

    public static LoveCalculatorFragment newInstance() {
        LoveCalculatorFragment fragment = new LoveCalculatorFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void initLayout() {
        // Runs from onViewCreated after binding, so frameLayout is already set.
        AdmobHelper.loadAdView(getActivity(), frameLayout);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_love_calculator;
    }

    @Override
    public void setFragmentTitle() {
        // Guarded because getActivity is null while the fragment is not attached.
        if (getActivity() != null) {
            getActivity().setTitle(R.string.love_calculator);
        }
    }

    @OnClick(R.id.loveCalculatorBt)
    public void onLoveCalculatorBtTouched() {
        // Trimmed, so a name made only of spaces counts as empty; for example, "  A b " becomes "A
        // b".
        String name1 = name1EditText.getText().toString().trim();
        String name2 = name2EditText.getText().toString().trim();
        if (name1.isEmpty() || name2.isEmpty()) {
            showError(R.string.empty_name_error);
            return;
        }
        // getId is the container this fragment sits in, so the result takes its place, and the
        // back stack entry lets Back return to these inputs.
        getFragmentManager().beginTransaction()
                .replace(getId(), LoveCalculatorResultFragment.newInstance(name1, name2))
                .addToBackStack(null)
                .commit();
    }
}
