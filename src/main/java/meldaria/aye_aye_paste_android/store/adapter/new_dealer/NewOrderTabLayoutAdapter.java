/*
 * Backs a FragmentStatePagerAdapter with a fixed list of fragment pages and their tab titles, both
 * kept by reference from construction.
 */
package meldaria.aye_aye_paste_android.store.adapter.new_dealer;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class NewOrderTabLayoutAdapter extends FragmentStatePagerAdapter {
    private List<? extends Fragment> fragments;
    private String[] titles;

    public NewOrderTabLayoutAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Returns an empty title when titles is null or shorter than the page list, since the caught
     * exception covers both cases.
     */
    private String getTitle(int position) {
        try {
            return titles[position];
        }catch (Exception e){
            return "";
        }
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so getItem is never asked for one.
        return fragments == null? 0 : fragments.size();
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
