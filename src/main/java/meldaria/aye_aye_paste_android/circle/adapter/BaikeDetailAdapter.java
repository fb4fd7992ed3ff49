/*
 * Supplies the two pages of an article detail pager. Position 0 builds the article page from the
 * id, url and title, and any other position builds the comment page from the id, the title and a
 * fixed admin id. getCount returns 2, so only positions 0 and 1 are requested.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import meldaria.aye_aye_paste_android.circle.fragment.BaiKeFragment;
import meldaria.aye_aye_paste_android.circle.fragment.BaikeCommnetFragment;

public class BaikeDetailAdapter extends FragmentPagerAdapter {
    private String articleId;
    private String title;
    private String url;

    public BaikeDetailAdapter(FragmentManager fm, String articleId, String url) {
        super(fm);
        this.articleId = articleId;
        this.url = url;
    }

    /**
     * The title is copied into fragment arguments only when getItem builds a page, so it must be
     * set before the pages are created. A fragment built earlier keeps the title it got, and a
     * null title keeps the previous one.
     */
    public void setTitle(String title) {
        if (title != null) {
            this.title = title;
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            Fragment fragment = new BaiKeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("article_id", articleId);
            bundle.putString("url", url);
            bundle.putString("title", title);
            fragment.setArguments(bundle);
            return fragment;
        } else {
            Fragment fragment = new BaikeCommnetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("article_id", articleId);
            bundle.putString("title", title);
            bundle.putString("admin_id", "10");
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
