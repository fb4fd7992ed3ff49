/*
 * Lists the shared shop owners of one shop, shows how many applications are pending, and lets the
 * owner invite new ones. shopId and licenseCode come from the Intent built by start.
 * loadShopAccount runs in onCreate and again in every onResume, so the list and count are fetched
 * anew whenever the user returns, for example from SharedShopApplicationActivity, which the
 * pending-count header fl_hear opens. The title bar's right text and tv_to_invite both lead to
 * shareInvite, which shares an invite link to WeChat and reports through shareCallback. Each
 * successful response decides which of the empty view, the list and the header are visible.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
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
import meldaria.aye_aye_paste_android.personal.adapter.SharedShopOwnerAdapter;
import meldaria.aye_aye_paste_android.personal.bean.SharedShopOwnerBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ImageUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class SharedShopOwnerActivity extends BaseActivity {

    @BindView(R.id.vid_title)
    CustomTopView vid_title;
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.fl_hear)
    FrameLayout fl_hear;
    @BindView(R.id.tv_to_invite)
    TextView tv_to_invite;
    @BindView(R.id.tv_number)
    TextView tv_number;
    /**
     * Bound to the RecyclerView in initView. Each successful load hands it the whole
     * shareShopList.
     */
    private SharedShopOwnerAdapter adapter = new SharedShopOwnerAdapter();
    /**
     * It is 0 when the Intent lacks the extra. The value is passed to every request and on to the
     * application screen.
     */
    private int shopId;
    private String licenseCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared_shop_owner);
        ButterKnife.bind(this);
        shopId = getIntent().getIntExtra("shopId", 0);
        licenseCode = getIntent().getStringExtra("licenseCode");
        initData();
        initView();
        loadShopAccount(shopId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the foreground, so changes made on the
        // application screen show up here.
        loadShopAccount(shopId);

    }

    private void initData() {
        TopViewUtils.setTitle(vid_title, "共享店主");
        TopViewUtils.setTitleBold(vid_title);
        TopViewUtils.setRightText(vid_title, "邀请共享店主");
        TopViewUtils.setRightTextColor(vid_title, R.color.c_7f644c);
        TopViewUtils.setRightClickListener(vid_title, v -> {
            onRightClick(v);
        });
        // tv_to_invite and the title bar's right text lead to the same invite action. The header
        // frame fl_hear opens the pending-application screen instead.
        tv_to_invite.setOnClickListener(v -> onInviteClick(v));
        fl_hear.setOnClickListener(v -> onNumberClick(v));
    }

    private void initView() {
        pull_to_refresh.setBackgroundColor(getResources().getColor(R.color.white));
        pull_to_refresh.setRecyclerViewBackground(getResources().getColor(R.color.white));
        pull_to_refresh.setFrameLayoutBackground(getResources().getColor(R.color.white));
        pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are both off, so the views change only through
        // loadShopAccount.
        pull_to_refresh.setEnableRefresh(false);
        pull_to_refresh.setEnableLoadMore(false);
        //绑定适配器
        adapter.bindAdapter(pull_to_refresh.getRecycler());
    }

    public static void start(int shopId, String licenseCode, Context activity) {
        Intent intent = new Intent(activity, SharedShopOwnerActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("licenseCode", licenseCode);
        activity.startActivity(intent);
    }

    private void loadShopAccount(int shopId) {
        HttpRequest.send(ApiRequests.getShareShopList(shopId), new HttpCallback() {
            // A failed request is ignored: no toast is shown, and the views keep whatever state
            // they had.
            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {
            }

            @Override
            public void onSuccess(HttpRequest2 httpRequest, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    SharedShopOwnerBean sharedShopOwnerBean = JsonUtils.fromJson(response.toString(), SharedShopOwnerBean.class);
                    // If the response has no data object, the empty view is shown and both the
                    // list and the header are hidden.
                    if (sharedShopOwnerBean.data != null) {
                        // An empty owner list swaps the list for the empty view. The fl_hear
                        // visibility set in either branch is set again by the applyIngCount check
                        // below, and that check decides its final state.
                        if (CollectionUtils.isEmpty(sharedShopOwnerBean.data.shareShopList)) {
                            ll_empty.setVisibility(View.VISIBLE);
                            pull_to_refresh.setVisibility(View.GONE);
                            fl_hear.setVisibility(sharedShopOwnerBean.data.applyIngCount == 0 ? View.GONE : View.VISIBLE);
                        } else {
                            ll_empty.setVisibility(View.GONE);
                            pull_to_refresh.setVisibility(View.VISIBLE);
                            fl_hear.setVisibility(sharedShopOwnerBean.data.applyIngCount == 0 ? View.GONE : View.VISIBLE);
                        }
                        // Any non-zero pending count shows the header and the badge. The badge is
                        // capped: 7 shows "7", 150 shows "99+". A count of 0 hides both the header
                        // and the badge.
                        if (sharedShopOwnerBean.data.applyIngCount != 0) {
                            fl_hear.setVisibility(View.VISIBLE);
                            tv_number.setVisibility(View.VISIBLE);
                            if (sharedShopOwnerBean.data.applyIngCount > 99) {
                                tv_number.setText("99+");
                            } else {
                                tv_number.setText(String.valueOf(sharedShopOwnerBean.data.applyIngCount));
                            }
                        } else {
                            fl_hear.setVisibility(View.GONE);
                            tv_number.setVisibility(View.GONE);
                        }
                        // The adapter is handed the list whether or not it is empty.
                        adapter.setDataList(sharedShopOwnerBean.data.shareShopList);
                    } else {
                        ll_empty.setVisibility(View.VISIBLE);
                        fl_hear.setVisibility(View.GONE);
                        pull_to_refresh.setVisibility(View.GONE);
                    }
                } else {
                    // A failed result code only shows the server's message and leaves the
                    // visibilities unchanged.
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

    /**
     * 分享
     */
    ShareHelper.ShareCallback shareCallback = new ShareHelper.ShareCallback() {
        // Nothing happens when the share starts.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // A completed share is logged with this activity's TAG and confirmed by a toast. Error
            // and cancel only show a toast.
            AppHelper.logRequest(SharedShopOwnerActivity.this.TAG);
            Toast.makeText(SharedShopOwnerActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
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

    private void onRightClick(View v) {
        shareInvite();
    }

    private void onInviteClick(View v) {
        shareInvite();
    }

    /**
     * 邀请共享店主
     */
    private void shareInvite() {
        // Without a logged-in user, nothing is shared and no message is shown.
        if (UserLoginManager.INSTANCE.loginBean == null) {
            return;
        }
        // The nickname and the avatar are each encoded for the query string with a different
        // helper. licenseCode is joined in unencoded.
        String nickName = Uri.encode(PreDealUtils.withNickName(""));
        String avatar = DevStringUtils.toUrlEncode(PreDealUtils.withUserHeadImg(""));
        // Same link as on the application screen. Only the avatar is passed through ImageViewUtils.h0, and a
        // null licenseCode becomes "null".
        String url = "https://retail-mobile.shop.example/pages/h5/invite-join?avatar=" + avatar + "&nickName=" + nickName + "&code=" + licenseCode;
        // The share goes only to WeChat, with the launcher icon as the thumbnail. The title and
        // description texts are fixed strings.
        ShareHelper.shareWebToPlatform(SHARE_MEDIA.WEIXIN, url, "邀你成为我的共享店主", ImageUtils.drawable2Bitmap(getDrawable(R.mipmap.ic_launcher)), this, "点击查看 >>", shareCallback);
    }

    private void onNumberClick(View v) {
        // Passes the same shopId and licenseCode on, so the application screen queries and invites
        // for the same shop.
        SharedShopApplicationActivity.start(shopId, licenseCode, this);
    }
}
