/*
 * Shows a learner's graded homework result, labelled as an assessment when XunaiActivity.isShown()
 * is true. The page shows the user's avatar and nickname, the score, the comment and a shortened
 * catalogue name, all taken from intent extras and the logged-in user. It also asks the server for
 * share info and draws a QR code from the returned URL. The navigation icon and a long press both
 * capture the page once into mShareBitmap and write it to external storage. Sharing needs both
 * mShareBitmap and mCatalogueShare to be set. When fewer than five free gifts have been received,
 * a confirm dialog is shown before the share board opens. Storage and camera permissions are
 * checked on every resume, and the page closes if they are denied.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.scan.zxing.QrCodeBitmaps;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionChecker;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionUtils;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CatalogueShare;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import butterknife.BindView;
import butterknife.OnLongClick;

import com.blankj.utilcode.util.SpanUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

//作业评分界面
public class ChapterWorkResultActivity extends JiaYiBaseActivity {

    /**
     * These start empty, but getIntentExtras replaces both with whatever the intent carries.
     */
    public String mCourseName = "";
    public String mCatalogueName = "";

    @BindView(R.id.iv_header)
    CircleImageView iv_header;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.tv_work_remark)
    TextView tv_work_remark;
    @BindView(R.id.iv_root)
    ImageView iv_root;
    @BindView(R.id.tv_catalogue_name)
    TextView tv_catalogue_name;

    @BindView(R.id.lay_qr_code)
    ViewGroup lay_qr_code;
    @BindView(R.id.tv_back)
    TextView tv_back;

    /**
     * Score and both ids fall back to -1 when the intent lacks them.
     */
    private int mScore;
    private int mCourseCatalogueId;
    private int mProductId;
    private String mComment;
    /**
     * Stays null until the share-info request succeeds; sharing and the saved file's name both
     * depend on it.
     */
    private CatalogueShare mCatalogueShare;
    /**
     * Captured at most once and reused. Once it is set, a further long press neither captures nor
     * saves again.
     */
    private Bitmap mShareBitmap;//当前页面截图
    /**
     * Absolute path of the last file written by saveImageToGallery.
     */
    private String mFilePath;

    private final String[] PERMISSION = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected int contentView() {
        return R.layout.activity_chapter_work_result1;
    }

    @Override
    protected BasePresenter presenter() {
        return null;
    }

    @Override
    protected void initView() {
        // A single mode flag drives the title, the QR block's visibility, the background image and
        // whether a back link is offered.
        mNavigationView.setTitle(XunaiActivity.isShown() ? "考核" : "作业");
        mNavigationView.setNegativeIcon(R.drawable.course_forwarding);
        // No presenter loads this page, so the content state is set at once instead of waiting on
        // a request.
        setStateLayout(StateLayout.STATE_SUCCESS);
        lay_qr_code.setVisibility(XunaiActivity.isShown() ? View.GONE : View.VISIBLE);
        iv_root.setImageResource(XunaiActivity.isShown() ? R.drawable.task_performance_xunai : R.drawable.task_performance);
        if (XunaiActivity.isShown()) {
            tv_back.setVisibility(View.VISIBLE);
            tv_back.setOnClickListener(v -> {
                finish();
            });
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Extras must be read first, because setWorkResult uses the score, comment and catalogue
        // name, and catalogueShare sends the two ids.
        getIntentExtras();
        setWorkResult();
        catalogueShare();
    }


    @Override
    protected void initListener() {
        mNavigationView.setOnNegativeIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCatalogueShare();
            }
        });
    }

    @OnLongClick({R.id.rl_root})
    public boolean bkOnLongClick(View view) {
        switch (view.getId()) {
            case R.id.rl_root:
                // The page is captured and saved only on the first long press, or when the
                // navigation icon has not already captured it.
                if (mShareBitmap == null) {
                    try {
                        mShareBitmap = shotActivityNoBar(this);
                        showToast(saveImageToGallery(this, mShareBitmap) ? "保存成功" : "保存失败");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true;
    }

    private void getDownloadPermissions() {
        // Nothing happens when all three permissions are already held. Otherwise the user sees the
        // rationale, and the page closes if they refuse.
        if (PermissionChecker.getInstance().hasPermissions(this, PERMISSION)) {
            return;
        }
        //请求摄像头和访问您的文件权限
        PermissionUtils.requestPermissions(this,
                PERMISSION,
                "权限使用说明：\n访问您的文件用于选择本地照片或拍照分享作业 \n\n访问您的相机用于发送拍摄的图片和视频\n\n访问您的录音用于拍摄视频",
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied() {
                        finish();
                    }
                });
    }

    @Override
    public void onStateEmpty() {
        // Empty and error states just redraw the result from the stored extras.
        setWorkResult();
    }

    @Override
    public void onStateError() {
        setWorkResult();
    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        mCourseName = intent.getStringExtra("courseName");
        mCatalogueName = intent.getStringExtra("catalogueName");
        mScore = intent.getIntExtra("score", -1);
        mCourseCatalogueId = intent.getIntExtra("courseCatalogueId", -1);
        mProductId = intent.getIntExtra("productId", -1);
        mComment = intent.getStringExtra("comment");
    }

    /**
     * 设置作业结果
     */
    private void setWorkResult() {
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        // Without a logged-in user, the views keep their layout defaults.
        if (loginBean == null) return;
        String portrait = loginBean.getUserHeadImg();
        ImageLoader.with(this,
                TextUtils.isEmpty(portrait) ? "http://img.app.example/APPFiles/DefaultImg/UserImage.png" : portrait,
                R.drawable.ic_laiai_portrait,
                R.drawable.ic_laiai_portrait,
                iv_header);

        // Falls back to the account's user name when the nickname is empty.
        String nickname = TextUtils.isEmpty(loginBean.getNickName()) ? loginBean.getUserName() : loginBean.getNickName();
        tv_nickname.setText(getNickName(nickname));

        tv_score.setText(getWorkScore(mScore));

        tv_work_remark.setText(mComment);

        // A 20-character name shows its first 14 characters plus "..."; a name of 14 characters or
        // fewer is shown whole.
        String catalogue = mCatalogueName.length() > 14 ? mCatalogueName.substring(0, 14) + "..." : mCatalogueName;
        tv_catalogue_name.setText(catalogue);
    }

    /**
     * 根据用户名长度截取拼接去名
     */
    private String getNickName(String nickname) {
        String str = XunaiActivity.isShown() ? "完成了考核" : "完成了作业";
        // For example, a 10-character nickname becomes its first 8 characters, then "...", then
        // the suffix. Nicknames of 8 characters or fewer get the suffix directly.
        return nickname.length() > 8 ? nickname.substring(0, 8) + "..." + str : nickname + str;
    }

    /**
     * 作业分数
     */
    private SpannableStringBuilder getWorkScore(int score) {
        // The score is drawn large, bold and in the accent colour, between two smaller grey
        // labels; a score of 85 reads "获得 85 分".
        int size = (int) UiUtils.getDimension(R.dimen.x90);
        int size2 = (int) UiUtils.getDimension(R.dimen.x30);
        int color = UiUtils.getColor(R.color.c_f7d56c);
        int color2 = UiUtils.getColor(R.color.c_333333);
        return new SpanUtils()
                .append("获得 ")
                .setFontSize(size2)
                .setForegroundColor(color2)
                .append(String.valueOf(score))
                .setFontSize(size)
                .setForegroundColor(color)
                .setBold()
                .append(" 分")
                .setFontSize(size2)
                .setForegroundColor(color2)
                .create();
    }

    /**
     * 分享
     */
    private void share() {
        // Without share info or a captured page it returns silently.
        if (mCatalogueShare == null) return;
        if (mShareBitmap == null) return;

        ShareHelper.shareBitmapWithBoard(this, mShareBitmap, new ShareHelper.ShareCallback() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(ChapterWorkResultActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                // Only a successful share is reported through CourseUtils.sharedSucced.
                CourseUtils.sharedSucced(ChapterWorkResultActivity.this);
            }

            @Override
            public void onError() {
                showToast("分享失败!");
            }

            @Override
            public void onCancel() {
                showToast("取消分享!");
            }
        });

    }

    /**
     * 分享弹出框
     *
     * @param num 剩余赠送次数
     */
    private void shareDialog(int num) {
        // num is the remaining free gift count shown to the user. Cancel only closes the dialog,
        // while confirm closes it and then shares.
        View dialog_view = View.inflate(this, R.layout.dialog_jiayi_common, null);
        TextView tv_cancel = (TextView) dialog_view.findViewById(R.id.tv_cancel);
        TextView tv_commit = (TextView) dialog_view.findViewById(R.id.tv_commit);
        TextView tv_content = (TextView) dialog_view.findViewById(R.id.tv_content);
        tv_content.setText("您有" + num + "次赠送好友免费听课的机会，确定分享？");
        // The adapter has no items, so the dialog body is just the header view.
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1);
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setHeader(dialog_view)
                .setAdapter(adapter)
                .create();
        dialog.show();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share();
            }
        });

    }

    /**
     * 获取分享信息
     */
    private void catalogueShare() {
        final Map<String, Object> map = new HashMap<>();
        // The request uses the ids read from the intent, which are -1 if they were missing.
        map.put("courseCatalogueId", mCourseCatalogueId);
        map.put("productId", mProductId);
        BaseRetrofit.jiayi().catalogueShare(map).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseSubscriber<CatalogueShare>() {
            @Override
            public void onSuccess(final CatalogueShare model, String message) {
                mCatalogueShare = model;
                // Work passes through the IO pool and then returns to the UI thread, where the QR
                // bitmap is built and set on its view.
                AppHelper.ThreadManager.runOnIoPool(new Runnable() {
                    @Override
                    public void run() {
                        ChapterWorkResultActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                int width = (int) UiUtils.getDimension(R.dimen.x219);
                                iv_qr_code.setImageBitmap(QrCodeBitmaps.createQrBitmap(model.catalogueShareUrl, width));
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
            }
        });
    }

    /**
     * 分享课程
     */
    public void setCatalogueShare() {
        // No capture, save or share can happen until share info has loaded.
        if (mCatalogueShare == null) return;
        if (mShareBitmap == null) {
            try {
                mShareBitmap = shotActivityNoBar(this);
                // The save result is not checked here, and sharing goes ahead with the captured
                // bitmap.
                saveImageToGallery(this, mShareBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int shareNum = mCatalogueShare.receiveNum;
        // For example, receiveNum 2 opens the dialog with 3 chances left, while receiveNum 5 or
        // more goes straight to the share board.
        if (shareNum < 5) {
            shareDialog(5 - shareNum);
        } else {
            share();
        }
    }

    /**
     * 保存bitmap到本地
     */
    private boolean saveImageToGallery(Context context, Bitmap mBitmap) {
        String savePath;
        File filePic;
        savePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The file is named after the catalogue, with '/' and '\' replaced by '_', so "Unit 1/2"
        // becomes "Unit 1_2.jpg". When share info is missing, the current time in milliseconds is
        // used instead. Saving the same catalogue again overwrites the earlier file.
        String imageFileName = mCatalogueShare == null ? System.currentTimeMillis() + ".jpg" : String.valueOf(mCatalogueShare.catalogueName).replaceAll("[/\\\\]", "_") + ".jpg";
        filePic = new File(savePath, imageFileName);
        mFilePath = filePic.getAbsolutePath();
        try {
            FileOutputStream fos = new FileOutputStream(filePic);
            boolean result;
            try {
                // The image is encoded as JPEG at quality 60, and compress reports whether the
                // encoding succeeded.
                result = mBitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            Uri uri = Uri.fromFile(filePic);
            // The media scanner broadcast makes the file appear in the gallery; it is sent only
            // after the write has not thrown.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return result;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An IOException is logged and reported as false.
        return false;
    }

    /**
     * 获取当前页面的截图
     */
    public Bitmap shotActivityNoBar(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.buildDrawingCache();
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        // The status bar height is taken as the top of the window's visible frame.
        int statusBarHeight = frame.top;
        Display display = activity.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        view.setDrawingCacheEnabled(true);//开启绘图缓存

        int dimension = ((int) UiUtils.getDimension(R.dimen.y88));//状态栏下方额外裁掉的高度
        // Cuts off the status bar plus a y88 band, keeping the full width. With a status bar of
        // 72, a band of 132 and a display height of 1920, the copy starts at y=204 and is 1716
        // tall.
        Bitmap mBitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, statusBarHeight + dimension, width, height - statusBarHeight - dimension);
        //清除绘图缓存
        view.destroyDrawingCache();
        return mBitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to the sharing SDK so its callbacks fire after the user comes
        // back from the share target.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every return to the page, not only at first launch.
        getDownloadPermissions();
    }
}
