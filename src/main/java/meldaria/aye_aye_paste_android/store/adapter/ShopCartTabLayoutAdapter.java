/*
 * Backs the shopping cart's tabbed ViewPager. Pages come from the fragment list passed in, and
 * titles come from a fixed two-entry array. getCount follows the fragment list, but getPageTitle
 * goes through getTitle, which indexes that array directly, so a third fragment would make the
 * title lookup throw.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import meldaria.aye_aye_paste_android.app.base.BaseFragment;

import java.util.List;

/**
 * 购物车的viewpager
 */

public class ShopCartTabLayoutAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;
    /**
     * Index 0 titles the first page and index 1 the second.
     */
    private String[]           titles = {"普通商品", "新零售商品"};

    public ShopCartTabLayoutAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments == null ? 0 : this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.getTitle(position);
    }

    private String getTitle(int position) {
        return titles[position];
    }
}
