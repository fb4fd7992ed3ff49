/*
 * Shows content titles as rows; tapping a title opens the article through ActivityNavigator with
 * that entry's ArticleID and Title. Rows are recycled through a ViewHolder kept in the view's tag,
 * and each bind attaches a fresh click listener tied to the current item.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.personal.bean.AcupointEntity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * Description:
 *
 * @details: 穴位数据详情Adapter
 */
public class AcupointDataChildAdapter extends BaseAdapter {

    private List<AcupointEntity.TBean.ContentBean> contentList;
    private Activity activity;

    public AcupointDataChildAdapter(Activity activity, List<AcupointEntity.TBean.ContentBean> contentList) {
        this.activity = activity;
        this.contentList = contentList;
    }

    @Override
    public AcupointEntity.TBean.ContentBean getItem(int position) {
        return contentList.get(position);
    }

    @Override
    public int getCount() {
        // Gives 0 for both a null and an empty list, so getView is never asked for a row in either
        // case.
        return contentList == null || contentList.size() == 0 ? 0 : contentList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_acupoint_data_child, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click listener below captures this item; replacing the listener on
        // each bind keeps a recycled row from opening the article of the row it showed before.
        final AcupointEntity.TBean.ContentBean item = getItem(position);
        holder.tv_acupoint.setText(item.Title);
        holder.tv_acupoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openArticleWeb(activity, item.ArticleID, item.Title);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_acupoint)
        TextView tv_acupoint;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
