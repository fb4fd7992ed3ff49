/*
 * Lists the gift rules of one activity, fetched from the server when the fragment is lazily
 * loaded. onViewCreated binds the recycler view and attaches an empty XjgAllGiftAdapter. Later,
 * onLazyLoad reads "activityId" from the arguments, requests that activity's rules, parses the
 * returned data list into GiftRuleRspBean objects and swaps them into the adapter. Because
 * onLazyLoad writes into the adapter, it has to run after onViewCreated has created it.
 */
package meldaria.aye_aye_paste_android.store.xjg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.fragment.LazyLoadFragment;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.store.bean.xjg.GiftRuleRspBean;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class ConfirmXjgAllGiftFragment extends LazyLoadFragment {

    @BindView(R.id.daac_rv)
    RecyclerView daacRv;
    private XjgAllGiftAdapter adapter;
    private int activityId;
    private Unbinder unbinder;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The returned Unbinder is kept so onDestroyView can release the bound view.
        unbinder = ButterKnife.bind(this, view);
        adapter = new XjgAllGiftAdapter();
        daacRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        daacRv.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Clearing the reference stops a second unbind call, which the binding class answers
            // with an IllegalStateException.
            unbinder = null;
        }
    }

    @Override
    protected void onLazyLoad() {
        // Bundle.getInt returns 0 when the key is absent, and that 0 is then sent as the id.
        activityId = getArguments().getInt("activityId");
        HttpRequest.get(ApiRequests.getActivityGiftRules(activityId), new AbsCallback<JSONObject>() {

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                // When the result code is not a success, the adapter keeps its previous data,
                // which is empty the first time.
                if (resultCode.isSuccess()) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic type
                    // List<GiftRuleRspBean>, so Gson builds beans rather than generic maps.
                    Type type = new TypeToken<List<GiftRuleRspBean>>(){}.getType();
                    List<GiftRuleRspBean> response = gson.fromJson(resultCode.getDataList(), type);
                    adapter.replaceData(response);
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {}
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_confirm_xjg_all_gift;
    }
}
