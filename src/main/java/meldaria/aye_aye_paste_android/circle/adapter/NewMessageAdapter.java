/*
 * Provides three message tabs, each a new NewMessageFragment told its tab index through a "page"
 * argument and titled from the fixed titles array. getItemId returns the position itself, so
 * FragmentPagerAdapter tells the cached fragments apart by index.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import meldaria.aye_aye_paste_android.circle.fragment.NewMessageFragment;

import android.support.annotation.Nullable;

public class NewMessageAdapter extends FragmentPagerAdapter {


    /**
     * The array's length sets the page count, and its order matches the page index passed to each
     * fragment.
     */
    private final String[] titles = {"全部", "评论", "点赞"};

    public NewMessageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = new NewMessageFragment();

        Bundle bundle = new Bundle();

        bundle.putInt("page",position);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
