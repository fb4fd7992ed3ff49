/*
 * Shows an article page in a WebView as the first row of a RecyclerView, followed by at most two
 * of the article's comments. getItemViewType makes position 0 the web row and every other position
 * a comment row, with comment i at position i+1. onBindViewHolder hands each row to one of two
 * helpers: bindWebViewHolder builds one WebViewControl and loads url on the first bind, and
 * bindCommentHolder fills a comment row and wires its clicks. Callers supply comments through
 * setData, remove them through removeComment, and learn of page completion and delete taps through
 * the two listener interfaces.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.web.WebViewControl;
import meldaria.aye_aye_paste_android.circle.activity.BaikeCommentDetailActivity;
import meldaria.aye_aye_paste_android.circle.bean.BaikeCommentBean;
import meldaria.aye_aye_paste_android.im.activity.UserDetailsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class BaikeComentAdapter extends RecyclerView.Adapter {
    private List<BaikeCommentBean.ArticleCommentsDataBean.ArticleCommentListBean> commentList;
    private Context context;
    private String url;
    /**
     * Comment rows are type 1 and the web row is type 3. getItemViewType returns only these two
     * values, and onCreateViewHolder inflates the comment layout for any type other than the web
     * type.
     */
    private static final int TYPE_COMMENT = 1;
    private static final int TYPE_RESERVED = TYPE_COMMENT + 1;
    private static final int TYPE_WEBVIEW = TYPE_RESERVED + 1;
    private WebViewControl webViewControl;
    /**
     * Set once the page first reaches full progress while a listener is registered, so onFinish
     * fires at most once per adapter.
     */
    private boolean webLoaded = false;
    private String title;
    private WebLoadListener loadListener;
    private CommentDeleteListener deleteListener;
    /**
     * Read only in the constructor, from the logged-in user. It stays null when nobody is logged
     * in, which hides every delete button.
     */
    private String laiaiNumber;
    private String extra;

    public BaikeComentAdapter(Context context, String url, String extra) {
        this.context = context;
        this.url = url;
        this.extra = extra;
        if (UserLoginManager.INSTANCE.isLoggedIn()) {
            laiaiNumber = UserLoginManager.INSTANCE.loginBean.getLaiaiNumber();
        }

    }


    /**
     * Opens the profile of the comment's author, passing the author's number and the fixed origin
     * code "6".
     */
    private void openUserDetails(BaikeCommentBean.ArticleCommentsDataBean.ArticleCommentListBean bean) {
        Intent intent = new Intent(context, UserDetailsActivity.class);
        intent.putExtra("from_activity", "6");
        intent.putExtra("talk_laiai_number", bean.getLaiaiNumber());
        context.startActivity(intent);
    }

    private void bindCommentHolder(RecyclerView.ViewHolder holder, final int position) {
        // position 0 is the web view, comments start at 1
        final BaikeCommentBean.ArticleCommentsDataBean.ArticleCommentListBean bean = commentList.get(position - 1);
        BaikeCommentViewHolder viewHolder = (BaikeCommentViewHolder) holder;
        // An empty head image string falls back to a fixed default avatar address. A null string
        // is not equal to "" and is passed to the loader as it is. Both branches round the corners
        // with radius 8.
        if ("".equals(bean.getUserHeadImg())) {
            ImageLoader2.getInstance().loadRoundedImage(
                    BaseApplication.getAppContext(),
                    "http://img.cdn.example/APPFiles/DefaultImg/UserImage.png",
                    viewHolder.mCommentHeadIv, 8.0f);
        } else {
            ImageLoader2.getInstance().loadRoundedImage(
                    BaseApplication.getAppContext(),
                    bean.getUserHeadImg(),
                    viewHolder.mCommentHeadIv, 8.0f);
        }
        viewHolder.mCommentNameTv.setText(bean.getName());
        // Uri.decode turns percent-escapes in the content back into characters before display.
        viewHolder.mCommentContentTv.setText(Uri.decode(bean.getCommentsContent()));
        String addTime = bean.getAddTime();
        // An empty time string clears the time view.
        if (!"".equals(addTime)) {
            String time = AppHelper.DateUtils2.formatSlashDateTime(addTime);
            viewHolder.mCommentTimeTv.setText(time);
        } else {
            viewHolder.mCommentTimeTv.setText("");
        }
        // The reply count arrives as a string. A count of zero shows only the reply label;
        // otherwise the number is shown with a replies suffix, so "4" gives 4 followed by that
        // suffix. A non-numeric string makes Integer.valueOf throw NumberFormatException.
        if (Integer.valueOf(bean.getArticleCommentsReplysCount()) == 0) {
            viewHolder.mReplayNumberTv.setText("回复");
        } else {
            viewHolder.mReplayNumberTv.setText(Integer.valueOf(bean.getArticleCommentsReplysCount()) + "条回复");
        }
        // The delete button appears only on the current user's own comments. A null laiaiNumber
        // fails the first check, so nothing is deletable when logged out.
        if (laiaiNumber != null && laiaiNumber.equals(bean.getLaiaiNumber())) {
            viewHolder.mReplayDeleteTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mReplayDeleteTv.setVisibility(View.GONE);
        }
        // deleteListener is read at click time, so it may be set after binding. The click only
        // reports the bean, and the row stays until removeComment or setData changes the list.
        viewHolder.mReplayDeleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete(bean);
                }
            }
        });
        // The position passed on is the adapter position, one more than the comment's list index.
        // The context is cast to Activity, so the adapter must be built with an Activity context
        // or this click throws ClassCastException.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BaikeCommentDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("detailLeaveBean", bean);
                intent.putExtras(bundle);
                intent.putExtra("position", position);
                ActivityNavigator.openIntent((Activity) context, intent);

            }
        });
        viewHolder.mCommentHeadIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserDetails(bean);
            }
        });
    }

    /**
     * List.remove drops the first element equal to the bean. If none matches, the list is
     * unchanged but every row still rebinds. A list must have been set through setData before this
     * is called.
     */
    public void removeComment(BaikeCommentBean.ArticleCommentsDataBean.ArticleCommentListBean bean) {
        if (bean != null) {
            commentList.remove(bean);
            notifyDataSetChanged();

        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list leaves only the web row.
        if (commentList == null) {
            return 1;
        }
        if (commentList.size() == 0) {
            return 1;
        }
        // Example: 1 comment gives 2 rows, 2 give 3, and 5 also give 3, so only the first two
        // comments are ever shown.
        if (commentList.size() < 3) {
            return commentList.size() + 1;

        } else {
            return 3;
        }


    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_WEBVIEW;
        } else {
            return TYPE_COMMENT;
        }
    }

    /**
     * Returns null until the web row has been bound for the first time.
     */
    public WebViewControl getWebViewControl() {
        return webViewControl;

    }

    public void setLoadListener(WebLoadListener loadListener) {

        this.loadListener = loadListener;
    }

    public void setDeleteListener(CommentDeleteListener deleteListener) {

        this.deleteListener = deleteListener;
    }

    /**
     * A null title is ignored and the previous value is kept.
     */
    public void setTitle(String title) {
        if (title != null) {
            this.title = title;

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatching by view type keeps position 0 out of bindCommentHolder, whose position-1
        // indexing would otherwise read index -1.
        if (getItemViewType(position) == TYPE_COMMENT) {
            bindCommentHolder(holder, position);
        } else if (getItemViewType(position) == TYPE_WEBVIEW) {
            bindWebViewHolder(holder);
        }
    }

    /**
     * On every bind after the first, including binds of a recycled or new web holder, nothing
     * happens. The control therefore stays attached to the WebView of the first bound holder.
     */
    private void bindWebViewHolder(RecyclerView.ViewHolder holder) {

        // load the page only once
        if (webViewControl == null) {
            // The WebViewControl is built on the first bind only.
            this.webViewControl = new WebViewControl(context).setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Progress can report 100 more than once, and webLoaded stops onFinish from
                    // repeating. The flag is set only when a listener exists, so a listener
                    // registered later can still receive the first completion.
                    if (!webLoaded) {
                        if (newProgress == 100) {

                            if (loadListener != null) {
                                loadListener.onFinish();
                                webLoaded = true;
                            }
                        }


                    }
                }
            }).setWebView(((WebViewViewHolder) holder).mWebview);

            // Loads the url given to the constructor.
            this.webViewControl.loadUrl(url);


        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_WEBVIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.baike_webview, parent, false);
            return new WebViewViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item_new, parent, false);
            return new BaikeCommentViewHolder(view);
        }
    }

    /**
     * A null list keeps the current one. The stored list is the caller's own object, so
     * removeComment changes the caller's list too.
     */
    public void setData(List<BaikeCommentBean.ArticleCommentsDataBean.ArticleCommentListBean> list) {
        if (list != null) {
            this.commentList = list;
            notifyDataSetChanged();
        }
    }


    protected class BaikeCommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_head_iv)
        ImageView mCommentHeadIv;
        @BindView(R.id.comment_name_tv)
        TextView mCommentNameTv;
        @BindView(R.id.comment_content_tv)
        TextView mCommentContentTv;
        @BindView(R.id.comment_time_tv)
        TextView mCommentTimeTv;
        @BindView(R.id.replay_number_tv)
        TextView mReplayNumberTv;
        @BindView(R.id.replay_delete_tv)
        TextView mReplayDeleteTv;

        public BaikeCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class WebViewViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.webview)
        WebView mWebview;

        public WebViewViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * onFinish is called from the web row's progress callback when the page first completes.
     */
    public interface WebLoadListener {
        void onFinish();

        void onClick(int position);
    }

    public interface CommentDeleteListener {
        void onDelete(BaikeCommentBean.ArticleCommentsDataBean.ArticleCommentListBean bean);
    }
}
