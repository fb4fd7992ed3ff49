/*
 * Supplies the store detail ViewPager with a page count fixed at construction, building pages on
 * demand through FragmentStatePagerAdapter. Position 0 creates a new StoreDetailFragment wired to
 * the optional StoreDetailCallback and remembers it as currentFragment. getItemPosition reports
 * any StoreDetailFragment as POSITION_NONE, so notifyDataSetChanged rebuilds that page instead of
 * keeping the old instance.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import meldaria.aye_aye_paste_android.store.fragment.StoreCorrelationRecommendFragment;
import meldaria.aye_aye_paste_android.store.fragment.StoreDetailFragment;
import meldaria.aye_aye_paste_android.store.widget.StoreDetailCallback;

public class StoreDetailViewPagerAdapter extends FragmentStatePagerAdapter {

    private Fragment           currentFragment;
    int                count;
    private StoreDetailCallback listener;

    /**
     * With this constructor listener stays null, and the StoreDetailFragment built in getItem
     * receives null.
     */
    public StoreDetailViewPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    /**
     * This yields the child height reported by currentFragment only when position is at least 1
     * and currentFragment is a StoreCorrelationRecommendFragment. Otherwise it returns 0.
     */
    public int getRecommendCount(int position) {
        if (position >= 1 && currentFragment instanceof StoreCorrelationRecommendFragment) {
                return ((StoreCorrelationRecommendFragment) currentFragment).getChildrenHeight();
        }
        return 0;
    }

    @Override
    public int getCount() {
        return count;
    }

    public StoreDetailViewPagerAdapter(FragmentManager fm, int count, StoreDetailCallback listener) {
        super(fm);
        this.count = count;
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                currentFragment = new StoreDetailFragment(listener);
                return currentFragment;
            case 1:
                return null;
            case 2:
                return null;
            default:
                return null;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // The class names are compared exactly, so a subclass of StoreDetailFragment falls through
        // to the default position handling.
        if (object.getClass().getName().equals(StoreDetailFragment.class.getName())) {
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
}
