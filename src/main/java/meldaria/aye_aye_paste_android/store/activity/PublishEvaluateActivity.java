/*
 * Lets a user write a review for each product of an order and publish them all. onCreate binds
 * views, loads the product list from the Intent, clears any earlier draft fields on each bean and
 * hands the list to PublishEvaluateAdapter. The adapter reports checkbox, star and photo taps back
 * through the listener methods here. A photo tap remembers the product and slot and starts the
 * picker; the picked file is uploaded to OSS, and its key is then written into that product. The
 * title's right button validates the adapter's texts and posts one comment request per product.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.aliyun.OssKeyGenerator;
import meldaria.aye_aye_paste_android.app.utils.aliyun.OssUploader;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.adapter.PublishEvaluateAdapter;
import meldaria.aye_aye_paste_android.store.bean.RimOrderInfoBean.DataBean.ApiOrderProductListBean;
import meldaria.aye_aye_paste_android.store.event.EvaluateSuccessEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PublishEvaluateActivity extends BaseActivity implements PublishEvaluateAdapter.EvaluateActionListener {

    /**
     * Created once in setupAdapter and shown the same productList object; each listener callback
     * edits a bean in place and then calls updateItems to redraw.
     */
    private PublishEvaluateAdapter adapter;
    @BindView(R.id.top_title)
    CustomTopView top_title;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Photo slot numbers that the upload success callback compares with picSlot to decide whether
     * the uploaded key goes into pic1, pic2 or pic3.
     */
    public static final int PIC_1_INDEX = 0;
    public static final int PIC_2_INDEX = 1;
    public static final int PIC_3_INDEX = 2;


    /**
     * Request codes that onActivityResult treats as image picks; both take the same upload path,
     * and any other code is ignored.
     */
    private static final int PIC_REQUEST_A = 0;
    private static final int PIC_REQUEST_B = 1;
    /**
     * This and position are set together by onPhotoClick and read only in the upload success
     * callback, so their values at completion time, not at upload start, decide where the result
     * is stored.
     */
    private int picSlot; // 当前选择的图片位置：0,1,2

    private int position; // 哪一个商品
    /**
     * The list the adapter displays; its index is also the key used to look up each comment text
     * in postEvaluations.
     */
    private List<ApiOrderProductListBean> productList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_evaluate);

        initView();
        initData();
    }

    /* 从Intent中加载数据 */
    public void loadProductsFromIntent() {
        // Unchecked cast of the serializable extra; if the extra is absent, productList stays
        // null, resetProducts returns early and the adapter receives null.
        productList = (List<ApiOrderProductListBean>) getIntent().getSerializableExtra("dataSerializable");
    }

    /*初始化itemList*/
    private void resetProducts() {
        // Null or empty list: nothing to reset.
        if (productList == null || productList.size() == 0)
            return;
        for (int i = 0; i < productList.size(); i++) {
            ApiOrderProductListBean one = productList.get(i);
            // 清空之前编辑过的评论数据
            one.setSelect(false);
            one.setEtInput("");
            one.setPic1("");
            one.setPic2("");
            one.setPic3("");
            one.setPpic1("");
            one.setPpic2("");
            one.setPpic3("");
            // A default of 3 stars pairs with the label set at the end of this loop, the same pair
            // onRatingChanged produces for star == 3.
            one.setStarCount(3);
            one.setBitmap_a(null);
            one.setBitmap_b(null);
            one.setBitmap_c(null);
            one.setPicPath("");
            one.setRatingText("好评");
        }
    }


    private void setupAdapter() {
        // The first call creates the adapter, attaches it to the ListView and registers this
        // activity as its listener; later calls only push the list again.
        if (adapter == null) {
            adapter = new PublishEvaluateAdapter(this, productList);
            listView.setAdapter(adapter);
            adapter.setListener(this);
        } else {
            adapter.updateItems(productList);
        }
    }

    @Override
    public void onCheckChanged(boolean isChecked, int position) {
        // The select flag is later sent as the isShow value: "1" when checked, "0" otherwise.
        productList.get(position).setSelect(isChecked);
        adapter.updateItems(productList);
    }

    @Override
    public void onRatingChanged(int index, int star) {
        ApiOrderProductListBean one = productList.get(index);
        one.setStarCount(star);
        // Maps stars to a label, e.g. star 2 gives 中评; a value other than 1 to 3 updates the count
        // but keeps the previous label.
        if (star == 1) {
            one.setRatingText("差评");
        } else if (star == 2) {
            one.setRatingText("中评");
        } else if (star == 3) {
            one.setRatingText("好评");
        }

        adapter.updateItems(productList);

    }


    private void initView() {
        ButterKnife.bind(this);
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);

        TopViewUtils.setTitleWithRight(top_title, "发表评论", "发布");
        TopViewUtils.setRightClickListener(top_title, new TopViewUtils.TopViewClickListener() {
            @Override
            public void onClick(View v) {
                submitComments();
            }
        });
    }



    /**
     * Checks entries in keySet order and stops at the first bad one, so only one toast shows; e.g.
     * texts "good" and "ok" fail on "ok", which has length 2. An empty map passes.
     */
    private boolean validateComments(Map<Integer, String> comments) {
        for (Integer integer : comments.keySet()) {
            String comment = comments.get(integer);
            if (TextUtils.isEmpty(comment)) {
                showToast("评论不能为空哦~");
                return false;
            }
            if (comment.length() < 3) {
                showToast("评论字数至少3位哦~");
                return false;
            }
        }
        return true;
    }

    /*通过验证之后发布  */
    private void submitComments() {
        // Texts come from the adapter keyed by integer, while ratings, photos and select flags
        // come from the beans in productList.
        Map<Integer, String> comments = adapter.getEvaluateTexts();

        if (validateComments(comments)) {
            postEvaluations(comments);
        }
    }


    private void postEvaluations(Map<Integer, String> comments) {

        // ProgressDialog.show already displays the dialog. Touching outside it does not dismiss
        // it while requests are still running.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "发表评论", "请稍候...");//进度条
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // Every request carries the user id read from UserLoginManager's loginBean.
        String _userId = UserLoginManager.INSTANCE.loginBean.getUserID();

        // One request per product, all sharing one dialog. Comments are looked up by list index,
        // so adapter keys must be product positions; a missing key sends a null comment. The last
        // response dismisses the dialog; the event is posted and the screen finishes only once
        // every request has succeeded.
        final int total = productList.size();
        // Single-element arrays let the anonymous callbacks update counters held in final locals;
        // e.g. with 3 products the third response of any kind closes the dialog, and if the second
        // one failed, anyFailed blocks the success event even when the third succeeds.
        final int[] responded = {0};
        final boolean[] anyFailed = {false};
        for (int index = 0; index < productList.size(); index++) {
            ApiOrderProductListBean productOne = productList.get(index);
            int starCount = productOne.getStarCount();//评分
            String productID = productOne.getProductID();//产品ID
            String pic1 = productOne.getPic1();
            String pic2 = productOne.getPic2();
            String pic3 = productOne.getPic3();
            Boolean _isShow = productOne.getSelect();
            int _orderProductID = productOne.getOrderProductID();//订单子表ID

            // Sends, in order, the user id, the star count as text, the comment for this index,
            // the product id, the three uploaded OSS keys (empty strings when no photo was
            // uploaded), the select flag as "1" or "0" and the order product id.
            HttpRequest.postJsonAction(ApiRequests.submitProductComment(_userId,
                    String.valueOf(starCount), comments.get(index), productID, pic1, pic2, pic3,
                    _isShow ? "1" : "0",
                    String.valueOf(_orderProductID)),
                    new AbsCallback<JSONObject>() {
                        @Override
                        public void onFailure(HttpRequest2 request, Exception e) {
                            anyFailed[0] = true;
                            if (++responded[0] == total) {
                                progressDialog.dismiss();// 关闭进度条
                            }
                            // The toast runs for each failed request, so several failures give
                            // several toasts.
                            showToast("发表失败，请检查网络");
                        }

                        @Override
                        public void onSuccess(HttpRequest2 request, JSONObject response) {
                            // A delivered response can still carry a server-side error;
                            // MessageCode decides, and its message is shown as a toast.
                            MessageCode entity = MessageCode.parse(response.toString());
                            boolean last = ++responded[0] == total;
                            if (last) {
                                progressDialog.dismiss();// 关闭进度条
                            }

                            if (entity.isSuccess()) {
                                if (last && !anyFailed[0]) {
                                    // 发送 eventbus 事件
                                    EventBus.getDefault().post(new EvaluateSuccessEvent());
                                    ActivityNavigator.finishAllActivities(PublishEvaluateActivity.this);
                                }
                            } else {
                                anyFailed[0] = true;
                                showToast(entity.getMsg());
                            }

                        }
                    });
        }
    }

    private void initData() {
        loadProductsFromIntent(); // 从上页获得订单实体
        resetProducts(); // 清空里面之前已经编辑过的数据（评论）
        setupAdapter(); // 设置adapter

    }


    @Override
    public void onPhotoClick(int picSlot, int position) {
        this.picSlot = picSlot; // 图片位置
        this.position = position; // 哪一个商品
        ImagePicker.pickImage(this, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks do nothing; each accepted pick gets a freshly generated object key, so
        // picking again for a slot uploads a new object.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PIC_REQUEST_A:
                case PIC_REQUEST_B:
                    String filePath = ImagePicker.getImagePath(data);

                    // 上传图片
                    String imgKey = OssKeyGenerator.generateObjectKey(); // 生成key
                    uploadImage(imgKey, filePath);

                    break;
            }

        }

    }

    /**
     * 上传普通图片到oss
     *
     * @param remotePath 远程key
     * @param localPath  本地路径
     */
    private void uploadImage(final String remotePath, final String localPath) {

        // 首先设置进度条
        showProgressDialog("图片上传中", true);//“开启”进度条

        // 构建上传请求
        PutObjectRequest put = new PutObjectRequest("aiaitie-bucket", remotePath, localPath);

        // The upload runs asynchronously; the progress dialog opened above is closed in both the
        // success and the failure callback.
        OssUploader.getClient().asyncPutObject(put,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                        // Looks up the product through the position field; the remote key goes
                        // into picN, which postEvaluations sends, and the local path goes into
                        // ppicN.
                        ApiOrderProductListBean productOne = productList.get(position); // 当前商品


                        // A slot outside 0 to 2 stores nothing, but the list is still refreshed
                        // and the dialog closed.
                        if (picSlot == PublishEvaluateActivity.PIC_1_INDEX) {

                            productOne.setPic1(remotePath);
                            productOne.setPpic1(localPath);

                        } else if (picSlot == PublishEvaluateActivity.PIC_2_INDEX) {

                            productOne.setPic2(remotePath);
                            productOne.setPpic2(localPath);


                        } else if (picSlot == PublishEvaluateActivity.PIC_3_INDEX) {

                            productOne.setPic3(remotePath);
                            productOne.setPpic3(localPath);


                        }

                        // runOnUiThread moves the adapter refresh and the dialog close onto the
                        // main thread, where views must be touched.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.updateItems(productList);
                                dismissProgressDialog();
                            }
                        });

                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                          ServiceException serviceException) {
                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等 客户端异常
                            clientExcepion.printStackTrace();
                        }
                        // Service errors log the OSS error code, request id, host id and raw
                        // message under separate tags; client errors only print a stack trace.
                        if (serviceException != null) { // 远程异常
                            Log.e("ErrorCode", serviceException.getErrorCode());
                            Log.e("RequestId", serviceException.getRequestId());
                            Log.e("HostId", serviceException.getHostId());
                            Log.e("RawMessage", serviceException.getRawMessage());
                        }
                        showToast("上传失败，请检查网络");

                        dismissProgressDialog();
                    }
                });



    }

}
