/*
 * Supplies a topic detail screen to NewCircleBaseAdapter: position 0 is a header of kind 7 showing
 * the topic description, and later positions map to CircleBean items shifted by one. Nothing is
 * shown until setTopic receives a non-null topic, because the count is 0 before that.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.circle.bean.CircleBean;
import meldaria.aye_aye_paste_android.circle.bean.NewTopicDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 话题 详情adapter
 */

public class NewTopicDetailAdapter extends NewCircleBaseAdapter {
    private List<CircleBean> items = new ArrayList<>();
    private NewTopicDetailBean.DataBean topic;


    public NewTopicDetailAdapter(Context context, String from) {
        super(context, from);
    }

    public void addItems(List<CircleBean> items) {
        if (items != null) {
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    public void removeItem(CircleBean item) {
        if (item != null) {
            this.items.remove(item);
            this.notifyDataSetChanged();
        }
    }


    /**
     * Calls no notifyDataSetChanged, so the header shows only at a later redraw such as the one
     * addItems triggers.
     */
    public void setTopic(NewTopicDetailBean.DataBean topic) {
        if (topic != null) {
            this.topic = topic;

        }
    }

    @Override
    protected int getCircleCount() {
        if (topic != null) {
            return items.size() + 1;
        } else {
            return 0;
        }
    }

    /**
     * Kind 7 marks the header and 1 every circle row; getDataPosition and getCircleBean both
     * subtract one to skip the header, so position 3 reads items index 2.
     */
    @Override
    protected int getItemKind(int position) {
        if (position == 0) {
            return 7;
        } else {
            return 1;
        }

    }

    @Override
    protected int getDataPosition(int position) {
        return position - 1;
    }

    @Override
    protected CircleBean getCircleBean(int position) {
        return items.get(position - 1);
    }

    @Override
    protected void bindDefault(RecyclerView.ViewHolder holder, int position) {
        CircleHolder7 viewHolder = (CircleHolder7) holder;
        viewHolder.mTopicDescribeTv.setVisibility(View.VISIBLE);
        viewHolder.mTopicDescribeTv.setText(topic.getTopic().getDesc());
    }

}
