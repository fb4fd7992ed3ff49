/*
 * Lists a shop's withdrawal applications in a paged pull-to-refresh list and lets the user act on
 * each row. Opening the screen starts an automatic refresh, and both refresh and load-more go
 * through loadPage, which fills the adapter and updates its page state. A row action stores the
 * row id in withdrawId, then calls the agree request, shows a payment-info dialog, or opens the
 * image picker. A picked image then passes through onActivityResult, a size check, a bitmap decode
 * and PNG save, then uploadFile, and finally submitWithdraw. submitWithdraw posts the uploaded URL
 * against withdrawId and reloads the first page.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.adapter.ApplyForWithdrawalAdapter;
import meldaria.aye_aye_paste_android.personal.bean.ApplyForWithdrawalBean;
import meldaria.aye_aye_paste_android.personal.dialog.ApplyForWithdrawalDialog;
import meldaria.aye_aye_paste_android.store_share.model.bean.UploadPic;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.PathUtils;
import meldaria.aye_aye_paste_android.store_share.utils.image.ImageConfig;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.utils.image.listener.BitmapListener;

import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import dev.utils.app.image.ImageUtils;
import dev.utils.common.FileUtils;
import dev.utils.common.DevStringUtils;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 描    述：申请提现
 */
public class ApplyForWithdrawalActivity extends BaseActivity {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate, so any use before that
     * call sees null.
     */
    @BindView(R.id.vid_title)
    CustomTopView vid_title;
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Holds the rows and the paging state (current page, page size, last-page flag) that loadPage
     * reads and updates.
     */
    private ApplyForWithdrawalAdapter adapter = new ApplyForWithdrawalAdapter();
    /**
     * shopId comes from the launching intent and filters the list request. withdrawId is the row
     * last acted on and is read later by uploadFile when the picker result returns, so a newer row
     * action replaces it.
     */
    private int shopId, withdrawId;

    /**
     * Puts shopId under the "shopId" key that onCreate reads back.
     */
    public static void startActivity(int shopId, Context context) {
        Intent intent = new Intent(context, ApplyForWithdrawalActivity.class);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_withdrawal);
        // Binding must come before initData and initView, which both touch the bound views.
        ButterKnife.bind(this);
        // A missing extra gives 0, and that 0 is still sent with every list request.
        shopId = getIntent().getIntExtra("shopId", 0);
        initData();
        initView();
    }

    private void initData() {
        TopViewUtils.setTitle(vid_title, "申请提现");
        TopViewUtils.initTopView(vid_title);
    }

    private void initView() {
        pull_to_refresh.setBackgroundColor(getResources().getColor(R.color.white));
        pull_to_refresh.setRecyclerViewBackground(getResources().getColor(R.color.white));
        pull_to_refresh.setFrameLayoutBackground(getResources().getColor(R.color.white));
        //初始化下拉刷新
        adapter.bindAdapter(pull_to_refresh.getRecycler());
        pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
        pull_to_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With no rows yet, load-more asks for the configured first page instead of the
                // next one, so it still starts from the beginning if no data has arrived.
                if (adapter.isDataEmpty())
                    loadPage(false, adapter.getPage().getConfigPage(), shopId);
                else
                    loadPage(false, adapter.getPage().getNextPage(), shopId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts at the configured first page; old rows are cleared in
                // loadPage once the response reports that page as the first.
                loadPage(true, adapter.getPage().getConfigPage(), shopId);
            }
        });
        // Fires onRefresh once on open, which performs the initial load.
        pull_to_refresh.getSmartRefreshLayout().autoRefresh();
        adapter.setListener(new ApplyForWithdrawalAdapter.WithdrawalActionListener() {
            @Override
            public void onAction(String rechargeAlbum, String rechargeBank, int withdrawType, int auditStatus, int id) {
                // Set before branching because the picker branches finish asynchronously, and
                // uploadFile later reads this field to know which withdrawal the voucher belongs
                // to.
                withdrawId = id;
                // Only these combinations act: type 1 (同意) agrees, type 2 with status 0 shows the
                // payment details, and type 2 or 3 with status 1 opens the voucher picker.
                // Anything else does nothing.
                if (withdrawType == 1) {//取消提现
                    cancelWithdraw(withdrawId);
                } else if (withdrawType == 2 && auditStatus == 0) {//查看支付信息
                    new ApplyForWithdrawalDialog(mContext, rechargeAlbum, rechargeBank).show();
                }else if (withdrawType == 2 && auditStatus == 1){//支付凭证
                    // It allows a single image, with no camera, no crop and no GIF.
                    ImagePicker.Builder builder_pay_voucher = new ImagePicker.Builder(ApplyForWithdrawalActivity.this, PictureConfig.CHOOSE_REQUEST);

                    builder_pay_voucher.setCamera(false).setMaxCount(1).setCrop(false)
                            .setMimeType(PictureMimeType.ofImage()).setFreeStyleCrop(true)
                            .setGif(false);
                    ImagePicker picker = ImagePicker.create(builder_pay_voucher);
                    // The picked file comes back through onActivityResult with
                    // PictureConfig.CHOOSE_REQUEST, the request code given to the builder.
                    picker.forResult(builder_pay_voucher.build());
                }else if (withdrawType == 3 && auditStatus == 1) {//重新上传支付凭证
                    // Same picker setup as the branch above, so a re-upload follows the same
                    // onActivityResult, uploadFile and submitWithdraw path.
                    ImagePicker.Builder builder_pay_voucher = new ImagePicker.Builder(ApplyForWithdrawalActivity.this, PictureConfig.CHOOSE_REQUEST);

                    builder_pay_voucher.setCamera(false).setMaxCount(1).setCrop(false)
                            .setMimeType(PictureMimeType.ofImage()).setFreeStyleCrop(true)
                            .setGif(false);
                    ImagePicker picker = ImagePicker.create(builder_pay_voucher);
                    picker.forResult(builder_pay_voucher.build());
                }
            }
        });
    }

    /**
     * Agrees to the withdrawal with this id. On success it reloads from the first page so the row's
     * new state shows; on any failure it only shows a toast.
     */
    private void cancelWithdraw(long id) {
        HttpRequest.execute(ApiRequests.agreeWithdrawalApply(id), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("请求失败");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                ResultCode rc = ResultCode.getResultCode(response.toString());
                if (rc.isSuccess()) {
                    loadPage(true, adapter.getPage().getConfigPage(), shopId);
                } else {
                    showToast(rc.getMessage());
                }
            }
        });
    }

    /**
     * Requests one page of the shop's applications using the adapter's page size. Whether old rows
     * are cleared depends on the page number the server reports back, not on the page requested
     * here.
     */
    private void loadPage(final boolean isOnRefresh, int page, int shopId) {
        HttpRequest.executeList(ApiRequests.getWithdrawalApplyList(shopId, page, adapter.getPage()
                .getPageSize()), new HttpCallback() {

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // Both outcomes stop the refresh and load-more indicators first, so a failed
                // request leaves the list as it was, with no spinner left running.
                resumeRefreshLayout();
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                resumeRefreshLayout();
                ResultCode rc = ResultCode.getResultCode(response.toString());
                if (rc.isSuccess()) {
                    ApplyForWithdrawalBean bean = JsonUtils.fromJson(response.toString(), ApplyForWithdrawalBean.class);
                    // A null bean, null data or empty list shows ll_empty in place of the list;
                    // adapter rows and page state are left as they were in that case.
                    if (bean != null && bean.data != null && bean.data.list.size() > 0) {
                        pull_to_refresh.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                        // Page state follows the server's pageNum and isLastPage. When the
                        // returned pageNum is the first page, the next line clears old rows before
                        // adding; any later page appends to them.
                        adapter.getPage().setPage(bean.data.pageNum).setLastPage(bean.data.isLastPage);
                        if (adapter.getPage().isFirstPage())
                            adapter.clearDataList();
                        adapter.addDatas(bean.data.list);
                    } else {
                        pull_to_refresh.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                    // Also runs when the list came back empty, using whatever last-page flag the
                    // adapter already held. True disables further load-more, while false
                    // re-enables it.
                    if (adapter.getPage().isLastPage()) {
                        pull_to_refresh.getSmartRefreshLayout().finishLoadmoreWithNoMoreData().setLoadmoreFinished(true);
                    } else {
                        pull_to_refresh.getSmartRefreshLayout().resetNoMoreData();
                    }
                } else {
                    // A non-success code only shows the server message; the list and page state
                    // are unchanged.
                    showToast(rc.getMessage());
                }
            }
        });
    }

    /**
     * Ends both indicators at once because the same callbacks serve refresh and load-more.
     */
    private void resumeRefreshLayout() {
        pull_to_refresh.getSmartRefreshLayout().finishRefresh().finishLoadmore();
    }

    /**
     * Returns the size of a file, or of a directory summed recursively, in megabytes rounded to
     * two decimals. Any exception leaves the byte count at 0, which gives 0.0.
     */
    public static double getFileSizeMb(String fullName) {
        File file = new File(fullName);
        // 如果为文件夹的话递归求取文件大小
        long size = 0;
        try {
            size = file.isDirectory() ? getDirSize(file) : getFileSize(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        double fileSize = bytesToMb(size);
        return fileSize; // 返回文件的大小
    }

    /**
     * Divides by 1,048,576 and rounds through DecimalFormat. Locale.US fixes '.' as the separator,
     * which Double.valueOf needs to parse the text back. For example, 5,240,000 bytes is about
     * 4.997 MB, formats as "5.00" and returns 5.0, so the 5.0 limit rejects it; 5,200,000 bytes
     * gives 4.96 and passes.
     */
    private static double bytesToMb(long bytes) {
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        final long MB_ = 1024 * 1024; // 1MB 的字节数

        return Double.valueOf(df.format(((double) bytes / (double) MB_)));
    }

    /**
     * Takes the size from FileInputStream.available(); the stream is closed in finally even if
     * that call throws.
     */
    private static long getFileSize(File file) throws Exception {
        long size = 0;
        if (file.exists()) {
            // 得到文件的大小
            FileInputStream fis = new FileInputStream(file);// 创建FileInputStream文件输入流对象用于读取文件
            try {
                size = fis.available();// 调用FileInputStream的available方法计算文件大小
            } finally {
                fis.close();
            }
        } else {
            file.createNewFile();
        }
        return size;
    }

    /**
     * Adds each entry's size and recurses into subdirectories, so files of 1 KB and 3 KB plus a
     * subfolder holding 2 KB sum to 6 KB.
     */
    private static long getDirSize(File f) throws Exception {
        long size = 0;
        // 如果是文件夹就调用getDirSize方法递归计算
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            size = size
                    + (flist[i].isDirectory() ? getDirSize(flist[i])
                    : getFileSize(flist[i]));
        }
        return size;
    }

    /**
     * Last step of a voucher upload: posts the uploaded image URL for the given withdrawal id.
     * Every outcome closes the progress dialog opened when the bitmap load started; success
     * reloads the first page.
     */
    private void submitWithdraw(long id, String imageUrl) {
        HttpRequest.execute(ApiRequests.uploadPaymentVoucher(id, imageUrl), new HttpCallback() {

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("上传失败");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                dismissProgressDialog();
                ResultCode rc = ResultCode.getResultCode(response.toString());
                if (rc.isSuccess()) {
                    loadPage(true, adapter.getPage().getConfigPage(), shopId);
                } else {
                    showToast(rc.getMessage());
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for CHOOSE_REQUEST is handled. Cancelled picks and null data do
        // nothing.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (data != null) {
                // The size check below reads this path straight from disk, before any decode or
                // progress dialog.
                String filePath = ImagePicker.getPickedPath(data);
                // A size at or above 5.0 MB, after two-decimal rounding, is rejected before the
                // progress dialog appears, so there is nothing to dismiss.
                if (getFileSizeMb(filePath) >= 5.0) {//图片超过了上传大小
                    showToast("图片超过上传大小");
                    return;
                }

                // The image is decoded and written back out as PNG before upload. onStart opens
                // the progress dialog, and the later steps are the ones that close it.
                SSImage.getEngine().loadBitmap(ApplyForWithdrawalActivity.this, DevSource.createWithPath(filePath), ImageConfig.create(), new BitmapListener() {
                    @Override
                    public void onFailure(DevSource source, Throwable e) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onStart(DevSource source) {//转化位图
                        showProgressDialog("上传中");
                    }

                    @Override
                    public void onResponse(DevSource source, Bitmap bitmap) {
                        //转化位图成功后，保存本地图片
                        String path = PathUtils.getAppExternal().getAppDataPath(AppHelper.generateUniqueId() + ".png");
                        // Removes any file already at the new unique path before the bitmap is
                        // written there.
                        FileUtils.delete(path);
                        ImageUtils.saveBitmapToSDCardPNG(bitmap, path);
                        // uploadFile first checks that the save produced a file; if it did not, it
                        // only closes the dialog.
                        uploadFile(path);
                    }
                });
            }
        }
    }

    /**
     * Uploads the saved PNG as the "file" form part, then hands the returned URL to submitWithdraw
     * with the withdrawId stored at the row action. The progress dialog stays open across that
     * hand-off and is closed on each path that stops here; a failed transfer also deletes the
     * local PNG.
     */
    private void uploadFile(final String path) {
        if (FileUtils.isFileExists(path)) {
            HttpRequest.upload(ApiRequests.getUploadFileUrl(), "file", FileUtils.getFile(path), new AbsCallback<String>() {
                @Override
                public void onFailure(HttpRequest2 request, Exception e) {
                    dismissProgressDialog();
                    FileUtils.delete(path);
                }

                @Override
                public void onSuccess(HttpRequest2 request, String response) {
                    ResultCode rc = ResultCode.getResultCode(response);
                    if (rc.isSuccess()) {
                        UploadPic uploadPic = JsonUtils.fromJson(response, UploadPic.class);
                        // A success response without a non-empty data.url ends quietly, only
                        // closing the dialog.
                        if (uploadPic != null && uploadPic.data != null && DevStringUtils.isNotEmpty(uploadPic.data.url))
                            submitWithdraw(withdrawId, uploadPic.data.url);
                        else
                            dismissProgressDialog();
                    } else {
                        dismissProgressDialog();
                        showToast(rc.getMessage());
                    }
                }
            });
        } else {
            dismissProgressDialog();
        }
    }


}
