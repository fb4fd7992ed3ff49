/*
 * Lists a shop's withdrawal requests in a RecyclerView and lets the user act on those awaiting
 * receipt confirmation. onCreateViewHolder inflates item_shareshop_withdrawal and the holder binds
 * its views; onBindViewHolder fills name, agent number and formatted amount, then picks the row's
 * look from withdrawalStatus. In status 3 the row offers two taps: one opens the payment voucher
 * image, the other runs confirmReceipt. On a successful response confirmReceipt sets the bean's
 * status to 4 and redraws that row. The constructor stores the caller's list itself, so status
 * changes land in the caller's beans.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.bean.ShareShopWithdrawalBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;

import java.util.List;

import org.json.JSONObject;

public class ShareShopWithdrawalAdapter extends RecyclerView.Adapter<ShareShopWithdrawalAdapter.ShareShopWithdrawalViewHolder> {

    /**
     * Backing list read by position; it may be null, which getItemCount treats as empty.
     */
    private List<ShareShopWithdrawalBean.WithdrawalBean> withdrawals;

    /**
     * Needed to open the voucher preview from a row tap.
     */
    private Context context;

    public ShareShopWithdrawalAdapter(Context context, List<ShareShopWithdrawalBean.WithdrawalBean> withdrawals) {
        this.context = context;
        this.withdrawals = withdrawals;
    }

    /**
     * 确认收款
     */
    private void confirmReceipt(final ShareShopWithdrawalBean.WithdrawalBean bean, final int adapterPosition){
        // Sends the request built from bean.id and changes the row only when the returned
        // ResultCode reports success; a failed request or an unsuccessful code leaves the bean as
        // it was and only shows a toast.
        HttpRequest.execute(ApiRequests.getWithdrawalDetail(bean.id), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ToastUtils.showShort("确认收款失败,请稍后重试");

            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jSon) {
                ResultCode result = ResultCode.getResultCode(jSon.toString());

                if(result.isSuccess()){
                    // Setting status 4 and rebinding that position turns the two-button row into
                    // the plain "提现成功" row, e.g. a status-3 row at position 2 redraws at position
                    // 2 with the grey background and the status text visible.
                    bean.withdrawalStatus = 4;
                    notifyItemChanged(adapterPosition);
                    ToastUtils.showShort("确认收款成功");
                }else{
                    ToastUtils.showShort(result.getMessage());
                }

            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull final ShareShopWithdrawalViewHolder holder, int position) {
        // Each status branch sets status-text visibility, action-bar visibility and background
        // together, because holders are recycled between rows of different statuses.
        final ShareShopWithdrawalBean.WithdrawalBean bean = withdrawals.get(position);

        holder.mIswNameTv.setText(bean.realName);
        holder.mIswNumberTv.setText("经销商编号:"+bean.agentNumber);
        holder.mIswMoneyTv.setText(PriceFormatUtils.retailFormatPrice(bean.amount));

        if(bean.withdrawalStatus == 1){
            holder.mIswStatusTv.setVisibility(View.VISIBLE);
            holder.mIswCheckLl.setVisibility(View.GONE);
            holder.mIswLl.setBackgroundResource(R.drawable.shape_corners10_solid_f5f5f5);
            holder.mIswStatusTv.setText("店主确认中");
        }else if(bean.withdrawalStatus == 2){
            holder.mIswStatusTv.setVisibility(View.VISIBLE);
            holder.mIswCheckLl.setVisibility(View.GONE);
            holder.mIswLl.setBackgroundResource(R.drawable.shape_corners10_solid_f5f5f5);
            holder.mIswStatusTv.setText("等待店主打款");
        }else if(bean.withdrawalStatus == 3){
            // Status 3 is the only state with the action bar: status text hidden, voucher and
            // confirm buttons shown, highlighted background.
            holder.mIswStatusTv.setVisibility(View.GONE);
            holder.mIswCheckLl.setVisibility(View.VISIBLE);
            holder.mIswLl.setBackgroundResource(R.drawable.shape_corners_10_solid_cbac8b);

            holder.mIswCheckRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is dropped whenever ClickUtils.isFastDoubleClick() returns true.
                    if(ClickUtils.isFastDoubleClick()){
                        return;
                    }

                    AppHelper.openPicturePreview(context,bean.paymentVoucher);
                }
            });

            holder.mIswSureRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ClickUtils.isFastDoubleClick()){
                        return;
                    }

                    // The position is read at tap time rather than taken from onBindViewHolder's
                    // argument, so it accounts for rows that moved after this one was bound.
                    confirmReceipt(bean,holder.getAdapterPosition());
                }
            });

        }else if(bean.withdrawalStatus == 4){
            holder.mIswStatusTv.setVisibility(View.VISIBLE);
            holder.mIswCheckLl.setVisibility(View.GONE);
            holder.mIswLl.setBackgroundResource(R.drawable.shape_corners10_solid_f5f5f5);
            holder.mIswStatusTv.setText("提现成功");
        }

    }

    @NonNull
    @Override
    public ShareShopWithdrawalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shareshop_withdrawal,parent,false);
        return new ShareShopWithdrawalViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return withdrawals == null ? 0 : withdrawals.size();
    }

    protected class ShareShopWithdrawalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.isw_name_tv)
        TextView mIswNameTv;
        @BindView(R.id.isw_number_tv)
        TextView mIswNumberTv;
        @BindView(R.id.isw_money_tv)
        TextView mIswMoneyTv;
        @BindView(R.id.isw_status_tv)
        TextView mIswStatusTv;
        @BindView(R.id.isw_check_rl)
        RelativeLayout mIswCheckRl;
        @BindView(R.id.isw_sure_rl)
        RelativeLayout mIswSureRl;
        @BindView(R.id.isw_ll)
        LinearLayout mIswLl;
        @BindView(R.id.isw_check_ll)
        LinearLayout mIswCheckLl;

        public ShareShopWithdrawalViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class; this must run
            // before onBindViewHolder reads any field.
            ButterKnife.bind(this,itemView);
        }
    }
}
