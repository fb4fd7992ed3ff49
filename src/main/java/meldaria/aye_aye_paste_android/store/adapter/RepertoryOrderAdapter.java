/*
 * Binds RepertoryOrderDetailBean.DataBean.DetailedListBean entries to item_repertory_order rows.
 * Each row shows a box number, order time and shipped box count. Confirmed entries (isSure equal
 * to 1) show a logistics link, and other entries show a state label. Tapping the link calls
 * requestDetail with the logged-in user's id and that row's box number. requestDetail posts
 * ApiRequests.submitProductBox and, on a success code, opens DepponDetailActivity with the
 * response's "data" string. It shows a toast on an error code or a network failure.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.store.activity.DepponDetailActivity;
import meldaria.aye_aye_paste_android.store.bean.RepertoryOrderDetailBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RepertoryOrderAdapter extends BaseAdapter {
    private Context context;
    private List<RepertoryOrderDetailBean.DataBean.DetailedListBean> items;

    public RepertoryOrderAdapter(Context context, List<RepertoryOrderDetailBean.DataBean.DetailedListBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<RepertoryOrderDetailBean.DataBean.DetailedListBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        RepertoryOrderHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_repertory_order, parent, false);
            holder = new RepertoryOrderHolder();
            holder.countText = (TextView) view.findViewById(R.id.tv_count);
            holder.orderNumberText = (TextView) view.findViewById(R.id.tv_order_number);
            holder.orderTimeText = (TextView) view.findViewById(R.id.tv_order_time);
            holder.stateText = (TextView) view.findViewById(R.id.tv_state);
            holder.logisticsText = (TextView) view.findViewById(R.id.tv_look_logistics);
            view.setTag(holder);
        } else {
            holder = (RepertoryOrderHolder) view.getTag();
        }
        // The labels read "Order number:" and "Order time:"; the count line below reads "Shipped
        // quantity (boxes):".
        holder.orderNumberText.setText("订单号：" + items.get(position).getOrderProductBoxNo());
        holder.orderTimeText.setText("订单时间：" + items.get(position).getAOrderTime());
        // getView runs only for positions below getCount, so this guard always passes here.
        if (items != null && items.size() > 0) {
            holder.countText.setText("发货数量(箱):" + items.get(position).getNum());
        }
        // Only isSure equal to 1 counts as confirmed. Any other value hides the logistics link and
        // shows the state label.
        if (items.get(position).getIsSure() == 1) {
            holder.stateText.setVisibility(View.GONE);
            holder.logisticsText.setVisibility(View.VISIBLE);
            holder.logisticsText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The user id is read from UserLoginManager when the tap happens, not when the
                    // row is bound.
                    String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
                    requestDetail(userId, items.get(position).getOrderProductBoxNo());
                }
            });
        } else {
            holder.stateText.setVisibility(View.VISIBLE);
            holder.logisticsText.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Sends the box number as the batch argument, together with an empty string and "1", to
     * submitProductBox. The callback gives the result either to the detail screen or to a toast.
     */
    private void requestDetail(String userId, String batch) {
        HttpRequest.postJsonAction(ApiRequests.submitProductBox(userId,
                "", "1", batch), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                // MessageCode parses the whole response text to decide between success and the
                // server's error message.
                final MessageCode code = MessageCode.parse(object.toString());
                if (code.isSuccess()) {
                    try {
                        // The "data" string is handed on unchanged as the "wv_data" extra. The
                        // context is cast to Activity, so the adapter must be built with an
                        // Activity, or the cast throws ClassCastException.
                        String data = object.getString("data");
                        Intent intent = new Intent(context, DepponDetailActivity.class);
                        intent.putExtra("wv_data", data);
                        ActivityNavigator.openIntent((Activity) context, intent);
                    } catch (JSONException e) {
                        // A success response without "data" only prints the stack trace; no screen
                        // opens and no toast appears.
                        e.printStackTrace();
                    }
                } else {
                    // Error toasts go to BaseApplication.currentActivity and not to the adapter's
                    // context.
                    dev.utils.app.toast.ToastUtils.showToast(BaseApplication.currentActivity, code.getMsg(), Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception error) {
                // Shown on any transport failure; the text means "network request failed".
                dev.utils.app.toast.ToastUtils.showToast(BaseApplication.currentActivity, "网络请求失败", Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Caches one row's five TextViews and is stored in the row's tag for reuse.
     */
    private static class RepertoryOrderHolder {
        private TextView orderNumberText;
        private TextView orderTimeText;
        private TextView countText;
        private TextView stateText;
        private TextView logisticsText;
    }
}
