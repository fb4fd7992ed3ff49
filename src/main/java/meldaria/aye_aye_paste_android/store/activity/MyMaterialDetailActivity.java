/*
 * Shows the signed-in user's own materials for one material type as a paged list and saves the
 * chosen pictures or video to local storage. Each resume refetches the user's profile into
 * userInfo and reloads page 1, and load-more asks for the next page. A save request from the
 * adapter first asks for storage permission. Each picture is then saved either as it is or with a
 * drawn profile card stacked under it. The shared pendingSaves and saveFailed fields count
 * finished saves so the progress dialog closes once the whole batch is done.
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
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import meldaria.aye_aye_paste_android.app.widget.apkdownload.PermissionDialogActivity;
import meldaria.aye_aye_paste_android.im.utils.dev.down.DownCallManager;
import meldaria.aye_aye_paste_android.im.utils.dev.down.DownTaskCallBack;
import meldaria.aye_aye_paste_android.im.utils.dev.down.DownloadTask2;
import meldaria.aye_aye_paste_android.store.adapter.MaterialDetailAdapter;
import meldaria.aye_aye_paste_android.store.bean.MaterialDetailBean;
import meldaria.aye_aye_paste_android.store.bean.MaterialUserInfo;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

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

import dev.DevUtils;
import dev.utils.app.SnackbarUtils;
import dev.utils.app.image.BitmapUtils;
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

/**
 * Registered with the adapter as its save listener, so the adapter's save actions come in through
 * saveImages.
 */
public class MyMaterialDetailActivity extends BaseActivity implements MaterialDetailAdapter.ImageSaveListener {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.amd_rv)
    RecyclerView mAmdRv;
    @BindView(R.id.amd_srl)
    SmartRefreshLayout mAmdSrl;
    @BindView(R.id.amd_empty_tv)
    TextView mAmdEmptyTv;
    private MaterialDetailAdapter adapter;
    @BindView(R.id.v_background)
    View vBackground;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Material type read from the intent's "type" extra in onCreate, defaulting to 0; it is sent
     * with every list and profile request and passed on to the edit and account screens.
     */
    private int type = 0;
    /**
     * Page the list last asked for. It is reset to 1 on each resume, raised by load-more, and
     * lowered again when a later page fails.
     */
    private int page = 1;
    /**
     * All rows loaded so far; page 1 replaces them and later pages append.
     */
    private List<MaterialDetailBean.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * Stays null until the first profile request succeeds; a failed refetch keeps the previous
     * value.
     */
    private MaterialUserInfo userInfo;
    // Picture saves still running in the current batch, and whether any of them failed.
    private int pendingSaves;
    private boolean saveFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_material_detail);
        ButterKnife.bind(this);
        setupTitle();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is refetched on every resume, so changes made on the edit or account screens
        // count for the next card. Only a success response replaces userInfo.
        HttpRequest.execute(ApiRequests.fetchMaterialUserInfo(type), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {

            }

            @Override
            public void onSuccess(HttpRequest2 httpRequest, JSONObject jsonObject) {
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    Gson gson = new Gson();
                    userInfo = gson.fromJson(resultCode.getData(), MaterialUserInfo.class);
                }
            }
        });
        // Resuming always reloads from the first page, which clears the list when the response
        // arrives.
        page = 1;
        requestMaterialList(page);
    }

    private void initView() {
        type = getIntent().getIntExtra("type", 0);
        // Pull-to-refresh is off; fresh data comes only from onResume and load-more.
        mAmdSrl.setEnableRefresh(false);
        setupLoadMore();
        adapter = new MaterialDetailAdapter(this, type);
        adapter.setListener(this);
        mAmdRv.setAdapter(adapter);
        mAmdRv.setLayoutManager(new LinearLayoutManager(this));
        // Called on the shared download manager singleton before this screen starts any video
        // download.
        DownCallManager.INSTANCE.release();
        // The add button opens the edit screen with this screen's type; returning here fires
        // onResume and reloads the list.
        tvAdd.setOnClickListener(view -> {
            Intent intent = new Intent(this, MaterialEditActivity.class);
            intent.putExtra("type", type);
            ActivityNavigator.openIntent(this, intent);
        });
    }

    /**
     * 拼接bitmap
     *
     * @param colorRes   背景色
     * @param bitmapList 纵向拼接的图片
     */
    private Bitmap stackBitmaps(@ColorRes int colorRes, List<Bitmap> bitmapList) {
        int width;
        int height;

        // The list must hold at least one bitmap, because the first one seeds the width and
        // height. Later bitmaps widen the result to the widest one and add their heights. Example:
        // 800x1200 and 800x184 give an 800x1384 bitmap.
        width = bitmapList.get(0).getWidth();
        height = bitmapList.get(0).getHeight();

        // 查找最大宽带 和累加的高度
        for (int i = 1; i < bitmapList.size(); i++) {
            if (width < bitmapList.get(i).getWidth()) {
                width = bitmapList.get(i).getWidth();
            }
            height += bitmapList.get(i).getHeight();
        }


        int currentHeight = 0;
        // 创建目标图像
        Bitmap mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // 绘制目标图像
        Canvas canvas = new Canvas(mBitmap);
        // The background colour fills any strip to the right of a bitmap narrower than the widest
        // one.
        canvas.drawColor(ContextCompat.getColor(this, colorRes));
        Paint paint = new Paint();
        paint.setDither(true); // 获取跟清晰的图像采样
        canvas.drawBitmap(bitmapList.get(0), 0, 0, paint);
        // Each bitmap is drawn at the left edge, just below the one before it; in the example
        // above the second starts at y = 1200.
        for (int i = 1; i < bitmapList.size(); i++) {
            currentHeight = currentHeight + bitmapList.get(i - 1).getHeight();
            canvas.drawBitmap(bitmapList.get(i), 0, currentHeight, paint);
        }

        return mBitmap;
    }

    @Override
    public void saveImages(List<MaterialDetailBean.DataBean.ListBean.AatMaterialCenterPicsBean> pics, int type, boolean isContainPersonInfo) {
        // The type parameter here is the adapter's value for this save, not the screen's type
        // field.
        checkStoragePermission(pics, type, isContainPersonInfo);
    }

    private boolean checkStoragePermission(List<MaterialDetailBean.DataBean.ListBean.AatMaterialCenterPicsBean> pics, int type, boolean isContainPersonInfo) {
        SnackbarUtils permissionDialog = SnackbarUtils.with(DevUtils.getTopActivity()).setStyle(PermissionDialogActivity.createTipConfig(DevUtils.getContext()));
        // A one-element array, so the lambda and the observer can share a flag that records
        // whether the permission result is still pending.
        boolean[] visible = {true};
        // The notice is shown only if no permission result has arrived within 500 ms, so a fast
        // answer never flashes it.
        new Handler().postDelayed(() -> showPermissionNotice(visible, permissionDialog), 500);
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The result hides the notice and clears the flag, so a delayed notice
                        // that has not run yet stays hidden.
                        permissionDialog.dismiss();
                        visible[0] = false;
                        if (aBoolean) {
                            // 存储权限
                            if (AppHelper.isListEmpty(pics)) {

                            } else {
                                downloadMaterials(pics, type, isContainPersonInfo);
                            }

                        } else {
                            Toast.makeText(MyMaterialDetailActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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

    private static void showPermissionNotice(boolean[] visible, SnackbarUtils permissionDialog) {
        // Runs on the delayed handler and shows the notice with no timeout; the permission result
        // dismisses it.
        if (visible[0]) {
            permissionDialog.showIndefinite("权限使用说明：\n访问您的文件用于保存图片到本地");
        }
    }

    private void openAccountEdit() {
        Intent intent = new Intent(this, MaterialAccountActivity.class);
        intent.putExtra("type", type);
        ActivityNavigator.openIntent(this, intent);
    }

    /**
     * Ends the load-more spinner for any page. Only page 1 rechecks the empty state, because later
     * pages add to rows that are already showing.
     */
    private void onRequestFinished(int page) {
        if (mAmdSrl != null) {
            mAmdSrl.finishLoadmore();
        }
        if (page == 1) {
            updateEmptyView();
        }
    }

    private void requestMaterialList(int page) {
        HttpRequest.execute(ApiRequests.getMyMaterialList(page, type), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {
                // A failed later page sets the counter back so the next load-more asks for the
                // same page again. It does this only if the counter still equals this page, so a
                // reset to 1 made by onResume in the meantime is not undone.
                if (page > 1 && MyMaterialDetailActivity.this.page == page) MyMaterialDetailActivity.this.page = page - 1;
                onRequestFinished(page);
            }

            @Override
            public void onSuccess(HttpRequest2 httpRequest, JSONObject jsonObject) {
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    Gson gson = new Gson();
                    MaterialDetailBean bean = gson.fromJson(jsonObject.toString(), MaterialDetailBean.class);
                    // A first page replaces everything and scrolls back to the top.
                    if (page == 1) {
                        dataList.clear();
                        mAmdRv.scrollToPosition(0);
                    }
                    dataList.addAll(bean.data.list);
                    adapter.setNewData(dataList);
                    // Load-more stays enabled only while the server reports a next page.
                    if (!bean.data.hasNextPage) {
                        mAmdSrl.setLoadmoreFinished(true);
                    } else {
                        mAmdSrl.setLoadmoreFinished(false);
                    }
                } else {
                    showToast(resultCode.getMessage());
                    if (page > 1 && MyMaterialDetailActivity.this.page == page) MyMaterialDetailActivity.this.page = page - 1;
                }
                onRequestFinished(page);
            }
        });
    }

    private void composeAndSave(Bitmap pic) {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        List<Bitmap> picCards = new ArrayList<>();
        // Pictures narrower than 800 px are scaled up to 800 px wide, and wider ones keep their
        // size. Example: 400 px gives rate 2.0 and 800 px; 1000 px gives rate 1.
        float rate = 1;
        if (pic.getWidth() < 800) {
            rate = 800F / pic.getWidth();
        }
        Bitmap scaledPic = BitmapUtils.scale(pic, rate);
        picCards.add(scaledPic);
// The latch is counted down once in every branch: after the head image loads, after it fails
// (drawing the default portrait), or at once when there is no head image URL.
if (!StringUtils.isEmpty(userInfo.getUserHeadImg())) {
    Glide.with(BaseApplication.getAppContext())
            .asBitmap()
            .load(userInfo.getUserHeadImg())
            .into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    picCards.add(drawProfileCard(scaledPic.getWidth(), resource, userInfo.getNickName(), userInfo.getPhoneMobile(), userInfo.getPersonalProfile1(), userInfo.getPersonalProfile2()
                    ));
                    countDownLatch.countDown();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    picCards.add(drawProfileCard(scaledPic.getWidth(), null, userInfo.getNickName(), userInfo.getPhoneMobile(), userInfo.getPersonalProfile1(), userInfo.getPersonalProfile2()
                    ));
                    countDownLatch.countDown();
                }
            });


} else {
    picCards.add(drawProfileCard(scaledPic.getWidth(), null, userInfo.getNickName(), userInfo.getPhoneMobile(), userInfo.getPersonalProfile1(), userInfo.getPersonalProfile2()
    ));
    countDownLatch.countDown();
}


        // Waiting on the latch runs on a background thread, and the result is handled in
        // onSuccess.
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Boolean>() {

            @Override
            public Boolean doInBackground() {
                try {
                    // Waits at most 5 seconds. If the head image neither arrives nor fails, the
                    // count stays at 1 and the result is false, which shows the failure toast.
                    return countDownLatch.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    return false;
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                // On success the scaled picture sits on top and the profile card is stacked below
                // it on white; then the batch counter is updated either way.
                if (result) {
                    // 保存名片
                    Bitmap cardBitmap = stackBitmaps(R.color.white, picCards);
                    AppHelper.saveBitmapWithToast(mContext, cardBitmap, false);
                } else {
                    dev.utils.app.toast.ToastUtils.showShort("保存失败");
                }
                finishSave(result);

            }
        });

    }

    /**
     * Each picture in a batch calls this exactly once. When the count reaches zero, the success
     * toast is shown only if no picture in the batch failed, and the dialog closes in every case.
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
     * @param picWidth 名片宽度
     * @param headImg  头像，为空时使用默认头像
     */
    private Bitmap drawProfileCard(int picWidth, Bitmap headImg, String name, String mobile, String titles, String companyName
    ) {
        int width = picWidth;
        // Every size below is a fraction of the card height, which is 0.23 of the picture width.
        // Example: width 800 gives height 184, an avatar at 42,42 with side 97, and a top colour
        // stripe 9 px tall.
        int height = (int) (width * 0.23f);
        Bitmap card = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(card);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int imageXY = (int) (height * 0.23f);
        int imageWH = (int) (height * 0.53);
        paint.setColor(ContextCompat.getColor(this, R.color.c_8a8c38));
        canvas.drawRect(0, 0, width, (int) (height * 0.05f), paint);

        Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap headPic = Bitmap.createBitmap(imageWH, imageWH, Bitmap.Config.ARGB_8888);
        Canvas circleCanvas = new Canvas(headPic);
        // The circle is drawn first with a plain paint. Switching to SRC_IN then keeps the avatar
        // only where circle pixels exist, which crops it round.
        circleCanvas.drawCircle(imageWH / 2, imageWH / 2, imageWH / 2, circlePaint);
        circlePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        if (headImg == null) {
            headImg = ImageUtils.drawable2Bitmap(getResources().getDrawable(R.drawable.rc_default_portrait));
        }
        circleCanvas.drawBitmap(headImg, null, new Rect(0, 0, imageWH, imageWH), circlePaint); // 图片注意要用Rect指定放位置
        canvas.drawBitmap(headPic, null, new Rect(imageXY, imageXY, imageXY + imageWH, imageXY + imageWH), paint); // 图片注意要用Rect指定放位置

        // 名字
        int nameX = (int) (height * 0.83f);
        // With height 184: the name is at x 152, y 82; the mobile number is at y 120; the profile
        // lines are at x 379. Text sizes are 31 and 25 px.
        int nameY = (int) (height * 0.45f);
        int mobileY = nameY + (int) (height * 0.21f);
        int profileX = (int) (height * 2.06f);
        int profileY = nameY;
        int companyX = profileX;
        int companyY = mobileY;
        int textSize = (int) (height * 0.17f);
        int phoneSize = (int) (height * 0.14f);
        paint.setColor(ContextCompat.getColor(this, R.color.black));
        paint.setTextSize(textSize);
        // The custom fonts are loaded only on API 26 and above; older versions draw with the
        // default typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Typeface typeface = getResources().getFont(R.font.mi_sans_demibold);
            paint.setTypeface(typeface);
        }
        canvas.drawText(name, nameX, nameY, paint); // 第三个是高度度 第二个是左右
        // 分割线
        int lineX = (int) (height * 1.96f);
        int lineY = (int) (height * 0.29f);
        // The divider is 2 px wide; with height 184 it sits at x 360, y 53 and is 80 px tall.
        int lineWidth = 2;
        int lineHeight = (int) (height * 0.44f);
        paint.setColor(ContextCompat.getColor(this, R.color.c_d8d8d8));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(lineX, lineY, lineX + lineWidth, lineY + lineHeight, paint);
        paint.setColor(ContextCompat.getColor(this, R.color.black));
        paint.setTextSize(phoneSize);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Typeface typeface = getResources().getFont(R.font.mi_sans_normal);
            paint.setTypeface(typeface);
        }
        canvas.drawText(mobile, nameX, mobileY, paint); // 第三个是高度度 第二个是左右
        canvas.drawText(titles, profileX, profileY, paint); // 第三个是高度度 第二个是左右
        canvas.drawText(companyName, companyX, companyY, paint); // 第三个是高度度 第二个是左右
        return card;
    }

    /**
     * 下载图片或视频
     *
     */
    private void downloadMaterials(List<MaterialDetailBean.DataBean.ListBean.AatMaterialCenterPicsBean> pics, int type, boolean isContainPersonInfo) {
        try {
            // When the card is wanted, userInfo must already have arrived from onResume and its
            // nickname must pass the ImageViewUtils.v check. Otherwise the dialog offers the account screen
            // and nothing is saved.
            if (isContainPersonInfo && (userInfo == null || DevStringUtils.isEmpty(userInfo.getNickName()))) {
                new ShowTipSubmitDialog(this, "请先完善个人资料", "")
                        .setListener(() -> openAccountEdit())
                        .show();
                return;
            }
            // The progress dialog shown here is closed by finishSave for pictures, or by the
            // download callbacks for video.
            showProgressDialog("保存中");
            // Type 1 saves every picture in the list; any other type downloads only the first
            // entry's video.
            if (type == 1) {
                int length = pics.size();
                // The counter and failure flag are reset before any load starts, so callbacks from
                // this batch count down from the list size.
                pendingSaves = length;
                saveFailed = false;
                for (int i = 0; i < length; i++) {
                    String url = pics.get(i).pic;
                    int finalI = i;
                    Glide.with(BaseApplication.getAppContext())
                            .asBitmap()
                            .load(url)
                            .into(new SimpleTarget<Bitmap>() {

                                @Override
                                public void onDestroy() {
                                    super.onDestroy();
                                }

                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (isContainPersonInfo) {
                                        // With the card wanted, finishSave is called later from
                                        // composeAndSave, after the card is built or the wait
                                        // times out.
                                        composeAndSave(resource);
                                    } else {
                                        AppHelper.saveBitmapWithToast(mContext, resource, false);
                                        // Completion is a count of finished saves; composed saves
                                        // report when their card is done.
                                        finishSave(true);
                                    }
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    // A picture that cannot be loaded marks the batch as failed
                                    // but still counts as finished, so the dialog can close.
                                    finishSave(false);
                                }
                            });
                }
            } else {
                // The saved name is the current time in milliseconds plus the URL's last
                // dot-separated segment; for a URL ending in ".mp4" it becomes "<millis>.mp4".
                String[] split = pics.get(0).video.split("\\.");
                DownCallManager downCallManager = DownCallManager.INSTANCE;
                downCallManager.startDownload(TimeUtils.getNowMills() + "." + split[split.length - 1], pics.get(0).video, true, false);
                // The callback is set on the shared singleton after the download starts; success
                // and failure each close the dialog and show a toast.
                downCallManager.setDownTaskCallBack(new DownTaskCallBack() {
                    @Override
                    public void onStart(DownloadTask2 downloadTask) {

                    }

                    @Override
                    public void onLoading(DownloadTask2 downloadTask) {

                    }

                    @Override
                    public void onFailed(DownloadTask2 downloadTask, int errorCode, boolean errorIsNoMemory) {
                        dismissProgressDialog();
                        dev.utils.app.toast.ToastUtils.showShort("下载视频失败");
                    }

                    @Override
                    public void onSuccess(DownloadTask2 downloadTask) {
                        dismissProgressDialog();
                        dev.utils.app.toast.ToastUtils.showShort("下载视频成功");
                    }
                });
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateEmptyView() {
        // With no rows, the whole list area is hidden and the empty text is shown instead.
        if (adapter != null && adapter.getData().size() > 0) {
            mAmdSrl.setVisibility(View.VISIBLE);
            mAmdEmptyTv.setVisibility(View.GONE);
        } else {
            mAmdSrl.setVisibility(View.GONE);
            mAmdEmptyTv.setVisibility(View.VISIBLE);
        }
    }

    private void setupTitle() {
        TopViewUtils.setTitle(mTopTitle, "我的素材");
        TopViewUtils.setupBackButton(mTopTitle);
    }

    private void setupLoadMore() {
        mAmdSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter is raised before the request; requestMaterialList sets it back if
                // that page fails.
                page = page + 1;
                requestMaterialList(page);
            }
        });

    }
}
