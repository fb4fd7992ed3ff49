/*
 * Pages OCOfficialTemplateFragment instances in a ViewPager. getCount comes from mTitles, which
 * holds one entry, so only the first fragment of the list is ever requested. The list passed in
 * must therefore not be empty.
 */
package meldaria.aye_aye_paste_android.once_card.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import meldaria.aye_aye_paste_android.once_card.fragment.OCOfficialTemplateFragment;

import dev.utils.common.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public class OCOfficialTemplateVPAdapter extends FragmentPagerAdapter {
    private List<OCOfficialTemplateFragment> mLists = new ArrayList<>();
    private final String[] mTitles = {""};

    public OCOfficialTemplateVPAdapter(FragmentManager fm, List<OCOfficialTemplateFragment> lists) {
        super(fm);
        mLists.clear();
        // The fragment references are copied into this adapter's own list, so later changes to the
        // caller's list are not seen here.
        mLists.addAll(lists);
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter uses this id to tag and reuse the fragment, so each position keeps
        // its fragment.
        return position;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return ArrayUtils.get(mTitles, position);
    }
}
