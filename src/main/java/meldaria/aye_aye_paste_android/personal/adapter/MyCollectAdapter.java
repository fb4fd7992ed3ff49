/*
 * Fills a ListView of collected items. Each row shows the author's avatar, display name and time,
 * then either an image or a text body, chosen by the item's type. A row is inflated once and
 * reused through a holder kept in the view's tag. The content is replaced as a whole through
 * setItems or updateItems, which refill one backing list.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.personal.bean.MyCollectBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCollectAdapter extends BaseAdapter {

    /**
     * Used both to inflate rows and to load images into them.
     */
    Context context;

    public MyCollectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Emptied and refilled in place, so the list object itself never changes.
     */
    List<MyCollectBean> items = new ArrayList<>();

    /**
     * Returns the live backing list. Changes made through it show only after the adapter is
     * notified.
     */
    public List<MyCollectBean> getItems() {
        return items;
    }

    @Override
    public MyCollectBean getItem(int position) {
        return items.get(position);
    }


    /**
     * Replaces the content and always notifies the list.
     */
    public void setItems(List<MyCollectBean> list) {
        updateItems(list, true);
    }

    /**
     * Clears before adding, so this replaces the content rather than appending, and a null list
     * leaves the adapter empty. With isRefresh false the data changes without any notify call, so
     * the ListView learns of it only at a later notify.
     */
    public void updateItems(List<MyCollectBean> list, boolean isRefresh) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        if (isRefresh) {
            MyCollectAdapter.this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return DevCommonUtils.length(items);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        // Only a freshly inflated row builds a holder. A recycled row takes the one stored in its
        // tag, so views are looked up once per row rather than on every bind.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_collect_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // List.get throws for a position outside 0 to getCount()-1.
        MyCollectBean entity = getItem(position);
        String userHeadImg = entity.getUserHeadImg();
        String nickname = entity.getNickName();
        String userName = entity.getUserName();
        String addTime = entity.getAddTime();
        String type = entity.getType();
        String content = entity.getContent();

        //头像
        if (TextUtils.isEmpty(userHeadImg)) {
            // A null or empty avatar address falls back to a fixed default image address.
            userHeadImg = "http://img.app.example/APPFiles/DefaultImg/UserImage.png";
        }
        ImageLoader2.getInstance().displayImage(context, userHeadImg, viewHolder.iv_head);
        //昵称
        if (TextUtils.isEmpty(nickname)) {
            // A missing nickname falls back to the user name, which may itself be empty.
            nickname = userName;
        }
        viewHolder.tv_nickname.setText(nickname);
        //时间
        viewHolder.tv_time.setText(addTime);
        // Type "0" treats content as an image address. Any other type, null included, shows
        // content as text. Both branches set both visibilities, because a recycled row keeps the
        // previous row's state.
        if (TextUtils.equals("0", type)) {
            viewHolder.iv_collect_pic.setVisibility(View.VISIBLE);
            viewHolder.tv_collect_ms.setVisibility(View.GONE);
            ImageLoader2.getInstance().displayImage(context, content, viewHolder.iv_collect_pic);
        } else {
            viewHolder.tv_collect_ms.setVisibility(View.VISIBLE);
            viewHolder.iv_collect_pic.setVisibility(View.GONE);
            viewHolder.tv_collect_ms.setText(content);
        }

        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife.bind from the row view passed to the constructor.
     */
    static class ViewHolder {

        @BindView(R.id.rl_collect)
        RelativeLayout rl_collect;
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.tv_nickname)
        TextView tv_nickname;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_collect_ms)
        TextView tv_collect_ms;
        @BindView(R.id.iv_collect_pic)
        ImageView iv_collect_pic;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
