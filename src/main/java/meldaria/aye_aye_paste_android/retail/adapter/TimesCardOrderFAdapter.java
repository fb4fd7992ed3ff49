/*
 * Lists card order records from a caller-supplied list, one row per entry, with buyer, phone,
 * times, remaining uses, name, price and a status badge. onBindViewHolder reads the bean at the
 * position and picks the badge and the detail label from its status string. The detail link opens
 * the card screen through RetailNavigator, using the activity given at construction. The list is
 * held by reference, so its size at each getItemCount call decides the row count.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.CardEditType;
import meldaria.aye_aye_paste_android.retail.bean.TimesCardBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import dev.utils.app.ViewUtils;
import dev.utils.app.ClickUtils;
import dev.utils.common.DevStringUtils;

import java.util.List;

public class TimesCardOrderFAdapter extends RecyclerView.Adapter<TimesCardOrderFAdapter.TimesCardOrderViewHolder> {
  private Activity activity;
  /**
   * Shared with the caller; changes to it show only after the RecyclerView is told to refresh.
   */
  private List<TimesCardBean> cards;

  public TimesCardOrderFAdapter(Activity activity, List<TimesCardBean> cards) {
    this.activity = activity;
    this.cards = cards;
  }

  @Override
  @NonNull
  public TimesCardOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_times_card_order, parent, false);
    return new TimesCardOrderViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull TimesCardOrderViewHolder holder, int position) {
    final TimesCardBean bean = cards.get(position);
    holder.mVidTimeTv.setText(bean.gmtCreate);
    holder.mVidBuyerTv.setText(bean.realName);
    holder.mVidPhoneTv.setText(bean.phoneMobile);
    holder.mVidValidityTv.setText(bean.expireTime);
    // surplusUseCount fills the %s slot of the remaining-uses pattern.
    holder.mVidAmountTv.setText(DevStringUtils.getFormatString("剩余%s次", bean.surplusUseCount));
    holder.mVidNameTv.setText(bean.cardName);
    holder.mVidPriceTv.setText(DevStringUtils.getFormatString("售价：¥%s", PriceFormatUtils.retailFormatPrice(bean.sellingPrice)));

    // The detail link shows for every status; status 3 gets the refund label and every other
    // status the order label.
    ViewUtils.setVisibility(true, holder.mVidDetailTv);
    holder.mVidDetailTv.setText(DevStringUtils.isEquals(bean.status, "3") ? "退款详情" : "开单详情");

    // Statuses 1, 2 and 3 each show exactly one of the used, expired and refunded badges; any
    // other status hides all three.
    ViewUtils.setVisibility(DevStringUtils.isEquals(bean.status, "1"), holder.mVidUsedTv);
    ViewUtils.setVisibility(DevStringUtils.isEquals(bean.status, "2"), holder.mVidExpireTv);
    ViewUtils.setVisibility(DevStringUtils.isEquals(bean.status, "3"), holder.mVidRefundedTv);

    holder.mVidDetailTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // When ClickUtils.isFastDoubleClick() is true the click is dropped and nothing opens.
        if (ClickUtils.isFastDoubleClick()) {
          return;
        }
        // Status 3 opens the card in REFUND_DETAIL mode and every other status in CARD_DETAIL,
        // matching the label set above.
        if (DevStringUtils.isEquals(bean.status, "3")) {
          RetailNavigator.openTimesCard(activity, bean, CardEditType.REFUND_DETAIL);
        } else {
          RetailNavigator.openTimesCard(activity, bean, CardEditType.CARD_DETAIL);
        }
      }
    });

  }

  @Override
  public int getItemCount() {
    return cards.size();
  }

  /**
   * Row views are filled by ButterKnife.bind in the constructor, and the returned Unbinder is kept
   * in unbinder.
   */
  protected class TimesCardOrderViewHolder extends RecyclerView.ViewHolder {
    private final Unbinder unbinder;
    @BindView(R.id.vid_time_tv) TextView mVidTimeTv;
    @BindView(R.id.vid_buyer_tv) TextView mVidBuyerTv;
    @BindView(R.id.vid_phone_tv) TextView mVidPhoneTv;
    @BindView(R.id.vid_validity_tv) TextView mVidValidityTv;
    @BindView(R.id.vid_amount_tv) TextView mVidAmountTv;
    @BindView(R.id.vid_name_tv) TextView mVidNameTv;
    @BindView(R.id.vid_price_tv) TextView mVidPriceTv;
    @BindView(R.id.vid_detail_tv) TextView mVidDetailTv;
    @BindView(R.id.vid_refund_tv) TextView mVidRefundTv;
    @BindView(R.id.vid_used_tv) TextView mVidUsedTv;
    @BindView(R.id.vid_exprie_tv) TextView mVidExpireTv;
    @BindView(R.id.vid_refunded_tv) TextView mVidRefundedTv;

    public TimesCardOrderViewHolder(View itemView) {
      super(itemView);
      unbinder = ButterKnife.bind(this, itemView);
    }
  }
}
