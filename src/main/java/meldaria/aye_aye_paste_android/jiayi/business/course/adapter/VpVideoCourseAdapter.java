/*
 * Supplies a ViewPager with pages from a list of fragments and tab titles from a string array,
 * both passed in by the constructor. getItem and getPageTitle index the two in parallel, so titles
 * must have at least as many entries as fragments. destroyItem deliberately skips the superclass
 * call, so fragments the pager drops are not detached.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseFragment;

import android.support.annotation.NonNull;

import java.util.List;

public class VpVideoCourseAdapter extends FragmentPagerAdapter {

    private List<JiaYiBaseFragment> mFragments;
    private String[] mTitles;
    private Context mContext;

    public VpVideoCourseAdapter(FragmentManager fm, List<JiaYiBaseFragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // pages are kept alive, nothing is destroyed here
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public int getCount() {
        // A null fragment list yields zero pages instead of a NullPointerException.
        return mFragments == null ? 0 : mFragments.size();
    }
}
