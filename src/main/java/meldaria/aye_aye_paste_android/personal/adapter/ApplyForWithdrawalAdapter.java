/*
 * Shows withdrawal requests in a RecyclerView, one row per ListBean held by a DevDataAdapterExt.
 * Each bind writes the name, dealer number and amount. It then sets up a left and a right action
 * area according to the request's status. Both areas report clicks to a WithdrawalActionListener
 * along with the request's status and id. The listener decides what each click means; this adapter
 * only chooses labels, colours, arrows and which areas are visible.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.bean.ApplyForWithdrawalBean;
import meldaria.aye_aye_paste_android.store_share.utils.DevPage;
import meldaria.aye_aye_paste_android.store_share.utils.TextViewUtils;
import meldaria.aye_aye_paste_android.store_share.utils.adapter.DevDataAdapterExt;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.image.ImageUtils;
import dev.utils.app.ResourceUtils;

import android.support.annotation.NonNull;

/**
 * 申请提现adapter
 */
public class ApplyForWithdrawalAdapter extends DevDataAdapterExt<ApplyForWithdrawalBean.DataBean.ListBean, ApplyForWithdrawalAdapter.VHBinding> {
    /**
     * Optional; clicks are ignored while it is null.
     */
    private WithdrawalActionListener listener;

    public ApplyForWithdrawalAdapter() {
        super();
        // The page object is set at construction, before any data or listener is attached.
        setPage(new DevPage());
    }

    @Override
    @NonNull
    public VHBinding onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params, while RecyclerView attaches the row itself.
        return new VHBinding(LayoutInflater.from(mContext)
                .inflate(R.layout.apply_for_withdrawal_item,
                        parent,
                        false));
    }

    @Override
    public void onBindViewHolder(@NonNull VHBinding v, int position) {
        final ApplyForWithdrawalBean.DataBean.ListBean item = getDataItem(position);
        TextViewUtils.setText(v.tv_name, item.realName);
        TextViewUtils.setText(v.tv_dealer_id, "经销商编号:" + item.agentNumber);
        TextViewUtils.setText(v.tv_withdraw, String.valueOf(item.amount));
        // Four statuses are handled. Status 1 has a single white action on the left, with an
        // arrow. Status 2 has two actions with arrows, both in one shared colour. Status 3 has a
        // grey left status and a right action with an arrow. Status 4 has only a grey left status.
        // Any other value changes none of these views, so a recycled holder keeps the look of its
        // previous entry.
        switch (item.withdrawalStatus) {
            case 1:
                v.ll_left.setVisibility(View.VISIBLE);
                v.tv_line.setVisibility(View.GONE);
                v.ll_right.setVisibility(View.GONE);
                TextViewUtils.setText(v.tv_left, "同意");
                Drawable drawable = ImageUtils.setBounds(ResourceUtils.getDrawable(R.drawable.apply_right));
                v.tv_line.setVisibility(View.GONE);
                TextViewUtils.setTextColor(v.tv_left, mContext.getResources().getColor(R.color.white));
                v.ll_status.setBackgroundResource(R.drawable.shape_rectangle_corners_left_10px_cbac8b);
                v.iv_left.setVisibility(View.VISIBLE);
                v.iv_left.setImageDrawable(drawable);
                break;
            case 2:
                v.ll_left.setVisibility(View.VISIBLE);
                v.tv_line.setVisibility(View.VISIBLE);
                v.ll_right.setVisibility(View.VISIBLE);
                TextViewUtils.setText(v.tv_left, "查看收款账户");
                TextViewUtils.setText(v.tv_right, "上传付款凭证");
                Drawable left = ImageUtils.setBounds(ResourceUtils.getDrawable(R.drawable.apply_right_black));
                v.iv_left.setVisibility(View.VISIBLE);
                v.iv_right.setVisibility(View.VISIBLE);
                v.iv_left.setImageDrawable(left);
                // The same arrow drawable instance is set on both images.
                v.iv_right.setImageDrawable(left);
                TextViewUtils.setTextColor(v.tv_left, mContext.getResources().getColor(R.color.c_7f644c));
                TextViewUtils.setTextColor(v.tv_right, mContext.getResources().getColor(R.color.c_7f644c));
                v.ll_status.setBackgroundResource(R.drawable.shape_rectangle_corners_left_10px_f6f0ea);
                break;
            case 3:
                v.ll_left.setVisibility(View.VISIBLE);
                v.tv_line.setVisibility(View.VISIBLE);
                v.ll_right.setVisibility(View.VISIBLE);
                TextViewUtils.setText(v.tv_left, "共享店主确认中");
                TextViewUtils.setText(v.tv_right, "重新上传付款凭证");
                Drawable last = ImageUtils.setBounds(ResourceUtils.getDrawable(R.drawable.apply_right_black));
                // Without its arrow, the left area reads as a status rather than an action, though
                // it still reports clicks.
                v.iv_left.setVisibility(View.GONE);
                v.iv_right.setVisibility(View.VISIBLE);
                v.iv_right.setImageDrawable(last);
                TextViewUtils.setTextColor(v.tv_left, mContext.getResources().getColor(R.color.c_999999));
                TextViewUtils.setTextColor(v.tv_right, mContext.getResources().getColor(R.color.c_7f644c));
                v.ll_status.setBackgroundResource(R.drawable.shape_rectangle_corners_left_10px_f6f0ea);
                break;
            case 4:
                v.ll_left.setVisibility(View.VISIBLE);
                v.tv_line.setVisibility(View.GONE);
                v.ll_right.setVisibility(View.GONE);
                // The left arrow is hidden here; the right arrow stays out of sight because
                // ll_right is gone.
                v.iv_left.setVisibility(View.GONE);
                TextViewUtils.setText(v.tv_left, "提现成功");
                // Status 4 shows a status text, so the left text is grey.
                TextViewUtils.setTextColor(v.tv_left, mContext.getResources().getColor(R.color.c_999999));
                TextViewUtils.setCompoundDrawablesByRight(v.tv_left, null);
                v.ll_status.setBackgroundResource(R.drawable.shape_rectangle_corners_left_10px_f5f5f5);
                break;
        }
        // Both areas get new listeners on every bind, each holding the current item. The fourth
        // argument is 0 for the left area and 1 for the right. The listener field is read at click
        // time, so calling setListener after binding still takes effect.
        v.ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onAction(item.realName, item.bankCardNumber, item.withdrawalStatus, 0, item.id);
            }
        });
        v.ll_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onAction(item.realName, item.bankCardNumber, item.withdrawalStatus, 1, item.id);
            }
        });
    }

    public void setListener(WithdrawalActionListener listener) {
        this.listener = listener;
    }

    /**
     * ButterKnife.bind fills these fields through the generated binding class.
     */
    static class VHBinding extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_dealer_id)
        TextView tv_dealer_id;
        @BindView(R.id.tv_withdraw)
        TextView tv_withdraw;
        @BindView(R.id.tv_left)
        TextView tv_left;
        @BindView(R.id.tv_line)
        View tv_line;
        @BindView(R.id.tv_right)
        TextView tv_right;
        @BindView(R.id.ll_status)
        LinearLayout ll_status;
        @BindView(R.id.ll_left)
        LinearLayout ll_left;
        @BindView(R.id.ll_right)
        LinearLayout ll_right;
        @BindView(R.id.iv_left)
        ImageView iv_left;
        @BindView(R.id.iv_right)
        ImageView iv_right;

        public VHBinding(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * status is the raw withdrawalStatus, the fourth argument tells left (0) from right (1), and
     * flowId is the request's id.
     */
    public interface WithdrawalActionListener {
        void onAction(String name, String bankCardNum, int status, int prependix, int flowId);
    }
}
