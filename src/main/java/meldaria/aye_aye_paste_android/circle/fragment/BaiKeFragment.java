/*
 * Shows an article's web content together with its first three comments in one list, and lets the
 * user delete a comment after confirming in a bottom dialog. onViewCreated reads article_id, title
 * and url from the arguments and the mobile number from the login state, then initView builds the
 * adapter, its listeners and the dialog. Comments are fetched by initData only after the adapter
 * reports through its load listener that its web content has finished. A delete runs from the
 * adapter's delete callback, which stores selectedComment and opens the dialog, through the
 * dialog's confirm button to requestDeleteComment.
 */
package meldaria.aye_aye_paste_android.circle.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import meldaria.aye_aye_paste_android.circle.adapter.BaikeComentAdapter;
import meldaria.aye_aye_paste_android.circle.bean.BaikeCommentBean;
import meldaria.aye_aye_paste_android.login.LoginActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import dev.utils.app.logger.DevLogger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.event.CommentEvent;

/**
 * description:彩妆界面-百科-全部fragment
 */
public class BaiKeFragment extends LazyLoadFragment {

    /**
     * Set by ButterKnife in onViewCreated and set to null by unbind in onDestroyView, so it is
     * only usable while the view exists.
     */
    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    private String articleId;
    private String title;
    private String url;
    private String mobile;
    Unbinder unbinder;
    private BaikeComentAdapter adapter;
    private BottomDialog bottomDialog;
    /**
     * Set by the adapter's delete callback just before the dialog opens and read by
     * requestDeleteComment, so a confirm always acts on the comment whose delete was tapped last.
     */
    private BaikeCommentBean.ArticleCommentsDataBean.ArticleCommentListBean selectedComment;

    /**
     * Serves both buttons of the delete dialog. The dialog is dismissed in either case, and
     * confirming while a login is needed opens the login screen instead of deleting, so the user
     * has to tap delete again after logging in.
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
     * Deletes the selected comment by its floor within this article. Only a response whose "code"
     * is the string "1" removes it from the adapter, posts an event and shows a toast; any other
     * code does nothing, and a failure is only logged.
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
                    // getString throws JSONException when "code" is missing, which the catch below
                    // swallows, so the comment then stays in the list.
                    if ("1".equals(respData.getString("code"))) {
                        adapter.removeComment(selectedComment);
                        // Tells subscribers that filter on the target "BaikeDetailActivity" that a
                        // comment change succeeded; the other fields are passed as empty strings
                        // or zeros.
                        EventBus.getDefault().post(new CommentEvent(true, "", "1", 0, 0, "BaikeDetailActivity"));
                        Toast.makeText(BaseApplication.getAppContext(), "删除成功", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Receives the dialog's root view, so both buttons get the shared listener whenever the dialog
     * binds its layout.
     */
    private void bindDialogClicks(View viewById) {
        viewById.findViewById(R.id.comment_cancle_tv).setOnClickListener(clickListener);
        viewById.findViewById(R.id.sure_tv).setOnClickListener(clickListener);
    }

    private void initData()  {
        // Requests page "1" with a page size of "3", so this list only holds the first few
        // comments; a failure is ignored and leaves the adapter unchanged.
        HttpRequest.execute(ApiRequests.queryArticleComments(mobile, articleId,"1","3").setExtra("LazyLoadFragment"), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {

            }

            @Override
            public void onSuccess(HttpRequest2 httpRequest, String respData) {
                Gson gson=new Gson();
                // fromJson throws if respData is not valid JSON for BaikeCommentBean, and that
                // exception is not caught here.
                BaikeCommentBean baikeCommentBean = gson.fromJson(respData, BaikeCommentBean.class);
                int code = baikeCommentBean.getCode();
                if(1==code){
                    BaikeCommentBean.ArticleCommentsDataBean articleCommentsData = baikeCommentBean.getArticleCommentsData();
                    // A success code with no data or no list leaves the adapter's current comments
                    // in place.
                    if(articleCommentsData==null||articleCommentsData.getArticleCommentList()==null){
                        return;
                    }
                    adapter.setData(articleCommentsData.getArticleCommentList());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Must run after ButterKnife binding, since it uses mRecylerview. bottomDialog is created
     * after the delete listener is registered, but it is only used when a delete is tapped, and by
     * then it exists.
     */
    private void initView() {
        LinearLayoutManager llm=new LinearLayoutManager(getActivity());
        mRecylerview.setLayoutManager(llm);
        adapter=new BaikeComentAdapter(getActivity(),url,articleId);
        adapter.setTitle(title);
        mRecylerview.setAdapter(adapter);
        adapter.setLoadListener(new BaikeComentAdapter.WebLoadListener() {
            @Override
            public void onClick(int height) {
            }

            @Override
            public void onFinish() {
                // The comment query waits for the adapter's web load; if onFinish fires again,
                // initData reruns and setData replaces the comments.
                initData();
            }
        });
        adapter.setDeleteListener(new BaikeComentAdapter.CommentDeleteListener() {
            @Override
            public void onDelete(BaikeCommentBean.ArticleCommentsDataBean.ArticleCommentListBean comment) {
                selectedComment = comment;
                bottomDialog.showDialog();
            }
        });
        // Uses the activity's fragment manager, so the dialog is shown above the whole activity
        // with the deletedialog_layout layout and a 0.3 dim.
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
    }

    /**
     * Left empty: loading here is driven by the adapter's web load callback, not by the lazy-load
     * hook.
     */
    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baike;
    }

    /**
     * Clears the adapter's web view data before unbinding; any exception is caught so that unbind
     * still runs.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if(adapter!=null){
                adapter.getWebViewControl().deleteAllData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        unbinder.unbind();
    }

    /**
     * getArguments() is used without a null check, so the fragment must be created with a bundle
     * holding the article keys, and a login bean must be present.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder=ButterKnife.bind(this,view);
        Bundle bundle = getArguments();
        articleId = bundle.getString("article_id");
        title = bundle.getString("title");
        url = bundle.getString("url");
        mobile = UserLoginManager.INSTANCE.loginBean.getMobile();
        initView();
    }
}
