/*
 * Binds a list of ChatRecordBean rows to item_search_record views, showing the sender name, a head
 * image loaded through PreDealUtils, the content parsed as HTML and the deal time. Callers fill it
 * through setRecords or replaceRecords and can tune it with setMaxLines and setHighlight. Those
 * two setters do not refresh the list, so their effect reaches only rows bound afterwards, for
 * example after the next notifyDataSetChanged.
 */
package meldaria.aye_aye_paste_android.im.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.bean.ChatRecordBean;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;

import dev.utils.app.SizeUtils;
import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatRecordAdapter extends BaseAdapter {

    /**
     * The adapter owns this list: replaceRecords copies entries into it, so the caller's list can
     * change later without affecting it, but getRecords hands out this live list.
     */
    List<ChatRecordBean> records = new ArrayList<>();
    Context context;
    int maxLines = 0;
    boolean highlight = false;//高亮 显示

    public List<ChatRecordBean> getRecords() {
        return records;
    }

    @Override
    public ChatRecordBean getItem(int position) {
        return records.get(position);
    }

    public void setRecords(List<ChatRecordBean> items) {
        replaceRecords(items, true);
    }

    /**
     * Clears the list and then copies the items in, so null leaves it empty. With notify false the
     * view keeps showing the old rows until notifyDataSetChanged is called.
     */
    public void replaceRecords(List<ChatRecordBean> items, boolean notify) {
        records.clear();
        if (items != null)
            records.addAll(items);
        if (notify)
            notifyDataSetChanged();
    }


    public ChatRecordAdapter(Context context) {
        this.context = context;
    }

    static class ChatRecordViewHolder {
        TextView title;
        ImageView headImg;
        TextView content;
        TextView time;
    }

    @Override
    public int getCount() {
        return DevCommonUtils.length(records);
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id does not stay with a record across replaceRecords.
        return position;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatRecordViewHolder holder = null;
        // Only a fresh view is inflated and has its children looked up; a recycled view already
        // carries its holder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_record, null);
            holder = new ChatRecordViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.headImg = (ImageView) convertView.findViewById(R.id.head_img);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        } else holder = (ChatRecordViewHolder) convertView.getTag();
        ChatRecordBean record = this.getItem(position);
        holder.title.setText(record.name);
        PreDealUtils.loadUserImageWithSize(context, holder.headImg, record.headImg, PreDealUtils.getDp100());
        // Concatenating with an empty string gives fromHtml a String for any content value,
        // including null.
        holder.content.setText(Html.fromHtml(record.content+""));
        holder.time.setText(record.dealTime+"");
        // Values of 0 or 1 leave the layout's own line limit in place.
        if (maxLines > 1) {
            holder.content.setMaxLines(maxLines);
        }
        if (highlight) {
            holder.content.setTextColor(context.getResources().getColor(R.color.color_33));
            holder.time.setTextColor(context.getResources().getColor(R.color.color_99));
            holder.title.setTextColor(context.getResources().getColor(R.color.color_99));
            // getDimension returns pixels, while one-argument setTextSize takes sp, hence the
            // px2spf conversion.
            holder.title.setTextSize(SizeUtils.px2spf(context.getResources().getDimension(R.dimen.x28)));
            holder.time.setTextSize(SizeUtils.px2spf(context.getResources().getDimension(R.dimen.x24)));
        }
        return convertView;
    }
}
