/*
 * Shows one circle post with its comments, fetched page by page, and lets the user like, unlike,
 * comment on, share or delete it. onCreate reads the intent extras and the logged-in user id,
 * registers with EventBus, then calls initViews to build the comment dialog and adapter, and
 * initData to load page 1. The first page replaces the post and its comment list, and each later
 * load-more page appends comments. The like toggle, replies, comment removals and deletion change
 * local state and the adapter right away. They also travel as EventBus events, tagged with
 * likeFrom, so other screens can follow.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.adapter.CircleDtailAdapter;
import meldaria.aye_aye_paste_android.circle.bean.CirCleDetailBean;
import meldaria.aye_aye_paste_android.circle.bean.CircleBean;
import meldaria.aye_aye_paste_android.circle.bean.CommentsBean;
import meldaria.aye_aye_paste_android.circle.bean.ReplyBean;
import meldaria.aye_aye_paste_android.circle.dialog.CircleCommentDialog;
import meldaria.aye_aye_paste_android.circle.dialog.YNDialog;
import meldaria.aye_aye_paste_android.circle.widget.CommentActionListener;
import meldaria.aye_aye_paste_android.login.LoginActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import dev.utils.app.ActivityUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import meldaria.aye_aye_paste_android.app.utils.event.CircleDeleteEvent;
import meldaria.aye_aye_paste_android.app.utils.event.CommentDeletedEvent;
import meldaria.aye_aye_paste_android.app.utils.event.LikeStateEvent;
import meldaria.aye_aye_paste_android.app.utils.event.LikeUpdateEvent;
import meldaria.aye_aye_paste_android.app.utils.event.ReplyAddedEvent;

public class NewCircleDetailActivity extends BaseActivity implements CommentActionListener {

    @BindView(R.id.cancel_iv)
    ImageView mCancelIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.delete_circle)
    ImageView mDeleteCircle;
    @BindView(R.id.title_rl)
    RelativeLayout mTitleRl;
    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * Next page to request. Page 1 loads the post itself, higher pages only add comments, and it
     * advances only after a response with a success code.
     */
    private int page = 1;
    private CircleDtailAdapter adapter;
    /**
     * Stays null until the first page arrives, so toggleLike and shareCircle return early before
     * then.
     */
    private CircleBean circle;
    private String circleId;
    /**
     * Author id from the "userid" extra, -1 when the extra is absent; initViews compares it as a
     * string against currentUserId.
     */
    private int userId;
    @BindView(R.id.share_iv)
    ImageView mShareIv;
    @BindView(R.id.like_iv)
    ImageView mLikeIv;
    @BindView(R.id.comment_rl)
    RelativeLayout mCommentRl;

    private String currentUserId;
    private CircleCommentDialog mCommentDialog;
    /**
     * The "event" extra, replaced by "" when missing so the adapter never receives null.
     */
    private String mEvent;
    /**
     * The "addLike_From" extra, used as the tag on like requests and carried in every posted like,
     * delete and share-log call so listeners can tell which screen acted.
     */
    private String likeFrom;


    @Override
    public void initViews() {
        super.initViews();
        // This activity is passed as the CommentActionListener, so a comment posted from the
        // dialog comes back through onCommentClick.
        mCommentDialog = new CircleCommentDialog(this, this);
        // The delete icon appears only for the author: an int userId of 42 becomes "42" and must
        // equal the logged-in user id string.
        if (currentUserId.equals(userId + "")) {
            mDeleteCircle.setVisibility(View.VISIBLE);
        }
        // Pull-to-refresh is off; only load-more fetches, reusing initData with whatever page is
        // current.
        mRefresh.setEnableRefresh(false);
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                initData();
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecylerview.setLayoutManager(linearLayoutManager);
        adapter = new CircleDtailAdapter(this, mEvent);
        mRecylerview.setAdapter(adapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so its callbacks can fire after returning from the
        // target app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subscribes before any request is made; the handlers below run on the main thread.
        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_newcircledetail);
        ButterKnife.bind(this);
        Intent myintent = getIntent();
        // Must be read before initViews, which compares it with userId to decide delete
        // visibility.
        currentUserId = UserLoginManager.INSTANCE.loginBean.getUserID();
        userId = myintent.getIntExtra("userid", -1);
        circleId = myintent.getStringExtra("CircleID");
        mEvent = myintent.getStringExtra("event");
        if (mEvent == null) {
            mEvent = "";
        }
        likeFrom = myintent.getStringExtra("addLike_From");
        // Views are bound by ButterKnife.bind above, so initViews can use them; initData then
        // requests page 1.
        initViews();
        initData();
    }

    @OnClick({R.id.cancel_iv, R.id.comment_tv, R.id.delete_circle, R.id.share_iv, R.id.like_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_iv:
                ActivityUtils.getManager().finishActivity(this);
                break;
            case R.id.comment_tv:
                // A guest is sent to login instead of seeing the comment dialog.
                if (LoginUtils.isNotLoggedIn()) {
                    ActivityNavigator.openClass(this, LoginActivity.class);
                } else {
                    mCommentDialog.show();
                    mCommentDialog.showForCircle(1, circle, 0);
                }
                break;
            case R.id.delete_circle:
                // Deletion only runs when the user confirms in the yes/no dialog; "no" does
                // nothing.
                YNDialog ynDialog = new YNDialog(this, "是否删除该条圈子?");
                ynDialog.setListener(new YNDialog.YesNoListener() {
                    @Override
                    public void onYes() {
                        deleteCircle();
                    }

                    @Override
                    public void onNo() {
                    }

                });
                ynDialog.show();
                break;
            case R.id.share_iv:
                shareCircle();
                break;
            case R.id.like_iv:
                toggleLike();
                break;
        }
    }

    /**
     * Flips the like state locally, in the adapter and via a LikeStateEvent before calling the
     * server; both outcomes of the request are only logged, so the state already applied is left
     * as it is.
     */
    private void toggleLike() {
        if (LoginUtils.isNotLoggedIn()) {
            ActivityNavigator.openClass((Activity) mContext, LoginActivity.class);
        } else {
            // details not loaded yet
            if (circle == null) {
                return;
            }
            // When not yet liked, the like request sends the circle id and its author id;
            // otherwise the cancel request sends only the circle id.
            if (!circle.isIsLike()) {
                circle.setIsLike(true);
                mLikeIv.setSelected(true);
                adapter.updateLike(true);
                EventBus.getDefault().post(new LikeStateEvent(likeFrom, true));
                HttpRequest.requestJson(ApiRequests.likeCircle(circle.getCircleId(), String.valueOf(circle.getUserId()))
                        .tag(likeFrom), new AbsCallback<JSONObject>() {
                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject json) {
                        DevLogger.d(json.toString());
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        DevLogger.d(e.toString());
                    }
                });
            } else {
                mLikeIv.setSelected(false);
                circle.setIsLike(false);
                adapter.updateLike(false);
                EventBus.getDefault().post(new LikeStateEvent(likeFrom, false));
                HttpRequest.requestJson(ApiRequests.cancelCircleLike(circle.getCircleId()).tag(likeFrom), new AbsCallback<JSONObject>() {
                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject json) {

                        DevLogger.d(json.toString());
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        DevLogger.d(e.toString());
                    }
                });

            }
        }
    }

    /**
     * Asks the server to delete the post with the id from the intent, so it works even before
     * details load.
     */
    private void deleteCircle() {

        HttpRequest.requestJson(ApiRequests.deleteCircle(circleId), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                CodeData codeData = CodeData.getCodeData(json.toString());
                // On a success code, listeners get a CircleDeleteEvent tagged with likeFrom and
                // this screen closes.
                if (codeData.isCodeSuccess()) {
                    EventBus.getDefault().post(new CircleDeleteEvent(likeFrom));
                    ActivityUtils.getManager().finishActivity(NewCircleDetailActivity.this);
                    OpenRight();
                }
                // The server message is toasted whenever the response asks for it, whether or not
                // deletion succeeded.
                if (codeData.isAlertIf()) {
                    ToastUtils.showShort(mContext, codeData.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                DevLogger.d(e.toString());
            }
        });

    }

    /**
     * Sets the like icon from the server's isLike value after page 1 loads.
     */
    private void setLikeState(boolean like) {
        mLikeIv.setSelected(like);
    }

    private void shareCircle() {
        if (circle == null) return;
        String url;
        // The share thumbnail is the first picture of the post, or a fixed default image when the
        // list is null or empty.
        if (circle.getPictures() == null || circle.getPictures().size() <= 0) {
            url = "http://img.circleapp.example/APPFiles/DefaultImg/100100.jpg";
        } else {
            url = circle.getPictures().get(0).getPicture();
        }
        // The link carries the post id, the current time in milliseconds and the MD5 of that
        // time's decimal string, e.g. time 1000 gives md5("1000").
        long time = System.currentTimeMillis();
        String cipher = AppHelper.CryptoUtils.md5Hash(String.valueOf(time));
        String timeString = String.valueOf(time);
        ShareHelper.shareWebLinkWithDefaultImage(this, url,
                "来艾 - 追求健康艾 发现生活美！", "来艾 - 追求健康艾 发现生活美！",
                "http://app.circleapp.example/AHelpProblem/CircleShare.html?circleId=" + circle.getCircleId() + "&cipher=" + cipher + "&time=" + timeString, new ShareHelper.ShareCallback() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // A finished share logs likeFrom through AppHelper before the toast.
                        AppHelper.logRequest(likeFrom);
                        ToastUtils.showToast(BaseApplication.getAppContext(), "分享成功!", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError() {
                        ToastUtils.showToast(BaseApplication.getAppContext(), "分享失败!", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showToast(BaseApplication.getAppContext(), "取消分享!", Toast.LENGTH_SHORT);
                    }

                });
    }

    /**
     * Loads the current page of post details and comments and merges it into the adapter by page
     * number.
     */
    private void initData() {
        HttpRequest.requestString(ApiRequests.getCircleDetail(circleId, page).tag(TAG), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                // Load-more is stopped first, whatever the result code; the null check covers
                // views already cleared.
                if (mRefresh != null) {
                    mRefresh.finishLoadmore();
                }
                CodeData codeData = CodeData.getCodeData(result);
                if (codeData.isCodeSuccess()) {
                    CirCleDetailBean circleDetailBean = new Gson().fromJson(result, CirCleDetailBean.class);
                    // Page 1 sets the post, the full comment list and the like icon. Later pages
                    // append, and a null or empty comment list marks load-more finished so no
                    // further requests are made.
                    if (page == 1) {
                        circle = circleDetailBean.getData();
                        adapter.setCircleData(circle, circle.getComments());
                        setLikeState(circle.isIsLike());
                    } else {//加载更多
                        List<CommentsBean> comments = circleDetailBean.getData().getComments();
                        if (comments == null || comments.size() == 0) {
                            if (mRefresh != null) {
                                mRefresh.setLoadmoreFinished(true);
                            }
                        } else {
                            adapter.addComments(comments);
                        }

                    }
                    // Advanced only on a success code, so a failed page is asked for again on the
                    // next load-more.
                    page++;
                }
                if (codeData.isAlertIf()) {
                    ToastUtils.showShort(mContext, codeData.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // Stops the load-more spinner on failure as well, so the user can retry.
                if (mRefresh != null) {
                    mRefresh.finishLoadmore();
                }
                DevLogger.d(e.toString());
            }
        });

    }


    @Override
    public void onCommentClick(CommentsBean bean, int index) {
        // Inserts the newly posted comment into the list; index is not used here.
        adapter.addComment(bean);
    }

    @Override
    public void onReplyClick(ReplyBean reply) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReplyAddedEvent replyEvent) {
        // Events without data are ignored.
        if (replyEvent.getData() != null) {
            adapter.addReply(replyEvent.getData());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LikeUpdateEvent likeUpdateEvent) {
        // Removes the reply carried by the event from the adapter.
        adapter.removeReply(likeUpdateEvent.getData());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentDeletedEvent commentDeletedEvent) {
        // Guards against an event arriving before initViews has created the adapter.
        if (adapter != null) {
            adapter.removeComment(commentDeletedEvent.getData());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the activity is no longer delivered events.
        EventBus.getDefault().unregister(this);
    }


}
