/*
 * Reads the store, the project, the shelf flag and the price tips from the Intent. It fills the
 * spec list from the project, or with one blank row, and hands the price range to the adapter.
 * When the Intent brings no tips, it fetches them from the shop brief and applies them then.
 * Saving runs checkInput, builds an AddProprietaryProjectBean from the fields and the adapter's
 * list, and posts it as a form for a new project or as a body for an edit. Save, delete and shelf
 * switch each post refresh events 104 and 116 when they succeed. hasChanges is set by spec actions
 * and gates leaving with the back button.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.adapter.AddProprietaryProjectAdapter;
import meldaria.aye_aye_paste_android.retail.bean.AddProprietaryProjectBean;
import meldaria.aye_aye_paste_android.retail.bean.AuthorizedStoreManageBean;
import meldaria.aye_aye_paste_android.retail.bean.ProprietaryProjectListBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.ShelvesExplainDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Adds a shop's own project (type 115) or edits one from the own-project list (type 116), with its
 * specs, and for audited projects switches it on or off the shelves or deletes it.
 */
public class AddProprietaryProjectActivity extends BaseActivity implements AddProprietaryProjectAdapter.SpecActionListener {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aapp_shelves_tip_tv)
    TextView mAappShelvesTipTv;
    @BindView(R.id.aapp_shelves_explain_iv)
    ImageView mAappShelvesExplainIv;
    @BindView(R.id.aapp_switch_shelves_iv)
    ImageView mAappSwitchShelvesIv;
    @BindView(R.id.aapp_shelves_rl)
    RelativeLayout mAappShelvesRl;
    @BindView(R.id.aapp_project_name_et)
    EditText mAappProjectNameEt;
    @BindView(R.id.aapp_project_des_et)
    EditText mAappProjectDesEt;
    @BindView(R.id.aapp_rv)
    RecyclerView mAappRv;
    @BindView(R.id.aapp_add_spec_tv)
    TextView mAappAddSpecTv;
    @BindView(R.id.aapp_delete_project_tv)
    TextView mAappDeleteProjectTv;
    @BindView(R.id.aapp_hint_tv)
    TextView mAappHintTv;
    @BindView(R.id.aapp_sv)
    NestedScrollView mAappSv;
    @BindView(R.id.aapp_single_delete_project_tv)
    TextView mAappSingleDeleteProjectTv;

    private int pageType;
    /**
     * Falls back to 0 when the extra is missing. It is sent as shopId on save and used for the
     * shop brief and shelf requests.
     */
    private int storeId;
    /**
     * 0 unless the Intent supplies item_id. The same value goes into the saved bean, the delete
     * request and the shelf request.
     */
    private int itemsId;
    /**
     * Shows the shelf row and chooses between the two delete buttons.
     */
    private boolean isShowShelves;
    /**
     * 1上架中、2已下架
     */
    private int shelvesStatus;
    /**
     * Non-null means edit mode. It picks the title, the save request type and whether either
     * delete button shows.
     */
    private ProprietaryProjectListBean.DataBean.ListBean projectData;
    /**
     * Holds the floor price, the ceiling price, the area name and the shelf explanation text. It
     * comes from the Intent, or from loadPriceLimit when the Intent has none.
     */
    private AuthorizedStoreManageBean.DataBean.ItemsTipsBean standbyData;
    private AddProprietaryProjectAdapter adapter;
    /**
     * Set only by adding, deleting or editing specs. Typing in the name or description alone does
     * not set it, so back then leaves without asking.
     */
    private boolean hasChanges;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_proprietary_project);
        ButterKnife.bind(this);
        initView();
        initTitleBar();
        // Fetches the tips only when the Intent supplied none. Until the reply arrives, prices are
        // not range-checked.
        if (standbyData == null) {
            loadPriceLimit();
        }
    }

    private void initView() {
        pageType = getIntent().getIntExtra("type", 0);
        storeId = getIntent().getIntExtra("storeId", 0);
        itemsId = getIntent().getIntExtra("item_id", 0);
        isShowShelves = getIntent().getBooleanExtra("isShowShelves", false);
        projectData = (ProprietaryProjectListBean.DataBean.ListBean) getIntent().getSerializableExtra("data");
        standbyData = (AuthorizedStoreManageBean.DataBean.ItemsTipsBean) getIntent().getSerializableExtra("standbyData");

        adapter = new AddProprietaryProjectAdapter(this);
        adapter.setListener(this);
        mAappRv.setLayoutManager(new LinearLayoutManager(this));
        // With its own scrolling off, the list scrolls as part of the outer NestedScrollView.
        // fullScroll on that view can then reach a newly added row.
        mAappRv.setNestedScrollingEnabled(false);
        mAappRv.setAdapter(adapter);

        // The adapter works on AddProprietaryProjectBean specs, so each source spec is copied
        // field by field. Four fields are copied: ID, name, price and duration.
        List<AddProprietaryProjectBean.ItemsSpecListBean> specs = new ArrayList<>();
        if (projectData != null) {
            mAappProjectNameEt.setText(projectData.itemsName);
            mAappProjectDesEt.setText(projectData.itemsDesc);
            shelvesStatus = projectData.status;
            if (projectData.itemsSpecList != null) {
                for (ProprietaryProjectListBean.DataBean.ListBean.ItemsSpecListBean source : projectData.itemsSpecList) {
                    AddProprietaryProjectBean.ItemsSpecListBean spec = new AddProprietaryProjectBean.ItemsSpecListBean();
                    spec.specId = source.specId;
                    spec.specName = source.specName;
                    spec.specPrice = source.specPrice;
                    spec.duration = source.duration;
                    specs.add(spec);
                }
            }
        }
        // Guarantees at least one editable row, both for a new project and for an edit whose
        // project had no specs.
        if (specs.isEmpty()) {
            AddProprietaryProjectBean.ItemsSpecListBean spec = new AddProprietaryProjectBean.ItemsSpecListBean();
            spec.specName = "";
            specs.add(spec);
        }
        // The price range goes to the adapter before its rows are set, so the first binding
        // already knows the range.
        showTips();
        adapter.setNewData(specs);

        mAappShelvesRl.setVisibility(isShowShelves ? View.VISIBLE : View.GONE);
        boolean editing = projectData != null;
        // Example: editing with isShowShelves true shows aapp_delete_project_tv. Editing with it
        // false shows aapp_single_delete_project_tv. When adding, neither button shows.
        mAappDeleteProjectTv.setVisibility(editing && isShowShelves ? View.VISIBLE : View.GONE);
        mAappSingleDeleteProjectTv.setVisibility(editing && !isShowShelves ? View.VISIBLE : View.GONE);
        // For a new project shelvesStatus is still 0. That reads as off the shelf, because only 1
        // counts as on.
        updateShelvesViews();
    }

    private void initTitleBar() {
        TopViewUtils.setTitleAndRight(mTopTitle, projectData == null ? "添加自营项目" : "编辑自营项目", "保存");
        TopViewUtils.setRightTextColor(mTopTitle, R.color.c_ba9242);
        TopViewUtils.setListeners(mTopTitle, new TopViewUtils.TitleBarListener() {
            @Override
            public void onLeftClick() {
                onBackPressed();
            }
        }, new TopViewUtils.TopViewClickListener() {
            @Override
            public void onRightClick(View v) {
                saveProject();
            }
        });
    }

    /**
     * The price range and hint come from the area's tips. Without a ceiling the price is free.
     */
    private void showTips() {
        // A range applies only when ceilingPrice is above 0. Example: floor 50 and ceiling 200
        // give the adapter that range and a visible hint naming both. A ceiling of 0 turns range
        // checks off and hides the hint.
        if (standbyData != null && standbyData.ceilingPrice > 0) {
            adapter.setPriceRange(true, standbyData.floorPrice, standbyData.ceilingPrice);
            mAappHintTv.setText(standbyData.areaName + "项目价格需在" + PriceFormatUtils.retailFormatPrice(standbyData.floorPrice)
                    + "~" + PriceFormatUtils.retailFormatPrice(standbyData.ceilingPrice) + "元之间");
            mAappHintTv.setVisibility(View.VISIBLE);
        } else {
            adapter.setPriceRange(false, 0, 0);
            mAappHintTv.setVisibility(View.GONE);
        }
    }

    private void loadPriceLimit() {
        HttpRequest.get(RetailApi.getShopBrief(storeId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    // Replaces standbyData with the parsed tips. The rows are then refreshed in
                    // full, so any bound row picks up the new range.
                    standbyData = JsonUtils.fromJson(resultCode.getData(), AuthorizedStoreManageBean.DataBean.ItemsTipsBean.class);
                    showTips();
                    adapter.notifyDataSetChanged();
                }
            }

            // On failure nothing changes: standbyData stays null, so prices are checked only for
            // being above 0.
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
            }
        });
    }

    private void updateShelvesViews() {
        mAappShelvesTipTv.setText(shelvesStatus == 1 ? "上架中" : "已下架");
        mAappSwitchShelvesIv.setSelected(shelvesStatus == 1);
    }

    /**
     * Returns the message for the first field that blocks saving, or null when all are filled in
     * and every price lies in the allowed range.
     */
    private String checkInput() {
        // The name is trimmed, so a name made only of spaces counts as empty.
        if (TextUtils.isEmpty(mAappProjectNameEt.getText().toString().trim())) {
            return "请输入项目名称";
        }
        // Checks run spec by spec and field by field, and only the first failure is reported.
        // Example: if the first spec has a price but no duration and the second has no name, the
        // duration message wins. If every row was deleted, the loop runs zero times and the input
        // passes.
        for (AddProprietaryProjectBean.ItemsSpecListBean spec : adapter.getData()) {
            // isEmpty catches a null name before trim() is called, so the trim step never sees
            // null.
            if (TextUtils.isEmpty(spec.specName) || TextUtils.isEmpty(spec.specName.trim())) {
                return "请输入规格名称";
            }
            if (spec.specPrice <= 0) {
                return "请设置价格";
            }
            // Both ends are inclusive. Example: with floor 50 and ceiling 200, prices of 50 and
            // 200 pass while 201 fails.
            if (standbyData != null && standbyData.ceilingPrice > 0
                    && (spec.specPrice < standbyData.floorPrice || spec.specPrice > standbyData.ceilingPrice)) {
                return "价格需在" + PriceFormatUtils.retailFormatPrice(standbyData.floorPrice) + "~"
                        + PriceFormatUtils.retailFormatPrice(standbyData.ceilingPrice) + "元之间";
            }
            if (spec.duration <= 0) {
                return "请输入服务时长";
            }
        }
        return null;
    }

    private void saveProject() {
        String error = checkInput();
        if (error != null) {
            showToast(error);
            return;
        }
        AddProprietaryProjectBean bean = new AddProprietaryProjectBean();
        bean.shopId = storeId;
        bean.itemsId = itemsId;
        bean.itemsName = mAappProjectNameEt.getText().toString().trim();
        bean.itemsDesc = mAappProjectDesEt.getText().toString().trim();
        // The bean takes the adapter's own list, so the specs are serialised exactly as the rows
        // hold them.
        bean.itemsSpecList = adapter.getData();
        String json = JsonUtils.toJson(bean);
        showProgressDialog("请求中...");
        // A new project goes through postJsonForm and an existing one through postJsonBody, both
        // carrying the same JSON.
        HttpRequest2 request = projectData == null ? RetailApi.postJsonForm(json) : RetailApi.postJsonBody(json);
        HttpRequest.post(request, new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    // The events go out before finish, so listening screens reload even though
                    // this one closes.
                    notifyChanged();
                    showToast("保存成功");
                    finish();
                } else {
                    // On a server rejection the page stays open with its input and hasChanges
                    // untouched.
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // A network failure only dismisses the progress dialog. No message is shown and
                // the page stays open for a retry.
                dismissProgressDialog();
            }
        });
    }

    private void deleteProject() {
        showProgressDialog("请求中...");
        // The delete request is built from itemsId alone. It uses neither storeId nor the form's
        // content.
        HttpRequest.post(RetailApi.getItemsDetail(itemsId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    notifyChanged();
                    showToast("删除成功");
                    finish();
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
            }
        });
    }

    private void switchShelves() {
        // Flips 1 to 2, and anything else to 1. Example: a project whose status is still 0 is put
        // on the shelf with 1.
        final int status = shelvesStatus == 1 ? 2 : 1;
        showProgressDialog("请求中...");
        HttpRequest.post(RetailApi.getItemsStatus(storeId, itemsId, status), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    // The local status and views change only after the server accepts the switch.
                    // A failure leaves the old state showing.
                    shelvesStatus = status;
                    updateShelvesViews();
                    notifyChanged();
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 104 reloads the store page, 116 the own-project list.
     */
    private void notifyChanged() {
        // Both events are posted after every successful save, delete and shelf switch.
        EventBusUtils2.post(new EventMessage<>(104));
        EventBusUtils2.post(new EventMessage<>(116));
    }

    private void showConfirmDialog(String title, BaseDialog.OnActionListener listener) {
        BaseDialog dialog = new BaseDialog(this, title, listener);
        dialog.show();
        // The right-button colour is set after show(), once the dialog is on screen.
        dialog.setRightTextColor(R.color.c_ba9242);
    }

    @Override
    public void onDeleteSpec(AddProprietaryProjectBean.ItemsSpecListBean spec) {
        // The spec is removed from the adapter's own list, and then every row is refreshed.
        // Removing the last row leaves none, and checkInput then passes with no specs.
        adapter.getData().remove(spec);
        adapter.notifyDataSetChanged();
        hasChanges = true;
    }

    @Override
    public void onSpecChanged() {
        hasChanges = true;
    }

    @Override
    public void onBackPressed() {
        // Only with unsaved spec changes does back ask for confirmation. Confirming calls finish
        // directly instead of super.onBackPressed.
        if (hasChanges) {
            showConfirmDialog("当前设置未保存，确认返回吗？", new BaseDialog.OnActionListener() {
                @Override
                public void onLeftClick() {
                }

                @Override
                public void onRightClick() {
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.aapp_shelves_explain_iv, R.id.aapp_switch_shelves_iv, R.id.aapp_add_spec_tv, R.id.aapp_delete_project_tv, R.id.aapp_single_delete_project_tv})
    @Override
    public void onClick(View v) {
        // The base class handles the click first, and then the switch acts on this page's ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.aapp_shelves_explain_iv:
                // Without tips, the dialog gets an empty explanation string.
                new ShelvesExplainDialog(this, standbyData != null ? standbyData.itemsStatusTips : "").show();
                break;
            case R.id.aapp_switch_shelves_iv:
                switchShelves();
                break;
            case R.id.aapp_add_spec_tv:
                AddProprietaryProjectBean.ItemsSpecListBean spec = new AddProprietaryProjectBean.ItemsSpecListBean();
                spec.specName = "";
                adapter.addData(spec);
                hasChanges = true;
                // Posting delays the scroll until after the new row is laid out, so the scroll
                // reaches its real bottom.
                mAappSv.post(() -> mAappSv.fullScroll(NestedScrollView.FOCUS_DOWN));
                break;
            case R.id.aapp_delete_project_tv:
            // Both delete buttons share one confirmation. Only its right button calls
            // deleteProject.
            case R.id.aapp_single_delete_project_tv:
                showConfirmDialog("项目删除后将不再展示，确认删除吗？", new BaseDialog.OnActionListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        deleteProject();
                    }
                });
                break;
        }
    }
}
