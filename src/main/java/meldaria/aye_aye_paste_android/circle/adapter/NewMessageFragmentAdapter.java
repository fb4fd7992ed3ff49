/*
 * Shows circle messages, each either a comment or a like, in a RecyclerView, with unread rows
 * tinted and read rows white. Callers append pages through addMessages and can flip rows to read
 * with markAsRead. Tapping a row marks it read locally, posts the read state to the server,
 * broadcasts a MessageReadEvent tagged with this adapter's sourceType, and opens the circle detail
 * screen. Tapping the avatar opens the sender's user details.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.activity.NewCircleDetailActivity;
import meldaria.aye_aye_paste_android.circle.bean.CircleMessageBean;
import meldaria.aye_aye_paste_android.circle.bean.MessageReadEvent;
import meldaria.aye_aye_paste_android.im.activity.UserDetailsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 功能:圈子消息列表的 适配器
 */
public class NewMessageFragmentAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CircleMessageBean.DataBean> messages = new ArrayList<>();
    /**
     * Passed unchanged into each MessageReadEvent this adapter posts.
     */
    private int sourceType;

    public NewMessageFragmentAdapter(Context context, int sourceType) {
        this.context = context;
        this.sourceType = sourceType;
    }

    /**
     * Appends to the existing rows, which nothing here clears; a null list is ignored without a
     * redraw.
     */
    public void addMessages(List<CircleMessageBean.DataBean> messages) {
        if (messages != null) {
            this.messages.addAll(messages);
            this.notifyDataSetChanged();
        }
    }


    /**
     * Scans every row, so each entry sharing msgId is marked read and redrawn, not only the first;
     * an unknown id changes nothing.
     */
    public void markAsRead(int msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId() == msgId) {
                messages.get(i).setIsRead(true);
                this.notifyItemChanged(i);
            }
        }
    }


    @Override
    public int getItemCount() {
        if (messages == null)
            return 0;
        return messages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        final CircleMessageBean.DataBean message = messages.get(position);
        // Both branches set a colour because a recycled holder keeps the background of the row it
        // showed before.
        if (message.getIsRead()) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.c_e5f0c8));
        }
        //头像
        ImageLoader2.getInstance().displayRoundedImage(BaseApplication.getAppContext(), "".equals(message.getAvatar()) ? "http://img.example/APPFiles/DefaultImg/UserImage.png" : message.getAvatar(), holder1.mNewmessageHeadIv, 8.0F);
        // Re-set on every bind so a recycled holder opens the profile of the message it now shows,
        // with the LaiaiNo sent as a string.
        holder1.mNewmessageHeadIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, UserDetailsActivity.class);
                mIntent.putExtra("from_activity", "6");
                mIntent.putExtra("talk_laiai_number", String.valueOf(message.getLaiaiNo()));
                context.startActivity(mIntent);
            }
        });
        //时间
        String time = message.getMsgTime();
        // An empty time clears the label so a recycled row does not keep the previous row's time.
        if (!"".equals(time)) {
            time = AppHelper.DateUtils2.formatSlashDateTime(time);
            holder1.mNewmessageTimeTv.setText(time);
        } else {
            holder1.mNewmessageTimeTv.setText("");
        }
        //根据评论还是点赞显示不同的文字
        int type = message.getMsgType();
        String nickname = message.getNickname() == null ? "" : message.getNickname();
        // Type 1 is rendered as a comment with decoded content; every other type is rendered as a
        // like.
        if (type == 1) {
            try {
                // Names longer than 10 characters keep their first 9 and gain an ellipsis, so a
                // 12-character name becomes 10 characters.
                if (nickname.length() > 10) {
                    nickname = nickname.substring(0, 9) + "…";
                }
                SpannableString ss = new SpannableString(nickname + " 评论了你 " + AppHelper.CryptoUtils.decodeBase64(message.getContent()));
                // The grey span runs from len+1 to len+5, the four verb characters between the two
                // spaces; a 3-character name colours indices 4 to 8.
                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c_666666)), nickname.length() + 1, nickname.length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder1.mNewmessageContentTv.setText(ss);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                // A no-op if truncation already ran, since a truncated name is exactly 10
                // characters.
                if (nickname.length() > 10) {
                    nickname = nickname.substring(0, 9) + "…";
                }
                //说明解密失败 内容也不显示了
                SpannableString ss = new SpannableString(nickname + " 评论了你 ");
                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c_666666)), nickname.length() + 1, nickname.length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder1.mNewmessageContentTv.setText(ss);
            }

        } else {
            if (nickname.length() > 10) {
                // Here the ellipsis carries a trailing space, so a long name becomes 11 characters
                // and is followed by two spaces.
                nickname = nickname.substring(0, 9) + "… ";
            }
            SpannableString ss = new SpannableString(nickname + " 赞了你");
            // The span starts at the name's end and covers the space plus the three-character
            // verb, ending at the string's length; a 3-character name colours indices 3 to 7.
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c_666666)), nickname.length(), nickname.length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder1.mNewmessageContentTv.setText(ss);
        }

        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean and row turn read at once, before any server reply; a failed request is
                // only logged, so the local read state stays.
                message.setIsRead(true);
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
                HttpRequest.postJsonAction(ApiRequests.markMessageRead(message.getMsgId()), new AbsCallback<JSONObject>() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        dev.utils.app.logger.DevLogger.d(e.toString());
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject bean) {
                        dev.utils.app.logger.DevLogger.d(bean.toString());
                    }
                });
                // The event and the screen launch do not depend on either request callback.
                EventBus.getDefault().post(new MessageReadEvent(message.getMsgId(), sourceType));
                Intent intent = new Intent(context, NewCircleDetailActivity.class);
                intent.putExtra("userid", message.getUserId());
                intent.putExtra("CircleID", message.getCircleId());
                intent.putExtra("groupId", message.getGroupId());
                // list_item carries the position captured when this row was bound.
                intent.putExtra("list_item", position);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newmessage_itemtype, parent, false);
        return new ViewHolder(view);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.newmessage_item_rl)
        RelativeLayout mNewmessageItemRl;
        @BindView(R.id.newmessage_content_tv)
        TextView mNewmessageContentTv;
        @BindView(R.id.newmessage_head_iv)
        ImageView mNewmessageHeadIv;
        @BindView(R.id.newmessage_time_tv)
        TextView mNewmessageTimeTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
