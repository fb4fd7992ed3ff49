/*
 * Shows one article comment followed by its replies in a RecyclerView: adapter position 0 is
 * always the comment header, and position n shows replies.get(n - 1). Callers change the replies
 * through appendReplies, addReplyFirst and removeReply, and each of these refreshes the whole
 * list. The logged-in user's number is read once at construction. Per row it decides whether the
 * delete or report button shows and whether a row tap reaches the listener. Delete and row taps on
 * replies go to an OnReplyActionListener, while avatar taps open the user detail screen directly.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.circle.bean.BaikeCommentBean;
import meldaria.aye_aye_paste_android.circle.bean.BaikeReplayBean;
import meldaria.aye_aye_paste_android.im.activity.UserDetailsActivity;
import meldaria.aye_aye_paste_android.login.LoginActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class BaikeCommentDetailAdapter extends RecyclerView.Adapter {

    /**
     * Used to start activities and read colors; the report tap casts it to Activity when login is
     * needed, so it must be an Activity in that case.
     */
    private Context context;
    /**
     * Header comment; while it is null the adapter reports no rows at all, even if replies exist.
     */
    private BaikeCommentBean.ArticleCommentsDataBean.ArticleCommentListBean commentBean;
    private List<BaikeReplayBean.DataBean> replies = new ArrayList<>();
    private final static int ITEM_TYPE_TOP = 1;
    private final static int ITEM_TYPE_NORMAL = 2;
    private OnReplyActionListener listener;
    /**
     * Viewer's number, null when nobody was logged in at construction; a later login or logout
     * does not change it.
     */
    private String laiaiNumber;

    public BaikeCommentDetailAdapter(Context context, BaikeCommentBean.ArticleCommentsDataBean.ArticleCommentListBean data) {
        this.context = context;
        this.commentBean = data;
        if (UserLoginManager.INSTANCE.isLoggedIn()) {
            laiaiNumber = UserLoginManager.INSTANCE.loginBean.getLaiaiNumber();
        }
    }


    /**
     * Appends the page after earlier replies; a null list is ignored and triggers no refresh.
     */
    public void appendReplies(List<BaikeReplayBean.DataBean> list) {
        if (list != null) {
            replies.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Only empties the backing list without notifying, so old rows stay on screen until the next
     * notify call, for example from appendReplies.
     */
    public void clearReplies() {
        replies.clear();
    }

    @Override
    public int getItemCount() {
        // Header plus one row per reply: 3 replies give 4 rows, and a null comment gives 0.
        if (commentBean == null) {
            return 0;
        }
        return replies.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on position alone, so the header must stay at position 0 and every
        // later position is a reply.
        if (position == 0) {
            return ITEM_TYPE_TOP;
        }
        return ITEM_TYPE_NORMAL;
    }

    /**
     * Removes the first element equal to replay by DataBean.equals; if none matches, nothing is
     * removed but the list is still refreshed.
     */
    public void removeReply(BaikeReplayBean.DataBean replay) {
        if (replay != null) {
            replies.remove(replay);
            notifyDataSetChanged();
        }
    }

    /**
     * Puts the new reply directly under the header, at adapter position 1.
     */
    public void addReplyFirst(BaikeReplayBean.DataBean data) {
        if (data != null) {
            replies.add(0, data);
            notifyDataSetChanged();
        }
    }

    public void setListener(OnReplyActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_TYPE_TOP) {
            bindTopViewHolder(holder);
        } else {
            bindNormalViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_TOP) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.commentdetail_top, parent, false);
            return new ItemTopViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.commentdetail_normal, parent, false);
            return new ItemNormalViewHolder(itemView);
        }
    }

    /**
     * Fills a reply row; the adapter position skips the header, so position 3 reads
     * replies.get(2).
     */
    private void bindNormalViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemNormalViewHolder holder1 = (ItemNormalViewHolder) holder;
        final BaikeReplayBean.DataBean reply = replies.get(position - 1);
        // Only an empty string falls back to the fixed default avatar; any other value, null
        // included, goes to the loader as it is.
        String userHeadImg = "".equals(reply.getUserHeadImg()) ? "http://img.app.example/APPFiles/DefaultImg/UserImage.png" : reply.getUserHeadImg();
        ImageLoader2.getInstance().loadRounded(BaseApplication.getAppContext(), userHeadImg, holder1.mNormalHeadIv, 8.0F);
        holder1.mNormalNameTv.setText(reply.getName());
        // Content is URL-decoded for display; both branches below overwrite this text again.
        holder1.mTopContentTv.setText(Uri.decode(reply.getCommentsContent()));
        holder1.mNormalHeadIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserDetails(reply);
            }
        });
        // Delete shows only on the viewer's own replies; the else branch matters because recycled
        // holders keep the previous row's visibility.
        if (laiaiNumber != null && laiaiNumber.equals(reply.getLaiaiNumber())) {
            holder1.mNormalDeleteTv.setVisibility(View.VISIBLE);
        } else {
            holder1.mNormalDeleteTv.setVisibility(View.GONE);
        }
        String time = reply.getAddTime();
        // An empty time string skips formatting and clears the time view.
        if (!"".equals(time)) {
            String addTiem = AppHelper.DateUtils2.formatSlashDateTime(time);
            holder1.mNormalTimeTv.setText(addTiem);
        } else {
            holder1.mNormalTimeTv.setText("");
        }
        // When the reply addresses someone other than the header comment's author, the text
        // becomes prefix, addressed name, colon and content; replies aimed at the author show the
        // content alone.
        if (!reply.getRemindUserID().equals(commentBean.getCommentsUserID())) {
            String remindName = reply.getRemindName();
            try {
                SpannableString spannableString = new SpannableString("回复 " + reply.getRemindName() + ":" + Uri.decode(reply.getCommentsContent()));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_99));
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(context.getResources().getColor(R.color.c_29cda0));
                // The prefix is two characters and a space, so the first color covers 0 to 2 and
                // the name starts at 3: for a four-character name, the second color spans 3 to 7.
                spannableString.setSpan(colorSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(colorSpan1, 3, 3 + remindName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder1.mTopContentTv.setText(spannableString);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                // When styling throws, the text is rebuilt from prefix, name and a full-width
                // colon only, dropping the content, and the same spans are applied.
                SpannableString spannableString = new SpannableString("回复 " + reply.getRemindName() + "：");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_99));
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(context.getResources().getColor(R.color.c_29cda0));
                spannableString.setSpan(colorSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(colorSpan1, 3, 3 + remindName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder1.mTopContentTv.setText(spannableString);
            }
        } else {
            holder1.mTopContentTv.setText(Uri.decode(reply.getCommentsContent()));
        }
        // Listener is read at tap time, so it may be set after binding; with no listener the tap
        // does nothing.
        holder1.mNormalDeleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(reply);
                }
            }
        });
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the viewer's own replies stop here, so onItemClick fires only for other
                // users' replies.
                if (laiaiNumber != null && laiaiNumber.equals(reply.getLaiaiNumber())) {
                    return;
                }
                if (listener != null) {
                    listener.onItemClick(reply);
                }
            }
        });
    }

    /**
     * Opens the user detail screen for the reply author, passing the author's number as a string
     * under talk_laiai_number and "6" under from_activity.
     */
    private void openUserDetails(BaikeReplayBean.DataBean reply) {
        Intent intent = new Intent(context, UserDetailsActivity.class);
        intent.putExtra("from_activity", "6");
        intent.putExtra("talk_laiai_number", String.valueOf(reply.getLaiaiNumber()));
        context.startActivity(intent);
    }

    /**
     * Fills the single header row from commentBean; the report button is hidden on the viewer's
     * own comment.
     */
    private void bindTopViewHolder(RecyclerView.ViewHolder holder) {
        ItemTopViewHolder holder1 = (ItemTopViewHolder) holder;
        String userHeadImg = "".equals(commentBean.getUserHeadImg()) ? "http://img.app.example/APPFiles/DefaultImg/UserImage.png" : commentBean.getUserHeadImg();
        ImageLoader2.getInstance().loadRounded(BaseApplication.getAppContext(), userHeadImg, holder1.mTopHeadIv, 8.0F);
        holder1.mTopNameTv.setText(commentBean.getName());
        holder1.mTopContentTv.setText(Uri.decode(commentBean.getCommentsContent()));
        String time = commentBean.getAddTime();
        if (laiaiNumber != null && laiaiNumber.equals(commentBean.getLaiaiNumber())) {
            holder1.mTopReportTv.setVisibility(View.GONE);
        } else {
            holder1.mTopReportTv.setVisibility(View.VISIBLE);
        }
        // With no else branch, an empty time leaves whatever the time view already showed.
        if (!"".equals(time)) {
            String addTiem = AppHelper.DateUtils2.formatSlashDateTime(time);
            holder1.mTopTimeTv.setText(addTiem);
        }
        holder1.mTopReportTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to the login screen; otherwise this code only shows a
                // confirmation toast and makes no request.
                if (LoginUtils.needLogin()) {
                    ActivityNavigator.openClass(((Activity) context), LoginActivity.class);
                } else {
                    Toast.makeText(context, "您的举报已提交", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same extras as openUserDetails, but for the header comment's author.
        holder1.mTopHeadIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserDetailsActivity.class);
                intent.putExtra("from_activity", "6");
                intent.putExtra("talk_laiai_number", String.valueOf(commentBean.getLaiaiNumber()));
                context.startActivity(intent);
            }
        });
    }

    /**
     * Callbacks for reply rows; the adapter changes no data on delete and leaves both actions to
     * the implementer.
     */
    public interface OnReplyActionListener {
        void onDelete(BaikeReplayBean.DataBean reply);

        void onItemClick(BaikeReplayBean.DataBean reply);
    }

    /**
     * Reply row holder; ButterKnife.bind fills the annotated fields from the inflated reply
     * layout.
     */
    protected class ItemNormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.normal_head_iv)
        ImageView mNormalHeadIv;
        @BindView(R.id.normal_time_tv)
        TextView mNormalTimeTv;
        @BindView(R.id.normal_name_tv)
        TextView mNormalNameTv;
        @BindView(R.id.top_content_tv)
        TextView mTopContentTv;
        @BindView(R.id.normal_delete_tv)
        TextView mNormalDeleteTv;

        public ItemNormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header row holder; its fields are filled the same way from the header layout.
     */
    protected class ItemTopViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.top_head_iv)
        ImageView mTopHeadIv;
        @BindView(R.id.top_time_tv)
        TextView mTopTimeTv;
        @BindView(R.id.top_name_tv)
        TextView mTopNameTv;
        @BindView(R.id.top_content_tv)
        TextView mTopContentTv;
        @BindView(R.id.top_report_tv)
        TextView mTopReportTv;

        public ItemTopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
