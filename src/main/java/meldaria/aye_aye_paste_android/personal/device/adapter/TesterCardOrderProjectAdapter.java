/*
 * Lists the line items of one card order inside an order row, each showing a cover image, card
 * name, validity period, quantity, realName and phoneMobile. TesterCardOrderAdapter creates one
 * per bound order and passes it that order's detailList through setDetails. onBindViewHolder then
 * reads items by position.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.personal.bean.CardOrderListBean;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.Utils;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TesterCardOrderProjectAdapter extends RecyclerView.Adapter<TesterCardOrderProjectAdapter.ViewHolder> {
    private List<CardOrderListBean.DetailList> details = new ArrayList<>();

    /**
     * A null list keeps the current one, which for a fresh adapter is empty, and the view is
     * refreshed either way. A non-null list is held by reference, not copied.
     */
    public TesterCardOrderProjectAdapter setDetails(List<CardOrderListBean.DetailList> list) {
        details = list == null ? this.details : list;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Empties the held list without notifying the RecyclerView.
     */
    public TesterCardOrderProjectAdapter clear() {
        this.details.clear();
        return this;
    }

    public boolean isEmpty() {
        return this.details.isEmpty();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CardOrderListBean.DetailList bean = details.get(position);
        // The image is loaded with the application context from Utils.getApp rather than the row's
        // context.
        ImageLoader2.get().load(Utils.getApp(), bean.frontCoverImg, holder.imvHead);
        // An expireDay above 0 shows a validity label, so 30 gives "有效期：购买后30天", while 0 or less
        // leaves the text empty. The people group is switched off and the card group on every bind
        // because the row layout holds both. A quantity of 2 reads "x2".
        ViewHelper.get()
                .setText(bean.cardName, holder.tvTitle)
                .setText(bean.expireDay > 0 ? "有效期：购买后" + bean.expireDay + "天" : "", holder.tvProjectTime)
                .setTextColors(holder.itemView.getResources().getColor(R.color.c_fd4a27), holder.tvProjectTime)
                .setVisibilitys(false, holder.layPeople)
                .setVisibilitys(true, holder.layCard)
                .setText("x" + bean.number, holder.tvNumber)
                .setText(bean.realName, holder.tvName)
                .setText(bean.phoneMobile, holder.tvPhone)
        ;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_item_tester_store_visit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return details.size();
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
        @BindView(R.id.lay_people)
        ViewGroup layPeople;
        @BindView(R.id.lay_card)
        ViewGroup layCard;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
