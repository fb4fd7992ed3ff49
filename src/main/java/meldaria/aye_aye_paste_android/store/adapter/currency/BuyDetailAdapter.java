/*
 * Shows the detail rows of a currency purchase in a RecyclerView, one per sell detail item.
 * convert labels the row, picks the remittance hint, hands the item's fields plus the adapter-wide
 * remark to bindDetailViews, and wires the upload and more-vouchers links. bindDetailViews fills
 * the text, decides whether the upload button shows and loads up to three voucher thumbnails. The
 * hosting context must be an Activity, since both navigation calls cast it. setGone shows a view
 * when passed true and hides it when passed false.
 */
package meldaria.aye_aye_paste_android.store.adapter.currency;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.NumberToChnUtils;
import meldaria.aye_aye_paste_android.store.activity.currency.UploadVoucherActivity;
import meldaria.aye_aye_paste_android.store.bean.currency.BuyCurDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;

import java.util.List;

/**
 * 描述：购买详情adapter
 */

public class BuyDetailAdapter extends BaseQuickAdapter<BuyCurDetailBean.DataBean.SellDetailsModelApiListBean, BaseViewHolder> {

    /**
     * Told of an upload tap with the row position captured at bind time; the adapter opens the
     * upload screen itself afterwards either way.
     */
    public interface UploadClickListener {
        /**
         * 上传凭证
         */
        void onUploadClick(int position);
    }

    /**
     * Shared by every row and set through setRemark; rows bound after the call show the new text.
     */
    private String remark;
    private Context context;

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Optional; while it is null, upload taps only navigate.
     */
    UploadClickListener clickListener;

    public void setClickListener(UploadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public BuyDetailAdapter(Context context) {
        super(R.layout.item_buy_detail);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final BuyCurDetailBean.DataBean.SellDetailsModelApiListBean item) {

        if(item != null ) {
            // Taken at bind time and used later by the upload click, so it is the position as of
            // the last bind.
            final int  position = holder.getAdapterPosition();
            int size = getData().size();
            // The order label appears only when the list holds more than one item; position + 1 is
            // passed through NumberToChn, so the second row passes 2.
            if (size > 1) {
                holder.setGone(R.id.ibd_pos_tv, true);
                holder.setText(R.id.ibd_pos_tv, "订单" + DevCommonUtils.toCheckValue(NumberToChnUtils.NumberToChn(position + 1)));
            } else {
                holder.setGone(R.id.ibd_pos_tv, false);
            }

            int isPublic = item.getIsPublic();
            // Any positive isPublic shows the remittance hint: the fixed sUserID gets the
            // own-account wording and every other user the company-account wording. Zero or
            // negative hides it.
            if(isPublic > 0){
                holder.setGone(R.id.ibd_hint_tv, true);
                String sUserID = item.getSUserID();
                if ("1232081".equals(sUserID)) {
                    holder.setText(R.id.ibd_hint_tv, "汇款说明：请使用本人账户汇款，如有疑问，请联系商务助理。");
                } else {
                    holder.setText(R.id.ibd_hint_tv, "汇款说明：公司账户不接受个人账户汇款，请使用对公账户汇款，如有疑问，请联系商务助理。");
                }
            } else {
                holder.setGone(R.id.ibd_hint_tv, false);
            }
            // 绑定订单详细view
            bindDetailViews(holder,
                    item.getOrderState(),
                    item.getBuyOrderNo(),
                    item.getQuantity(),
                    item.getPayee(),
                    item.getBankNo(),
                    item.getBankName(),
                    item.getBankBranchName(),
                    item.getVoucherArray(),
                    remark);

            // 上传凭证
            holder.setOnClickListener(R.id.ibd_upload_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onUploadClick(position);
                    }

                    // Passes the sell order number as OrderNo, while the row text shows the buy
                    // order number.
                    ActivityNavigator.openIntent((Activity) context, new Intent(context, UploadVoucherActivity.class).putExtra("OrderNo",item.getSellOrderNo()));
                }
            });


            final List<String> voucherArray = item.getVoucherArray();
            // The more link shows only past three vouchers, since only three slots exist; it opens
            // the full list captured for this row.
            holder.setGone(R.id.ibd_more_tv, voucherArray != null && voucherArray.size() > 3);
            holder.setOnClickListener(R.id.ibd_more_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openVoucherList((Activity) context, voucherArray);
                }
            });

        }
    }

    /**
     * Fills one row's text fields and voucher slots; the copy button copies the bank number passed
     * in.
     */
    private void bindDetailViews(BaseViewHolder holder, int orderState, String orderNo, int number, String payee, final String bankNo, String bankName, String branchName, final List<String> voucherArray, String remark) {
        // 订单状态
        holder.setText(R.id.ibd_sell_status, getStatusText(orderState));
        // 订单号
        holder.setText(R.id.ibd_order_no, "订单号：" + orderNo);
        //购买数量
        holder.setText(R.id.ibd_sell_count, "购买数：" + number);
        // The payee label and its divider are hidden together when the payee is empty or null.
        if (!TextUtils.isEmpty(payee)) {
            holder.setGone(R.id.ibd_sell_payee_line, true);
            holder.setGone(R.id.ibd_sell_payee, true);
            holder.setText(R.id.ibd_sell_payee, "收款人：" + payee);
        } else {
            holder.setGone(R.id.ibd_sell_payee_line, false);
            holder.setGone(R.id.ibd_sell_payee, false);
        }
        //银行卡号
        holder.setText(R.id.ibd_bank_no, "银行卡号：" + bankNo);
        //银行名字
        holder.setText(R.id.ibd_bank_info, "银行：" + bankName);
        //所属分行
        holder.setText(R.id.ibd_branch_name, "所属分行：" + branchName);
        // The remark line is hidden when remark is empty or null.
        holder.setGone(R.id.ibd_mark_tv, !TextUtils.isEmpty(remark));
        holder.setText(R.id.ibd_mark_tv, remark);

        // 复制
        holder.setOnClickListener(R.id.ibd_copy_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.copyToClipboard(context, bankNo);
            }
        });

        // 处理中, 显示上传凭证按钮，小于1张图片显示
        // 已到账已完成 不显示上传凭证按钮
        if (orderState == 0) {
            // Traced: state 0 with an empty list shows the button, while state 0 with one or more
            // vouchers or with a null list hides it, and every other state hides it.
            if (voucherArray != null) {
                holder.setGone(R.id.ibd_upload_btn, voucherArray.size() < 1);
            } else {
                holder.setGone(R.id.ibd_upload_btn, false);
            }
        } else {
            holder.setGone(R.id.ibd_upload_btn, false);
        }

        // 展示上传的凭证
        // Every slot starts white, so a recycled row keeps no picture of another order; without
        // vouchers no slot opens one.
        holder.setImageResource(R.id.ibd_voucher_iv_a, R.drawable.white);
        holder.setImageResource(R.id.ibd_voucher_iv_b, R.drawable.white);
        holder.setImageResource(R.id.ibd_voucher_iv_c, R.drawable.white);
        // With no list the slots stay white and their click listeners are removed, and the return
        // skips all image loading below.
        if (voucherArray == null) {
            holder.setOnClickListener(R.id.ibd_voucher_iv_a, null);
            holder.setOnClickListener(R.id.ibd_voucher_iv_b, null);
            holder.setOnClickListener(R.id.ibd_voucher_iv_c, null);
            return;
        }

        // Each slot i from 0 to 2 loads entry i as a thumbnail with corner radius 6, using white
        // for both placeholder and error; a missing or empty entry leaves the slot white.
        if (voucherArray.size() >= 1) {
            if (!TextUtils.isEmpty(voucherArray.get(0))) {
                ImageLoader2.getInstance().displayRoundedImage(BaseApplication.getAppContext(), voucherArray.get(0), (ImageView) holder.getView(R.id.ibd_voucher_iv_a), R.drawable.white, R.drawable.white, 6);
            }
        }

        if (voucherArray.size() >= 2) {
            if (!TextUtils.isEmpty(voucherArray.get(1))) {
                ImageLoader2.getInstance().displayRoundedImage(BaseApplication.getAppContext(), voucherArray.get(1), (ImageView) holder.getView(R.id.ibd_voucher_iv_b), R.drawable.white, R.drawable.white, 6);
            }
        }

        if (voucherArray.size() >= 3) {
            if (!TextUtils.isEmpty(voucherArray.get(2))) {
                ImageLoader2.getInstance().displayRoundedImage(BaseApplication.getAppContext(), voucherArray.get(2), (ImageView) holder.getView(R.id.ibd_voucher_iv_c), R.drawable.white, R.drawable.white, 6);
            }
        }
        // The slot listeners recheck size and emptiness at tap time, so a tap on a white slot
        // opens nothing.
        holder.setOnClickListener(R.id.ibd_voucher_iv_a, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voucherArray.size() >= 1) {
                    if (!TextUtils.isEmpty(voucherArray.get(0))) {
                        AppHelper.openPicturePreview(context, voucherArray.get(0));
                    }
                }
            }
        });
        holder.setOnClickListener(R.id.ibd_voucher_iv_b, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voucherArray.size() >= 2) {
                    if (!TextUtils.isEmpty(voucherArray.get(1))) {
                        AppHelper.openPicturePreview(context, voucherArray.get(1));
                    }
                }
            }
        });
        holder.setOnClickListener(R.id.ibd_voucher_iv_c, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voucherArray.size() >= 3) {
                    if (!TextUtils.isEmpty(voucherArray.get(2))) {
                        AppHelper.openPicturePreview(context, voucherArray.get(2));
                    }
                }
            }
        });
    }

    /**
     * 获取当前订单状态的文本描述
     */
    private String getStatusText(int orderState) {
        // 状态[0:处理中，1:待确认，2:交易完成, -1 交易取消,]
        if (orderState == 2) {
            return "交易已完成";
        } else if (orderState == -1) {
            return "交易已取消";
        } else if (orderState == 1) {
            return "待确认";
        } else if (orderState == 0) {
            return "交易处理中";
        }
        // Any state other than 2, -1, 1 and 0 yields an empty status.
        return "";
    }
}
