/*
 * Pages a fixed list of fragments supplied by the caller, returning the fragment at each position
 * and reporting the list's size as the page count.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import meldaria.aye_aye_paste_android.app.base.BaseFragment;

import java.util.List;

public class AATDeliveryOrderListAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;

    public AATDeliveryOrderListAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // No bounds or null check, so position must be below getCount().
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so getItem is never asked for one.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
