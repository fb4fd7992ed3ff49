/*
 * ViewPager adapter over a caller-given list of fragments with optional page titles. Each page is
 * taken straight from that list by position.
 */
package meldaria.aye_aye_paste_android.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import dev.utils.common.CollectionUtils;

import java.util.List;

/**
 * detail: ViewPager Adapter
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments;
    List<String> titles;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public FragmentAdapter(FragmentManager fm,
                           List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T getFragment(int position) {
        try {
            return (T) getItem(position);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With the two-argument constructor, titles stays null. The lookup goes through
        // CollectionUtils.get instead of indexing the list directly.
        return CollectionUtils.get(titles, position);
    }

}
