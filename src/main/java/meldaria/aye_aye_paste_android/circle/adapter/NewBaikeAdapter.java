/*
 * Supplies one tab page per entry of the tab list to a FragmentPagerAdapter. A tab whose style
 * type equals 1 gets a JingXuanFragment; any other tab gets a NormalBaikeFragment that receives
 * the tab's aibaike id under the "article_id" argument key. Tab titles come from each entry's type
 * name, and a null list yields zero pages.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import meldaria.aye_aye_paste_android.circle.bean.BaikeTabBean;
import meldaria.aye_aye_paste_android.circle.fragment.JingXuanFragment;
import meldaria.aye_aye_paste_android.circle.fragment.NormalBaikeFragment;

import java.util.List;

public class NewBaikeAdapter extends FragmentPagerAdapter {

    private List<BaikeTabBean.DataBean> tabs;


    public NewBaikeAdapter(FragmentManager fm, List<BaikeTabBean.DataBean> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs != null ? tabs.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {

        // Builds a fresh fragment each call; FragmentPagerAdapter asks for one only when no
        // fragment exists yet for that position.
        if (1 == tabs.get(position).getStyleType()) {

            return new JingXuanFragment();

        } else {

            Fragment fragment = new NormalBaikeFragment();

            Bundle bundle = new Bundle();

            bundle.putInt("article_id", tabs.get(position).getAibaikeID());

            fragment.setArguments(bundle);

            return fragment;
        }

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTypeName();
    }
}
