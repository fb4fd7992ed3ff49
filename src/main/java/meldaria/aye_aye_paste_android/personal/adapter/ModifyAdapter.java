/*
 * Pages through three password-change step fragments. Each fragment is recorded by position in a
 * SparseArray when it is instantiated, so callers can reach the live instance through getFragment.
 * destroyItem drops the entry again, so only pages currently attached can be looked up.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import meldaria.aye_aye_paste_android.personal.fragment.ModifyPassWordFragment0;
import meldaria.aye_aye_paste_android.personal.fragment.ModifyPassWordFragment1;
import meldaria.aye_aye_paste_android.personal.fragment.ModifyPassWordFragment2;

public class ModifyAdapter extends FragmentPagerAdapter {

    /**
     * Sized by getCount(), which returns the constant 3 and so already works during field
     * initialization.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<Fragment>(getCount());

    public ModifyAdapter(FragmentManager fm) {
        super(fm);

    }

    /**
     * Returns null for positions not yet instantiated or already destroyed.
     */
    public Fragment getFragment(int index) {
        return fragments.get(index);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragments.remove(position);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
            // Any position other than 1 or 2 yields the first step.
            default:
                return new ModifyPassWordFragment0();
            case 1:
                return new ModifyPassWordFragment1();
            case 2:
                return new ModifyPassWordFragment2();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super may hand back a fragment the FragmentManager already holds instead of calling
        // getItem, so storing the result here records the instance actually shown.
        Fragment f = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, f);
        return f;
    }

}
