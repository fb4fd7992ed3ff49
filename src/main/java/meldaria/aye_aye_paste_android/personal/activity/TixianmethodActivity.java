/*
 * Lets the user choose where withdrawals go: one of the bound bank cards, Alipay, or adding a new
 * card. The adapter receives the previously saved method and card number, and the card list is
 * refetched on every resume. A tap is mapped by its distance from the end of the list. Choosing a
 * card or Alipay writes three SharedPreferences keys and closes the screen. Choosing to add a card
 * opens the add-card flow and saves nothing.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.adapter.TixianMethodAdapter;
import meldaria.aye_aye_paste_android.personal.bean.BankCardListBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 提现方式：选择已绑定的银行卡或支付宝，或去添加银行卡；选择结果保存在本地
 */
public class TixianmethodActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.atm_rv)
    RecyclerView mRecyclerView;

    private TixianMethodAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_method);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "提现方式");
        TopViewUtils.initBack(mTopTitle);
        // The keys must match those written in saveMethod. The empty default stands for nothing
        // saved yet.
        adapter = new TixianMethodAdapter(SharedPreferencesUtils.getString("tixian_methos", ""),
                SharedPreferencesUtils.getString("tixian_bangknumber", ""));
        // The lambda forwards only the position and ignores the clicked view.
        adapter.setOnItemClickListener((v, position) -> onItemClick(position));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the list when the user comes back
        // from adding a card.
        loadBankCards();
    }

    private void loadBankCards() {
        // The request uses both user ids of the current login held by the shared login manager.
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        HttpRequest.request(ApiRequests.getUserBankCardInfo(loginBean.getUserID(), loginBean.getPingUserID()), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("获取银行卡失败");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                BankCardListBean listData = new Gson().fromJson(response.toString(), BankCardListBean.class);
                // Only code 1 replaces the adapter data. Any other code leaves the list as it was
                // and shows no message.
                if (listData.getCode() == 1) {
                    adapter.setData(listData.getData());
                }
            }
        });
    }

    private void onItemClick(int position) {
        // Positions count from the end. With count 4: position 3 opens the add-card screen,
        // position 2 saves Alipay, and positions 0 and 1 index bankCards.
        int count = adapter.getItemCount();
        if (position == count - 1) {
            // Nothing is saved and the screen stays open, so the list reloads through onResume on
            // return.
            ActivityNavigator.openClass(this, AddBankCardOneActivity.class);
        } else if (position == count - 2) {
            // Alipay stores empty bank name and number, overwriting any card saved before.
            saveMethod("alipay", "", "");
        } else {
            BankCardListBean.DataBean card = adapter.bankCards.get(position);
            saveMethod("unionpay", card.getBankName(), card.getBankNo());
        }
    }

    /**
     * All three keys are always written together, so a saved method never pairs with a stale card
     * from an earlier choice.
     */
    private void saveMethod(String method, String bankName, String bankNo) {
        SharedPreferencesUtils.putObjectToPrefs(this, "tixian_methos", method);
        SharedPreferencesUtils.putObjectToPrefs(this, "tixian_bank", bankName);
        SharedPreferencesUtils.putObjectToPrefs(this, "tixian_bangknumber", bankNo);
        // Closes right after saving, so the screen that opened this one sees the new method when
        // it reads the preferences.
        finish();
    }
}
