/*
 * Shows the service items of one visit order. Each row has a picture, a title, a duration, a spec
 * name, a people count and a price. setItems takes the list by reference and refreshes the view.
 * onBindViewHolder loads the picture through ImageLoader2 and formats the texts with fixed
 * prefixes and suffixes. TesterStoreVisitAdapter creates one instance per bind and passes it the
 * order's items.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.retail.bean.ShopServiceSpecBean;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.Utils;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * detail: 门店 - 拜访 - 项目
 */
public class TesterStoreVisitProjectAdapter extends RecyclerView.Adapter<TesterStoreVisitProjectAdapter.ViewHolder> {


    /**
     * After setItems this is the caller's list itself, so clear also empties the order's items and
     * does not refresh.
     */
    private List<ShopServiceSpecBean> items = new ArrayList<>();

    public TesterStoreVisitProjectAdapter setItems(List<ShopServiceSpecBean> items) {
        // A null argument keeps the current list but still refreshes the view.
        if (null != items) this.items = items;
        notifyDataSetChanged();
        return this;
    }

    public TesterStoreVisitProjectAdapter clear() {
        this.items.clear();
        return this;
    }

    public boolean isEmpty() {
        return this.items.isEmpty();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        ShopServiceSpecBean bean = items.get(position);
        // The image is loaded with the application context from Utils.getApp(), not the row's
        // context.
        ImageLoader2.getInstance().displayImage(Utils.getApp(), bean.itemsPic, holder.imvHead);
        // The values are joined into text with fixed labels. For example, a duration of 60, a
        // number of 2 and a total price of 99 show as "60分钟", "预约人数:2人" and "¥99".
        ViewHelper.get().setText(bean.itemsName, holder.tvTitle)
                .setText(bean.duration + "分钟", holder.tvProjectTime)
                .setText(bean.specName, holder.tvProjectName)
                .setText("预约人数:" + bean.number + "人", holder.tvPeopleNum)
                .setText("¥" + bean.totalPrice, holder.tvProjectMoney);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_item_tester_store_visit, parent, false);
        // Inflated without attaching to the parent, because RecyclerView adds the row itself.
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_head)
        RoundImageView imvHead;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_project_time)
        TextView tvProjectTime;
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.tv_people_num)
        TextView tvPeopleNum;
        @BindView(R.id.tv_project_money)
        TextView tvProjectMoney;

        public ViewHolder(View convertView) {
            super(convertView);
            // Fills the six fields through the generated binding class. The fields stay null until
            // this call has run.
            ButterKnife.bind(this, convertView);
        }
    }
}
