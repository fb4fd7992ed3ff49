/*
 * Lets the user pick one service project from a list loaded from the server, with keyword search
 * and an optional once-card filter. open() resets the request state, shows the dialog and runs the
 * first load for a project type and shop. The search box, the once-card picker (through
 * OnceCardCallback) and the clear-card tap all reset or set selectedActivityId and reload.
 * Confirming closes the dialog and gives the selected item to the caller's callback, but only if a
 * load has succeeded since open. setCustomerFilter has to be called before the once-card picker is
 * used, since the picker is built from the values it stores.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.adapter.SelectProjectAdapter;
import meldaria.aye_aye_paste_android.retail.widget.ProjectSearchLayout;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreProject;
import meldaria.aye_aye_paste_android.store_share.utils.RequestState;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.decoration.FirstLineItemDecoration;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.toast.ToastUtils;
import dev.utils.app.ScreenUtils;
import dev.utils.common.DevStringUtils;

import java.util.List;

public class SeletcProjectDialog extends Dialog {

    private SelectProjectAdapter adapter;

    @BindView(R.id.vid_close)
    TextView vid_close;

    @BindView(R.id.vid_sure)
    TextView vid_sure;

    @BindView(R.id.vid_project_recy)
    RecyclerView vid_project_recy;
    @BindView(R.id.vid_title_tv)
    TextView vidTitleTv;
    @BindView(R.id.lay_search)
    ProjectSearchLayout laySearch;

    @BindView(R.id.lay_once_card)
    View layOnceCard;

    @BindView(R.id.tv_select_once)
    TextView tvSelectOnce;
    @BindView(R.id.tv_show_once)
    TextView tvShowOnce;
    /**
     * The constructor uses its own once parameter for the adapter and the card row, and never
     * assigns this field.
     */
    private boolean once = false;

    /**
     * open resets this state, and only a successful load sets it. onSureClick checks it before
     * passing on a selection.
     */
    private RequestState requestState = new RequestState();

    private Long shopId = null;
    private int projectType;
    /**
     * activityId and memberId come from setCustomerFilter and are only used to open the once-card
     * picker. selectedActivityId is the card filter actually sent with project requests.
     */
    private Integer activityId;
    /**
     * Package-private so OnceCardCallback can set it. It is null when no once card filters the
     * list.
     */
    Integer selectedActivityId;
    private String memberId;

    public SeletcProjectDialog(Context context, boolean once, DevCallback<StoreProject.DataBean> callBack) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        // The views are inflated and bound here, in the constructor, so they are ready before
        // open() or any setter is called.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_ss_project);
        ButterKnife.bind(this);
        vidTitleTv.setText("添加服务项目");
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            lp.dimAmount = 0.3f;
            lp.width = ScreenUtils.getScreenWidthHeight()[0];
            lp.x = 0;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        } catch (Exception e) {
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // When once is true, the once-card row is hidden and the adapter is told about that mode.
        this.adapter = new SelectProjectAdapter(once);

        layOnceCard.setVisibility(once ? View.GONE : View.VISIBLE);
        laySearch.setVisibility(View.VISIBLE);

        vid_close.setOnClickListener(v -> {
            onCloseClick(v);
        });
        vid_sure.setOnClickListener(v -> {
            onSureClick(callBack, v);
        });
        tvSelectOnce.setOnClickListener(v -> onSelectOnceClick(v));
        tvShowOnce.setOnClickListener(v -> onClearOnceClick(v));

        adapter.bindAdapter(vid_project_recy);
        vid_project_recy.addItemDecoration(new FirstLineItemDecoration(SSUtils.getDimensionInt(20)));

        bindSearch(context);
    }

    private void bindSearch(Context context) {
        // The search layout sends commands as text. "clear…" reloads everything, and "search&word"
        // reloads with word. For example, "search&massage" splits into ["search","massage"] and
        // reloads "massage", while a bare "search" reloads with "". Because it splits on "&", a
        // keyword that itself contains "&" keeps only the part before it. Both commands drop the
        // once-card filter.
        laySearch.setSearchCallback(new DevCallback<String>() {
            @Override
            public void callback(String text) {
                super.callback(text);
                if (text.startsWith("clear")) {
                    tvShowOnce.setVisibility(View.GONE);
                    selectedActivityId = null;
                    reloadProjects("");
                } else if (text.startsWith("search")) {
                    tvShowOnce.setVisibility(View.GONE);
                    selectedActivityId = null;
                    String[] l = text.split("&");
                    if (l.length > 1) reloadProjects(l[1]);
                    else reloadProjects("");
                }
            }
        });
        laySearch.setTagByType(1);
    }

    private void onCloseClick(View v) {
        this.dismiss();
    }

    private void onSureClick(DevCallback<StoreProject.DataBean> callback, View v) {
        // Without a selection, the user gets a prompt and the dialog stays open.
        if (adapter.getSelectedItem() == null) {
            ToastUtils.showShort("请选择服务项目");
            return;
        }
        // The dialog closes even when no load has succeeded, and in that case the callback is
        // skipped and nothing is returned.
        dismiss();

        if (callback != null && requestState.isRequestSuccess()) {
            callback.callback(adapter.getSelectedItem());
        }

    }

    private void onSelectOnceClick(View v) {

        // The once-card picker needs an activityId other than null or 0, or a memberId that ImageViewUtils.v
        // does not flag.
        if ((activityId == null || activityId == 0) && DevStringUtils.isEmpty(memberId)) {
            ToastUtils.showShort("请先选择客户");
        } else {
            // OnceCardCallback holds this dialog, so the chosen card updates tvShowOnce and
            // selectedActivityId here and starts a reload.
            new SelectCanUseTimeCardDialog(v.getContext(), projectType, memberId, activityId, new OnceCardCallback(this)).show();
        }
    }

    /**
     * Removes the once-card filter and clears the search text, then reloads the full list.
     */
    private void onClearOnceClick(View v) {
        tvShowOnce.setVisibility(View.GONE);
        selectedActivityId = null;
        laySearch.edtSearch.setText("");
        reloadProjects("");
    }

    private void loadProjects(String keyword) {
        // Uses the projectType and shopId set by open and the current selectedActivityId. Only the
        // success callback is handled: it marks the request as successful and replaces the
        // adapter's list.
        SSUtils.getSSProjectItems(projectType, shopId, keyword, selectedActivityId, new DevCallback<List<StoreProject.DataBean>>() {
            @Override
            public void callback(List<StoreProject.DataBean> list) {
                requestState.setRequestSuccess();
                adapter.setDataList(list);
            }
        });
    }

    /**
     * Clears the selection first, since the list is about to be replaced and the old item may no
     * longer be in it.
     */
    void reloadProjects(String searchWord) {
        adapter.setSelectedItem(null);
        loadProjects(searchWord);
    }

    /**
     * Returns this, so it can be chained before open.
     */
    public SeletcProjectDialog setCustomerFilter(Integer activityId, String memberId) {
        this.activityId = activityId;
        this.memberId = memberId;
        return this;
    }

    public SeletcProjectDialog open(int projectType, Long shopId, StoreProject.DataBean selectedPointBean) {
        // The success flag is reset before showing, so a result from an earlier session cannot
        // allow a confirm.
        requestState.setRequestNormal();
        show();
        // projectType and shopId have to be set before loadProjects, which reads them. Unlike
        // reloadProjects, the first load keeps the preselected item and sends a null keyword.
        this.projectType = projectType;
        this.shopId = shopId;
        adapter.setSelectedItem(selectedPointBean);
        loadProjects(null);
        return this;
    }

}
