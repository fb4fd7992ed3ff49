/*
 * Shows an article's comments as a paged list of ten per page, loaded by pulling up for more, with
 * an empty-state image and text, and a bottom dialog to delete a comment. onViewCreated reads the
 * arguments and login mobile, builds the adapter and dialog in initView, and registers for
 * CommentEvent; onLazyLoad fetches the first page until one has arrived. fetchComments is the
 * single loader: page 1 replaces the adapter's data and sets the empty views, and later pages are
 * appended, with the shared page counter advancing after each page that has data. A successful
 * comment event aimed at "NewBaikeDetailActivity" resets the counter and reloads from page 1.
 */
package meldaria.aye_aye_paste_android.circle.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.fragment.LazyLoadFragment;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.BottomDialog;
import meldaria.aye_aye_paste_android.circle.adapter.BaikeCommentListAdapter;
import meldaria.aye_aye_paste_android.circle.bean.BaikeCommentBean;
import meldaria.aye_aye_paste_android.login.LoginActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;

import meldaria.aye_aye_paste_android.app.utils.event.CommentEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:彩妆总界面-百科-评论列表
 */
public class BaikeCommnetFragment extends LazyLoadFragment {
    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.empty_iv)
    ImageView mEmptyIv;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;
    private String articleId;
    private String title;
    private String mobile;

    /**
     * Holds the data of the most recent page that had data; it is overwritten on every successful
     * response.
     */
    private BaikeCommentBean.ArticleCommentsDataBean articleCommentsData;
    private List<BaikeCommentBean.ArticleCommentsDataBean.ArticleCommentListBean> commentList;
    /**
     * Next page number to request, starting at 1; it is advanced only by a response that has data
     * and reset to 1 by a successful comment event.
     */
    private int page = 1;
    /**
     * Stays true until the first response that has data, so repeated lazy loads stop fetching once
     * the list has been filled.
     */
    private   boolean  needsLoad=true;
    private BaikeCommentListAdapter adapter;
    private BottomDialog bottomDialog;
    Unbinder unbinder;
    private BaikeCommentBean.ArticleCommentsDataBean.ArticleCommentListBean selectedComment;
    /**
     * Serves both buttons of the delete dialog; confirming while a login is needed opens the login
     * screen instead, and the dialog is dismissed either way.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.comment_cancle_tv:
                    bottomDialog.dismiss();
                    break;
                case R.id.sure_tv:
                    //确定删除评论
                    if (LoginUtils.needLogin()) {
                        ActivityNavigator.openClass(getActivity(), LoginActivity.class);
                    } else {
                        requestDeleteComment();
                    }
                    bottomDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * On a "1" code the comment is only removed from the adapter; page is not changed and nothing
     * is refetched. A missing "code" throws JSONException, which is caught and printed.
     */
    private void requestDeleteComment() {
        HttpRequest.execute(ApiRequests.getArticleFloor(articleId, selectedComment.getArticleFloor()), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {
                DevLogger.e("删除评论:" + e.toString());
            }

            @Override
            public void onSuccess(HttpRequest2 httpRequest, JSONObject respData) {
                try {
                    if ("1".equals(respData.getString("code"))) {
                        adapter.removeComment(selectedComment);
                        // The target "BaikeDetailActivity" differs from the
                        // "NewBaikeDetailActivity" checked in onEvent, so this post does not
                        // trigger this fragment's own reload.
                        EventBus.getDefault().post(new CommentEvent(true, "", "1", 0, 0, "BaikeDetailActivity"));
                        Toast.makeText(BaseApplication.getAppContext(), "删除成功", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void bindDialogClicks(View viewById) {
        viewById.findViewById(R.id.comment_cancle_tv).setOnClickListener(clickListener);
        viewById.findViewById(R.id.sure_tv).setOnClickListener(clickListener);
    }


    /**
     * Requests ten comments per page. The page argument is only sent to the server; the replace or
     * append choice below reads the page field instead.
     */
    private void fetchComments(String page)  {
        HttpRequest.execute(ApiRequests.queryArticleComments(mobile, articleId,page,"10").setExtra("LazyLoadFragment"), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {
                if (mRefresh != null) {
                    mRefresh.finishLoadmore();
                }
            }

            @Override
            public void onNetWorkError(HttpRequest2 httpRequest) {
                super.onNetWorkError(httpRequest);
                if (mRefresh!=null){
                    mRefresh.finishLoadmore();
                }
            }

            @Override
            public void onSuccess(HttpRequest2 httpRequest, String respData) {
                // mRefresh is null once the view has been unbound, so a late response is dropped
                // without touching views or page.
                if (mRefresh == null) {
                    return;
                }
                Gson gson=new Gson();
                BaikeCommentBean baikeCommentBean = gson.fromJson(respData, BaikeCommentBean.class);
                int code = baikeCommentBean.getCode();
                if(1==code){
                    articleCommentsData = baikeCommentBean.getArticleCommentsData();
                    if(articleCommentsData!=null) {
                        needsLoad=false;
                        List<BaikeCommentBean.ArticleCommentsDataBean.ArticleCommentListBean> comments = articleCommentsData.getArticleCommentList();
                        // Page 1 replaces the whole list and shows the empty image and text only
                        // when it has no comments. Any later page is appended to what the adapter
                        // already holds.
                        if (BaikeCommnetFragment.this.page == 1) {
                            // Assumes the list is non-null whenever articleCommentsData is
                            // present; a null list would throw here.
                            if (comments.size() == 0) {
                                mEmptyIv.setVisibility(View.VISIBLE);
                                mEmptyTv.setVisibility(View.VISIBLE);
                            } else {
                                mEmptyIv.setVisibility(View.GONE);
                                mEmptyTv.setVisibility(View.GONE);
                            }
                            commentList = comments;
                            adapter.setData(commentList);
                        } else {
                            adapter.addComments(comments);
                        }
                        // A short page ends paging. For example, if page 2 returns 4 comments,
                        // load-more is marked finished and page becomes 3; a full page of 10
                        // leaves load-more open.
                        if (comments.size() < 10) {
                            mRefresh.setLoadmoreFinished(true);
                        } else {
                            mRefresh.finishLoadmore();
                        }
                        BaikeCommnetFragment.this.page++;
                    }
                }
                // Runs for every response, including a non-1 code or missing data, so the
                // load-more indicator always stops.
                mRefresh.finishLoadmore();
            }
        });
    }

    private void initView() {
        LinearLayoutManager llm=new LinearLayoutManager(getActivity());
        mRecylerview.setLayoutManager(llm);
        adapter=new BaikeCommentListAdapter(getActivity());
        adapter.setTitle(title);
        mRecylerview.setAdapter(adapter);
        // Pull-to-refresh is off; the only way to fetch more is load-more.
        mRefresh.setEnableRefresh(false);
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Sends the current page counter, which an earlier successful load has already
                // advanced.
                fetchComments(""+page);
            }
        });
        bottomDialog = BottomDialog.newInstance(getActivity().getSupportFragmentManager());
        bottomDialog.setOnBindViewListener(new BottomDialog.OnBindViewListener() {
            @Override
            public void onBindView(View v) {
                bindDialogClicks(v);
            }
        })
                .setLayoutRes(R.layout.deletedialog_layout)
                .setDimAmount(0.3f)
                .setTag("deleteDialog");
        adapter.setOnCommentDeleteListener(new BaikeCommentListAdapter.OnCommentDeleteListener() {
            @Override
            public void onCommentDelete(BaikeCommentBean.ArticleCommentsDataBean.ArticleCommentListBean comment) {
                selectedComment = comment;
                bottomDialog.showDialog();
            }
        });
    }

    @Override
    protected void onLazyLoad() {
         // Lazy loading may fire again later; once a page with data has arrived, needsLoad is
         // false and nothing is refetched.
         if(needsLoad){
             fetchComments(String.valueOf(page));
         }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baikecomment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in onViewCreated so that no event arrives after the views are
        // unbound.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    //评论结果：成功则从第一页重新加载
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentEvent event) {
        // Only events aimed at "NewBaikeDetailActivity" count. On success, paging is reopened and
        // page 1 is fetched again, which replaces the list through setData; a failure only shows a
        // toast.
        if ("NewBaikeDetailActivity".equals(event.getTarget())) {
            if (event.isSuccess()) {
                page = 1;
                mRefresh.setLoadmoreFinished(false);
                fetchComments(page + "");
            } else {
                ToastUtils.showToast(BaseApplication.getAppContext(), "评论失败", Toast.LENGTH_SHORT);
            }
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initView, which uses the bound views.
        unbinder=ButterKnife.bind(this,view);
        Bundle bundle = getArguments();
        articleId = bundle.getString("article_id");
        title = bundle.getString("title");
        mobile = UserLoginManager.INSTANCE.loginBean.getMobile();
        initView();
        // Registered in onViewCreated and unregistered in onDestroyView, so events are only
        // received while this fragment's view exists.
        EventBus.getDefault().register(this);
    }
}
