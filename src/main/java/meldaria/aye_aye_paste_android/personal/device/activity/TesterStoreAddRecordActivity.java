/*
 * Builds a retail sales record for one customer and submits it. initViews picks the record: either
 * the JSON in the upload_data extra or a new one with a single blank commodity, and it then sets
 * retailPhone from the phone extra. The ProgramRetailAdapter edits that shared ProgramRetailBean
 * and calls back after changes, which reruns checkSaveEnabled to update canSave and the save
 * button. initValues hands the bean to the adapter and loads quick-pick specs. A save click
 * submits only when canSave is true, and success posts ProgramChangedEvent and closes the screen.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.event.ProgramChangedEvent;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.device.adapter.ProgramRetailAdapter;
import meldaria.aye_aye_paste_android.personal.device.bean.ProgramRetailBean;
import meldaria.aye_aye_paste_android.personal.device.bean.UserBuySpecBean;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.decoration.LastLineItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import dev.utils.app.ResourceUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TesterStoreAddRecordActivity extends BaseActivity {
    @BindView(R.id.topView)
    CustomTopView topView;
    @BindView(R.id.vid_program_rv)
    RecyclerView mVidProgramRv;
    @BindView(R.id.vid_save_tv)
    TextView mVidSaveTv;
    /**
     * Created in initViews, so anything that uses it must run after that.
     */
    private ProgramRetailAdapter adapter;
    /**
     * Replaced in initViews, either by parsed JSON or by builderProgram's list. The adapter and
     * checkSaveEnabled both read this same object.
     */
    private ProgramRetailBean programBean = new ProgramRetailBean();

    /**
     * Set to -1 when the intent has no shopId extra.
     */
    private int shopId;

    /**
     * Mirrors the save button's selected state, and OnClick submits only while it is true.
     */
    private boolean canSave = false;
    /**
     * 更新销售记录
     */
    private void saveRecord() {
        // On success, ProgramChangedEvent("ProgramNotes") is posted before the screen finishes. On
        // failure the error is logged, a toast is shown and the screen stays open.
        HttpRequest.execute(ApiRequests.submitRetailProgram(programBean), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String httpResult) {
                ResultCode resultCode = ResultCode.getResultCode(httpResult);
                if (resultCode.isSuccess()) {
                    // 发送事件通知
                    EventBus.getDefault().post(new ProgramChangedEvent("ProgramNotes"));
                    ToastUtils.showShort("保存成功");
                    finish();
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                Log.e("", e.toString());
                ToastUtils.showShort("保存失败");
            }
        });
    }

    /**
     * 加载商品快速选择库
     */
    private void loadBuySpecs() {
        HttpRequest.execute(ApiRequests.getUserBuySpecList(), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject httpResult) {
                ResultCode resultCode = ResultCode.getResultCode(httpResult.toString());
                if (resultCode.isSuccess()) {
                    // 可快捷选择的商品数据
                    TypeToken<List<UserBuySpecBean>> typeToken = new TypeToken<List<UserBuySpecBean>>() {
                    };
                    // The TypeToken carries the element type so the list is parsed as
                    // UserBuySpecBean items.
                    List<UserBuySpecBean> mUserBuySpecs = JsonUtils.fromJson(resultCode.getDataList(), typeToken.getType());
                    // Specs are appended to the adapter's list rather than replacing it. An empty
                    // or unparsable result adds nothing, and request failures are ignored.
                    if (mUserBuySpecs != null && !mUserBuySpecs.isEmpty()) {
                        // 添加到快速选择库
                        adapter.userBuySpecs.addAll(mUserBuySpecs);
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }
        });
    }

    /**
     * Saving is blocked when salesTime or salesName fails the ImageViewUtils.v check. It is also
     * blocked when any commodity's name fails that check or its price or quantity is null. Every
     * exit path updates the button's selected state.
     */
    private void checkSaveEnabled() {
        if (DevStringUtils.isEmpty(programBean.salesTime)) {
            canSave = false;
            mVidSaveTv.setSelected(canSave);
            return;
        }
        if (DevStringUtils.isEmpty(programBean.salesName)) {
            canSave = false;
            mVidSaveTv.setSelected(canSave);
            return;
        }

        // With no commodities the loop is skipped, so salesTime and salesName alone enable saving.
        if (CollectionUtils.isNotEmpty(programBean.retailCommodityList)) {
            for (ProgramRetailBean.StoreRetailCommodityResDTO commodity : programBean.retailCommodityList) {
                // Example: the blank row from builderProgram has no name and a null price and
                // quantity, so it keeps canSave false until those are filled in.
                if (DevStringUtils.isEmpty(commodity.commodityName) || commodity.commodityPrice == null || commodity.commodityQuantity == null) {
                    canSave = false;
                    mVidSaveTv.setSelected(canSave);
                    return;
                }
            }
        }

        canSave = true;

        mVidSaveTv.setSelected(canSave);
    }

    @OnClick({R.id.vid_save_tv})
    public void OnClick(View view) {
        // Only the save view is handled, and a click while canSave is false does nothing.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.vid_save_tv:
                // 更新销售记录
                if (canSave) {
                    saveRecord();
                }
                break;
        }
    }

    @Override
    public void initValues() {
        super.initValues();

        // adapter is created in initViews, so this needs initViews to have run first. The bean
        // passed is then the one initViews chose.
        adapter.setProgramBean(programBean);
        loadBuySpecs();
    }

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        TopViewUtils.setTitle(topView, "用户消费记录");
        topView.hideLineSum();
        shopId = getIntent().getIntExtra("shopId",-1);
        String phone = getIntent().getStringExtra("phone");
        String uploadData = getIntent().getStringExtra("upload_data");

        TopViewUtils.setDefaultBack(topView);
        // A missing extra and the literal text null both fall back to a new record.
        if (uploadData == null || uploadData.equals("null")) {
            builderProgram();
        } else {
            programBean = JsonUtils.fromJson(uploadData, ProgramRetailBean.class);
        }
        // The phone extra overrides any retailPhone in the uploaded JSON.
        programBean.retailPhone=phone;

        mVidProgramRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter reports edits through this callback, which keeps canSave in step with the
        // bean.
        adapter = new ProgramRetailAdapter(mContext, new DevCallback<Boolean>(){
            @Override
            public void callback() {
                super.callback();

                checkSaveEnabled();
            }
        });
        mVidProgramRv.setAdapter(adapter);

        //分割线
        mVidProgramRv.addItemDecoration(new LastLineItemDecoration(ResourceUtils.getDimension(R.dimen.x560)));


        // Sets the button state for the record as loaded, before any edit.
        checkSaveEnabled();
    }

    /**
     * 构建默认的商品列表（含一个空商品）
     */
    private void builderProgram() {
        // Replaces any existing list so a new record has exactly one blank row to fill in.
        programBean.retailCommodityList = new ArrayList<>();

        ProgramRetailBean.StoreRetailCommodityResDTO idle = new ProgramRetailBean.StoreRetailCommodityResDTO();

        programBean.retailCommodityList.add(idle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initMethod so view binding finds the views.
        setContentView(R.layout.activity_program_notes);
        initMethod();
    }

}
