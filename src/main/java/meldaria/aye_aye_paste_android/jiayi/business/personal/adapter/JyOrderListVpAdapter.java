/*
 * Supplies four order-list pages for a ViewPager, each a new JyOrderFragment carrying an int
 * "type" argument. Positions 0 to 3 map to types -1, 0, 1 and 2 and to the titles 全部, 待支付, 已支付 and
 * 已取消. getItem and getTitle must therefore stay in line with getCount.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import meldaria.aye_aye_paste_android.jiayi.business.personal.fragment.JyOrderFragment;

public class JyOrderListVpAdapter extends FragmentPagerAdapter {


    public JyOrderListVpAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns the title for each position; anything outside 0 to 3 gets an empty string.
     */
    private String getTitle(int position) {
        if (position == 0) {
            return "全部";
        } else if (position == 1) {
            return "待支付";
        } else if (position == 2) {
            return "已支付";
        } else if (position == 3) {
            return "已取消";
        }
        return "";
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment and sets its arguments before returning it, so the type
        // travels with the fragment inside the Bundle.
        if (position == 0) {
            Fragment fragment = new JyOrderFragment();
            Bundle bundle = new Bundle();
            // Every tab's type is one less than its position, so position 0 gets -1 and position 2
            // gets 1.
            bundle.putInt("type", -1);
            fragment.setArguments(bundle);
            return fragment;

        } else if (position == 1) {
            Fragment fragment = new JyOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            fragment.setArguments(bundle);
            return fragment;
        } else if (position == 2) {
            Fragment fragment = new JyOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            fragment.setArguments(bundle);
            return fragment;
        } else if (position == 3) {
            Fragment fragment = new JyOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            fragment.setArguments(bundle);
            return fragment;
        }
        // Not reached while getCount stays at 4, because the pager asks only for positions below
        // the count.
        return null;
    }


    @Override
    public int getCount() {
        // Must match the number of branches in getItem and getTitle.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getTitle(position);
    }


}
