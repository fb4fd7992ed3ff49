/*
 * Backs a pager of four template categories. Each page is a caller-supplied
 * SSOfficialTemplateFragment, and its title comes from a fixed array.
 */
package meldaria.aye_aye_paste_android.store_share.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import meldaria.aye_aye_paste_android.store_share.fragment.SSOfficialTemplateFragment;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * detail: 全部、兑换卡 等的列表分类
 */
public class SSOfficialTemplateVPAdapter
        extends FragmentPagerAdapter {

    // 分类标题
    private final String[] mTitles = new String[]{
            "全部", "兑换卡", "无门槛", "有门槛"
    };
    private List<SSOfficialTemplateFragment> mLists = new ArrayList<>();

    public SSOfficialTemplateVPAdapter(FragmentManager fm, List<SSOfficialTemplateFragment> lists) {
        super(fm);
        this.mLists.clear();
        // Copies the fragment references into this adapter's own list, so later changes to the
        // caller's list are not seen.
        this.mLists.addAll(lists);
    }

    @Override
    public int getCount() {
        // The page count comes from the four titles, not from the list. The list must therefore
        // hold at least four fragments, or getItem throws.
        return mTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, and FragmentPagerAdapter uses it to tag and reuse the
        // fragment for that page.
        return position;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
