/*
 * Supplies the main screen's pager with five tab fragments and their titles, both built once in
 * the constructor from string resources and fragment classes. getItem and getFragment return the
 * same stored instances each time, so callers can reach a tab's fragment through getFragment.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.ui.fragment.BaseFragment;
import com.qualevik.chq.qipei.ui.fragment.MainClassifyFragment_;
import com.qualevik.chq.qipei.ui.fragment.MainFriendFragment_;
import com.qualevik.chq.qipei.ui.fragment.MainJingPinProductFragment_;
import com.qualevik.chq.qipei.ui.fragment.MainOriginalFragment_;
import com.qualevik.chq.qipei.ui.fragment.MainPaiHangFragment_;

/**
 * Five fixed tabs. pageTitles and fragments must keep the same length and order, because getCount
 * reads the titles while getItem indexes the fragments.
 */
public class MainTabAdapter extends FragmentPagerAdapter {

    private BaseFragment[] fragments;
    Context context;
    /**
     * Static, so every new adapter overwrites the titles shared by all instances, and getCount
     * reads this shared array.
     */
    public static String[] pageTitles;

    public MainTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        // Titles are resolved from the constructor's context, so that context must be able to read
        // these string resources.
        pageTitles = new String[]{
                this.context.getString(R.string.main_jingpin),
                this.context.getString(R.string.main_paihang),
                this.context.getString(R.string.main_friend),
                this.context.getString(R.string.main_original),
                this.context.getString(R.string.main_classify)

        };

        fragments = new BaseFragment[]{
                new MainJingPinProductFragment_(),
                new MainPaiHangFragment_(),
                new MainFriendFragment_(),
                new MainOriginalFragment_(),
                new MainClassifyFragment_()
        };
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    /**
     * Any position outside 0 to 4 throws ArrayIndexOutOfBoundsException here and in getPageTitle.
     */
    public BaseFragment getFragment(int position) {
        return fragments[position];
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }

    @Override
    public int getCount() {
        return this.pageTitles.length;
    }

}
