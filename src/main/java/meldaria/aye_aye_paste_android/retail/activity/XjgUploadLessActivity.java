/*
 * Screen for uploading voucher images for the application whose id arrives as the shopApplyId
 * extra, shown next to a receiving bank account fetched from the server. handleSelectedMedia keeps
 * pictures that are already uploaded. uploadImages and uploadFile then handle the rest one image
 * at a time: compress, upload, add the returned URL to the adapter's pending list, and move to the
 * next index. When the index passes the end, the pending list is committed. requestState marks the
 * chain as running so grid clicks are refused until it ends. The title bar's right button submits
 * every non-empty picture path.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.Luban.CompressListener;
import meldaria.aye_aye_paste_android.app.widget.Luban.LubanCompressor;
import meldaria.aye_aye_paste_android.retail.adapter.PicAdapter;
import meldaria.aye_aye_paste_android.retail.bean.ApplyPaymentAccount;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store_share.model.bean.UploadPic;
import meldaria.aye_aye_paste_android.store_share.utils.RequestState;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import dev.DevUtils;
import dev.utils.app.ClipboardUtils;
import dev.utils.common.DevCommonUtils;
import dev.utils.common.FileUtils;
import dev.utils.common.DevStringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class XjgUploadLessActivity extends BaseActivity {


    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.tv_band_number)
    TextView mTvBandNumber;
    @BindView(R.id.tv_people_name)
    TextView mTvPeopleName;
    @BindView(R.id.tv_band_name)
    TextView mTvBandName;
    @BindView(R.id.tv_band_local)
    TextView mTvBandLocal;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.vid_rv)
    RecyclerView vid_rv;

    /**
     * Receiving account from the settings request; it stays null until that request succeeds,
     * which is why the copy handler checks it.
     */
    private ApplyPaymentAccount account;


    /**
     * Read from the launching intent in initData and sent with the submitted paths.
     */
    private int shopApplyId;


    PicAdapter adapter;
    /**
     * Used both as the grid's column count and as the picture limit in onAddClick.
     */
    final int spanCount  =4;

    /**
     * handleSelectedMedia sets this to in-progress, and it returns to normal only when the upload
     * chain ends; the add, preview and delete handlers refuse clicks while it is not normal.
     */
    final RequestState<Object> requestState  = new RequestState<>();

    /**
     * One step of the upload chain. Each path through the compress and upload callbacks, success
     * or failure, calls this again with index + 1, so images are handled in order and the end case
     * runs once.
     */
    private void uploadImages(final List<LocalMedia> list, final int index) {
        // Past the last index: commit the collected items, reopen the grid for clicks and close
        // the progress dialog.
        if (index >= list.size()) {
            adapter.commitPending();
            requestState.setRequestNormal();
            dismissProgressDialog();
            return;
        }
        final String path = ImagePicker.getPath(list.get(index));
        LubanCompressor
                .with(DevUtils.getContext())
                .load(new File(path),0)
                .setCompressListener(new CompressListener() {
                    @Override
                    public void onSuccess(File output,int compressIndex) {
                        try {
                            // The compressed output gets .jpg added to its name. uploadFile checks
                            // that the renamed file exists, so a rename that did not happen makes
                            // it skip this image.
                            File file = new File(output.getAbsolutePath()+ ".jpg");
                            output.renameTo(file);
                            uploadFile(list,index,file);
                        } catch (Exception e) {
                            e.printStackTrace();
                            uploadImages(list, index + 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        uploadImages(list, index + 1);
                    }

                    @Override
                    public void onStart() {
                        // uploadFile shows the dialog again only when it is not already showing.
                        showProgressDialog("");
                    }
                })
                .launch();
    }


    private void initTopTitle() {
        TopViewUtils.setTitleText(
                mTopTitle,"上传汇款凭证"
        );

        TopViewUtils.setRightText(
                mTopTitle,"提交"
        );


        mTopTitle.setRightTextState(true,getResources().getColor(R.color.c_ba9242));
    }

    private void showBankInfo(ApplyPaymentAccount account) {
        mTvBandNumber.setText("银行卡号: " + account.bankCardNo);
        mTvPeopleName.setText("收款人: " + account.accountName);
        mTvBandName.setText("银行: " + account.bankName);
        mTvBandLocal.setText("所属分行: " + account.bankBranchName);

    }


    /**
     * The card number is copied only after the account has loaded.
     */
    @OnClick({R.id.tv_copy_band_number})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_copy_band_number:
                String bankCardNo = account != null ? account.bankCardNo : null;
                if (bankCardNo != null) {
                    ClipboardUtils.copyText(DevCommonUtils.toCheckValue(bankCardNo));
                    dev.utils.app.toast.ToastUtils.showShort("已复制");
                }
                break;
        }
    }

    public XjgUploadLessActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xjg_upload_less);
        // Binding must come before initView and initData, which use the bound views.
        ButterKnife.bind(this);
        // initView creates the adapter that the upload steps and click handlers rely on.
        initView();
        initData();
        initTopTitle();
    }

    /**
     * Uploads one compressed file, then continues the chain with index + 1 in every case: a
     * missing file, a server error code or a failed request.
     */
    private void uploadFile(final List<LocalMedia> list, final int index, final File file) {
        if (FileUtils.isFileExists(file)) {
            if(mBaseProgressDialog == null || !mBaseProgressDialog.isShowing()) {
                showProgressDialog("");
            }
            HttpRequest.upload(ApiRequests.getUploadFileUrl(), "file", file,
                    new AbsCallback<String>() {
                        @Override
                        public void onSuccess(HttpRequest2 request,String response) {
                            ResultCode resultCode = ResultCode.getResultCode(response);
                            if(resultCode.isSuccess()) {
                                // The local compressed copy is deleted once the server accepts it.
                                FileUtils.delete(file);

                                UploadPic uploadPic = JsonUtils.fromJson(response, UploadPic.class);
                                if (uploadPic !=null && uploadPic.data != null && DevStringUtils.isNotEmpty(uploadPic.data.url)) {


                                    // Only a response with a non-empty URL yields an item. The
                                    // item keeps the URL as its path and the picked media at the
                                    // same index, which handleSelectedMedia later uses to
                                    // recognise a reselected image.
                                    PicAdapter.PictureItem pictureItem = PicAdapter.PictureItem.fromPath(uploadPic.data.url);
                                    pictureItem.media = dev.utils.common.CollectionUtils.get(list, index);
                                    adapter.addPending(pictureItem);
                                }
                            }else{
                                showToast(resultCode.getMessage());
                            }
                            uploadImages(list, index + 1);
                        }
                        @Override
                        public void onFailure(HttpRequest2 request,Exception e) {
                            FileUtils.delete(file);
                            uploadImages(list, index + 1);
                        }
                    }
            );
        } else {
            uploadImages(list, index + 1);
        }
    }


    /**
     * Rebuilds the pending list from a new selection so that only new images are uploaded. Items
     * without media but with a path are kept. Items whose media path equals a newly picked path
     * are kept, and that media leaves the upload list. Null items and null picks are removed.
     */
    private void handleSelectedMedia(List<LocalMedia> list) {
        requestState.setRequestIng();

        List<PicAdapter.PictureItem> normalList = adapter.getPictures();
        List<PicAdapter.PictureItem> pendingList = new ArrayList<>();
        Iterator<PicAdapter.PictureItem> iterator = normalList.iterator();
        while (iterator.hasNext()) {
            PicAdapter.PictureItem item = iterator.next();
            if(item != null) {
                if(item.media == null && DevStringUtils.isNotEmpty(item.path)) {
                    pendingList.add(item);
                    iterator.remove();
                }
            }else{
                iterator.remove();
            }
        }

        final Iterator<LocalMedia> iterator1 = list.iterator();
        LocalMedia localMedia;
        String path;
        while (iterator1.hasNext()) {
            localMedia = iterator1.next();

            if(localMedia == null) {
                iterator1.remove();
                continue;
            }

            path = ImagePicker.getPath(localMedia);
            // Existing items whose media was not picked again are not carried into the pending
            // list.
            Iterator<PicAdapter.PictureItem> iterator2 = normalList.iterator();
            while (iterator2.hasNext()) {
                PicAdapter.PictureItem item = iterator2.next();
                if(item.media != null && DevStringUtils.isNotEmpty(item.path)) {
                    if (DevStringUtils.isEquals(path, ImagePicker.getPath(item.media)) && path != null) {
                        pendingList.add(item);
                        iterator1.remove();
                        iterator2.remove();
                    }
                }
            }
        }
        // uploadFile appends newly uploaded items to this list, and commitPending runs once the
        // chain ends.
        adapter.setPending(pendingList);
        // Every pick matched an existing item, so nothing is uploaded and the chain's end steps
        // run here directly.
        if(list.size() == 0) {
            adapter.commitPending();
            requestState.setRequestNormal();
            dismissProgressDialog();
        }else {
            uploadImages(list,0);
        }

    }



    private void initData() {
        // A missing extra gives 0.
        shopApplyId = getIntent().getIntExtra("shopApplyId",0);

        HttpRequest.request(RetailApi.getCurrentSettings(), new AbsCallback<JSONObject>() {


            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if(resultCode.isSuccess()) {
                    Gson gson = new Gson();
                    // The data part of the response is parsed into the account and shown; on an
                    // error code the server message is shown and the account stays null.
                    account = gson.fromJson(resultCode.getData(), ApplyPaymentAccount.class);
                    //赋值
                    showBankInfo(account);
                }else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("获取收款账户失败");
            }
        });
    }

    private void initView() {


        mTopTitle.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
        });

        mTopTitle.setOnRightButton(new CustomTopView.RightClickListener() {
            @Override
            public void onRightClick(View v) {

                // Works on a copy of the adapter's pictures and sends only non-null items with a
                // non-empty path.
                List<PicAdapter.PictureItem> list = new ArrayList<>(adapter.getPictures());
                final List<String> paths = new ArrayList<>();
                for (PicAdapter.PictureItem pictureItem:list) {
                    if(pictureItem !=null && DevStringUtils.isNotEmpty(pictureItem.path)) {
                        paths.add(pictureItem.path);
                    }
                }

                HttpRequest.submit(RetailApi.submitVouchers(shopApplyId,paths), new AbsCallback<JSONObject>() {
                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject response) {
                        ResultCode resultCode = ResultCode.getResultCode(response.toString());
                        if(resultCode.isSuccess()) {
                            // Result code 1234 tells the caller the vouchers were submitted.
                            setResult(1234);
                            finish();
                        }else {
                            showToast(resultCode.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        showToast("提交失败，请重试");
                    }
                });
            }
        });



        adapter = new PicAdapter(this,spanCount);
        vid_rv.setLayoutManager(new GridLayoutManager(mContext,spanCount));
        vid_rv.setAdapter(adapter);

        adapter.setListener(new PicAdapter.PicActionListener() {
            @Override
            public void onAddClick() {
                // Picking is refused while the upload chain runs.
                if(!requestState.isRequestNormal()) {
                    dev.utils.app.toast.ToastUtils.showShort("图片上传中...");
                    return;
                }
                List<LocalMedia> selectedList = adapter.getMedia();
                int picCount  = adapter.getPicCount();
                int count  = 0;
                if(selectedList.size() == picCount) {
                    // The picker limit is the free grid slots plus the selected media passed to
                    // the picker. With 3 pictures of which 1 has media, 4 - 3 + 1 = 2. If every
                    // picture has media, the result is always 4. A full grid with some pictures
                    // lacking media allows only the selected count, leaving no free slot.
                    count = picCount == spanCount?spanCount:(spanCount-picCount + selectedList.size()) ;
                }else{
                    count = picCount == spanCount?selectedList.size():(spanCount-picCount + selectedList.size());
                }
                // 30104 must match the request code checked in onActivityResult.
                ImagePicker.openPicker(XjgUploadLessActivity.this,30104,count, selectedList);
            }

            @Override
            public void onItemClick(int position) {
                if(!requestState.isRequestNormal()) {
                    dev.utils.app.toast.ToastUtils.showShort("图片上传中...");
                    return;
                }

                List<LocalMedia> selectedList = adapter.getAllMedia();

                // Positions beyond the media list are clamped to its last index.
                position = position<selectedList.size()?position:Math.max(selectedList.size() - 1, 0);
                PictureSelector.create(XjgUploadLessActivity.this)
                        .themeStyle(R.style.preview_style)
                        .openExternalPreview(position, selectedList);
            }

            @Override
            public void onDeleteClick(int position) {
                if(!requestState.isRequestNormal()) {
                    dev.utils.app.toast.ToastUtils.showShort("图片上传中...");
                    return;
                }

                // Removal sits behind the same guard, so the adapter is not changed while the
                // chain is still adding items.
                adapter.removeAt(position);
            }
        });
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker opened with 30104 starts handling the
        // selection.
        if (resultCode == Activity.RESULT_OK && requestCode == 30104) {
            List<LocalMedia> selectedList = PictureSelector.obtainMultipleResult(data);
            handleSelectedMedia(selectedList);
        }
    }
}
