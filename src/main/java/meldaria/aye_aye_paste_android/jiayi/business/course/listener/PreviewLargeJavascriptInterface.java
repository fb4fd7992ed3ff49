/*
 * Holds an activity, an image url array and course and catalogue names for a WebView page. When
 * page script calls previewLarge with a url, all of these go to JiaYiIntentUtils.previewLarge.
 * refreshData replaces the stored values, so later calls use the new ones.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.listener;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;

public class PreviewLargeJavascriptInterface {

    private Activity mActivity;
    private String mCourseName;
    private String mCatalogueName;
    private String[] mImageUrls;

    public PreviewLargeJavascriptInterface(Activity activity, String[] imageUrls, String courseName, String catalogueName) {
        mActivity = activity;
        mImageUrls = imageUrls;
        mCourseName = courseName;
        mCatalogueName = catalogueName;
    }

    @JavascriptInterface //sdk17版本以上加上注解
    public void previewLarge(String url) {
        JiaYiIntentUtils.previewLarge(mActivity, mImageUrls, url, mCourseName, mCatalogueName);
    }

    public void refreshData(String[] imageUrls, String courseName, String catalogueName) {
        mImageUrls = imageUrls;
        mCourseName = courseName;
        mCatalogueName = catalogueName;
    }
}
