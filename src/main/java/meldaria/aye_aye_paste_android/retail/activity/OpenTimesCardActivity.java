/*
 * Lets staff sell a times card to a buyer, view an order that was already opened, refund it, or
 * view a refund, depending on the CardEditType passed in the intent. onCreate reads the card under
 * "data" and the mode under "type". In OPEN_CARD mode the views are set up at once. In the other
 * modes the order or refund detail is fetched first, and views are set up and filled in the
 * network callback. To submit, onClick validates the input, compressImages compresses each voucher
 * image, uploadImages sends them all in one request, and submitOpenCard or submitRefund posts the
 * returned image URL. The pay and refund media lists are shared by the adapters, the picker
 * results and the submission. compressedFiles and compressedCount are shared across the
 * compression callbacks.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.dialog.BottomSureDialog;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.Luban.CompressListener;
import meldaria.aye_aye_paste_android.app.widget.Luban.LubanCompressor;
import meldaria.aye_aye_paste_android.circle.bean.PostPicBean;
import meldaria.aye_aye_paste_android.retail.adapter.AddPicAdapter;
import meldaria.aye_aye_paste_android.retail.bean.CardEditType;
import meldaria.aye_aye_paste_android.retail.bean.TimesCardBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import dev.utils.app.ActivityUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.SDCardUtils;
import dev.utils.app.EditTextContentUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One screen whose layout, editable fields, server calls and submit action all switch on editType.
 */
public class OpenTimesCardActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;

    @BindView(R.id.vid_cover_iv)
    ImageView mVidCoverIv;//卡封面

    @BindView(R.id.vid_card_name_tv)
    TextView mVidCardNameTv;//卡名

    @BindView(R.id.vid_days_tv)
    TextView mVidDaysTv;//天数

    @BindView(R.id.vid_price_tv)
    TextView mVidPriceTv;//卡价格/次数

    @BindView(R.id.vid_buyer_info_tv)
    TextView mVidBuyerInfoTv;
    @BindView(R.id.vid_buyer_info_ll)
    RoundLinearLayout mVidBuyerInfoLl;

    @BindView(R.id.vid_buyer_name_ll)
    LinearLayout mVidBuyerNameLl;//姓名布局
    @BindView(R.id.vid_buyer_name_et)
    EditText mVidBuyerNameEt;//姓名

    @BindView(R.id.vid_buyer_phone_ll)
    LinearLayout mVidBuyerPhoneLl;//手机号布局
    @BindView(R.id.vid_buyer_phone_et)
    EditText mVidBuyerPhoneEt;//手机号

    @BindView(R.id.vid_use_count_ll)
    LinearLayout mVidUseCountLl;//使用次数布局
    @BindView(R.id.vid_use_count_tv)
    TextView mVidUseCountTv;//使用次数

    @BindView(R.id.vid_use_time_ll)
    LinearLayout mVidUseTimeLl;//使用时间布局
    @BindView(R.id.vid_use_time_tv)
    TextView mVidUseTimeTv;//使用时间

    @BindView(R.id.vid_pay_cer_rl)
    RelativeLayout mVidPayCerRl;//支付凭证布局
    @BindView(R.id.vid_pay_cer_rv)
    RecyclerView mVidPayCerRv;//支付凭证

    @BindView(R.id.arod_pay_channel_ll)
    View arodPayChannelLl;
    @BindView(R.id.aaod_pay_channel_tv)
    TextView aaodPayChannelTv;
    @BindView(R.id.arod_pay_way_ll)
    View arodPayWayLl;
    @BindView(R.id.aaod_pay_way_tv)
    TextView aaodPayWayTv;
    @BindView(R.id.arod_merchant_number_ll)
    View arodMerchantNumberLl;
    @BindView(R.id.aaod_merchant_number_tv)
    TextView aaodMerchantNumberTv;
    @BindView(R.id.arod_pay_number_ll)
    View arodPayNumberlLl;
    @BindView(R.id.aaod_pay_number_tv)
    TextView aaodPayNumberlTv;

    @BindView(R.id.vid_refund_title_ll)
    LinearLayout mVidRefundTitleLl;//退款凭证标题

    @BindView(R.id.vid_refund_cer_rl)
    RelativeLayout mVidRefundCerRl;//退款凭证布局
    @BindView(R.id.vid_refund_cer_rv)
    RecyclerView mVidRefundCerRv;//退款凭证

    @BindView(R.id.vid_open_card_rl)
    RelativeLayout mVidOpenCardRl;//开单/退款按钮布局
    @BindView(R.id.vid_open_card_tv)
    TextView mVidOpenCardTv;//开单/退款按钮

    /**
     * Decides which rows show, which fields are editable, which detail is fetched and which submit
     * path runs. When null, the title is not set, no detail loads, initViews is never called and
     * the button does nothing.
     */
    private CardEditType editType;
    /**
     * Starts as the card passed in the intent. In the detail and refund modes it is replaced
     * wholesale by the server response, so later submissions use the server's fields.
     */
    private TimesCardBean timesCard;

    /**
     * Both adapters are created during field initialisation with this activity, before onCreate
     * runs. They get their listeners later, in initViews.
     */
    private AddPicAdapter payCerAdapter = new AddPicAdapter(this);
    private AddPicAdapter refundCerAdapter = new AddPicAdapter(this);
    /**
     * The selected voucher media are the source of truth. The adapters receive them through
     * setMediaList, and delete and preview work by index into these lists.
     */
    private List<LocalMedia> payCerMedia = new ArrayList<>();
    private List<LocalMedia> refundCerMedia = new ArrayList<>();
    /**
     * Holds one File per selected media at the same index. Each original is swapped for its
     * compressed copy as compression finishes.
     */
    private List<File> compressedFiles = new ArrayList<>();
    /**
     * Counts finished compressions. The upload starts when it equals the number of media.
     */
    private int compressedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_times_card);
        ButterKnife.bind(this);
        // Without the "data" extra the card header stays empty and both detail loaders return
        // early.
        timesCard = (TimesCardBean) getIntent().getSerializableExtra("data");
        editType = (CardEditType) getIntent().getSerializableExtra("type");
        if (timesCard != null) {
            // Fills only the header views, so it can run before initViews.
            fillCardInfo();
        }
        // 开单直接初始化视图，其余类型在详情加载完成后初始化
        if (editType == CardEditType.OPEN_CARD) {
            // In the other modes initViews runs from the network callback, so the voucher grids
            // get adapters and listeners only after the detail arrives.
            initViews();
        }
        initTitle();
        initData();
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        mTopTitle.hideLineSum();
        TopViewUtils.initTopView(mTopTitle);
        CardEditType editType = this.editType;
        if (editType != null) {
            TopViewUtils.setTitle(mTopTitle, editType.title);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        CardEditType editType = this.editType;
        if (editType != null) {
            // CARD_DETAIL and REFUND_CARD both fetch the opened order, because a refund needs the
            // existing payment data. REFUND_DETAIL fetches the refund record. OPEN_CARD fetches
            // nothing.
            if (editType == CardEditType.CARD_DETAIL || editType == CardEditType.REFUND_CARD) {
                loadOpenCardDetail();
            } else if (editType == CardEditType.REFUND_DETAIL) {
                loadRefundDetail();
            }
        }
    }

    private void fillCardInfo() {
        ImageLoader2.getInstance().displayRoundImage(mContext,timesCard.frontCoverImg, mVidCoverIv, 10.0F);
        mVidCardNameTv.setText(timesCard.cardName);
        // expireDay fills a %d slot, so for example 30 shows as "领取后 30天 内有效".
        mVidDaysTv.setText(DevStringUtils.getFormatString("领取后 %d天 内有效", timesCard.expireDay));
        // Combines the formatted selling price with the use count, for example "￥<price>/10次" for
        // a ten-use card.
        mVidPriceTv.setText(DevStringUtils.getFormatString("￥%s/%d次", PriceFormatUtils.retailFormatPrice(timesCard.sellingPrice), timesCard.useCount));
    }

    private void loadOpenCardDetail() {
        if (null == timesCard) {
            return;
        }

        // Looks up the order by the orderId of the card from the intent.
        final HttpRequest2 url = ApiRequests.getTimesCardOrderDetail(timesCard.orderId);
        HttpRequest.get(url, new HttpCallback() {
            @Override
            public void onSuccess(final HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());

                // Skips all view work once the activity is finishing, so a late response does not
                // touch a closing screen.
                if (resultCode.isSuccess() && !ActivityUtils.isFinishing(mContext)) {
                    // Replaces the intent card with the server's full order bean.
                    timesCard = JsonUtils.fromJson(resultCode.getData(), TimesCardBean.class);
                    // Views must be set up before bindDetailFields, because binding pushes images
                    // into the adapters that initViews attaches.
                    initViews();
                    bindDetailFields();
                }
            }

            @Override
            public void onFailure(final HttpRequest2 request, final Exception error) {
                // 是否finish
                ActivityUtils.isFinishing(mContext);
            }
        });
    }

    private void bindDetailFields() {
        mVidBuyerNameEt.setText(timesCard.realName);
        mVidBuyerPhoneEt.setText(timesCard.phoneMobile);
        // Shows how many uses have been spent. For example, useCount 10 with surplusUseCount 7
        // displays "3".
        mVidUseCountTv.setText(String.valueOf(timesCard.useCount - timesCard.surplusUseCount));
        mVidUseTimeTv.setText(timesCard.expireTime);
        // The adapter gets the raw comma-separated URL string. payCerMedia is filled from the same
        // string so previews have media objects to show.
        payCerAdapter.appendPicPaths(timesCard.payImagesUrl);
        if (timesCard.payImagesUrl != null) {
            // A string such as "a.jpg,b.jpg" yields two LocalMedia entries, each holding only a
            // path.
            for (String path : timesCard.payImagesUrl.split(",")) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(path);
                payCerMedia.add(localMedia);
            }
        }

        // The payment rows become visible only for a positive code. A null or zero code leaves
        // each row as the layout defines it. Codes are turned into names by the static helpers of
        // AppointmentOrderDetailActivity.
        if (timesCard.paymentChannel != null && timesCard.paymentChannel > 0) {
            arodPayChannelLl.setVisibility(View.VISIBLE);
            aaodPayChannelTv.setText(AppointmentOrderDetailActivity.getPaymentChannelName(timesCard.paymentChannel));
        }
        if (timesCard.paymentMethod != null && timesCard.paymentMethod > 0) {
            arodPayWayLl.setVisibility(View.VISIBLE);
            aaodPayWayTv.setText(AppointmentOrderDetailActivity.getPaymentMethodName(timesCard.paymentMethod));
        }
        // The merchant order number and transaction number rows appear only when their strings are
        // non-empty.
        if (DevStringUtils.isNotEmpty(timesCard.merchantOrderNo)) {
            arodMerchantNumberLl.setVisibility(View.VISIBLE);
            aaodMerchantNumberTv.setText(timesCard.merchantOrderNo);
        }
        if (DevStringUtils.isNotEmpty(timesCard.transactionNo)) {
            arodPayNumberlLl.setVisibility(View.VISIBLE);
            aaodPayNumberlTv.setText(timesCard.transactionNo);
        }
    }

    private void loadRefundDetail() {
        if (null == timesCard) {
            return;
        }

        // Same flow as loadOpenCardDetail, but against the refund endpoint, and it also fills the
        // refund vouchers.
        final HttpRequest2 url = ApiRequests.getTimesCardRefundDetail(timesCard.orderId);
        HttpRequest.get(url, new HttpCallback() {
            @Override
            public void onSuccess(final HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());

                if (resultCode.isSuccess() && !ActivityUtils.isFinishing(mContext)) {
                    timesCard = JsonUtils.fromJson(resultCode.getData(), TimesCardBean.class);
                    initViews();
                    bindDetailFields();
                    // Refund images are loaded only in this mode. In REFUND_CARD the refund list
                    // starts empty for the user to pick into.
                    fillRefundImages();
                }
            }

            @Override
            public void onFailure(final HttpRequest2 request, final Exception error) {
                // 是否finish
                ActivityUtils.isFinishing(mContext);
            }
        });
    }

    private void fillRefundImages() {
        // Mirrors the pay image handling: the adapter gets the string, and refundCerMedia gets one
        // LocalMedia per comma-separated path.
        refundCerAdapter.appendPicPaths(timesCard.refundImagesUrl);
        if (timesCard.refundImagesUrl != null) {
            for (String path : timesCard.refundImagesUrl.split(",")) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(path);
                refundCerMedia.add(localMedia);
            }
        }
    }

    /**
     * 初始化视图
     */
    @Override
    public void initViews() {
        // With a null editType all mode-specific visibility is skipped, but the pay grid below is
        // still wired.
        if (editType != null) {
            ViewUtils.setVisibilitys(true, mVidBuyerInfoTv, mVidBuyerInfoLl);
            // The refund voucher section, use count and use time rows appear only in the two
            // refund modes.
            ViewUtils.setVisibilitys(editType == CardEditType.REFUND_CARD || editType == CardEditType.REFUND_DETAIL, mVidRefundCerRl, mVidRefundTitleLl, mVidUseCountLl, mVidUseTimeLl);
            // Buyer name and phone are editable only when opening a card. In the other modes they
            // show server data.
            mVidBuyerNameEt.setEnabled(editType == CardEditType.OPEN_CARD);
            mVidBuyerPhoneEt.setEnabled(editType == CardEditType.OPEN_CARD);
            // The action button shows only in the two modes that submit something. CARD_DETAIL and
            // REFUND_DETAIL are read-only.
            ViewUtils.setVisibility(editType == CardEditType.REFUND_CARD || editType == CardEditType.OPEN_CARD, mVidOpenCardRl);
            mVidOpenCardTv.setText(editType == CardEditType.OPEN_CARD ? "确定开单" : "确定退款");
            // Whether pictures can be deleted comes from flags on the enum value, not from this
            // class.
            payCerAdapter.setDeletable(editType.payEdit);
            refundCerAdapter.setDeletable(editType.refundEdit);
        }
        // Four-column grid of voucher thumbnails.
        mVidPayCerRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        mVidPayCerRv.setAdapter(payCerAdapter);
        payCerAdapter.setListener(new AddPicAdapter.PicActionListener() {
            @Override
            public void onAddPicClick() {
                // The picker result comes back through onActivityResult under request code 30104.
                ImagePicker.openGallery(OpenTimesCardActivity.this, 30104, 8, payCerMedia);
            }

            @Override
            public void onPicClick(int position) {
                // Previews by position within payCerMedia, so that list must stay aligned with
                // what the adapter shows.
                PictureSelector.create(OpenTimesCardActivity.this)
                        .themeStyle(R.style.preview_style)
                        .openExternalPreview(position, payCerMedia);
            }

            @Override
            public void onDeletePicClick(int position) {
                // The fast double-click guard keeps one tap from removing two items. After
                // removing by position, the list is handed back to the adapter to redraw.
                if (!ClickUtils.isFastDoubleClick() && CollectionUtils.isNotEmpty(payCerMedia)) {
                    payCerMedia.remove(position);
                    payCerAdapter.setMediaList(payCerMedia);
                }
            }
        });

        // The refund grid is wired only in refund modes. Otherwise refundCerAdapter never gets a
        // layout or listener.
        if (editType == CardEditType.REFUND_CARD || editType == CardEditType.REFUND_DETAIL) {
            mVidRefundCerRv.setLayoutManager(new GridLayoutManager(mContext, 4));
            mVidRefundCerRv.setAdapter(refundCerAdapter);
            refundCerAdapter.setListener(new AddPicAdapter.PicActionListener() {
                @Override
                public void onAddPicClick() {
                    // Uses the same request code as the pay picker. onActivityResult tells the two
                    // apart by editType, not by which grid was tapped.
                    ImagePicker.openGallery(OpenTimesCardActivity.this, 30104, 8, refundCerMedia);
                }

                @Override
                public void onPicClick(int position) {
                    PictureSelector.create(OpenTimesCardActivity.this)
                            .themeStyle(R.style.preview_style)
                            .openExternalPreview(position, refundCerMedia);
                }

                @Override
                public void onDeletePicClick(int position) {
                    if (!ClickUtils.isFastDoubleClick() && CollectionUtils.isNotEmpty(refundCerMedia)) {
                        refundCerMedia.remove(position);
                        refundCerAdapter.setMediaList(refundCerMedia);
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and unrelated request codes.
        if (resultCode == RESULT_OK && requestCode == 30104) {
            // In OPEN_CARD results go to the pay vouchers, and in REFUND_CARD to the refund
            // vouchers. The read-only modes ignore results.
            if (editType == CardEditType.OPEN_CARD) {
                // Clear-then-add replaces the whole selection with the picker's result instead of
                // appending to it.
                payCerMedia.clear();
                payCerMedia.addAll(PictureSelector.obtainMultipleResult(data));
                payCerAdapter.setMediaList(payCerMedia);
            } else if (editType == CardEditType.REFUND_CARD) {
                refundCerMedia.clear();
                refundCerMedia.addAll(PictureSelector.obtainMultipleResult(data));
                refundCerAdapter.setMediaList(refundCerMedia);
            }
        }
    }

    @OnClick({2131369483})
    @Override
    public void onClick(View v) {
        // Only the open/refund button is handled. Other ids fall through with no effect.
        int id = v.getId();
        if (id == R.id.vid_open_card_tv) {
            if (editType == CardEditType.OPEN_CARD) {//开单
                // Checks name, then phone, then pay vouchers, and stops at the first missing item
                // with a toast. The phone is checked only for emptiness, not format.
                String phone = EditTextContentUtils.getText(mVidBuyerPhoneEt);
                if (DevStringUtils.isEmpty(EditTextContentUtils.getText(mVidBuyerNameEt))) {
                    ToastUtils.showShort("请填写真实姓名");
                    return;
                }
                if (DevStringUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请填写手机号码");
                    return;
                }
                if (CollectionUtils.isEmpty(payCerMedia)) {
                    ToastUtils.showShort("请填写支付凭证");
                    return;
                }
                // Opening submits straight away, while a refund needs confirmation in a dialog
                // first.
                compressImages(payCerMedia);
            } else if (editType == CardEditType.REFUND_CARD) {//退款
                if (CollectionUtils.isEmpty(refundCerMedia)) {
                    ToastUtils.showShort("请填写退款凭证");
                    return;
                }
                // Compression, and with it the whole refund submission, starts only on confirm.
                // Cancel leaves the screen as it was.
                BottomSureDialog bottomSureDialog = new BottomSureDialog(mContext);
                bottomSureDialog.setListener(new BottomSureDialog.ClickCallback() {
                    @Override
                    public void onConfirm() {
                        compressImages(refundCerMedia);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
            }
        }
    }

    private void compressImages(List<LocalMedia> medias) {
        // Reset on each submission so the counter and file slots start fresh for this set of
        // media.
        compressedCount = 0;
        compressedFiles.clear();
        for (int i = 0, size = medias.size(); i < size; i++) {
            File file = new File(medias.get(i).getRealPath());
            // The original file fills slot i first, so the list keeps the media order even when
            // compressions finish out of order.
            compressedFiles.add(file);
            LubanCompressor.with(this)
                    .load(file, i)
                    .setCompressListener(new CompressListener() {
                        @Override
                        public void onSuccess(File file, int index) {
                            try {
                                compressedCount++;
                                // Appends ".jpg" to the compressed output's name; for example
                                // "/cache/abc" is renamed to "/cache/abc.jpg".
                                File file1 = new File(file.getAbsolutePath() + ".jpg");
                                file.renameTo(file1);
                                // Swaps the original file at this index for the renamed compressed
                                // copy.
                                compressedFiles.remove(index);
                                compressedFiles.add(index, file1);
                                // Uploads once every image has reported success. With three media,
                                // the third onSuccess triggers it, whatever its index.
                                if (compressedCount == medias.size()) {
                                    uploadImages(compressedFiles);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error only closes the dialog. The counter then cannot reach the
                            // media count for this attempt, so no upload runs.
                            dismissProgressDialog();
                        }

                        @Override
                        public void onStart() {
                            // Called once per image, so the progress dialog is shown for each
                            // compression start.
                            showProgressDialog("");
                        }
                    }).launch();
        }
    }

    private void uploadImages(List<File> files) {
        // Builds a uniquely named .jpg path on the SD card and passes it to the upload call
        // alongside the compressed files.
        File file = new File(SDCardUtils.getSDCardPath(), AppHelper.generateUniqueId() + ".jpg");
        final String imgPath = file.getAbsolutePath();
        HttpRequest2 url = ApiRequests.getUploadImagesUrl();
        // All compressed files go up in a single request.
        HttpRequest.upload(url, imgPath, files, new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception error) {
                // 关闭加载弹窗
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                // 关闭加载弹窗
                dismissProgressDialog();
                Gson gson = new Gson();
                PostPicBean postPicBean = gson.fromJson(result, PostPicBean.class);
                // A code of 1 in the response body counts as success. Anything else shows "上传失败".
                if (1 == postPicBean.getCode()) {
                    // The compressed local copies are deleted after a parsed response, on success
                    // and on failure alike.
                    for (File file2 : files) {
                        file2.delete();
                    }
                    // The uploaded image URL is routed to the submit call for the current mode.
                    if (editType == CardEditType.OPEN_CARD) {
                        submitOpenCard(postPicBean);
                    } else if (editType == CardEditType.REFUND_CARD) {
                        submitRefund(postPicBean);
                    }
                } else {
                    for (File file2 : files) {
                        file2.delete();
                    }
                    showToast("上传失败");
                }
            }
        });
    }

    private void submitOpenCard(PostPicBean postPicBean) {
        String phone = EditTextContentUtils.getText(mVidBuyerPhoneEt);
        String buyerName = EditTextContentUtils.getText(mVidBuyerNameEt);
        // Name and phone are read again from the fields at submit time, together with the card
        // bean and the uploaded image URL.
        final HttpRequest2 url = ApiRequests.submitTimesCardOrder(timesCard, buyerName, phone, postPicBean.getImgUrl());
        HttpRequest.post(url, new HttpCallback() {
            @Override
            public void onSuccess(final HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    showToast("开单成功");
                    // Closes this screen and the card selection screen, so the user returns past
                    // the card picker.
                    ActivityNavigator.finishActivitiesOf(OpenTimesCardActivity.class);
                    ActivityNavigator.finishActivitiesOf(SelectTimesCardActivity.class);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(final HttpRequest2 request, final Exception error) {
                showToast("开单失败");
            }
        });
    }

    private void submitRefund(PostPicBean postPicBean) {
        // The refund uses the orderId and shopId from the order bean loaded from the server.
        final HttpRequest2 url = ApiRequests.applyRefund(timesCard.orderId, timesCard.shopId, postPicBean.getImgUrl());
        HttpRequest.post(url, new HttpCallback() {
            @Override
            public void onSuccess(final HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    showToast("退款成功");
                    // Only this screen closes after a refund. Other screens stay open.
                    ActivityNavigator.finishActivitiesOf(OpenTimesCardActivity.class);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(final HttpRequest2 request, final Exception error) {
                showToast("退款失败");
            }
        });
    }
}
