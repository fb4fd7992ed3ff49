/*
 * Pages through three coupon lists in a fragment state pager: unused, used and expired. The page
 * count comes from the constructor, and getItem builds a new fragment for positions 0 to 2 only.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import meldaria.aye_aye_paste_android.store.fragment.LoseCouponFragment;
import meldaria.aye_aye_paste_android.store.fragment.UnusedCouponFragment;
import meldaria.aye_aye_paste_android.store.fragment.UsedCouponFragment;

public class CouponAdapter extends FragmentStatePagerAdapter {

    /**
     * Page count supplied by the caller and returned unchanged by getCount.
     */
    int count;
    public CouponAdapter(FragmentManager fm, int s) {
        super(fm);
        this.count = s;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page's view belongs to an object when it is that fragment's root view.
        return view == ((Fragment) object).getView();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Every call creates a fresh fragment; a position outside 0 to 2 leaves the result null.
        switch (position) {
            case 0:
                fragment = new UnusedCouponFragment();//未使用的券
                break;
            case 1:
                fragment = new UsedCouponFragment();//已使用的券
                break;
            case 2:
                fragment = new LoseCouponFragment();//已失效的券
                break;
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
    }

    @Override
    public int getCount() {
        return count;
    }


}
