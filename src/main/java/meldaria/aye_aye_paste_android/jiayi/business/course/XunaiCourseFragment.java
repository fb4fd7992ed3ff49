/*
 * Shop-specific course page: the same pull-to-refresh list, banner and state layout, but every
 * list and banner request carries shopId, and the header holds a RecyclerView of entries plus a
 * map image instead of fixed shortcuts. shopId stays 0 until initView parses the "data" argument,
 * so requests made before that, or after a null parse, use 0. initData builds the empty views,
 * then asks CoursePresenter for banner, list and header entries. The presenter answers through
 * setCourseBanner, setCourseList, setCourseHeader, setMapPic and setStateLayoutByPage, and
 * whichever of setCourseBanner and setMapPic runs first builds the shared header.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.LearningMapActivity;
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
import meldaria.aye_aye_paste_android.retail.adapter.XunaiCourseHeaderAdapter;
import meldaria.aye_aye_paste_android.retail.bean.ShopHomeListBean;
import meldaria.aye_aye_paste_android.retail.bean.XunaiCourseHeaderRspBean;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import meldaria.aye_aye_paste_android.app.widget.banner.OnBannerListener;

import meldaria.aye_aye_paste_android.app.widget.banner.BannerImageLoader;

public class XunaiCourseFragment extends JiaYiBaseFragment implements CourseContract.View, OnRefreshListener {

    @BindView(R.id.navigation)
    BaseNavigationView navigation;
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    @BindView(R.id.state_layout)
    BaseStateLayout state_layout;

    /**
     * Shop parsed from the "data" argument in initView; only its shopId is read here.
     */
    private ShopHomeListBean.DataBean.AuthorizedShopsBean mMyShareShopBean;
    private View mCourseHeader;
    private RvCourseAdapter mCourseAdapter;
    private CourseBannerView header_course_banner;
    private CoursePresenter mPresenter;
    /**
     * Sent with every banner and list request and with each header-entry click; stays 0 when the
     * argument parses to null.
     */
    private int shopId = 0;
    /**
     * Created inside the header build; setCourseHeader writes to it, so the header must exist
     * before header entries arrive.
     */
    private XunaiCourseHeaderAdapter adapter;
    /**
     * Bound view that initView hides.
     */
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;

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
                if (event.data != null && event.data instanceof PaySuccessEvent) {
                    PaySuccessEvent payEvent = (PaySuccessEvent) event.data;
                    if (!payEvent.isPayStudyCard()) {
                        // Reloads only this shop's list, and only for a payment that is not a
                        // study-card purchase.
                        mPresenter.getCourseList(shopId);
                    }
                }
                break;
            case EventBusConstant.VERIFY_TOKEN_INVALIDATION:
                // As on the course page, BaseStateLayout gets a fresh BaseServiceResponseThrowable
                // plus the presenter's current list.
                state_layout.setStateLayout(new BaseServiceResponseThrowable(), mPresenter.mCourseList);
                break;
            case 113:
                mPresenter.getCourseList(shopId);
                break;
            case EventBusConstant.VERIFY_TOKEN_RELOAD:
                // VERIFY_TOKEN_RELOAD reruns the whole initial load, header entries included.
                initData();
                break;
        }
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        // Returns false, unlike the course page, and initView also hides fake_status_bar.
        return false;
    }

    @Override
    public void onStateEmpty() {
        mPresenter.getCoureseBanner(shopId);
        mPresenter.getCourseList(shopId);
    }

    @Override
    public void onStateError() {
        mPresenter.getCoureseBanner(shopId);
        mPresenter.getCourseList(shopId);
    }


    @Override
    public int contentView() {
        return R.layout.fragment_course;
    }

    @Override
    public void finishRefresh() {
        pull_to_refresh.finishRefresh();
    }

    @Override
    public void initListener() {
        pull_to_refresh.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // The null calls first build the list adapter and the header, which also creates the
        // header adapter that setCourseHeader needs, before the three requests go out.
        setCourseList(null);
        setCourseBanner(null);
        mPresenter.getCoureseBanner(shopId);
        mPresenter.getCourseList(shopId);
        // The only request here without shopId; refreshes and retries never repeat it.
        mPresenter.getCourseHeader();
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
    public void setLoadMoreByPageCount(int pageIndex, int pageCount) {
        pull_to_refresh.setLoadMoreByPageCount(pageIndex, pageCount);
    }


    @Override
    public void setCourseBanner(final List<CourseBanner.BannerListBean> bannerList) {
        // One-time header build shared with setMapPic. Here it also wires the entry RecyclerView
        // to a new XunaiCourseHeaderAdapter, whose clicks open recommendCourse with the entry's
        // showId, this shopId and the entry serialized to JSON.
        if (pull_to_refresh.getHeaderLayoutCount() == 0) {
            mCourseHeader = UiUtils.inflate(R.layout.rv_header_xunai_course);
            header_course_banner = (CourseBannerView) mCourseHeader.findViewById(R.id.header_course_banner);
            RecyclerView rv = mCourseHeader.findViewById(R.id.rv_header);
            adapter = new XunaiCourseHeaderAdapter(new DevCallback<XunaiCourseHeaderRspBean>() {
                @Override
                public void callback(XunaiCourseHeaderRspBean data) {
                    super.callback(data);
                    JiaYiIntentUtils.recommendCourse(mActivity, data.showId, shopId, JsonUtils.toJson(data));
                }
            });
            rv.setAdapter(adapter);
            pull_to_refresh.addHeadView(mCourseHeader);
        }

        // A null list stops once the header is known to exist.
        if (bannerList == null) {
            return;
        }

        // Same count check as the course page: a new list whose size equals getImageUrls() keeps
        // the current banner and its listener, which still reads the list captured when it was
        // built.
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
                        // A non-empty bannerLink takes precedence over the product fields.
                        CourseBanner.BannerListBean bean = bannerList.get(position);

                        if (!TextUtils.isEmpty(bean.bannerLink)) {
                            ActivityNavigator.openWebWithCloseTitle(mActivity, "", bean.bannerLink, true);
                        } else {
                            JiaYiIntentUtils.courseDetail(mActivity, bean.productType, bean.productId, bean.courseType, -1);
                        }
                    }
                })
                .start();
    }

    @Override
    public void setCourseHeader(List<XunaiCourseHeaderRspBean> list) {
        adapter.setNewData(list);
    }

    @Override
    public void setMapPic(String uri) {
        if (pull_to_refresh.getHeaderLayoutCount() == 0) {
            mCourseHeader = UiUtils.inflate(R.layout.rv_header_xunai_course);
            header_course_banner = (CourseBannerView) mCourseHeader.findViewById(R.id.header_course_banner);
            RecyclerView rv = mCourseHeader.findViewById(R.id.rv_header);
            adapter = new XunaiCourseHeaderAdapter(new DevCallback<XunaiCourseHeaderRspBean>() {
                @Override
                public void callback(XunaiCourseHeaderRspBean data) {
                    super.callback(data);
                    JiaYiIntentUtils.recommendCourse(mActivity, data.showId, shopId, JsonUtils.toJson(data));
                }
            });
            rv.setAdapter(adapter);
            pull_to_refresh.addHeadView(mCourseHeader);
        }

        ImageView iv_map = mCourseHeader.findViewById(R.id.iv_map);
        if (TextUtils.isEmpty(uri)) {
            iv_map.setVisibility(View.GONE);
        } else {
            iv_map.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().loadImage(requireContext(), uri, iv_map, 10);
            iv_map.setOnClickListener(v -> {
                startActivity(new Intent(requireActivity(), LearningMapActivity.class));
            });
        }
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
        // Requires arguments with a "data" string; JsonUtils turns it into the shop, and a null
        // result leaves shopId at 0.
        mMyShareShopBean = JsonUtils.fromJson(getArguments().getString("data"), ShopHomeListBean.DataBean.AuthorizedShopsBean.class);
        if (mMyShareShopBean != null) {
            shopId = mMyShareShopBean.shopId;
        }

        fake_status_bar.setVisibility(View.GONE);

        // No search icon is set here, and initListener adds no navigation listener, unlike the
        // course page.
        navigation.setTitle("寻艾学院");
        navigation.setPositiveIcon(R.drawable.ruturn).setVisibility(View.GONE);
        setStateLayout(StateLayout.STATE_SUCCESS);
        state_layout.setOnStateErrorListener(this);
        state_layout.setOnStateEmptyListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getCourseList(shopId);
        mPresenter.getCoureseBanner(shopId);
    }

}
