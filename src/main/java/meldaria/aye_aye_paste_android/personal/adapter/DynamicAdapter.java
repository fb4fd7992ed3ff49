/*
 * RecyclerView adapter for a feed of user posts. addData appends a page of items to an internal
 * list and refreshes every row. onCreateViewHolder inflates item_dynamic_lv into a
 * ButterKnife-bound holder, and onBindViewHolder fills in the avatar, the name and the
 * Base64-decoded content. Tapping a row opens the user details screen for the post's author, which
 * requires the adapter's context to be an Activity.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.DynamicBean;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.im.activity.UserDetailsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.DynamicViewHolder> {
    /**
     * Only grows: addData appends, and nothing here removes entries.
     */
    private List<DynamicBean.DataBean> data = new ArrayList<>();
    private Context context;
    public DynamicAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list leaves data unchanged but still triggers a refresh. Every call redraws all rows
     * rather than notifying only the inserted range.
     */
    public void addData(List<DynamicBean.DataBean> list) {
        if (list!=null){
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DynamicViewHolder holder, int position) {
        final DynamicBean.DataBean item = data.get(position);
        // Uses a default avatar image when the item has no avatar.
        String imageUrl = "http://img.example/APPFiles/DefaultImg/UserImage.png";
        if (!TextUtils.isEmpty(item.getAvatar())){
            imageUrl = item.getAvatar();
        }
        ImageLoader2.getInstance().load(context, imageUrl, holder.mHeadImg, 0, R.drawable.me_avatar, null);
        // Empty content hides the content view. Both branches set visibility because holders are
        // recycled between posts.
        if (TextUtils.isEmpty(item.getContent())) {
            holder.mContent.setVisibility(View.GONE);
        } else {
            holder.mContent.setVisibility(View.VISIBLE);
        }
        // Falls back to the numeric user id as text, e.g. an empty nickname with user id 1024
        // shows "1024".
        holder.mName.setText(TextUtils.isEmpty(item.getNickName()) ? "" + item.getUserId() : item.getNickName());
        // The content arrives Base64-encoded and is decoded before display.
        holder.mContent.setText(AppHelper.CryptoUtils.decodeBase64(item.getContent()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,UserDetailsActivity.class);
                // Passes the origin marker "6" and the author's number, converted to a string, as
                // intent extras.
                intent.putExtra("from_activity","6");
                intent.putExtra("talk_laiai_number", String.valueOf(item.getLaiaiNo()));
                // The cast requires the adapter to have been created with an Activity context.
                ActivityNavigator.openIntent((Activity)context,intent);
            }
        });
    }

    @Override
    public DynamicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_lv, parent, false);
        DynamicViewHolder viewHolder = new DynamicViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. ButterKnife.bind
     * fills its three fields through the generated binding class.
     */
    public class DynamicViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.head_img)
        CircularImageView mHeadImg;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.content)
        TextView mContent;

        public DynamicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
