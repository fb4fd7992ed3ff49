/*
 * Builds one tab page per small product type found in the classify bean. Each page is a new
 * ProductReclassifyFragment whose arguments carry that type's ID and name, and the tab title uses
 * the same name. Page count, pages and titles all index the same small-type list.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import meldaria.aye_aye_paste_android.store.bean.ProductClassifyMaxBean;
import meldaria.aye_aye_paste_android.store.fragment.ProductReclassifyFragment;

public class ProductReclassifyTabAdapter extends FragmentPagerAdapter {
    private ProductClassifyMaxBean classifyData;

    public ProductReclassifyTabAdapter(FragmentManager fm, ProductClassifyMaxBean classifyData) {
        super(fm);
        this.classifyData = classifyData;
    }

    @Override
    public int getCount() {
        // A null bean or a null small-type list gives zero pages.
        return classifyData == null || classifyData.getProductTypeSmallListData() == null ? 0 : classifyData.getProductTypeSmallListData().size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position is already held
        // by the manager, so the arguments are fixed when the page is first created.
        ProductReclassifyFragment haveFragment = new ProductReclassifyFragment();
        Bundle bundle = new Bundle();
        // Concatenating with an empty string turns the ID into text, so an ID of 12 is stored as
        // "12".
        bundle.putString("productSmallType", "" + classifyData.getProductTypeSmallListData().get(position).getProductTypeSmallID());
        bundle.putString("name", classifyData.getProductTypeSmallListData().get(position).getTypeName());
        haveFragment.setArguments(bundle);
        return haveFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return classifyData.getProductTypeSmallListData().get(position).getTypeName();
    }
}
