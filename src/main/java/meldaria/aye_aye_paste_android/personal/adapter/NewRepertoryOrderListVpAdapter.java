/*
 * Supplies a view pager with a list of fragments and a parallel array of tab titles, both indexed
 * by the same page position.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import meldaria.aye_aye_paste_android.app.base.BaseFragment;

import java.util.List;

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
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages, so no position is ever asked for.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, or this throws for the later pages.
        return titles[position];
    }
}
