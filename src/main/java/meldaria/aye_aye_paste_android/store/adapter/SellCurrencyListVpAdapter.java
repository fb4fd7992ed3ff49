/*
 * Serves a fixed list of fragments as ViewPager pages, with titles taken from a parallel array.
 * getItem and getPageTitle both index by position, so titles needs at least as many entries as
 * there are fragments. getCount follows the fragment list and is zero when that list is null.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import meldaria.aye_aye_paste_android.app.base.BaseFragment;

import java.util.List;

public class SellCurrencyListVpAdapter extends FragmentPagerAdapter {

    private Context               context;
    private List<BaseFragment> fragments;
    private String[]           titles;

    public SellCurrencyListVpAdapter(FragmentManager fm, List<BaseFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return this.fragments == null ? 0 : this.fragments.size();
    }
}
