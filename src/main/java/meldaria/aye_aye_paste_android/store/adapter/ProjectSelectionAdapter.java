/*
 * ListView adapter for project entries, where each row shows an image, a title and a description,
 * plus a nickname and an avatar when those are present. Rows are recycled: the ViewHolder built
 * for an inflated row is stored in its tag and fetched back on reuse. setData swaps in a new list
 * and clear empties the current one; both refresh the list view.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.store.bean.ProjectSelectionBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ProjectSelectionAdapter extends BaseAdapter {

    private Context context;
    private List<ProjectSelectionBean.DataBean> dataList;

    public ProjectSelectionAdapter(Context context, List<ProjectSelectionBean.DataBean> data) {
        this.context = context;
        this.dataList = data;
    }

    public void clear() {
        // This empties the very List object the caller passed in, so the caller's list is emptied
        // too.
        if (dataList != null) dataList.clear();
        notifyDataSetChanged();
    }

    public void setData(List<ProjectSelectionBean.DataBean> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is just the position, so IDs do not follow an entry when the data changes.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A row is inflated and bound only when the ListView offers no recycled view to reuse.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_project_selection, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Both branches set visibility, because a recycled row may still carry the state of the
        // entry it showed before.
        if (!TextUtils.isEmpty(dataList.get(i).getNickName())) {
            viewHolder.ipsNickNameTv.setVisibility(View.VISIBLE);
            viewHolder.ipsNickNameTv.setText(dataList.get(i).getNickName());
        } else {
            viewHolder.ipsNickNameTv.setVisibility(View.GONE);
        }

        // The main image is always loaded, using the application context.
        ImageLoader2.getInstance().loadImage(BaseApplication.getAppContext(), dataList.get(i).getImgUrl(), viewHolder.ipsIv, 0, 0, null);
        // An empty avatar URL hides the avatar view instead of loading it.
        if (!TextUtils.isEmpty(dataList.get(i).getUserHeadImg())) {
            viewHolder.ipsHeadIv.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().loadImage(BaseApplication.getAppContext(), dataList.get(i).getUserHeadImg(), viewHolder.ipsHeadIv, 0, 0, null);
        } else {
            viewHolder.ipsHeadIv.setVisibility(View.GONE);
        }

        // Title and description are set on every bind, so recycled rows never keep old text.
        viewHolder.ipsTitleTv.setText(dataList.get(i).getTitle());
        viewHolder.ipsTitleHintTv.setText(dataList.get(i).getDescribe());
        return view;
    }

    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    static class ViewHolder {
        @BindView(R.id.ips_head_iv)
        CircularImageView ipsHeadIv;
        @BindView(R.id.ips_nick_name_tv)
        TextView ipsNickNameTv;
        @BindView(R.id.ips_iv)
        ImageView ipsIv;
        @BindView(R.id.ips_title_tv)
        TextView ipsTitleTv;
        @BindView(R.id.ips_title_hint_tv)
        TextView ipsTitleHintTv;

        ViewHolder(View view) {
            // Fills the @BindView fields from the row's views by ID.
            ButterKnife.bind(this, view);
        }
    }
}
