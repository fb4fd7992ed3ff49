/*
 * Lists the user's saved addresses for one area type and page so the user can pick one, which is
 * then posted through EventBus. newInstance stores the page index and area type. onViewCreated
 * reads them, binds the views and attaches an adapter that shares addressList. Each time the
 * fragment becomes visible, loadAddressList fetches the list, moves the default address to the top
 * and refreshes the adapter. Tapping an address whose tag is 0 opens a dialog to pick a tag, saves
 * it to the server, then returns the address; any other address is returned at once. Returning
 * posts code 133 with an AddressEvent and then calls finishActivitiesOf for SelectAddressActivity.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.AddressBean;
import meldaria.aye_aye_paste_android.app.bean.AddressBean.DataBean;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.fragment.LazyLoadFragment;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.login.SelectCountryCodeActivity;
import meldaria.aye_aye_paste_android.store.activity.SelectAddressActivity;
import meldaria.aye_aye_paste_android.store.adapter.SelectAddressFAdapter;
import meldaria.aye_aye_paste_android.store.dialog.SelectAddressDialog;
import meldaria.aye_aye_paste_android.store.event.AddressEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import dev.utils.app.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SelectAddressFragment extends LazyLoadFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty_data)
    LinearLayout mLlEmpty;
    private SelectAddressFAdapter adapter;
    private Unbinder unbinder;
    /**
     * The adapter holds this same list, so loadAddressList refills it in place with clear and
     * addAll before notifying.
     */
    private List<DataBean> addressList = new ArrayList<>();
    /**
     * loadAddressesOnce skips its first call and loads on every later call.
     */
    private boolean firstLoad = true;
    /**
     * Scans the whole list, so if several entries are marked "1" the last one moves to the front.
     * The list is changed in place and returned: [A, B(default), C] becomes [B, A, C].
     */
    private List<DataBean> moveDefaultAddressFirst(List<DataBean> list) {
        DataBean defaultAddr = null;
        for (int i = 0; i < list.size(); i++) {
            DataBean continentBean = list.get(i);
            if ("1".equals(continentBean.getIsDefaultAddress())) {
                defaultAddr = continentBean;
            }
        }

        if (defaultAddr != null) {
            list.remove(defaultAddr);
            list.add(0, defaultAddr);
        }

        return list;
    }

    private String areaType;
    private int pageIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_selectaddress;
    }


    public static SelectAddressFragment newInstance(int page, String type) {
        Bundle args = new Bundle();
        args.putInt("PageIndex", page);
        args.putString("AreaType", type);
        SelectAddressFragment fragment = new SelectAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Nothing happens here; loading is started from setUserVisibleHint instead.
     */
    @Override
    protected void onLazyLoad() {

    }

    private void returnSelectedAddress(DataBean addresslistbean) {

        String address = "";
        // Area type 0 joins province, city, area and street; any other type uses the country name
        // after stripDialSuffix, followed by the street.
        if (addresslistbean.getAreaType() == 0) {

            address = addresslistbean.getProvinceName() +
                    addresslistbean.getCityName() +
                    addresslistbean.getAreaName() +
                    addresslistbean.getAddress();
        } else {
            address = SelectCountryCodeActivity.stripDialSuffix(addresslistbean.getCountryName()) +
                    addresslistbean.getAddress();
        }
        AddressEvent addressEvent = new AddressEvent();
        // value1 to value5 carry the address text, real name, phone, user address ID and address
        // type.
        addressEvent.value1 = address;
        addressEvent.value2 = addresslistbean.getRealName();
        addressEvent.value3 = addresslistbean.getTel();
        addressEvent.value4 = addresslistbean.getUserAddrID();
        addressEvent.value5 = addresslistbean.getAddressType();

        // The event is posted before finishActivitiesOf is called for SelectAddressActivity.
        EventBusUtils2.post(new EventMessage<>(
                133, addressEvent));

        ActivityNavigator.finishActivitiesOf(SelectAddressActivity.class);
    }

    private void saveAddressTag(DataBean bean, int selectTag) {
        // Sends the stored address fields unchanged, together with the chosen tag.
        HttpRequest.send(ApiRequests.saveAddress(bean.getRealName(),
                bean.getProvinceID(),
                bean.getCityID(),
                bean.getAreaID(),
                bean.getAddress(),
                bean.getTel(),
                bean.getUserID(),
                bean.getIsDefaultAddress(),
                bean.getUserAddrID(),
                bean.getAreaType() + "",
                bean.getCountryCode(),
                selectTag), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // On failure only the dialog is dismissed; the address is not returned and the
                // list stays open.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                dismissProgressDialog();
                MessageCode messageCode = MessageCode.parse(response.toString());
                if (messageCode.isSuccess()) {
                    dismissProgressDialog();
                    // The tag is set locally only after the server accepts it, so a later tap on
                    // the same address returns it without the dialog.
                    bean.setAddressTag(selectTag);
                    returnSelectedAddress(bean);
                } else {
                    // A rejected save shows the server's message and does not return the address.
                    showToast(messageCode.getMsg());
                }
            }
        });
    }

    private void loadAddressList() {
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        // Needs a logged-in user. Page index 0 is sent as 0 and any other index as index + 1, so 1
        // is sent as 2 and 2 as 3.
        HttpRequest.send(ApiRequests.getAddressList(loginBean.getUserID(), areaType,
                pageIndex == 0 ? pageIndex : pageIndex + 1),
                new AbsCallback<JSONObject>() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {

                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject response) {
                        MessageCode messageCode = MessageCode.parse(response.toString());
                        if (messageCode.isSuccess()) {
                            AddressBean bean = new Gson().fromJson(response.toString(), AddressBean.class);
                            addressList.clear();
                            addressList.addAll(moveDefaultAddressFirst(bean.getData()));
                            // The empty view is hidden on every successful response, whatever
                            // number of addresses it holds.
                            mLlEmpty.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(messageCode.getMsg());
                            // A rejected response shows its message and the empty view but keeps
                            // the current list.
                            mLlEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }


    /**
     * Example: the first call only sets firstLoad to false; the second and later calls each send a
     * request.
     */
    public void loadAddressesOnce() {
        if (!firstLoad) {
            loadAddressList();
        }
        firstLoad = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onViewCreated.
        unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // Needs arguments from newInstance, because getArguments() is dereferenced directly.
        pageIndex = getArguments().getInt("PageIndex");
        areaType = getArguments().getString("AreaType");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SelectAddressFAdapter(getActivity(), addressList);
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new SelectAddressFAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DataBean bean) {
                // An address with tag 0 goes through the tag dialog first; any other tag returns
                // it at once.
                if (bean.getAddressTag() == 0) {
                    SelectAddressDialog dialog = new SelectAddressDialog(getActivity());
                    dialog.setListener(new SelectAddressDialog.OnAddressSelectListener() {
                        @Override
                        public void onClick(int selectTag) {
                            // The progress dialog is dismissed in both callbacks of
                            // saveAddressTag.
                            showProgressDialog("");
                            saveAddressTag(bean, selectTag);
                        }
                    });
                    dialog.show();
                } else {
                    returnSelectedAddress(bean);
                }
            }

        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads every time the fragment becomes visible to the user, not just the first time.
        if (getUserVisibleHint()) {
            loadAddressList();
        }
    }
}
