/*
 * Shows and edits one store's name, contact and portrait images, then saves the image list to the
 * server. Intent extras seed the fields and the portrait grid, which holds an example tile first
 * and an "add" tile last while fewer than six tiles exist. Picking an image through crop, camera
 * or gallery returns in onActivityResult, which compresses the file and uploads it into the tile
 * at currentIndex. The currentIndex field and the upload flags are shared by the adapter callbacks
 * and the async upload callback, so each tap is refused while any upload is running. Name and
 * contact edits come back as EventBus messages, and saving posts the filtered image URLs as JSON.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.circle.bean.PostPicBean;
import meldaria.aye_aye_paste_android.retail.adapter.StorePortraitAdapter;
import meldaria.aye_aye_paste_android.retail.bean.AuthorizedStoreManageBean;
import meldaria.aye_aye_paste_android.retail.bean.UoloadStorePortraitBean;
import meldaria.aye_aye_paste_android.retail.bean.UpdateStorePortraitBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.RetailChoiceDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import com.google.gson.Gson;

import dev.utils.app.NetWorkUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.SDCardUtils;
import dev.utils.app.image.BitmapUtils;
import dev.utils.common.DevCommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import data.model.IntValue;
import data.model.LabeledId;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 门店信息
 */
public class AuthorizedStoreInfoActivity extends BaseActivity implements View.OnClickListener, StorePortraitAdapter.StorePortraitListener {
    /**
     * Bound by the ViewBinding class when ButterKnife.bind runs in onCreate, so these fields are
     * null before that call.
     */
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aasi_store_name_tv)
    TextView mAasiStoreNameTv;
    @BindView(R.id.aasi_store_name_rl)
    RelativeLayout mAasiStoreNameRl;
    @BindView(R.id.aasi_store_contact_tv)
    TextView mAasiStoreContactTv;
    @BindView(R.id.aasi_store_contact_jt_iv)
    ImageView mAasiStoreContactJtIv;
    @BindView(R.id.aasi_store_contact_rl)
    RelativeLayout mAasiStoreContactRl;
    @BindView(R.id.aasi_business_time_iv)
    ImageView mAasiBusinessTimeIv;
    @BindView(R.id.aasi_business_time_rl)
    RelativeLayout mAasiBusinessTimeRl;
    @BindView(R.id.aasi_store_head_tip_tv)
    TextView mAasiStoreHeadTipTv;
    @BindView(R.id.aasi_hint_tv)
    TextView mAasiHintTv;
    @BindView(R.id.aasi_rv)
    RecyclerView mAasiRv;
    private StorePortraitAdapter adapter;
    private List<UoloadStorePortraitBean> portraitList = new ArrayList<>();
    /**
     * The crop flow in onPictureClick also uses REQUEST_CODE_GALLERY, so cropped results reach the
     * same branch in onActivityResult.
     */
    private final static int REQUEST_CODE_CAMERA = 1000;
    private final static int REQUEST_CODE_GALLERY = 1001;

    /**
     * Read from the "authorizedStoreId" extra with a default of 0, and sent as shopId when saving.
     */
    private int storeId;
    private String storeName;
    private String storeContact;

    /**
     * Index of the tile being picked, uploaded or deleted. The upload callback reads it when the
     * response arrives, so it must not change until then. The busy checks in the click handlers
     * keep it from changing. In addPortrait, 0 means append rather than insert.
     */
    private int currentIndex;
    //是否进行修改
    private boolean hasChanges;
    //是否正在上传图片
    private boolean uploading;
    //是否正在替换图片
    private boolean replacing;
    /**
     * Reused on every save; buildUpdateJson overwrites shopId and logoArray each time before
     * serializing it.
     */
    private UpdateStorePortraitBean updateBean = new UpdateStorePortraitBean();

    //营业id
    private int configId;

    //添加一张图片
    private void addPortrait(int pos, String url, int status, File file, boolean isShowLoading) {
        // While currentIndex is 0, pos is ignored and the tile is appended. During
        // initPortraitList this builds the list in order, for example [example, logo1, logo2,
        // add].
        if (currentIndex == 0) {
            portraitList.add(new UoloadStorePortraitBean(status, file, isShowLoading, "", url));
        } else {
            portraitList.add(pos, new UoloadStorePortraitBean(status, file, isShowLoading, "", url));
        }
    }

    //判断是否全部上传
    private boolean isAllUploaded() {
        // Stops at the first tile still loading and shows the wait toast once, so callers only
        // need to check the result.
        for (int i = 0, len = portraitList.size(); i < len; i++) {
            if (portraitList.get(i).isShowLoading) {
                showToast("图片正在上传中，请稍后...");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorized_store_info);
        ButterKnife.bind(this);
        initTopBar();
        initView();
        EventBusUtils2.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Event code 104 carries a LabeledId whose id tells which field changed: 104 for contact
        // and 103 for name. These match the request codes passed in onClick. Event code 110
        // carries the new business-hours config id.
        switch (event.code) {
            //修改门店信息
            case 104:
                LabeledId labeledId = (LabeledId) event.data;
                if (labeledId == null) {
                    break;
                }
                if (labeledId.getId() == 104) {
                    // Only the label and the local field change here; hasChanges is left as it is.
                    mAasiStoreContactTv.setText(DevCommonUtils.toCheckValue(labeledId.getLabel()));
                    storeContact = labeledId.getLabel();
                } else if (labeledId.getId() == 103) {
                    mAasiStoreNameTv.setText(DevCommonUtils.toCheckValue(labeledId.getLabel()));
                    storeName = labeledId.getLabel();
                }
                break;
            case 110:
                IntValue intValue = (IntValue) event.data;
                configId = intValue.getValue();
                break;
            default:
                break;
        }
    }

    //初始化视图
    private void initView() {
        // The images list may be null; initPortraitList then shows only the example and add tiles.
        storeId = getIntent().getIntExtra("authorizedStoreId", 0);
        configId = getIntent().getIntExtra("configId", 0);
        storeName = getIntent().getStringExtra("storeName");
        List<AuthorizedStoreManageBean.DataBean.ShopLogoListBean> images = (List<AuthorizedStoreManageBean.DataBean.ShopLogoListBean>) getIntent().getSerializableExtra("data");
        storeContact = getIntent().getStringExtra("storeContact");
        mAasiStoreNameTv.setText(DevCommonUtils.toCheckValue(storeName));
        mAasiStoreContactTv.setText(DevCommonUtils.toCheckValue(storeContact));
        initPortraitList(images);
    }

    //初始化标题栏
    private void initTopBar() {
        TopViewUtils.initTitleBar(mTopTitle, "门店信息", "保存");
        TopViewUtils.setRightTextColor(mTopTitle, R.color.c_7f644c);
        TopViewUtils.setClickListeners(mTopTitle, new TopViewUtils.TitleBarListener() {
            @Override
            public void onLeftClick() {
                // Unsaved changes route through the confirm dialog, the same as the system back
                // button in onBackPressed.
                if (hasChanges) {
                    showConfirmDialog();
                } else {
                    ActivityNavigator.finishActivitiesOf(AuthorizedStoreInfoActivity.class);
                }
            }
        }, new TopViewUtils.TopViewClickListener() {
            @Override
            public void onRightClick(View view) {
                // Debounced by the view id so a double tap cannot send two save requests.
                if (ClickUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                saveOrFinish();
            }
        });
    }

    //保存，完成
    private void saveOrFinish() {
        // Saving is refused while any tile is still loading, because that tile's URL is not yet
        // known.
        if (!isAllUploaded()) {
            return;
        }
        if (hasChanges) {
            showProgressDialog("请求中...");
            submitStoreUpdate(buildUpdateJson());
        } else {
            showToast("保存成功");
            ActivityNavigator.finishActivitiesOf(AuthorizedStoreInfoActivity.class);
        }
    }

    // 选择图片返回后压缩并上传
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == REQUEST_CODE_CAMERA || requestCode == REQUEST_CODE_GALLERY)) {
            // Only RESULT_OK is handled, so a cancelled picker leaves the list and the flags
            // untouched.
            File file = new File(ImagePicker.getPathFromIntent(data));
            uploadPortrait(compressImage(file));
        }
    }

    @Override
    public void onBackPressed() {
        if (hasChanges) {
            showConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    private File compressImage(File file) {
        // Decodes the full image, compresses it by JPEG quality with 70 * 1024 (71680) as the
        // limit, and writes it under a unique name at the SD card root. The original file is left
        // in place.
        Bitmap bitmap = BitmapUtils.compressByQuality(BitmapFactory.decodeFile(file.getPath()), 70 * 1024);
        File newFile = new File(SDCardUtils.getSDCardPath(), AppHelper.generateUniqueId() + ".jpg");
        return AppHelper.saveBitmapToFile(bitmap, newFile.getAbsolutePath());
    }

    private String buildUpdateJson() {
        updateBean.shopId = storeId;
        List<String> imageList = new ArrayList<>();
        for (int i = 0, len = portraitList.size(); i < len; i++) {
            // Drops the example and add sentinel tiles and empty paths, keeping order. For
            // example, [example, logo1, newUrl, add] gives logoArray [logo1, newUrl].
            if (!portraitList.get(i).bannerPath.equals("示例图") && !portraitList.get(i).bannerPath.equals("添加") && !TextUtils.isEmpty(portraitList.get(i).bannerPath)) {
                imageList.add(portraitList.get(i).bannerPath);
            }
        }
        updateBean.logoArray = imageList;
        return JsonUtils.toJson(updateBean);
    }

    //是否已经存在添加按钮
    private boolean hasAddButton() {
        boolean isAdded = false;
        // Reads the adapter's current data rather than portraitList.
        List<UoloadStorePortraitBean> list = adapter.getData();
        for (int i = 0, len = list.size(); i < len; i++) {
            if (list.get(i).bannerPath.equals("添加")) {
                isAdded = true;
            }
        }
        return isAdded;
    }

    //是否有图片在上传
    private boolean isUploading() {
        // Unlike isAllUploaded, this shows no toast, so click handlers can show their own message.
        boolean uploading = false;
        List<UoloadStorePortraitBean> list = portraitList;
        for (int i = 0, len = list.size(); i < len; i++) {
            if (list.get(i).isShowLoading) {
                uploading = true;
            }
        }
        return uploading;
    }

    //上传图片
    private void uploadPortrait(final File file) {
        // Raised at once so a second tap cannot start another upload before the tile's loading
        // flag is set below.
        uploading = true;
        //如果是替换图片，进行移除添加按钮
        if (replacing) {
            // When replacing and the grid is full at six tiles, the last tile is removed before
            // the loading tile is inserted, keeping at most six.
            if (adapter.getData().size() == 6) {
                adapter.getData().remove(adapter.getData().size() - 1);
                addPortrait(currentIndex, "", 0, file, true);
            } else {
                addPortrait(currentIndex, "", 0, file, true);
            }
            replacing = false;
        }
        // Marks the tile at currentIndex as loading and refreshes the grid before the request
        // starts.
        updateItemStatus(true, false);
        File newFile = new File(SDCardUtils.getSDCardPath(), AppHelper.generateUniqueId() + ".jpg");
        HttpRequest.upload(ApiRequests.uploadImageList("xlsPic"), newFile.getAbsolutePath(), file, new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                ResultCode resultCode = ResultCode.getResultCode(result);
                // On success, the stored URL is the fixed host prefix followed by the image path
                // the server returned.
                if (resultCode.isSuccess()) {
                    PostPicBean bean = new Gson().fromJson(result, PostPicBean.class);
                    //如果是在替换中，在倒数第二的位置插入一张图片
                    if (replacing) {
                        addPortrait(adapter.getData().size() - 1, "https://cdn.example" + bean.getImgUrl(), 1, file, false);
                    } else {
                        portraitList.get(currentIndex).bannerPath = "https://cdn.example" + bean.getImgUrl();
                    }
                } else {
                    // On a server-side error, the compressed file is kept on the tile so
                    // onRetryUpload can send it again.
                    if (!replacing) {
                        portraitList.get(currentIndex).file = file;
                        portraitList.get(currentIndex).filePath = file.getPath();
                    }
                    showToast(resultCode.getMessage());
                }
                // Sets uploadStatus to 1 on success or 2 on failure and clears the loading
                // spinner.
                updateItemStatus(false, resultCode.isSuccess());
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // On a network failure, the file is kept for retry and the tile is marked failed
                // with status 2.
                portraitList.get(currentIndex).file = file;
                portraitList.get(currentIndex).filePath = file.getPath();
                updateItemStatus(false, false);
            }
        });
        // Set as soon as an upload starts, whatever its outcome, so leaving afterwards asks for
        // confirmation.
        hasChanges = true;
        // When online, new taps stay blocked for another 1500 ms by the uploading flag, on top of
        // the per-tile loading flag. When offline, the flag clears at once.
        if (NetWorkUtils.isConnect()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    uploading = false;
                }
            }, 1500);
        } else {
            uploading = false;
        }
    }

    /**
     * 发送编辑网络
     */
    private void submitStoreUpdate(String json) {
        HttpRequest.execute(RetailApi.postJsonData(json), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                // The dialog opened in saveOrFinish is dismissed on both success and failure
                // paths.
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    // Broadcasts event code 104 with no data before closing; the LabeledId branch
                    // of onEvent is skipped for a null payload.
                    EventBusUtils2.post(new EventMessage<>(104));
                    ActivityNavigator.finishAllActivities(AuthorizedStoreInfoActivity.this);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("修改失败!");
                dismissProgressDialog();
            }
        });
    }

    //更新视图
    private void updateItemStatus(boolean isShowLoading, boolean isSuccess) {
        // Any exception, such as currentIndex falling outside the list, is printed and the grid is
        // not refreshed.
        try {
            portraitList.get(currentIndex).isShowLoading = isShowLoading;
            if (!isShowLoading) {
                // A status is written only when loading ends; starting a load leaves the previous
                // status on the tile.
                portraitList.get(currentIndex).uploadStatus = isSuccess ? 1 : 2;
            }
            adapter.setNewData(portraitList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //显示选择框
    private void showPictureChoice() {
        RetailChoiceDialog dialog = new RetailChoiceDialog(this, new RetailChoiceDialog.ChoiceListener() {
            @Override
            public void onSelect(String typeId, String label) {
                // Type "1" opens the camera and type "2" opens the gallery, each with its own
                // request code for onActivityResult.
                switch (typeId) {
                    case "1":
                        ImagePicker.openCamera(AuthorizedStoreInfoActivity.this, REQUEST_CODE_CAMERA);
                        break;
                    case "2":
                        ImagePicker.openGallery(AuthorizedStoreInfoActivity.this, REQUEST_CODE_GALLERY);
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.showType(8);
    }

    //显示确认提示
    private void showConfirmDialog() {
        // The left button has an empty handler. The right button discards unsaved edits by closing
        // this screen.
        BaseDialog dialog = new BaseDialog(this, "店铺信息未保存，确认返回吗？", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                ActivityNavigator.finishActivitiesOf(AuthorizedStoreInfoActivity.class);
            }
        });
        dialog.show();
        // The right-button colour is set after show().
        dialog.setRightTextColor(R.color.c_7f644c);
    }

    //初始化图片列表, 默认添加示例图和添加按钮
    private void initPortraitList(List<AuthorizedStoreManageBean.DataBean.ShopLogoListBean> list) {
        // Order matters: the example tile goes first, then the server logos, then the add tile.
        // Because currentIndex is 0 here, each call appends.
        addPortrait(0, "示例图", 0, null, false);
        if (list != null && list.size() > 0) {
            for (int i = 0, len = list.size(); i < len; i++) {
                addPortrait(0, list.get(i).shopLogoPath, 0, null, false);
            }
        }
        // The add tile appears only while there are at most five tiles. For example, the example
        // tile plus five logos makes six, so no add tile is added and the grid stays at six.
        if (portraitList.size() <= 5) {
            addPortrait(0, "添加", 0, null, false);
        }
        adapter = new StorePortraitAdapter(this);
        adapter.setListener(this);
        // The grid has three columns, so six tiles fill two rows.
        mAasiRv.setLayoutManager(new GridLayoutManager(this, 3));
        mAasiRv.setAdapter(adapter);
        mAasiRv.setNestedScrollingEnabled(false);
        adapter.setNewData(portraitList);
    }

    @Override
    @OnClick({R.id.aasi_store_name_rl, R.id.aasi_store_contact_rl, R.id.aasi_business_time_rl})
    public void onClick(View view) {
        // The base class handles the click first. Each row is then debounced by its own id.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.aasi_business_time_rl:
                if (ClickUtils.isFastDoubleClick(R.id.aasi_business_time_rl)) {
                    return;
                }
                // Request code 101 is passed with the current configId, which a later code-110
                // event may replace.
                RetailNavigator.openSetStoreTime(this, storeId, 101, configId);
                break;
            case R.id.aasi_store_contact_rl:
                if (ClickUtils.isFastDoubleClick(R.id.aasi_store_contact_rl)) {
                    return;
                }
                // Code 104 here matches the LabeledId id that onEvent treats as the contact; 103
                // below matches the name.
                RetailNavigator.openUpdateStoreInfo(this, storeId, storeContact, 104);
                break;
            case R.id.aasi_store_name_rl:
                if (ClickUtils.isFastDoubleClick(R.id.aasi_store_name_rl)) {
                    return;
                }
                RetailNavigator.openUpdateStoreInfo(this, storeId, storeName, 103);
                break;
        }
    }

    //门店头像点击
    @Override
    public void onPictureClick(int pos, boolean isRetry) {
        // Refused while any tile is loading or within the post-upload lockout, so currentIndex
        // stays fixed for the upload in flight.
        if (isUploading() || uploading) {
            showToast("图片正在上传中，请稍后…");
        } else {
            currentIndex = pos;
            // Records whether the tap came from a failed tile; uploadPortrait reads this flag to
            // choose between insertion and replacement.
            replacing = isRetry;
            // Opens a crop at 690 x 388 using the gallery request code, so the result is
            // compressed and uploaded through onActivityResult.
            ImagePicker.openCrop(this, REQUEST_CODE_GALLERY, 690, 388);
        }
    }

    //重新上传图片
    @Override
    public void onRetryUpload(int pos) {
        try {
            // Connectivity is checked before the busy check, so offline retries show only the
            // network toast.
            if (!NetWorkUtils.isConnect()) {
                showToast("上传失败，请检查网络");
                return;
            }
            if (isUploading() || uploading) {
                showToast("图片正在上传中，请稍后…");
            } else {
                currentIndex = pos;
                // Re-sends the compressed file that was kept on the tile when the earlier upload
                // failed, without compressing it again.
                uploadPortrait(portraitList.get(pos).file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //删除图片
    @Override
    public void onDeleteClick(int pos) {
        try {
            if (isUploading() || uploading) {
                showToast("图片正在上传中，请稍后…");
            } else {
                currentIndex = pos;
                hasChanges = true;
                // Removing a tile shifts later tiles down by one, so positions held by the adapter
                // must be refreshed below.
                portraitList.remove(pos);
                // Restores the add tile when a full grid drops below six. For example, [example,
                // five logos] with one logo deleted becomes five tiles, then six again with the
                // add tile.
                if (!hasAddButton()) {
                    addPortrait(adapter.getData().size(), "添加", 0, null, false);
                }
                adapter.setNewData(portraitList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
