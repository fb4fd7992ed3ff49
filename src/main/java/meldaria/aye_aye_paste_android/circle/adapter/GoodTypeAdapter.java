/*
 * Gives a ViewPager one YSGoodListFragment page per sub-class and uses the sub-class name as the
 * page title. Each page gets the class id and the first and second kind names as arguments, so the
 * fragment can load and track its own list.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import meldaria.aye_aye_paste_android.circle.bean.YsGoodType;
import meldaria.aye_aye_paste_android.circle.fragment.YSGoodListFragment;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class GoodTypeAdapter extends FragmentStatePagerAdapter {

    private List<YsGoodType.DataBean.SubClassListBean> subClassList = new ArrayList<>();
    private String firstKindName;
    private String kindName;

    public void setSubClassList(List<YsGoodType.DataBean.SubClassListBean> subClassList) {
        if(subClassList != null){
            this.subClassList.clear();
            this.subClassList.addAll(subClassList);
            notifyDataSetChanged();
        }
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public GoodTypeAdapter(FragmentManager fm, List<YsGoodType.DataBean.SubClassListBean> subClassList, String firstKindName) {
        super(fm);
        // The caller's list is copied into the field, so later changes to the caller's list do not
        // reach the pager. It must not be null.
        this.subClassList.addAll(subClassList);
        this.firstKindName = firstKindName;
    }

    @Override
    public int getCount() {
        return subClassList == null ? 0 : subClassList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop every existing page and rebuild it through getItem
        // when setSubClassList notifies, so replaced sub-classes never keep old fragments.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new YSGoodListFragment() ;
        Bundle bundle = new Bundle() ;
        // position comes from the pager and stays below getCount, so both get calls fall within
        // the list.
        bundle.putString("classId" , subClassList.get(position).id);
        bundle.putString("first_kind_name" , firstKindName);
        bundle.putString("second_kind_name" , subClassList.get(position).className);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        return subClassList.get(position).className;
    }
}
