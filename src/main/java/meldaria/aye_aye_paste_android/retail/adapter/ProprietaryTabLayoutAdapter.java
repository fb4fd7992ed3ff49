/*
 * Feeds a ViewPager from a caller-built fragment list and labels each page by position from four
 * fixed audit titles: all, pending, approved and failed.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import meldaria.aye_aye_paste_android.app.base.BaseFragment;

import java.util.List;

public class ProprietaryTabLayoutAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;
    /**
     * Titles are looked up by index, so the fragment list can hold at most four pages; a fifth
     * page would throw ArrayIndexOutOfBoundsException.
     */
    private String[] titles = new String[]{"全部", "待审核", "已审核", "审核失败"};

    private String getTitle(int position) {
        return titles[position];
    }

    public ProprietaryTabLayoutAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem is never reached with it.
        return null == fragments ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getTitle(position);
    }
}
