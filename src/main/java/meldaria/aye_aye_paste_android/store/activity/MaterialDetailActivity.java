/*
 * Shows the materials of one classification, split into sub-classification tabs, and lets the user
 * save a material's pictures or video. Startup requests the sub-classification list page by page.
 * The first page picks its first entry and loads that entry's materials. After that, tab
 * selections and load-more gestures reload through the shared classId and pageNum fields. The
 * adapter's save request goes through a storage-permission prompt into saveMaterials, which either
 * downloads a video or loads each picture and saves it as-is or stacked under a drawn user card
 * (plus a row of three codes for type 1). The user info needed for that card is fetched again on
 * every resume.
 */
package meldaria.aye_aye_paste_android.store.activity;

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
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.dialog.ShowTipSubmitDialog;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.apkdownload.PermissionDialogActivity;
import meldaria.aye_aye_paste_android.im.utils.dev.down.DownCallManager;
import meldaria.aye_aye_paste_android.im.utils.dev.down.DownTaskCallBack;
import meldaria.aye_aye_paste_android.im.utils.dev.down.DownloadTask2;
import meldaria.aye_aye_paste_android.store.adapter.MaterialDetailAdapter;
import meldaria.aye_aye_paste_android.store.bean.MaterialDetailBean;
import meldaria.aye_aye_paste_android.store.bean.MaterialSubClassifyBean;
import meldaria.aye_aye_paste_android.store.bean.MaterialUserInfo;
import meldaria.aye_aye_paste_android.store.dialog.MaterialSubClassifyPopup;

import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.ResultCallback;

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

import dev.utils.app.SnackbarUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

/**
 * Implements the adapter's ImageSaveListener, so a save tapped on any list item arrives in
 * saveImages.
 */
public class MaterialDetailActivity extends BaseActivity implements MaterialDetailAdapter.ImageSaveListener {
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.amd_srl)
    SmartRefreshLayout mAmdSrl;
    @BindView(R.id.amd_rv)
    RecyclerView mAmdRv;
    @BindView(R.id.amd_empty_tv)
    TextView mAmdEmptyTv;
    /**
     * Created in initView. updateEmptyView treats a null adapter the same as an empty list.
     */
    private MaterialDetailAdapter adapter;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.v_background)
    View vBackground;
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    private MaterialUserInfo userInfo;//用户信息

    /**
     * Id of the sub-classification whose materials are shown. It is first set from the first
     * fetched sub-classification, then on every tab selection. Load responses for any other id are
     * dropped.
     */
    private int classId;
    /**
     * Read from the intent extra "type" and passed to every request, the adapter and the account
     * page. A value of 1 also adds the code row to composed images.
     */
    private int type = 0;
    /**
     * Page to show next. Load-more raises it, a tab change resets it to 1, and a failed load of
     * the latest page steps it back.
     */
    private int pageNum = 1;
    /**
     * Search text from the intent. It is sent with every material request.
     */
    private String keyword = "";
    /**
     * Materials accumulated across pages. It is cleared when a page-1 response arrives.
     */
    private List<MaterialDetailBean.DataBean.ListBean> materialList = new ArrayList<>();
    /**
     * Index i here matches tab i, because entries and tabs are appended in the same loop.
     * selectTabById and onTabSelected rely on this.
     */
    private List<MaterialSubClassifyBean.DataBean.ListBean> subClassifyList = new ArrayList<>();

    /**
     * Handles each page of the sub-classification list. While hasNextPage is true, it requests the
     * next page with itself as the callback, so tabs keep being appended until the server reports
     * no more pages.
     */
    private ResultCallback<ResultCode> subClassifyCallback = new ResultCallback<ResultCode>() {
        @Override
        public void onResult(ResultCode resultCode) {
            if (resultCode != null && resultCode.isSuccess()) {
                MaterialSubClassifyBean bean = JsonUtils.fromJson(resultCode.getResult(), MaterialSubClassifyBean.class);
                // Only page 1 resets the list. It also picks the first entry as the shown class,
                // so materials load as soon as the first page arrives.
                if (bean.data.pageNum == 1) {
                    subClassifyList.clear();
                    if (CollectionUtils.isNotEmpty(bean.data.list)) {
                        classId = bean.data.list.get(0).id;
                        // Passes the pageNum field, which is still 1 at startup.
                        loadMaterials(classId, pageNum);
                    }
                }
                if (CollectionUtils.isNotEmpty(bean.data.list)) {
                    subClassifyList.addAll(bean.data.list);
                    for (MaterialSubClassifyBean.DataBean.ListBean list : bean.data.list) {
                        TabLayout.Tab tab = tabLayout.newTab();
                        String title = list.title;
                        // Tab labels are cut to five characters, e.g. a seven-character title
                        // keeps only its first five. The full title stays in subClassifyList.
                        if (title.length() > 5) {
                            title = title.substring(0, 5);
                        }
                        tabLayout.addTab(tab.setText(title));
                    }
                    if (bean.data.hasNextPage) {
                        // The parent id is taken from the first entry of this page, and ++ turns
                        // page n into a request for page n+1.
                        MaterialSubClassificationActivity.requestSubClassifies(bean.data.list.get(0).parentId, ++bean.data.pageNum, subClassifyCallback, type);
                    }
                }
            }
        }
    };

    /**
     * Looks up the tab index by id. Selecting that tab fires onTabSelected, which reloads
     * materials from page 1. Only the first match is used, and an unknown id changes nothing.
     */
    private void selectTabById(int id, String name) {
        for (int i = 0; i < subClassifyList.size(); i++) {
            if (subClassifyList.get(i).id==id) {
                Objects.requireNonNull(tabLayout.getTabAt(i)).select();
                break;
            }
        }

    }

    /**
     * Opens the full sub-classification list under the tabs, so long lists can be picked without
     * scrolling the tab strip.
     */
    private void showMorePopup(View view) {
        MaterialSubClassifyPopup popup = new MaterialSubClassifyPopup(this, subClassifyList, (id, name) -> {
            selectTabById(id, name);
        });
        popup.showAsDropDown(tabLayout, 0, 0);
        // While the popup is open, the arrow sits at rotation 0 and the background view is
        // visible. Dismissing the popup turns the arrow back to 180 and hides the background.
        popup.setOnDismissListener(()->{
            ivMore.setRotation(180);
            vBackground.setVisibility(View.GONE);
        });
        ivMore.setRotation(0);
        vBackground.setVisibility(View.VISIBLE);
    }

    /**
     * Requests one page for the given class with the current keyword and type. The parameters
     * shadow the fields, so each callback still knows which class and page it asked for.
     */
    private void loadMaterials(int classId, int pageNum) {
        HttpRequest.execute(ApiRequests.getMaterialList(classId, pageNum, keyword, type), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                dev.utils.app.logger.DevLogger.e("传参：classId:" + classId + "页码：" + pageNum + "素材中心详情数据:" + result.toString());
                // Stale replies are ignored. For example, if the user switches from class 3 to
                // class 5 before class 3's page returns, the field is 5 and that reply is dropped
                // without touching the list.
                if (classId != MaterialDetailActivity.this.classId) {
                    return;
                }
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    MaterialDetailBean bean = new Gson().fromJson(result.toString(), MaterialDetailBean.class);
                    // A first page replaces the list and scrolls back to the top. Later pages are
                    // appended.
                    if (pageNum == 1) {
                        materialList.clear();
                        mAmdRv.scrollToPosition(0);
                    }
                    materialList.addAll(bean.data.list);
                    adapter.setNewData(materialList);
                    // Turns load-more off when the server reports no further page, and back on
                    // otherwise.
                    if (!bean.data.hasNextPage) {
                        mAmdSrl.setLoadmoreFinished(true);
                    } else {
                        mAmdSrl.setLoadmoreFinished(false);
                    }
                } else {
                    // Rolls back only if this reply is for the page currently counted. For
                    // example, load-more raises the field to 3, page 3 fails, and the field
                    // returns to 2, so the next load-more asks for page 3 again.
                    if (pageNum > 1 && pageNum == MaterialDetailActivity.this.pageNum) MaterialDetailActivity.this.pageNum--;
                    showToast(resultCode.getMessage());
                }
                // Runs for every accepted reply, success or error, so the load-more spinner always
                // stops.
                onLoadFinished(pageNum);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                if (classId != MaterialDetailActivity.this.classId) {
                    return;
                }
                // Same rollback and spinner handling as an error reply.
                if (pageNum > 1 && pageNum == MaterialDetailActivity.this.pageNum) MaterialDetailActivity.this.pageNum--;
                onLoadFinished(pageNum);
            }
        });
    }

    /**
     * Saves the given media. contextType 1 means pictures and anything else means a video taken
     * from the first entry. With add set, every picture is composed with the user's card, so a
     * nickname is required first. The caller passes a non-empty list.
     */
    private void saveMaterials(List<MaterialDetailBean.DataBean.ListBean.AatMaterialCenterPicsBean> aatMaterialCenterPics, int contextType, boolean add) {
        try {
            if (add) {
                // Without a nickname the card would have no name line, so the user is sent to the
                // account page instead and nothing is saved.
                if (userInfo == null || DevStringUtils.isEmpty(userInfo.getNickName())) {
                    new ShowTipSubmitDialog(this, "请先完善个人资料", "").setListener(() -> {
                        openAccountPage();
                    }).show();
                    return;
                }
            }
            showProgressDialog("保存中");
            if (contextType == 1) {
                // The progress dialog closes once every picture has been saved or has failed.
                final int number = aatMaterialCenterPics.size();
                // Resets the shared counters before any load starts. Each picture then reports
                // back exactly once, through success or failure.
                pendingSaves = number;
                allSaved = true;
                for (int i = 0; i < number; i++) {
                    String url = aatMaterialCenterPics.get(i).pic;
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
                                // Composed saves report through saveComposedImage once its own
                                // extra images are ready. Plain saves report right away.
                                if (add){
                                    saveComposedImage(resource);
                                } else {
                                    AppHelper.saveBitmapWithToast(mContext, resource, false);
                                    onOneSaveFinished(true);
                                }
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    onOneSaveFinished(false);
                                }
                            });
                }
            } else {
                // The file name is the current time in milliseconds plus the URL's last
                // dot-separated part. For example, a URL ending in clip.mp4 gives "<millis>.mp4".
                String vArr[] = aatMaterialCenterPics.get(0).video.split("\\.");
                DownCallManager.INSTANCE.startDownload(TimeUtils.getNowMills() + "." + vArr[vArr.length - 1], aatMaterialCenterPics.get(0).video, true, false);
                // Either callback closes the progress dialog opened above. Start and progress
                // events are ignored.
                DownCallManager.INSTANCE.setDownTaskCallBack(new DownTaskCallBack() {
                    @Override
                    public void onStart(DownloadTask2 task) {
                    }

                    @Override
                    public void onLoading(DownloadTask2 task) {
                    }

                    @Override
                    public void onFailed(DownloadTask2 task, int what, boolean isOnUiThread) {
                        dismissProgressDialog();
                        dev.utils.app.toast.ToastUtils.showShort("下载视频失败");
                    }

                    @Override
                    public void onSuccess(DownloadTask2 task) {
                        dismissProgressDialog();
                        dev.utils.app.toast.ToastUtils.showShort("下载视频成功");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the load-more spinner. Only page-1 results can change whether the list is empty, so
     * only they refresh the empty view.
     */
    private void onLoadFinished(int pageNum) {
        if (mAmdSrl != null) {
            mAmdSrl.finishLoadmore();
        }
        if (pageNum == 1) {
            updateEmptyView();
        }
    }

    /**
     * Number of picture saves not yet finished in the current batch.
     */
    private int pendingSaves;
    /**
     * Stays true only while every finished save in the batch has succeeded.
     */
    private boolean allSaved;

    /**
     * Counts one picture as done. When the count reaches zero it closes the dialog, and shows the
     * success toast only if no save failed. For example, with three pictures and one failure, the
     * count goes 3, 2, 1, 0, allSaved ends false, and no success toast appears.
     */
    private void onOneSaveFinished(boolean saved) {
        allSaved &= saved;
        if (--pendingSaves == 0) {
            if (allSaved) {
                dev.utils.app.toast.ToastUtils.showShort(mContext, "图片保存成功");
            }
            dismissProgressDialog();
        }
    }

    /**
     * Opens the account page with the current type, the same as the title's right button.
     */
    private void openAccountPage() {
        Intent intent = new Intent(this, MaterialAccountActivity.class);
        intent.putExtra("type", type);
        ActivityNavigator.openIntent(this, intent);
    }

    /**
     * Builds one tall image: the picture, then a user card, then for type 1 a row of codes. The
     * avatar and codes load asynchronously, and a latch gathers them before drawing.
     */
    private void saveComposedImage(Bitmap resource) {
        //头像，type为1时另加三张二维码
        CountDownLatch latch = new CountDownLatch(type == 1 ? 4 : 1);
        List<Bitmap> bitmaps = new ArrayList<>();
        // Widens narrow pictures to 800 pixels and leaves wider ones as they are. For example, a
        // 400-wide picture is scaled by 2.0, and a 1080-wide one by 1.
        Bitmap bitmap2width = dev.utils.app.image.BitmapUtils.scale(resource, resource.getWidth() < 800 ? (float) 800 / resource.getWidth() : 1);
        bitmaps.add(bitmap2width);
        // Slot 0 holds the avatar and slots 1 to 3 hold the add-friend, Meituan and Douyin codes,
        // in that order. A slot stays null when its URL is empty or fails to load; the card then
        // falls back to the default portrait, and the code row leaves that column blank.
        final Bitmap[] bitmapArr = new Bitmap[4];
        if (!StringUtils.isEmpty(userInfo.getUserHeadImg())) {//判断头像是否存在
            Glide.with(BaseApplication.getAppContext())
                    .asBitmap()
                    .load(userInfo.getUserHeadImg())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            bitmapArr[0] = resource;
                            latch.countDown();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            latch.countDown();
                        }
                    });
        } else {
            latch.countDown();
        }
        if (type == 1) {
            // The order here fixes the slots: index i goes to bitmapArr[i + 1], so add-friend,
            // Meituan and Douyin fill slots 1, 2 and 3.
            String dataArray[] = {userInfo.getAddFriendUrl(), userInfo.getMeituanUrl(), userInfo.getDouyinUrl()};
            for (int i = 0; i < 3; i++) {
                if (StringUtils.isEmpty(dataArray[i])) {
                    latch.countDown();
                } else {
                    final int count = i;
                    Glide.with(BaseApplication.getAppContext())
                            .asBitmap()
                            .load(dataArray[i])
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    bitmapArr[count + 1] = resource;
                                    latch.countDown();
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    latch.countDown();
                                }
                            });
                }
            }
        }
        // The wait runs on a background thread because Glide delivers the targets above on the
        // main thread, and blocking that thread would stop the latch from ever reaching zero.
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                try {
                    // Returns false if the loads have not all reported within 20 seconds. In that
                    // case the whole composed save fails.
                    return latch.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    return false;
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    // The card takes the scaled picture's width, so the stacked layers line up
                    // edge to edge.
                    bitmaps.add(drawUserCard(bitmap2width.getWidth(), bitmapArr[0], userInfo.getNickName(), userInfo.getPhoneMobile(), userInfo.getPersonalProfile1(), userInfo.getPersonalProfile2()));
                    if (type == 1) {
                        bitmaps.add(drawSocialCodes(bitmap2width.getWidth(), bitmapArr[1], bitmapArr[2], bitmapArr[3]));
                    }
                    // Each composed picture reports to the batch counter once, whether it succeeds
                    // or fails.
                    Bitmap finalResource = stackBitmapsVertically(R.color.white, bitmaps);
                    AppHelper.saveBitmapWithToast(mContext, finalResource, false);
                    onOneSaveFinished(true);
                } else {
                    dev.utils.app.toast.ToastUtils.showShort("保存失败");
                    onOneSaveFinished(false);
                }
            }
        });
    }

    /**
     * Stacks the bitmaps top to bottom on a canvas filled with the given color. The canvas is as
     * wide as the widest bitmap and as tall as all of them together, and each bitmap is drawn at
     * the left edge. The list must not be empty.
     */
    private Bitmap stackBitmapsVertically(@ColorRes int rColor, List<Bitmap> bitmaps) {
        int viewWidth = bitmaps.get(0).getWidth();
        int viewHeight = bitmaps.get(0).getHeight();
        for (int i = 1; i < bitmaps.size(); i++) {
            if (viewWidth < bitmaps.get(i).getWidth()) {
                viewWidth = bitmaps.get(i).getWidth();
            }
            viewHeight += bitmaps.get(i).getHeight();
        }
        Bitmap resultBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawColor(ContextCompat.getColor(this, rColor));
        Paint paint1 = new Paint();
        paint1.setDither(true);
        canvas.drawBitmap(bitmaps.get(0), 0, 0, paint1);
        int total = 0;
        // Each bitmap starts where the one above ends. For example, an 800x1200 picture, a
        // 184-high card and a 192-high code row give an 800x1576 result, with the card at y 1200
        // and the codes at y 1384.
        for (int i = 1; i < bitmaps.size(); i++) {
            total += bitmaps.get(i - 1).getHeight();
            canvas.drawBitmap(bitmaps.get(i), 0, total, paint1);
        }
        return resultBitmap;
    }

    /**
     * Shows the storage explanation only while flag[0] is still true, that is, only if the
     * permission result has not yet arrived.
     */
    private static void showPermissionRationale(boolean[] flag, SnackbarUtils helper) {
        if (flag[0]) {
            StringBuilder info = new StringBuilder();
            info.append("权限使用说明：\n");
            info.append("访问您的文件用于保存图片到本地");
            helper.showIndefinite(info.toString());
        }
    }

    /**
     * Asks for storage access, then saves. The explanation snackbar appears 500 ms later only if
     * the system prompt is still pending, and it is dismissed as soon as a result arrives.
     */
    private boolean requestStoragePermissionAndSave(List<MaterialDetailBean.DataBean.ListBean.AatMaterialCenterPicsBean> aatMaterialCenterPics, int contextType, boolean add) {
        SnackbarUtils helper = SnackbarUtils
                .with(dev.DevUtils.getTopActivity())
                .setStyle(PermissionDialogActivity.createTipConfig(dev.DevUtils.getContext()));
        boolean[] flag = new boolean[]{true};
        new Handler().postDelayed(() -> showPermissionRationale(flag, helper), 500);
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Clearing the flag here keeps the delayed explanation from appearing
                        // after the user has already answered.
                        helper.dismiss();
                        flag[0] = false;
                        if (aBoolean) {
                            // Empty lists are skipped, which keeps saveMaterials from starting a
                            // batch with nothing to count down.
                            if (!AppHelper.isListEmpty(aatMaterialCenterPics)) {
                                saveMaterials(aatMaterialCenterPics, contextType, add);
                            }
                        } else {
                            Toast.makeText(MaterialDetailActivity.this, MaterialDetailActivity.this.getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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

    /**
     * Shows the empty text instead of the list when the adapter holds no items.
     */
    private void updateEmptyView() {
        if (adapter == null || adapter.getData().size() <= 0) {
            mAmdSrl.setVisibility(View.GONE);
            mAmdEmptyTv.setVisibility(View.VISIBLE);
        } else {
            mAmdSrl.setVisibility(View.VISIBLE);
            mAmdEmptyTv.setVisibility(View.GONE);
        }
    }

    /**
     * Draws a card as wide as the picture and 0.23 times as tall. All offsets scale with that
     * height. For example, a width of 800 gives a height of 184, a 9-pixel top bar, a 97-pixel
     * round avatar at inset 42, name and phone at x 152 with baselines 82 and 120, a divider at x
     * 360, and the two profile lines at x 379.
     */
    private Bitmap drawUserCard(int finalWidth, Bitmap logoArr, String name, String phone, String px, String py) {
        Bitmap bitmapResult = Bitmap.createBitmap(finalWidth, (int) (finalWidth * 0.23F), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapResult);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int padding = (int) (bitmapResult.getHeight() * 0.23F);
        int logoHeight = (int) (bitmapResult.getHeight() * 0.53);

        int dashHeight = (int) (bitmapResult.getHeight() * 0.05F);
        int cLogoOffset = (int) (bitmapResult.getHeight() * 0.83F);
        int namePhoneMargin = (int) (bitmapResult.getHeight() * 2.06F);
        int logoOffset = (int) (bitmapResult.getHeight() * 0.14F);
        int nameXOffset = (int) (bitmapResult.getHeight() * 0.21F);
        int nameFontOffset = (int) (bitmapResult.getHeight() * 0.45F);
        int driverXOffset = (int) (bitmapResult.getHeight() * 1.96F);
        int driverYOffset = (int) (bitmapResult.getHeight() * 0.29F);
        int driverHeight = (int) (bitmapResult.getHeight() * 0.44F);
        paint.setColor(ContextCompat.getColor(this, R.color.c_8a8c38));
        canvas.drawRect(0, 0, finalWidth, dashHeight, paint);
        Paint paintTouXiang = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap bitmap = Bitmap.createBitmap(logoHeight, logoHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // Draws a filled circle and then the avatar with SRC_IN, which keeps only the avatar
        // pixels inside the circle.
        c.drawCircle(logoHeight / 2, logoHeight / 2, logoHeight / 2, paintTouXiang);
        paintTouXiang.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Uses the default portrait when the avatar was missing or failed to load.
        Bitmap bm2 = logoArr == null ? ImageUtils.drawable2Bitmap(getResources().getDrawable(R.drawable.rc_default_portrait)) : logoArr;
        Rect src = new Rect(0, 0, logoHeight, logoHeight);
        c.drawBitmap(bm2, null, src, paintTouXiang);
        canvas.drawBitmap(bitmap, null, new Rect(padding, padding, logoHeight + padding, logoHeight + padding), paint);
        paint.setColor(ContextCompat.getColor(this, R.color.black));
        paint.setTextSize((int) (bitmapResult.getHeight() * 0.17F));
        // Custom fonts load only on Android O and later. Older versions keep the paint's default
        // typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            paint.setTypeface(getResources().getFont(R.font.mi_sans_demibold));
        }
        canvas.drawText(name, cLogoOffset, nameFontOffset, paint);
        paint.setColor(ContextCompat.getColor(this, R.color.c_d8d8d8));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(driverXOffset, driverYOffset, driverXOffset + 2, driverYOffset + driverHeight, paint);

        paint.setColor(ContextCompat.getColor(this, R.color.black));
        paint.setTextSize(logoOffset);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            paint.setTypeface(getResources().getFont(R.font.mi_sans_normal));
        }
        canvas.drawText(phone, cLogoOffset, nameFontOffset + +nameXOffset, paint);
        canvas.drawText(px, namePhoneMargin, nameFontOffset, paint);
        canvas.drawText(py, namePhoneMargin, nameFontOffset + nameXOffset, paint);
        return bitmapResult;

    }

    /**
     * Draws up to three square codes in equal thirds of the width, each labeled underneath. A null
     * bitmap leaves its column blank. For example, a width of 800 gives a 192-high row with
     * 120-pixel codes at x 76, 342 and 608, and 24-pixel labels on baseline 152.
     */
    private Bitmap drawSocialCodes(int finalWidth, Bitmap l, Bitmap m, Bitmap n) {
        Canvas canvas = null;
        Bitmap bitmapResult = Bitmap.createBitmap(finalWidth, (int) (finalWidth * 0.24F), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmapResult);
        Paint paintC = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintC.setTextAlign(Paint.Align.CENTER);
        int priceZoom = (int) (finalWidth * 0.15F);
        int leftMargin = (int) (finalWidth * 0.095F);
        int priceXOffset = (int) (finalWidth * 0.0F);
        int priceYOffset = (int) (finalWidth * 0.04F);
        int priceFontSize = (int) (finalWidth * 0.03F);
        // One third of the width is the step from each column's left edge to the next.
        int screenMargin = finalWidth / 3;
        paintC.setTextSize(priceFontSize);
        if (l != null) {
            canvas.drawBitmap(l, null, new Rect(leftMargin, priceXOffset, leftMargin + priceZoom, priceXOffset + priceZoom), paintC);
            canvas.drawText("扫码添加好友", leftMargin + priceZoom / 2, priceXOffset + priceZoom + priceYOffset, paintC);
        }
        if (m != null) {
            int middleMargin = leftMargin + screenMargin;
            canvas.drawBitmap(m, null, new Rect(middleMargin, priceXOffset, middleMargin + priceZoom, priceXOffset + priceZoom), paintC);
            canvas.drawText("美团下单码", middleMargin + priceZoom / 2, priceXOffset + priceZoom + priceYOffset, paintC);
        }
        if (n != null) {
            int rightMargin = leftMargin + screenMargin * 2;
            canvas.drawBitmap(n, null, new Rect(rightMargin, priceXOffset, rightMargin + priceZoom, priceXOffset + priceZoom), paintC);
            canvas.drawText("抖音下单码", rightMargin + priceZoom / 2, priceXOffset + priceZoom + priceYOffset, paintC);
        }
        return bitmapResult;
    }

    /**
     * The right title button opens the account page with the current type.
     */
    private void setupTopTitle() {
        TopViewUtils.setTitles(mTopTitle, "素材中心", "个人资料");
        TopViewUtils.setRightClickListener(mTopTitle, v -> {
            onAccountClick(v);
        });
    }

    private void onAccountClick(View v) {
        Intent intent = new Intent(this, MaterialAccountActivity.class);
        intent.putExtra("type", type);
        ActivityNavigator.openIntent(this, intent);
    }

    /**
     * Each load-more gesture requests the next page for the current class.
     */
    private void setupLoadMore() {
        mAmdSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNum++;
                loadMaterials(classId, pageNum);
            }
        });
    }

    /**
     * The local classId here is the parent classification. The field is set only when the first
     * sub-classification page arrives.
     */
    private void initData() {
        int classId = getIntent().getIntExtra("class_id", 0);
        type = getIntent().getIntExtra("type", 0);
        keyword = getIntent().getStringExtra("search");
        edtSearch.setText(keyword);
        MaterialSubClassificationActivity.requestSubClassifies(classId, 1, subClassifyCallback, type);
    }

    /**
     * Refresh is off, so the list changes only through load-more, tab selection, or the first
     * sub-classification page.
     */
    private void initView() {
        mAmdSrl.setEnableRefresh(false);
        setupLoadMore();
        adapter = new MaterialDetailAdapter(this, type);
        adapter.setListener(this);
        mAmdRv.setAdapter(adapter);
        mAmdRv.setLayoutManager(new LinearLayoutManager(this));
        tvSearch.setOnClickListener(v -> {
            Intent intent = new Intent(this, MaterialSearchActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("class_id", -1);
            intent.putExtra("search", edtSearch.getText().toString());
            ActivityNavigator.openIntent(this, intent);
        });
        tabLayout.setTabRippleColor(null);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // The tab position indexes subClassifyList directly. A selection reloads from
                    // page 1, and reselecting the same tab does nothing.
                    MaterialSubClassifyBean.DataBean.ListBean classify = subClassifyList.get(tab.getPosition());
                    if (classify != null) {
                        classId = classify.id;
                        pageNum = 1;
                        loadMaterials(classId, pageNum);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        ivMore.setOnClickListener(v -> {
            showMorePopup(v);
        });
        DownCallManager.INSTANCE.release();
    }

    /**
     * Views must be bound before anything touches them. initData runs before initView because the
     * adapter is built with the type that initData reads from the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_detail);
        ButterKnife.bind(this);
        setupTopTitle();
        initData();
        initView();
    }

    /**
     * User info is fetched again on every resume, so a profile changed on the account page is in
     * place before the next composed save. A failed fetch keeps the previous value.
     */
    @Override
    protected void onResume() {
        super.onResume();
        HttpRequest.executeAndUpdate(ApiRequests.fetchMaterialUserInfo(type), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    Gson gson = new Gson();
                    userInfo = gson.fromJson(resultCode.getData(), MaterialUserInfo.class);
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
            }
        });
    }

    /**
     * The type parameter here is the adapter's media type (1 for pictures), not the activity's
     * type field.
     */
    @Override
    public void saveImages(List<MaterialDetailBean.DataBean.ListBean.AatMaterialCenterPicsBean> imgList, int type, boolean add) {
        requestStoragePermissionAndSave(imgList, type, add);
    }
}
