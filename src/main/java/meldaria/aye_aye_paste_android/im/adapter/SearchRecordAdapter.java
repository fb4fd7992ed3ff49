/*
 * Binds SearchRecordBean rows to item_search_record views, rendering both the name and the content
 * as HTML next to a head image. The showContent, showTime, highlight and maxLines flags decide
 * which fields are filled and shown and how they are styled. Their setters do not refresh the
 * list, so changes reach only rows bound afterwards, such as after notifyDataSetChanged. By
 * default the content is shown and the time is hidden.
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
import meldaria.aye_aye_paste_android.im.bean.SearchRecordBean;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;

import dev.utils.app.SizeUtils;
import dev.utils.app.ViewUtils;
import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchRecordAdapter extends BaseAdapter {

    List<SearchRecordBean> records = new ArrayList<>();
    Context context;
    boolean showTime = false;
    boolean showContent = true;
    boolean highlight = false;//高亮 显示

    int maxLines = 0;

    public List<SearchRecordBean> getRecords() {
        return records;
    }

    @Override
    public SearchRecordBean getItem(int position) {
        return records.get(position);
    }

    public void setShowContent(boolean showContent) {
        this.showContent = showContent;
    }

    public void setRecords(List<SearchRecordBean> items) {
        replaceRecords(items, true);
    }

    /**
     * Clears the list and then copies the items into the adapter's own list, so null leaves it
     * empty. With notify false the caller must trigger the refresh itself.
     */
    public void replaceRecords(List<SearchRecordBean> items, boolean notify) {
        records.clear();
        if (items != null)
            records.addAll(items);
        if (notify)
            notifyDataSetChanged();
    }

    public SearchRecordAdapter(Context context) {
        this.context = context;
    }

    static class SearchRecordViewHolder {
        TextView title;
        ImageView headImg;
        TextView content;
        TextView time;
        View lineView;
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
        // Position doubles as the id, so ids shift when records are replaced.
        return position;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchRecordViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_record, null);
            holder = new SearchRecordViewHolder();
            holder.lineView = convertView.findViewById(R.id.isr_line_view);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.headImg = (ImageView) convertView.findViewById(R.id.head_img);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        } else holder = (SearchRecordViewHolder) convertView.getTag();
        SearchRecordBean record = this.getItem(position);
        // Appending an empty string gives fromHtml a String for any name, including null.
        holder.title.setText(Html.fromHtml(record.name+""));
        PreDealUtils.loadUserImageWithSize(context, holder.headImg, record.headImg, PreDealUtils.getDp100());
        // The time and content texts are written only when those fields will be visible; the
        // visibility calls at the end hide the others.
        if (showTime) {
            holder.time.setText(record.dealTime+"");
        }
        if (showContent) {
            holder.content.setText(Html.fromHtml(record.content+""));
        }
        if (highlight) {
            holder.content.setTextColor(context.getResources().getColor(R.color.color_33));
            holder.time.setTextColor(context.getResources().getColor(R.color.color_99));
            holder.title.setTextColor(context.getResources().getColor(R.color.color_99));
            // getDimension yields pixels, while one-argument setTextSize expects sp, hence px2spf.
            holder.title.setTextSize(SizeUtils.px2spf(context.getResources().getDimension(R.dimen.x28)));
            holder.time.setTextSize(SizeUtils.px2spf(context.getResources().getDimension(R.dimen.x24)));
        }
        // Only limits above 1 are applied, so 0 keeps the layout's own limit.
        if (maxLines > 1) {
            holder.content.setMaxLines(maxLines);
        }
        // Visibility is set on every bind, so a recycled row follows the current flags rather than
        // those it was first shown with.
        ViewUtils.setVisibility(showContent, holder.content);
        ViewUtils.setVisibility(showTime, holder.time);
        return convertView;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }
}
