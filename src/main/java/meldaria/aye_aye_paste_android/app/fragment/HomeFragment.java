/*
 * Home screen fragment that loads one home-list response and spreads it over a banner carousel,
 * two product grids, several single-product entry tiles, an ad link row and a countdown banner.
 * initData sends the request, and each of its callbacks finishes the pull-to-refresh and passes
 * the parsed bean to showHomeData, which calls one show method per section. Those methods store
 * banner entries, commodity ids and the ad URL in fields that onViewClicked and the banner
 * listener read later, so clicks act on whatever the last usable response supplied. Two flags gate
 * fetching: firstLoad lets onLazyLoad fetch until a successful result code arrives, and
 * pendingReload lets refresh and countdown expiry fetch only after some response has come back.
 */
package meldaria.aye_aye_paste_android.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.ExpandedGoldActivity;
import meldaria.aye_aye_paste_android.app.activity.scan.CameraScanActivity;
import meldaria.aye_aye_paste_android.app.adapter.CommodityRecommendAdapter;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.HomeListBean;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.widget.CountDownView;
import meldaria.aye_aye_paste_android.app.widget.banner.Banner;
import meldaria.aye_aye_paste_android.circle.activity.BaiKeActivity;
import meldaria.aye_aye_paste_android.circle.activity.YSGoodListActivity;
import meldaria.aye_aye_paste_android.login.LoginActivity;
import meldaria.aye_aye_paste_android.sensor.SensorsBean;
import meldaria.aye_aye_paste_android.sensor.TrackUtils;
import meldaria.aye_aye_paste_android.store.activity.AATStoreDetailActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import meldaria.aye_aye_paste_android.app.widget.banner.OnBannerListener;
import meldaria.aye_aye_paste_android.app.widget.banner.BannerImageLoader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DateUtils;
import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends LazyLoadFragment {

    /**
     * Stays true until a response carries a success result code; while true, onLazyLoad calls
     * initData, so a failed first load is tried again on the next lazy-load call.
     */
    private boolean             firstLoad        = true;
    /**
     * Set true once a response or error callback has run; until then pull-to-refresh and countdown
     * expiry make no request.
     */
    private boolean             pendingReload    = false;
    @BindView(R.id.fake_status_bar)
    View                        mFakeStatusBar;
    @BindView(R.id.fh_scan_iv)
    ImageView                   mFhScanIv;
    @BindView(R.id.fh_srl)
    SmartRefreshLayout          mFhSrl;
    @BindView(R.id.fh_banner)
    Banner              mFhBanner;
    @BindView(R.id.fh_ajq_iv)
    ImageView                   mFhAjqIv;
    @BindView(R.id.fh_ajq_tv)
    TextView                    mFhAjqTv;
    @BindView(R.id.fh_ajt_iv)
    ImageView                   mFhAjtIv;
    @BindView(R.id.fh_ajt_tv)
    TextView                    mFhAjtTv;
    @BindView(R.id.fh_at_iv)
    ImageView                   mFhAtIv;
    @BindView(R.id.fh_at_tv)
    TextView                    mFhAtTv;
    @BindView(R.id.fh_xls_ll)
    LinearLayout                mFhXlsLl;
    @BindView(R.id.ihcr_commodity_rv)
    RecyclerView                mIhcrCommodityRv;
    @BindView(R.id.ihcr_title_tv)
    TextView                    mIhcrTitleTv;
    @BindView(R.id.ihcr_more_tv)
    TextView                    mIhcrMoreTv;
    Unbinder unbinder;
    @BindView(R.id.count_down)
    CountDownView               mCountDownView;
    @BindView(R.id.fh_xjg_iv)
    ImageView                   mFhXjgIv;
    @BindView(R.id.fh_xjg_tv)
    TextView                    mFhXjgTv;
    @BindView(R.id.fh_xjg_fl)
    FrameLayout                 mFhXjgFl;

    /**
     * Banner entries from the last response; OnBannerClick indexes this list by carousel position,
     * so it must stay in the same order as bannerUrls.
     */
    private List<HomeListBean.DataBean.HomePageBannerListBean>  banners;
    private CommodityRecommendAdapter                           recommendAdapter;
    /**
     * Reused list of image URLs for the carousel, rebuilt in banner order for each non-empty
     * banner list.
     */
    private List<String>                                        bannerUrls;
    /**
     * Product ids of the entry tiles; they stay 0 until a response fills them, and the click
     * handler tracks or opens whatever value is current.
     */
    private int                                                 atCommodityId;
    private int                                                 aatCommodityId;
    private int                                                 aatNewCommodityId;
    private int                                                 xjgCommodityId;
    /**
     * Ad link from the last response that carried homePageXlsVO; whether it is empty also decides
     * if the row is shown.
     */
    private String                                              xlsUrl;
    @BindView(R.id.fh_include_home_store_commodity)
    View             fhIncludeHomeStoreCommodity;
    @BindView(R.id.ihscr_commodity_rv)
    RecyclerView     ihscrCommodityRv;
    @BindView(R.id.ihscr_title_tv)
    TextView         ihscrTitleTv;
    @BindView(R.id.ihscr_more_tv)
    TextView         ihscrMoreTv;
    private CommodityRecommendAdapter storeCommodityAdapter;

    /**
     * Kept from onAttach and used as the context for the grid layout managers.
     */
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the tag that initData sets on its request, so a home-list request still pending
        // when the view goes away is cancelled.
        HttpRequest.cancelByTag("LazyLoadFragment");
        unbinder.unbind();
    }

    @OnClick({R.id.fh_abk_ll, R.id.fh_azb_ll, R.id.fh_ajq_fl, R.id.fh_scan_iv, R.id.fh_ajt_fl, R.id.fh_at_fl, R.id.fh_xls_ll,
            R.id.fh_xjg_fl,R.id.ihcr_more_tv,R.id.ihscr_more_tv})
    public void onViewClicked(View view) {
        // When ClickUtils.isFastDoubleClick returns true for this id, the click is dropped before any tracking or
        // navigation.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.fh_abk_ll:
                ActivityNavigator.openClass(BaseApplication.currentActivity, BaiKeActivity.class);
                break;
            case R.id.fh_azb_ll:
                ActivityNavigator.openClass(BaseApplication.currentActivity, YSGoodListActivity.class);
                break;
            // Tracks the click and opens the store detail page for the id set by showAatCommodity,
            // with a fixed class id of 28 and the referring page label.
            case R.id.fh_ajq_fl:
                TrackUtils.laiaiHomePageAdvertClick(new SensorsBean.Builder()
                        .setCommodity_id(aatCommodityId+"")
                        .setCommodity_name(mFhAjqTv.getText().toString())
                        .setAdvert_type("首页-商品推荐列表").build());
                ActivityNavigator.openIntent(BaseApplication.currentActivity,new Intent(BaseApplication.currentActivity,AATStoreDetailActivity.class)
                        .putExtra("product_id","" + aatCommodityId)
                        .putExtra("classId","28")
                        .putExtra("refer_page","首页-商品推荐列表"));
                break;
            // These selection tiles check login first; a logged-out user goes to LoginActivity and
            // nothing is tracked. Otherwise the selector opens with type 1 here, 2 for fh_at_fl
            // and 30 for fh_xjg_fl.
            case R.id.fh_ajt_fl:
                if (LoginUtils.needLogin()) {
                    ActivityNavigator.openClass(BaseApplication.currentActivity, LoginActivity.class);
                    return;
                }
                TrackUtils.laiaiHomePageAdvertClick(new SensorsBean.Builder()
                        .setCommodity_id(aatNewCommodityId+"")
                        .setCommodity_name(mFhAjtTv.getText().toString())
                        .setAdvert_type("首页-商品推荐列表").build());
                ActivityNavigator.openSelectCommodity(getActivity(), 1);
                break;
            case R.id.fh_at_fl:
                if (LoginUtils.needLogin()) {
                    ActivityNavigator.openClass(BaseApplication.currentActivity, LoginActivity.class);
                    return;
                }
                TrackUtils.laiaiHomePageAdvertClick(new SensorsBean.Builder()
                        .setCommodity_id(atCommodityId+"")
                        .setCommodity_name(mFhAtTv.getText().toString())
                        .setAdvert_type("首页-商品推荐列表").build());
                ActivityNavigator.openSelectCommodity(getActivity(), 2);
                break;
            // The scan click is tracked before the login check. The scanner is started from the
            // host activity with request code 30100, so the scan result is delivered to that
            // activity rather than to this fragment.
            case R.id.fh_scan_iv:
                TrackUtils.laiaiFunctionBtnClick("首页","扫一扫");
                if (LoginUtils.needLogin()) {
                    ActivityNavigator.openClass(BaseApplication.currentActivity, LoginActivity.class);
                    return;
                }
                getActivity().startActivityForResult(new Intent(BaseApplication.currentActivity, CameraScanActivity.class), 30100);
                AppHelper.animateFromLeft(getActivity());
                break;
            // Tracked before the login check; the web page opens only when the location permission
            // check passes, using the xlsUrl from the last response.
            case R.id.fh_xls_ll:
                TrackUtils.laiaiHomePageAdvertClick(new SensorsBean.Builder()
                        .setAdvert_type("首页-广告位").build());
                if (LoginUtils.needLogin()) {
                    ActivityNavigator.openClass(BaseApplication.currentActivity, LoginActivity.class);
                    return;
                }
                if (AppHelper.checkLocationPermission(BaseApplication.currentActivity)) {
                    ActivityNavigator.openRetailWeb(BaseApplication.currentActivity, xlsUrl);
                }
                break;
            case R.id.fh_xjg_fl:
                if (LoginUtils.needLogin()) {
                    ActivityNavigator.openClass(BaseApplication.currentActivity, LoginActivity.class);
                    return;
                }
                TrackUtils.laiaiHomePageAdvertClick(new SensorsBean.Builder()
                        .setCommodity_id(xjgCommodityId+"")
                        .setCommodity_name(mFhXjgTv.getText().toString())
                        .setAdvert_type("首页-商品推荐列表").build());
                ActivityNavigator.openSelectCommodity(getActivity(), 30);
                break;
            // Both "more" links open the same product list screen.
            case R.id.ihcr_more_tv:
            case R.id.ihscr_more_tv:
                ActivityNavigator.openClass(BaseApplication.currentActivity, YSGoodListActivity.class);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bind view
        unbinder = ButterKnife.bind(this, view);
        // initView and initListener use bound views, so they must run after binding.
        initView();
        initListener();
    }


    @Override
    protected void onLazyLoad() {
        // Fetches on lazy load only while no successful response has been received.
        if (firstLoad){
            initData();
        }
    }

    private void initListener() {
        mFhBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Acts only when a banner list is stored and the entry at the clicked position is
                // non-null; each such click is tracked before dispatching on its type.
                if (banners != null && banners.size() > 0 && banners.get(position) != null) {
                    HomeListBean.DataBean.HomePageBannerListBean homePageBannerListBean = banners.get(position);
                    TrackUtils.laiaiHomePageAdvertClick(new SensorsBean.Builder()
                            .setLaiai_click_type(homePageBannerListBean.clickType)
                            .setBanner_title(homePageBannerListBean.bannerTitle)
                            .setJump_value(homePageBannerListBean.clickUrl)
                            .setAdvert_type("首页-Banner").build());

                    // Type 1 opens clickUrl as a web page, type 2 treats clickUrl as a product id
                    // and skips the value "0"; any other type is only tracked.
                    switch (homePageBannerListBean.clickType) {
                        case 1:
                            //外链
                            if (!TextUtils.isEmpty(homePageBannerListBean.clickUrl)) {
                                ActivityNavigator.openWebWithTitle(BaseApplication.currentActivity, "", homePageBannerListBean.clickUrl);
                            }
                            break;
                        case 2:
                            //商品
                            if (!"0".equals(homePageBannerListBean.clickUrl)) {
                                ActivityNavigator.openAATStoreDetail(BaseApplication.currentActivity, homePageBannerListBean.clickUrl + "", null);
                            }
                            break;
                    }
                }

            }
        });
        // Load-more is off, leaving pull-to-refresh, and that handler requests data only after the
        // first response has set pendingReload.
        mFhSrl.setEnableLoadmore(false);
        mFhSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 刷新
                if (pendingReload){
                    initData();
                }
            }
        });
    }

    /**
     * Configures the carousel to auto-play with a 4000 ms delay between pages and a centred
     * indicator.
     */
    private void initView() {
        // 设置图片加载器
        mFhBanner.setImageLoader(new BannerImageLoader())
                .setBannerStyle(1)
                .setIndicatorGravity(Banner.CENTER)
                .isAutoPlay(true)
                .setDelayTime(4000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    private void initData() {
        // The tag matches the one onDestroyView cancels. Every outcome ends in showHomeData, which
        // changes nothing when given null, so failures keep the previous content.
        HttpRequest.send(ApiRequests.homeList().setTag("LazyLoadFragment"), new AbsCallback<String>() {

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // ButterKnife nulls the refresh view once unbound; pendingReload is only set on
                // this path while the view is still present.
                if (mFhSrl != null) {
                    pendingReload = true;
                    mFhSrl.finishRefresh();
                }
                showHomeData(null);
            }

            @Override
            public void onNetWorkError(HttpRequest2 request) {
                super.onNetWorkError(request);
                if (mFhSrl != null) {
                    pendingReload = true;
                    mFhSrl.finishRefresh();
                }
                showHomeData(null);
            }

            @Override
            public void onSuccess(HttpRequest2 request, String s) {
                // Any HTTP success allows later refreshes, but firstLoad is cleared only when the
                // result code inside the body reports success.
                pendingReload = true;
                mFhSrl.finishRefresh();
                ResultCode resultCode = ResultCode.getResultCode(s);
                if (resultCode.isSuccess()) {
                    firstLoad = false;
                    // The same body that ResultCode read is parsed again, this time into the full
                    // HomeListBean.
                    HomeListBean homeListBean = new Gson().fromJson(s, HomeListBean.class);
                    showHomeData(homeListBean);
                } else {
                    // On an error result code the response message goes to ToastUtils.showShort and the sections
                    // keep their current content.
                    ToastUtils.showShort(resultCode.getMessage());
                    showHomeData(null);
                }
            }
        });
    }

    private void showHomeData(HomeListBean homeListBean) {
        // A null bean or null data leaves every section as it was. Otherwise each show method
        // handles its own missing data: some hide their section, others keep the previous values.
        if (homeListBean != null && homeListBean.data != null) {
            showBanners(homeListBean.data.homePageBannerList);
            // When homePageXlsVO is absent, xlsUrl and the row's visibility keep their previous
            // values.
            if (homeListBean.data.homePageXlsVO != null) {
                xlsUrl = homeListBean.data.homePageXlsVO.xlsUrl;
                if (TextUtils.isEmpty(xlsUrl)) {
                    mFhXlsLl.setVisibility(View.GONE);
                } else {
                    mFhXlsLl.setVisibility(View.VISIBLE);
                }
            }
            showRecommendList(homeListBean.data.homePageProductVO);

            showStoreCommodity(homeListBean.data.storeProductListVO);
            showAatCommodity(homeListBean.data.aatCommodity);
            showAatNewCommodity(homeListBean.data.aatNewCommodityList);
            showAtCommodity(homeListBean.data.atCommodityList);
            showXjgCommodity(homeListBean.data.xjgCommodityList);
            showCountdown(homeListBean.data.homePageCountdown);
        }
    }

    private void showBanners(List<HomeListBean.DataBean.HomePageBannerListBean> homePageBannerList) {
        // The list is stored even when null or empty, but the carousel images are replaced only
        // for a non-empty list; with an empty list the old images stay while clicks find no entry
        // to act on.
        this.banners = homePageBannerList;
        if (!AppHelper.isListEmpty(this.banners)) {
            if (bannerUrls == null) {
                bannerUrls = new ArrayList<String>();
            }
            bannerUrls.clear();
            for (HomeListBean.DataBean.HomePageBannerListBean homePageBannerListBean : this.banners) {
                bannerUrls.add(homePageBannerListBean.bannerPicUrl);
            }
            mFhBanner.setImages(bannerUrls);
            mFhBanner.start();//开始轮播
        }
    }

    private void showRecommendList(List<HomeListBean.DataBean.HomePageProductVOBean> homePageProductVO) {
        // The adapter and its two-column grid are created once; later responses only replace the
        // adapter data, and a missing list is passed on as null.
        if (recommendAdapter == null) {
            recommendAdapter = new CommodityRecommendAdapter(getActivity());
            mIhcrCommodityRv.setLayoutManager(new GridLayoutManager(context, 2));
            recommendAdapter.setNewData(homePageProductVO);
            mIhcrCommodityRv.setAdapter(recommendAdapter);
        } else {
            recommendAdapter.setNewData(homePageProductVO);
        }
    }

    private void showStoreCommodity(List<HomeListBean.DataBean.HomePageProductVOBean> datas) {
        // The store section is hidden for a null or empty list and shown otherwise; its adapter is
        // created lazily in the same way as the recommendation grid.
        if (datas==null||datas.isEmpty()) {
            fhIncludeHomeStoreCommodity.setVisibility(View.GONE);
        }else {
            fhIncludeHomeStoreCommodity.setVisibility(View.VISIBLE);
            if (storeCommodityAdapter == null) {
                storeCommodityAdapter = new CommodityRecommendAdapter(getActivity());
                ihscrCommodityRv.setLayoutManager(new GridLayoutManager(context, 2));
                storeCommodityAdapter.setNewData(datas);
                ihscrCommodityRv.setAdapter(storeCommodityAdapter);
            } else {
                storeCommodityAdapter.setNewData(datas);
            }
        }
    }

    private void showXjgCommodity(List<HomeListBean.DataBean.XjgCommodityListBean> data) {
        // Visibility depends on CollectionUtils.isEmpty for the list and ImageViewUtils.D for the first image; only the first
        // element is ever used.
        mFhXjgFl.setVisibility(!CollectionUtils.isEmpty(data) && DevStringUtils.isNotEmpty(data.get(0).commodityPic) ? View.VISIBLE : View.GONE);
        // Reading the visibility back reuses the check above, so the first element is read only
        // when the list is non-empty and its picture is set. Example: a first entry with an empty
        // picture hides the tile and keeps the old xjgCommodityId.
        if (mFhXjgFl.getVisibility() == View.VISIBLE) {
            ImageLoader2.load(BaseApplication.getAppContext(), data.get(0).commodityPic, R.drawable.home_shop_entrance_placeholder
                    , R.drawable.home_shop_entrance_placeholder, mFhXjgIv);
            mFhXjgTv.setText(data.get(0).commodityName);
            xjgCommodityId = data.get(0).commodityId;
        }
    }

    private void showAatCommodity(HomeListBean.DataBean.AatCommodityBean data) {
        // A null product leaves the tile and aatCommodityId unchanged.
        if (data == null) {
            return;
        }
        ImageLoader2.load(BaseApplication.getAppContext(), data.commodityPic, 0
                , 0, mFhAjqIv);
        mFhAjqTv.setText(data.commodityName);
        aatCommodityId = data.commodityId;
    }

    private void showAatNewCommodity(List<HomeListBean.DataBean.AatNewCommodityListBean> data) {
        // Only the first list entry fills the tile; a null or empty list leaves the previous
        // picture, name and id.
        if (data != null && data.size() > 0) {
            ImageLoader2.load(BaseApplication.getAppContext(), data.get(0).commodityPic, R.drawable.home_shop_entrance_placeholder
                    , R.drawable.home_shop_entrance_placeholder, mFhAjtIv);
            mFhAjtTv.setText(data.get(0).commodityName);
            aatNewCommodityId = data.get(0).commodityId;
        }
    }

    private void showAtCommodity(List<HomeListBean.DataBean.AatNewCommodityListBean> data) {
        // Same handling as showAatNewCommodity, applied to the fh_at tile, which reuses the
        // AatNewCommodityListBean element type.
        if (data != null && data.size() > 0) {
            ImageLoader2.load(BaseApplication.getAppContext(), data.get(0).commodityPic, R.drawable.home_shop_entrance_placeholder
                    , R.drawable.home_shop_entrance_placeholder, mFhAtIv);
            mFhAtTv.setText(data.get(0).commodityName);
            atCommodityId = data.get(0).commodityId;
        }
    }

    private void showCountdown(HomeListBean.DataBean.HomePageCountdown homePageCountdown) {
        if (homePageCountdown == null) {
            mCountDownView.setVisibility(View.GONE);
        } else {
            // showEndTime is parsed into epoch milliseconds. With one second or less left the view
            // is hidden: an end 800 ms away hides it, while an end 5000 ms away shows it and
            // passes that end time to the view.
            long endTime = DateUtils.parseDate(homePageCountdown.showEndTime).getTime();
            if (endTime - System.currentTimeMillis() <= 1000) {
                mCountDownView.setVisibility(View.GONE);
            } else {
                mCountDownView.setVisibility(View.VISIBLE);
                mCountDownView.setImage(homePageCountdown.backgroundImage);
                // The listener captures this countdown item, so each new response replaces the
                // target that onCountdownClick uses.
                mCountDownView.setOnClickListener(view -> onCountdownClick(homePageCountdown, view));
                mCountDownView.setData(endTime);
                // When the view reports the end, onCountdownFinished reloads the home data, and
                // the new response can hide the countdown or show another one.
                mCountDownView.setFinishCallback(() -> onCountdownFinished());
            }
        }
    }

    private void onCountdownClick(HomeListBean.DataBean.HomePageCountdown item, View view) {
        // showUrl takes precedence whenever ImageViewUtils.D accepts it; only "/expansion/recharge" opens a
        // screen, and any other showUrl does nothing, with clickUrl not tried.
        if (DevStringUtils.isNotEmpty(item.showUrl)) {
            switch (item.showUrl) {
                case "/expansion/recharge":
                    // requireContext needs the fragment to still be attached when the click
                    // arrives.
                    startActivity(new Intent(requireContext(), ExpandedGoldActivity.class));
                    break;
            }
        } else if (DevStringUtils.isNotEmpty(item.clickUrl)) {
            ActivityNavigator.openWebWithTitle(BaseApplication.currentActivity, "", item.clickUrl);
        }
    }

    private void onCountdownFinished() {
        // Reloads only after a response has set pendingReload, the same rule the pull-to-refresh
        // handler follows.
        if (pendingReload){
            initData();
        }
    }
}
