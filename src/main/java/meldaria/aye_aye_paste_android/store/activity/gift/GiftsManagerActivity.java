/*
 * Shows the user's gifts in a list that loads more pages as the user scrolls, and lets a gift be
 * received by choosing an address. loadPage fetches one page and finishLoading updates the
 * load-more state and the empty view. receive stores the gift in receivingGift and opens the
 * address picker. The chosen address arrives as an EventBus EventMessage in onEvent, which submits
 * the gift order and reloads from page 1 on success. Registration in onCreate and removal in
 * onDestroy limit events to this activity's lifetime.
 */
package meldaria.aye_aye_paste_android.store.activity.gift;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.store.bean.AddGiftOrderReqBean;
import meldaria.aye_aye_paste_android.store.bean.GiftManagerBean;
import meldaria.aye_aye_paste_android.store.event.AddressEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * The gifts the user won in activities (赠品管理). A gift waiting to be received is sent to an
 * address picked in the address list.
 */
public class GiftsManagerActivity extends BaseActivity {

    /**
     * giftStatus of a gift that can still be received.
     */
    private static final int STATUS_TO_RECEIVE = 1;

    private BasePullToRefreshView listView;
    private TextView emptyTv;
    private GiftAdapter adapter;
    /**
     * The last page requested, counting from 1. It goes up before a load-more request and is
     * rolled back if that request fails.
     */
    private int pageIndex = 1;
    /**
     * The gift waiting for an address. receive sets it and onEvent clears it once used, so one
     * address pick submits at most one order.
     */
    private GiftManagerBean receivingGift;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gifts_manager);
        EventBus.getDefault().register(this);
        CustomTopView topTitle = findViewById(R.id.top_title);
        TopViewUtils.setTitle(topTitle, "赠品管理");
        TopViewUtils.applyStyle(topTitle);
        emptyTv = findViewById(R.id.agm_empty_tv);
        listView = findViewById(R.id.agm_bptrv);
        adapter = new GiftAdapter(this);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off. Pages load only at start, on load-more and after a successful
        // submit.
        listView.setEnableRefresh(false);
        // Pre-increment: with pageIndex at 1, the first load-more requests page 2 and leaves
        // pageIndex at 2.
        listView.setOnLoadMoreListener(refreshLayout -> loadPage(++pageIndex));
        loadPage(pageIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void loadPage(final int page) {
        HttpRequest.get(ApiRequests.getGiftList(page, 0), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    JSONObject data = result.optJSONObject("data");
                    JSONArray list = data == null ? null : data.optJSONArray("list");
                    // Page 1 replaces the rows and later pages append to them. Clearing happens
                    // only on success, so a failed reload keeps the old rows.
                    if (page == 1) {
                        adapter.getData().clear();
                    }
                    if (list != null) {
                        List<GiftManagerBean> gifts = new Gson().fromJson(list.toString(),
                                new TypeToken<List<GiftManagerBean>>() {
                                }.getType());
                        adapter.addData(gifts);
                    }
                    // optBoolean gives false for a missing key. Load-more therefore stops when
                    // data is absent or hasNextPage is missing or false.
                    listView.setLoadmoreFinished(data == null || !data.optBoolean("hasNextPage"));
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(resultCode.getMessage());
                    // Rolls back only if no newer page was requested since. For example, if page 3
                    // fails while pageIndex is 3, pageIndex goes back to 2 and the next load-more
                    // asks for page 3 again. Page 1 is never rolled back.
                    if (page > 1 && pageIndex == page) {
                        pageIndex--;
                    }
                }
                // Runs on both branches so that the load-more spinner always stops.
                finishLoading(page);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                if (page > 1 && pageIndex == page) {
                    pageIndex--;
                }
                finishLoading(page);
            }
        });
    }

    private void finishLoading(int page) {
        listView.finishLoadmore();
        // The empty view is swapped only after page-1 results. A later page that fails or brings
        // nothing leaves the visibility unchanged.
        if (page == 1) {
            boolean empty = adapter.getData().isEmpty();
            listView.setVisibility(empty ? View.GONE : View.VISIBLE);
            emptyTv.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    private void receive(GiftManagerBean gift) {
        receivingGift = gift;
        // The choice comes back later through onEvent instead of through a return value.
        ActivityNavigator.openSelectAddress(this, "2");
    }

    /**
     * Code 133 carries the address picked for the gift; value4 is its id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Ignores other codes, events that arrive with no pending gift, and data that is not an
        // AddressEvent.
        if (message.code != 133 || receivingGift == null || !(message.data instanceof AddressEvent)) {
            return;
        }
        AddGiftOrderReqBean order = new AddGiftOrderReqBean();
        order.setUserGiftId(receivingGift.getId());
        order.setQuantity(receivingGift.getQuantity());
        // The address id is parsed with Integer.valueOf, so a non-numeric value4 throws
        // NumberFormatException before the request is built.
        order.setUserAddrId(Integer.valueOf(((AddressEvent) message.data).value4));
        // Cleared before the request, so a repeated address event does not submit the same gift
        // again.
        receivingGift = null;
        showProgressDialog("提交中");
        HttpRequest.post(ApiRequests.submitGiftOrder(order), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(result);
                showToast(resultCode.getMessage());
                if (resultCode.isSuccess()) {
                    // A successful submit reloads from page 1, so the list shows the gift statuses
                    // from scratch.
                    pageIndex = 1;
                    loadPage(pageIndex);
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * An inner class, so the row buttons can call the activity's receive method.
     */
    private class GiftAdapter extends BaseQuickAdapter<GiftManagerBean, BaseViewHolder> {
        private final Context context;

        GiftAdapter(Context context) {
            super(R.layout.item_gift_manager);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, final GiftManagerBean item) {
            ImageLoader2.getInstance().displayImage(context, item.getGiftPic(), (ImageView) helper.getView(R.id.igm_pic_iv),
                    R.drawable.shop_placeholder_loading, R.drawable.shop_placeholder_loadfail, null);
            helper.setText(R.id.igm_name_tv, item.getGiftName());
            helper.setText(R.id.igm_activity_tv, "活动：" + item.getActivityName());
            helper.setText(R.id.igm_quantity_tv, "x" + item.getQuantity());
            // The reception window is shown as the start and end times joined by 至.
            helper.setText(R.id.igm_time_tv, "领取时间：" + item.getReceptionTime() + " 至 " + item.getReceptionEndTime());
            helper.setText(R.id.igm_status_tv, statusText(item.getGiftStatus()));
            // A null status counts as not receivable, and only status 1 gets the receive button.
            boolean canReceive = item.getGiftStatus() != null && item.getGiftStatus() == STATUS_TO_RECEIVE;
            // The receive button's visibility follows canReceive.
            helper.setGone(R.id.igm_receive_tv, canReceive);
            // The listener is set again on each bind, so a recycled row calls receive with the
            // item it currently shows.
            helper.setOnClickListener(R.id.igm_receive_tv, v -> receive(item));
        }

        /**
         * A null status, or any value other than 1, 2 or 3, gives an empty label.
         */
        private String statusText(Integer status) {
            if (status == null) {
                return "";
            }
            switch (status) {
                case 1:
                    return "待领取";
                case 2:
                    return "已领取";
                case 3:
                    return "已失效";
                default:
                    return "";
            }
        }
    }
}
