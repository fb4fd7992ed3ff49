/*
 * Builds the three coupon tab pages. Each position maps to a new fragment and a matching title: 0
 * is 未使用 (unused), 1 is 已使用 (used) and 2 is 已失效 (expired).
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import meldaria.aye_aye_paste_android.store.fragment.LoseCouponFragment;
import meldaria.aye_aye_paste_android.store.fragment.UnusedCouponFragment;
import meldaria.aye_aye_paste_android.store.fragment.UsedCouponFragment;

/**
 * detail: 我的优惠券 Tab 的数据适配器
 */

public class CouponTabAdapter extends FragmentPagerAdapter {

    public CouponTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0, 1 and 2 fall through the switch and return null. The pager only
        // asks for positions below getCount, so this does not happen while the count stays at 3.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new UnusedCouponFragment();
                break;
            case 1:
                fragment = new UsedCouponFragment();
                break;
            case 2:
                fragment = new LoseCouponFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem and getTitle. Raising it without adding cases makes
        // getItem return null for the new pages.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getTitle(position);
    }

    private String getTitle(int position) {
        // A position outside 0 to 2 gives an empty title rather than null.
        String str = "";
        if (position == 0) {
            str = "未使用";
        } else if (position == 1) {
            str = "已使用";
        } else if (position == 2) {
            str = "已失效";
        }
        return str;
    }
}
