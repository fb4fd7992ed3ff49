/*
 * Shows the user's rendered business card, lets them pick a background from a server-supplied
 * grid, has the server re-render the card with it, and shares the resulting image. The card
 * arrives as the serializable intent extra "data". Each successful render updates it in place.
 * cardPicture tracks the image URL last shown, and sharing is refused while it is empty. The
 * backgrounds list is one instance shared with the adapter. Each load refills it in place, and the
 * adapter is then told to redraw.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.adapter.BusinessCardBgAdapter;
import meldaria.aye_aye_paste_android.personal.bean.BusinessCardBgBean;
import meldaria.aye_aye_paste_android.personal.bean.BusinessCardPictureBean;
import meldaria.aye_aye_paste_android.personal.bean.MyBusinessCardInfoBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 生成名片：选择背景生成名片图片并分享
 */
public class ShareBusinessCardActivity extends BaseActivity implements BusinessCardBgAdapter.OnBackgroundSelectListener {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.asbc_card_iv)
    ImageView mCardIv;
    @BindView(R.id.asbc_bg_rv)
    RecyclerView mBgRv;

    /**
     * Null when the intent carried no "data" extra; in that case selecting a background does
     * nothing and no background is marked as checked.
     */
    private MyBusinessCardInfoBean.DataBean card;
    /**
     * Final and handed to the adapter once, so it must be cleared and refilled rather than
     * replaced, or the adapter would keep showing the old list.
     */
    private final List<BusinessCardBgBean.DataBean> backgrounds = new ArrayList<>();
    private BusinessCardBgAdapter bgAdapter;
    /**
     * URL of the card image currently shown; null or empty means there is nothing to share yet.
     */
    private String cardPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_business_card);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "生成名片");
        TopViewUtils.initBack(mTopTitle);
        card = (MyBusinessCardInfoBean.DataBean) getIntent().getSerializableExtra("data");
        // Without a card nothing is shown and cardPicture stays null, so the share button only
        // toasts.
        if (card != null) showCardPicture(card.qrCardUrl);
        bgAdapter = new BusinessCardBgAdapter(this, backgrounds);
        bgAdapter.setListener(this);
        // Backgrounds are laid out three per row.
        mBgRv.setLayoutManager(new GridLayoutManager(this, 3));
        mBgRv.setAdapter(bgAdapter);
        loadBackgrounds();
    }

    private void showCardPicture(String url) {
        // Stored even when empty, which keeps sharing blocked until a non-empty URL arrives.
        cardPicture = url;
        if (!TextUtils.isEmpty(url)) ImageLoader2.load(this, url, mCardIv);
    }

    private void loadBackgrounds() {
        HttpRequest.get(ApiRequests.getBusinessCardBgList(), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                BusinessCardBgBean bean = JsonUtils.fromJson(response.toString(), BusinessCardBgBean.class);
                // A response that does not parse or has no data leaves the current list and checks
                // unchanged.
                if (bean != null && bean.data != null) {
                    backgrounds.clear();
                    for (BusinessCardBgBean.DataBean background : bean.data) {
                        // Only the background whose id equals the card's current background id
                        // gets 1, and all others get 0. Example: card background 5 and ids 3, 5, 7
                        // give 0, 1, 0. Without a card, all of them are 0.
                        background.isChecked = card != null && background.id == card.businessCardBgId ? 1 : 0;
                        backgrounds.add(background);
                    }
                    bgAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("背景加载失败");
            }
        });
    }

    @Override
    public void onBackgroundSelected(String bgUrl, int bgId) {
        // Rendering needs the card's id, so nothing can be requested without a card.
        if (card == null) return;
        showProgressDialog("名片生成中");
        HttpRequest.get(ApiRequests.createBusinessCardPic(card.id, bgId), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                dismissProgressDialog();
                BusinessCardPictureBean bean = JsonUtils.fromJson(response.toString(), BusinessCardPictureBean.class);
                // A render counts only with a parsed bean, its success flag set and non-null data.
                // Otherwise the server's msg is shown, or a generic text when the response did not
                // parse at all.
                if (bean != null && bean.success && bean.data != null) {
                    // The card object is updated in place, so it keeps matching the image the
                    // server just rendered for it.
                    card.businessCardBgId = bgId;
                    card.qrCardUrl = bean.data.qrCardUrl;
                    card.miniCardUrl = bean.data.miniCardUrl;
                    showCardPicture(bean.data.qrCardUrl);
                } else {
                    showToast(bean == null ? "名片生成失败" : bean.msg);
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("名片生成失败");
            }
        });
    }

    @OnClick(R.id.asbc_share_tv)
    public void onShareClicked(View view) {
        // Stops a share before any card image has been shown.
        if (TextUtils.isEmpty(cardPicture)) {
            showToast("请先生成名片");
            return;
        }
        // Only success and error give the user feedback. Cancel and start leave the screen
        // unchanged.
        ShareHelper.shareImageUrlWithBoard(this, cardPicture, new ShareHelper.ShareCallback() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                showToast("分享成功");
            }

            @Override
            public void onError() {
                showToast("分享失败");
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {
            }
        });
    }
}
