/*
 * Shows one bad comment's detail and routes it to handling. onCreate binds the views, then
 * initData reads the comment id and role from the intent and sends a read mark. Every onResume
 * then fetches the detail, and bindDetail fills the screen and keeps the DTO in badCommentDetail.
 * The click handlers set in initView read that shared DTO, so they do nothing until a fetch
 * succeeds. After that they dial or copy the customer phone, open the order, or open the handling
 * or result screen, depending on the comment's status.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.evaluation.activity.HandleBadCommentActivity;
import meldaria.aye_aye_paste_android.evaluation.activity.HandleBadCommentDetailActivity;
import meldaria.aye_aye_paste_android.evaluation.adapter.EvaluationPhotoAdapter;
import meldaria.aye_aye_paste_android.evaluation.widget.BadCommentRatingItemView;
import meldaria.aye_aye_paste_android.evaluation.widget.SpaceItemDecoration;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.xunai.bean.BadCommentDetailDTO;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ClipboardUtils;
import dev.utils.app.toast.ToastUtils;

public class XunaiSupervisorBadCommentDetailActivity extends BaseActivity {

    /**
     * Last detail bound from the server; null until the first successful fetch, which is why each
     * click handler checks it before use.
     */
    private BadCommentDetailDTO badCommentDetail;

    /**
     * Read from the "badCommentId" intent extra in initData; used for the detail fetch, the read
     * mark and the extras sent to the next screens.
     */
    private long badCommentId;

    /**
     * Role code forwarded to the handling screens. An incoming "role" of 2 becomes 1, and any
     * other value becomes 3, including a missing extra read as 0. bindDetail does not use it and
     * reads the raw "role" extra again instead.
     */
    private int userShopRole;

    /**
     * Fields below are filled by id through ButterKnife.bind in initView, so none may be touched
     * before that call.
     */
    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.root_view)
    ViewGroup badCommentRootView;
    @BindView(R.id.ll_bad_comment_pending)
    View badCommentPending;
    @BindView(R.id.ll_bad_comment_completed)
    View badCommentCompleted;
    @BindView(R.id.ll_bad_comment_clerk_score)
    View badCommentClerkScore;
    @BindView(R.id.tv_bad_comment_clerk_score)
    TextView badCommentClerkScoreText;
    @BindView(R.id.ll_bad_comment_service_score)
    View badCommentServiceScore;
    @BindView(R.id.tv_bad_comment_service_score)
    TextView badCommentServiceScoreText;
    @BindView(R.id.ll_bad_comment_store_score)
    View badCommentStoreScore;
    @BindView(R.id.tv_bad_comment_store_score)
    TextView badCommentStoreScoreText;
    @BindView(R.id.ll_bad_comment_process_score)
    View badCommentProcessScore;
    @BindView(R.id.tv_bad_comment_process_score)
    TextView badCommentProcessScoreText;
    @BindView(R.id.ll_bad_comment_feel_score)
    View badCommentFeelScore;
    @BindView(R.id.tv_bad_comment_feel_score)
    TextView badCommentFeelScoreText;
    @BindView(R.id.tv_store_address)
    TextView badCommentStoreName;
    @BindView(R.id.tv_client_name)
    TextView badCommentCustomerName;
    @BindView(R.id.tv_client_phone)
    TextView badCommentCustomerPhone;
    @BindView(R.id.tv_copy_phone)
    TextView badCommentCopyPhone;
    @BindView(R.id.tv_order_number)
    TextView badCommentOrderNumber;
    @BindView(R.id.tv_service_item_title)
    TextView badCommentItemsNameText;
    @BindView(R.id.tv_service_item_desc)
    TextView badCommentItemsDescText;
    @BindView(R.id.tv_service_item_time)
    TextView badCommentItemsTimeText;
    @BindView(R.id.iv_clerk_item_image)
    ImageView badCommentClerkImage;
    @BindView(R.id.tv_clerk_item_name)
    TextView badCommentTechnicianName;
    @BindView(R.id.tv_clerk_item_level)
    TextView badCommentTechnicianLevel;
    @BindView(R.id.tv_clerk_item_booked_count)
    TextView badCommentClerkBookedCount;
    @BindView(R.id.rating_item_service)
    BadCommentRatingItemView badCommentServiceRating;
    @BindView(R.id.rating_item_clerk)
    BadCommentRatingItemView badCommentClerkRating;
    @BindView(R.id.rating_item_store)
    BadCommentRatingItemView badCommentStoreRating;
    @BindView(R.id.rating_item_process)
    BadCommentRatingItemView badCommentProcessRating;
    @BindView(R.id.rating_item_feel)
    BadCommentRatingItemView badCommentFeelRating;
    @BindView(R.id.tv_bad_comment_content)
    TextView badCommentContent;
    @BindView(R.id.rv_bad_comment_image)
    RecyclerView badCommentImageList;
    @BindView(R.id.btn_call_phone)
    TextView badCommentCallPhone;
    @BindView(R.id.btn_check_bad_comment)
    TextView badCommentCheckOrHandle;
    @BindView(R.id.ll_service_item)
    ViewGroup badCommentServiceItemBlock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView binds views from it. initView runs before
        // initData so the view fields exist, and both finish before onResume starts the first
        // fetch with badCommentId.
        setContentView(R.layout.activity_supervisor_bad_comment_detail);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume reloads the detail after returning from the handling screens,
        // so the status block and button reflect any change made there.
        fetchDetail();
    }

    /**
     * On success the response is wrapped in ResultCode, its data parsed into BadCommentDetailDTO
     * and handed to bindDetail. On a transport error or a non-success result, a toast with the
     * message is shown and the screen keeps whatever it showed before.
     */
    private void fetchDetail() {
        HttpRequest.get(ApiRequests.getBadCommentDetail(badCommentId), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onSuccess(HttpRequest2 request, String content) {
                ResultCode resultCode = ResultCode.getResultCode(content);
                if (resultCode.isSuccess()) {
                    BadCommentDetailDTO badCommentDetailDTO = JsonUtils.fromJson(resultCode.getData(), BadCommentDetailDTO.class);
                    bindDetail(badCommentDetailDTO);
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }
        });
    }

    /**
     * Does nothing until a detail is loaded or when its phone is empty; otherwise puts the phone
     * on the clipboard and toasts a confirmation.
     */
    private void copyCustomerPhone(View v) {
        if (badCommentDetail == null) return;
        if (TextUtils.isEmpty(badCommentDetail.customerPhone)) return;
        ClipboardUtils.copyText(badCommentDetail.customerPhone);
        ToastUtils.showShort("已复制到剪切板");
    }

    /**
     * Opens the retail order screen with the loaded detail's shop id, order id and order code,
     * casting the base class's mContext to Activity. Does nothing before a detail is loaded.
     */
    private void openOrderDetail(View v) {
        if (badCommentDetail == null) return;
        RetailNavigator.openRetailOrderDetail((Activity) mContext,
                badCommentDetail.shopId,
                badCommentDetail.orderId,
                badCommentDetail.orderCode);
    }

    /**
     * Sends the read-mark request for badCommentId with no callback, so its outcome is not
     * observed; initData calls it once per creation.
     */
    private void loadTechnicianDetail() {
        HttpRequest.send(ApiRequests.markBadCommentRead(badCommentId));
    }

    /**
     * Runs on each successful fetch, so every branch sets its views explicitly rather than relying
     * on what an earlier bind left.
     */
    private void bindDetail(BadCommentDetailDTO badCommentDetail) {
        this.badCommentDetail = badCommentDetail;

        // Root view is made visible here, after data has arrived.
        badCommentRootView.setVisibility(View.VISIBLE);

        // Raw role extra, not the mapped userShopRole; a value of 1 selects the display-only
        // variant below.
        int role = getIntent().getIntExtra("role", 0);

        // Status 0 means pending; any other value shows the completed block and the view-result
        // wording.
        boolean isPending = badCommentDetail.badCommentStatus == 0;

        badCommentPending.setVisibility(isPending ? View.VISIBLE : View.GONE);
        badCommentCompleted.setVisibility(isPending ? View.GONE : View.VISIBLE);

        // Three outcomes. Pending with role 1 shows "待处理" and disables the button. Pending with
        // any other role shows "处理差评", enabled. Not pending shows "查看处理结果", enabled whatever the
        // role.
        badCommentCheckOrHandle.setText(isPending ? (role != 1 ? "处理差评" : "待处理") : "查看处理结果");
        badCommentCheckOrHandle.setEnabled(!isPending || role != 1);


        // A summary row for each dimension appears only for scores below 4. For example, a
        // clerkScore of 3 shows "3 星", while 4 or 5 hides the row. The same threshold drives
        // setWarning on the rating items further down.
        if (badCommentDetail.clerkScore < 4) {
            badCommentClerkScore.setVisibility(View.VISIBLE);
            badCommentClerkScoreText.setText(String.format("%d 星", badCommentDetail.clerkScore));
        } else {
            badCommentClerkScore.setVisibility(View.GONE);
        }

        if (badCommentDetail.serviceScore < 4) {
            badCommentServiceScore.setVisibility(View.VISIBLE);
            badCommentServiceScoreText.setText(String.format("%d 星", badCommentDetail.serviceScore));
        } else {
            badCommentServiceScore.setVisibility(View.GONE);
        }

        if (badCommentDetail.storeScore < 4) {
            badCommentStoreScore.setVisibility(View.VISIBLE);
            badCommentStoreScoreText.setText(String.format("%d 星", badCommentDetail.storeScore));
        } else {
            badCommentStoreScore.setVisibility(View.GONE);
        }

        if (badCommentDetail.processScore < 4) {
            badCommentProcessScore.setVisibility(View.VISIBLE);
            badCommentProcessScoreText.setText(String.format("%d 星", badCommentDetail.processScore));
        } else {
            badCommentProcessScore.setVisibility(View.GONE);
        }

        if (badCommentDetail.feelScore < 4) {
            badCommentFeelScore.setVisibility(View.VISIBLE);
            badCommentFeelScoreText.setText(String.format("%d 星", badCommentDetail.feelScore));
        } else {
            badCommentFeelScore.setVisibility(View.GONE);
        }

        badCommentCustomerName.setText(String.format("客户姓名：%s", badCommentDetail.customerNickName));
        badCommentCustomerPhone.setText(String.format("客户手机号：%s", badCommentDetail.customerPhone));
        badCommentOrderNumber.setText(String.format("服务订单编号：%s", badCommentDetail.orderCode));
        badCommentItemsNameText.setText(badCommentDetail.itemsName);
        // Joins duration and spec, e.g. serviceDuration 60 and specName "A" give "60分钟 | A".
        badCommentItemsDescText.setText(String.format("%s | %s", badCommentDetail.serviceDuration + "分钟", badCommentDetail.specName));
        badCommentItemsTimeText.setText(badCommentDetail.serviceTime);

        // Store name is shown only when the raw role is 1.
        if (role == 1) {
            badCommentStoreName.setVisibility(View.VISIBLE);
            badCommentStoreName.setText(String.format("门店名称：%s", badCommentDetail.shopName));
        } else {
            badCommentStoreName.setVisibility(View.GONE);
        }

        ImageLoader2.getInstance().loadImage(this, badCommentDetail.technicianHeadImg, badCommentClerkImage,
                R.mipmap.evaluation_placeholder, R.mipmap.evaluation_placeholder, null);
        badCommentTechnicianName.setText(badCommentDetail.technicianName);
        // Calling equals on the literal keeps a null level from throwing; "1" picks the first
        // label, and anything else, null included, picks the other.
        badCommentTechnicianLevel.setText("1".equals(badCommentDetail.technicianLevel) ? "资深技师" : "初级技师");
        badCommentClerkBookedCount.setText(String.format("%d人预约过", badCommentDetail.technicianReservationCount));

        badCommentServiceRating.setRating(badCommentDetail.serviceScore);
        // Labels are passed one lower than received, so a label of 1 selects index 0; the same
        // shift applies to all five rating items.
        badCommentServiceRating.selectLabel(badCommentDetail.serviceLabel - 1);
        badCommentServiceRating.setWarning(badCommentDetail.serviceScore < 4);

        badCommentClerkRating.setRating(badCommentDetail.clerkScore);
        badCommentClerkRating.selectLabel(badCommentDetail.clerkLabel - 1);
        badCommentClerkRating.setWarning(badCommentDetail.clerkScore < 4);

        badCommentStoreRating.setRating(badCommentDetail.storeScore);
        badCommentStoreRating.selectLabel(badCommentDetail.storeLabel - 1);
        badCommentStoreRating.setWarning(badCommentDetail.storeScore < 4);

        badCommentProcessRating.setRating(badCommentDetail.processScore);
        badCommentProcessRating.selectLabel(badCommentDetail.processLabel - 1);
        badCommentProcessRating.setWarning(badCommentDetail.processScore < 4);

        badCommentFeelRating.setRating(badCommentDetail.feelScore);
        badCommentFeelRating.selectLabel(badCommentDetail.feelLabel - 1);
        badCommentFeelRating.setWarning(badCommentDetail.feelScore < 4);

        badCommentContent.setText(badCommentDetail.content);
        // A new adapter is set on each bind, replacing the previous photo list.
        badCommentImageList.setAdapter(new EvaluationPhotoAdapter(this, badCommentDetail.commentPhotos));
    }

    private void initData() {
        // A missing extra yields 0.
        badCommentId = getIntent().getIntExtra("badCommentId", 0);
        userShopRole = getIntent().getIntExtra("role", 0);
        userShopRole = userShopRole == 2 ? 1 : 3;
        loadTechnicianDetail();
    }

    private void initView() {
        ButterKnife.bind(this);
        TopViewUtils.setTitle(topTitle, "差评预警");
        TopViewUtils.initBack(topTitle);
        // The photo grid uses three columns per row.
        badCommentImageList.addItemDecoration(new SpaceItemDecoration(3, 15));
        badCommentImageList.setLayoutManager(new GridLayoutManager(this, 3));
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call
        // itself.
        badCommentCallPhone.setOnClickListener((view) -> {
            if (null != badCommentDetail) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + badCommentDetail.customerPhone));
                startActivity(intent);
            }
        });
        // Pending comments open HandleBadCommentActivity. Others open
        // HandleBadCommentDetailActivity with the stored handling type, result and feedback. Both
        // receive badCommentId and the mapped userShopRole. Nothing happens before a detail has
        // loaded.
        badCommentCheckOrHandle.setOnClickListener((view -> {
            if (null != badCommentDetail) {
                Intent intent;
                if (badCommentDetail.badCommentStatus == 0) {
                    intent = new Intent(this, HandleBadCommentActivity.class);
                } else {
                    intent = new Intent(this, HandleBadCommentDetailActivity.class);
                    intent.putExtra("handleType", badCommentDetail.handleType);
                    intent.putExtra("handleResult", badCommentDetail.handleResult);
                    intent.putExtra("feedback", badCommentDetail.feedback);
                }
                intent.putExtra("badCommentId", badCommentId);
                intent.putExtra("userShopRole", userShopRole);
                ActivityNavigator.openIntent(this, intent);
            }
        }));
        // Method references keep the copy and order-detail actions in named methods that share the
        // same null guard.
        badCommentCopyPhone.setOnClickListener((this::copyCustomerPhone));
        badCommentServiceItemBlock.setOnClickListener(this::openOrderDetail);
    }
}
