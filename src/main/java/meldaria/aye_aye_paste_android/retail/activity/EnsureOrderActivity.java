/*
 * Shows a confirmation screen for an open-card order, lets the user pick a gift card, once card or
 * stored-value card, and submits the order. onCreate takes two objects from the intent: the
 * server-computed result ("data"), which is kept in openCardResult, and the request payload
 * ("upload_data"), which is kept in openCardBean. It copies the applied card ids from the result
 * into the payload and renders the result. Each card dialog edits the card ids in openCardBean,
 * and fetchCardInfo then re-posts the payload and re-renders from the returned result. The
 * open-order button posts the same payload through submitOrder and, on success, opens the result
 * screen and closes this and OpenOrderActivity.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.dialog.BottomSureDialog;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.bean.OpenCardBean;
import meldaria.aye_aye_paste_android.retail.bean.OpenCardResult;
import meldaria.aye_aye_paste_android.retail.bean.OpenStandardRspBean;
import meldaria.aye_aye_paste_android.retail.dialogs.GiftCardDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.OnceCardDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.ValuesCardDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevClickCallback;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ActivityUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.ClickUtils;
import dev.utils.common.DevStringUtils;

import org.json.JSONObject;

public class EnsureOrderActivity extends BaseActivity {
    @BindView(R.id.vid_total_price_tv)
    TextView mVidTotalPriceTv;
    @BindView(R.id.vid_open_order_tv)
    TextView mVidOpenOrderTv;
    @BindView(R.id.vid_gift_rl)
    RelativeLayout mVidGiftRl;
    @BindView(R.id.vid_deduct_rl)
    RelativeLayout mVidDeductRl;
    @BindView(R.id.vid_times_card_rl)
    RelativeLayout mVidTimesCardRl;
    @BindView(R.id.vid_once_card_rl)
    RelativeLayout mVidOnceCardRl;
    @BindView(R.id.vid_values_card_rl)
    RelativeLayout  mVidValuesCardRl;
    @BindView(R.id.vid_item_total_rl)
    RelativeLayout mVidItemTotalRl;
    @BindView(R.id.vid_item_price_rl)
    RelativeLayout mVidItemPriceRl;
    @BindView(R.id.vid_item_amount_rl)
    RelativeLayout mVidItemAmountRl;
    @BindView(R.id.vid_item_name_rl)
    RelativeLayout mVidItemNameRl;
    @BindView(R.id.vid_total_service_rl)
    RelativeLayout mVidTotalServiceRl;
    @BindView(R.id.vid_values_amount_rl)
    ViewGroup vidValuesAmountRl;
    @BindView(R.id.vid_values_pay_rl)
    ViewGroup vidValuesPayRl;
    @BindView(R.id.vid_gift_tv)
    TextView mVidGiftTv;
    @BindView(R.id.vid_deduct_tv)
    TextView mVidDeductTv;
    @BindView(R.id.vid_times_card_tv)
    TextView mVidTimesCardTv;
    @BindView(R.id.vid_once_card_tv)
    TextView mVidOnceCardTv;
    @BindView(R.id.vid_values_card_tv)
    TextView  mVidValuesCardTv;
    @BindView(R.id.vid_discount_amount_tv)
    TextView  mVidDiscountAmountTv;

    @BindView(R.id.vid_discount_amount_rl)
    RelativeLayout  mVidDiscountAmountRl;
    @BindView(R.id.vid_item_total_tv)
    TextView mVidItemTotalTv;
    @BindView(R.id.vid_item_price_tv)
    TextView mVidItemPriceTv;
    @BindView(R.id.vid_item_amount_tv)
    TextView        mVidItemAmountTv;
    @BindView(R.id.vid_item_name_tv)
    TextView mVidItemNameTv;
    @BindView(R.id.vid_total_service_tv)
    TextView mVidTotalServiceTv;
    @BindView(R.id.vid_values_amount_tv)
    TextView vidValuesAmountTv;
    @BindView(R.id.vid_values_pay_tv)
    TextView vidValuesPayTv;
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.iv_assistant_head)
    ImageView ivAssistantHead;
    @BindView(R.id.tv_assistant_name)
    TextView tvAssistantName;
    @BindView(R.id.tv_assistant_content)
    TextView tvAssistantContent;
    @BindView(R.id.lay_clerk)
    ViewGroup lay_clerk;
    /**
     * Holds the latest server calculation. It is replaced on each successful fetchCardInfo, read
     * by bindViews, and passed to every card dialog.
     */
    private OpenCardResult openCardResult;
    /**
     * Holds the request payload. The dialogs edit its card ids, and the same object is sent both
     * for recalculation and for the final submission. Ids at or below zero are treated as no card.
     */
    private OpenCardBean openCardBean;

    /**
     * Defaults to 0 when the intent has no "shopId" extra. It is passed to each dialog and to the
     * result navigator.
     */
    private int                   shopId;

    @Override
    @OnClick({R.id.vid_gift_rl, R.id.vid_open_order_tv, R.id.vid_times_card_rl,R.id.vid_values_card_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vid_open_order_tv:
                // isFastDoubleClick drops rapid repeat taps, so one tap sends at most one
                // submission.
                if (!ClickUtils.isFastDoubleClick()) {
                    // The progress dialog stays up on the success path; only a non-success result
                    // code or a failed request dismisses it.
                    showProgressDialog("正在提交");
                    submitOrder();
                }
                break;
            case R.id.vid_gift_rl:
                showGiftCardDialog();
                break;
            case R.id.vid_times_card_rl:
                showOnceCardDialog();
                break;
            case R.id.vid_values_card_rl:
                showValuesCardDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ensure_order);
        ButterKnife.bind(this);
        // Precondition: both extras must be present, because the next lines read fields from each
        // object.
        openCardResult = (OpenCardResult) getIntent().getSerializableExtra("data");
        openCardBean = (OpenCardBean) getIntent().getSerializableExtra("upload_data");
        // Seeds the payload with the card ids the server already applied, so a later recalculation
        // or submit keeps the same selections.
        openCardBean.giftCardBagId = openCardResult.giftCardId;
        openCardBean.prepaidUserId = openCardResult.prepaidUserId;
        openCardBean.onceCardActivityOrderId = openCardResult.onceCardActivityOrderId;
        shopId = getIntent().getIntExtra("shopId", 0);
        // Runs after ButterKnife.bind, because both calls write to the bound views.
        initTopTitle();
        bindViews();

    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Posts the whole payload. Both callbacks do nothing once the activity is finishing.
        HttpRequest.execute(ApiRequests.submitOpenCard(openCardBean), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                if (!ActivityUtils.isFinishing(EnsureOrderActivity.this)) {
                    dismissProgressDialog();
                    showToast("提交失败");
                }
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                if (!ActivityUtils.isFinishing(EnsureOrderActivity.this)) {
                    // The raw data string from the response is used twice: it is parsed into
                    // OpenStandardRspBean and also passed unparsed to the result screen.
                    ResultCode resultCode = ResultCode.getResultCode(object.toString());
                    if (resultCode.isSuccess()) {
                        OpenStandardRspBean bean = JsonUtils.fromJson(resultCode.getData(), OpenStandardRspBean.class);
                        RetailNavigator.openOrderResult(EnsureOrderActivity.this, 0, shopId, resultCode.getData(), bean);
                        // Closes this screen and the preceding OpenOrderActivity after the result
                        // screen is launched.
                        ActivityUtils.getManager().finishActivity(EnsureOrderActivity.class);
                        ActivityUtils.getManager().finishActivity(OpenOrderActivity.class);
                    } else {
                        showToast(resultCode.getMessage());
                        dismissProgressDialog();
                    }
                }
            }
        });
    }

    /**
     * 重新调用接口、加载数据
     **/
    private void fetchCardInfo() {
        // Sends the edited payload so the server can recalculate prices and applicable cards. On
        // success the new result replaces openCardResult and the views are redrawn.
        HttpRequest.execute(ApiRequests.submitOpenCardData(openCardBean), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // A failed request leaves openCardResult and the views as they were and shows no
                // message.
                ActivityUtils.isFinishing(EnsureOrderActivity.this);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                if (!ActivityUtils.isFinishing(EnsureOrderActivity.this)) {
                    ResultCode resultCode = ResultCode.getResultCode(object.toString());
                    if (resultCode.isSuccess()) {
                        openCardResult = new Gson().fromJson(resultCode.getData(), OpenCardResult.class);
                        // Only one id is copied back, and the stored-value id takes precedence.
                        // For example, prepaidUserId 5 with giftCardId 3 sets only prepaidUserId
                        // to 5. The once-card id is never copied back here.
                        if (openCardResult.prepaidUserId > 0) {
                            openCardBean.prepaidUserId = openCardResult.prepaidUserId;
                        } else if (openCardResult.giftCardId > 0) {
                            openCardBean.giftCardBagId = openCardResult.giftCardId;
                        }
                        bindViews();
                    } else {
                        // A non-success response shows the server message and keeps the previous
                        // result on screen.
                        showToast(resultCode.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Renders openCardResult and runs again after every recalculation. Each optional row is
     * explicitly shown or hidden on every call, so values from an earlier selection do not stay
     * visible.
     */
    private void bindViews() {
        ViewUtils.setVisibility(openCardResult.isAvailableGiftCard, mVidGiftRl);
        ViewUtils.setVisibility(openCardResult.isAvailableOnceCard, mVidTimesCardRl);
        ViewUtils.setVisibility(openCardResult.isAvailablePrepaidCard, mVidValuesCardRl);
        // The clerk block is hidden when storeClerk is null, and its texts are only written when a
        // clerk exists.
        ViewUtils.setVisibility(openCardResult.storeClerk != null, lay_clerk);
        if (openCardResult.storeClerk != null) {
            // The reservation count is joined to a fixed suffix, so for example 12 is shown as
            // "12人预约过".
            tvAssistantContent.setText(openCardResult.storeClerk.reservationCount + "人预约过");
            tvAssistantName.setText(openCardResult.storeClerk.realName);
            // An empty logo path falls back to the bundled default avatar; otherwise the remote
            // image is drawn with rounded corners.
            if (DevStringUtils.isNotEmpty(openCardResult.storeClerk.logoPath)) {
                SSImage.getEngine().display(ivAssistantHead, DevSource.create(openCardResult.storeClerk.logoPath), SSUtils
                        .roundConfig(SSUtils.getRadius(20)));
            } else {
                ivAssistantHead.setImageResource(R.mipmap.ic_assistant_default);
            }
        }
        mVidGiftTv.setText(openCardResult.giftCardDesc);
        mVidTimesCardTv.setText(openCardResult.onceCardDesc);
        mVidItemNameTv.setText(openCardResult.itemsName);
        // Each price goes through retailFormatPrice and gets a "¥" prefix. The quantity is
        // formatted with "x%d", so 3 is shown as "x3".
        mVidItemPriceTv.setText(DevStringUtils.getFormatString("¥%s", PriceFormatUtils.retailFormatPrice(openCardResult.specPrice)));
        mVidItemAmountTv.setText(DevStringUtils.getFormatString("x%d", openCardResult.number));
        mVidTotalServiceTv.setText(DevStringUtils.getFormatString("¥%s", PriceFormatUtils.retailFormatPrice(openCardResult.totalPrice)));
        ViewUtils.setVisibility(openCardResult.isAvailableGiftCard, mVidGiftRl);
        // A positive giftCardId means a gift card is applied, so its description and the deduction
        // row with giftCardAmount are shown. Otherwise the deduction row is hidden and the label
        // reads "no gift card used".
        if (openCardResult.giftCardId > 0) {
            mVidGiftTv.setText(openCardResult.giftCardDesc);
            ViewUtils.setVisibility(true, mVidDeductRl);
            mVidDeductTv.setText(DevStringUtils.getFormatString("¥%s", PriceFormatUtils.retailFormatPrice(openCardResult.giftCardAmount)));
        } else {
            ViewUtils.setVisibility(false, mVidDeductRl);
            mVidGiftTv.setText("不使用礼品卡");
        }
        ViewUtils.setVisibility(openCardResult.isAvailableOnceCard, mVidTimesCardRl);
        // Same rule for the once card: a positive onceCardActivityOrderId shows the card
        // description and its deduction amount, and any other value hides the row and shows the
        // "no once card used" label.
        if (openCardResult.onceCardActivityOrderId > 0) {
            mVidTimesCardTv.setText(openCardResult.onceCardDesc);
            ViewUtils.setVisibility(true, mVidOnceCardRl);
            mVidOnceCardTv.setText(DevStringUtils.getFormatString("¥%s", PriceFormatUtils.retailFormatPrice(openCardResult.onceCardAmount)));
        } else {
            ViewUtils.setVisibility(false, mVidOnceCardRl);
            mVidTimesCardTv.setText("不使用次卡");
        }
        // A positive prepaidUserId shows the stored-value card name and its discount amount.
        // Otherwise the amount row is hidden and the label reads "no stored-value card used".
        if (openCardResult.prepaidUserId>0){
            mVidValuesCardTv.setText(openCardResult.cardName);
            vidValuesAmountTv.setText(DevStringUtils.getFormatString("¥%s", PriceFormatUtils.retailFormatPrice(openCardResult.prepaidDiscountAmount)));
            ViewUtils.setVisibility(true, vidValuesAmountRl);
        }else {
            ViewUtils.setVisibility(false, vidValuesAmountRl);
            mVidValuesCardTv.setText("不使用储值卡");
        }
        // The discount row appears only for a positive discountAmount; zero or a negative value
        // hides it.
        if (openCardResult.discountAmount>0){
            mVidDiscountAmountTv.setText(DevStringUtils.getFormatString("¥%s", PriceFormatUtils.retailFormatPrice(openCardResult.discountAmount)));
            ViewUtils.setVisibility(true, mVidDiscountAmountRl);
        }else {
            ViewUtils.setVisibility(false, mVidDiscountAmountRl);
        }
        // The stored-value payment row follows the same rule, shown only when prepaidPayAmount is
        // above zero.
        if (openCardResult.prepaidPayAmount>0){
            vidValuesPayTv.setText(DevStringUtils.getFormatString("¥%s", PriceFormatUtils.retailFormatPrice(openCardResult.prepaidPayAmount)));
            ViewUtils.setVisibility(true, vidValuesPayRl);
        }else {
            ViewUtils.setVisibility(false, vidValuesPayRl);
        }
        // The item total and the bottom bar total both show payAmount.
        mVidItemTotalTv.setText(DevStringUtils.getFormatString("¥%s", PriceFormatUtils.retailFormatPrice(openCardResult.payAmount)));
        mVidTotalPriceTv.setText(DevStringUtils.getFormatString("¥%s", PriceFormatUtils.retailFormatPrice(openCardResult.payAmount)));
    }



    /**
     * Sets the "确认订单" title and wires the back button on the top bar.
     */
    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "确认订单");
        mTopTitle.hideLineSum();
        TopViewUtils.bindBack(mTopTitle);
    }

    /**
     * 次卡/礼品卡切换确认对话框
     *
     * @param selectedId 当前选中的id
     * @param switchType 切换后的类型：1- 切换为使用礼品卡;2-切换为使用次卡
     */
    private void showSwitchConfirm(Integer selectedId, int switchType) {
        // The dialog is shown before its text is set. A switchType other than 1 or 2 leaves the
        // content unset and changes no id on confirm.
        BottomSureDialog sureDialog = new BottomSureDialog(EnsureOrderActivity.this);
        sureDialog.show();
        if (switchType == 1) {
            sureDialog.setContent("同一笔订单次卡和礼品卡只能使用一张，是否切换为使用礼品卡？");
        } else if (switchType == 2) {
            sureDialog.setContent("同一笔订单次卡和礼品卡只能使用一张，是否切换为使用次卡？");
        }
        sureDialog.setRightText("切换").setListener(new BottomSureDialog.ClickCallback() {
            @Override
            public void onConfirm() {
                // Confirming clears the card being replaced and the stored-value card, stores the
                // chosen id, and then recalculates. For example, with once card 7 applied and gift
                // card 4 chosen, the payload becomes once -1, prepaid -1, gift 4. Cancelling
                // leaves the payload unchanged.
                if (switchType == 1) {
                    openCardBean.onceCardActivityOrderId = -1;
                    openCardBean.prepaidUserId = -1;
                    openCardBean.giftCardBagId = selectedId;
                } else if (switchType == 2) {
                    openCardBean.giftCardBagId = -1;
                    openCardBean.prepaidUserId = -1;
                    openCardBean.onceCardActivityOrderId = selectedId;

                }
                fetchCardInfo();
            }

            @Override
            public void onCancel() {

            }

        });
    }

    /** 礼品卡 **/
    private void showGiftCardDialog() {
        GiftCardDialog dialog = new GiftCardDialog();
        // The dialog receives the current result so it can show what is available, and it reports
        // the chosen gift-card id through the callback.
        dialog.setParams(shopId, openCardResult, new DevClickCallback<Integer>() {
            @Override
            public void onClick(Integer giftCardBagId) {
                super.onClick(giftCardBagId);
                // If a once card is already applied, choosing a real gift card is routed through
                // the switch confirmation instead of being applied directly.
                if (openCardBean.onceCardActivityOrderId > 0 && giftCardBagId > 0) {
                    showSwitchConfirm(giftCardBagId, 1);
                } else {
                    openCardBean.giftCardBagId = giftCardBagId;
                    // Gift cards and stored-value cards exclude each other. A positive id clears
                    // prepaidUserId, while choosing no gift card stores that value and leaves the
                    // stored-value card in place.
                    if (giftCardBagId > 0){
                        openCardBean.prepaidUserId = -1;
                    }
                    fetchCardInfo();
                }
            }
        });
        // The "giftCard" tag names this dialog in the fragment manager. The once-card and
        // stored-value dialogs use their own tags.
        dialog.show(getSupportFragmentManager(), "giftCard");
    }

    /** 次卡 **/
    private void showOnceCardDialog() {
        OnceCardDialog dialog = new OnceCardDialog();
        // Unlike the gift dialog, the once-card dialog also receives the payload's userId.
        dialog.setCardArgs(shopId, openCardResult, openCardBean.userId, new DevClickCallback<Integer>() {
            @Override
            public void onClick(Integer onceCardActivityOrderId) {
                super.onClick(onceCardActivityOrderId);
                // Mirror of the gift-card rule: an applied gift card forces the switch
                // confirmation first when a real once card is chosen.
                if (openCardBean.giftCardBagId > 0 && onceCardActivityOrderId > 0) {
                    showSwitchConfirm(onceCardActivityOrderId, 2);
                } else {
                    openCardBean.onceCardActivityOrderId = onceCardActivityOrderId;
                    // A positive once-card id clears the stored-value card. A non-positive id only
                    // clears the once card and keeps prepaidUserId.
                    if (onceCardActivityOrderId > 0){
                        openCardBean.prepaidUserId = -1;
                    }
                    fetchCardInfo();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "onceCard");
    }
    /** 储值卡 **/
    private void showValuesCardDialog() {
        ValuesCardDialog dialog = new ValuesCardDialog();
        // The stored-value dialog also receives userId, and the chosen prepaidUserId is always
        // applied directly, with no switch confirmation.
        dialog.setData(shopId, openCardResult, openCardBean.userId, new DevClickCallback<Integer>() {
            @Override
            public void onClick(Integer prepaidUserId) {
                super.onClick(prepaidUserId);
                // Gift and once cards are cleared only when the newly chosen stored-value id is
                // a real card (id > 0).
                if (prepaidUserId > 0){
                    openCardBean.giftCardBagId = -1;
                    openCardBean.onceCardActivityOrderId = -1;
                }
                // For example, choosing stored-value card 9 while gift card 4 is applied sets gift
                // -1, once -1 and prepaid 9, then recalculates. A non-positive choice only
                // replaces prepaidUserId.
                openCardBean.prepaidUserId = prepaidUserId;
                fetchCardInfo();
            }
        });
        dialog.show(getSupportFragmentManager(), "valuesCard");
    }
}
