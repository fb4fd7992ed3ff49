/*
 * Shows one shop product and lets the user pick a spec, add the product to the cart, open the cart
 * or order it at once. onCreate reads the product and class ids from the intent, points the four
 * clickable views at onClick and calls loadDetail. The detail answer fills the picture, name,
 * price and spec, and the description is posted as a TextEvent on the default EventBus. The spec
 * field holds the spec on screen, and addToCart sends it. The activity hands itself to the pager
 * adapter as a StoreDetailCallback, and bindWebView must run before loadUrl, which uses the stored
 * web view.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.CustomWebView;
import meldaria.aye_aye_paste_android.store.adapter.StoreDetailViewPagerAdapter;
import meldaria.aye_aye_paste_android.store.bean.OrderInfoBean;
import meldaria.aye_aye_paste_android.store.event.TextEvent;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;
import meldaria.aye_aye_paste_android.store.widget.StoreDetailCallback;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * A product of the shop ("product_id" in class "classId"): picture, name, price and spec (the
 * answer's data holds the product as a cart line and its specs), with its description below. It
 * can go into the cart or be bought at once.
 */
public class AATStoreDetailActivity extends BaseActivity implements StoreDetailCallback {

    /**
     * From the "product_id" extra; sent with the detail, cart and order requests.
     */
    private String productId;
    /**
     * Used for the detail request and for the order screen.
     */
    private String classId;
    /**
     * Spec shown in specTv and sent by addToCart. It is never null because showSpec stores null as
     * "", and "" means no spec is known yet.
     */
    private String spec = "";
    /**
     * Specs from the last successful detail answer. It is null before that, and chooseSpec does
     * nothing while it is null or empty.
     */
    private List<OrderInfoBean.ProductSpecListBean> specList;
    private TextView specTv;
    /**
     * Set by bindWebView; loadUrl dereferences it, so a web view must be bound first.
     */
    private CustomWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aat_store_detail);
        CustomTopView topTitle = findViewById(R.id.top_title);
        TopViewUtils.setTitle(topTitle, "商品详情");
        TopViewUtils.applyStyle(topTitle);
        productId = getIntent().getStringExtra("product_id");
        classId = getIntent().getStringExtra("classId");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty one, and either falls
        // back to "19".
        if (TextUtils.isEmpty(classId)) {
            classId = "19";
        }
        specTv = findViewById(R.id.aasd_spec_tv);
        ViewPager pager = findViewById(R.id.aasd_vp);
        // The adapter gets this activity as its StoreDetailCallback, which is how bindWebView and
        // loadUrl can be reached.
        pager.setAdapter(new StoreDetailViewPagerAdapter(getSupportFragmentManager(), 1, this));
        // All four views share onClick, which tells them apart by id.
        specTv.setOnClickListener(this::onClick);
        findViewById(R.id.aasd_cart_tv).setOnClickListener(this::onClick);
        findViewById(R.id.aasd_add_cart_tv).setOnClickListener(this::onClick);
        findViewById(R.id.aasd_buy_tv).setOnClickListener(this::onClick);
        loadDetail();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch then handles this screen's own views.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.aasd_spec_tv:
                chooseSpec();
                break;
            case R.id.aasd_cart_tv:
                ActivityNavigator.openClass(this, ShopCartActivity.class);
                break;
            case R.id.aasd_add_cart_tv:
                addToCart();
                break;
            case R.id.aasd_buy_tv:
                // Orders the product directly with classId and productId; the other arguments are
                // passed as fixed values.
                ActivityNavigator.openRimPlaceOrder(this, classId, "1", "2", "", "", productId);
                break;
            default:
                break;
        }
    }

    private void loadDetail() {
        showProgressDialog("加载中");
        // loginBean is read with no null check, so a logged-in user is a precondition of this
        // screen.
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        String pingUserId = UserLoginManager.INSTANCE.loginBean.getPingUserID();
        HttpRequest.post(ApiRequests.getProductInfo(userId, classId, "0", productId, "", pingUserId), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                dismissProgressDialog();
                MessageCode messageCode = MessageCode.parse(result);
                // The data part is parsed apart from the status, so the check below requires both
                // a success status and a usable bean.
                OrderInfoBean bean = new Gson().fromJson(ResultCode.getResultCode(result).getData(), OrderInfoBean.class);
                // Only the first cart line is shown. A missing or empty cart line list is treated
                // like a failed answer, and the toast shows the answer's message.
                if (messageCode.isSuccess() && bean != null && bean.getCartData() != null && bean.getCartData().getDs() != null
                        && !bean.getCartData().getDs().isEmpty()) {
                    showProduct(bean.getCartData().getDs().get(0));
                    specList = bean.getProductSpecList();
                    // showProduct has just set spec from the cart line, and the first listed spec
                    // is used only if that left spec empty. Example: a cart line with a null spec
                    // and specs [A, B] shows A.
                    if (TextUtils.isEmpty(spec) && specList != null && !specList.isEmpty()) {
                        showSpec(specList.get(0).getSpec());
                    }
                } else {
                    showToast(messageCode.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                // A network failure only closes the dialog; the screen stays unfilled and nothing
                // is retried.
                dismissProgressDialog();
            }
        });
    }

    private void showProduct(OrderInfoBean.CartDataBean.DsBean product) {
        ImageLoader2.getInstance().displayImage(this, product.getSmallPic(), (ImageView) findViewById(R.id.aasd_product_iv),
                R.drawable.shop_placeholder_loading, R.drawable.shop_placeholder_loadfail, null);
        ((TextView) findViewById(R.id.aasd_name_tv)).setText(product.getProductName());
        ((TextView) findViewById(R.id.aasd_price_tv)).setText("¥" + PriceFormatUtils.subZeroAndDot(product.getPrice()));
        // The cart line's own spec is shown first. A null spec becomes "" here, which lets
        // loadDetail fall back to the spec list.
        showSpec(product.getSpec());
        // The description is not set on any view here; it goes out as a TextEvent for whichever
        // subscriber takes it.
        TextEvent event = new TextEvent();
        event.setText(product.getDescription());
        EventBus.getDefault().post(event);
    }

    private void showSpec(String spec) {
        // Storing "" for null keeps spec usable in the label and in the cart request.
        this.spec = spec == null ? "" : spec;
        specTv.setText("规格：" + this.spec);
    }

    private void chooseSpec() {
        // With no loaded specs there is nothing to choose, so a tap on the spec label does
        // nothing.
        if (specList == null || specList.isEmpty()) {
            return;
        }
        // The names keep the list order, so the dialog's index which points at the same entry in
        // specList.
        final String[] specs = new String[specList.size()];
        for (int i = 0; i < specs.length; i++) {
            specs[i] = specList.get(i).getSpec();
        }
        new AlertDialog.Builder(this)
                .setTitle("选择规格")
                .setItems(specs, (dialog, which) -> {
                    showSpec(specs[which]);
                    // The price changes only when the chosen spec carries a non-empty price;
                    // otherwise the product price stays. Example: a spec priced "12.50" shows "¥"
                    // followed by that value after PriceFormatUtils.subZeroAndDot.
                    if (!TextUtils.isEmpty(specList.get(which).getPrice())) {
                        ((TextView) findViewById(R.id.aasd_price_tv)).setText("¥" + PriceFormatUtils.subZeroAndDot(specList.get(which).getPrice()));
                    }
                })
                .show();
    }

    private void addToCart() {
        showProgressDialog("");
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        // Sends the spec now shown, which is "" if none was loaded or chosen.
        HttpRequest.post(ApiRequests.addToCart(userId, productId, "1", "1", spec), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                dismissProgressDialog();
                MessageCode messageCode = MessageCode.parse(result);
                // Success shows the fixed 已加入购物车 message; any other status shows the server's
                // message.
                showToast(messageCode.isSuccess() ? "已加入购物车" : messageCode.getMsg());
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                // A network failure only closes the dialog, with no message.
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void bindWebView(CustomWebView webView) {
        // Binding the same view again returns early, so its settings and client are set once per
        // view.
        if (this.webView == webView) {
            return;
        }
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links followed in the page load inside this view rather than
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void loadUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }
}
