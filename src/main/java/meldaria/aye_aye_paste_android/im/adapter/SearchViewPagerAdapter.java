/*
 * Serves a ViewPager a list of fragments built up front. getItem returns the list entry at that
 * position, so list order is page order, and getCount is the list length as given by
 * DevCommonUtils.length.
 */
package meldaria.aye_aye_paste_android.im.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import meldaria.aye_aye_paste_android.app.base.BaseFragment;

import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;

public class SearchViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> fragments;

    public SearchViewPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragment) {
        super(fm);
        fragments = fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return DevCommonUtils.length(fragments);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
