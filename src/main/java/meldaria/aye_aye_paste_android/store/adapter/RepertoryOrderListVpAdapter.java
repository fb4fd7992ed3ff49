/*
 * Pages a ViewPager through the list of fragments passed in at construction, with each position
 * used directly as a list index; a null list gives no pages. destroyItem simply defers to
 * FragmentPagerAdapter, which detaches the fragment rather than destroying it.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class RepertoryOrderListVpAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragments;

    public RepertoryOrderListVpAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

}
