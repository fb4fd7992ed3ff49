/*
 * Supplies the two pages of a team detail pager. Page 0 is a TeamChoiceFragment and page 1 is a
 * TeamNewFragment, and both receive the same groupId under the "groupId" argument key.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import meldaria.aye_aye_paste_android.circle.fragment.TeamChoiceFragment;
import meldaria.aye_aye_paste_android.circle.fragment.TeamNewFragment;

public class TeamDetailAdapter extends FragmentPagerAdapter{
    private String groupId;
    public TeamDetailAdapter(FragmentManager fm, String groupId) {
        super(fm);
        this.groupId = groupId;
    }

    @Override
    public int getCount() {
        // Fixed at two pages; getItem treats every position other than 0 as the second page.
        return 2;
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment for the position is held by the
     * FragmentManager yet, so arguments must be set here before the fragment is returned.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0){
            Fragment fragment = new TeamChoiceFragment();
            Bundle bundle = new Bundle();
            bundle.putString("groupId", groupId);
            fragment.setArguments(bundle);
            return fragment;
        }else {
            Fragment fragment = new TeamNewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("groupId", groupId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
