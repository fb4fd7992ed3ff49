/*
 * Shows one commodity's detail screen. onCreate binds the views and sets up the scroll behaviour.
 * It then reads commodityId and source from the launching Intent and requests the detail over
 * HTTP. A successful response is parsed with Gson into NewProductDetailBean, rendered into the
 * banner, title texts and a WebView, and stored in productDetail, which the buy and share handlers
 * later read. As the banner scrolls away, the scroll listener fades the title bar in and toggles a
 * back-to-top button. Buying opens a spec popup only for partner or supervisor-level agents.
 * onActivityResult forwards results to the share SDK, and onDestroy clears Glide memory and the
 * WebView data.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.web.WebViewControl;
import meldaria.aye_aye_paste_android.app.widget.CustomScrollView;
import meldaria.aye_aye_paste_android.app.widget.banner.Banner;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.sensor.TrackUtils;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.NewProductDetailBean;
import meldaria.aye_aye_paste_android.store.dialog.BuyPopup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.widget.banner.BannerImageLoader;

/**
 * 商品详情
 */
public class NewProductDetailActivity extends BaseActivity {

    @BindView(R.id.anpd_banner)
    Banner mAnpdBanner;
    @BindView(R.id.anpd_title_name_tv)
    TextView mAnpdTitleNameTv;
    @BindView(R.id.anpd_title_hint_tv)
    TextView mAnpdTitleHintTv;
    @BindView(R.id.anpd_top_title_ll)
    LinearLayout mAnpdTopTitleLl;
    @BindView(R.id.anpd_wv)
    WebView mAnpdWv;
    @BindView(R.id.anpd_sv)
    CustomScrollView mAnpdSv;
    @BindView(R.id.anpd_buy_btn)
    Button mAnpdBuyBtn;
    @BindView(R.id.anpd_gotop_igview)
    ImageView mAnpdGotopIgview;
    @BindView(R.id.anpd_left_iv)
    ImageView mAnpdLeftIv;
    @BindView(R.id.anpd_title_content_tv)
    TextView mAnpdTitleContentTv;
    @BindView(R.id.anpd_right_iv)
    ImageView mAnpdRightIv;
    @BindView(R.id.anpd_title_rl)
    RelativeLayout mAnpdTitleRl;
    @BindView(R.id.anpd_title_ll)
    LinearLayout mAnpdTitleLl;
    @BindView(R.id.anpd_fl)
    FrameLayout mAnpdFl;
    @BindView(R.id.anpd_rl)
    RelativeLayout mAnpdRl;
    @BindView(R.id.anpd_empty_tv)
    TextView mAnpdEmptyTv;

    /**
     * Commodity id read from the Intent extra, 0 when the extra is absent; it is sent in the
     * detail request and later passed to the pay screen.
     */
    private int commodityId;
    /**
     * Intent extra that selects which service endpoint the detail is requested from; it defaults
     * to 0, which selects LAIAI_NEW_AAT.
     */
    private int source;
    /**
     * Parsed detail response. It stays null until a successful response arrives, and
     * showSpecDialog returns early while it is null.
     */
    private NewProductDetailBean productDetail;
    /**
     * A new instance is created on every render; onDestroy clears its data only when it is
     * non-null.
     */
    private WebViewControl webViewControl;

    /**
     * Binding must run before initView and initData, because both touch bound views; initData
     * starts the network request that fills the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_product_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Receives clicks for the buy, back and share views through the generated binding, which
     * already debounces them; the buy and share branches also apply their own repeat-tap check.
     */
    @Override
    @OnClick({R.id.anpd_buy_btn, R.id.anpd_right_iv, R.id.anpd_left_iv})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.anpd_buy_btn:
                // When ClickUtils.isFastDoubleClick reports true for this id, the click is dropped.
                if (ClickUtils.isFastDoubleClick(R.id.anpd_buy_btn)) return;
                // Only partners or supervisor-level agents reach the spec popup; every other agent
                // sees the unsupported-purchase dialog.
                if (!AgentInfoUtils.isPartner() && !AgentInfoUtils.isSupervisorLevel()) {
                    showUnsupportedDialog();
                } else {
                    showSpecDialog();
                }
                break;
            case R.id.anpd_left_iv:
                ActivityNavigator.finishActivity(this);
                break;
            case R.id.anpd_right_iv:
                if (ClickUtils.isFastDoubleClick(R.id.anpd_right_iv)) return;
                shareProduct();
                break;
        }
    }

    /**
     * Shares the commodity picture with a fixed message and a fixed link. It returns silently when
     * the loaded data has an id of 0, no picture or no name.
     */
    private void shareProduct() {
        NewProductDetailBean.DataBean data = productDetail.data;
        if (data.commodityId == 0 || TextUtils.isEmpty(data.commodityPic) || TextUtils.isEmpty(productDetail.data.commodityName))
            return;
        ShareHelper.share(this, productDetail.data.commodityPic, "我在示例商城发现了一个不错的商品，赶紧来看看。", "我在示例商城发现了一个不错的商品，赶紧来看看。",
                "http://a.app.qq.com/o/simple.jsp?pkgname=meldaria.aye_aye_paste_android",
                new ShareHelper.ShareCallback() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        NewProductDetailBean.DataBean data = productDetail.data;
                        if (data != null) {
                            switch (platform) {
                                case WEIXIN:
                                    TrackUtils.laiaiShareCommodity(data.commodityId + "", data.commodityName, data.commodityType, data.commodityClassName, null, "微信");
                                    break;
                                case WEIXIN_CIRCLE:
                                    TrackUtils.laiaiShareCommodity(data.commodityId + "", data.commodityName, data.commodityType, data.commodityClassName, null, "微信朋友圈");
                                    break;
                                case QQ:
                                    TrackUtils.laiaiShareCommodity(data.commodityId + "", data.commodityName, data.commodityType, data.commodityClassName, null, "QQ");
                                    break;
                                case QZONE:
                                    TrackUtils.laiaiShareCommodity(data.commodityId + "", data.commodityName, data.commodityType, data.commodityClassName, null, "QQ空间");
                                    break;
                                case SINA:
                                    TrackUtils.laiaiShareCommodity(data.commodityId + "", data.commodityName, data.commodityType, data.commodityClassName, null, "新浪");
                                    break;
                            }
                        }
                    }

                    // The outcome callbacks only show a toast; none of them changes screen state.
                    @Override
                    public void onError() {
                        showToast("分享失败!");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        showToast("分享成功!");
                    }

                    @Override
                    public void onCancel() {
                        showToast("取消分享!");
                    }
                });
    }

    /**
     * Builds the buy popup from the loaded spec list, description and name; the popup reports the
     * chosen spec back through onBuyClick.
     */
    private void showSpecDialog() {
        if (productDetail == null) return;
        BuyPopup buyPopup = new BuyPopup(this, productDetail.data.specList, productDetail.data.commodityDesc, productDetail.data.commodityName, new BuyPopup.BuyListener() {
            @Override
            public void onBuyClick(int specId, int minPurchaseNum, String specName, String picUrl) {
                if (productDetail.data == null) return;
                NewProductDetailBean.DataBean data = productDetail.data;
                if (data != null) {
                    TrackUtils.laiaiBuyNow(data.commodityType, data.commodityClassName, data.commodityId + "", data.commodityName, specName, null);
                }
                ActivityNavigator.openProductPay(NewProductDetailActivity.this, minPurchaseNum, specId, commodityId);
            }
        });
        // The popup is shown against the root frame layout.
        buyPopup.show(findViewById(R.id.anpd_fl));
    }

    /**
     * Shows a notice that buying is not supported here and that the user should contact the
     * superior distributor; both button callbacks are empty.
     */
    private void showUnsupportedDialog() {
        BaseDialog dialog = new BaseDialog(this, "暂不支持购买\n请联系上级总经销商", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {

            }
        });
        // The colour and visibility calls come after show(), leaving only the right-hand button
        // visible in its colour.
        dialog.show();
        dialog.setRightTextColor(R.color.c_29cda0);
        dialog.setLeftVisible(false);
    }

    /**
     * Missing extras fall back to 0, so without a commodityId the request is still made, for id 0.
     */
    private void initData() {
        commodityId = getIntent().getIntExtra("commodityId", 0);
        source = getIntent().getIntExtra("source", 0);
        loadProductDetail(commodityId);
    }

    private void initView() {
        setupScrollListener();
    }

    /**
     * The top button scrolls back to the start. The scroll listener drives both that button's
     * visibility and the title bar's fade.
     */
    private void setupScrollListener() {
        mAnpdGotopIgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnpdSv.smoothScrollTo(0, 0);
            }
        });

        mAnpdSv.setOnScrollChanged(new CustomScrollView.ScrollListener() {

            @Override
            public void onScroll(int x, int y, int oldx, int oldy) {
                // The back-to-top button appears once the scroll offset reaches the product name's
                // y position, and hides again above it.
                if (y >= mAnpdTitleNameTv.getY()) {
                    mAnpdGotopIgview.setVisibility(View.VISIBLE);
                } else {
                    mAnpdGotopIgview.setVisibility(View.GONE);
                }
                // tempHeight is how much of the banner-height resource is still below the top edge
                // after scrolling y pixels; longHeight is the band over which the title bar fades
                // in.
                int bannerHeight = getResources().getDimensionPixelOffset(R.dimen.x750);
                int longHeight = getResources().getDimensionPixelOffset(R.dimen.x88);
                float tempHeight = (bannerHeight - y);

                // Three cases: banner fully scrolled past gives an opaque bar with black title
                // text; the last longHeight pixels give a partial alpha; anything earlier gives a
                // fully transparent bar and text.
                if (tempHeight <= 0) {
                    mAnpdTitleLl.setBackgroundColor(Color.argb(255, 250, 250, 250));
                    mAnpdTitleContentTv.setTextColor(Color.argb(255, 0, 0, 0));
                    mAnpdTitleRl.setBackgroundColor(Color.argb(250, 250, 250, 250));
                } else if (tempHeight < longHeight) {
                    // Alpha rises linearly across the band. For example, with longHeight 88 and
                    // tempHeight 44, percentage is (88 - 44) / 88 = 0.5, and alpha is 127 (255 ×
                    // 0.5 truncated).
                    float percentage = ((longHeight - tempHeight) / longHeight);
                    Integer alpha = Float.valueOf(255 * percentage).intValue();
                    mAnpdTitleLl.getBackground().setAlpha(alpha);
                    mAnpdTitleLl.setBackgroundColor(Color.argb(alpha.intValue(), 250, 250, 250));
                    mAnpdTitleContentTv.setTextColor(Color.argb(alpha.intValue(), 0, 0, 0));
                    mAnpdTitleRl.getBackground().setAlpha(alpha);
                    mAnpdTitleRl.setBackgroundColor(Color.argb(alpha.intValue(), 250, 250, 250));
                } else {
                    mAnpdTitleLl.setBackgroundColor(Color.argb(0, 250, 250, 250));
                    mAnpdTitleContentTv.setTextColor(Color.argb(0, 0, 0, 0));
                    mAnpdTitleRl.setBackgroundColor(Color.argb(0, 250, 250, 250));
                }
            }
        });
    }

    /**
     * 加载商品详情
     */
    private void loadProductDetail(int commodityId) {
        // source 30 requests the detail from the order service
        HttpRequest.execute(ApiRequests.getCommodityDetail(commodityId,
                source == 30 ? ServiceEndpoint.LAIAI_XLS_ORDER : ServiceEndpoint.LAIAI_NEW_AAT),
                new AbsCallback<JSONObject>() {
                    // A network failure swaps the content area for the empty view and hides the
                    // share button.
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        mAnpdEmptyTv.setVisibility(View.VISIBLE);
                        mAnpdRl.setVisibility(View.GONE);
                        mAnpdRightIv.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject json) {
                        // The raw JSON is checked with ResultCode first, and only a success is
                        // parsed again into the bean.
                        ResultCode resultCode = ResultCode.getResultCode(json.toString());
                        if (resultCode.isSuccess()) {
                            NewProductDetailBean newProductDetailBean = new Gson().fromJson(json.toString(), NewProductDetailBean.class);
                            // renderDataBean runs before productDetail is assigned and handles
                            // null data itself. Tracking uses the refer_page extra and runs only
                            // when data is present.
                            renderDataBean(newProductDetailBean.data);
                            productDetail = newProductDetailBean;

                            if (productDetail.data != null) {
                                TrackUtils.laiaiCommodityDetail(getIntent().getStringExtra("refer_page"),
                                        productDetail.data.commodityId + "",
                                        productDetail.data.commodityName,
                                        productDetail.data.commodityType,
                                        productDetail.data.commodityClassName, null);
                            }
                        } else {
                            // A server-side failure shows the same empty state as a network
                            // failure, plus the server's message as a toast.
                            mAnpdEmptyTv.setVisibility(View.VISIBLE);
                            mAnpdRl.setVisibility(View.GONE);
                            mAnpdRightIv.setVisibility(View.GONE);
                            showToast(resultCode.getMessage());
                        }
                    }
                });
    }

    /**
     * 渲染UI
     */
    private void renderDataBean(NewProductDetailBean.DataBean data) {
        // Null data shows the empty view and hides the content and share button; otherwise the
        // reverse, before anything is filled in.
        if (data == null) {
            mAnpdEmptyTv.setVisibility(View.VISIBLE);
            mAnpdRl.setVisibility(View.GONE);
            mAnpdRightIv.setVisibility(View.GONE);
            return;
        } else {
            mAnpdEmptyTv.setVisibility(View.GONE);
            mAnpdRl.setVisibility(View.VISIBLE);
            mAnpdRightIv.setVisibility(View.VISIBLE);
        }
        // The banner is configured only when pictures exist. Each URL is copied into an Object
        // list, in order, as the banner's image list.
        if (!AppHelper.isListEmpty(data.picList)) {
            List<Object> list = new ArrayList<>();
            for (int i = 0, size = data.picList.size(); i < size; i++) {
                String picUrl = data.picList.get(i);
                list.add(picUrl);
            }

            mAnpdBanner.setIndicatorRes(R.drawable.bar_green, R.drawable.bar_gray);
            // Starts an auto-playing banner that changes every 3000 ms, with a centred indicator
            // drawn from bar_green and bar_gray.
            mAnpdBanner.setImages(list)
                    .setImageLoader(new BannerImageLoader())
                    .setBannerStyle(1)
                    .setIndicatorGravity(Banner.CENTER)
                    .setAutoPlay(true)
                    .setDelayTime(3000)
                    .start();
        }
        mAnpdTitleNameTv.setText(DevCommonUtils.toCheckValue(data.commodityName));
        mAnpdTitleHintTv.setText(DevCommonUtils.toCheckValue(data.commodityDesc));

        // Binds a fresh WebViewControl to the detail WebView. The commodityExplain content is
        // loaded only when it is non-empty.
        webViewControl = new WebViewControl(this);
        webViewControl.setWebView(mAnpdWv);
        if (!TextUtils.isEmpty(data.commodityExplain)) {
            webViewControl.loadDataWithBaseURL(data.commodityExplain);
        }
    }

    /**
     * Passes every activity result on to the share SDK as well as to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clearing Glide memory and deleting the WebView data happen only when onDestroy runs on the
     * main thread.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Util.isOnMainThread()) {
            Glide.get(this).clearMemory();
            if (webViewControl != null) {
                webViewControl.deleteAllData();
            }
        }
    }
}
