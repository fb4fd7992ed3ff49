/*
 * Shows a paged list of materials found by search, for a class id and type taken from the
 * launching intent. It also saves a material's pictures or video to the device when the list
 * adapter asks. Load-more and the search button both go through requestList, which replaces the
 * items on page 1, appends them on later pages, and moves the shared page counter back when a
 * later page fails. Saving first asks for storage permission, then either downloads a video or
 * loads each picture with Glide. When personal info is requested, each picture is scaled, stacked
 * above a card drawn from the user info fetched on every resume, and then saved. The pendingSaves
 * and saveFailed fields track one batch of picture saves, so the progress dialog closes only after
 * the last picture in the batch has finished.
 */
package meldaria.aye_aye_paste_android.store.activity;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.dialog.ShowTipSubmitDialog;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.utils.dev.down.DownCallManager;
import meldaria.aye_aye_paste_android.im.utils.dev.down.DownTaskCallBack;
import meldaria.aye_aye_paste_android.im.utils.dev.down.DownloadTask2;
import meldaria.aye_aye_paste_android.store.adapter.MaterialDetailAdapter;
import meldaria.aye_aye_paste_android.store.bean.MaterialDetailBean;
import meldaria.aye_aye_paste_android.store.bean.MaterialUserInfo;
import meldaria.aye_aye_paste_android.store.widget.PermissionNoticeDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.luck.picture.lib.permissions.RxPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.ColorRes;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class MaterialSearchActivity extends BaseActivity implements MaterialDetailAdapter.ImageSaveListener {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.amd_rv)
    RecyclerView mAmdRv;
    @BindView(R.id.amd_srl)
    SmartRefreshLayout mAmdSrl;
    @BindView(R.id.amd_empty_tv)
    TextView mAmdEmptyTv;
    private MaterialDetailAdapter adapter;

    /**
     * Sent with the list and user-info requests and given to the adapter; initView reads it from
     * the intent before the adapter is built, and initData reads the same extra again.
     */
    private int type = 0;
    private int classId;
    /**
     * Current list page, starting at 1; load-more raises it before requesting and a failed later
     * page lowers it back.
     */
    private int page = 1;
    private String searchKeyword = "";
    /**
     * Single list shared with the adapter through setNewData; page 1 results replace its contents,
     * later pages append to it.
     */
    private List<MaterialDetailBean.DataBean.ListBean> items = new ArrayList<>();

    /**
     * Filled on each resume; stays null until the first successful fetch, and keeps its previous
     * value when a fetch fails.
     */
    private MaterialUserInfo userInfo;
    /**
     * Count of pictures in the current batch not yet finished; downloadAndSave sets it and
     * finishSave lowers it.
     */
    private int pendingSaves;
    private boolean saveFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_search);
        ButterKnife.bind(this);
        setupTopTitle();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume, so info completed on the account screen is present when the
        // user returns here.
        HttpRequest.executeQuiet(ApiRequests.fetchMaterialUserInfo(type), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                ResultCode result = ResultCode.getResultCode(json.toString());
                if (result.isSuccess()) {
                    Gson gson = new Gson();
                    userInfo = gson.fromJson(result.getData(), MaterialUserInfo.class);
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
            }
        });
    }

    private void initData() {
        classId = getIntent().getIntExtra("class_id", 0);
        type = getIntent().getIntExtra("type", 0);
        searchKeyword = getIntent().getStringExtra("search");
        edtSearch.setText(searchKeyword);

        // The first request always asks for page 1, because page has not changed since the field
        // was set.
        requestList(classId, page);
    }

    private void initView() {
        mAmdSrl.setEnableRefresh(false);
        setupLoadMore();
        type = getIntent().getIntExtra("type", 0);
        adapter = new MaterialDetailAdapter(this, type);
        adapter.setListener(this);
        mAmdRv.setAdapter(adapter);
        mAmdRv.setLayoutManager(new LinearLayoutManager(this));

        // A new search resets paging so requestList clears the old results instead of appending to
        // them.
        tvSearch.setOnClickListener(v -> {
            searchKeyword = edtSearch.getText().toString();
            page = 1;
            requestList(classId, page);
        });

        DownCallManager.INSTANCE.release();
    }

    /**
     * The page parameter hides the field, so each callback works with the page it asked for, even
     * if the field has changed since.
     */
    private void requestList(int classId, int page) {
        HttpRequest.execute(ApiRequests.getMaterialList(classId, page, searchKeyword, type), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                dev.utils.app.logger.DevLogger.e("传参：classId:" + classId + "页码：" + page + "素材中心详情数据:" + json.toString());
                ResultCode result = ResultCode.getResultCode(json.toString());
                if (result.isSuccess()) {
                    MaterialDetailBean list = new Gson().fromJson(json.toString(), MaterialDetailBean.class);
                    // Page 1 means a new search or the first load, so earlier results are dropped
                    // before the new ones are added.
                    if (page == 1) items.clear();
                    items.addAll(list.data.list);
                    adapter.setNewData(items);
                    // Stops load-more when the server reports no further page, and turns it back
                    // on otherwise, since a new search may reopen paging.
                    if (!list.data.hasNextPage) {
                        mAmdSrl.setLoadmoreFinished(true);
                    } else {
                        mAmdSrl.setLoadmoreFinished(false);
                    }
                } else {
                    showToast(result.getMessage());
                    // Moves the counter back only if no newer request has reset it. Example: page
                    // 3 fails while page is still 3, so page becomes 2 and the next load-more asks
                    // for 3 again.
                    if (page > 1 && MaterialSearchActivity.this.page == page) MaterialSearchActivity.this.page = page - 1;
                }
                finishRefresh(page);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                if (page > 1 && MaterialSearchActivity.this.page == page) MaterialSearchActivity.this.page = page - 1;
                finishRefresh(page);
            }
        });
    }

    private void openAccountActivity() {
        Intent intent = new Intent(this, MaterialAccountActivity.class);
        intent.putExtra("type", type);
        ActivityNavigator.openIntent(this, intent);
    }

    /**
     * Ends the load-more animation for any page, but checks the empty state only after a page 1
     * result.
     */
    private void finishRefresh(int mCurrentPage) {
        if (mAmdSrl != null) {
            mAmdSrl.finishLoadmore();
        }
        if (mCurrentPage == 1) {
            updateEmptyView();
        }
    }

    private void composeAndSaveBitmap(Bitmap videoBitmap) {
        // The latch is counted down once, either at once when there is no head image or when Glide
        // delivers the portrait or fails to. The background task waits at most 5 seconds for it. A timeout or
        // interrupt saves nothing and shows the failure toast.
        CountDownLatch latch = new CountDownLatch(1);
        // Holds the scaled picture at index 0 and the drawn card at index 1; stitchBitmaps stacks
        // them in that order.
        List<Bitmap> bitmaps = new ArrayList<>();
        float scale;

        // Widens narrow pictures to 800 pixels and leaves wider ones as they are. Example: a 400
        // px wide picture gets scale 2 and becomes 800 px wide.
        if (videoBitmap.getWidth() < 800) {
            scale = 800f / videoBitmap.getWidth();
        } else {
            scale = 1;
        }
        Bitmap mbitmap = dev.utils.app.image.BitmapUtils.scale(videoBitmap, scale);
        bitmaps.add(mbitmap);
        // With no head image URL the card is drawn with the default portrait, and the latch is
        // released at once.
        if (!StringUtils.isEmpty(userInfo.getUserHeadImg())) {
            Glide.with(BaseApplication.getAppContext())
                    .asBitmap()
                    .load(userInfo.getUserHeadImg())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            bitmaps.add(drawShareCard(mbitmap.getWidth(), resource, userInfo.getNickName(),
                                    userInfo.getPhoneMobile(), userInfo.getPersonalProfile1(), userInfo.getPersonalProfile2()));
                            latch.countDown();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            bitmaps.add(drawShareCard(mbitmap.getWidth(), null, userInfo.getNickName(),
                                    userInfo.getPhoneMobile(), userInfo.getPersonalProfile1(), userInfo.getPersonalProfile2()));
                            latch.countDown();
                        }
                    });
        } else {
            bitmaps.add(drawShareCard(mbitmap.getWidth(), null, userInfo.getNickName(),
                    userInfo.getPhoneMobile(), userInfo.getPersonalProfile1(), userInfo.getPersonalProfile2()));
            latch.countDown();
        }
        // The wait runs on a background thread so the UI thread is free for Glide to deliver the
        // portrait; the result comes back in onSuccess.
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                try {
                    return latch.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    return false;
                }
            }

            @Override
            public void onSuccess(Boolean isComplete) {
                // True only if the card was added within the time limit; otherwise a toast shows
                // and the picture still counts as finished, marked as failed.
                if (isComplete) {
                    Bitmap result = stitchBitmaps(R.color.white, bitmaps);
                    AppHelper.saveBitmapWithToast(mContext, result, false);
                } else {
                    dev.utils.app.toast.ToastUtils.showShort("保存失败");
                }
                // Every picture in an info batch reaches finishSave here, whether it succeeded or
                // not, so the batch count still reaches zero.
                finishSave(isComplete);
            }
        });
    }

    /**
     * Closes a batch once its last picture reports in: the success toast shows only if no picture
     * failed, and the progress dialog is dismissed either way.
     */
    private void finishSave(boolean ok) {
        if (!ok) {
            saveFailed = true;
        }
        pendingSaves--;
        if (pendingSaves <= 0) {
            if (!saveFailed) {
                dev.utils.app.toast.ToastUtils.showShort(mContext, "图片保存成功");
            }
            dismissProgressDialog();
        }
    }

    /**
     * Builds a canvas as wide as the widest bitmap and as tall as all of them together, then draws
     * each bitmap at x 0 just below the one before it. Example: an 800x600 picture and an 800x184
     * card give 800x784, with the card drawn at y 600.
     */
    private Bitmap stitchBitmaps(@ColorRes int color, List<Bitmap> bitmaps) {
        int width = bitmaps.get(0).getWidth();
        int height = bitmaps.get(0).getHeight();
        int remain = 0;
        for (int i = 1; i < bitmaps.size(); i++) {
            if (width < bitmaps.get(i).getWidth()) {
                width = bitmaps.get(i).getWidth();
            }
            height += bitmaps.get(i).getHeight();
        }

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Fills the canvas with the given color first, so areas not covered by a narrower bitmap
        // show that color.
        canvas.drawColor(ContextCompat.getColor(this, color));
        Paint p = new Paint();

        p.setDither(true);

        canvas.drawBitmap(bitmaps.get(0), 0, 0, p);
        for (int i = 1; i < bitmaps.size(); i++) {
            // The running total of earlier heights is the top edge of the next bitmap.
            remain += bitmaps.get(i - 1).getHeight();

            canvas.drawBitmap(bitmaps.get(i), 0, remain, p);
        }

        return result;
    }

    private void downloadAndSave(List<MaterialDetailBean.DataBean.ListBean.AatMaterialCenterPicsBean> pics, int type2, boolean addPersonInfo) {
        try {
            // Saving with personal info needs a nickname; without one, a dialog offers to open the
            // account screen instead of saving.
            if (addPersonInfo && (userInfo == null || DevStringUtils.isEmpty(userInfo.getNickName()))) {
                new ShowTipSubmitDialog(this, "请先完善个人资料", "")
                        .setListener(this::openAccountActivity).show();
            } else {
                showProgressDialog("保存中");
                // A type2 of 1 saves every picture in the list; any other value downloads only the
                // first entry's video.
                if (type2 == 1) { //图片
                    int total = pics.size();
                    // Set before any Glide request starts, so a fast callback cannot bring the
                    // count to zero before the whole batch is counted.
                    pendingSaves = total;
                    saveFailed = false;
                    for (int i = 0; i < total; i++) {
                        final String url = pics.get(i).pic;
                        int currentIndex = i;
                        Glide.with(BaseApplication.getAppContext())
                                .asBitmap()
                                .load(url)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onDestroy() {
                                        super.onDestroy();
                                    }

                                    @Override
                                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                        if (addPersonInfo) {
                                            composeAndSaveBitmap(bitmap);
                                        } else {
                                            AppHelper.saveBitmapWithToast(MaterialSearchActivity.this.mContext, bitmap, false);
                                            // A plain save counts as successful once it has been
                                            // handed to saveBitmapWithToast.
                                            finishSave(true);
                                        }
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        // A failed load counts toward the batch and blocks the
                                        // success toast.
                                        finishSave(false);
                                    }
                                });
                    }
                } else {
                    // The file gets the text after the URL's last dot as its extension, and the
                    // current time in milliseconds as its name. Example: a URL ending in clip.mp4
                    // gives a name such as the current millis followed by .mp4.
                    String[] temp = pics.get(0).video.split("\\.");
                    DownCallManager.INSTANCE.startDownload(TimeUtils.getNowMills() + "." + temp[temp.length - 1],
                            pics.get(0).video, true, false);
                    // Video downloads do not use pendingSaves; the progress dialog closes directly
                    // in onFailed or onSuccess.
                    DownCallManager.INSTANCE.setDownTaskCallBack(new DownTaskCallBack() {
                        @Override
                        public void onStart(DownloadTask2 mTask) {

                        }

                        @Override
                        public void onLoading(DownloadTask2 mTask) {

                        }

                        @Override
                        public void onFailed(DownloadTask2 mTask, int failCause, boolean downError) {
                            dismissProgressDialog();
                            dev.utils.app.toast.ToastUtils.showShort("下载视频失败");
                        }

                        @Override
                        public void onSuccess(DownloadTask2 mTask) {
                            dismissProgressDialog();
                            dev.utils.app.toast.ToastUtils.showShort("下载视频成功");

                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while starting a save closes the progress dialog and shows a toast.
            dismissProgressDialog();
            dev.utils.app.toast.ToastUtils.showShort("保存失败");
        }
    }

    /**
     * Draws a card as wide as the picture and 0.23 of that width tall, and derives every size from
     * that height. Example: width 800 gives a height of 184, a 42 px margin, a 97 px avatar and a
     * 9 px top strip.
     */
    private Bitmap drawShareCard(int width, Bitmap headBitmap, String userName, String phone, String address, String businessName) {
        float bodyHeight = (int) (width * 0.23f);
        Bitmap result = Bitmap.createBitmap(width, (int) bodyHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);

        int margin = (int) (bodyHeight * 0.23f);
        int wh = (int) (bodyHeight * 0.53);

        //背景
        p.setColor(ContextCompat.getColor(this, R.color.c_8a8c38));
        // Only a thin strip along the top is colored; the rest of the card stays transparent until
        // stitchBitmaps draws it over its white background.
        canvas.drawRect(0, 0, width, (int) (bodyHeight * 0.05f),
                p);

        //头像
        Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap roundedBitmap = Bitmap.createBitmap(wh, wh, Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(roundedBitmap);
        // The opaque circle is drawn first; with SRC_IN set, the portrait then keeps only the
        // pixels that fall inside that circle.
        canvas1.drawCircle(wh / 2, wh / 2, wh / 2, circlePaint);
        circlePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        if (headBitmap == null) {
            headBitmap = ImageUtils.drawable2Bitmap(getResources().getDrawable(R.drawable.rc_default_portrait));
        }
        canvas1.drawBitmap(headBitmap, null, new Rect(0, 0, wh, wh), circlePaint);
        canvas.drawBitmap(roundedBitmap, null, new Rect(margin, margin, wh + margin, wh + margin), p);

        //文字信息
        int nameMarginTop = (int) (bodyHeight * 0.45f);
        // With height 184, the name sits at x 152 and y 82, and the right column starts at x 379.
        int nameMarginLeft = (int) (bodyHeight * 0.83f);
        int infoMarginLeft = (int) (bodyHeight * 2.06f);
        p.setColor(ContextCompat.getColor(this, R.color.black));
        p.setTextSize((int) (bodyHeight * 0.17f));
        // Resources.getFont needs API 26 or higher; older devices keep the default typeface.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            p.setTypeface(getResources().getFont(R.font.mi_sans_demibold));
        }
        canvas.drawText(userName, nameMarginLeft, nameMarginTop, p);


        int lineMarginLeft = (int) (bodyHeight * 1.96f);
        int lineMarginTop = (int) (bodyHeight * 0.29f);
        p.setColor(ContextCompat.getColor(this, R.color.c_d8d8d8));
        p.setStyle(Paint.Style.FILL);
        // A 2 px wide divider between the name column and the info column; at height 184 it spans
        // y 53 to 133 at x 360.
        canvas.drawRect(lineMarginLeft, lineMarginTop, lineMarginLeft + 2, lineMarginTop + (int) (bodyHeight * 0.44f), p);
        //画竖线


        p.setColor(ContextCompat.getColor(this, R.color.black));
        p.setTextSize((int) (bodyHeight * 0.14f));
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            p.setTypeface(getResources().getFont(R.font.mi_sans_normal));
        }
        // Second text lines sit 0.21 of the card height below the first, which is 38 px at height
        // 184.
        canvas.drawText(phone, nameMarginLeft, nameMarginTop + (int) (bodyHeight * 0.21f), p);

        canvas.drawText(address, infoMarginLeft, nameMarginTop, p);
        canvas.drawText(businessName, infoMarginLeft, nameMarginTop + (int) (bodyHeight * 0.21f), p);

        return result;
    }

    @Override
    public void saveImages(List<MaterialDetailBean.DataBean.ListBean.AatMaterialCenterPicsBean> pics, int type, boolean addPersonInfo) {
        checkPermissionAndSave(pics, type, addPersonInfo);
    }

    private boolean checkPermissionAndSave(List<MaterialDetailBean.DataBean.ListBean.AatMaterialCenterPicsBean> pics, int type2, boolean addPersonInfo) {
        // The notice dialog stays open until the permission result arrives in onNext.
        PermissionNoticeDialog.show(this, "权限使用说明：\n" +
                "访问您的文件用于保存图片到本地");
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        PermissionNoticeDialog.dismiss();
                        // For several permissions, RxPermissions request emits true only when all
                        // of them are granted. An empty picture list then does nothing, and no
                        // progress dialog is shown.
                        if (aBoolean) {
                            if (!AppHelper.isListEmpty(pics)) {
                                downloadAndSave(pics, type2, addPersonInfo);
                            }
                        } else {
                            Toast.makeText(MaterialSearchActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return false;
    }

    private void updateEmptyView() {
        // Shows the list when the adapter holds any item; otherwise hides it and shows the empty
        // text.
        if (adapter != null && adapter.getData().size() > 0) {
            mAmdSrl.setVisibility(View.VISIBLE);
            mAmdEmptyTv.setVisibility(View.GONE);
        } else {
            mAmdSrl.setVisibility(View.GONE);
            mAmdEmptyTv.setVisibility(View.VISIBLE);
        }
    }

    private void setupLoadMore() {
        mAmdSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request; requestList lowers it again if that page
                // fails.
                page += 1;
                requestList(classId, page);
            }
        });
    }

    private void setupTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "搜索结果");
        TopViewUtils.showBack(mTopTitle);
    }
}
