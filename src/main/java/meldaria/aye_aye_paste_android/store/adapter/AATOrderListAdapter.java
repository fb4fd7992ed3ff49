/*
 * Backs a list of orders. setData supplies two lists aligned by index, one order bean and one
 * product bean per row, plus the viewer's role, stock count, tab code and pending-delivery count.
 * getView turns each pair into an item_order row and chooses button visibility and labels from
 * tab, order status, role and quantities. The label left on the deliver button is what its click
 * handler later dispatches on. Clicks send network requests whose responses show a toast, open a
 * logistics screen, or remove the row from both lists and refresh. setData must come before the
 * first getView, because getView reads tabType and both lists directly.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import meldaria.aye_aye_paste_android.app.dialog.DialogHelper;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.store.activity.DepponDetailActivity;
import meldaria.aye_aye_paste_android.store.bean.AATOrderListBean;
import meldaria.aye_aye_paste_android.store.dialog.CommitDialog;
import meldaria.aye_aye_paste_android.store.dialog.DeleteConfirmDialog;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AATOrderListAdapter extends BaseAdapter {
    private Context context;
    /**
     * One bean per row. The same index in productList holds that row's product, and every removal
     * takes the same index from both lists to keep them aligned.
     */
    private List<AATOrderListBean.DataBean> orderList;
    /**
     * Starts empty but is replaced wholesale by setData.
     */
    private List<AATOrderListBean.DataBean.ApiOrderProductModelBean> productList = new ArrayList<>();
    /**
     * Stock on hand. It is compared with a row's quantity before the "发货" action is passed to the
     * listener, and it is forwarded to the listener as well.
     */
    private int stockCount;
    private OrderActionListener listener;
    /**
     * Compared against "3" in getView to choose amounts, titles and buttons. It defaults to empty,
     * so those checks are false until setData runs.
     */
    private String userRole = "";
    /**
     * The same text is written into every row's status view.
     */
    private String statusText;
    /**
     * Refreshed from PriceFormatUtils on each getView. The request methods read whatever value the
     * last bind stored.
     */
    private String userId;
    /**
     * Replaced each time the submit dialog is opened.
     */
    private CommitDialog commitDialog;
    /**
     * Replaced each time a delete confirmation is opened.
     */
    private DeleteConfirmDialog deleteDialog;
    /**
     * Tab code from setData. getView calls equals on it against "1", "2" and "3", so it must be
     * non-null before rows are bound.
     */
    private String tabType;
    /**
     * Any positive value blocks the "发货" action with a toast instead of notifying the listener.
     */
    private int pendingDeliveryCount;

    public AATOrderListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Requests cancellation and, on success, removes the row of the order that was at the position
     * captured when the dialog was built, if the list still holds it. The server message is shown
     * whether or not the request succeeded. A network failure leaves the list unchanged and shows
     * nothing.
     */
    private void cancelOrder(String userId, String orderProductId, String orderNo, int position) {
        // The order object, not the index, is captured so that the row can be found again when the
        // response arrives, even if other rows were removed in between. indexOf gives -1 if the
        // order is already gone, and then nothing is removed.
        final AATOrderListBean.DataBean order = orderList.get(position);
        HttpRequest.send(ApiRequests.createOrderProductRequest(userId, orderProductId, orderNo),
                new AbsCallback<String>() {
                    @Override
                    public void onSuccess(HttpRequest2 request, String jsonstr) {
                        MessageCode messageCode = MessageCode.parse(jsonstr);
                        int index = orderList.indexOf(order);
                        if (messageCode.isSuccess() && index >= 0) {
                            orderList.remove(index);
                            // Removing the same index from productList keeps both lists aligned
                            // for getView.
                            productList.remove(index);
                            notifyDataSetChanged();
                        }
                        ToastUtils.showToast(BaseApplication.currentActivity, messageCode.getMsg(), 1);
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception exception) {
                    }

                });
    }

    /**
     * Same removal rule as cancelOrder: both lists lose that order's row only when the response
     * reports success.
     */
    private void deleteOrderItem(int position, String orderId) {
        // Captured for the same reason as in cancelOrder, so a late response removes the right
        // row.
        final AATOrderListBean.DataBean order = orderList.get(position);
        HttpRequest.send(ApiRequests.deleteOrder(userId, orderId),
                new AbsCallback<String>() {
                    @Override
                    public void onSuccess(HttpRequest2 request, String jsonstr) {
                        MessageCode messageCode = MessageCode.parse(jsonstr);
                        int index = orderList.indexOf(order);
                        if (messageCode.isSuccess() && index >= 0) {
                            orderList.remove(index);
                            productList.remove(index);
                            notifyDataSetChanged();
                        }
                        ToastUtils.showToast(BaseApplication.currentActivity, messageCode.getMsg(), 1);
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception exception) {
                    }

                });
    }

    /**
     * Sends the logistics request with an empty fourth argument. On success, the response's "data"
     * string is passed to DepponDetailActivity as the "wv_data" extra. context is cast to
     * Activity, so the adapter must be built with one for this path. A response without "data"
     * only logs the JSONException. A failure code or a network error shows a toast.
     */
    private void viewLogistics(String userId, String aorderno, String ostatus) {
        HttpRequest.send(ApiRequests.submitProductBox(userId, aorderno, ostatus, ""), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                MessageCode code = MessageCode.parse(jsonObject.toString());
                if (code.isSuccess()) {
                    try {
                        String data = jsonObject.getString("data");
                        Intent intent = new Intent(context, DepponDetailActivity.class);
                        intent.putExtra("wv_data", data);
                        ActivityNavigator.openIntent((Activity) context, intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtils.showToast(BaseApplication.currentActivity, code.getMsg(), 1);
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                ToastUtils.showToast(BaseApplication.currentActivity, "网络请求失败", 1);
            }
        });
    }

    /**
     * Asks the server before allowing deletion. Code 200 shows an alert that the order cannot be
     * deleted, and its callbacks do nothing. Code 1 opens the delete confirmation. Any other code
     * toasts the server message, and a network failure does nothing.
     */
    private void deleteUnpaidOrder(String orderNo, int position) {
        // The order id is read now, at click time, and carried into the confirm dialog and the
        // delete request.
        final String orderId = "" + orderList.get(position).getAOrderID();
        HttpRequest.send(ApiRequests.submitAgentOrder(userId, "", orderNo, "", "1", "1"),
                new AbsCallback<JSONObject>() {
                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                        MessageCode code = MessageCode.parse(jsonObject.toString());

                        if (code.getCode() == 200) {
                            DialogHelper.getInstance().showAlert(context, "该订单已支付运费，无法删除！", false,
                                    new DialogHelper.DialogCallback() {
                                        @Override
                                        public void onConfirm() {
                                        }

                                        @Override
                                        public void onInputConfirmed(String result) {
                                        }

                                        @Override
                                        public void onOptionSelected(String result) {
                                        }
                                    });

                        } else if (code.getCode() == 1) {
                            showDeleteConfirm(position, orderId);

                        } else {
                            ToastUtils.showShort(context, code.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception exception) {
                    }
                });
    }

    /**
     * Opens a CommitDialog. cancelOrder runs only on confirm, with the row's order-product id and
     * order number read at that moment from the position captured when the dialog was built.
     */
    private void submitToUpperLevel(int position) {
        commitDialog = new CommitDialog(context,
                new CommitDialog.OnConfirmListener() {
                    @Override
                    public void confirm() {
                        cancelOrder(userId, "" + productList.get(position).getOrderProductID(), orderList.get(position).getAOrderNo(), position);
                    }
                }, 1);
        commitDialog.show();
    }

    /**
     * 删除订单确认
     */
    private void showDeleteConfirm(int position, String orderId) {
        // Confirming runs deleteOrderItem with the position and id captured here.
        deleteDialog = new DeleteConfirmDialog(context, orderId, 2,
                new DeleteConfirmDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        deleteOrderItem(position, orderId);
                    }
                });
        deleteDialog.show();
    }

    /**
     * 通知订单操作监听器
     */
    private void notifyOrderAction(int position) {
        // Without a listener the action is dropped. Otherwise the order bean, the stock count and
        // the product fields at the same position go out in one call.
        if (listener != null) {
            listener.onAction(
                    orderList.get(position),
                    stockCount,
                    productList.get(position).getQuantity(),
                    position,
                    productList.get(position).getProductID(),
                    productList.get(position).getOrderProductID(),
                    productList.get(position).getOrderID(),
                    productList.get(position).getSpec());
        }
    }

    @Override
    public int getCount() {
        // A null list, as before setData, yields zero rows, so nothing is drawn or read.
        return orderList != null ? orderList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns only the order bean; the matching product stays in productList.
        return orderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an order's id shifts when earlier rows are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled, and a reused convertView keeps the previous row's visibility and
        // text. Every view state a row needs must therefore be set on its own path below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reset on each bind. Only the tab "1" branches show it again, when the delivery quantity
        // is zero but the order total is not.
        holder.tvAatStatus.setVisibility(View.GONE);
        userId = PriceFormatUtils.getUserId();
        // Listeners are replaced on every bind so that they capture this row's position. This one
        // copies the order number to the clipboard.
        holder.tvCopyOrderNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.copyToClipboard(context, orderList.get(position).getAOrderNo());
            }
        });

        // The image URL is a fixed prefix plus the product's small-picture path, with placeholders
        // for loading and failure.
        ImageLoader2.getInstance().displayImage(context, "http://img.store.example" + productList.get(position).getSmallPic(),
                holder.ivProduct, R.drawable.shop_placeholder_loading, R.drawable.shop_placeholder_loadfail, null);
        // For user type "2" on tab "1" with role "3", the delivery-time pair is hidden. Every
        // other combination hides it only when the time string equals "", and otherwise shows that
        // text in tvOkTime.
        if ("2".equals(UserLoginManager.INSTANCE.loginBean.getUserType())) {
            if ("1".equals(tabType)) {
                if ("3".equals(userRole)) {
                    holder.tvOkTime.setVisibility(View.GONE);
                    holder.tvOkTimeTip.setVisibility(View.GONE);
                } else {
                    if ("".equals(productList.get(position).getTotalAgentDeliveryTime())) {
                        holder.tvOkTime.setVisibility(View.GONE);
                        holder.tvOkTimeTip.setVisibility(View.GONE);
                    } else {
                        holder.tvOkTime.setVisibility(View.VISIBLE);
                        holder.tvOkTimeTip.setVisibility(View.VISIBLE);
                        holder.tvOkTime.setText(productList.get(position).getTotalAgentDeliveryTime());
                    }
                }
            } else {
                if ("".equals(productList.get(position).getTotalAgentDeliveryTime())) {
                    holder.tvOkTime.setVisibility(View.GONE);
                    holder.tvOkTimeTip.setVisibility(View.GONE);
                } else {
                    holder.tvOkTime.setVisibility(View.VISIBLE);
                    holder.tvOkTimeTip.setVisibility(View.VISIBLE);
                    holder.tvOkTime.setText(productList.get(position).getTotalAgentDeliveryTime());
                }
            }

        } else {
            if ("".equals(productList.get(position).getTotalAgentDeliveryTime())) {
                holder.tvOkTime.setVisibility(View.GONE);
                holder.tvOkTimeTip.setVisibility(View.GONE);
            } else {
                holder.tvOkTime.setVisibility(View.VISIBLE);
                holder.tvOkTimeTip.setVisibility(View.VISIBLE);
                holder.tvOkTime.setText(productList.get(position).getTotalAgentDeliveryTime());
            }
        }


        holder.ioOrderStatusTv.setText(statusText);
        holder.tvSpec.setText(productList.get(position).getSpec());
        holder.tvAgentName.setText(orderList.get(position).getRealName());
        holder.tvAddresseeNameMobile.setText(orderList.get(position).getConsignee() + "  " + orderList.get(position).getConsigneeMobilePhone());
        holder.tvAddresseeAddress.setText(orderList.get(position).getProvinceName() + orderList.get(position).getCityName() + orderList.get(position).getAreaName() + orderList.get(position).getAddress());
        holder.tvOrderNumber.setText(orderList.get(position).getAOrderNo());
        holder.tvOrderTime.setText(orderList.get(position).getAOrderTime());
        holder.tvProductName.setText(productList.get(position).getProductName());
        // Converted to a string for comparison with "0", "1" and "2" in the tab branches below.
        String orderStatus = orderList.get(position).getAOrderStatus() + "";
        // The title is only written when non-null. The tab branches below store a new title into
        // the bean after this point, so that text appears when the row is bound again.
        if (orderList.get(position).getTitle() != null) {
            holder.tvTitle.setText(orderList.get(position).getTitle());
        }
        // For status 2, role "3" shows the ordered quantity and other roles show the delivery
        // quantity; for example, a quantity of 4 shows "x4(箱)". For other statuses, a non-zero
        // total shows "共N箱" (a total of 6 gives "共6箱") and hides delete, while a zero total hides
        // the total view.
        if (orderList.get(position).getAOrderStatus() == 2) {
            if ("3".equals(userRole)) {
                holder.tvAmount.setText("x" + productList.get(position).getQuantity() + "(箱)");
            } else {
                holder.tvAmount.setText("x" + productList.get(position).getDeliveryQuantity() + "(箱)");
            }

        } else {
            if (orderList.get(position).getTotal() != 0) {
                holder.tvTotalNumber.setVisibility(View.VISIBLE);
                holder.tvTotalNumber.setText("共" + orderList.get(position).getTotal() + "箱");
                holder.btnDelete.setVisibility(View.GONE);
            } else {
                holder.tvTotalNumber.setVisibility(View.GONE);
                if (productList.get(position).getDeliveryQuantity() == 0) {
                    holder.btnDelete.setVisibility(View.GONE);
                }
            }
            holder.tvAmount.setText("x" + productList.get(position).getQuantity() + "(箱)");
        }

        // On tab "3", only status 2 shows the top bar and a "查看物流" button. Any other status hides
        // the top bar and both buttons.
        if (tabType.equals("3")) {
            orderList.get(position).setTitle("订单流向:");
            if (!"".equals(orderStatus) && "2".equals(orderStatus)) {
                holder.llTop.setVisibility(View.VISIBLE);
                holder.btnDeliver.setVisibility(View.VISIBLE);
                holder.btnDeliver.setText("查看物流");
                holder.btnDelete.setVisibility(View.GONE);
            } else {
                holder.btnDelete.setVisibility(View.GONE);
                holder.btnDeliver.setVisibility(View.GONE);
                holder.llTop.setVisibility(View.GONE);
            }
        }
        // On tab "2", status 1 with role "3" shows "等待发货", and other roles hide the top bar. Any
        // other status shows the top bar. Role "3" then gets "查看物流" when the status is 2 or some
        // quantity has shipped, and "等待发货" otherwise. Other roles change buttons only for statuses
        // 0 and 2.
        if (tabType.equals("2")) {
            if ("1".equals(orderStatus)) {
                if ("3".equals(userRole)) {
                    orderList.get(position).setTitle("订单流向:");
                    holder.btnDelete.setVisibility(View.GONE);
                    holder.btnDeliver.setVisibility(View.VISIBLE);
                    holder.btnDeliver.setText("等待发货");
                } else {
                    orderList.get(position).setTitle("订单来源:");
                    holder.llTop.setVisibility(View.GONE);
                }

            } else {
                holder.llTop.setVisibility(View.VISIBLE);
                if ("3".equals(userRole)) {
                    orderList.get(position).setTitle("订单流向:");
                    if ("2".equals(orderStatus)) {
                        holder.btnDeliver.setVisibility(View.VISIBLE);
                        holder.btnDeliver.setText("查看物流");
                        holder.btnDelete.setVisibility(View.GONE);
                    } else {
                        if (productList.get(position).getShipQuantity() != 0) {
                            holder.btnDeliver.setVisibility(View.VISIBLE);
                            holder.btnDeliver.setText("查看物流");
                            holder.btnDelete.setVisibility(View.GONE);
                        } else {
                            holder.btnDelete.setVisibility(View.GONE);
                            holder.btnDeliver.setVisibility(View.VISIBLE);
                            holder.btnDeliver.setText("等待发货");
                        }
                    }
                } else {
                    orderList.get(position).setTitle("订单来源:");
                    // The label is set while the button is hidden. This is the only place "提交到上一级"
                    // is assigned, and it is the label the click handler checks before opening the
                    // submit dialog.
                    if ("0".equals(orderStatus)) {
                        holder.btnDelete.setVisibility(View.GONE);
                        holder.btnDeliver.setVisibility(View.GONE);
                        holder.btnDeliver.setText("提交到上一级");
                    }
                    if ("2".equals(orderStatus)) {
                        holder.btnDeliver.setVisibility(View.VISIBLE);
                        holder.btnDeliver.setText("查看物流");
                        holder.btnDelete.setVisibility(View.GONE);
                    }

                }
            }
        }

        // On tab "1" with status 1, the title bar shows except for role "3". A non-zero delivery
        // quantity shows "等待发货". Otherwise the deliver button is hidden with the label "发货", and
        // tvAatStatus appears when the order total is non-zero.
        if (tabType.equals("1")) {
            if ("1".equals(orderStatus)) {
                orderList.get(position).setTitle("订单来源:");
                holder.llTitle.setVisibility(View.VISIBLE);
                holder.titleLine.setVisibility(View.VISIBLE);
                if (productList.get(position).getDeliveryQuantity() != 0) {
                    holder.btnDelete.setVisibility(View.GONE);
                    holder.btnDeliver.setVisibility(View.VISIBLE);
                    holder.btnDeliver.setText("等待发货");
                } else {
                    if (orderList.get(position).getTotal() != 0) {
                        holder.btnDelete.setVisibility(View.GONE);
                        holder.tvAatStatus.setVisibility(View.VISIBLE);
                    } else {
                        holder.btnDelete.setVisibility(View.GONE);
                    }

                    holder.btnDeliver.setVisibility(View.GONE);
                    holder.btnDeliver.setText("发货");
                }

                if ("3".equals(userRole)) {
                    holder.llTitle.setVisibility(View.GONE);
                    holder.titleLine.setVisibility(View.GONE);
                }
            } else {
                // For other statuses, role "3" hides the title bar and shows "查看物流" for status 2
                // or any delivered quantity, and "等待发货" otherwise.
                if ("3".equals(userRole)) {
                    holder.llTitle.setVisibility(View.GONE);
                    holder.titleLine.setVisibility(View.GONE);
                    if ("2".equals(orderStatus)) {
                        holder.btnDeliver.setVisibility(View.VISIBLE);
                        holder.btnDeliver.setText("查看物流");
                        holder.btnDelete.setVisibility(View.GONE);
                    } else {
                        if (productList.get(position).getDeliveryQuantity() != 0) {
                            holder.btnDeliver.setVisibility(View.VISIBLE);
                            holder.btnDeliver.setText("查看物流");
                            holder.btnDelete.setVisibility(View.GONE);
                        } else {
                            holder.btnDelete.setVisibility(View.GONE);
                            holder.btnDeliver.setVisibility(View.VISIBLE);
                            holder.btnDeliver.setText("等待发货");
                        }
                    }
                } else {
                    // Other roles follow the same delivery-quantity rule as status 1, and then
                    // status 2 overrides it with "查看物流".
                    orderList.get(position).setTitle("订单来源:");
                    holder.llTitle.setVisibility(View.VISIBLE);
                    holder.titleLine.setVisibility(View.VISIBLE);
                    if (productList.get(position).getDeliveryQuantity() != 0) {
                        holder.btnDelete.setVisibility(View.GONE);
                        holder.btnDeliver.setVisibility(View.VISIBLE);
                        holder.btnDeliver.setText("等待发货");
                    } else {
                        if (orderList.get(position).getTotal() != 0) {
                            holder.btnDelete.setVisibility(View.GONE);
                            holder.tvAatStatus.setVisibility(View.VISIBLE);
                        } else {
                            holder.btnDelete.setVisibility(View.GONE);
                        }

                        holder.btnDeliver.setVisibility(View.GONE);
                        holder.btnDeliver.setText("发货");
                    }
                    if ("2".equals(orderStatus)) {
                        holder.btnDeliver.setVisibility(View.VISIBLE);
                        holder.btnDeliver.setText("查看物流");
                        holder.btnDelete.setVisibility(View.GONE);
                    }
                }

            }
        }

        // A final copy so that the anonymous listeners can reach this row's views.
        final ViewHolder holderRef = holder;
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeat clicks in quick succession, keyed by the button's id, are ignored.
                if (ClickUtils.isFastDoubleClick(holderRef.btnDelete.getId())) {
                    return;
                }
                deleteUnpaidOrder(orderList.get(position).getAOrderNo(), position);
            }
        });

        holder.btnDeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(holderRef.btnDeliver.getId())) {
                    return;
                }
                // Dispatch is by the button's current label, so the labels set above and the
                // strings compared here must stay identical. "发货" checks stock first: with
                // stockCount 10 and a quantity of 12, the out-of-stock toast shows. With enough
                // stock, a positive pendingDeliveryCount still blocks the action, and only after
                // both checks is the listener told.
                if (holderRef.btnDeliver.getText().equals("发货")) {
                    if (stockCount < productList.get(position).getQuantity()) {
                        ToastUtils.showToast(BaseApplication.currentActivity, "库存不足！", 1);
                    } else if (pendingDeliveryCount > 0) {
                        ToastUtils.showToast(BaseApplication.currentActivity, "您有未处理的提货订单，请前往库存管理处理", 1);
                    } else {
                        notifyOrderAction(position);
                    }
                }
                if (holderRef.btnDeliver.getText().equals("查看物流")) {
                    viewLogistics(userId, "" + orderList.get(position).getAOrderNo(), "1");
                }

                if (holderRef.btnDeliver.getText().equals("提交到上一级")) {
                    submitToUpperLevel(position);
                }
            }
        });
        return convertView;
    }

    /**
     * ViewHolder 内部类
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_agent_name)
        TextView tvAgentName;

        @BindView(R.id.tv_aat_status)
        TextView tvAatStatus;
        @BindView(R.id.title_rl)
        RelativeLayout llTitle;
        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.io_order_status_tv)
        TextView ioOrderStatusTv;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_addressee_name_mobile)
        TextView tvAddresseeNameMobile;
        @BindView(R.id.tv_addressee_address)
        TextView tvAddresseeAddress;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_ok_time)
        TextView tvOkTime;
        @BindView(R.id.btn_deliver)
        Button btnDeliver;
        @BindView(R.id.btn_delete)
        Button btnDelete;
        @BindView(R.id.ll_top)
        LinearLayout llTop;
        @BindView(R.id.tv_copy_order_number)
        TextView tvCopyOrderNumber;
        @BindView(R.id.tv_ok_time_tip)
        TextView tvOkTimeTip;
        @BindView(R.id.title_line)
        TextView titleLine;
        @BindView(R.id.tv_total_number)
        TextView tvTotalNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 清除数据
     */
    public void clearData() {
        // The lists are cleared in place, so the list objects handed to setData are emptied too.
        // If either list is null, nothing is cleared, but the refresh still runs.
        if (orderList != null && productList != null) {
            orderList.clear();
            productList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 设置数据
     */
    public void setData(List<AATOrderListBean.DataBean> orderList,
            List<AATOrderListBean.DataBean.ApiOrderProductModelBean> productList,
            String userRole, int stockCount,String tabType,
                        int pendingDeliveryCount) {
        // The lists are stored by reference, and no refresh happens here. The list redraws only on
        // a later notifyDataSetChanged.
        this.orderList = orderList;
        this.productList = productList;
        this.userRole = userRole;
        this.stockCount = stockCount;
        this.tabType = tabType;
        this.pendingDeliveryCount=pendingDeliveryCount;
    }

    /**
     * 订单操作监听器接口
     */
    public interface OrderActionListener {
        /**
         * Receives the order, the stock count, and the row's product quantity, ids and spec once
         * the "发货" click has passed its stock and pending-delivery checks.
         */
        void onAction(AATOrderListBean.DataBean order, int stockCount, int quantity, int position,
                int productId, int orderProductId,
                int orderId,
                String spec);
    }

    /**
     * 设置订单操作监听器
     */
    public void setOrderActionListener(OrderActionListener listener) {
        // Only one listener is held; a new call replaces the previous one.
        this.listener = listener;
    }

    /**
     * 设置订单状态文本
     */
    public void setStatusText(String statusText) {
        // Applies to every row from its next bind.
        this.statusText = statusText;
    }
}
