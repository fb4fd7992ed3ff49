/*
 * Serves a fixed list of fragments to a ViewPager, with each tab's title taken from the same index
 * of the titles array.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import meldaria.aye_aye_paste_android.app.base.BaseFragment;

import java.util.List;

public class VpShopCartAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<BaseFragment> fragments;
    private String[] titles;

    public VpShopCartAdapter(FragmentManager fm, List<BaseFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages.
        return null == fragments ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as there are fragments.
        return titles[position];
    }
}
