/*
 * Binds one monthly-bill row per BillAppDTO and sends taps on that row to other screens. On each
 * bind, ButterKnife refills the adapter's @BindView fields from that row's view, so the fields
 * point at the row bound last. The click handlers capture the item, not the fields. The bill
 * status picks the label, its color and which buttons show, and the same status decides which page
 * the action button opens.
 */
package meldaria.aye_aye_paste_android.xunai.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.dialog.BottomSureDialog;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiMonthlyBillDetailActivity;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiMonthlyBillVoucherInfoActivity;
import meldaria.aye_aye_paste_android.xunai.bean.BillAppDTO;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class XunaiMonthlyBillAdapter extends BaseQuickAdapter<BillAppDTO, BaseViewHolder> {
    @BindView(R.id.lay_root)
    View layRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_bysr)
    TextView tvBysr;
    @BindView(R.id.tv_yhkx)
    TextView tvYhkx;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R.id.tv_zdh)
    TextView tvZdh;
    @BindView(R.id.tv_ckyy)
    TextView tvCkyy;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.lay_yhkx)
    View layYhkx;

    /**
     * Maps billStatus codes 1 to 8 to their labels, and codes 4 and 7 share the same text. Any
     * other value, including 0, gives an empty label rather than an error.
     */
    public static String getStatusLabel(int status) {
        switch (status) {
            case 1: return "待运营中心审核";
            case 2: return "运营中心审核不通过";
            case 3: return "待后台审核";
            case 4: return "后台审核不通过";
            case 5: return "待运营中心上传付款凭证";
            case 6: return "待后台审核汇款凭证";
            case 7: return "后台审核不通过";
            case 8: return "已完成";
            default: return "";
        }
    }

    public XunaiMonthlyBillAdapter() {
        super(R.layout.item_monthly_bill);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillAppDTO item) {
        // Must run before any field is used, because the fields belong to the adapter rather than
        // the holder and would otherwise still point at an earlier row's views.
        ButterKnife.bind(this, helper.getConvertView());
        // Splits billName at its first '('. For "Bill(A)" the index is 4, giving the title "Bill"
        // and the date "(A)" with the bracket kept. With no '(' the index becomes the length, so
        // the title is the whole name and the date is empty.
        int index = item.billName.indexOf("(");
        if (index < 0) {
            index = item.billName.length();
        }

        tvTitle.setText(item.billName.substring(0, index));
        tvDate.setText(item.billName.substring(index));
        tvType.setText(getStatusLabel(item.billStatus));
        // Status 8 is drawn in black, and every other status, unknown ones included, in the
        // highlight color.
        tvType.setTextColor(Color.parseColor(item.billStatus == 8 ? "#000000" : "#FD4A27"));
        tvBysr.setText(item.paymentIncome + "");
        // The row shows only for amounts above zero; for zero or a negative amount it is hidden,
        // though its text is still set below.
        layYhkx.setVisibility(item.repaymentAmount > 0 ? View.VISIBLE : View.GONE);
        tvYhkx.setText("" + item.repaymentAmount);
        tvZdh.setText("账单号:" + item.billCode);
        // The reason link appears only for statuses 2, 4 and 7, whose labels mark a rejection.
        tvCkyy.setVisibility(item.billStatus == 2 || item.billStatus == 4 || item.billStatus == 7 ? View.VISIBLE : View.GONE);

        // The action button shows for 1, 5 and 7. Status 1 labels it as a review, and 5 and 7 as a
        // voucher upload, which matches the branch in openBillPage.
        tvSubmit.setVisibility(item.billStatus == 1 || item.billStatus == 5 || item.billStatus == 7 ? View.VISIBLE : View.GONE);
        tvSubmit.setText(item.billStatus == 1 ? "审核账单" : "上传付款凭证");

        // Listeners are replaced on every bind, so a reused row view never keeps the previous
        // item's handler.
        tvCkyy.setOnClickListener(v -> showRefuseReason(item, v));
        tvSubmit.setOnClickListener(v -> openBillPage(item, v));
        layRoot.setOnClickListener(v -> openBillDetail(item, v));
    }

    /**
     * 审核账单、上传付款凭证
     */
    private static void openBillPage(BillAppDTO item, View v) {
        // Status 1 opens the detail page for review. Any other status opens the voucher page, and
        // since the button only shows for 1, 5 and 7, that means 5 or 7. Both pass the bill id
        // under "billId".
        if (item.billStatus == 1) {
            Intent it = new Intent(v.getContext(), XunaiMonthlyBillDetailActivity.class);
            it.putExtra("billId", item.id);
            v.getContext().startActivity(it);
        } else {
            Intent it = new Intent(v.getContext(), XunaiMonthlyBillVoucherInfoActivity.class);
            it.putExtra("billId", item.id);
            v.getContext().startActivity(it);
        }
    }

    /**
     * 查看账单详情
     */
    private static void openBillDetail(BillAppDTO item, View v) {
        // Uses the same screen and extra as the status-1 branch of openBillPage, but a tap
        // anywhere on the row opens it whatever the status.
        Intent it = new Intent(v.getContext(), XunaiMonthlyBillDetailActivity.class);
        it.putExtra("billId", item.id);
        v.getContext().startActivity(it);
    }

    /**
     * 查看拒绝理由
     */
    private static void showRefuseReason(BillAppDTO item, View v) {
        // The dialog is shown before its title, content and buttons are set. A null refuseReason
        // prints as "null" after the prefix.
        BottomSureDialog dialog = new BottomSureDialog(v.getContext());
        dialog.show();
        dialog.setTitle("查看原因");
        dialog.setContent("原因:\n" + item.refuseReason);
        dialog.setLeftVisible(true);
        dialog.setRightText("关闭");
    }
}
