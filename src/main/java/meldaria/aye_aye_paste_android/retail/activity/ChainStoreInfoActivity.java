/*
 * Displays one chain store's details and its service items, fetched once by the id passed in the
 * intent. loadShopInfo requests the shop detail. On success, bindShopInfo fills in the name, logo,
 * hours, address and item list, and stores the shop with its coordinates and address in fields.
 * The click handler reads those fields: sharing and the aptitudes screen do nothing until a shop
 * has loaded, and the address opens a map dialog with whatever values are held. Results from other
 * activities are also passed on to UMShareAPI.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.MapDialog;
import meldaria.aye_aye_paste_android.retail.adapter.ChainStoreInfoAdapter;
import meldaria.aye_aye_paste_android.retail.bean.AuthorizedStoreManageBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.retail.utils.RetailUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevCommonUtils;

import org.json.JSONObject;

public class ChainStoreInfoActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.acsi_service_project_rl)
    RelativeLayout mAcsiServiceProjectRl;
    @BindView(R.id.acsi_service_project_fl)
    FrameLayout mAcsiServiceProjectFl;
    @BindView(R.id.acsi_line_a_view)
    View mAcsiLineAView;
    @BindView(R.id.acsi_rv)
    RecyclerView mAcsiRv;
    @BindView(R.id.acsi_sp_tip_tv)
    TextView mAcsiSpTipTv;
    @BindView(R.id.acsi_sp_bg_tv)
    TextView mAcsiSpBgTv;
    @BindView(R.id.acsi_empty_tv)
    TextView mAcsiEmptyTv;
    @BindView(R.id.acsi_line_b_view)
    View mAcsiLineBView;
    @BindView(R.id.acsi_store_info_rl)
    RelativeLayout mAcsiStoreInfoRl;
    @BindView(R.id.acsi_store_head_iv)
    ImageView mAcsiStoreHeadIv;
    @BindView(R.id.acsi_store_name_tv)
    TextView mAcsiStoreNameTv;
    @BindView(R.id.acsi_share_tv)
    TextView mAcsiShareTv;
    @BindView(R.id.acsi_business_time_iv)
    ImageView mAcsiBusinessTimeIv;
    @BindView(R.id.acsi_business_time_tv)
    TextView mAcsiBusinessTimeTv;
    @BindView(R.id.acsi_line_c_view)
    View mAcsiLineCView;
    @BindView(R.id.acsi_address_iv)
    ImageView mAcsiAddressIv;
    @BindView(R.id.acsi_address_tv)
    TextView mAcsiAddressTv;
    @BindView(R.id.acsi_aptitudes_info_ll)
    LinearLayout mAcsiAptitudesInfoLl;
    /**
     * Built with chainStoreId as well, so the item rows know which store they belong to.
     */
    private ChainStoreInfoAdapter adapter;
    private int chainStoreId;
    /**
     * Set only by a successful bindShopInfo; while it is null, shareStore and the aptitudes click
     * do nothing.
     */
    private AuthorizedStoreManageBean.DataBean.ShopBean shop;
    /**
     * Copied out of shop so showMapDialog can read them; they stay null until bindShopInfo reaches
     * them.
     */
    private String shopX, shopY, shopAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chain_store_info);
        ButterKnife.bind(this);
        initTopTitle();
        initView();
        initData();
    }

    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "店铺信息");
        TopViewUtils.setupBack(mTopTitle);
    }

    private void initView() {
        // A missing extra yields 0, and that value is then used for both the request and the
        // adapter.
        chainStoreId = getIntent().getIntExtra("chainStoreId", 0);
        adapter = new ChainStoreInfoAdapter(this, chainStoreId);
        mAcsiRv.setAdapter(adapter);
        mAcsiRv.setLayoutManager(new LinearLayoutManager(this));
        // The list takes no part in a parent's nested scrolling.
        mAcsiRv.setNestedScrollingEnabled(false);
    }

    private void initData() {
        AppHelper.saveShareShopUserId();
        loadShopInfo();
    }

    private void loadShopInfo() {
        HttpRequest.get(RetailApi.getShopDetail(chainStoreId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject results) {
                // The raw JSON is parsed twice: once for the status and message, and, only on
                // success, into the bean.
                ResultCode resultCode = ResultCode.getResultCode(results.toString());
                if (resultCode.isSuccess()) {
                    AuthorizedStoreManageBean storeInfoBean = new Gson().fromJson(results.toString(), AuthorizedStoreManageBean.class);
                    bindShopInfo(storeInfoBean);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {

            }
        });
    }

    private void bindShopInfo(AuthorizedStoreManageBean storeInfoBean) {
        // Any null along the way (data or shop) throws into the catch. Every view
        // after the failing line is then left unset.
        try {
            shop = storeInfoBean.data.shop;
            mAcsiStoreNameTv.setText(DevCommonUtils.toCheckValue(shop.shopName));
            ImageLoader2.getInstance().load(this, shop.shopLogoPath, mAcsiStoreHeadIv, R.drawable.mystore_hp_default, R.drawable.mystore_hp_default, 8);
            shopX = storeInfoBean.data.shop.shopX;
            shopY = storeInfoBean.data.shop.shopY;
            shopAddress = storeInfoBean.data.shop.address;
            // The text from RetailUtils.formatWeekDays is followed directly by the hours string,
            // with no separator.
            mAcsiBusinessTimeTv.setText("营业时间：" + RetailUtils.formatWeekDays(shop.businessWeek) + shop.businessHour);
            mAcsiAddressTv.setText(shop.province + shop.city + shop.area + shop.address);
            // A missing item list is counted as zero items.
            mAcsiSpTipTv.setText("服务项目(" + (storeInfoBean.data.officialItemList == null ? 0 : storeInfoBean.data.officialItemList.size()) + ")");
            // An empty or missing list shows the empty text and leaves the adapter's existing rows
            // untouched.
            if (AppHelper.isListEmpty(storeInfoBean.data.officialItemList)) {
                mAcsiEmptyTv.setVisibility(View.VISIBLE);
            } else {
                mAcsiEmptyTv.setVisibility(View.GONE);
                adapter.setNewData(storeInfoBean.data.officialItemList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.acsi_address_tv, R.id.acsi_share_tv, R.id.acsi_aptitudes_info_ll})
    @Override
    public void onClick(View view) {
        // The base handler runs first for every click, then the switch acts on the three ids this
        // method is registered for.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.acsi_share_tv:
                shareStore();
                break;
            case R.id.acsi_address_tv:
                showMapDialog();
                break;
            case R.id.acsi_aptitudes_info_ll:
                // The aptitudes screen opens only when ClickUtils.isFastDoubleClick returns false for this id and the
                // shop has loaded.
                if (!ClickUtils.isFastDoubleClick(view.getId())) {
                    if (shop != null) {
                        RetailNavigator.openAptitudesInfo(this, 108, shop, null);
                    }
                }
                break;
        }
    }

    private void shareStore() {
        // shop info has not been loaded yet
        if (shop == null) {
            return;
        }
        // Uses the shop's name as the share title and builds the mini-program path from
        // chainStoreId. The callback only shows a toast for each outcome and does nothing on
        // start.
        ShareHelper.shareMiniProgramOtherOrigin(this,
                "https://files.example/APPFiles/DefaultImg/SharePhotos.jpg",
                shop.shopName, "发现一家好店，快点开看看~", ShareHelper.getShopIndexPagePath(chainStoreId), new ShareHelper.ShareCallback() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(ChainStoreInfoActivity.this, "分享成功!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel() {
                        showToast("取消分享!");
                    }

                    @Override
                    public void onError() {
                        showToast("分享失败!");
                    }

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }
                });
    }

    private void showMapDialog() {
        // Passes shopY, shopX and shopAddress as currently held; before the shop loads, all three
        // are null.
        new MapDialog(this,
                shopY,
                shopX, shopAddress).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its requestCode, is also handed to UMShareAPI after the base
        // class has seen it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
