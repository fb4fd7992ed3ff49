/*
 * Shows one tappable title per DictBean and opens BaseWebActivity for that entry when the title is
 * tapped. Each DictBean's string list is read by index: index 0 supplies the article id and index
 * 2 the title. The launch intent carries a url made of ApiEndpoints.BAIKE_INDEX_URL followed by
 * the article id, plus the title, the article id again, a fixed share picture, a share flag and a
 * type value. setChildren swaps the list and redraws.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseWebActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.personal.bean.TwelveMeridians;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * detail: 子午流注-右边GridView----子适配器
 */
public class TwelveMeridiansRightChildAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null, in which case getCount reports no items.
     */
    private List<TwelveMeridians.PlistBean.ArrayBeanX.ArrayBean.DictBean> children;

    public TwelveMeridiansRightChildAdapter(Context context, List<TwelveMeridians.PlistBean.ArrayBeanX.ArrayBean.DictBean> children) {
        this.context = context;
        this.children = children;
    }

    @Override
    public TwelveMeridians.PlistBean.ArrayBeanX.ArrayBean.DictBean getItem(int i) {
        return children.get(i);
    }

    /**
     * Replaces the list and calls notifyDataSetChanged so visible cells rebind to the new entries.
     */
    public void setChildren(List<TwelveMeridians.PlistBean.ArrayBeanX.ArrayBean.DictBean> children) {
        this.children = children;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return children == null ? 0 : children.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View convertView = view;
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_ewelve_meridians_right_child, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TwelveMeridians.PlistBean.ArrayBeanX.ArrayBean.DictBean dictBean = getItem(i);
        // Each string list must hold at least three entries, or get throws
        // IndexOutOfBoundsException.
        List<String> stringList = dictBean.string;

        String articleId = stringList.get(0);
        String string = stringList.get(1);
        String title = stringList.get(2);


        holder.tv_acupoint.setText(title);

        // A new listener is set on every bind, replacing the one from the view's previous item. A
        // tap therefore always uses the articleId and title of the entry now shown.
        holder.tv_acupoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent aIntent = new Intent();
                // Example: an articleId of "123" gives BAIKE_INDEX_URL followed directly by 123.
                aIntent.putExtra("url", ApiEndpoints.BAIKE_INDEX_URL + articleId);
                aIntent.putExtra("title", title);
                aIntent.putExtra("articleId", articleId);
                aIntent.putExtra("pic", "http://img.shop.example/APPFiles/Acupuncture_pic/acupoint_share.png");
                aIntent.putExtra("share", true);
                aIntent.putExtra("type", 916);
                aIntent.setClass(context, BaseWebActivity.class);
                context.startActivity(aIntent);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_acupoint)
        TextView tv_acupoint;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
