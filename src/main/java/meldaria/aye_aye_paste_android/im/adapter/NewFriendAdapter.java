/*
 * Feeds a ListView with friend requests, one NewFriendBean per row, showing an avatar, a display
 * name, the request message and an action label whose look depends on the request state. The
 * adapter keeps its own list, filled by copying in replaceItems. Each getView rebinds a recycled
 * row and reattaches its click handlers, so every handler captures the row's current position. Row
 * clicks, long presses and taps on the action label go to the shared ChatListener as onRefresh,
 * onTabChanged and onSelected with that position. Nothing is called when no listener is set.
 */
package meldaria.aye_aye_paste_android.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.bean.NewFriendBean;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;

import dev.utils.common.DevConvertUtils;
import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的好友列表适配器
 */
public class NewFriendAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and to look up the colors and drawables for the action label.
     */
    Context context;

    /**
     * May be null or replaced later through setListener; each handler reads it at click time, so a
     * later setListener also applies to rows already on screen.
     */
    ChatListener listener;

    /**
     * Owned by the adapter: replaceItems copies the caller's entries in, so later changes to the
     * caller's list do not reach the ListView.
     */
    List<NewFriendBean> items = new ArrayList<>();

    // ======================= Set & Get =======================

    public List<NewFriendBean> getItems() {
        // Returns the live backing list, not a copy; edits made through it show only after
        // notifyDataSetChanged.
        return this.items;
    }

    @Override
    public NewFriendBean getItem(int i) {
        return items.get(i);
    }

    public void setItems(List<NewFriendBean> items) {
        this.replaceItems(items, true);
    }

    /**
     * 替换items
     *
     * @param items     数据
     * @param isRefresh 是否刷新
     */
    public void replaceItems(List<NewFriendBean> items, final boolean isRefresh) {
        // Clearing first means a null argument leaves the adapter empty rather than keeping the
        // old rows.
        this.items.clear();
        if (items != null) this.items.addAll(items);
        if (isRefresh) this.notifyDataSetChanged();
    }

    public void setListener(ChatListener listener) {
        this.listener = listener;
    }

    // ======================= ListView override =======================

    @Override
    public int getCount() {
        return DevCommonUtils.length(items);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids change whenever replaceItems reorders or swaps the
        // data.
        return i;
    }

    // ======================= 对外构造方法 =======================

    public NewFriendAdapter(Context context, ChatListener listener) {
        this.context = context;
        this.listener = listener;
    }

    // ======================= getView =======================

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;
        // A new row is inflated once and its child views are looked up and cached in a ViewHolder
        // stored as the tag; recycled rows take that holder back from the tag.
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);
            convertView = layoutInflater.inflate(R.layout.item_new_friend, null);
            viewHolder = new ViewHolder();

            viewHolder.linearLayout = (LinearLayout) convertView
                    .findViewById(R.id.inf_linear);
            viewHolder.headImage = (ImageView) convertView
                    .findViewById(R.id.inf_head_igview);
            viewHolder.nameText = (TextView) convertView
                    .findViewById(R.id.inf_name_tv);
            viewHolder.verifyText = (TextView) convertView
                    .findViewById(R.id.inf_verify_tv);
            viewHolder.addText = (TextView) convertView
                    .findViewById(R.id.inf_add_tv);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        NewFriendBean bean = this.getItem(position);

        // 头像设置
        PreDealUtils.loadUserImageWithSize(context, viewHolder.headImage, bean.getUserHeadImg(), PreDealUtils.getDp100());

        viewHolder.nameText.setText(DevCommonUtils.toCheckValuesSpace("", bean.getNickName(), bean.getUserName()));

        viewHolder.verifyText.setText(DevCommonUtils.toCheckValue(bean.getContent()));


        // State 0 shows the accept button and state 1 shows the added look; other states hide it.
        viewHolder.addText.setVisibility(View.VISIBLE);
        // The label is made VISIBLE just above because a recycled row may still be INVISIBLE from
        // an earlier bind; toInt uses -1 as the fallback, so a missing or non-numeric state lands
        // in default.
        switch (DevConvertUtils.toInt(bean.getState(), -1)) {
            case 0:
                viewHolder.addText.setText("接受");

                viewHolder.addText.setTextColor(context.getResources().getColor(R.color.c_f9f9f9));
                viewHolder.addText.setBackground(context.getResources().getDrawable(R.drawable.btn_im_operate_bg));
                break;
            case 1:
                viewHolder.addText.setText("已添加");

                viewHolder.addText.setTextColor(context.getResources().getColor(R.color.c_b4b4b4));
                viewHolder.addText.setBackground(context.getResources().getDrawable(R.drawable.color_tre));
                break;
            default:
                viewHolder.addText.setVisibility(View.INVISIBLE);
                break;
        }

        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRefresh(position);
                }
            }
        });
        viewHolder.linearLayout.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onTabChanged(position);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        // Copied to a final local so the anonymous click handler can reach this row's views.
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.addText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // After onSelected the label switches to the added look at once, in a grey
                    // different from state 1's. This changes only the view, so the next getView
                    // for this position redraws from bean.getState().
                    listener.onSelected(position);

                    finalViewHolder.addText.setText("已添加");

                    finalViewHolder.addText.setTextColor(context.getResources().getColor(R.color.c_959595));
                    finalViewHolder.addText.setBackground(context.getResources().getDrawable(R.drawable.color_tre));
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views so getView skips findViewById on recycled rows.
     */
    static class ViewHolder {

        LinearLayout linearLayout;
        ImageView headImage;
        TextView nameText, verifyText, addText;
    }
}
