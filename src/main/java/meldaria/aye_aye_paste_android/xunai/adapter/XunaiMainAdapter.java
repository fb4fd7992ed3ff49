/*
 * Serves a fixed list of fragments as pager pages. The count handles a null list, and pages are
 * never torn down when they scroll off.
 */
package meldaria.aye_aye_paste_android.xunai.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import meldaria.aye_aye_paste_android.app.base.BaseFragment;

import java.util.List;

public class XunaiMainAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;

    public XunaiMainAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list gives 0 pages, so getItem is never called on it.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the same fragment instance each time, so state is kept across page switches.
        return fragments.get(position);
    }

    /**
     * Returns the list held by the adapter, so changes made by a caller show up in the pager's
     * source.
     */
    public List<BaseFragment> getFragments() {
        return fragments;
    }

    // Pages are kept alive instead of being destroyed
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
