/*
 * Shows one article comment with its replies in pages, and lets the user reply to, report or
 * delete a reply, or add a new reply to the comment. onCreate reads the comment from the intent,
 * binds the views and builds the adapter and two bottom dialogs in initViews, then loads page 1.
 * Later pages load on pull-up through loadReplies, which advances the shared page counter. Tapping
 * a reply stores it in selectedReply, which the dialog click handler and requestDeleteComment then
 * act on. A CommentEvent whose tag equals this activity's TAG, the value handed to the comment
 * screen as the "tag" extra, resets page to 1 and reloads the list.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.NavigationUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.widget.BottomDialog;
import meldaria.aye_aye_paste_android.circle.adapter.BaikeCommentDetailAdapter;
import meldaria.aye_aye_paste_android.circle.bean.BaikeCommentBean;
import meldaria.aye_aye_paste_android.circle.bean.BaikeReplayBean;
import meldaria.aye_aye_paste_android.login.LoginActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.event.CommentEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class BaikeCommentDetailActivity extends BaseActivity {
    /**
     * The comment whose replies are listed. onCreate reads it from the "detailLeaveBean" extra,
     * and every reply request and the add-comment intent use it.
     */
    private BaikeCommentBean.ArticleCommentsDataBean.ArticleCommentListBean articleComment;
    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * Next 1-based page to request. It rises after each successful load and onEvent resets it to
     * 1, so the next success clears the adapter before appending.
     */
    private int page = 1;
    /**
     * Mobile number of the logged-in user, sent with every reply-list request.
     */
    private String mobile;
    private BaikeCommentDetailAdapter adapter;
    private BottomDialog deleteDialog;

    /**
     * One listener serves the buttons of both dialogs and dispatches on view id. Most branches
     * dismiss their own dialog whatever the outcome.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_commnet_tv:
                    replyDialog.dismiss();
                    break;
                case R.id.circle_comment_tv:
                    // Guests go to login instead of the reply screen, and the dialog still closes.
                    if (LoginUtils.needLogin()) {
                        NavigationUtils.startActivity(((Activity) mContext), LoginActivity.class);
                    } else if (selectedReply != null) {
                        Intent intentComment = new Intent(mContext, BkCommentActivity.class);
                        intentComment.putExtra("article_id", selectedReply.getArticleID());
                        intentComment.putExtra("CircleFloor", selectedReply.getArticleFloor());
                        intentComment.putExtra("RemindUserID", selectedReply.getCommentsUserID());
                        // The "tag" extra carries TAG so that the CommentEvent for this reply
                        // passes the check in onEvent.
                        intentComment.putExtra("CommentsType", "2");
                        intentComment.putExtra("replayname", selectedReply.getName());
                        intentComment.putExtra("tag",TAG);
                        NavigationUtils.startIntent(BaikeCommentDetailActivity.this, intentComment);
                    }
                    replyDialog.dismiss();
                    break;
                case R.id.circle_report_tv:
                    if (LoginUtils.needLogin()) {
                        NavigationUtils.startActivity(((Activity) mContext), LoginActivity.class);
                    } else {
                        // A report only shows a local toast; no request is sent.
                        Toast.makeText(mContext, "您的举报已提交", Toast.LENGTH_SHORT).show();
                    }
                    replyDialog.dismiss();
                    break;
                case R.id.comment_cancle_tv:
                    deleteDialog.dismiss();
                    break;
                case R.id.sure_tv:
                    // With no selected reply the break skips the dismiss below, so the delete
                    // dialog stays open.
                    if (selectedReply == null) {
                        break;
                    }
                    if (LoginUtils.needLogin()) {
                        NavigationUtils.startActivity(((Activity) mContext), LoginActivity.class);
                    } else {
                        requestDeleteComment();
                    }
                    deleteDialog.dismiss();
                    break;
            }
        }
    };
    private BottomDialog replyDialog;
    /**
     * Reply last tapped or chosen for deletion. The adapter callbacks in initViews set it and it
     * is never cleared, so it keeps the earlier reply until another is tapped.
     */
    private BaikeReplayBean.DataBean selectedReply;
    private String title;

    private void addDeleteDialogListeners(View view) {
        view.findViewById(R.id.comment_cancle_tv).setOnClickListener(clickListener);
        view.findViewById(R.id.sure_tv).setOnClickListener(clickListener);

    }

    /**
     * Asks the server to delete selectedReply, identified by its commenter's user id and its
     * comment id. Only a "code" of "1" removes the reply from the adapter and posts a CommentEvent
     * tagged "BaikeDetailActivity". Any other code does nothing visible, and a failed request
     * shows a toast. The success path reads selectedReply when the response arrives, not when the
     * request was sent.
     */
    private void requestDeleteComment() {
        if (selectedReply != null) {
            HttpRequest.request(ApiRequests.deleteBaikeReply(selectedReply.getCommentsUserID(),
                    selectedReply.getCommentsID()).tag(TAG), new HttpCallback() {
                @Override
                public void onFailure(HttpRequest2 request, Exception ex) {
                    Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                    try {
                        if ("1".equals(jsonObject.getString("code"))) {
                            adapter.notifyDataSetChanged();
                            adapter.removeReply(selectedReply);
                            EventBus.getDefault().post(new CommentEvent(true, "", "1", 0, 0, "BaikeDetailActivity"));
                            Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Fetches one page of up to 10 replies for articleComment, with pageNum as the page number in
     * string form. On code "1", page 1 replaces the list, later pages append, and page advances. A
     * failure or any other code only stops the load-more indicator and leaves page unchanged, so
     * the next pull asks for the same page again.
     */
    private void loadReplies(String pageNum) {
        HttpRequest.request(ApiRequests.getArticleComments(articleComment.getArticleID() + "", articleComment.getCommentsID(),
                mobile, pageNum, "10", articleComment.getArticleFloor()).tag(TAG), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                mRefresh.finishLoadmore();
            }

            @Override
            public void onSuccess(HttpRequest2 request, String s) {
                mRefresh.finishLoadmore();
                BaikeReplayBean replayBean = new Gson().fromJson(s, BaikeReplayBean.class);
                if ("1".equals(replayBean.getCode())) {
                    List<BaikeReplayBean.DataBean> replys = replayBean.getData();
                    // A reload after onEvent arrives with page 1, so the old list is cleared
                    // instead of duplicated.
                    if (page == 1) {
                        adapter.clearReplies();
                    }
                    adapter.appendReplies(replys);
                    // a short page means the last page was reached
                    if (replys.size() < 10) {
                        mRefresh.finishLoadmore();
                        // Load-more is turned off only after 1500 ms, which lets the
                        // finishLoadmore just above complete first.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRefresh.setLoadmoreFinished(true);
                            }
                        }, 1500);
                    }
                    page++;
                }
            }
        });
    }

    private void addReplyDialogListeners(View view) {
        view.findViewById(R.id.circle_comment_tv).setOnClickListener(clickListener);
        view.findViewById(R.id.cancel_commnet_tv).setOnClickListener(clickListener);
        view.findViewById(R.id.circle_report_tv).setOnClickListener(clickListener);
    }

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecylerview.setLayoutManager(layoutManager);
        adapter = new BaikeCommentDetailAdapter(mContext, articleComment);
        mRecylerview.setAdapter(adapter);
        // A full reload happens only through onEvent, which resets page before calling
        // loadReplies.
        mRefresh.setEnableRefresh(false);
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadReplies(String.valueOf(page));
            }
        });
        replyDialog = BottomDialog.newInstance(getSupportFragmentManager());
        replyDialog
                .setOnBindViewListener(new BottomDialog.OnBindViewListener() {
                    @Override
                    public void onBindView(View v) {
                        addReplyDialogListeners(v);
                    }
                })
                .setLayoutRes(R.layout.circle_comment_layout)
                .setDimAmount(0.3f)
                .setTag("ReplyDialog");
        deleteDialog = BottomDialog.newInstance(getSupportFragmentManager());
        deleteDialog
                .setOnBindViewListener(new BottomDialog.OnBindViewListener() {
                    @Override
                    public void onBindView(View v) {
                        addDeleteDialogListeners(v);
                    }
                })
                .setLayoutRes(R.layout.deletedialog_layout)
                .setDimAmount(0.3f)
                .setTag("DeleteDialog");
        // Each callback stores the reply before showing its dialog, so the dialog buttons act on
        // the right reply.
        adapter.setListener(new BaikeCommentDetailAdapter.OnReplyActionListener() {
            @Override
            public void onDelete(BaikeReplayBean.DataBean reply) {
                selectedReply = reply;
                deleteDialog.showDialog();
            }

            @Override
            public void onItemClick(BaikeReplayBean.DataBean reply) {
                selectedReply = reply;
                replyDialog.showDialog();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baikecommentdetail);
        EventBus.getDefault().register(this);
        articleComment =
                ((BaikeCommentBean.ArticleCommentsDataBean.ArticleCommentListBean) getIntent().getSerializableExtra("detailLeaveBean"));
        title = getIntent().getStringExtra("title");
        mobile = UserLoginManager.INSTANCE.loginBean.getMobile();
        ButterKnife.bind(this);
        initViews();
        loadReplies(String.valueOf(page));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentEvent event) {
        String tag = event.getTag();
        if (TAG.equals(tag)){
            if (event.isSuccess()) {
                page = 1;
                mRefresh.setLoadmoreFinished(false);
                loadReplies(page + "");
            } else {
                dev.utils.app.toast.ToastUtils.showToast(this, "评论失败", 0);
            }
        }

    }

    @OnClick({R.id.add_comment_tv, R.id.cancel_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_comment_tv:
                if (LoginUtils.needLogin()) {
                    NavigationUtils.startActivity(((Activity) mContext), LoginActivity.class);
                } else {
                    Intent intentComment = new Intent(mContext, BkCommentActivity.class);
                    intentComment.putExtra("article_id", articleComment.getArticleID());
                    intentComment.putExtra("RemindUserID", articleComment.getCommentsUserID());
                    intentComment.putExtra("CircleFloor", articleComment.getArticleFloor());
                    intentComment.putExtra("CommentsType", "2");
                    intentComment.putExtra("replayname", articleComment.getName());
                    intentComment.putExtra("position", -1);
                    intentComment.putExtra("event", "百科-文章详情页-评论详情页-添加评论");
                    intentComment.putExtra("tag",TAG);
                    NavigationUtils.startIntent(this, intentComment);
                }
                break;
            case R.id.cancel_iv:
                dev.utils.app.ActivityUtils.getManager().finishActivity(this);
                OpenRight();
                break;
        }
    }

}
