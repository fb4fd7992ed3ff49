/*
 * Shows a shop's share code. onCreate fills the name label from the shop held in
 * XunaiActivity.shopInfo, then requests the store detail for the shop ID in the intent. On
 * success, the response data is handed to the image engine as the source of the share image. A
 * failed result code toasts the server message, and a network failure toasts a fixed text. Both
 * callbacks dismiss the progress dialog first, so it closes whatever the outcome.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import org.json.JSONObject;

/**
 * 分享门店 ( 门店分享码 )
 */
public class ShopShareActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_share);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(topTitle, "分享门店");
        TopViewUtils.initBack(topTitle);
        // The name comes from static state rather than from the response, so it is set only when a
        // shop bean is already there; otherwise the layout's own text stays.
        if (XunaiActivity.shopInfo.shopsBean != null) {
            tvShopName.setText(XunaiActivity.shopInfo.shopsBean.shopName);
        }
        // A missing shopId extra requests shop 0.
        loadShare(getIntent().getIntExtra("shopId", 0));
    }

    /** 获取分享码图片地址 */
    private void loadShare(int shopId) {
        showProgressDialog("加载中");
        HttpRequest.get(RetailApi.getStoreDetail(shopId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    // The data string is used directly as the image source; nothing else from the
                    // detail response is read.
                    SSImage.getEngine().display(ivShare, DevSource.create(resultCode.getData()));
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("加载失败");
            }
        });
    }
}
