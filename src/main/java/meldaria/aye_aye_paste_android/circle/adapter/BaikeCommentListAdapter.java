/*
 * Shows a list of article comments in a RecyclerView and handles taps on a row, on its avatar and
 * on its delete label. The owner fills the list with setData, appends pages with addComments and
 * drops one with removeComment, and each of these refreshes the whole list. The owner also
 * supplies a delete listener and a title. onBindViewHolder fills one row from the comment at its
 * position. It compares the comment's author number with the logged-in user's number, which the
 * constructor reads once, to decide whether the delete label shows.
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
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.circle.activity.BaikeCommentDetailActivity;
import meldaria.aye_aye_paste_android.circle.bean.BaikeCommentBean;
import meldaria.aye_aye_paste_android.im.activity.UserDetailsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class BaikeCommentListAdapter extends RecyclerView.Adapter<BaikeCommentListAdapter.BaikeCommentViewHolder> {


    private Context context;
    private List<BaikeCommentBean.ArticleCommentsDataBean.ArticleCommentListBean> comments;
    /**
     * Stays empty when no user is logged in at construction; it is not read again later, so a
     * login after the adapter is created does not change it.
     */
    private String myLaiaiNumber = "";
    private OnCommentDeleteListener deleteListener;
    /**
     * Passed to the detail screen when a row is tapped; it stays null until setTitle receives a
     * non-null value.
     */
    private String title;

    public BaikeCommentListAdapter(Context context) {
        this.context = context;
        if (UserLoginManager.INSTANCE.isLoggedIn()) {
            myLaiaiNumber = UserLoginManager.INSTANCE.loginBean.getLaiaiNumber();
        }
    }

    @Override
    public BaikeCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.comment_item_new, parent, false);
        BaikeCommentViewHolder holder = new BaikeCommentViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final BaikeCommentViewHolder holder, final int position) {
        final BaikeCommentBean.ArticleCommentsDataBean.ArticleCommentListBean articleCommentListBean = comments.get(position);


        // Fallback avatar used only when the head-image string is exactly empty; a null head image
        // does not match this check and is passed on as it is.
        String imageUrl = "http://img.picture-host.example/APPFiles/DefaultImg/UserImage.png";
        if (!"".equals(articleCommentListBean.getUserHeadImg())) {
            imageUrl = articleCommentListBean.getUserHeadImg();
        }
        ImageLoader2.getInstance().loadRoundedImage(BaseApplication.getAppContext(), imageUrl, holder.mCommentHeadIv, 8.0F);
        holder.mCommentNameTv.setText(articleCommentListBean.getName());
        // Uri.decode turns percent escapes such as %20 back into characters before the content is
        // shown.
        holder.mCommentContentTv.setText(Uri.decode(articleCommentListBean.getCommentsContent()));
        String time = articleCommentListBean.getAddTime();
        // An empty time gives an empty label, and any other value is reformatted by the date
        // helper. The else branch still sets the text, because a recycled holder would otherwise
        // keep the previous row's time.
        if (!"".equals(time)) {
            String newTime = AppHelper.DateUtils2.formatSlashDateTime(time);
            holder.mCommentTimeTv.setText(newTime);
        } else {
            holder.mCommentTimeTv.setText("");
        }

        // The delete label shows only on comments whose author number equals the current user's
        // number. Both branches set visibility, so a recycled row never keeps the last row's
        // state.
        if (myLaiaiNumber != null && myLaiaiNumber.equals(articleCommentListBean.getLaiaiNumber())) {
            holder.mReplayDeleteTv.setVisibility(View.VISIBLE);
        } else {
            holder.mReplayDeleteTv.setVisibility(View.GONE);
        }

        // The adapter removes nothing here; the tap only reaches the listener if one is set, and
        // taking a row out of the list is left to removeComment.
        holder.mReplayDeleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onCommentDelete(articleCommentListBean);
                }
            }
        });

        // The reply count arrives as a string. "0" shows the plain reply label, and any other
        // value, for example "3", shows the count followed by the replies suffix.
        if ("0".equals(articleCommentListBean.getArticleCommentsReplysCount())) {
            holder.mReplayNumberTv.setText("回复");
        } else {
            holder.mReplayNumberTv.setText(articleCommentListBean.getArticleCommentsReplysCount() + "条回复");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap sends the comment, its position and the list title to the detail
                // screen. The context is cast to Activity for the navigator, so the adapter must
                // be created with an Activity.
                BaikeCommentBean.ArticleCommentsDataBean.ArticleCommentListBean leaveBean1 = comments.get(position);
                Intent intent = new Intent(context, BaikeCommentDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("detailLeaveBean", leaveBean1);
                intent.putExtras(bundle);
                intent.putExtra("position", position);
                intent.putExtra("title", title);
                //跳转页面
                ActivityNavigator.openIntent((Activity) context, intent);
            }
        });

        holder.mCommentHeadIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUserDetails(articleCommentListBean);
            }
        });
    }

    /**
     * Opens the user details screen for the comment's author, passing a fixed origin code and the
     * author's number.
     */
    private void startUserDetails(BaikeCommentBean.ArticleCommentsDataBean.ArticleCommentListBean dataBean) {
        Intent intent = new Intent(context, UserDetailsActivity.class)
                .putExtra("from_activity", "6")
                .putExtra("talk_laiai_number", dataBean.getLaiaiNumber());
        context.startActivity(intent);
    }

    /**
     * A null list is ignored and the current one is kept. Otherwise the adapter holds the caller's
     * list reference itself, so later changes to that list appear after the next refresh.
     */
    public void setData(List<BaikeCommentBean.ArticleCommentsDataBean.ArticleCommentListBean> comments) {
        if (comments != null) {
            this.comments = comments;
            notifyDataSetChanged();
        }
    }

    /**
     * Appends into the list set by setData, so setData must first have been given a non-null list;
     * a null page is skipped.
     */
    public void addComments(List<BaikeCommentBean.ArticleCommentsDataBean.ArticleCommentListBean> comments) {
        if (comments != null) {
            this.comments.addAll(comments);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the first element equal to the given comment. A comment not in the list leaves the
     * list unchanged but still triggers a full refresh.
     */
    public void removeComment(BaikeCommentBean.ArticleCommentsDataBean.ArticleCommentListBean comment) {
        if (comment != null) {
            comments.remove(comment);
            notifyDataSetChanged();
        }
    }

    public void setOnCommentDeleteListener(OnCommentDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setTitle(String title) {
        if (title != null) {
            this.title = title;
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData supplies a list.
        return comments == null ? 0 : comments.size();
    }

    /**
     * Holds the views of one row; ButterKnife.bind fills the annotated fields from the row view
     * through the matching ViewBinding class.
     */
    public class BaikeCommentViewHolder extends RecyclerView.ViewHolder {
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

    /**
     * Called when the delete label of one of the user's own comments is tapped.
     */
    public interface OnCommentDeleteListener {
        void onCommentDelete(BaikeCommentBean.ArticleCommentsDataBean.ArticleCommentListBean comment);
    }
}
