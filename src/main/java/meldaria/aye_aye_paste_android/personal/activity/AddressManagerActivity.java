/*
 * Lists the signed-in user's delivery addresses and lets the user set one as default, delete one,
 * or open the add screen. Addresses load in onResume, so the list refreshes on returning from the
 * add/edit screen. The adapter calls setDefault and delete with a row position through
 * AddressActionListener. Each successful server change calls loadAddresses again instead of
 * editing rows locally, so the list follows the server. The empty view shows whenever the list
 * ends up empty.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.AddressBean;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.adapter.AddressManagerAdapter;
import meldaria.aye_aye_paste_android.personal.dialog.CancelSetPassWordDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址管理：列表、设为默认、删除、新增与编辑
 */
public class AddressManagerActivity extends BaseActivity implements AddressManagerAdapter.AddressActionListener {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aam_address_lv)
    ListView mAddressLv;
    @BindView(R.id.aam_empty_ll)
    LinearLayout mEmptyLl;

    /**
     * Backing list shared with the adapter; a successful response clears and refills it.
     */
    private final List<AddressBean.DataBean> addresses = new ArrayList<>();
    private AddressManagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "地址管理");
        TopViewUtils.initBack(mTopTitle);
        // The adapter gets this same list and this activity as its listener, so row actions call
        // back into setDefault and delete.
        adapter = new AddressManagerAdapter(this, addresses);
        adapter.setListener(this);
        mAddressLv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the screen returns to
        // the front, e.g. after an address is added.
        loadAddresses();
    }

    private void loadAddresses() {
        // Requires a signed-in user, because the id is read from the login manager's bean.
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        HttpRequest.post(ApiRequests.getAddressList(userId, "2", 0), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                // The list is cleared before the result is checked, so a non-success response
                // leaves it empty and shows the empty view instead of stale rows.
                addresses.clear();
                if (MessageCode.parse(response.toString()).isSuccess()) {
                    AddressBean bean = new Gson().fromJson(response.toString(), AddressBean.class);
                    // A success response with no data array gives an empty list rather than
                    // passing null to addAll.
                    if (bean.getData() != null) addresses.addAll(bean.getData());
                }
                adapter.setAddresses(addresses);
                mEmptyLl.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // A network failure keeps the rows already loaded; the empty view reflects only
                // those.
                mEmptyLl.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void setDefault(int position) {
        // The position comes from an adapter row, so it indexes the adapter's current data.
        AddressBean.DataBean address = adapter.getItem(position);
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        HttpRequest.post(ApiRequests.setDefaultAddress(userId, address.getUserAddrID(), "1"), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                MessageCode code = MessageCode.parse(response.toString());
                if (code.isSuccess()) {
                    // Reloads the whole list so the default shown is the server's, rather than
                    // marking the row locally.
                    loadAddresses();
                } else {
                    showToast(code.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("设置默认地址失败");
            }
        });
    }

    @Override
    public void delete(int position) {
        AddressBean.DataBean address = adapter.getItem(position);
        // Deleting asks for confirmation first. The address is captured now, so the dialog acts on
        // the row that was tapped. The cancel choice only closes the dialog.
        CancelSetPassWordDialog dialog = new CancelSetPassWordDialog(this, "确定删除该地址吗？", "取消", "删除");
        dialog.setCallback(new CancelSetPassWordDialog.CancelPasswordCallback() {
            @Override
            public void doNo() {
                dialog.dismiss();
            }

            @Override
            public void doYes() {
                dialog.dismiss();
                deleteAddress(address);
            }
        });
        dialog.show();
    }

    /**
     * Sends the delete request. Success reloads the list, a server error shows the server's
     * message, and a request failure shows a fixed message.
     */
    private void deleteAddress(AddressBean.DataBean address) {
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        HttpRequest.post(ApiRequests.deleteAddress(address.getUserAddrID(), userId), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                MessageCode code = MessageCode.parse(response.toString());
                if (code.isSuccess()) {
                    loadAddresses();
                } else {
                    showToast(code.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("删除地址失败");
            }
        });
    }

    @OnClick(R.id.aam_add_tv)
    public void onAddClicked(View view) {
        // Opens the add/edit screen in add mode; the new address then appears through the reload
        // in onResume.
        ActivityNavigator.openAddEditAddress(this, AddEditAddressActivity.TYPE_ADD);
    }
}
