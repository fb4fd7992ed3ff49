/*
 * Pager adapter that serves a caller-supplied list of fragments, one page per entry, in list
 * order.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseFragment;

import java.util.List;

/**
 * 家翼首页的页面: 课程, 学习, 活动, 我的
 */
public class VpJiaYiAdapter extends FragmentPagerAdapter {

    private List<JiaYiBaseFragment> mFragments;

    public VpJiaYiAdapter(FragmentManager fm, List<JiaYiBaseFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount, so the index stays in range as long as
        // the list is not changed underneath it.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return mFragments == null ? 0 : mFragments.size();
    }
}
