/*
 * Supplies a ViewPager with a caller-built list of fragments and a parallel array of tab titles,
 * both read by the same page position.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import meldaria.aye_aye_paste_android.app.base.BaseFragment;

import java.util.List;

/**
 * 订单列表页面ViewPager的适配器
 */
public class NewRepertoryOrderListVpAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<BaseFragment> fragments;
    private String[] titles;

    public NewRepertoryOrderListVpAdapter(FragmentManager fm, List<BaseFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null fragment list yields zero pages, so the pager shows nothing instead of failing.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array must be at least as long as the fragment list, or this index throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
