/*
 * Shows topic entries in a RecyclerView. The first row uses a large type-1 layout and every later
 * row uses a compact type-2 layout, and both read the same dataList by position. Data only grows,
 * through addData. A tap first checks login and sends logged-out users to the login screen.
 * Otherwise each entry's type chooses a web page (type 1) or a store detail screen (type 2), with
 * the entry's module value as the url or product id.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.BaseWebActivity;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.circle.bean.TalkListBean;
import meldaria.aye_aye_paste_android.login.LoginActivity;
import meldaria.aye_aye_paste_android.store.activity.AATStoreDetailActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TalkListAdapter extends RecyclerView.Adapter {

    /**
     * View types returned by getItemViewType and checked again in onBindViewHolder and
     * onCreateViewHolder.
     */
    private static final int TYPE_1 = 1;
    private static final int TYPE_2 = 2;

    /**
     * Never reassigned or cleared, so each addData call appends to what is already shown.
     */
    private List<TalkListBean.DataBean> dataList = new ArrayList<>();

    /**
     * Used to load images and to start screens; the click handlers cast it to Activity, so it must
     * be an Activity for those paths.
     */
    private Context context;

    public TalkListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Fills the first row. Only the enter text view gets a click listener, not the whole row.
     */
    private void bindType1ViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemType1ViewHolder holder1 = (ItemType1ViewHolder) holder;
        final TalkListBean.DataBean dataBean = dataList.get(position);

        // Loads the entry's backgroud image into the square image view; type-2 rows use a rounded
        // version instead.
        ImageLoader2.getInstance().loadImage(context, dataBean.getBackgroud(), holder1.mType1Iv);
        holder1.mType1TitleTv.setText(dataBean.getTitle());
        holder1.mType1DescribeTv.setText(dataBean.getDesc());

        holder1.mType1EnterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users always go to login whatever the entry type. Type 1 opens a web
                // page, type 2 opens store detail, and any other type does nothing.
                if (LoginUtils.isNotLoggedIn()){//如果没有登陆
                    ActivityNavigator.openActivity((Activity) context, LoginActivity.class);
                }else {
                    if (dataBean.getType() == 1){
                        Intent intent = new Intent(context, BaseWebActivity.class);
                        intent.putExtra("url", dataBean.getModule());
                        intent.putExtra("title", dataBean.getTitle());
                        ActivityNavigator.startIntent((Activity) context, intent);
                    }else if (dataBean.getType() == 2) {
                        // The intent is built from the application context but started through the
                        // adapter's context; classId is always the fixed string "19".
                        Intent intent = new Intent(BaseApplication.getAppContext(), AATStoreDetailActivity.class);
                        intent.putExtra("product_id", dataBean.getModule());
                        intent.putExtra("classId", "19");
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Fills every row after the first with a rounded image (radius 8) and makes the whole row
     * clickable.
     */
    private void bindType2ViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemType2ViewHolder holder2 = (ItemType2ViewHolder) holder;
        final TalkListBean.DataBean dataBean = dataList.get(position);

        ImageLoader2.getInstance().loadRoundImage(context, dataBean.getBackgroud(), holder2.mType2Iv, 8.0F);
        holder2.mType2TitleTv.setText(dataBean.getTitle());
        holder2.mType2DescribeTv.setText(dataBean.getDesc());

        holder2.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same routing as the first row: login check first, then type 1 to the web page
                // and type 2 to store detail with classId "19".
                if (LoginUtils.isNotLoggedIn()){//如果没有登陆
                    ActivityNavigator.openActivity((Activity) context, LoginActivity.class);
                }else {
                    if (dataBean.getType() == 1){
                        Intent intent = new Intent(context, BaseWebActivity.class);
                        intent.putExtra("url", dataBean.getModule());
                        intent.putExtra("title", dataBean.getTitle());
                        ActivityNavigator.startIntent((Activity) context, intent);
                    }else if (dataBean.getType() == 2) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("话题标题", dataBean.getTitle());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        Intent intent = new Intent(BaseApplication.getAppContext(), AATStoreDetailActivity.class);
                        intent.putExtra("product_id", dataBean.getModule());
                        intent.putExtra("classId", "19");
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * A null list is ignored. Otherwise the new entries are appended and the whole list is
     * redrawn, not just the inserted range.
     */
    public void addData(List<TalkListBean.DataBean> data) {
        if (data != null) {
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        }
        return dataList.size();

    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position, not on the entry: with three entries, position 0 is
        // TYPE_1 and positions 1 and 2 are TYPE_2. Data indices equal positions, with no header
        // offset.
        if (position == 0) {
            return TYPE_1;
        }
        return TYPE_2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the same type that onCreateViewHolder used, so the cast inside each bind
        // method matches the holder it receives.
        if (getItemViewType(position) == TYPE_1) {
            bindType1ViewHolder(holder, position);
        } else if (getItemViewType(position) == TYPE_2) {
            bindType2ViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any viewType other than TYPE_1 inflates the type-2 layout.
        if (viewType == TYPE_1) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.talk_itemtype1, parent, false);
            return new ItemType1ViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.talk_itemtype2, parent, false);
            return new ItemType2ViewHolder(v);
        }
    }

    /**
     * 布局类型 1 ViewHolder
     */
    protected class ItemType1ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.type1_iv)
        ImageView mType1Iv;
        @BindView(R.id.type1_title_tv)
        TextView mType1TitleTv;
        @BindView(R.id.type1_describe_tv)
        TextView mType1DescribeTv;

        @BindView(R.id.type1_enter_tv)
        TextView mType1EnterTv;

        public ItemType1ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 布局类型 2
     */
    protected class ItemType2ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.type2_title_tv)
        TextView mType2TitleTv;
        @BindView(R.id.type2_describe_tv)
        TextView mType2DescribeTv;
        @BindView(R.id.type2_iv)
        ImageView mType2Iv;

        /**
         * Binds the three type-2 views right after construction, before onBindViewHolder reads
         * them.
         */
        public ItemType2ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
