/*
 * Shows one article's detail screen. onCreate reads the article id, title and picture URL from the
 * launching Intent, builds the share URL from the id, and hands both to a two-page pager adapter.
 * initData then fetches the article's like and comment state into bean, and adding a comment,
 * liking and sharing all wait for that bean. A like or unlike changes the screen at once and is
 * rolled back by the request callback only if the request fails. Sharing first loads the picture,
 * then opens a share board that either forwards the article into chat or shares a web link with
 * the picture as its thumbnail.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.NoScrollViewPager;
import meldaria.aye_aye_paste_android.circle.adapter.BaikeDetailAdapter;
import meldaria.aye_aye_paste_android.circle.bean.BaikeDetailBean;
import meldaria.aye_aye_paste_android.im.bean.item.ForwardMessageItem;
import meldaria.aye_aye_paste_android.login.LoginActivity;
import meldaria.aye_aye_paste_android.sensor.TrackUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import dev.utils.app.ActivityUtils;
import dev.utils.app.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NewBaikeDetailActivity extends BaseActivity {

        /**
         * The view fields below are filled in by NewBaikeDetailActivity_ViewBinding during
         * ButterKnife.bind, and the five clickable ones send their clicks to onViewClicked.
         */
        @BindView(R.id.cancel_iv)
        ImageView mCancelIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.viewpager)
        NoScrollViewPager mViewpager;
        @BindView(R.id.add_comment_tv)
        TextView mAddCommentTv;
        @BindView(R.id.add_like_iv)
        ImageView mAddLikeIv;
        @BindView(R.id.like_num_tv)
        TextView mLikeNumTv;
        @BindView(R.id.commnet_iv)
        ImageView mCommnetIv;
        @BindView(R.id.commnet_num_tv)
        TextView mCommnetNumTv;
        @BindView(R.id.share_iv)
        ImageView mShareIv;
        private BaikeDetailAdapter adapter;
        /**
         * Tracks which pager page the comment button chose: 0 for the first page, 1 for the
         * second.
         */
        private int tabIndex = 0;
        /**
         * Stays null until initData gets a reply with code 1 and non-null data. After that it
         * holds the like flag and counts that the like button changes locally.
         */
        private BaikeDetailBean.DataBean bean;
        private String articleId, userId, title;
        /**
         * Built once in onCreate as BAIKE_INDEX_URL followed by the article id. It is used both by
         * the pager adapter and as the shared web link.
         */
        private String shareUrl;
    private String picUrl;
    /**
     * Passed to ShareHelper.shareWebToPlatform for platform shares, and its onStart is called
     * directly after a chat forward.
     */
    ShareHelper.ShareCallback shareListener = new ShareHelper.ShareCallback() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            AppHelper.logRequest(TAG);
            Toast.makeText(NewBaikeDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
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

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_newbaikedetail);
            ButterKnife.bind(this);
            // The Intent keys read here must match those used by whoever opens this screen. The
            // adapter and share URL below depend on article_id.
            articleId = getIntent().getStringExtra("article_id");
            title = getIntent().getStringExtra("title");
            picUrl = getIntent().getStringExtra("article_pic");
            shareUrl = ApiEndpoints.BAIKE_INDEX_URL + articleId;
            // Read once at creation, so the like and state requests use whatever user was logged
            // in when the screen opened.
            userId = UserLoginManager.INSTANCE.loginBean.getUserID();
            // With no title extra, the title view keeps the text it has in the layout.
            if (title != null) {

                mTitleTv.setText(title);
            }
            // Runs after the fields above are set, because the adapter is built from articleId,
            // shareUrl and title.
            initViews();
            initData();
        }

        /**
         * Success needs no work, since onViewClicked has already raised the count and selected the
         * icon. Only a failure undoes that change.
         */
        private void likeArticle() {
            HttpRequest.execute(ApiRequests.likeArticle(userId, "" + articleId),
                    new AbsCallback<JsonObject>() {
                        @Override
                        public void onSuccess(HttpRequest2 request, JsonObject object) {
                        }

                        @Override
                        public void onFailure(HttpRequest2 request, Exception e) {
                            // The check expects 1 because the click handler sets isLike to 1 right
                            // after starting this request, before the reply arrives. For example,
                            // a count of 5 goes to 6 on click, and a failure brings it back to 5
                            // with the icon cleared.
                            if (bean != null && 1 == bean.getIsLike()) {
                                bean.setArticleLikeCount(bean.getArticleLikeCount() - 1);
                                mLikeNumTv.setText(bean.getArticleLikeCount() + "");
                                mAddLikeIv.setSelected(false);
                                bean.setIsLike(0);
                            }
                        }
                    });

        }

        /**
         * The mirror of likeArticle: the unlike has already been shown, and only a failed request
         * restores it.
         */
        private void cancelLikeArticle() {
            HttpRequest.execute(ApiRequests.cancelLikeArticle(userId,
                    "" + articleId), new AbsCallback<String>() {
                @Override
                public void onSuccess(HttpRequest2 request, String s) {

                }

                @Override
                public void onFailure(HttpRequest2 request, Exception e) {
                    // Expects 0 for the same reason: isLike was cleared just after this request
                    // started. A count that dropped from 6 to 5 goes back to 6 with the icon
                    // selected.
                    if (bean != null && 0 == bean.getIsLike()) {
                        bean.setArticleLikeCount(bean.getArticleLikeCount() + 1);
                        mLikeNumTv.setText(bean.getArticleLikeCount() + "");
                        mAddLikeIv.setSelected(true);
                        bean.setIsLike(1);
                    }
                }
            });
        }

        @Override
        public void initViews() {
            // The adapter receives the id and share URL so its pages can load the same article.
            // mViewpager then shows page 0 until the comment button switches it.
            adapter = new BaikeDetailAdapter(getSupportFragmentManager(), articleId,shareUrl);
            adapter.setTitle(title);
            mViewpager.setAdapter(adapter);

        }

    @OnClick({R.id.cancel_iv, R.id.add_comment_tv, R.id.add_like_iv, R.id.commnet_iv, R.id.share_iv})
    public void onViewClicked(View v) {
        // Clicks reach here through the debouncing listeners that the binding class installs.
        switch (v.getId()) {
            case R.id.cancel_iv:
                JSONObject un = new JSONObject();
                try {
                    un.put("文章标题", title);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Closes this screen through the shared activity manager, then calls the
                // base-class OpenRight.
                ActivityUtils.getManager().finishActivity(NewBaikeDetailActivity.this);
                OpenRight();
                break;
            case R.id.add_comment_tv:
                // Logged-out users are sent to the login screen instead of the comment page.
                if (LoginUtils.needLogin()) {
                    ActivityNavigator.openClass((Activity) mContext, LoginActivity.class);
                } else {

                    // Ignores the tap until initData has loaded bean, because the comment page
                    // needs the admin id from it.
                    if (bean == null) {
                        return;
                    }
                    JSONObject object = new JSONObject();
                    try {
                        object.put("文章标题", title);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The extras set below are read by BkCommentActivity, so renaming any key here
                    // requires the same change there.
                    Intent intent = new Intent(mContext, BkCommentActivity.class);
                    intent.putExtra("article_id", articleId);
                    intent.putExtra("RemindUserID", bean.getAdminID());
                    intent.putExtra("CircleFloor", "1");
                    intent.putExtra("CommentsType", "1");
                    intent.putExtra("position", -1);
                    intent.putExtra("event", "百科-文章详情页-添加评论页");
                    intent.putExtra("tag", TAG);
                    ActivityNavigator.openIntent(NewBaikeDetailActivity.this, intent);

                }
                break;
            case R.id.add_like_iv:
                if (LoginUtils.needLogin()) {
                    ActivityNavigator.openClass((Activity) mContext, LoginActivity.class);

                } else {
                    if (bean != null) {
                        // The count and icon change locally before the request goes out. A failed
                        // request changes them back.
                        if (1 == bean.getIsLike()) {
                            bean.setArticleLikeCount(bean.getArticleLikeCount() - 1);
                            mLikeNumTv.setText(bean.getArticleLikeCount() + "");
                            mAddLikeIv.setSelected(false);
                            // The request starts before isLike changes, but the reply is
                            // asynchronous, so its failure check always sees the flag already
                            // flipped.
                            cancelLikeArticle();
                            bean.setIsLike(0);
                        } else {
                            bean.setArticleLikeCount(bean.getArticleLikeCount() + 1);
                            mLikeNumTv.setText(bean.getArticleLikeCount() + "");
                            mAddLikeIv.setSelected(true);
                            likeArticle();
                            bean.setIsLike(1);
                        }
                    }

                }
                break;
            case R.id.commnet_iv:
                // The icon's selected state records which page is showing, so a tap toggles
                // between page 0 and page 1 and swaps the title and counter text to match.
                if (mCommnetIv.isSelected()) {
                    tabIndex = 0;
                    mCommnetIv.setSelected(false);
                    // Going back to page 0 restores the comment count, or leaves the counter empty
                    // if the state request has not finished yet.
                    mCommnetNumTv.setText(bean != null ? String.valueOf(bean.getArticleCommentCount()) : "");
                    mTitleTv.setText(title);
                    mViewpager.setCurrentItem(0);
                } else {
                    tabIndex = 1;
                    mCommnetIv.setSelected(true);
                    mCommnetNumTv.setText("文章");
                    mTitleTv.setText("全部评论");
                    mViewpager.setCurrentItem(1);
                }
                break;
            case R.id.share_iv:
                // Sharing uses bean's title for tracking and the link text, so it waits for the
                // state request.
                if (bean != null) {
                    shareArticle();
                }
                break;
        }
    }

    /**
     * The picture is loaded first so it can serve as the link thumbnail. If loading fails, only a
     * toast is shown and no share board opens. On success the board lists five platforms plus one
     * custom chat button.
     */
    private void shareArticle() {
        Glide.with(this).load(picUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                ToastUtils.showShort(NewBaikeDetailActivity.this,"图片不存在");
            }
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                ShareAction shareAction = new ShareAction(NewBaikeDetailActivity.this);
                shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA).addButton("分享到聊天", "分享到聊天", "course_forwarding", "course_forwarding").setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The custom button is recognised by its display word, which must equal
                        // the label given to addButton above.
                        if (snsPlatform.mShowWord.equals("分享到聊天")) {
                            TrackUtils.laiaiArticleShare(bean.getTitle(),"分享到聊天");
                            if (LoginUtils.needLogin()) {
                                ActivityNavigator.openClass(NewBaikeDetailActivity.this, LoginActivity.class);
                            } else {
                                ForwardMessageItem.quickCommmonForward(NewBaikeDetailActivity.this,bean.getTitle(), articleId,
                                        picUrl);
                                if (shareListener != null) {
                                    shareListener.onStart(SHARE_MEDIA.MORE);
                                }
                            }
                        } else {
                            try {
                                // Each listed platform records a tracking label before the share.
                                // Any other value records nothing but is still shared.
                                switch (share_media) {
                                    case WEIXIN:
                                        TrackUtils.laiaiArticleShare(bean.getTitle(),"微信");
                                        break;
                                    case WEIXIN_CIRCLE:
                                        TrackUtils.laiaiArticleShare(bean.getTitle(),"微信朋友圈");
                                        break;
                                    case QQ:
                                        TrackUtils.laiaiArticleShare(bean.getTitle(),"QQ");
                                        break;
                                    case QZONE:
                                        TrackUtils.laiaiArticleShare(bean.getTitle(),"QQ空间");
                                        break;
                                    case SINA:
                                        TrackUtils.laiaiArticleShare(bean.getTitle(),"新浪");
                                        break;
                                }
                                // The drawable that Glide delivered is converted to a bitmap on
                                // each board click and used as the thumbnail.
                                Bitmap bitmap= ImageUtils.drawable2Bitmap(resource);
                                ShareHelper.shareWebToPlatform(share_media, shareUrl, bean.getTitle(),bitmap,
                                        (Activity)mContext,bean.getTitle(),shareListener);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
                shareAction.open();

            }
        });

    }


        /**
         * The request is tagged with TAG through setExtra. The reply is parsed with Gson, and only
         * code 1 with non-null data is kept. A failure leaves bean null, so adding a comment,
         * liking and sharing stay inactive.
         */
        private void initData() {
            HttpRequest.execute(ApiRequests.getArticleState(userId, "" + articleId).setExtra(TAG), new AbsCallback<String>() {
                @Override
                public void onSuccess(HttpRequest2 request, String s) {
                    Gson gson = new Gson();
                    BaikeDetailBean baikeDetailBean = gson.fromJson(s, BaikeDetailBean.class);
                    if (1 == baikeDetailBean.getCode() && baikeDetailBean.getData() != null) {
                        bean = baikeDetailBean.getData();
                        showArticleInfo(bean);
                    }
                }

                @Override
                public void onFailure(HttpRequest2 request, Exception e) {

                }
            });

        }

        private void showArticleInfo(BaikeDetailBean.DataBean d) {
            // Reports a read event with the refer_page extra and the counts from the server before
            // filling the views.
            TrackUtils.laiaiArticleRead(getIntent().getStringExtra("refer_page"), d.getTitle(), d.getArticleLikeCount(), d.getArticleCommentCount(), d.getClickNum());

            // The like icon is selected only when isLike is exactly 1, which matches the flag
            // values that onViewClicked flips between.
            mAddLikeIv.setSelected(d.getIsLike() == 1);
            mLikeNumTv.setText(String.valueOf(d.getArticleLikeCount()));
            mCommnetNumTv.setText(String.valueOf(d.getArticleCommentCount()));
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Passes every result to the share library so it can finish share flows that were
            // started in other apps.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);


        }

    }
