/*
 * Shows the pending shared-shop-owner applications for one shop and lets the owner act on them.
 * onCreate reads shopId and licenseCode from the Intent that start builds, sets up the title bar
 * and the list, then calls loadApplyDetail, which fetches the applications and fills the adapter.
 * Tapping a row calls handleShopItemAction, which posts a verify request; on success it posts an
 * EventMessage and calls loadApplyDetail again so the list shows the change. The title bar's right
 * text builds an invite link from the logged-in user's nickname, avatar and licenseCode and shares
 * it to WeChat, and shareCallback reports the outcome.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.adapter.SharedShopApplicationAdapter;
import meldaria.aye_aye_paste_android.personal.bean.SharedShopApplicationBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ImageUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class SharedShopApplicationActivity extends BaseActivity {

    @BindView(R.id.vid_title)
    CustomTopView vid_title;
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;

    /**
     * Read once in onCreate. It is 0 when the Intent carries no shopId extra, and that 0 is then
     * sent with every request this screen makes.
     */
    private int shopId;
    /**
     * May be null if the launching Intent had no such extra. It is used only as the code parameter
     * of the invite link.
     */
    private String licenseCode;
    /**
     * Created with the activity and bound to the list's RecyclerView in initView. Only
     * loadApplyDetail changes its contents.
     */
    private SharedShopApplicationAdapter adapter = new SharedShopApplicationAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared_shop_owner_application);
        ButterKnife.bind(this);
        shopId = getIntent().getIntExtra("shopId", 0);
        licenseCode = getIntent().getStringExtra("licenseCode");
        // Both init methods use the views that ButterKnife.bind has just set, so they must come
        // after it. The adapter is bound in initView before loadApplyDetail can deliver any rows.
        initData();
        initView();
        loadApplyDetail(shopId);
    }

    private void initData() {
        TopViewUtils.setTitle(vid_title, "共享店主申请");
        TopViewUtils.setTitleBold(vid_title);
        TopViewUtils.setRightText(vid_title, "邀请共享店主");
        TopViewUtils.setRightTextColor(vid_title, R.color.c_7f644c);
        // The right text of the title bar starts the invite share, going through onShareClick to
        // shareInvite.
        TopViewUtils.setRightClickListener(vid_title, v -> {
            onShareClick(v);
        });
    }

    private void initView() {
        pull_to_refresh.setBackgroundColor(getResources().getColor(R.color.white));
        pull_to_refresh.setRecyclerViewBackground(getResources().getColor(R.color.white));
        pull_to_refresh.setFrameLayoutBackground(getResources().getColor(R.color.white));
        pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
        // Both pull gestures are off, so the list changes only through loadApplyDetail calls: once
        // from onCreate, and again after each successful action.
        pull_to_refresh.setEnableRefresh(false);
        pull_to_refresh.setEnableLoadMore(false);
        //绑定适配器
        adapter.bindAdapter(pull_to_refresh.getRecycler());
        adapter.setOnItemClickListener(new SharedShopApplicationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked row's application id is what gets passed on, widened to long.
                handleShopItemAction(position);
            }
        });
    }

    /**
     * Callers should launch the screen through this method so that both extras use the keys
     * onCreate reads.
     */
    public static void start(int shopId, String licenseCode, Context activity) {
        Intent intent = new Intent(activity, SharedShopApplicationActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("licenseCode", licenseCode);
        activity.startActivity(intent);
    }

    /**
     * 分享
     */
    ShareHelper.ShareCallback shareCallback = new ShareHelper.ShareCallback() {

        // Nothing happens when the share starts.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        // A completed share is logged through AppHelper.logRequest with this activity's TAG and
        // confirmed by a short toast. Error and cancel only show a toast.
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            AppHelper.logRequest(SharedShopApplicationActivity.this.TAG);
            Toast.makeText(SharedShopApplicationActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError() {
            showToast("分享失败!");
        }

        @Override
        public void onCancel() {
            showToast("取消分享!");
        }
    };

    /**
     * 处理申请条目, 成功后通知并刷新列表
     *
     * @param shopItemId
     */
    private void handleShopItemAction(long shopItemId) {
        // The request carries the value it was given together with this screen's shopId. The
        // response JSON text is parsed into a ResultCode, which decides the branch.
        HttpRequest.postJsonAction(ApiRequests.verifyShareShop(shopItemId, shopId), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {
                showToast("请求失败");
            }

            @Override
            public void onSuccess(HttpRequest2 httpRequest, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    showToast("操作成功");
                    // Event code 134 is posted on EventBusUtils2 for any subscribers. The list is
                    // then fetched again rather than edited in place.
                    EventBusUtils2.post(new EventMessage<>(134));
                    loadApplyDetail(shopId);
                } else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

    private void loadApplyDetail(int shopId) {
        // Uses HttpRequest.send, unlike the postJsonAction used for the verify call. A failed
        // request only shows a toast and leaves the current rows in place.
        HttpRequest.send(ApiRequests.getShareShopIngList(shopId), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {
                showToast("请求失败");
            }

            @Override
            public void onSuccess(HttpRequest2 httpRequest, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    // The adapter is cleared only on a successful result, and before parsing. A
                    // success with null or empty data therefore leaves an empty list, while a
                    // failed result keeps the old rows and shows the server's message.
                    adapter.clearDataList();
                    SharedShopApplicationBean sharedShopOwnerApplyBean = JsonUtils.fromJson(response.toString(), SharedShopApplicationBean.class);
                    if (sharedShopOwnerApplyBean != null) {
                        if (CollectionUtils.isNotEmpty(sharedShopOwnerApplyBean.data)) {
                            adapter.setDataList(sharedShopOwnerApplyBean.data);
                        }
                    }
                } else {
                    showToast(resultCode.getMessage());
                }

            }
        });
    }

    private void onShareClick(View v) {
        shareInvite();
    }

    /**
     * 邀请共享店主
     */
    private void shareInvite() {
        // With no logged-in user, the invite is dropped without any message.
        if (UserLoginManager.INSTANCE.loginBean == null) {
            return;
        }
        // The nickname and the avatar are each encoded before being put into the query string,
        // using two different helpers. licenseCode is appended unencoded.
        String nickName = Uri.encode(PreDealUtils.withNickName(""));
        String avatar = DevStringUtils.toUrlEncode(PreDealUtils.withUserHeadImg(""));
        // The licence code is joined in as it is, the nickname is encoded and the avatar goes
        // through ImageViewUtils.h0 first. A null licenseCode ends up as the text "null" in the link.
        String url = "https://retail-mobile.shop.example/pages/h5/invite-join?avatar=" + avatar + "&nickName=" + nickName + "&code=" + licenseCode;
        // The share goes only to WeChat. The app's launcher icon, converted to a Bitmap, is the
        // thumbnail, and shareCallback receives the result.
        ShareHelper.shareWebToPlatform(SHARE_MEDIA.WEIXIN, url, "邀你成为我的共享店主", ImageUtils.drawable2Bitmap(getDrawable(R.mipmap.ic_launcher)), this, "点击查看 >>", shareCallback);
    }
}
