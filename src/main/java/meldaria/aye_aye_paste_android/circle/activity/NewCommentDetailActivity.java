/*
 * Shows the replies to one comment as a paged list and lets a logged-in user reply to it. onCreate
 * registers with EventBus, binds views, reads the comment from the "comment_bean" extra, builds
 * the list and requests page 1 with a page size of 10. Each successful page is appended and
 * advances pageIndex, and pulling up for more requests the next page. New replies are put at the
 * top of the list, either through onReplyClick from the comment dialog or through a successful
 * ReplyEvent on the bus.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.adapter.CommentDetailAdapter;
import meldaria.aye_aye_paste_android.circle.bean.CommentsBean;
import meldaria.aye_aye_paste_android.circle.bean.RepayListBean;
import meldaria.aye_aye_paste_android.circle.bean.ReplyBean;
import meldaria.aye_aye_paste_android.circle.dialog.CircleCommentDialog;
import meldaria.aye_aye_paste_android.circle.widget.CommentActionListener;
import meldaria.aye_aye_paste_android.login.LoginActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.ActivityUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import meldaria.aye_aye_paste_android.app.utils.event.ReplyAddedEvent;
import meldaria.aye_aye_paste_android.app.utils.event.ReplyEvent;

public class NewCommentDetailActivity extends BaseActivity implements CommentActionListener {

    @BindView(R.id.cancel_iv)
    ImageView  mCancelIv;
    @BindView(R.id.title_tv)
    TextView   mTitleTv;
    @BindView(R.id.title_rl)
    RelativeLayout   mTitleRl;
    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout   mRefresh;
    @BindView(R.id.empty_iv)
    ImageView  mEmptyIv;
    @BindView(R.id.empty_tv)
    TextView   mEmptyTv;
    @BindView(R.id.empty_ll)
    LinearLayout   mEmptyLl;
    @BindView(R.id.replay_tv)
    TextView   mReplayTv;
    @BindView(R.id.replay_rl)
    RelativeLayout   mReplayRl;
    private String event;
    private CommentsBean commentBean;

    private CommentDetailAdapter adapter;
    private CircleCommentDialog commentDialog;
    /**
     * The next page to request, starting at 1. It advances only after a successful page, so a
     * failed load asks for the same page again.
     */
    private int pageIndex=1;

    @Override
    public void onReplyClick(ReplyBean replyBean) {
        adapter.addReplyToTop(replyBean);
        // Posts the reply so other bus subscribers learn of it as well.
        EventBus.getDefault().post(new ReplyAddedEvent(replyBean));
    }

    @Override
    public void onCommentClick(CommentsBean commentsBean, int position) {

    }

    @Override
    public void initViews() {
        // The dialog gets this activity as its CommentActionListener, so a sent reply comes back
        // through onReplyClick.
        commentDialog=new CircleCommentDialog(this,this);
        LinearLayoutManager singleChatLayoutManager = new LinearLayoutManager(mContext);
        mRecylerview.setLayoutManager(singleChatLayoutManager);
        adapter=new CommentDetailAdapter(mContext,commentBean);
        mRecylerview.setAdapter(adapter);

        // Pull-to-refresh is off, so the only way to page the list is load-more at the bottom.
        mRefresh.setEnableRefresh(false);
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                requestComments(String.valueOf(pageIndex), "10");
            }
        });
    }

    /**
     * Every branch of the callback calls finishLoadmore, so the load-more footer stops spinning
     * whatever the outcome.
     */
    private void requestComments(String currentPage, String pageSize) {
        HttpRequest.execute(ApiRequests.getCommentReplies(commentBean.getCommentId(), currentPage, pageSize)
                        .setTag(TAG), new AbsCallback<String>() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        mRefresh.finishLoadmore();
                        DevLogger.d(e.toString());
                    }

                    @Override
                    public void onNetWorkError(HttpRequest2 request) {
                        super.onNetWorkError(request);
                        if (mRefresh != null) mRefresh.finishLoadmore();
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, String response) {
                        mRefresh.finishLoadmore();
                        // The status in CodeData, parsed from the same raw response, picks the
                        // branch before the body is parsed as a RepayListBean.
                        CodeData codeData=CodeData.getCodeData(response);
                        if (codeData.isCodeSuccess()) {
                            RepayListBean listBean=new Gson().fromJson(response,RepayListBean.class);
                            List<ReplyBean> replys=listBean.getData();
                            adapter.addReplies(replys);
                            updateEmptyView();
                            // For example, after page 1 succeeds pageIndex becomes 2, so the next
                            // load-more asks for "2".
                            pageIndex++;
                        } else {
                            // On a "no data" status the empty view shows only if nothing has
                            // loaded yet (pageIndex 1). In every case load-more is marked
                            // finished, so no further pages are requested.
                            if (codeData.isCodeNodata()) {
                                if (pageIndex == 1) {
                                    mEmptyLl.setVisibility(View.VISIBLE);
                                }else {
                                    mEmptyLl.setVisibility(View.GONE);
                                }
                                mRefresh.setLoadmoreFinished(true);
                            }
                        }
                        // The server message is shown whenever the response asks for an alert,
                        // whether or not it succeeded.
                        if (codeData.isAlertIf()) {
                            ToastUtils.showShort(mContext, codeData.getMsg());
                        }
                    }
                }
        );
        // Updates the empty view from the adapter's current rows as soon as execute returns,
        // separately from the callback.
        updateEmptyView();
    }
      private   void updateEmptyView() {
            // Any rows hide the empty layout, and zero rows show it.
            if (adapter.countRows() > 0) {
                mEmptyLl.setVisibility(View.GONE);
            } else {
                mEmptyLl.setVisibility(View.VISIBLE);
            }
        }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_newcommentdetail);
        ButterKnife.bind(this);
        event=getIntent().getStringExtra("event");
        // This must be read before initViews, because the adapter and every request use it. If the
        // extra is missing it stays null, and getCommentId then fails.
        commentBean= (CommentsBean) getIntent().getSerializableExtra("comment_bean");
        initViews();
        requestComments(String.valueOf(pageIndex), "10");
    }


    @OnClick({R.id.cancel_iv, R.id.replay_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_iv:
                ActivityUtils.getManager().finishActivity(this);
                OpenRight();
                break;
            case R.id.replay_tv:
                // A user who is not logged in is sent to the login screen instead of the reply
                // dialog.
                if (LoginUtils.isNotLoggedIn()) {//没登录
                    ActivityNavigator.openClass(this, LoginActivity.class);
                } else {
                    commentDialog.show();
                    commentDialog.showForComment(commentBean, 2, 1);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReplyEvent event) {
        if(event.isSuccess()){
            adapter.addReplyToTop(event.getReply());
        }
    }

}
