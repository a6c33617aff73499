/*
 * Shows a menu fragment whose three tappable layouts each open another screen. The tips layout
 * starts the tip list activity, while the phrases and compliments layouts both start the image
 * activity, differing only in the boolean passed to its intent. The click handlers are connected
 * by the view binding class through their @OnClick ids.
 */
package com.jallania.ligar.ui.fragments;

import android.os.Bundle;

import butterknife.OnClick;

import com.jallania.ligar.R;
import com.jallania.ligar.ui.ImageActivity;
import com.jallania.ligar.ui.TipListActivity;
import com.cyletec.framework.ui.fragments.BaseFragment;

public class LoveTechniquesFragment extends BaseFragment {
    /**
     * Attaches an empty argument bundle; nothing is put in it or read from it.
     */
    public static LoveTechniquesFragment newInstance() {
        LoveTechniquesFragment fragment = new LoveTechniquesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    protected void initLayout() {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_love_techniques;
    }

    @Override
    public void setFragmentTitle() {
        // getActivity returns null while the fragment is detached, so the title is set only when
        // attached.
        if (getActivity() != null) {
            getActivity().setTitle(R.string.love_techniques);
        }
    }

    @OnClick(R.id.tipsLayout)
    public void onTipsLayoutClicked() {
        startActivity(TipListActivity.getCallingIntent(getActivity()));
    }

    @OnClick(R.id.phrasesLayout)
    public void onPhrasesLayoutClicked() {
        // The boolean is the only difference from the compliments handler below, which passes
        // true.
        startActivity(ImageActivity.getCallingIntent(getActivity(), false));
    }

    @OnClick(R.id.complimentsLayout)
    public void onComplimentsLayoutClicked() {
        startActivity(ImageActivity.getCallingIntent(getActivity(), true));
    }
}
