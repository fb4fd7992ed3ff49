/*
 * Supplies the four coupon tabs as fragments and their titles. Each new fragment receives a
 * `coupon_status` argument that the fragment can read to pick which coupons to load. The tab order
 * is unused, frozen, used, expired. `getItem` and `getTitle` use the same index order, and
 * `getCount` fixes the page count at 4.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import meldaria.aye_aye_paste_android.jiayi.business.personal.fragment.JyFreezeCouponFragment;
import meldaria.aye_aye_paste_android.jiayi.business.personal.fragment.JyInvalidCouponFragment;
import meldaria.aye_aye_paste_android.jiayi.business.personal.fragment.JyUnusedCouponFragment;
import meldaria.aye_aye_paste_android.jiayi.business.personal.fragment.JyUsedCouponFragment;

public class JyCouponTabAdapter extends FragmentPagerAdapter {
    public JyCouponTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment;
        Bundle data;
        switch (i) {
            case 0://未使用
                data = new Bundle();
                data.putInt("coupon_status", 0);
                fragment = new JyUnusedCouponFragment();
                fragment.setArguments(data);
                return fragment;
            case 1://冻结中
                data = new Bundle();
                data.putInt("coupon_status", 2);
                fragment = new JyFreezeCouponFragment();
                fragment.setArguments(data);
                return fragment;
            case 2://已使用
                data = new Bundle();
                data.putInt("coupon_status", 1);
                fragment = new JyUsedCouponFragment();
                fragment.setArguments(data);
                return fragment;
            case 3://已过期
                data = new Bundle();
                data.putInt("coupon_status", 99);
                fragment = new JyInvalidCouponFragment();
                fragment.setArguments(data);
                return fragment;
            default:
                // Unreachable while `getCount` returns 4.
                return null;
        }
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getTitle(position);
    }

    /**
     * Titles follow the same index order as `getItem`. Any index outside 0–3 gets an empty title.
     */
    private String getTitle(int index) {
        if (index == 0) {
            return "未使用";
        }
        if (index == 1) {
            return "冻结中";
        }
        if (index == 2) {
            return "已使用";
        }
        if (index == 3) {
            return "已过期";
        }
        return "";
    }
}
