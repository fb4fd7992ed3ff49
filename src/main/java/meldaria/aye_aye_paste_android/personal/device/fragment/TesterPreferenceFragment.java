/*
 * Shows one tester's stored preference record as a read-only list of icon rows and opens an editor
 * for it. initData reads the arguments that newInstance packed and runs on every onResume. It
 * fetches the record over HTTP and, on a non-empty success payload, parses it into a bean, hides
 * the empty layout and builds adapter rows through populateItems and addItem. The recycler and
 * adapter are set up in onViewCreated, before the first onResume, so the adapter exists by the
 * time a response arrives. The last loaded bean is kept in a field so the add/edit label can hand
 * it to the editor as JSON.
 */
package meldaria.aye_aye_paste_android.personal.device.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.personal.adapter.TesterPreferenceAdapter;
import meldaria.aye_aye_paste_android.personal.device.activity.TesterPreferenceEditActivity;
import meldaria.aye_aye_paste_android.personal.device.bean.TesterPreferenceBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class TesterPreferenceFragment extends BaseFragment {
    /**
     * Both ids are read from the arguments in initData and are forwarded both to the request and
     * to the editor intent.
     */
    private String shopId;
    private String recordId;


    /**
     * These three views are assigned by TesterPreferenceFragment_ViewBinding when onCreateView
     * binds the inflated layout.
     */
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    @BindView(R.id.tv_add_edit)
    TextView tvAddEdit;
    @BindView(R.id.lay_empty)
    ViewGroup layEmpty;

    private TesterPreferenceAdapter adapter;
    /**
     * Last successfully parsed record; it stays null until a non-empty response arrives, and that
     * decides whether openEditActivity sends a data extra.
     */
    private TesterPreferenceBean bean;
    String phone;
    /**
     * Packs the arguments under the keys initData reads back; userId is stored only when non-null,
     * so a null id leaves the key absent.
     */
    public static TesterPreferenceFragment newInstance(String shopId, String itemId, String phone, Integer userId) {
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        bundle.putString("id", itemId);
        bundle.putString("phone", phone);
        if (userId != null) {
            bundle.putInt("userId", userId);
        }
        TesterPreferenceFragment fragment = new TesterPreferenceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    Integer userId;

    private void initData() {
        Bundle arguments = getArguments();
        recordId = arguments.getString("id");
        shopId = arguments.getString("shopId");
        // Bundle.getInt returns 0 for an absent key, so a null userId given to newInstance arrives
        // here as 0.
        userId = arguments.getInt("userId");
        phone = arguments.getString("phone");
        // shopId travels as a string and is converted to an int only for this request; because
        // this runs on every resume, coming back from the editor reloads the shown values.
        HttpRequest.execute(ApiRequests.getConsult(recordId, userId, Integer.parseInt(shopId)),
                new AbsCallback<JSONObject>() {
                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                        ResultCode code = ResultCode.getResultCode(jsonObject);
                        if (code.isSuccess()) {
                            // An empty data string leaves both the list and the empty layout as
                            // they were.
                            if (!StringUtils.isEmpty(code.getData())) {
                                layEmpty.setVisibility(View.GONE);
                                TesterPreferenceBean bean = JsonUtils.fromJson(
                                        code.getData(),
                                        TesterPreferenceBean.class
                                );
                                // Stored before the rows are built so a later click forwards
                                // exactly this record.
                                TesterPreferenceFragment.this.bean = bean;
                                populateItems(bean);
                            }
                        } else {
                            dev.utils.app.toast.ToastUtils.showShort(code.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {

                    }
                });
    }

    private void initView() {
        // The method reference fits OnClickListener because openEditActivity takes the clicked
        // View.
        tvAddEdit.setOnClickListener(this::openEditActivity);
    }

    /**
     * Adds a row only when the value or the description is non-empty; for example, a null address
     * passed as descText with a null value produces no address row, so only filled-in fields are
     * listed.
     */
    private void addItem(List<TesterPreferenceAdapter.PreferenceItem> items,
                         int iconRes,
                         String title,
                         String value,
                         String descText) {
        if (!StringUtils.isEmpty(value) || !StringUtils.isEmpty(descText)) {
            items.add(new TesterPreferenceAdapter.PreferenceItem(iconRes, title, value, descText));
        }
    }

    private void populateItems(TesterPreferenceBean bean) {
        // Relabels the add/edit view once a record has loaded.
        tvAddEdit.setText("更新");
        ArrayList<TesterPreferenceAdapter.PreferenceItem> items = new ArrayList<>();
        addItem(items,
                R.mipmap.ic_tester_ajq,
                "艾灸器会员等级:",
                bean.getMemberLevel(bean.ajqMemberLevel),
                null);
        addItem(items,
                R.mipmap.ic_tester_ajt,
                "艾灸贴会员等级:",
                bean.getMemberLevel(bean.ajtMemberLevel),
                null);
        addItem(items,
                R.mipmap.ic_tester_at,
                "艾条会员等级:",
                bean.getMemberLevel(bean.atMemberLevel),
                null);
        addItem(items,
                R.mipmap.ic_preference_hyqk,
                "婚育情况:",
                bean.getSituation(),
                null);
        addItem(items,
                R.mipmap.ic_preference_zz,
                "住址:",
                null,
                bean.address);
        // A conditioningState of 0 picks the first label and any other value the second, while the
        // detail rows below are added only when the state is exactly 1.
        addItem(items,
                R.mipmap.ic_preference_gwtl,
                "过往调理:",
                bean.conditioningState == 0 ? "无" : "有",
                null
        );
        if (bean.conditioningState == 1) {
            addItem(items,
                    R.mipmap.ic_preference_tljj,
                    "调理禁忌:",
                    null,
                    bean.conditioningTaboo);
            addItem(items,
                    R.mipmap.ic_preference_fsph,
                    "方式偏好:",
                    null,
                    bean.getPreference());
            addItem(items,
                    R.mipmap.ic_preference_phtlpl,
                    "偏好调理频率:",
                    null,
                    bean.getRating());
            addItem(items,
                    R.mipmap.ic_preference_zjyctlsj,
                    "最近一次调理时间:",
                    bean.lastConditioningTime,
                    null);
            addItem(items,
                    R.mipmap.ic_preference_ymhtsbyjl,
                    "医美和特殊保养经历:",
                    null,
                    bean.getExperience());
            addItem(items,
                    R.mipmap.ic_preference_qwjjbwkh,
                    "期望解决部位困惑:",
                    null,
                    bean.getPartConfusion());
            addItem(items,
                    R.mipmap.ic_preference_qtkhhxq,
                    "其它困惑或需求:",
                    null,
                    bean.confusionOrDemand);
        }

        addItem(items,
                R.mipmap.ic_preference_ndxqah,
                "您的兴趣爱好:",
                null,
                bean.hobby);
        addItem(items,
                R.mipmap.ic_preference_ljqd,
                "了解渠道:",
                bean.getChannels(),
                null);
        // setNewData replaces all earlier rows, so a reload after resuming does not duplicate
        // entries.
        adapter.setNewData(items);
    }

    private void initRecycler() {
        viewRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new TesterPreferenceAdapter();
        viewRecycler.setAdapter(adapter);
    }

    private void openEditActivity(View view) {
        // The ids come from the last initData call; the data extra is added only when a record has
        // loaded, so before that the editor gets no JSON.
        Intent intent = new Intent(requireActivity(), TesterPreferenceEditActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("id", recordId);
        intent.putExtra("userId", userId);
        if (bean != null) {
            intent.putExtra("data", JsonUtils.toJson(bean));
        }
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The root is kept in rView and bound here, so the annotated view fields are set before
        // onViewCreated uses them.
        rView = inflater.inflate(R.layout.fragment_tester_preference, container, false);
        ButterKnife.bind(this, rView);
        return rView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from TesterPreferenceEditActivity.
        initData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the request started in onResume completes, since
        // populateItems writes into it.
        initRecycler();
        initView();
    }
}
