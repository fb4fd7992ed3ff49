/*
 * Binds each day cell of one month's grid. A null entry is a blank cell that is hidden but keeps
 * its space. An item whose isNull is true shows its day number in grey with no click handler. Any
 * other item shows in black, and a click asks ActivityNavigator to finish ConversationActivity
 * instances, then starts the RongIM conversation with the item's crTime. isToday then overrides
 * the colour to white, sets a drawable background and reveals the hint text.
 */
package meldaria.aye_aye_paste_android.im.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.im.activity.ConversationActivity;
import meldaria.aye_aye_paste_android.im.bean.item.ChatRecordItem;

import dev.utils.app.ViewUtils;
import dev.utils.common.DevCommonUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class SearchChatRecordToDateDayAdapter extends RecyclerView.Adapter<SearchChatRecordToDateDayAdapter.ViewHolder> {

    List<ChatRecordItem> items = new ArrayList<>();
    Activity activity;
    int textColor;
    String targetId;
    String title;
    Conversation.ConversationType conversationType;
    public SearchChatRecordToDateDayAdapter(Activity activity, String targetId, String title, Conversation.ConversationType conversationType,List<ChatRecordItem> items) {
        this.activity = activity;
        this.targetId = targetId;
        this.title = title;
        this.conversationType = conversationType;
        this.items=items;
        // Resolved once here instead of on every bind.
        textColor = activity.getResources().getColor(R.color.color_99);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try{
            final ChatRecordItem item = items.get(position);
            //隐藏当天的数据
            ViewUtils.setVisibilitys(View.INVISIBLE, holder.hintText);
            // The listener and background are reset before branching because holders are recycled,
            // and a cell that was today or clickable would otherwise keep that look or action.
            holder.dayText.setOnClickListener(null);
            holder.dayText.setBackground(null);
            if (item == null) {
                //不显示
                ViewUtils.setVisibilitys(View.INVISIBLE, holder.dayText);
            } else {
                // The concatenation turns crDay into text; a bare int passed to setText would be
                // read as a string resource id.
                holder.dayText.setText("" + item.crDay);
                //显示
                ViewUtils.setVisibilitys(View.VISIBLE, holder.dayText);
                if(item.isNull()){
                    holder.dayText.setTextColor(textColor);
                }else{
                    holder.dayText.setTextColor(Color.BLACK);
                    holder.dayText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try{
                                // Runs before startConversation, so any ConversationActivity
                                // already open is asked to finish before the new one starts.
                                ActivityNavigator.finishActivitiesOf(ConversationActivity.class);
                                // item.crTime is handed to RongIM along with the type, target and
                                // title fixed when the month adapter was built.
                                RongIM.getInstance().startConversation(activity,conversationType,targetId,title,item.crTime);
                            }catch (Exception ex){}
                        }
                    });
                }

                //判断是否是当天
                if(item.isToday())
                {
                    // Runs after the grey or black choice, so a today cell is white either way. A
                    // today cell with isNull true is still white but gets no click handler. The
                    // background set here is cleared again at the start of the next bind.
                    holder.dayText.setTextColor(Color.WHITE);
                    holder.dayText.setBackgroundResource(R.drawable.shape_search_chat_record_day);
                    //显示当天的数据
                    ViewUtils.setVisibilitys(View.VISIBLE, holder.hintText);
                }
            }
        }catch(Exception ex){
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_search_record_to_date_day, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return DevCommonUtils.length(items);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Holds the day number and the today hint views from item_search_record_to_date_day.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView dayText;
        TextView hintText;

        public ViewHolder(View view) {
            super(view);
            dayText = (TextView) view.findViewById(R.id.isrtdd_day_tv);
            hintText = (TextView) view.findViewById(R.id.isrtdd_hint_tv);
        }
    }
}
