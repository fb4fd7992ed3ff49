/*
 * Lets a shop owner build a list of up to five recommended projects, each with a chosen project
 * and a banner picture, then saves the whole list to the server as JSON. The adapter's data list
 * is the single working copy: rows are added, checked, removed, filled by project picks and
 * picture uploads, and this activity reads it back to validate and serialise. A shared
 * selectedIndex records which row a pending picture pick, upload, project choice or bus event
 * applies to, so it must be set before any of those flows begin. The hasChanges flag decides
 * whether leaving asks for confirmation and whether saving sends a request at all.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.AppConstants;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionChecker;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.RecyclerViewNoBugLinearLayoutManager;
import meldaria.aye_aye_paste_android.circle.bean.PostPicBean;
import meldaria.aye_aye_paste_android.retail.adapter.AddRecommendProjectAdapter;
import meldaria.aye_aye_paste_android.retail.bean.AddRecommendProjectBean;
import meldaria.aye_aye_paste_android.retail.bean.AuthorizedStoreManageBean;
import meldaria.aye_aye_paste_android.retail.bean.RecommendProjectBean;
import meldaria.aye_aye_paste_android.retail.dialogs.AddProjectDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.RetailChoiceDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.SelectedRecommendProjectDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import data.model.TextValue;
import dev.utils.app.SDCardUtils;
import dev.utils.common.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class AddRecommendProjectActivity extends BaseActivity implements AddRecommendProjectAdapter.RecommendActionListener {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aarp_rv)
    RecyclerView mAarpRv;
    @BindView(R.id.aarp_add_tv)
    TextView mAarpAddTv;
    @BindView(R.id.aarp_delete_tv)
    TextView mAarpDeleteTv;
    @BindView(R.id.aarp_save_tv)
    TextView mAarpSaveTv;
    @BindView(R.id.aarp_sv)
    NestedScrollView mAarpSv;
    @BindView(R.id.aarp_empty_tv)
    TextView mAarpEmptyTv;
    @BindView(R.id.aarp_hint_tv)
    TextView mAarpHintTv;
    //页面跳转类型
    private int pageType;
    /**
     * Fallback data handed to AddProjectDialog when the project list from the server comes back
     * empty.
     */
    private AuthorizedStoreManageBean.DataBean.ItemsTipsBean standbyData;
    /**
     * Shop id from the intent. It is sent as shopId in the save JSON and used to request the
     * shop's project list.
     */
    private int storeId;
    private AddRecommendProjectAdapter adapter;
    /**
     * Toggled by the title bar's right button. It switches the adapter into check mode and turns
     * the bottom button into delete.
     */
    private boolean editing;//编辑状态
    /**
     * Index of the row that the current picture, upload, project choice or bus event writes into.
     * Callbacks read it when they fire, not when they start.
     */
    private int selectedIndex;//选中的item position
    /**
     * True once the list differs from what was last saved. It triggers the unsaved-changes dialog
     * on back and a real request on save.
     */
    private boolean hasChanges;
    private android.os.Handler handler = null;
    /**
     * Reused for each save. buildSaveRequestJson overwrites its shop id and list before
     * serialising.
     */
    private AddRecommendProjectBean requestBean = new AddRecommendProjectBean();
    /**
     * Cache of selectable projects. Setting it to null forces loadRecommendProjects to fetch
     * again.
     */
    private List<RecommendProjectBean.DataBean> recommendProjects = new ArrayList<>();
    private final static int REQUEST_PICK_IMAGE = 1000;
    private final static int REQUEST_TAKE_PHOTO = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_recommend_project);
        ButterKnife.bind(this);
        requestStoragePermissions();
        initView();
        initData();
        initTitleBar();
        EventBusUtils2.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus holds no reference to a destroyed
        // activity.
        EventBusUtils2.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        switch (message.code) {
            case 118://上传图片
                if (message.data != null && message.data instanceof TextValue) {
                    try {
                        hasChanges = true;
                        TextValue bean = ((TextValue) message.data);
                        // The row takes a ready remote path from the event, so any local file or
                        // path from an earlier pick is cleared. That keeps retry from re-uploading
                        // a stale file.
                        adapter.getData().get(selectedIndex).filePath = "";
                        adapter.getData().get(selectedIndex).picFile = null;
                        adapter.getData().get(selectedIndex).bannerPath = bean.getText();
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 119:
                // Drops the cached project list so the next project pick fetches it from the
                // server again.
                recommendProjects = null;
                break;
        }
    }

    private void initData() {
    }

    private void initView() {
        // Created on the main thread, so posted runnables such as the scroll in addEmptyItem run
        // on the UI thread.
        handler = new android.os.Handler();
        pageType = getIntent().getIntExtra("type", 0);
        storeId = getIntent().getIntExtra("storeId", 0);
        standbyData = (AuthorizedStoreManageBean.DataBean.ItemsTipsBean) getIntent().getSerializableExtra("standbyData");
        adapter = new AddRecommendProjectAdapter(AddRecommendProjectActivity.this);
        adapter.setListener(this);
        mAarpRv.setAdapter(adapter);
        mAarpRv.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        mAarpRv.setNestedScrollingEnabled(false);
        if (pageType == 117) {//添加
            addEmptyItem();
        } else {
            // For any type other than 117, rows come from the serialised store list in the "data"
            // extra. If that extra is missing, the list stays empty.
            List<AuthorizedStoreManageBean.DataBean.ItemsRecommendList> ilist = (List<AuthorizedStoreManageBean.DataBean.ItemsRecommendList>) getIntent().getSerializableExtra("data");
            if (ilist != null) {
                fillItemsFromStore(ilist);
            }
        }
        // Sets the initial visibility of the add, save and delete buttons from the row count and
        // editing, which is false at this point.
        updateButtons();
    }

    private void initTitleBar() {
        TopViewUtils.setTitleAndRight(mTopTitle, "设置推荐项目", "编辑");
        TopViewUtils.setRightTextColor(mTopTitle, R.color.c_ba9242);
        TopViewUtils.setListeners(mTopTitle, new TopViewUtils.TitleBarListener() {
            @Override
            public void onLeftClick() {
                // The back arrow follows the same rule as onBackPressed: ask first only when there
                // are unsaved changes.
                if (hasChanges) {
                    showConfirmDialog();
                } else {
                    ActivityNavigator.finishActivitiesOf(AddRecommendProjectActivity.class);
                }
            }
        }, new TopViewUtils.TopViewClickListener() {
            @Override
            public void onRightClick(View v) {
                // Entering or leaving edit mode refreshes the title text and buttons, and clears
                // all checks when entering, through updateTitleBar.
                editing = !editing;
                updateTitleBar(true, editing);
                adapter.setSelectMode(editing);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void addEmptyItem() {
        // Appends to the adapter's own list and hands it back through setNewData, so the new blank
        // row becomes the last row.
        List<AddRecommendProjectBean.ItemsRecommendListBean> list = adapter.getData();
        list.add(new AddRecommendProjectBean.ItemsRecommendListBean());
        adapter.setNewData(list);
        // Posted 100 ms later rather than called directly, so the scroll runs after the list has
        // been reset and the new row is reachable at the bottom. Errors during the scroll are
        // ignored.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {

                    //滚动到底部
                    mAarpSv.fullScroll(NestedScrollView.FOCUS_DOWN);
                } catch (Exception e) {

                }
            }
        }, 100);

    }

    /**
     * isDeleted is true only for the automatic save after the last row is deleted. That save
     * refreshes listeners but leaves the screen open and shows no success toast.
     */
    private void saveRecommendProjects(boolean isDeleted, String json) {
        HttpRequest.postRequest(RetailApi.postJsonPayload(json), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 call, Exception e) {
                dismissProgressDialog();
                // A failed request keeps the list marked unsaved, so leaving the screen still asks
                // for confirmation.
                hasChanges = true;
                showToast("保存失败");
            }

            @Override
            public void onSuccess(HttpRequest2 call, JSONObject response) {
                dismissProgressDialog();

                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    // Posts bus codes 104 and 116 after any successful save, including the
                    // automatic one after deleting every row.
                    EventBusUtils2.post(new EventMessage<>(104));
                    EventBusUtils2.post(new EventMessage<>(116));
                    if (!isDeleted) {
                        showToast("保存成功");
                        ActivityNavigator.finishAllActivities(AddRecommendProjectActivity.this);
                    }
                } else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

    /**
     * Outside edit mode the button reads as "add new project" and always shows the active style.
     * In edit mode it is greyed until at least one row is checked.
     */
    private void updateDeleteButton() {
        if (!editing) {
            mAarpDeleteTv.setBackground(getResources().getDrawable(R.drawable.d6b26b_radius_40));
            mAarpDeleteTv.setTextColor(getResources().getColor(R.color.c_d6b26b));
            return;
        }
        if (hasCheckedItems()) {
            mAarpDeleteTv.setBackground(getResources().getDrawable(R.drawable.d6b26b_radius_40));
            mAarpDeleteTv.setTextColor(getResources().getColor(R.color.c_d6b26b));
        } else {
            mAarpDeleteTv.setBackground(getResources().getDrawable(R.drawable.shape_solid_e7e7e7_corners_40px));
            mAarpDeleteTv.setTextColor(getResources().getColor(R.color.c_9b9b9b));
        }
    }

    /**
     * Validation runs first even when nothing changed, so an incomplete row blocks leaving through
     * the save button.
     */
    private void saveItems() {
        if (validateItems()) {
            if (hasChanges) {
                showProgressDialog("请求中...");
                saveRecommendProjects(false, buildSaveRequestJson(false));
            } else {
                showToast("保存成功");
                ActivityNavigator.finishActivitiesOf(AddRecommendProjectActivity.class);
            }

        }
    }

    /**
     * Clears every check so that entering edit mode always starts with nothing selected.
     */
    private void uncheckAllItems() {
        List<AddRecommendProjectBean.ItemsRecommendListBean> itemList = adapter.getData();
        int itemCount = itemList.size();
        for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
            itemList.get(itemIndex).isChecked = false;
        }
    }

    private void showDeleteConfirmDialog() {
        BaseDialog dialog = new BaseDialog(this, "推荐项目删除后将不会在店铺首页展示，确认删除吗？", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // Rows are removed only after the user confirms in the dialog. The left button
                // just closes it.
                removeCheckedItems();
            }
        });
        dialog.show();
        dialog.setRightTextColor(R.color.c_ba9242);
    }

    private void removeCheckedItems() {
        try {
            List<AddRecommendProjectBean.ItemsRecommendListBean> itemList = adapter.getData();
            // Keeps the unchecked rows in their original order. For example, if rows 0–3 are
            // checked at indexes 1 and 3, rows 0 and 2 remain.
            List<AddRecommendProjectBean.ItemsRecommendListBean> unselectedItems = new ArrayList<>();
            int itemCount = itemList.size();
            for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                if (!itemList.get(itemIndex).isChecked) {
                    unselectedItems.add(adapter.getData().get(itemIndex));
                }
            }
            adapter.setNewData(unselectedItems);
            updateEmptyState();
            //如果数据是空的
            if (adapter != null && adapter.getData().size() <= 0) {
                saveRecommendProjects(true, buildSaveRequestJson(true));
            } else {
                hasChanges = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty list forces edit mode off and clears the title's right text, so there is nothing to
     * toggle. A non-empty list shows the rows and the edit or cancel text.
     */
    private void updateEmptyState() {
        if (adapter != null && adapter.getData().size() <= 0) {
            editing = false;
            adapter.setSelectMode(editing);
            mAarpEmptyTv.setVisibility(View.VISIBLE);
            mAarpRv.setVisibility(View.GONE);
            updateTitleBar(false, editing);
        } else {
            mAarpEmptyTv.setVisibility(View.GONE);
            mAarpRv.setVisibility(View.VISIBLE);
            updateTitleBar(true, editing);
        }
    }

    /**
     * Keeps only rows that have both a project name and a banner path. It is used only for the
     * delete-save, where it runs on the already-reduced list.
     */
    private List<AddRecommendProjectBean.ItemsRecommendListBean> getCompleteItems() {
        List<AddRecommendProjectBean.ItemsRecommendListBean> completeItems = new ArrayList<>();
        int itemCount = adapter.getData().size();
        for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
            if (!TextUtils.isEmpty(adapter.getData().get(itemIndex).projectName) && !TextUtils.isEmpty(adapter.getData().get(itemIndex).bannerPath)) {
                completeItems.add(adapter.getData().get(itemIndex));
            }
        }
        return completeItems;
    }

    /**
     * Converts the store's rows into editable rows, copying banner, id and name. Unsaved state
     * such as checks or upload flags starts at its defaults.
     */
    private void fillItemsFromStore(List<AuthorizedStoreManageBean.DataBean.ItemsRecommendList> sourceItems) {
        List<AddRecommendProjectBean.ItemsRecommendListBean> list = new ArrayList<>();
        int itemCount = sourceItems.size();
        for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
            AddRecommendProjectBean.ItemsRecommendListBean item = new AddRecommendProjectBean.ItemsRecommendListBean();
            item.bannerPath = sourceItems.get(itemIndex).bannerPath;
            item.itemsId = sourceItems.get(itemIndex).itemsId;
            item.projectName = sourceItems.get(itemIndex).itemsName;
            list.add(item);
        }
        adapter.setNewData(list);
    }

    /**
     * Decodes the picked image, compresses it, and writes it as a new uniquely named JPEG in the
     * SD card root. The original file is left untouched.
     */
    private File compressPicture(File sourceFile) {
        File compressedFile = null;
        Bitmap bitmap = BitmapFactory.decodeFile(sourceFile.getPath());
        // size设置大小，单位：Byte  1024 * 70 = 70k
        bitmap = dev.utils.app.image.BitmapUtils.compressByQuality(bitmap, 1024 * 70);
        compressedFile = AppHelper.saveBitmapToFile(bitmap, new File(SDCardUtils.getSDCardPath(), AppHelper.generateUniqueId() + ".jpg").getAbsolutePath());
        return compressedFile;
    }


    private void showConfirmDialog() {
        // Confirming discards the unsaved edits by closing this screen. Cancelling stays on the
        // page.
        BaseDialog dialog = new BaseDialog(this, "当前设置未保存，确认返回吗？", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                ActivityNavigator.finishActivitiesOf(AddRecommendProjectActivity.class);
            }
        });
        dialog.show();
        dialog.setRightTextColor(R.color.c_ba9242);
    }

    @Override
    public void onBackPressed() {
        // The system back button follows the same confirmation rule as the title bar's back arrow.
        if (hasChanges) {
            showConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.aarp_add_tv, R.id.aarp_delete_tv, R.id.aarp_save_tv})
    @Override
    public void onClick(View v) {
        // The base class handles the click first. Then the bound ids are dispatched here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.aarp_add_tv:
                // The list is capped at five rows. With five rows present, tapping add shows a
                // toast and adds nothing.
                if (adapter.getData().size() < 5) {
                    addEmptyItem();
                    updateEmptyState();
                    updateButtons();
                } else {
                    showToast("推荐项目最多添加5条");
                }
                break;
            case R.id.aarp_delete_tv:
                //编辑
                if (editing) {
                    if (hasCheckedItems()) {
                        showDeleteConfirmDialog();
                    } else {
                        showToast("请先选择推荐项目");
                    }
                } else {
                    if (adapter.getData().size() < 5) {
                        addEmptyItem();
                        updateEmptyState();
                    } else {
                        showToast("推荐项目最多添加5条");
                    }
                }
                // Refreshes the labels and visibility after either branch, even when nothing was
                // added or deleted.
                updateButtons();
                break;
            case R.id.aarp_save_tv:
                // Fast double taps are ignored, so one tap cannot start two overlapping save
                // requests.
                if (!dev.utils.app.ClickUtils.isFastDoubleClick(R.id.aarp_save_tv)) {
                    saveItems();
                }
                break;
        }
    }

    private void updateButtons() {
        String mLabel = "添加新项目";
        if (editing) {
            mLabel = "删除";
        }
        mAarpDeleteTv.setText(mLabel);
        // With rows present, edit mode shows only delete, and normal mode shows add and save. With
        // no rows, only this button shows, labelled "add new project", because editing is off for
        // an empty list.
        if (adapter.getData().size() > 0) {
            mAarpAddTv.setVisibility(editing ? View.GONE : View.VISIBLE);
            mAarpSaveTv.setVisibility(editing ? View.GONE : View.VISIBLE);
            mAarpDeleteTv.setVisibility(editing ? View.VISIBLE : View.GONE);
        } else {
            mAarpAddTv.setVisibility(View.GONE);
            mAarpSaveTv.setVisibility(View.GONE);
            mAarpDeleteTv.setVisibility(View.VISIBLE);
        }
        updateDeleteButton();
    }

    /**
     * The editing parameter shadows the field. Callers pass the current field value, or false when
     * the list has just become empty.
     */
    private void updateTitleBar(boolean hasItems, boolean editing) {
        if (editing) {
            uncheckAllItems();
        }
        updateButtons();
        // Without rows the right text is blanked, so there is no visible edit toggle until a row
        // is added.
        if (!hasItems) {
            TopViewUtils.setRightText(mTopTitle, "");
            return;
        }
        TopViewUtils.setRightText(mTopTitle, editing ? "取消" : "编辑");
        TopViewUtils.setRightTextColor(mTopTitle, R.color.c_ba9242);
    }

    /**
     * Delete-saves send only complete rows. Normal saves send the whole list, which validateItems
     * has already checked for a project, a banner and no upload in progress.
     */
    private String buildSaveRequestJson(boolean isDeleted) {
        requestBean.itemsRecommendList = null;
        requestBean.shopId = storeId;
        if (isDeleted) {
            requestBean.itemsRecommendList = getCompleteItems();
        } else {
            requestBean.itemsRecommendList = adapter.getData();
        }

        return JsonUtils.toJson(requestBean);
    }

    /**
     * Scans every row with no early exit and returns true if at least one row is checked.
     */
    private boolean hasCheckedItems() {
        boolean hasChecked = false;
        int itemCount = adapter.getData().size();
        for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
            if (adapter.getData().get(itemIndex).isChecked) {
                hasChecked = true;
            }
        }
        return hasChecked;
    }

    /**
     * Rows are checked in order, and the first failing rule shows its toast and stops the scan.
     * For example, row 0 complete and row 1 with itemsId 0 gives the "choose a project" message.
     * An id of 0 counts as no project chosen.
     */
    private boolean validateItems() {
        try {
            int itemCount = adapter.getData().size();
            for (int index = 0; index < itemCount; index++) {
                if (adapter.getData().get(index).itemsId == 0) {
                    showToast("请选择推荐项目");
                    return false;
                }
                if (TextUtils.isEmpty(adapter.getData().get(index).bannerPath)) {
                    showToast("请添加项目图片");
                    return false;
                }
                if (adapter.getData().get(index).isLoading) {
                    showToast("图片正在上传中，请稍后...");
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Used by the picture and retry entry points so a second upload cannot start and move
     * selectedIndex while an earlier upload's callback still needs it.
     */
    private boolean isAnyItemUploading() {
        boolean hasLoadingItem = false;
        int itemCount = adapter.getData().size();
        for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
            if (adapter.getData().get(itemIndex).isLoading) {
                hasLoadingItem = true;
            }
        }
        return hasLoadingItem;
    }

    private void loadRecommendProjects() {
        // Fetches when there is no cache or the cache has at most one entry. Otherwise the cached
        // list is reused without a request.
        if (recommendProjects == null || recommendProjects.size() <= 1) {
            HttpRequest.getRequest(RetailApi.getShopInfo(storeId), new HttpCallback() {
                // A network failure is ignored, and no dialog opens.
                @Override
                public void onFailure(HttpRequest2 call, Exception e) {

                }

                @Override
                public void onSuccess(HttpRequest2 call, JSONObject response) {
                    ResultCode resultCode = ResultCode.getResultCode(response.toString());
                    if (resultCode.isSuccess()) {
                        // The parsed list is cached before the dialog opens, so later picks can
                        // skip the request.
                        RecommendProjectBean resultBean = new Gson().fromJson(response.toString(), RecommendProjectBean.class);
                        recommendProjects = resultBean.data;
                        showRecommendProjectDialog(resultBean.data);
                    } else {
                        showToast(resultCode.getMessage());
                    }
                }
            });
        } else {
            showRecommendProjectDialog(recommendProjects);
        }
    }

    private void showRecommendProjectDialog(List<RecommendProjectBean.DataBean> recommendProjects) {
        // The selection dialog receives the row's current itemsId alongside the list. A pick
        // writes the name and id into the row at selectedIndex.
        if (recommendProjects.size() > 0) {
            int id = adapter.getData().get(selectedIndex).itemsId;
            SelectedRecommendProjectDialog dialog = new SelectedRecommendProjectDialog(this, id, recommendProjects, new SelectedRecommendProjectDialog.ProjectSelectListener() {
                @Override
                public void onProjectSelected(String projectName, int projectId) {
                    adapter.updateProjectInfo(selectedIndex, projectName, projectId);
                    adapter.notifyDataSetChanged();
                }
            });
            dialog.show();
        } else {
            // With no projects returned, the add-project dialog opens instead, but only if the
            // intent supplied standby data. Otherwise nothing happens.
            if (standbyData == null) {
                return;
            }
            AddProjectDialog dialog2 = new AddProjectDialog(this, storeId, standbyData);
            dialog2.show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. Both request codes take the same path, so it does not
        // matter which code the picker used.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_IMAGE || requestCode == REQUEST_TAKE_PHOTO) {
                String path = ImagePicker.getPickedPath(data);
                File origFile = new File(path);
                File compressedFile = compressPicture(origFile);
                uploadItemPicture(compressedFile);
            }
        }
    }

    private void uploadItemPicture(File file) {
        // The row is marked loading and given the file before the request starts, so save and
        // other uploads are blocked until a callback clears the flag.
        applyItemPicture(true, false, "", file);

        // A fresh unique name is built for the server-side file, separate from the name used by
        // compressPicture.
        String id = AppHelper.generateUniqueId();
        File dstFile = new File(SDCardUtils.getSDCardPath(), id + ".jpg");
        String dstPath = dstFile.getAbsolutePath();

        HttpRequest.upload(ApiRequests.uploadImageList("xlsItemsRecommend"), dstPath, file, new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 call, String content) {
                ResultCode code = ResultCode.getResultCode(content);
                if (code.isSuccess()) {
                    Gson gson = new Gson();
                    PostPicBean bean = gson.fromJson(content, PostPicBean.class);
                    // The stored banner path is a fixed CDN host prefix joined to the image path
                    // the server returns.
                    applyItemPicture(false, true, "https://cdn.example" + bean.getImgUrl(), file);
                } else {
                    showToast(code.getMessage());
                    // On a server error or network failure the loading flag is cleared and no
                    // banner is set, while the same file is passed along for the row to use in a
                    // retry.
                    applyItemPicture(false, false, "", file);
                }

            }

            @Override
            public void onFailure(HttpRequest2 call, Exception e) {
                applyItemPicture(false, false, "", file);
            }
        });
    }

    /**
     * Always targets selectedIndex as it stands when the call runs. That is why uploads are
     * serialised by isAnyItemUploading.
     */
    private void applyItemPicture(boolean isLoading, boolean isSuccess, String bannerPath, File file) {
        adapter.updateUploadState(isLoading, isSuccess, selectedIndex, bannerPath, file);
    }

    @Override
    public void onRetryUpload(int index) {
        // Refuses while another row is uploading, because changing selectedIndex would redirect
        // that upload's result to this row.
        if (isAnyItemUploading()) {
            showToast("图片正在上传中，请稍后…");
            return;
        }
        selectedIndex = index;
        AddRecommendProjectBean.ItemsRecommendListBean item = adapter.getData().get(index);
        // Re-sends the file the row kept from its earlier attempt.
        uploadItemPicture(item.picFile);
    }

    @Override
    public void onItemClick(int index) {
        // Only flips the check flag and refreshes the delete button's style. It does not mark the
        // list changed.
        AddRecommendProjectBean.ItemsRecommendListBean item = adapter.getData().get(index);
        item.isChecked = !item.isChecked;
        adapter.notifyDataSetChanged();
        updateDeleteButton();
    }

    @Override
    public void onSelectProject(int index) {
        // Records the row first, because the project dialog may open only after an asynchronous
        // fetch and then writes into selectedIndex.
        selectedIndex = index;
        loadRecommendProjects();
    }

    @Override
    public void onAddPicClick(int index) {
        if (isAnyItemUploading()) {
            showToast("图片正在上传中，请稍后…");
            return;
        }
        selectedIndex = index;
        showPictureSourceDialog();
    }

    @Override
    public void onDataChanged() {
        hasChanges = true;
    }

    private void showPictureSourceDialog() {
        // Ids "1" and "2" open the camera and the gallery, and both results return through
        // onActivityResult. Id "3" opens the official material screen instead.
        RetailChoiceDialog dialog = new RetailChoiceDialog(this, new RetailChoiceDialog.ChoiceListener() {
            @Override
            public void onSelect(String dataId, String dataName) {
                switch (dataId) {
                    case "1":
                        ImagePicker.takePhoto(AddRecommendProjectActivity.this, REQUEST_PICK_IMAGE);
                        break;
                    case "2":
                        ImagePicker.pickImage(AddRecommendProjectActivity.this, REQUEST_TAKE_PHOTO);
                        break;
                    case "3":
                        ActivityNavigator.openClass(AddRecommendProjectActivity.this, OfficialMaterialActivity.class);
                        break;
                }
            }
        });
        dialog.showType(7);
    }

    //权限申请
    private void requestStoragePermissions() {
        // Asked for once on creation. A user who already granted all three permissions sees no
        // prompt.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        boolean hasPerimission = PermissionChecker.getInstance().hasPermissions(this, permissions);
        if (!hasPerimission) {
            String explanation = "权限使用说明：\n" +
                    "访问您的文件用于选择本地照片或拍照项目照片 \n\n" +
                    "访问您的相机用于发送拍摄的图片和视频\n\n" +
                    "访问您的录音用于拍摄视频";

            PermissionUtils.requestPermissions(this, permissions, explanation, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    // Once permission is granted, the picture directory is created if it does not
                    // exist yet.
                    File dir = new File(AppConstants.MessageKeys.UserPicDir);
                    if (!dir.exists()) {
                        FileUtils.createOrExistsDir(AppConstants.MessageKeys.UserPicDir);
                    }
                }

                @Override
                public void onDenied() {
                    // A denial only shows a toast. The screen stays open, and later picks may fail
                    // without the permission.
                    showToast("该权限是必须权限,不开启将影响APP使用");
                }
            });
        }
    }

}
