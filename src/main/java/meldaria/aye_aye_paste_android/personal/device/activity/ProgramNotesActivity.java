/*
 * Edits one program record and saves it to the server. The record holds conditioningTime,
 * servicePerson and an itemList. initViews reads shopId, id and patientId from the intent, seeds a
 * bean with one blank item, and gives the adapter a callback that reruns validateForm. initValues
 * then either fetches the existing record by id or shows the seeded bean. validateForm keeps
 * saveEnabled and the save button's selected state in step. A tap on save submits only when
 * enabled, picks the create or update request by whether id was zero, and on success posts a
 * ProgramChangedEvent and closes the screen.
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
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.event.ProgramChangedEvent;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.device.adapter.ProgramNotesAdapter;
import meldaria.aye_aye_paste_android.personal.device.bean.ProgramBean;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.decoration.LastLineItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ResourceUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class ProgramNotesActivity extends BaseActivity {

    @BindView(R.id.topView)
    CustomTopView topView;
    @BindView(R.id.vid_program_rv)
    RecyclerView mVidProgramRv;
    @BindView(R.id.vid_save_tv)
    TextView mVidSaveTv;
    /**
     * initViews creates the adapter, and initValues and loadProgram call into it, so initViews
     * must have run first.
     */
    private ProgramNotesAdapter adapter;
    /**
     * The adapter and both save requests share this bean. loadProgram replaces it with one parsed
     * from the server, so later edits and saves work on that parsed copy.
     */
    private ProgramBean programBean = new ProgramBean();
    private int shopId;
    /**
     * Zero is the default when the intent has no "id" extra and means a new record. Any other
     * value names an existing record to load and update.
     */
    private int programId;
    /**
     * Starts false, so the save button stays unselected and inert until validateForm passes.
     */
    private boolean saveEnabled = false;

    /**
     * Taps that arrive while saveEnabled is false are ignored, and the button's selected look is
     * the only feedback.
     */
    @OnClick({R.id.vid_save_tv})
    public void OnClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.vid_save_tv) {
            if (saveEnabled) {
                submitProgram();
            }
        }
    }

    private void submitProgram() {

        // A zero id sends a create request through ApiRequests.submitProgram, and any other id
        // sends an update through saveProgram. Both callbacks handle the reply the same way.
        if (programId == 0) {
            HttpRequest.postJsonAction(ApiRequests.submitProgram(programBean), new AbsCallback<String>() {
                @Override
                public void onFailure(HttpRequest2 request, Exception e) {
                    // Network failures are only logged, so the screen stays open and the user sees
                    // no message.
                    Log.e("", e.toString());
                }

                @Override
                public void onSuccess(HttpRequest2 request, String result) {
                    ResultCode resultCode = ResultCode.getResultCode(result);
                    if (resultCode.isSuccess()) {
                        // The event is posted before finish closes this screen. An unsuccessful
                        // reply instead keeps the screen open and shows the server's message.
                        EventBus.getDefault().post(new ProgramChangedEvent("ProgramNotes"));
                        ToastUtils.showShort("保存成功");
                        finish();
                    } else {
                        ToastUtils.showShort(resultCode.getMessage());
                    }
                }
            });
        } else {
            HttpRequest.postJsonAction(ApiRequests.saveProgram(programBean), new AbsCallback<String>() {
                @Override
                public void onFailure(HttpRequest2 request, Exception e) {
                    Log.e("", e.toString());
                }

                @Override
                public void onSuccess(HttpRequest2 request, String result) {
                    ResultCode resultCode = ResultCode.getResultCode(result);
                    if (resultCode.isSuccess()) {
                        EventBus.getDefault().post(new ProgramChangedEvent("ProgramNotes"));
                        ToastUtils.showShort("保存成功");
                        finish();
                    } else {
                        ToastUtils.showShort(resultCode.getMessage());
                    }
                }
            });
        }
    }

    private void loadProgram() {
        HttpRequest.get(ApiRequests.getDetailUrl(programId), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                Log.e("", e.toString());
                ToastUtils.showShort("加载失败");
            }

            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                ResultCode resultCode = ResultCode.getResultCode(result);
                if (resultCode.isSuccess()) {
                    Gson gson = new Gson();
                    // The parsed bean replaces the local one and goes to the adapter. It is then
                    // validated, so the save button matches the loaded data at once.
                    programBean = gson.fromJson(resultCode.getData(), ProgramBean.class);
                    adapter.setProgram(programBean);
                    validateForm();
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }
        });
    }

    // 必填项全部填写后才可保存
    private void validateForm() {
        // Checks run in order and the first failure wins: empty conditioningTime, then empty
        // servicePerson, then each item in turn. For example, with both fields filled and two
        // items where the second has itemType 0, save is disabled at the second item. A null or
        // empty itemList skips the item checks and enables save.
        if (DevStringUtils.isEmpty(programBean.conditioningTime)) {
            saveEnabled = false;
            mVidSaveTv.setSelected(saveEnabled);
        } else if (DevStringUtils.isEmpty(programBean.servicePerson)) {
            saveEnabled = false;
            mVidSaveTv.setSelected(saveEnabled);
        } else if (CollectionUtils.isNotEmpty(programBean.itemList)) {
            for (ProgramBean.ItemListDTO itemListDTO :
                    programBean.itemList) {
                if (DevStringUtils.isEmpty(itemListDTO.itemDetail)
                        || DevStringUtils.isEmpty(itemListDTO.dosage)
                        || DevStringUtils.isEmpty(itemListDTO.useTime)
                        || itemListDTO.itemType == 0
                ) {
                    saveEnabled = false;
                    mVidSaveTv.setSelected(saveEnabled);
                    return;
                }
            }
            // Reached only when every item has itemDetail, dosage and useTime filled and a
            // non-zero itemType.
            saveEnabled = true;
            mVidSaveTv.setSelected(saveEnabled);

        } else {
            saveEnabled = true;
            mVidSaveTv.setSelected(saveEnabled);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_notes);
        initMethod();
    }


    @Override
    public void initValues() {
        super.initValues();
        // A new record shows the seeded bean with one blank item and sends no request.
        if (programId != 0) {
            loadProgram();
        } else {
            adapter.setProgram(programBean);
        }

    }

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        TopViewUtils.setTitle(topView, "用户调理记录");
        topView.hideLineSum();
        // Both extras default to 0 when missing, and a zero shopId is still copied into the bean.
        shopId = getIntent().getIntExtra("shopId", 0);
        programId = getIntent().getIntExtra("id", 0);
        TopViewUtils.setupTopView(topView);
        // A fresh list holding one empty ItemListDTO gives the form a single item row to fill.
        programBean.itemList = new ArrayList<>();
        programBean.itemList.add(new ProgramBean.ItemListDTO());
        programBean.shopId = shopId;
        programBean.patientId = getIntent().getIntExtra("patientId", 0);

        mVidProgramRv.setLayoutManager(new LinearLayoutManager(mContext));
        // validateForm reads only programBean, so its result depends on the adapter writing edits
        // into the bean it was given.
        adapter = new ProgramNotesAdapter(mContext, new DevCallback<Boolean>() {
            @Override
            public void callback() {
                super.callback();
                validateForm();
            }
        });
        mVidProgramRv.setAdapter(adapter);
        // Pads after the last row by the x560 dimension.
        mVidProgramRv.addItemDecoration(new LastLineItemDecoration(ResourceUtils.getDimension(R.dimen.x560)));
        // Matches the button's look to the initial false state before any data arrives.
        mVidSaveTv.setSelected(saveEnabled);
    }


}
