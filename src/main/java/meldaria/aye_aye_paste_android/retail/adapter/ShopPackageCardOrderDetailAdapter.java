/*
 * Turns each card of a package-card order into a detail row: cover, name, count and amount. When
 * the card has content lines, they are split into three nested lists: single-use cards
 * (contentType 1), coupons (4) and everything else. The card-level parts (tip text, unit price,
 * offline price block, source icon and source panel) are filled only once setCardBean has supplied
 * the order. setCardBean does not refresh, so call it before the list data is set, or follow it
 * with setTipText, whose notifyDataSetChanged rebinds every row.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.retail.bean.ShopValueCardBean;
import meldaria.aye_aye_paste_android.retail.widget.CardDetailSourceLayout;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.CollectionUtils;
import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopPackageCardOrderDetailAdapter extends BaseQuickAdapter<ShopValueCardBean.CardOrderDetailListDTO, BaseViewHolder> {

    /**
     * Null until setCardBean is called; while it is null, convert fills only image, name, count
     * and amount, and builds no nested lists.
     */
    private ShopValueCardBean cardBean;
    private String tipText;

    public ShopPackageCardOrderDetailAdapter(){
        super(R.layout.item_package_card_project);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopValueCardBean.CardOrderDetailListDTO item) {
        ImageView irpIv = holder.getView(R.id.irp_iv);

        ImageLoader2.getInstance().loadImage(mContext, item.frontCoverImg, irpIv, 10);
        // 卡名称
        holder.setText(R.id.irp_project_name_tv, DevCommonUtils.toCheckValue(item.cardName));
        // 购买数量
        holder.setText(R.id.irp_count,"x"+item.number);
        holder.setText(R.id.aaod_price_tv,"¥"+PriceFormatUtils.retailFormatPrice(item.productAmount));
        // The whole content block is shown only when orderDetailList is non-empty.
        holder.setGone(R.id.lay_card_detail, CollectionUtils.isNotEmpty(item.orderDetailList));
        if(cardBean != null){
            if(CollectionUtils.isNotEmpty(item.orderDetailList)){
                List<ShopValueCardBean.CardOrderDetailListDTO.OrderDetailItem> cardItems = new ArrayList<>();
                List<ShopValueCardBean.CardOrderDetailListDTO.OrderDetailItem> projectItems = new ArrayList<>();
                List<ShopValueCardBean.CardOrderDetailListDTO.OrderDetailItem> couponItems = new ArrayList<>();
                // Each item goes to exactly one list by contentType: 1 to cards, 4 to coupons, and
                // any other value to projects.
                for(ShopValueCardBean.CardOrderDetailListDTO.OrderDetailItem orderDetailItem : item.orderDetailList){
                    if(orderDetailItem.contentType == 1){
                        cardItems.add(orderDetailItem);
                    } else if(orderDetailItem.contentType == 4){
                        couponItems.add(orderDetailItem);
                    } else {
                        projectItems.add(orderDetailItem);
                    }
                }

                // Each sub-section is visible only if its list is non-empty. For example, items of
                // types 1, 4 and 4 show the card and coupon sections and hide the project section.
                holder.setGone(R.id.lay_card, CollectionUtils.isNotEmpty(cardItems)).setGone(R.id.lay_project, CollectionUtils.isNotEmpty(projectItems)).setGone(R.id.lay_coupon, CollectionUtils.isNotEmpty(couponItems));
                // New adapters are created on every bind. Cards and projects share one adapter
                // type built with the order's sourceTag, so their price visibility follows the
                // order source.
                ShopPackageCardDetailAdapter cardDetailAdapter = new ShopPackageCardDetailAdapter(cardBean.sourceTag);
                ShopPackageCardDetailAdapter projectDetailAdapter = new ShopPackageCardDetailAdapter(cardBean.sourceTag);
                ShopPackageCouponDetailAdapter detailAdapter = new ShopPackageCouponDetailAdapter();
                RecyclerView rv_card = holder.getView(R.id.rv_card_detail);
                RecyclerView rv_project = holder.getView(R.id.rv_project_detail);
                RecyclerView rv_coupon = holder.getView(R.id.rv_coupon_detail);
                rv_card.setAdapter(cardDetailAdapter);
                rv_project.setAdapter(projectDetailAdapter);
                rv_coupon.setAdapter(detailAdapter);
                cardDetailAdapter.setNewData(cardItems);
                projectDetailAdapter.setNewData(projectItems);
                detailAdapter.setNewData(couponItems);
            }
            // 提示文字
            holder.setText(R.id.vid_tip_tv,tipText);
            // The unit price shows only for sourceTag 0 or 3 and is empty otherwise; the offline
            // price block shows only for 0, and the source icon only for values above 0.
            CardDetailSourceLayout cardDetailSourceLayout = holder.getView(R.id.lay_detail_source);
            // 单价
            holder.setText(R.id.irp_price_tv,cardBean.sourceTag == 0 || cardBean.sourceTag == 3?"¥"+ PriceFormatUtils.retailFormatPrice(item.unitPrice):"");

            // 线下价格展示
            holder.setGone(R.id.lay_money,cardBean.sourceTag == 0);
            // 第三方标签
            holder.setGone(R.id.iv_third_tip,cardBean.sourceTag > 0);
            // 1 picks ic_log_source_mt, 2 picks ic_log_source_dy, and 3 or 4 pick
            // ic_log_source_tck. Any other value falls back to ic_log_source_mt, which is visible
            // for 5 and above because of the line before.
            holder.setImageResource(R.id.iv_third_tip,cardBean.sourceTag == 1 ? R.mipmap.ic_log_source_mt : cardBean.sourceTag == 2 ? R.mipmap.ic_log_source_dy : (cardBean.sourceTag == 3 || cardBean.sourceTag == 4) ? R.mipmap.ic_log_source_tck : R.mipmap.ic_log_source_mt);
            // 第三方来源详情展示
            if(cardBean.sourceTag == 1 || cardBean.sourceTag == 2){
                // Only sources 1 and 2 get the source panel, and it receives the whole order bean.
                cardDetailSourceLayout.setData(cardBean);
                cardDetailSourceLayout.setVisibility(View.VISIBLE);
            } else {
                cardDetailSourceLayout.setVisibility(View.GONE);
            }
        }
    }

    public void setCardBean(ShopValueCardBean cBean){
        this.cardBean = cBean;
    }

    public void setTipText(String tipText){
        this.tipText = tipText;
        // Refreshes every bound row so the new tip text and any order set earlier take effect.
        notifyDataSetChanged();
    }
}
