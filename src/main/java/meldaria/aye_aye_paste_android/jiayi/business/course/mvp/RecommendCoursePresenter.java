/*
 * Reads course filters from the launching Intent and loads recommended courses page by page into
 * one list for the View. getIntentExtras picks the filter and title: when a JSON header extra is
 * present, its showId becomes the category, its name the title, and the course type is cleared;
 * otherwise the numeric type chooses the title. getRecommendCourse keeps the page number and list
 * as shared state, replacing the list on refresh, appending on load-more and rolling the page back
 * on failure.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import android.app.Activity;
import android.content.Intent;

import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.RecommendCourse;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;
import meldaria.aye_aye_paste_android.retail.bean.XunaiCourseHeaderRspBean;

import dev.utils.common.DevStringUtils;

import java.util.List;

public class RecommendCoursePresenter extends BasePresenter<RecommendCourseContract.View,
        RecommendCourseContract.Model> implements RecommendCourseContract.Presenter{

    public Integer  mCourseType; // 课程类型
    public Integer categoryId; // 分类 id
    /**
     * The null start is overwritten by getIntentExtras with the extra, or with 0 when it is
     * absent.
     */
    public Integer shopId = null; // 店铺 id
    /**
     * Null until the first successful load; refresh swaps it, load-more appends to it in place.
     */
    private List<RecommendCourse.ListBean> mRecommendList; // 推荐课程集合
    private int    mCurrent  = 1; // 当前页码
    private int    mPageSize = 20; // 分页长度

    // 初始化
    public RecommendCoursePresenter(RecommendCourseContract.View view) {
        mView = view;
        mModel = new RecommendCourseModel();
    }

    @Override
    public void getIntentExtras(Activity activity) {
        Intent intent = activity.getIntent();
        // A missing type gives -1, which still reaches the resource-id setTitleText below when no
        // header is present.
        mCourseType = intent.getIntExtra("type", -1);
        shopId =intent.getIntExtra("shopId",0);
        String xunaiCourseHeaderJson = intent.getStringExtra("xunaiHeader");
        // A header takes precedence over the type for both the filter and the title.
        if (DevStringUtils.isNotEmpty(xunaiCourseHeaderJson)) {
            XunaiCourseHeaderRspBean xunaiHeader = JsonUtils.fromJson(xunaiCourseHeaderJson, XunaiCourseHeaderRspBean.class);
            // Cleared so the request filters by category alone, with the type sent as null.
            mCourseType = null;
            categoryId = xunaiHeader.showId;
            mView.setTitleText(xunaiHeader.name);
        } else {
            mView.setTitleText(mCourseType.intValue());
        }

    }

    @Override
    public void getRecommendCourse(final boolean refresh) {
        final int previousPage = mCurrent;
        // Example: on page 2, a load-more asks for page 3; if that fails, onFailure restores 2.
        if (refresh) { // 刷新
            mCurrent = 1;
        } else { // 加载更多
            mCurrent++;
        }
        // Argument order must match the Model: page, page size, type, category, shop.
        BaseSubscriber<RecommendCourse> subscriber = mModel.getRecommendCourse( mCurrent, mPageSize,  mCourseType,categoryId,shopId)
                 .subscribeWith(new BaseSubscriber<RecommendCourse>() {

                     @Override
                     public void onFailure(Throwable e, String errorMsg, String type) {
                         // Restores the page of the list still shown, so the same page is asked
                         // for again on the next load-more.
                         mCurrent = previousPage;
                         // 结束刷新
                         mView.finishRefresh();
                         // 通知尾页
                         mView.setLoadMoreByTotal(999);
                         // 设置界面
                         mView.setStateLayout(e, mRecommendList);
                     }

                     @Override
                     public void onSuccess(RecommendCourse data, String msg) {
                         // 处理需要的数据
                         List<RecommendCourse.ListBean> complete = data.list;
                         // The first load appends nothing even for a load-more, because the list
                         // is still null and is taken whole.
                         if (mRecommendList != null && !refresh) { // 加载
                             mRecommendList.addAll(complete);
                         } else { // 刷新
                             mRecommendList = complete;
                         }
                         // 设置推荐课程
                         mView.setRecommendCourse(mRecommendList);
                         // 结束刷新
                         mView.finishRefresh();
                         // 通知尾页
                         mView.setLoadMoreByTotal(data.total);
                         // 设置状态界面
                         mView.setStateLayout(null, mRecommendList);
                     }

                 });
        // Handing the subscription to the View lets the View dispose it.
        mView.addDisposable(subscriber);

    }
}
