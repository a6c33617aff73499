/*
 * Supplies a view pager with one page fragment per DatingImage in the given list. Every page is a
 * text page or every page is an image page, as chosen by the isText flag fixed at construction.
 * The state-saving pager base class lets off-screen page fragments be destroyed and later rebuilt
 * from their arguments.
 */
package com.jallania.ligar.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jallania.ligar.models.DatingImage;
import com.jallania.ligar.ui.fragments.ImagePageFragment;
import com.jallania.ligar.ui.fragments.TextPageFragment;

import java.util.List;

public class ImagesPagerAdapter extends FragmentStatePagerAdapter {
    private List<DatingImage> mDatingImages;
    /**
     * Fraction of the pager's width that each page takes. The three-argument constructor uses 1, a
     * full page, while 0.5 would fit two pages side by side.
     */
    private float pageWidth;
    boolean isText;

    public ImagesPagerAdapter(FragmentManager fm, List<DatingImage> datingImages, boolean isText) {
        super(fm);
        mDatingImages = datingImages;
        this.pageWidth = 1;
        this.isText = isText;
    }

    public ImagesPagerAdapter(FragmentManager fm, List<DatingImage> datingImages, float pageWidth, boolean isText) {
        super(fm);
        mDatingImages = datingImages;
        this.pageWidth = pageWidth;
        this.isText = isText;
    }

    @Override
    public Fragment getItem(int position) {
        return isText ? TextPageFragment.newInstance(mDatingImages.get(position)) :
                ImagePageFragment.newInstance(mDatingImages.get(position));
    }

    @Override
    public int getCount() {
        return mDatingImages.size();
    }

    @Override public float getPageWidth(int position) {
        return(pageWidth);
    }

}
