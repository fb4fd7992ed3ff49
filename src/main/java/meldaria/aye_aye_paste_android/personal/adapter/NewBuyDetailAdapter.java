/*
 * Shows the detail of one or more purchase orders as list rows, one row per DataBean passed in
 * through setDataList. getView inflates or reuses a row and tags it with a ViewHolder whose fields
 * ButterKnife binds. It then fills the row in bindOrderDetail and finally toggles the amount
 * modules by the order's trade type and by urlSource. urlSource also picks the status wording in
 * getStatusText, and it travels with source to the voucher upload screen opened from a row.
 * setDataList only swaps the list reference, so the caller must notify the adapter before the rows
 * redraw.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.NumberToChnUtils;
import meldaria.aye_aye_paste_android.personal.activity.new_dealer.NewUploadVoucherActivity;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewBuyInventoryOrderDetailBean;
import meldaria.aye_aye_paste_android.store.utils.OrderTradeTypeUtils;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ViewUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevCommonUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no per-row state of its own. Everything shown comes from the bean at the row's position,
 * and every listener is reattached on each bind, so a recycled row acts on the order it currently
 * shows.
 */
public class NewBuyDetailAdapter extends BaseAdapter {
    /**
     * Used to inflate rows and, cast to Activity, to start screens from click handlers, so it must
     * be an Activity.
     */
    private Context context;
    /**
     * Starts empty rather than null, but setDataList may replace it with null, in which case
     * getCount reports zero rows.
     */
    private List<NewBuyInventoryOrderDetailBean.DataBean> dataList = new ArrayList<>();
    /** 来源 */
    private int urlSource;
    /**
     * Not read by the adapter itself; it is only forwarded as the "source" extra to the upload
     * screen.
     */
    private int source;

    /**
     * A urlSource of 3 switches the status labels and hides the sell count layout. For trade types
     * other than KC and TH it also hides ibd_yf_module.
     */
    public NewBuyDetailAdapter(Context context, int urlSource, int source) {
        this.context = context;
        this.urlSource = urlSource;
        this.source = source;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up at the next
     * redraw.
     */
    public void setDataList(List<NewBuyInventoryOrderDetailBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated, and its holder stored as the view tag, only when no recycled view
        // is passed. A reused row gets its holder back from the tag and is fully rebound below, so
        // every visibility set later must cover both the shown and the hidden case.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_new_buy_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NewBuyInventoryOrderDetailBean.DataBean bean = dataList.get(position);
        // The order label appears only when several orders are listed. Position 0 shows the prefix
        // plus NumberToChn(1), and position 1 shows it plus NumberToChn(2). With a single order
        // the label is hidden.
        if (dataList.size() > 1) {
            holder.mIbdPosTv.setVisibility(View.VISIBLE);
            holder.mIbdPosTv.setText("订单" + DevCommonUtils.toCheckValue(NumberToChnUtils.NumberToChn(position + 1)));
        } else {
            holder.mIbdPosTv.setVisibility(View.GONE);
        }
        bindOrderDetail(holder, bean);
        // The lambda captures this row's bean, so the upload screen opens for the order shown now,
        // even after the row is recycled and rebound.
        holder.mIbdUploadBtn.setOnClickListener(v -> openUploadVoucher(bean, v));
        List<String> vouchers = dataList.get(position).getVoucherArray();
        // The more link appears only above three vouchers, since just three image slots exist: 4
        // vouchers show it, 3 hide it.
        holder.mIbdMoreTv.setVisibility(vouchers != null && vouchers.size() > 3 ? View.VISIBLE : View.GONE);
        // The bottom view and its text show only on the last row, and only when that order has no
        // voucher. For example, with 3 orders and no vouchers, positions 0 and 1 hide them and
        // position 2 shows them.
        if (vouchers != null && vouchers.size() >= 1) {
            holder.mIbdBottomView.setVisibility(View.GONE);
            holder.mIbdBottomTv.setVisibility(View.GONE);
        } else {
            holder.mIbdBottomView.setVisibility((position + 1 == dataList.size()) ? View.VISIBLE : View.GONE);
            holder.mIbdBottomTv.setVisibility((position + 1 == dataList.size()) ? View.VISIBLE : View.GONE);
        }
        holder.mIbdMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the full voucher list captured at bind time, including entries past the
                // third.
                ActivityNavigator.openRemittanceVoucher((Activity) context, vouchers);
            }
        });

        // The trade type picks which amount module shows. KC shows only ibd_spdj_module and TH
        // shows only ibd_yf_module. Any other type shows ibd_spdj_module, and shows ibd_yf_module
        // too unless urlSource is 3.
        OrderTradeTypeUtils.OrderTradeType orderTradeType = OrderTradeTypeUtils.OrderTradeType.fromType(bean.orderTradeType);
        switch (orderTradeType) {
            case KC:
                ViewUtils.setVisibilitys(false, holder.ibd_yf_module);
                ViewUtils.setVisibilitys(true, holder.ibd_spdj_module);
                break;
            case TH:
                ViewUtils.setVisibilitys(false, holder.ibd_spdj_module);
                ViewUtils.setVisibilitys(true, holder.ibd_yf_module);
                break;
            default:
                ViewUtils.setVisibilitys(true, holder.ibd_spdj_module);
                ViewUtils.setVisibilitys(urlSource != 3, holder.ibd_yf_module);
                break;
        }
        // The sell count layout follows urlSource alone, whatever the trade type.
        ViewUtils.setVisibilitys(urlSource != 3, holder.laySellCount);

        return convertView;
    }

    /**
     * Passes the order id and both source values as extras under the keys OrderID, urlSource and
     * source, which the receiving screen must read by these exact names.
     */
    private void openUploadVoucher(NewBuyInventoryOrderDetailBean.DataBean bean, View v) {
        ActivityNavigator.openIntent((Activity) context, new Intent(context, NewUploadVoucherActivity.class)
                .putExtra("OrderID", bean.getOrderId()).putExtra("urlSource", urlSource).putExtra("source", source));
    }

    /**
     * Maps the numeric status to a label under two numbering schemes. When urlSource is 3 the
     * codes run 0 to 4; otherwise they run 0 to 5 with an extra first state. The same code can
     * therefore read differently: 1 gives 待上传 under urlSource 3 but 待付款 otherwise. Any code
     * outside the range yields an empty string.
     */
    private String getStatusText(int orderStatus) {
        String orderStatusStr = "";
        if (urlSource == 3) {
            if (orderStatus == 0) {
                orderStatusStr = "待付款";
            } else if (orderStatus == 1) {
                orderStatusStr = "待上传";
            } else if (orderStatus == 2) {
                orderStatusStr = "待确认";
            } else if (orderStatus == 3) {
                orderStatusStr = "已完成";
            } else if (orderStatus == 4) {
                orderStatusStr = "已取消";
            }
        } else {
            if (orderStatus == 0) {
                orderStatusStr = "待处理";
            } else if (orderStatus == 1) {
                orderStatusStr = "待付款";
            } else if (orderStatus == 2) {
                orderStatusStr = "待上传";
            } else if (orderStatus == 3) {
                orderStatusStr = "待确认";
            } else if (orderStatus == 4) {
                orderStatusStr = "已完成";
            } else if (orderStatus == 5) {
                orderStatusStr = "已取消";
            }
        }
        return orderStatusStr;
    }

    /**
     * Fills every text and each optional view's visibility of a row from one bean. It must set
     * both the shown and the hidden state of each optional view, because the row may be reused
     * from another order.
     */
    private void bindOrderDetail(final ViewHolder holder, final NewBuyInventoryOrderDetailBean.DataBean bean) {
        holder.mIbdSellStatus.setText(getStatusText(bean.getOrderStatus()));
        holder.mIbdOrderNo.setText("订单号：" + bean.getOrderCode());
        holder.mIbdSellCount.setText("购买数：" + bean.getTotalQuantity());
        String retailDollarPrice = "";
        // A userPayType of 3 appends the exchange commodity amount, formatted by the same
        // retailFormatPrice, in parentheses with a dollar sign after the yuan amount. Any other
        // pay type appends nothing.
        if (bean.getUserPayType() == 3) {
            retailDollarPrice = "($" + PriceFormatUtils.retailFormatPrice(bean.getExchangeTotalCommodityAmount()) + ")";
        }
        holder.mIbdProductPriceTv.setText("商品货款：¥" + PriceFormatUtils.retailFormatPrice(bean.getTotalCommodityAmount()) + retailDollarPrice);
        // The payee text and its separator are shown together only for a non-empty account name,
        // and hidden together otherwise.
        if (!TextUtils.isEmpty(bean.getAccountName())) {
            holder.mIbdSellPayee.setVisibility(View.VISIBLE);
            holder.mIbdSellPayee.setText("收款人：" + DevStringUtils.toCheckValue(bean.getAccountName()));
            holder.mIbdSellPayeeLine.setVisibility(View.VISIBLE);
        } else {
            holder.mIbdSellPayee.setVisibility(View.GONE);
            holder.mIbdSellPayeeLine.setVisibility(View.GONE);
        }
        // 展示备注信息
        holder.tvWarnTip.setVisibility(DevStringUtils.isNotEmpty(bean.operationCenterNoteText) ? View.VISIBLE : View.GONE);
        holder.tvWarnTip.setText(bean.operationCenterNoteText);
        holder.mIbdBankNo.setText("银行卡号：" + bean.getBankCardNo());
        holder.mIbdBankInfo.setText("银行：" + bean.getBankName());
        holder.mIbdBranchName.setText("所属分行：" + bean.getBankBranchName());
        // The click copies the card number of the bean captured at bind time.
        holder.mIbdCopyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("复制成功");
                AppHelper.copyToClipboard(context, bean.getBankCardNo());
            }
        });
        // Works the same way but copies getFreightBankCardNo, the number shown in the mIbdF bank
        // block.
        holder.mIbdFCopyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("复制成功");
                AppHelper.copyToClipboard(context, bean.getFreightBankCardNo());
            }
        });
        // The upload button appears only while CollectionUtils.isEmpty reports the voucher list
        // empty; once any voucher exists it is hidden.
        if (CollectionUtils.isEmpty(bean.getVoucherArray())) {
            holder.mIbdUploadBtn.setVisibility(View.VISIBLE);
        } else {
            holder.mIbdUploadBtn.setVisibility(View.GONE);
        }
        // A slot is loaded only when the list reaches its index and the entry is non-empty. Images
        // are rounded with radius 6 and use the white drawable for both image placeholders.
        // Otherwise the slot is reset to the white drawable.
        if (bean.getVoucherArray() != null && bean.getVoucherArray().size() >= 1 && !TextUtils.isEmpty(bean.getVoucherArray().get(0)))
            ImageLoader2.getInstance().loadRoundedImage(BaseApplication.getAppContext(),
                    bean.getVoucherArray().get(0), holder.mIbdVoucherIvA, R.drawable.white, R.drawable.white, 6);
        else
            holder.mIbdVoucherIvA.setImageResource(R.drawable.white);
        if (bean.getVoucherArray() != null && bean.getVoucherArray().size() >= 2 && !TextUtils.isEmpty(bean.getVoucherArray().get(1)))
            ImageLoader2.getInstance().loadRoundedImage(BaseApplication.getAppContext(),
                    bean.getVoucherArray().get(1), holder.mIbdVoucherIvB, R.drawable.white, R.drawable.white, 6);
        else
            holder.mIbdVoucherIvB.setImageResource(R.drawable.white);
        if (bean.getVoucherArray() != null && bean.getVoucherArray().size() >= 3 && !TextUtils.isEmpty(bean.getVoucherArray().get(2)))
            ImageLoader2.getInstance().loadRoundedImage(BaseApplication.getAppContext(),
                    bean.getVoucherArray().get(2), holder.mIbdVoucherIvC, R.drawable.white, R.drawable.white, 6);
        else
            holder.mIbdVoucherIvC.setImageResource(R.drawable.white);
        // 预览图片
        holder.mIbdVoucherIvA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each preview click re-checks the list at click time with the same index and
                // non-empty test used when loading, so tapping an unused slot does nothing.
                if (bean.getVoucherArray() != null && bean.getVoucherArray().size() >= 1 && !TextUtils.isEmpty(bean.getVoucherArray().get(0)))
                    AppHelper.openPicturePreview(context, bean.getVoucherArray().get(0));
            }
        });
        holder.mIbdVoucherIvB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getVoucherArray() != null && bean.getVoucherArray().size() >= 2 && !TextUtils.isEmpty(bean.getVoucherArray().get(1)))
                    AppHelper.openPicturePreview(context, bean.getVoucherArray().get(1));
            }
        });
        holder.mIbdVoucherIvC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getVoucherArray() != null && bean.getVoucherArray().size() >= 3 && !TextUtils.isEmpty(bean.getVoucherArray().get(2)))
                    AppHelper.openPicturePreview(context, bean.getVoucherArray().get(2));
            }
        });
        // For userPayType 3, the exchange rate formatted by formatFourDouble is shown together
        // with its separator. Both are hidden for any other pay type.
        if (bean.getUserPayType() == 3) {
            holder.mIbdExchangeTv.setVisibility(View.VISIBLE);
            holder.mIbdExchangeLineView.setVisibility(View.VISIBLE);
            holder.mIbdExchangeTv.setText("汇率：1USD=" + PriceFormatUtils.formatFourDouble(bean.getExchangeRate()) + "CNY");
        } else {
            holder.mIbdExchangeTv.setVisibility(View.GONE);
            holder.mIbdExchangeLineView.setVisibility(View.GONE);
        }

        // The mIbdF payee shows only when payWay is not 1 and a freight account name exists. A
        // payWay of 1 hides it even when a name is present.
        if (bean.getPayWay() != 1 && !TextUtils.isEmpty(bean.getFreightAccountName())) {
            holder.mIbdFSellPayee.setVisibility(View.VISIBLE);
            holder.mIbdFSellPayeeLine.setVisibility(View.VISIBLE);
            holder.mIbdFSellPayee.setText("收款人：" + bean.getFreightAccountName());
        } else {
            holder.mIbdFSellPayee.setVisibility(View.GONE);
            holder.mIbdFSellPayeeLine.setVisibility(View.GONE);
        }

        // 支付方式
        holder.ibdPayMethodTv.setText("支付方式：" + bean.getPayMethod());
        // 支付时间
        holder.ibdPayTimeTv.setText("支付完成时间：" + bean.getPayTime());
        // payWay 为 1 时隐藏运费银行信息
        ViewUtils.setVisibilitys(bean.getPayWay() != 1, holder.mIbdFBankRl, holder.mIbdFBankInfo, holder.mIbdFBankInfoLine, holder.mIbdFBranchName
                , holder.mIbdFBranchNameLine);
        // payWay 为 1 时展示支付时间
        ViewUtils.setVisibilitys(bean.getPayWay() == 1, holder.ibdPayTimeRl);
        // Written whatever payWay is. When payWay is 1 these views are hidden above but still hold
        // the current order's values.
        holder.mIbdFBankNo.setText("银行卡号：" + bean.getFreightBankCardNo());
        holder.mIbdFBankInfo.setText("银行：" + bean.getFreightBankName());
        holder.mIbdFBranchName.setText("所属分行：" + bean.getFreightBranchName());
        String fRetailDollarPrice = "";
        if (bean.getUserPayType() == 3) {
            fRetailDollarPrice = "($" + PriceFormatUtils.retailFormatPrice(bean.getExchangeTotalFreightAmount()) + ")";
        }
        holder.mIbdFPriceTv.setText("运费：¥" + PriceFormatUtils.retailFormatPrice(bean.getTotalFreightAmount()) + fRetailDollarPrice);
        // The gift freight line is visible only for a positive amount, and its text is set even
        // while it is hidden.
        holder.mIbdFGiftPriceTv.setVisibility(bean.getTotalGiftFreightAmount() > 0 ? View.VISIBLE : View.GONE);
        holder.mIbdFGiftPriceTv.setText("赠品运费：¥" + PriceFormatUtils.retailFormatPrice(bean.getTotalGiftFreightAmount()));

        // ===================== 扣减金额大于 0 才显示 ===========================
        if (ViewUtils.setVisibilitys(bean.deductAmount > 0, holder.ibd_dkj_line, holder.ibd_dkj_price_tv)) {
            // The text is written only when setVisibilitys returns true for a positive deduction.
            // When the amount is zero or less, the hidden view keeps its earlier text.
            holder.ibd_dkj_price_tv.setText("抵扣金扣减：- ¥" + PriceFormatUtils.retailFormatPrice(bean.deductAmount));
        }
        // Follows the same pattern for totalCouponAmount and then totalSubtractAmount, each with
        // its own separator view.
        if (ViewUtils.setVisibilitys(bean.totalCouponAmount > 0, holder.ibd_djqkj_line, holder.ibd_djqkj_price_tv)) {
            holder.ibd_djqkj_price_tv.setText("代金券扣减：- ¥" + PriceFormatUtils.retailFormatPrice(bean.totalCouponAmount));
        }
        if (ViewUtils.setVisibilitys(bean.totalSubtractAmount > 0, holder.ibd_discount_line, holder.ibd_djqkj_discount_tv)) {
            holder.ibd_djqkj_discount_tv.setText("满减折扣：- ¥" + PriceFormatUtils.retailFormatPrice(bean.totalSubtractAmount));
        }
    }

    /**
     * Holds one row's views, filled by ButterKnife in the constructor. Fields are package-visible
     * so the binding class can assign them directly, and each id must exist in item_new_buy_detail
     * or binding throws.
     */
    static class ViewHolder {
        @BindView(R.id.ibd_hint_tv)
        TextView mIbdHintTv;
        @BindView(R.id.ibd_pos_tv)
        TextView mIbdPosTv;
        @BindView(R.id.ibd_product_tv)
        TextView mIbdProductTv;
        @BindView(R.id.ibd_order_no)
        TextView mIbdOrderNo;
        @BindView(R.id.ibd_sell_status)
        TextView mIbdSellStatus;
        @BindView(R.id.ibd_top_rl)
        RelativeLayout mIbdTopRl;
        // 备注文字
        @BindView(R.id.tv_warn_tip)
        TextView tvWarnTip;

        @BindView(R.id.ibd_bank_no)
        TextView mIbdBankNo;
        @BindView(R.id.ibd_copy_btn)
        Button mIbdCopyBtn;
        @BindView(R.id.ibd_sell_payee_line)
        View mIbdSellPayeeLine;
        @BindView(R.id.ibd_sell_payee)
        TextView mIbdSellPayee;
        @BindView(R.id.ibd_bank_info_line)
        View mIbdBankInfoLine;
        @BindView(R.id.ibd_bank_info)
        TextView mIbdBankInfo;
        @BindView(R.id.ibd_branch_name_line)
        View mIbdBranchNameLine;
        @BindView(R.id.ibd_branch_name)
        TextView mIbdBranchName;
        @BindView(R.id.lay_sell_count)
        View laySellCount;
        @BindView(R.id.ibd_sell_count)
        TextView mIbdSellCount;
        @BindView(R.id.ibd_product_price_tv)
        TextView mIbdProductPriceTv;
        @BindView(R.id.ibd_f_tv)
        TextView mIbdFTv;
        @BindView(R.id.ibd_f_bank_no)
        TextView mIbdFBankNo;
        @BindView(R.id.ibd_f_bank_rl)
        RelativeLayout mIbdFBankRl;
        @BindView(R.id.ibd_f_copy_btn)
        Button mIbdFCopyBtn;
        @BindView(R.id.ibd_f_sell_payee_line)
        View mIbdFSellPayeeLine;
        @BindView(R.id.ibd_f_sell_payee)
        TextView mIbdFSellPayee;
        @BindView(R.id.ibd_f_bank_info_line)
        View mIbdFBankInfoLine;
        @BindView(R.id.ibd_f_bank_info)
        TextView mIbdFBankInfo;
        @BindView(R.id.ibd_f_branch_name_line)
        View mIbdFBranchNameLine;
        @BindView(R.id.ibd_f_branch_name)
        TextView mIbdFBranchName;
        @BindView(R.id.ibd_f_price_tv)
        TextView mIbdFPriceTv;
        @BindView(R.id.ibd_f_gift_price_tv)
        TextView mIbdFGiftPriceTv;
        @BindView(R.id.ibd_voucher_tv)
        TextView mIbdVoucherTv;
        @BindView(R.id.ibd_voucher_iv_a)
        ImageView mIbdVoucherIvA;
        @BindView(R.id.ibd_voucher_iv_b)
        ImageView mIbdVoucherIvB;
        @BindView(R.id.ibd_voucher_iv_c)
        ImageView mIbdVoucherIvC;
        @BindView(R.id.ibd_upload_btn)
        Button mIbdUploadBtn;
        @BindView(R.id.ibd_more_tv)
        TextView mIbdMoreTv;
        @BindView(R.id.ibd_voucher_rl)
        RelativeLayout mIbdVoucherRl;
        @BindView(R.id.ibd_ll)
        LinearLayout mIbdLl;
        @BindView(R.id.ibd_exchange_tv)
        TextView mIbdExchangeTv;
        @BindView(R.id.ibd_exchange_line_view)
        View mIbdExchangeLineView;
        @BindView(R.id.ibd_bottom_view)
        View mIbdBottomView;
        @BindView(R.id.ibd_bottom_tv)
        TextView mIbdBottomTv;

        // 商品金额
        @BindView(R.id.ibd_spdj_module)
        LinearLayout ibd_spdj_module;
        // 运费
        @BindView(R.id.ibd_yf_module)
        LinearLayout ibd_yf_module;

        @BindView(R.id.ibd_dkj_line)
        View ibd_dkj_line;
        @BindView(R.id.ibd_dkj_price_tv)
        TextView ibd_dkj_price_tv;
        @BindView(R.id.ibd_djqkj_line)
        View ibd_djqkj_line;
        @BindView(R.id.ibd_djqkj_price_tv)
        TextView ibd_djqkj_price_tv;
        @BindView(R.id.ibd_discount_line)
        View ibd_discount_line;
        @BindView(R.id.ibd_djqkj_discount_tv)
        TextView ibd_djqkj_discount_tv;

        @BindView(R.id.ibd_pay_method_tv)
        TextView ibdPayMethodTv;
        @BindView(R.id.ibd_pay_time_tv)
        TextView ibdPayTimeTv;
        @BindView(R.id.ibd_pay_time_rl)
        RelativeLayout ibdPayTimeRl;

        /**
         * Binds all annotated fields against the freshly inflated row. The returned Unbinder is
         * discarded, so unbind is never called for rows.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
