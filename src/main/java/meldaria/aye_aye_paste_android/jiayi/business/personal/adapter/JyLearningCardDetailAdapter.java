/*
 * Supplies the pages of a tabbed pager, each a new JyLearningCardDetailFragment whose
 * "card_status" argument depends on the page position. FragmentStatePagerAdapter calls getItem
 * whenever it needs a page, so a fresh fragment and Bundle are built each time.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import meldaria.aye_aye_paste_android.jiayi.business.personal.fragment.JyLearningCardDetailFragment;

public class JyLearningCardDetailAdapter extends FragmentStatePagerAdapter {

    /**
     * The page count reported to the pager; getItem handles only positions 0 to 4 and returns null
     * beyond them, so this should be at most 5.
     */
    int mNumOfTabs;

    public JyLearningCardDetailAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        // Position to card_status: 0 gives 0, 1 gives 20, 2 gives 11, 3 gives 10 and 4 gives 21.
        // The codes 10, 11, 20 and 21 are type codes that getStatus in
        // JyLearningCardDetailItemAdapter labels.
        switch (position) {
            case 0:
                JyLearningCardDetailFragment courseFragment = new JyLearningCardDetailFragment();
                Bundle bundle1=new Bundle();
                bundle1.putInt("card_status", 0);
                courseFragment.setArguments(bundle1);
                return courseFragment;
            case 1:
                JyLearningCardDetailFragment teacher = new JyLearningCardDetailFragment();
                Bundle bundle2=new Bundle();
                bundle2.putInt("card_status", 20);
                teacher.setArguments(bundle2);
                return teacher;
            case 2:
                JyLearningCardDetailFragment pointFragment = new JyLearningCardDetailFragment();
                Bundle bundle3=new Bundle();
                bundle3.putInt("card_status", 11);
                pointFragment.setArguments(bundle3);
                return pointFragment;
            case 3:
                JyLearningCardDetailFragment integralFragment = new JyLearningCardDetailFragment();
                Bundle bundle4=new Bundle();
                bundle4.putInt("card_status", 10);
                integralFragment.setArguments(bundle4);
                return integralFragment;
            case 4:
                JyLearningCardDetailFragment useFragment = new JyLearningCardDetailFragment();
                Bundle bundle5=new Bundle();
                bundle5.putInt("card_status", 21);
                useFragment.setArguments(bundle5);
                return useFragment;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }


}
