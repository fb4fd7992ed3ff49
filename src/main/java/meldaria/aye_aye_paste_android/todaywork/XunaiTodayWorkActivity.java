/*
 * Runs a shop's daily work screen through three stages held in step (1 to 3), with stage 1 split
 * into sub steps 1 to 5 held in subStep. onCreate reads shopId and progressId from the intent,
 * initView wires the buttons and collects the six photo layouts, and initData fetches the progress
 * record into progressDto. refreshView is the single redraw path: it derives editable from the
 * three stage statuses, may move step to a stage whose status is 2, then sets titles, button
 * texts, photo groups, score figures and the detail image. Button taps, step-bar callbacks and
 * successful server calls each change step or subStep and redraw, or refetch through initData.
 */
package meldaria.aye_aye_paste_android.todaywork;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.dialog.TipDialog;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewPerformanceFragment;
import meldaria.aye_aye_paste_android.retail.shop.record.ShopDataKanbanActivity;
import meldaria.aye_aye_paste_android.store.bean.today.StoreProgressDTO;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.todaywork.widget.AddCameraPhotoLayout;
import meldaria.aye_aye_paste_android.todaywork.widget.PrepareStepLayout;
import meldaria.aye_aye_paste_android.todaywork.widget.TodayWorkStepLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class XunaiTodayWorkActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.lay_top_step)
    TodayWorkStepLayout layTopStep;
    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.lay_rest)
    ViewGroup layRest;

    @BindView(R.id.lay_today_performance)
    ViewGroup layTodayPerformance;

    @BindView(R.id.tv_today_ssje)
    TextView tvTodaySsje;
    @BindView(R.id.tv_today_xjlje)
    TextView tvTodayXjlje;
    @BindView(R.id.tv_today_cjrs)
    TextView tvTodayCjrs;
    @BindView(R.id.tv_today_kdj)
    TextView tvTodayKdj;
    @BindView(R.id.tv_today_zfwrs)
    TextView tvTodayZfwrs;
    @BindView(R.id.tv_today_zcjrs)
    TextView tvTodayZcjrs;
    @BindView(R.id.tv_today_xkh)
    TextView tvTodayXkh;
    @BindView(R.id.tv_today_xkhcjs)
    TextView tvTodayXkhcjs;
    @BindView(R.id.tv_today_xkcjje)
    TextView tvTodayXkcjje;
    @BindView(R.id.tv_today_xkcjl)
    TextView tvTodayXkcjl;
    @BindView(R.id.tv_today_rest)
    TextView tvTodayRest;
    @BindView(R.id.iv_today_yj)
    ImageView ivTodayYj;

    @BindView(R.id.lay_prepare_step)
    PrepareStepLayout layPrepareStep;
    @BindView(R.id.lay_root)
    ViewGroup layRoot;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.lay_empty)
    ViewGroup layEmpty;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.lay_summary)
    ViewGroup laySummary;
    @BindView(R.id.edt_summary)
    EditText edtSummary;

    @BindView(R.id.lay_photo_step_1)
    LinearLayout layPhotoStep1;
    @BindView(R.id.lay_photo_step_2)
    LinearLayout layPhotoStep2;
    @BindView(R.id.lay_photo_step_3)
    LinearLayout layPhotoStep3;
    @BindView(R.id.lay_photo_step_4)
    LinearLayout layPhotoStep4;

    @BindView(R.id.lay_fjwsqk)
    AddCameraPhotoLayout layFjwsqk;
    @BindView(R.id.lay_jdqwsqk)
    AddCameraPhotoLayout layJdqwsqk;
    @BindView(R.id.lay_sbyxqk)
    AddCameraPhotoLayout laySbyxqk;
    @BindView(R.id.lay_hcpdqk)
    AddCameraPhotoLayout layHcpdqk;
    @BindView(R.id.lay_qjypzl)
    AddCameraPhotoLayout layQjypzl;
    @BindView(R.id.lay_ygdgqk)
    AddCameraPhotoLayout layYgdgqk;
    /**
     * Read from the intent with a default of 0; used for the detail request and passed on to the
     * data kanban screen.
     */
    private int shopId;
    private int progressId;
    /**
     * Recomputed on every refreshView from the three statuses; it stays false until the first
     * response, and Next taps before then still raise subStep while refreshView draws nothing.
     */
    boolean editable = false;
    /**
     * Stage shown: 1, 2 and 3 match the titles set in refreshView; only stage 1 uses subStep.
     */
    private int step = 1;
    /**
     * Sub step within stage 1, kept between 1 and 5 by the buttons; sub steps 1 to 4 each show one
     * photo group, 5 shows none.
     */
    private int subStep = 1;
    private StoreProgressDTO progressDto;
    /**
     * Filled once in initView in a fixed order; bindPhotos, hasMissingPhotos and onActivityResult
     * all walk this same list.
     */
    List<AddCameraPhotoLayout> photoLayouts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunai_today_work);
        ButterKnife.bind(this);
        shopId = this.getIntent().getIntExtra("shopId", 0);
        progressId = this.getIntent().getIntExtra("progressId", 0);
        // initView must run after ButterKnife.bind, and before the response of initData reaches
        // refreshView, which reads photoLayouts.
        initTopTitle();
        initView();
        initData();
    }

    private void initData() {
        // Also called after a successful stage submit and after a rest request, so each change
        // redraws from fresh server data; onFailure does nothing, so a failed request leaves the
        // screen as it was.
        HttpRequest.get(ApiRequests.getProgressDetails(shopId, progressId), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                ResultCode result = ResultCode.getResultCode(object.toString());
                if (result.isSuccess()) {
                    StoreProgressDTO d = JsonUtils.fromJson(result.getData(), StoreProgressDTO.class);
                    if (d != null) {
                        progressDto = d;
                        refreshView();
                    } else {
                        layRoot.setVisibility(View.GONE);
                        layEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.showShort(result.getMessage());
                }
            }
        });
    }

    private void initView() {
        photoLayouts.add(layFjwsqk);
        photoLayouts.add(layJdqwsqk);
        photoLayouts.add(laySbyxqk);
        photoLayouts.add(layHcpdqk);
        photoLayouts.add(layQjypzl);
        photoLayouts.add(layYgdgqk);

        layTopStep.reset();
        // Only stage 1 steps back; in other stages this just redraws, and bindPhotos keeps the
        // button hidden there anyway.
        tvPrevious.setOnClickListener(v -> {
            if (step == 1 && subStep > 1) {
                subStep--;
            }
            refreshView();
        });
        // In stage 1 before sub step 5, an editable record advances only when hasMissingPhotos
        // returns true: e.g. at sub step 3 both ConsumablesInventory and CleanProduct must show a
        // URL, else a toast appears and nothing is redrawn. Sub step 5 and stages 2 and 3 go to
        // submitStep instead.
        tvNext.setOnClickListener(v -> {
            if (step == 1 && subStep < 5) {
                if (!editable || hasMissingPhotos()) {
                    subStep++;
                } else {
                    ToastUtils.showShort("请拍摄照片");
                    return;
                }
            } else {
                submitStep();
            }
            // Runs right after submitStep starts its request, so the screen redraws before any
            // server reply arrives.
            refreshView();
        });
        tvTodayRest.setOnClickListener(v -> {
            showRestDialog(v);
        });
        ivTodayYj.setOnClickListener(v -> {
            openDataKanban(v);
        });
    }

    /**
     * Gathers the images of all detail entries and gives each URL to the first layout whose image
     * code matches; layouts with no match keep whatever URL they already held.
     */
    private void bindPhotos() {
        List<StoreProgressDTO.StoreProgressDetailsDTO.StoreProgressImageDTO> imageList = new ArrayList<>();

        for (StoreProgressDTO.StoreProgressDetailsDTO d : progressDto.detailsList) {
            imageList.addAll(d.imageList);
        }
        for (StoreProgressDTO.StoreProgressDetailsDTO.StoreProgressImageDTO i : imageList) {
            for (AddCameraPhotoLayout p : photoLayouts
            ) {
                // Objects.equals also matches when both codes are null.
                if (Objects.equals(p.getImageCode(), i.imageCode)) {
                    p.setImageUrl(i.imageUrl);
                    break;
                }
            }
        }
        for (AddCameraPhotoLayout p : photoLayouts) {
            p.setProgressId(progressDto.id);
            p.setCanEdit(editable);
        }
        layPhotoStep1.setVisibility(View.GONE);
        layPhotoStep2.setVisibility(View.GONE);
        layPhotoStep3.setVisibility(View.GONE);
        layPhotoStep4.setVisibility(View.GONE);
        tvPrevious.setVisibility(step == 1 && subStep > 1 ? View.VISIBLE : View.GONE);
        // Only stage 1 shows photo groups, and only for sub steps 1 to 4; all four groups were
        // hidden just above so exactly one or none ends up visible.
        switch (step) {
            case 1:
                switch (subStep) {
                    case 1:
                        layPhotoStep1.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        layPhotoStep2.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        layPhotoStep3.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        layPhotoStep4.setVisibility(View.VISIBLE);
                        break;
                }
                break;
        }
    }

    private void refreshView() {
        // Nothing can be drawn before the first successful load, since every step below reads
        // progressDto.
        if (progressDto == null) return;
        layTopStep.updateNode(1, progressDto.businessBeforeStatus);
        layTopStep.updateNode(2, progressDto.businessIngStatus);
        layTopStep.updateNode(3, progressDto.businessAfterStatus);
        // editable must be set before bindStepCallbacks, which uses it to override step, and step
        // must be final before the title switch and bindPhotos read it.
        editable = hasOngoingStatus();
        bindStepCallbacks();

        switch (step) {
            // 前置
            case 1:
                tvTypeTitle.setText("营业前准备");
                // Example: editable at sub step 5 gives the start-business label; at sub steps 1
                // to 4, or when not editable, the button reads next.
                tvNext.setText(editable && subStep == 5 ? "准备完成，开始营业" : "下一步");
                break;
            // 中间
            case 2:
                tvTypeTitle.setText("营业中管理");
                tvNext.setText(editable ? "营业结束，进行总结" : "下一步");
                break;
            // 结尾
            case 3:
                tvTypeTitle.setText("营业后总结");
                tvNext.setText(editable ? "提交总结" : "关闭");
                break;
            default:
                break;
        }
        bindPhotos();
        layTopStep.setStep(step);
        // The rest layout shows only when businessBeforeStatus is 5.
        layRest.setVisibility(progressDto.businessBeforeStatus == 5 ? View.VISIBLE : View.GONE);
        // The rest button is hidden when businessBeforeStatus is 5 or when all three statuses are
        // 3; statuses 3, 3, 2 therefore still show it.
        tvTodayRest.setVisibility(progressDto.businessBeforeStatus != 5 && (progressDto.businessBeforeStatus != 3 || progressDto.businessIngStatus != 3 || progressDto.businessAfterStatus != 3) ? View.VISIBLE : View.GONE);
        layPrepareStep.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        layTodayPerformance.setVisibility(step == 3 ? View.VISIBLE : View.GONE);
        bindScoreData();
        layPrepareStep.setStep(subStep);
        loadDetailImage(progressDto.detailsList);
    }

    /**
     * Loads the image of the first detail entry whose nodeType fits the stage: equal to subStep in
     * stage 1, 10 in stage 2, 20 in stage 3; the break stops after that entry. When no entry
     * matches, ivContent keeps its previous image.
     */
    private void loadDetailImage(List<StoreProgressDTO.StoreProgressDetailsDTO> detailsList) {
        if (CollectionUtils.isEmpty(detailsList)) {
            return;
        }
        // One option set reused for every load: original size, full disk caching, high priority
        // and RGB_565 decoding.
        RequestOptions options = new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL)
                .priority(Priority.HIGH).format(DecodeFormat.PREFER_RGB_565);
        for (StoreProgressDTO.StoreProgressDetailsDTO d : detailsList) {
            if (step == 1) {
                if (d.nodeType != subStep) continue;
                Glide.with(this).load(d.detailsImageUrl).apply(options).into(ivContent);
            } else if (step == 2) {
                if (d.nodeType != 10) continue;
                Glide.with(this).load(d.detailsImageUrl).apply(options).into(ivContent);
            } else if (step == 3) {
                if (d.nodeType != 20) continue;
                Glide.with(this).load(d.detailsImageUrl).apply(options).into(ivContent);
                // The summary block shows when the record is editable or the entry already has a
                // summary; the field is refilled from d.summary on every redraw, which is why
                // submitStep reads it before the redraw that follows a Next tap.
                laySummary.setVisibility(editable || (!DevStringUtils.isEmpty(d.summary)) ? View.VISIBLE : View.GONE);

                edtSummary.setEnabled(editable);
                edtSummary.setText(d.summary);
            } else {
                continue;
            }
            break;
        }
    }

    private void bindScoreData() {
        StoreProgressDTO.ScoreDataDTO d = progressDto.scoreData;
        // Without score data the performance texts keep their previous values.
        if (d == null) return;
        ShopNewPerformanceFragment.setMoneyText(tvTodaySsje, d.cashAmount, false);
        ShopNewPerformanceFragment.setMoneyText(tvTodayXjlje, progressDto.scoreData.incomeAmount, false);
        tvTodayCjrs.setText("" + progressDto.scoreData.totalServicePeopleCountNew);
        ShopNewPerformanceFragment.setMoneyText(tvTodayKdj, progressDto.scoreData.averageCustomerPriceAmountNew, false);
        tvTodayZfwrs.setText("" + progressDto.scoreData.totalServicePeopleCount);
        tvTodayZcjrs.setText("" + progressDto.scoreData.successPeopleCount);
        tvTodayXkh.setText("" + progressDto.scoreData.newCustomer);
        tvTodayXkhcjs.setText("" + progressDto.scoreData.newCustomerTransactionCount);
        tvTodayXkcjje.setText("" + progressDto.scoreData.newCustomerTransactionAmount);
        if (progressDto.scoreData.newCustomer > 0) {
            // The float cast keeps the fraction: 3 new-customer deals out of 8 new customers gives
            // 37.5, shown as "37.5%".
            tvTodayXkcjl.setText(String.format(Locale.ENGLISH, "%.01f%%", (float) progressDto.scoreData.newCustomerTransactionCount / progressDto.scoreData.newCustomer * 100));
        } else {
            // Zero new customers shows 0% instead of dividing by zero.
            tvTodayXkcjl.setText("0%");
        }
    }

    // Returns false when a required photo of the current sub step is still empty.
    private boolean hasMissingPhotos() {
        List<String> mustCodeList = new ArrayList<>();
        // Sub step 5, or any other value, adds no codes, so the loop below finds nothing and the
        // method returns true.
        switch (subStep) {
            case 1:
                mustCodeList.add("RoomHygiene");
                mustCodeList.add("ReceptionAreaHygiene");
                break;
            case 2:
                mustCodeList.add("DeviceRun");
                break;
            case 3:
                mustCodeList.add("ConsumablesInventory");
                mustCodeList.add("CleanProduct");
                break;
            case 4:
                mustCodeList.add("EmployeesDuty");
                break;
        }
        for (AddCameraPhotoLayout s : photoLayouts
        ) {
            // Layouts whose code is not required for this sub step are ignored, even when empty.
            if (!mustCodeList.contains(s.getImageCode())) {
                continue;
            }
            if (DevStringUtils.isEmpty(s.getCurShowUrl())) {
                return false;
            }
        }
        return true;
    }

    private void bindStepCallbacks() {
        // Checks run in stage order, so if several statuses are 2 the last of them wins; while
        // editable, any step chosen by a button or the step bar is pulled back here on the next
        // redraw.
        if (editable) {
            if (progressDto.businessBeforeStatus == 2) {
                step = 1;
            }
            if (progressDto.businessIngStatus == 2) {
                step = 2;
            }
            if (progressDto.businessAfterStatus == 2) {
                step = 3;
            }
        }
        layTopStep.setCanEdit(editable);
        // Handlers are replaced on every redraw; the step bar reports a stage number and the
        // prepare bar a sub step, each followed by a full redraw.
        layTopStep.setCallback(new DevCallback<Integer>() {
            @Override
            public void callback(Integer operationType) {
                super.callback(operationType);

                step = operationType;
                refreshView();
            }
        });
        layPrepareStep.setCanEdit(editable);
        layPrepareStep.setCallback(new DevCallback<Integer>() {
            @Override
            public void callback(Integer operationType) {
                super.callback(operationType);

                subStep = operationType;
                refreshView();
            }
        });
    }

    /**
     * True when any of the three stage statuses is 2; this is the only source of editable.
     */
    private boolean hasOngoingStatus() {
        return progressDto.businessBeforeStatus == 2 ||
                progressDto.businessIngStatus == 2 ||
                progressDto.businessAfterStatus == 2;
    }

    /**
     * A read-only record just moves forward locally, or closes at stage 3. An editable record
     * posts the current step, with the summary text only at stage 3, and on success closes at
     * stage 3 or raises step and refetches; failures are ignored and errors are shown as a toast.
     */
    private void submitStep() {
        if (!editable) {
            if (step == 3) {
                finish();
            } else {
                step++;
                refreshView();
            }
        } else {
            HttpRequest.post(ApiRequests.updateProgressBusinessStatus(progressDto.id, step == 3 ? edtSummary.getText().toString() : "", step), new HttpCallback() {
                @Override
                public void onFailure(HttpRequest2 request, Exception e) {

                }

                @Override
                public void onSuccess(HttpRequest2 request, JSONObject object) {
                    ResultCode result = ResultCode.getResultCode(object.toString());
                    if (result.isSuccess()) {
                        if (step == 3) {
                            finish();
                        } else {
                            step++;
                            // The refetched record then passes through bindStepCallbacks, which
                            // may set step again from the new statuses.
                            initData();
                        }
                    } else {
                        ToastUtils.showShort(result.getMessage());
                    }
                }
            });
        }
    }

    private void initTopTitle() {
        TopViewUtils.setTitle(topTitle, "今日工作");
        TopViewUtils.initBack(topTitle);
    }

    private void showRestDialog(View v) {
        // The confirm button calls onRestConfirmed, which sends the rest request; cancelling sends
        // nothing.
        TipDialog dialog = new TipDialog(this, "是否确定今日休息？", "确定休息后将关闭今日工作SOP。", this::onRestConfirmed);
        dialog.setCancelText("取消");
        dialog.setConfirmText("确认");
        dialog.show();
    }

    private void onRestConfirmed(View v) {
        requestRest();
    }

    private void openDataKanban(View v) {
        Intent i = new Intent(this, ShopDataKanbanActivity.class);
        i.putExtra("shopId", shopId);
        // userShopRole is passed through from this screen's own intent, defaulting to 0.
        i.putExtra("userShopRole", getIntent().getIntExtra("userShopRole", 0));
        i.putExtra("isShopkeeper", true);
        startActivity(i);
    }

    private void requestRest() {
        // Uses progressDto.id, so it needs a loaded record; on success the record is refetched and
        // the rest layout appears once businessBeforeStatus comes back as 5.
        HttpRequest.get(ApiRequests.createProgressRequest(progressDto.id), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                ResultCode result = ResultCode.getResultCode(object.toString());
                if (result.isSuccess()) {
                    initData();
                } else {
                    ToastUtils.showShort(result.getMessage());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, whatever its request code, to each of the photo layouts.
        for (AddCameraPhotoLayout p : photoLayouts) {
            p.onActivityResult(requestCode, resultCode, data);
        }
    }
}
