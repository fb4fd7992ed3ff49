/*
 * Shows TesterUser records as RecyclerView rows and routes taps on each row to the screen or into
 * order-opening flows. Callers fill the shared users list through appendUsers and clearUsers, and
 * updateUser swaps in one edited record. onBindViewHolder reads the list by position, fills each
 * row and attaches click lambdas that capture that item. Row, edit and card-manager taps go to the
 * DevClickCallback, and the call button opens the dialer. The open-order button either navigates
 * at once or shows SelectOpenOrderDialog, whose OpenOrderCallback finishes the navigation using
 * the orderType set by setOrderType.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.device.bean.TesterUser;
import meldaria.aye_aye_paste_android.retail.dialogs.SelectOpenOrderDialog;
import meldaria.aye_aye_paste_android.retail.shop.adapter.ShopNewCustomerAdapter;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.utils.ClickUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevClickCallback;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundFrameLayout;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.common.DevStringUtils;

import meldaria.aye_aye_paste_android.app.utils.event.ProfileUpdateEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * detail: 测试人员信息适配器
 */
public class TesterInfoAdapter extends RecyclerView.Adapter<TesterInfoAdapter.ViewHolder> {

    /**
     * 适配器数据
     */
    private List<TesterUser> users = new ArrayList<>();

    /**
     * 监听回调
     */
    private DevClickCallback<TesterUser> clickCallback;

    /**
     * The callback may be null; item, edit, detail and card-manager clicks skip it then.
     */
    public TesterInfoAdapter(DevClickCallback<TesterUser> clickCallback) {
        this.clickCallback = clickCallback;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_tester_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Every view below is set on each bind, including visibility and the name drawable,
        // because recycled holders would otherwise keep the previous user's values.
        final TesterUser item = users.get(position);
        // An empty age or laiaiNumber and a null userId print "-", so a null userId gives
        // "userID：-". The call button hides when patientPhone is empty. The open-order button
        // shows only when userId is above zero, so a record with userId 0 cannot start an order
        // from this row.
        ViewHelper.get()
                .setText(item.patientName, holder.vid_name)
                .setText(DevStringUtils.isEmpty(item.patientAge) ? "-" : item.patientAge, holder.vid_age)
                .setText(item.ofUserPhone(), holder.vid_phone)
                .setText(item.ofUserSex(), holder.vid_sex)
                .setText(item.ofUserHeight(), holder.vid_height)
                .setText(item.ofUserWeight(), holder.vid_weight)
                .setText("累计消费：￥" + item.totalShopConsume, holder.vid_ljxf)
                .setText("剩余储值：￥" + item.usableShopPrepaidBalance, holder.vid_sycz)
                .setText("最近消费：" + shortenText(item.lastShopConsumeTime), holder.vid_zjxf)
                .setText("剩余次卡：" + item.availableShopOnceCardCount, holder.vid_syck)
                .setText("星禾号：" + (DevStringUtils.isEmpty(item.laiaiNumber) ? "-" : item.laiaiNumber), holder.vid_lah)
                .setText("userID：" + (item.userId != null ? item.userId : "-"), holder.vid_user_id)
                .setImageResource(ShopNewCustomerAdapter.getConsumeSourceIcon(item.firstConsumeSource), holder.ivType)
                .setVisibilitys(DevStringUtils.isEmpty(item.patientPhone) ? View.GONE : View.VISIBLE, holder.tvCallUser)
                .setOnClick(v -> callUser(item, holder, v), holder.tvCallUser)
                .setOnClick(v -> onItemClick(item, v), holder.vid_adapter_root)
                .setOnClick(v -> onItemLongClick(item, v), holder.vid_edit)
                .setOnClick(v -> onCardManagerClick(item, v), holder.tvCardManager)
                .setVisibilitys(item.userId != null && item.userId > 0 ? View.VISIBLE : View.GONE, holder.tvToOpen)
                .setOnClick(v -> onOpenOrderClick(holder, item, v), holder.tvToOpen);
        // Passing 0 for a drawable slot means no drawable. Only isSelfBuild == 1 puts ic_tester_zj
        // at the end of the name, and any other value clears an icon left on a recycled row.
        holder.vid_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, item.isSelfBuild == 1 ? R.mipmap.ic_tester_zj : 0, 0);
    }

    /**
     * Keeps at most the first 10 characters, or returns "-" when DevStringUtils finds the text
     * empty. For example, "abcdefghijklm" (13 characters) becomes "abcdefghij".
     */
    public static String shortenText(String text) {
        if (!DevStringUtils.isNotEmpty(text)) {
            return "-";
        }
        return text.length() > 10 ? text.substring(0, 10) : text;
    }

    /**
     * 呼叫用户
     */
    private static void callUser(TesterUser data, TesterInfoAdapter.ViewHolder holder, View v) {
        Intent call = new Intent(Intent.ACTION_DIAL);// 打开拨号界面
        // The number comes from ofUserPhone, while patientPhone only decides whether the button is
        // shown. ACTION_DIAL fills in the dialer without placing the call.
        call.setData(Uri.parse("tel:" + data.ofUserPhone()));
        holder.tvCallUser.getContext().startActivity(call);
    }

    /**
     * 单击事件
     */
    private void onItemClick(TesterUser data, View v) {
        // The tap is ignored when ClickUtils.isFastDoubleClick returns true for this view id. The
        // edit, card-manager and open-order handlers use the same gate.
        if (ClickUtils.isFastDoubleClick(v.getId())) return;
        if (clickCallback != null) {
            // Code 0 marks a whole-row tap. The card-manager handler sends 2 through the same
            // onClick, so the receiver tells the two apart by this number.
            clickCallback.onClick(data, 0);
        }
    }

    /**
     * 编辑按钮点击事件
     */
    private void onItemLongClick(TesterUser data, View v) {
        if (ClickUtils.isFastDoubleClick(v.getId())) return;
        if (clickCallback != null) {
            clickCallback.onLongClick(data);
        }
    }

    /**
     * 卡管理点击事件
     */
    private void onCardManagerClick(TesterUser data, View v) {
        if (ClickUtils.isFastDoubleClick(v.getId())) return;
        if (clickCallback != null) {
            clickCallback.onClick(data, 2);
        }
    }

    /**
     * Order type handed to RetailNavigator on every open-order path. It stays 0 until setOrderType
     * runs, and OpenOrderCallback reads the value current when the dialog answers.
     */
    private int orderType;

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * 去开单事件
     */
    private void onOpenOrderClick(TesterInfoAdapter.ViewHolder holder, TesterUser data, View v) {
        if (ClickUtils.isFastDoubleClick(v.getId())) return;
        // When lightEnjoymentStore is 1, the choice dialog is skipped and the multiple-order
        // screen opens directly. The user is passed as one string, name&phone&userId: patientName
        // "A", phone "123" and userId 7 give "A&123&7".
        if (XunaiActivity.roleStatic.lightEnjoymentStore == 1) {
            RetailNavigator.openMultipleOrderWithUser(holder.tvToOpen.getContext(), orderType, data.patientName + '&' + data.patientPhone + '&' + data.userId);
        } else {
            // The field is assigned before show so that OpenOrderCallback can dismiss this dialog.
            // A later tap replaces the reference.
            openOrderDialog = new SelectOpenOrderDialog(holder.tvToOpen.getContext(), new OpenOrderCallback(holder, data));
            openOrderDialog.show();
        }
    }

    private SelectOpenOrderDialog openOrderDialog;

    /**
     * An inner class, so it reads the adapter's current orderType and openOrderDialog. The holder
     * and item are fixed at the tap, and the holder supplies the context for navigation.
     */
    class OpenOrderCallback extends DevCallback<Integer> {
        final ViewHolder holder;
        final TesterUser item;

        OpenOrderCallback(ViewHolder holder, TesterUser item) {
            this.holder = holder;
            this.item = item;
        }

        @Override
        public void callback(Integer type) {
            super.callback(type);
            // Choice 0 opens the multiple-order screen, like the direct path. Any other value is
            // forwarded to the hand-order screen as its type.
            if (type == 0) {
                RetailNavigator.openMultipleOrderWithUser(holder.tvToOpen.getContext(), orderType, item.patientName + '&' + item.patientPhone + '&' + item.userId);
            } else {
                RetailNavigator.openHandOrderWithUser(holder.tvToOpen.getContext(), orderType, type, item.patientName + '&' + item.patientPhone + '&' + item.userId);
            }
            openOrderDialog.dismiss();
        }
    }

    @Override
    public int getItemCount() {
        return this.users.size();
    }

    /**
     * 新增数据
     */
    public TesterInfoAdapter appendUsers(List<TesterUser> users) {
        // A null list adds nothing, but all rows are still refreshed. Returning this lets calls be
        // chained, such as clearUsers().appendUsers(page).
        if (users != null) {
            this.users.addAll(users);
        }
        notifyDataSetChanged();
        return this;
    }

    /**
     * 清空数据
     */
    public TesterInfoAdapter clearUsers() {
        // This does not notify the RecyclerView, so the rows on screen change only when a later
        // call such as appendUsers notifies it.
        this.users.clear();
        return this;
    }

    /**
     * 适配器是否为空
     */
    public boolean isEmpty() {
        return this.users.isEmpty();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vid_adapter_root)
        RoundFrameLayout vid_adapter_root;
        @BindView(R.id.vid_edit)
        ImageView vid_edit;
        @BindView(R.id.vid_name)
        TextView vid_name;
        @BindView(R.id.vid_phone)
        TextView vid_phone;

        @BindView(R.id.vid_age)
        TextView vid_age;
        @BindView(R.id.vid_sex)
        TextView vid_sex;
        @BindView(R.id.vid_height)
        TextView vid_height;
        @BindView(R.id.vid_weight)
        TextView vid_weight;

        @BindView(R.id.tv_ljxf)
        View vid_ljxf;
        @BindView(R.id.tv_sycz)
        View vid_sycz;
        @BindView(R.id.tv_zjxf)
        View vid_zjxf;
        @BindView(R.id.tv_syck)
        View vid_syck;
        @BindView(R.id.tv_lah)
        View vid_lah;
        @BindView(R.id.tv_user_id)
        View vid_user_id;

        @BindView(R.id.tv_call_user)
        View tvCallUser;
        @BindView(R.id.tv_card_manager)
        View tvCardManager;
        @BindView(R.id.tv_to_open)
        View tvToOpen;
        @BindView(R.id.iv_type)
        ImageView ivType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A null event does nothing, and a failed event asks refreshLayout to reload the list. A
     * successful event with a null user also does nothing. Otherwise the row whose userId matches
     * the event user's userId is replaced, and all rows are refreshed even when none matched.
     */
    public void updateUser(ProfileUpdateEvent event, SmartRefreshLayout refreshLayout) {
        if (event == null) {
            return;
        }
        if (!event.success) {
            refreshLayout.autoRefresh();
            return;
        }
        if (event.user == null) {
            return;
        }
        int size = users.size();
        for (int i = 0; i < size; i++) {
            TesterUser testerUser = users.get(i);
            // Null entries are skipped. The break means that when userIds repeat, only the first
            // matching row is replaced.
            if (testerUser != null && DevStringUtils.isEquals(testerUser.userId, event.user.userId)) {
                users.set(i, event.user);
                break;
            }
        }
        notifyDataSetChanged();
    }
}
