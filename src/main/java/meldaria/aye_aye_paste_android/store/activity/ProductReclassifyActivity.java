/*
 * Shows product sub-category tabs backed by a ViewPager, filled either from a category bean passed
 * in the intent or from a server request. onCreate binds the views, then initData chooses the
 * source. When intent_type is 2, an asynchronous load runs and its callback builds the tabs and
 * picks the starting page; for any other value, the title, bean and start page are read straight
 * from the extras. initView wires the adapter, the tab strip and the tracking listener, and it
 * depends on productBean already being set. Page views and tab clicks are reported through
 * TrackUtils.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;
import meldaria.aye_aye_paste_android.sensor.TrackUtils;
import meldaria.aye_aye_paste_android.store.adapter.ProductReclassifyTabAdapter;
import meldaria.aye_aye_paste_android.store.bean.ProductClassifyMaxBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import meldaria.aye_aye_paste_android.circle.widget.tablayout.OnTabSelectListener;

/**
 * detail: 商品重新分类
 */
public class ProductReclassifyActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.apr_slid_tl)
    SlidingTabLayout aprSlidTl;
    @BindView(R.id.apr_vp)
    ViewPager aprVp;

    /**
     * Category data the adapter is built from; it comes from the intent extra or from the parsed
     * response, and initView reads its sub-category list.
     */
    private ProductClassifyMaxBean productBean;
    private ProductReclassifyTabAdapter tabAdapter;
    /**
     * Screen title; in the server path it is still null when applyTitle runs, and the callback
     * later sets only the top view's title.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_reclassify);
        // Binding has to come before initData, because the extras path uses the pager and tab
        // strip straight away.
        ButterKnife.bind(this);
        initData();
        applyTitle();
        TrackUtils.laiaiKindPageShow();
    }

    private void loadProductTypes(final String productMaxType) {
        // Sends the fixed first argument "0" together with the given type; the callback then
        // either builds the pager or shows a message.
        HttpRequest.send(ApiRequests.getProductsByMaxAndSmallType("0", productMaxType)
                , new HttpCallback() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        showToast("加载失败，请检查网络");
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject value) {
                        dev.utils.app.logger.DevLogger.e(TAG + value.toString());
                        final MessageCode result = MessageCode.parse(value.toString());
                        // Only a successful result code leads to parsing the body as a
                        // ProductClassifyMaxBean; otherwise the server's message is shown and no
                        // tabs are built.
                        if (result.isSuccess()) {
                            ProductClassifyMaxBean data = new Gson().fromJson(value.toString(), ProductClassifyMaxBean.class);

                            productBean = data;
                            if (productBean != null) {
                                title = productBean.getMaxTypeName();
                                TopViewUtils.setTitle(topTitle, title);
                            }
                            initView();
                            int productTypeSmallListDataLength = data.getProductTypeSmallListData().size();
                            // Selects the page whose sub-category ID equals the requested type
                            // parsed as an int, or 0 if it is not numeric. For example, type "7"
                            // with ID 7 at index 2 selects page 2. With no match the pager stays
                            // on its first page, and if several pages match the last one wins
                            // because the loop never stops early.
                            for (int i = 0; i < productTypeSmallListDataLength; i++) {
                                if (data.getProductTypeSmallListData().get(i).getProductTypeSmallID() == dev.utils.common.DevConvertUtils.toInt(productMaxType, 0)) {
                                    aprVp.setCurrentItem(i, false);
                                }
                            }
                        } else {
                            showToast(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 根据Title刷新相关UI
     */
    private void applyTitle() {
        // In the server path, title is still null here; in the extras path, it has just been read
        // from the intent.
        TopViewUtils.setTitle(topTitle, title);
        setTitle(title);
        TopViewUtils.initStyle(topTitle);
    }

    /**
     * 初始化控件相应的数据
     */
    private void initData() {
        // An intent_type of 2 means only the type key is passed; any other value, including the
        // default 0, expects the title, the bean and the start index as extras.
        int type = getIntent().getIntExtra("intent_type", 0);
        if (type == 2) {
            loadProductTypes(getIntent().getStringExtra("productMaxType"));
        } else {
            title = getIntent().getStringExtra("title");
            productBean = (ProductClassifyMaxBean) getIntent().getSerializableExtra("productReclassifyTab");
            initView();
            // Start page comes from the "type" extra, defaulting to 0; passing false means no
            // scroll animation runs.
            aprVp.setCurrentItem(getIntent().getIntExtra("type", 0), false);
        }
    }

    /**
     * 初始化Tab、Fragment
     */
    private void initView() {
        tabAdapter = new ProductReclassifyTabAdapter(getSupportFragmentManager(), productBean);
        // The adapter must be set before the tab strip is attached, because the strip reads its
        // tabs from the pager.
        aprVp.setAdapter(tabAdapter);

        aprSlidTl.setViewPager(aprVp);
        // 第一次显示：Tab初始化完成
        try {
            TrackUtils.laiaiKindPageClick("艾周边", tabAdapter.getPageTitle(0).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        aprSlidTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                TrackUtils.laiaiKindPageClick("艾周边", tabAdapter.getPageTitle(position).toString());
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Keeps every sub-category page alive offscreen, so pages already created are not torn
        // down when switching tabs; for example, five sub-categories give a limit of five.
        aprVp.setOffscreenPageLimit(productBean.getProductTypeSmallListData().size());
    }
}
