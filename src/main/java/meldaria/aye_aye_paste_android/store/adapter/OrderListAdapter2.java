/*
 * Binds a list of orders to rows that show the total price, the product count, a nested product
 * list and two action buttons whose labels and actions depend on the order status string.
 * setOrders stores the list reference, and getView reads it on every bind and in every click. A
 * button tap either opens another screen or starts a request chain. The cancel and refund chain
 * runs loadCancelReasons, which fills the shared dictionaryList, then showReasonDialog, then
 * closeOrder or submitServiceRequest according to the request code; the receipt chain runs
 * showCommitDialog and then confirmReceipt. Each successful request edits the stored order in
 * place and calls notifyDataSetChanged, so the row relabels itself without a reload.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.store.activity.DepponDetailListActivity;
import meldaria.aye_aye_paste_android.store.activity.OrderInfoDetailActivity;
import meldaria.aye_aye_paste_android.store.activity.PublishEvaluateActivity;
import meldaria.aye_aye_paste_android.store.bean.CancelOrderBean;
import meldaria.aye_aye_paste_android.store.bean.RimOrderInfoBean;
import meldaria.aye_aye_paste_android.store.dialog.CancelOrderPopup;
import meldaria.aye_aye_paste_android.store.dialog.CommitDialog;
import meldaria.aye_aye_paste_android.store.dialog.DeleteConfirmDialog;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.google.gson.Gson;

import dev.utils.app.ClickUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter2 extends BaseAdapter {
    /**
     * Must be an Activity at runtime, because the click handlers and showReasonDialog cast it to
     * Activity to open screens and anchor the popup.
     */
    private Context context;
    /**
     * This is the same list object the caller passed to setOrders, not a copy, so the status
     * updates after requests and clearOrders write into the caller's list.
     */
    private List<RimOrderInfoBean.DataBean> orders;
    /**
     * A new popup replaces this one on each showReasonDialog call.
     */
    private CancelOrderPopup reasonDialog;
    /**
     * A new dialog replaces this one on each showCommitDialog call.
     */
    private CommitDialog commitDialog;
    private DeleteConfirmDialog deleteDialog;
    // Tell the reason dialog whether it cancels an order or requests a refund
    private int cancelRequestCode = 111, refundRequestCode = 222;
    /**
     * Static, so every adapter instance shares one list; each successful reasons load replaces its
     * contents just before the picker is built from it, and the picker's confirm index points into
     * it.
     */
    private static List<CancelOrderBean.DataBean.DsBean> dictionaryList = new ArrayList<>();

    /**
     * Refreshed from the login manager on every getView; the click listeners and the reason picker
     * read the field when they fire, not when they were created.
     */
    private String userId;

    public OrderListAdapter2(Context context) {
        this.context = context;
    }

    /**
     * Redraws at once; passing null makes getCount return 0.
     */
    public void setOrders(List<RimOrderInfoBean.DataBean> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return orders.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final OrderViewHolder holder;
        // The row is inflated and its views are cached in a holder only when no recycled view is
        // offered; a recycled row gets its cached views back through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rim_item_order, parent, false);
            holder = new OrderViewHolder();
            holder.productList = (ListView) convertView.findViewById(R.id.lv);
            holder.totalPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.cancelButton = (Button) convertView.findViewById(R.id.btn_cancel_order);
            holder.payButton = (Button) convertView.findViewById(R.id.btn_payment);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }
        // The status checks below run one after another, and each one sets both buttons for its
        // own status string; a null status, or a status not listed here, changes neither button.
        if (orders.get(position).getOrderStatus() != null && orders.get(position).getOrderStatus().equals("6")) {
            holder.cancelButton.setVisibility(View.GONE);
            holder.payButton.setVisibility(View.VISIBLE);
            holder.payButton.setText("交易关闭");
        }

        if (orders.get(position).getOrderStatus() != null && orders.get(position).getOrderStatus().equals("1")) {
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.cancelButton.setText("取消订单");
            holder.payButton.setVisibility(View.VISIBLE);
            holder.payButton.setText("付款");
        }

        if (orders.get(position).getOrderStatus() != null && orders.get(position).getOrderStatus().equals("3")) {
            // Service state "1" is the value submitServiceRequest sets after a successful refund
            // request, so such an order shows one labelled button whose tap does nothing.
            if (orders.get(position).getServiceState() != null && orders.get(position).getServiceState().equals("1")) {
                holder.cancelButton.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.VISIBLE);
                holder.payButton.setText("待平台确认");
            } else {
                holder.cancelButton.setVisibility(View.VISIBLE);
                holder.payButton.setVisibility(View.VISIBLE);
                holder.cancelButton.setText("申请退款");
                holder.payButton.setText("咨询商家");
            }
        }

        if (orders.get(position).getOrderStatus() != null && orders.get(position).getOrderStatus().equals("4")) {
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.payButton.setVisibility(View.VISIBLE);
            holder.cancelButton.setText("查看物流");
            holder.payButton.setText("确认收货");
        }

        if (orders.get(position).getOrderStatus() != null && orders.get(position).getOrderStatus().equals("5")) {
            // Only the first product's isUserComment flag decides between the review button and
            // the final label, so this branch expects a non-empty product list.
            if (orders.get(position).getApiOrderProductList().get(0).getIsUserComment() == 0) {
                holder.cancelButton.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.VISIBLE);
                holder.payButton.setText("评价");
            } else
            {
                holder.cancelButton.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.VISIBLE);
                holder.payButton.setText("交易成功");
            }
        }

        if(orders.get(position).getOrderStatus() != null && orders.get(position).getOrderStatus().equals("7")){
            holder.cancelButton.setVisibility(View.GONE);
            holder.payButton.setVisibility(View.VISIBLE);
            holder.payButton.setText("退款完成");
        }

        holder.totalPrice.setText(" 合计:  ¥" + PriceFormatUtils.subZeroAndDot(orders.get(position).getPayAmount()) + "(含运费)");
        if (orders.get(position).getApiOrderProductList() != null) {
            holder.countText.setText("共" + orders.get(position).getApiOrderProductList().size() + "件商品");
            // A new OrderProductAdapter is built on every bind and given this order's products and
            // order number; the nested list's height is fitted only after the data is set, so the
            // fit is computed from these rows.
            OrderProductAdapter adapter = new OrderProductAdapter(context);
            holder.productList.setAdapter(adapter);
            adapter.setData(orders.get(position).getApiOrderProductList(), orders.get(position).getOrderNo());
            adapter.notifyDataSetChanged();
            ViewUtils.fitListViewHeight(holder.productList, true);
        }

        userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        // The row view is captured so that the reason popup can later be anchored inside the
        // tapped row.
        final View itemView = convertView;
        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ClickUtils treats as a fast repeat is ignored. Otherwise the status
                // picks the action: 4 opens the detail-list screen with the order id, 1 loads
                // reasons in cancel mode, and 3 loads them in refund mode.
                if (!ClickUtils.isFastDoubleClick(R.id.btn_cancel_order)) {
                    if (orders.get(position).getOrderStatus() != null && orders.get(position).getOrderStatus().equals("4")) {
                        Intent intent = new Intent(context, DepponDetailListActivity.class);
                        intent.putExtra("OrderID", orders.get(position).getOrderID());
                        ActivityNavigator.openIntent((Activity) context, intent);
                    }
                    if (orders.get(position).getOrderStatus() != null && orders.get(position).getOrderStatus().equals("1")) {
                        loadCancelReasons(userId, position, itemView, cancelRequestCode);
                    }

                    if (orders.get(position).getOrderStatus() != null && orders.get(position).getOrderStatus().equals("3")) {
                        loadCancelReasons(userId, position, itemView, refundRequestCode);
                    }
                }
            }
        });

        holder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each status maps to at most one action; statuses 6 and 7, and status 3 with
                // service state "1", match no branch, so the tap has no effect.
                if (orders.get(position) != null) {
                    if ("1".equals(orders.get(position).getOrderStatus())) {
                        // An empty order number skips opening the detail screen. This button sends
                        // in_type "2", while product-row taps send "1".
                        if (!"".equals(orders.get(position).getOrderNo())) {
                            ActivityNavigator.openIntent((Activity) context, new Intent(context, OrderInfoDetailActivity.class).putExtra("OrderNo", orders.get(position).getOrderNo())
                                    .putExtra("in_type", "2"));

                        }
                    }
                    if ("4".equals(orders.get(position).getOrderStatus())) {
                        // In this listener only the status-4 branch guards against fast repeat
                        // taps before asking for confirmation through the commit dialog.
                        if (!ClickUtils.isFastDoubleClick(R.id.btn_payment))
                            showCommitDialog(userId, orders.get(position).getOrderNo(), position);
                    }

                    if ("3".equals(orders.get(position).getOrderStatus())) {
                        if (!"1".equals(orders.get(position).getServiceState())) {
                            // Passes the fixed code 102 to AppHelper.startServiceByCode, and only
                            // when no refund request is already marked on the order.
                            AppHelper.startServiceByCode(context, 102);
                        }
                    }

                    if("5".equals(orders.get(position).getOrderStatus())){
                        if(orders.get(position).getApiOrderProductList().get(0).getIsUserComment() == 0){
                            Intent intent = new Intent(context,PublishEvaluateActivity.class);
                            // The cast requires the product list's runtime class to implement
                            // Serializable, so that the whole list travels as one extra.
                            intent.putExtra("dataSerializable", (Serializable) orders.get(position).getApiOrderProductList());
                            ActivityNavigator.openIntent((Activity) context,intent);
                        }
                    }

                }
            }
        });

        return convertView;
    }

    /**
     * Empties the caller's list in place, since setOrders kept the reference, and then redraws
     * with zero rows.
     */
    public void clearOrders() {
        if (orders != null) {
            orders.clear();
        }
        notifyDataSetChanged();
    }

    private static class OrderViewHolder {
        ListView productList;
        TextView totalPrice, countText;
        Button cancelButton, payButton;
    }

    /**
     * The reasons are fetched on every click. After a network error no picker appears and a
     * message is shown.
     */
    private void loadCancelReasons(final String userID, int position, View view, int requestCode) {
        //Loads the cancellation/refund reasons, then shows the reason picker
        HttpRequest.execute(ApiRequests.getOrderCancelReasons(userID), new AbsCallback<String>() {

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ToastUtils.showShort(context, "网络异常，请稍后重试");
            }

            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                MessageCode messageCode = MessageCode.parse(result);
                // On success the shared list is cleared before it is refilled, so the picker's
                // indexes match only the latest response. When the server reports an error, its
                // message is toasted and no picker appears.
                if (messageCode.isSuccess()) {
                    dictionaryList.clear();
                    // The same JSON is parsed a second time, now into CancelOrderBean, so that
                    // data.ds can be read as the reason entries.
                    CancelOrderBean bean = new Gson().fromJson(result, CancelOrderBean.class);
                    dictionaryList.addAll(bean.getData().getDs());
                    showReasonDialog(position, view, requestCode);

                } else {
                    ToastUtils.showShort(context, messageCode.getMsg());
                }
            }
        });
    }

    //Submit cancellation order request
    private void closeOrder(String value, String otherReason, String orderNo, String userId, int position) {
        // The picked reason's dictionary id goes in as value, with an empty other-reason text. On
        // success the local status becomes "6", which getView renders with the pay button alone.
        // The server message is toasted whether or not the request succeeded.
        HttpRequest.execute(ApiRequests.cancelOrder(value, otherReason, orderNo, userId), new AbsCallback<String>() {

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ToastUtils.showShort(context, "网络异常，请稍后重试");
            }

            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                MessageCode messageCode = MessageCode.parse(result);
                if (messageCode.isSuccess()) {
                    orders.get(position).setOrderStatus("6");
                    notifyDataSetChanged();
                }
                ToastUtils.showShort(context, messageCode.getMsg());
            }
        });
    }

    //Submit Refund Application
    private void submitServiceRequest(String userId, String orderNo, String role, String otherReason, final int position) {
        // On success serviceState becomes "1". getView then shows the waiting label for status 3,
        // and the pay button's tap does nothing. The server message is toasted in both cases.
        HttpRequest.execute(ApiRequests.submitOrderComment(userId, orderNo, role, otherReason), new AbsCallback<String>() {

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ToastUtils.showShort(context, "网络异常，请稍后重试");
            }

            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                MessageCode messageCode = MessageCode.parse(result);
                if (messageCode.isSuccess()) {
                    orders.get(position).setServiceState("1");
                    notifyDataSetChanged();
                }
                ToastUtils.showShort(context, messageCode.getMsg());
            }
        });
    }

    //Shows the reason picker for cancelling or refunding an order
    private void showReasonDialog(final int position, View view, final int requestCode) {
        // confirm receives an index into dictionaryList, which holds the list loaded just before
        // this popup. Cancel mode sends the entry's id to closeOrder; refund mode sends the
        // entry's name as the reason text, with role "1".
        reasonDialog = new CancelOrderPopup((Activity) context, dictionaryList, new CancelOrderPopup.OnConfirmListener() {
            @Override
            public void confirm(int value) {
                if (requestCode == cancelRequestCode) {
                    closeOrder(dictionaryList.get(value).getDictionaryID() + "", "", orders.get(position).getOrderNo(), userId, position);
                } else {
                    submitServiceRequest(userId, orders.get(position).getOrderNo(), "1",
                            dictionaryList.get(value).getDictionaryName(), position);
                }

            }
        });
        // The popup is centred with no offset and anchored at the view with id rl found inside the
        // tapped row.
        reasonDialog.showAtLocation((View) view.findViewById(R.id.rl), Gravity.CENTER, 0, 0);
    }

    private void showCommitDialog(String userId, String orderNo, int position) {
        // The listener captures userId, orderNo and position as they were passed in, and
        // confirmReceipt runs only when the dialog confirms; the trailing 2 is handed to
        // CommitDialog as it is.
        commitDialog = new CommitDialog(context, new CommitDialog.OnConfirmListener() {
            @Override
            public void confirm() {
                confirmReceipt(userId, orderNo, position);
            }
        },2);
        commitDialog.show();
    }

    //Confirm receipt of goods
    public void confirmReceipt(String userId, String orderNo, final int position) {
        // Sends the request built by ApiRequests.queryOrderRefund. On success the order becomes
        // status "5", so getView shows either the review button or the final label, depending on
        // the first product's comment flag.
        HttpRequest.execute(ApiRequests.queryOrderRefund(userId, orderNo), new AbsCallback<String>() {

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                ToastUtils.showShort(context, "网络异常，请稍后重试");
            }

            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                MessageCode messageCode = MessageCode.parse(result);
                if (messageCode.isSuccess()) {
                    orders.get(position).setOrderStatus("5");
                    notifyDataSetChanged();
                }
                ToastUtils.showShort(context, messageCode.getMsg());
            }
        });
    }
}
