/*
 * Shows one project's detail screen. onCreate binds the views, sets the title, prepares the
 * WebView wrapper, reads the store and item ids from the launching Intent, and requests the
 * project detail. The success callback fills the banner, name, description, HTML explanation,
 * store name and spec list. It also stores the parsed item, which the share button needs before it
 * does anything. Share-flow results come back through onActivityResult, and onDestroy clears the
 * WebView wrapper's data.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.web.WebViewControl;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.banner.Banner;
import meldaria.aye_aye_paste_android.retail.adapter.ProjectComboAdapter;
import meldaria.aye_aye_paste_android.retail.bean.ProjectDetailBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.utils.RetailUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;
import meldaria.aye_aye_paste_android.app.widget.banner.BannerImageLoader;

/**
 * detail:项目详情
 */
public class ProjectDetailActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.apd_banner)
    Banner mApdBanner;
    @BindView(R.id.apd_project_name_tv)
    TextView mApdProjectNameTv;
    @BindView(R.id.aasm_share_tv)
    TextView mAasmShareTv;
    @BindView(R.id.apd_project_describe_tv)
    TextView mApdProjectDescribeTv;
    @BindView(R.id.apd_project_combo_fl)
    FrameLayout mApdProjectComboFl;
    @BindView(R.id.apd_project_combo_rl)
    RelativeLayout mApdProjectComboRl;
    @BindView(R.id.apd_rv)
    RecyclerView mApdRv;
    @BindView(R.id.apd_store_name_tv)
    TextView mApdStoreNameTv;
    @BindView(R.id.apd_project_explain_fl)
    FrameLayout mApdProjectExplainFl;
    @BindView(R.id.apd_project_explain_view)
    View mApdProjectExplainView;
    @BindView(R.id.apd_project_explain_wv)
    WebView mApdProjectExplainWv;
    @BindView(R.id.apd_project_explain_rl)
    RelativeLayout mApdProjectExplainRl;
    /**
     * Both ids default to 0 when the Intent lacks the extra. They are sent in the detail request
     * and reused later to build the share page path.
     */
    private int storeId;    //授权店id
    private int itemId;     //项目id
    /**
     * Banner image URLs, appended in the order the response lists the pictures.
     */
    private ArrayList<String> picUrls = new ArrayList<>();

    private WebViewControl webViewControl;
    private ProjectComboAdapter comboAdapter;
    private String shopName;
    /**
     * Stays null until a successful response carries an item. shareProject checks it to tell
     * whether data has loaded.
     */
    private ProjectDetailBean.DataBean.ItemsBean item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);
        ButterKnife.bind(this);
        initTopTitle();
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // webViewControl wraps the explanation WebView. Both the success callback and onDestroy go
        // through it, so it must be assigned here first.
        webViewControl = new WebViewControl(this);
        webViewControl.setWebView(mApdProjectExplainWv);
    }

    private void initTopTitle() {
        TopViewUtils.setTitleText(mTopTitle, "项目详情");
        TopViewUtils.applyTopStyle(mTopTitle);
    }

    private void initData() {
        storeId = getIntent().getIntExtra("authorizedStoreId", 0);
        itemId = getIntent().getIntExtra("item_id", 0);
        AppHelper.saveShareShopUserId();
        loadProjectDetail(storeId, itemId);
    }

    private void loadProjectDetail(int storeId, int itemId) {
        // The request is asynchronous, so every view update happens inside the callback rather
        // than after this call returns.
        HttpRequest.send(RetailApi.getProjectDetail(storeId, itemId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                // The raw JSON is read twice. ResultCode first extracts the status and message.
                // Gson maps the full body into ProjectDetailBean only when that status is success.
                ResultCode r = ResultCode.getResultCode(result.toString());
                if (r.isSuccess()) {
                    ProjectDetailBean b = new Gson().fromJson(result.toString(), ProjectDetailBean.class);
                    // The banner is filled before the null check on items, so pictures can still
                    // appear when the response has no item.
                    showBannerPictures(b.data.itemsPicture);
                    item = b.data.items;
                    // Without an item, the text, HTML, store and spec views keep their layout
                    // state. item also stays null, which keeps sharing inert.
                    if (item == null) {
                        return;
                    }
                    mApdProjectNameTv.setText(DevCommonUtils.toCheckValue(item.itemsName));
                    mApdProjectDescribeTv.setText(DevCommonUtils.toCheckValue(item.itemsDesc));
                    String html = item.itemsDetails;
                    // itemsDetails is an HTML fragment. It is wrapped in an html document, with
                    // the style from RetailUtils placed inside a header element. If itemsDetails
                    // is null, Java string concatenation inserts the literal text "null" into the
                    // body.
                    String content = "<html><header>" + RetailUtils.getHtmlStyle() + "</header>" + html + "</html>";
                    webViewControl.loadDataWithBaseURL(DevCommonUtils.toCheckValue(content));

                    //授权店信息赋值
                    shopName = b.data.shop.shopName;
                    mApdStoreNameTv.setText(DevCommonUtils.toCheckValue(shopName));

                    //项目规格
                    comboAdapter = new ProjectComboAdapter(ProjectDetailActivity.this);
                    // A new adapter is created on every successful load and attached before its
                    // data arrives. Nested scrolling is switched off so the RecyclerView does not
                    // take part in nested scrolling with its parent.
                    mApdRv.setAdapter(comboAdapter);
                    mApdRv.setLayoutManager(new LinearLayoutManager(ProjectDetailActivity.this));
                    mApdRv.setNestedScrollingEnabled(false);
                    comboAdapter.setNewData(b.data.itemsSpec);
                } else {
                    showToast(r.getMessage());
                }
            }

            // A failed request leaves the screen as laid out and shows no message.
            @Override
            public void onFailure(HttpRequest2 request, Exception error) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first so BaseActivity still sees the result. The result is then handed to
        // UMShareAPI so share flows that return through an activity result can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies each picture's picUrl into picUrls, then starts the banner with auto-play off so the
     * user swipes manually. When AppHelper.isListEmpty reports the list empty, the banner is never
     * started.
     */
    private void showBannerPictures(List<ProjectDetailBean.DataBean.ItemsPictureBean> pictures) {
        //Banner图片
        if (!AppHelper.isListEmpty(pictures)) {
            for (int i = 0, size = pictures.size(); i < size; i++) {
                String picUrl = pictures.get(i).picUrl;
                picUrls.add(picUrl);
            }
             mApdBanner.setImages(picUrls)
                    .setImageLoader(new BannerImageLoader())
                    .setBannerStyle(1)
                    .setDelayTime(6)
                    .setAutoPlay(false)
                    .start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on initView having assigned webViewControl during onCreate.
        webViewControl.deleteAllData();
    }

    private void initListener() {
        // Clicks only forward to shareProject, which decides whether there is anything to share.
        mAasmShareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareProject();
            }
        });
    }

    /**
     * 分享项目
     */
    private void shareProject() {
        // 项目数据尚未加载
        if (item == null) {
            return;
        }
        // Shares a fixed image URL, the item's name and description, and a mini-program page path
        // built from storeId and itemId. The callback only reports the outcome through toasts, and
        // onStart does nothing.
        ShareHelper.shareMiniProgramOtherOrigin(this,
                "https://file.shop.example/APPFiles/DefaultImg/SharePhotos.jpg", item.itemsName, item.itemsDesc,
                ShareHelper.getProjectPagePath(storeId, itemId),
                new ShareHelper.ShareCallback() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(ProjectDetailActivity.this, "分享成功!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError() {
                showToast("分享失败!");
            }

            @Override
            public void onCancel() {
                showToast("取消分享!");
            }
        });
    }
}
