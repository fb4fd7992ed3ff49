/*
 * Shows a pull-to-refresh course list under one header that holds an image banner and four
 * shortcut entries, with a state layout that switches between content, empty and error views.
 * CoursePresenter, created in presenter(), does the loading: initData, pull-to-refresh, the state
 * layout's retry callbacks and some event-bus codes call getCoureseBanner and getCourseList. The
 * presenter answers through setCourseList, setCourseBanner, setLoadMoreByPageCount,
 * setStateLayoutByPage and finishRefresh. The header and the list adapter are built on their first
 * call and reused after that, so first loads and refreshes go through the same views.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.jiayi.business.course.adapter.RvCourseAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.Course;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseBanner;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.CourseContract;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.CoursePresenter;
import meldaria.aye_aye_paste_android.jiayi.business.course.widget.banner.AlphaAndScalePageTransformer;
import meldaria.aye_aye_paste_android.jiayi.business.course.widget.banner.CourseBannerView;
import meldaria.aye_aye_paste_android.jiayi.business.personal.event.PaySuccessEvent;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseFragment;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseServiceResponseThrowable;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BaseNavigationView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BaseStateLayout;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;
import meldaria.aye_aye_paste_android.retail.bean.XunaiCourseHeaderRspBean;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import meldaria.aye_aye_paste_android.app.widget.banner.OnBannerListener;

import meldaria.aye_aye_paste_android.app.widget.banner.BannerImageLoader;

public class CourseFragment extends JiaYiBaseFragment implements CourseContract.View, OnRefreshListener, View.OnClickListener {

    @BindView(R.id.navigation)
    BaseNavigationView navigation;
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    @BindView(R.id.state_layout)
    BaseStateLayout state_layout;
    /**
     * Header view inflated once by setCourseBanner and added to the pull-to-refresh list; it holds
     * header_course_banner and the four shortcut entries.
     */
    private View mCourseHeader;
    /**
     * Null until the first setCourseList call, which creates it and attaches it with a linear
     * layout manager.
     */
    private RvCourseAdapter mCourseAdapter;
    private CourseBannerView header_course_banner;
    /**
     * Set only when the base class calls presenter(); every data request and the
     * token-invalidation branch read it, so those paths assume presenter() has already run.
     */
    private CoursePresenter mPresenter;

    @Override
    protected BaseIPresenter presenter() {
        mPresenter = new CoursePresenter(this);
        return mPresenter;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);
        switch (event.code) {
            case 106:
                //付款成功，刷新数据
                if(event.data !=null && event.data instanceof PaySuccessEvent){
                    PaySuccessEvent payEvent = (PaySuccessEvent)event.data;
                    // A study-card payment leaves the list as it is; any other PaySuccessEvent
                    // reloads only the course list, not the banner.
                    if(!payEvent.isPayStudyCard()){
                        mPresenter.getCourseList();
                    }
                }
                break;
            case EventBusConstant.VERIFY_TOKEN_INVALIDATION:
                // Passes a fresh BaseServiceResponseThrowable together with the presenter's
                // current course list, so BaseStateLayout decides the shown state from both.
                state_layout.setStateLayout(new BaseServiceResponseThrowable(), mPresenter.mCourseList);
                break;
            case 113:
                mPresenter.getCourseList();
                break;
        }
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onStateEmpty() {
        mPresenter.getCoureseBanner();
        mPresenter.getCourseList();
    }

    @Override
    public void onStateError() {
        mPresenter.getCoureseBanner();
        mPresenter.getCourseList();
    }


    @Override
    public int contentView() {
        return R.layout.fragment_course;
    }

    @Override
    public void finishRefresh() {
        // Called through CourseContract.View to end the refresh animation that onRefresh started.
        pull_to_refresh.finishRefresh();
    }

    @Override
    public void initListener() {
        pull_to_refresh.setOnRefreshListener(this);
        // The negative icon, set to the search drawable in initView, opens the search screen.
        navigation.setOnNegativeIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JiaYiIntentUtils.jiaYiSearch(mActivity);
            }
        });
    }

    @Override
    public void initData() {
        // Both setters are called with null first so the adapter and the header exist before any
        // response arrives; setCourseBanner(null) builds the header and then returns at its null
        // check.
        setCourseList(null);
        setCourseBanner(null);
        mPresenter.getCoureseBanner();
        mPresenter.getCourseList();
    }



    @Override
    public void setCourseList(List<MultiItemEntity> list) {
        if (mCourseAdapter == null) {
            mCourseAdapter = new RvCourseAdapter(mActivity, list);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(mActivity));
            pull_to_refresh.setAdapter(mCourseAdapter);
        } else {
            mCourseAdapter.setNewData(list);
        }
        mCourseAdapter.expandAll();
    }

    @Override
    public void setMapPic(String mapPic) {
        //do nothing
    }

    @Override
    public void setLoadMoreByPageCount(int pageIndex, int pageCount) {
        pull_to_refresh.setLoadMoreByPageCount(pageIndex, pageCount);
    }


    @Override
    public void setCourseBanner(final List<CourseBanner.BannerListBean> bannerList) {
        // The header-count check makes the header a one-time build: the first call, even with a
        // null list, inflates it, looks up the banner and the four entries, and adds it. Later
        // calls reuse header_course_banner from that build.
        if (pull_to_refresh.getHeaderLayoutCount() == 0) {
            mCourseHeader = UiUtils.inflate(R.layout.rv_header_course);
            header_course_banner = (CourseBannerView) mCourseHeader.findViewById(R.id.header_course_banner);
            LinearLayout header_ll_dredge_school_roll = (LinearLayout) mCourseHeader.findViewById(R.id.header_ll_dredge_school_roll);
            LinearLayout header_ll_recommend_course = (LinearLayout) mCourseHeader.findViewById(R.id.header_ll_recommend_course);
            LinearLayout header_ll_free_course = (LinearLayout) mCourseHeader.findViewById(R.id.header_ll_free_course);
            LinearLayout header_ll_last_update = (LinearLayout) mCourseHeader.findViewById(R.id.header_ll_last_update);
            header_ll_dredge_school_roll.setOnClickListener(this);
            header_ll_recommend_course.setOnClickListener(this);
            header_ll_last_update.setOnClickListener(this);
            header_ll_free_course.setOnClickListener(this);
            pull_to_refresh.addHeadView(mCourseHeader);
        }

        // A null list only makes sure the header exists; the banner is left as it is.
        if (bannerList == null) {
            return;
        }

        // Skips the rebuild when getImageUrls() equals the new list's size, e.g. 3 and a list of 3
        // banners. The running banner keeps its click listener, and that listener still reads the
        // list captured when the banner was last built.
        if (header_course_banner.getImageUrls() == bannerList.size()) {
            return;
        }

        header_course_banner
                .setImages(bannerList)
                .setOffscreenPageLimit(3)
                .setImageLoader(new BannerImageLoader())
                .isAutoPlay(true)
                .setPageTransformer(true, new AlphaAndScalePageTransformer())
                .setDelayTime(3000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        CourseBanner.BannerListBean bean = bannerList.get(position);
                        if (!TextUtils.isEmpty(bean.bannerLink)) {
                            ActivityNavigator.openWebWithCloseTitle(mActivity, "", bean.bannerLink, true);
                        } else {
                            JiaYiIntentUtils.courseDetail(mActivity, bean.productType, bean.productId, bean.courseType,-1);
                        }
                    }
                })
                .start();
    }

    @Override
    public void setCourseHeader(List<XunaiCourseHeaderRspBean> list) {
    }

    @Override
    public void setStateLayoutByPage(Throwable throwable, List<Course.ProductCategoryVoList> mCouseList, List<CourseBanner.BannerListBean> bannerList) {
        boolean productDataEmpty = false;
        boolean bannerDataEmpty = false;
        if (mCouseList == null || mCouseList.size() == 0) {
            productDataEmpty = true;
        }
        if (bannerList == null || bannerList.size() == 0) {
            bannerDataEmpty = true;
        }
        if (throwable != null && mCouseList == null && bannerList == null) {
            state_layout.setStateLayout(StateLayout.STATE_ERROR);
        } else if (productDataEmpty && bannerDataEmpty) {
            state_layout.setStateLayout(StateLayout.STATE_EMPTY);
        } else {
            state_layout.setStateLayout(StateLayout.STATE_SUCCESS);
        }
    }

    @Override
    public void initView() {
        navigation.setTitle("甲乙学院");
        navigation.setPositiveIcon(R.drawable.ruturn).setVisibility(View.GONE);
        navigation.setNegativeIcon(R.drawable.course_search);
        setStateLayout(StateLayout.STATE_SUCCESS);
        state_layout.setOnStateErrorListener(this);
        state_layout.setOnStateEmptyListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getCourseList();
        mPresenter.getCoureseBanner();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_ll_dredge_school_roll://开通学籍
                JiaYiIntentUtils.recommendCourse(mActivity, 1);
                break;
            case R.id.header_ll_recommend_course://热门推荐
                JiaYiIntentUtils.recommendCourse(mActivity, 2);
                break;
            case R.id.header_ll_last_update://最新上架
                JiaYiIntentUtils.lastUpdateCourse(mActivity);
                break;
            case R.id.header_ll_free_course://免费专区
                JiaYiIntentUtils.recommendCourse(mActivity, 3);
                break;
            default:
                break;
        }
    }
}
