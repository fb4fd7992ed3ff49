/*
 * Pages through image URLs for a full-screen preview. Each page inflates a zoomable PhotoView and
 * loads one URL into it, with separate loading and failure placeholders. instantiateItem adds the
 * page view to the container and returns it as the page key. isViewFromObject matches on that
 * identity, and destroyItem removes the same view. Tapping an image finishes the top activity, but
 * only when it is a PreviewLargeActivity.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.PreviewLargeActivity;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.github.chrisbanes.photoview.PhotoView;

public class PreviewLargeAdapter extends PagerAdapter {

    private Context mContext;
    private String[] mLargeDatas;
    private String mCourseName;
    private String mCatalogueName;

    public PreviewLargeAdapter(Context context, String[] mLargeDatas,
                               String mCourseName, String mCatalogueName) {
        this.mContext = context;
        this.mLargeDatas = mLargeDatas;
        this.mCourseName = mCourseName;
        this.mCatalogueName = mCatalogueName;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null array gives zero pages, so the pager never asks instantiateItem to index into a
        // null array.
        return mLargeDatas == null ? 0 : mLargeDatas.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pager supplies positions from 0 to getCount()-1, so this index stays within the
        // array.
        String largeData = mLargeDatas[position];
        View view = UiUtils.inflate(R.layout.item_preview_large);
        PhotoView photoView = view.findViewById(R.id.pv_gank);

        ImageLoader.with(mContext, largeData, R.drawable.image_loading, R.drawable.image_fail_load, photoView);
        // The view must be added before it is returned; the returned object is this same view,
        // which destroyItem later removes.
        container.addView(view);
        // Tapping the image closes the preview screen
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = ActivityUtils.getTopActivity();
                // Checking the top activity's type means a tap only closes the preview screen
                // itself, never some other screen that happens to be on top.
                if (activity != null && activity instanceof PreviewLargeActivity) {
                    ((PreviewLargeActivity) activity).finish();
                }
            }
        });
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
