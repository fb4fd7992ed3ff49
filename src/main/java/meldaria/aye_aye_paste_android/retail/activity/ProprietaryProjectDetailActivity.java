/*
 * Shows a project's detail for the self-operated store screen. It reads the store and item ids
 * from the Intent, requests the project detail, and fills the banner, name, description, store
 * name and spec list from the parsed response. There is no HTML explanation view. Instead, a
 * scroll view and an empty-state text are toggled: the content appears when the response has an
 * item, and the empty text appears when the item is null or the request fails. The parsed item
 * gates sharing, and share results are forwarded in onActivityResult.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.banner.Banner;
import meldaria.aye_aye_paste_android.retail.adapter.ProjectComboAdapter;
import meldaria.aye_aye_paste_android.retail.bean.ProjectDetailBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;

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
 * detail:查看自营店项目详情
 */
public class ProprietaryProjectDetailActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.apd_sv)
    NestedScrollView mApdSv;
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
    @BindView(R.id.apd_sv_empty_tv)
    TextView mApdSvEmptyTv;

    /**
     * Both ids default to 0 when the extra is absent. They feed the detail request and the share
     * page path.
     */
    private int storeId;    //授权店id
    private int itemId;     //项目id
    /**
     * Banner image URLs, appended in the order the response lists the pictures.
     */
    private ArrayList<String> picUrls = new ArrayList<>();
    private ProjectComboAdapter comboAdapter;
    private String shopName;
    /**
     * Set only in the non-empty branch of the success callback; shareProject does nothing while it
     * is null.
     */
    private ProjectDetailBean.DataBean.ItemsBean item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before the init methods, since each reads bound fields; the request
        // starts in initData, after the title is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proprietary_project_detail);
        ButterKnife.bind(this);
        initTopTitle();
        initView();
        initData();
        initListener();
    }

    /**
     * Nothing is prepared here, because this screen has no WebView to wrap.
     */
    private void initView() {
    }

    private void initTopTitle() {
        TopViewUtils.setTitleText(mTopTitle, "项目详情");
        TopViewUtils.applyTopStyle(mTopTitle);
    }

    /**
     * Unlike ProjectDetailActivity, this screen saves no share shop user id before requesting.
     */
    private void initData() {
        storeId = getIntent().getIntExtra("authorizedStoreId", 0);
        itemId = getIntent().getIntExtra("item_id", 0);
        loadProjectDetail(storeId, itemId);
    }

    private void loadProjectDetail(int storeId, int itemId) {
        HttpRequest.send(RetailApi.getProjectDetail(storeId, itemId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                // ResultCode reads the status and message first. The body is mapped with Gson only
                // on success.
                ResultCode r = ResultCode.getResultCode(result.toString());
                if (r.isSuccess()) {
                    ProjectDetailBean b = new Gson().fromJson(result.toString(), ProjectDetailBean.class);
                    // A null items field counts as a missing project. The content is hidden, the
                    // empty text is shown, and item stays null, so sharing remains a no-op.
                    if (b.data.items == null) {
                        //说明该项目为空, 展示对应的提示
                        mApdSv.setVisibility(View.GONE);
                        mApdSvEmptyTv.setVisibility(View.VISIBLE);
                    } else {
                        // Both visibilities are set explicitly, so the outcome does not depend on
                        // the layout's initial visibility state.
                        mApdSv.setVisibility(View.VISIBLE);
                        mApdSvEmptyTv.setVisibility(View.GONE);
                        // Here the banner is filled only when an item exists; an empty project
                        // shows no pictures.
                        showBannerPictures(b.data.itemsPicture);
                        item = b.data.items;
                        mApdProjectNameTv.setText(DevCommonUtils.toCheckValue(item.itemsName));
                        mApdProjectDescribeTv.setText(DevCommonUtils.toCheckValue(item.itemsDesc));
                        //授权店信息赋值
                        shopName = b.data.shop.shopName;
                        mApdStoreNameTv.setText(DevCommonUtils.toCheckValue(shopName));

                        //项目规格
                        comboAdapter = new ProjectComboAdapter(ProprietaryProjectDetailActivity.this);
                        mApdRv.setAdapter(comboAdapter);
                        mApdRv.setLayoutManager(new LinearLayoutManager(ProprietaryProjectDetailActivity.this));
                        mApdRv.setNestedScrollingEnabled(false);
                        comboAdapter.setNewData(b.data.itemsSpec);
                    }
                } else {
                    // A non-success status only shows the server message, leaving the content and
                    // empty-text visibility as they were.
                    showToast(r.getMessage());
                }
            }

            // On failure the content is hidden and the empty text is shown.
            @Override
            public void onFailure(HttpRequest2 request, Exception error) {
                mApdSv.setVisibility(View.GONE);
                mApdSvEmptyTv.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then UMShareAPI gets the result so share flows that return through an
        // activity result can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies every picture's picUrl into picUrls and starts the banner with auto-play off. When
     * AppHelper.isListEmpty reports the list empty, the banner is left unstarted.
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

    private void initListener() {
        // The click handler defers to shareProject, which checks whether data is loaded.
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
        // Sends a fixed image URL, the item's name and description, and a page path built from
        // storeId and itemId. Success, error and cancel each produce a toast, and onStart is
        // ignored.
        ShareHelper.shareMiniProgramOtherOrigin(this,
                "https://file.shop.example/APPFiles/DefaultImg/SharePhotos.jpg", item.itemsName, item.itemsDesc,
                ShareHelper.getProjectPagePath(storeId, itemId),
                new ShareHelper.ShareCallback() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        Toast.makeText(ProprietaryProjectDetailActivity.this, "分享成功!", Toast.LENGTH_SHORT).show();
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
