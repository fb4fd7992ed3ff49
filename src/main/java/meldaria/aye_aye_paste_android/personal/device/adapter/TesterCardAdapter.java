/*
 * Lists a user's cards as rows showing a cover image, order code, card name, order time and either
 * a balance or a remaining count, each with a link to a detail screen. The adapter owns one list:
 * setCards replaces it and clear empties it. onBindViewHolder reads that list by position and
 * wires the detail click, which passes the card as JSON to TesterCardDetailActivity.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.personal.bean.CardListBean;
import meldaria.aye_aye_paste_android.personal.device.activity.TesterCardDetailActivity;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.Utils;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TesterCardAdapter extends RecyclerView.Adapter<TesterCardAdapter.ViewHolder> {
    private List<CardListBean> cards = new ArrayList<>();

    /**
     * A null list keeps the current one, yet the view is still refreshed. A non-null list is held
     * by reference, so later changes by the caller or by clear act on the same object.
     */
    public TesterCardAdapter setCards(List<CardListBean> list) {
        cards = list == null ? this.cards : list;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Empties the list without notifying, so the RecyclerView only learns of it on a later
     * setCards or an explicit notify call.
     */
    public TesterCardAdapter clear() {
        this.cards.clear();
        return this;
    }

    public boolean isEmpty() {
        return this.cards.isEmpty();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CardListBean bean = cards.get(position);
        ImageLoader2.get().loadCornered(Utils.getApp(), bean.frontCoverImg, holder.imvHead, 5);
        // Every view's state is set on each bind because recycled holders keep what the previous
        // card set. cardType 1 shows the balance after ¥, so a balance of 20 gives "¥20". Any
        // other type shows surplusUseCount with a count suffix, so 3 gives "3次".
        ViewHelper.get()
                .setText("订单编号：" + bean.orderCode, holder.vid_physique_have)
                .setText(bean.cardName, holder.tv_title)
                .setText("订单时间：" + bean.gmtCreate, holder.tv_project_time)
                .setVisibilitys(false, holder.tv_people_num)
                .setText(bean.cardType == 1 ? "¥" + bean.balance : bean.surplusUseCount + "次", holder.tv_all_money)
                .setVisibilitys(true, holder.tvSeeDetail)
                .setOnClick(v -> openDetail(holder, bean, v), holder.tvSeeDetail);
    }

    /**
     * Starts TesterCardDetailActivity from the detail link's own context, with the card serialized
     * by JsonUtils under the "data" extra. The click lambda captures the bean at bind time, so a
     * rebind replaces the listener with the current card.
     */
    private static void openDetail(ViewHolder holder, CardListBean bean, View view) {
        Intent intent = new Intent(holder.tvSeeDetail.getContext(), TesterCardDetailActivity.class);
        intent.putExtra("data", JsonUtils.toJson(bean));
        holder.tvSeeDetail.getContext().startActivity(intent);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_tester_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_head)
        ImageView imvHead;
        @BindView(R.id.vid_physique_have)
        TextView vid_physique_have;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_project_time)
        TextView tv_project_time;
        @BindView(R.id.tv_people_num)
        TextView tv_people_num;
        @BindView(R.id.tv_all_money)
        TextView tv_all_money;
        @BindView(R.id.tv_see_detail)
        TextView tvSeeDetail;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
