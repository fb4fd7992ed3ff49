/*
 * Loads the user's coupon records in a single request and shows them in a ListView, or shows an
 * empty text instead. The order amount from the "amount" extra goes to SelectCouponAdapter, which
 * uses it to decide which coupons can be picked. The empty text is shown or hidden after every
 * reply, including failed ones.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.adapter.SelectCouponAdapter;
import meldaria.aye_aye_paste_android.store.bean.CouponListBean;

import com.google.gson.Gson;

/**
 * Picks one of the user's unused coupons for an order of "amount". Coupons the amount doesn't
 * reach are greyed out; the picked one is posted as a CouponSelectEvent.
 */
public class SelectCouponActivity extends BaseActivity {

    private SelectCouponAdapter adapter;
    private ListView listView;
    private TextView emptyTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coupon);
        CustomTopView topTitle = findViewById(R.id.top_title);
        TopViewUtils.setTitle(topTitle, "选择优惠券");
        TopViewUtils.applyStyle(topTitle);
        listView = findViewById(R.id.asc_lv);
        emptyTv = findViewById(R.id.asc_empty_tv);
        // Defaults to 0 when no "amount" extra is present.
        adapter = new SelectCouponAdapter(this, getIntent().getDoubleExtra("amount", 0));
        listView.setAdapter(adapter);
        loadCoupons();
    }

    private void loadCoupons() {
        showProgressDialog("加载中");
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        // One request with fixed arguments, so no more records are fetched later and there is no
        // paging.
        HttpRequest.post(ApiRequests.getCouponRecords(userId, "2", "1", "100"), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                dismissProgressDialog();
                MessageCode messageCode = MessageCode.parse(result);
                if (messageCode.isSuccess()) {
                    CouponListBean bean = new Gson().fromJson(result, CouponListBean.class);
                    // The list is replaced, not appended, by each successful reply.
                    adapter.setCoupons(bean.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(messageCode.getMsg());
                }
                // Counts whatever the adapter holds, so an error reply after an earlier success
                // keeps the list visible.
                showEmpty(adapter.getCount() == 0);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                dismissProgressDialog();
                // A network failure on the first load leaves the adapter empty and shows the empty
                // text.
                showEmpty(adapter.getCount() == 0);
            }
        });
    }

    private void showEmpty(boolean empty) {
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyTv.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
