/*
 * Lists chat-record dates grouped by month, with one row per ChatRecordDateBean. Each row shows
 * the month title and a nested seven-column grid driven by SearchChatRecordToDateDayAdapter. The
 * conversation type, target id and title given to the constructor are passed to every day grid, so
 * its cells can open that conversation.
 */
package meldaria.aye_aye_paste_android.im.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.bean.ChatRecordDateBean;

import dev.utils.common.DevCommonUtils;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class SearchChatRecordToDateAdapter extends RecyclerView.Adapter<SearchChatRecordToDateAdapter.ViewHolder> {

    /**
     * Replaced by reference in replaceDates rather than copied, so edits to the caller's list show
     * up after the next notify.
     */
    List<ChatRecordDateBean> dates = new ArrayList<>();
    Activity activity;
    String targetId;
    String title;
    Conversation.ConversationType conversationType;

    public SearchChatRecordToDateAdapter(Activity activity, String targetId, String title, Conversation.ConversationType conversationType) {
        this.activity = activity;
        this.targetId = targetId;
        this.title = title;
        this.conversationType = conversationType;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try{
            ChatRecordDateBean bean = dates.get(position);
            holder.dateText.setText(DevCommonUtils.toCheckValue(bean.getYearMonthTitle()));
            // Seven columns, so each grid row holds seven day cells, and the day adapter's order
            // decides which column each day falls in.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(activity, 7);
            holder.dayList.setLayoutManager(linearLayoutManager);
            // A new layout manager and day adapter are built on every bind, replacing whatever a
            // recycled row held for another month.
            holder.dayList.setAdapter(new SearchChatRecordToDateDayAdapter(activity,targetId,title,conversationType,bean.listChatRecordItems));
        }catch(Exception ex){
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_search_record_to_date, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps the caller's list itself and redraws all month rows.
     */
    public void replaceDates(List<ChatRecordDateBean> dates) {
        this.dates = dates;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return DevCommonUtils.length(dates);
    }

    /**
     * Every row uses one layout, so a single view type is reported.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Holds the month title text and the nested day grid from item_search_record_to_date.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView dateText;
        RecyclerView dayList;

        public ViewHolder(View view) {
            super(view);
            dateText = (TextView) view.findViewById(R.id.isrtd_date_tv);
            dayList = (RecyclerView) view.findViewById(R.id.isrtd_recycleview);
        }
    }
}
