/*
 * Shows a bottom-anchored, full-width dialog for picking products from two tabs with a search box,
 * and hands the picks back through a callback. showWithProjects stores a preset selection, resets
 * the request state, shows the dialog and starts a search with an empty key. Tab changes and
 * search events then start new searches for the current tab. Each successful response replaces the
 * adapter's list and re-applies the preset. Confirm dismisses the dialog and returns either the
 * adapter's selection or the preset, depending on the request state.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.adapter.SelectStarProjectAdapter;
import meldaria.aye_aye_paste_android.retail.widget.ProjectSearchLayout;
import meldaria.aye_aye_paste_android.store_share.model.bean.StarStoreProject;
import meldaria.aye_aye_paste_android.store_share.utils.RequestState;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.decoration.FirstLineItemDecoration;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.toast.ToastUtils;
import dev.utils.app.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * 明星产品选择
 */
public class SeletcStarProjectDialog extends Dialog {

    @BindView(R.id.vid_close)
    TextView vid_close;
    @BindView(R.id.vid_sure)
    TextView vid_sure;
    @BindView(R.id.lay_search)
    ProjectSearchLayout laySearch;
    @BindView(R.id.vid_project_recy)
    RecyclerView vid_project_recy;
    @BindView(R.id.vid_title_tv)
    TextView vidTitleTv;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private SelectStarProjectAdapter adapter = new SelectStarProjectAdapter();

    private RequestState<String> requestState = new RequestState<>();
    /**
     * Preset selection from showWithProjects. It is returned as is if confirm is pressed before
     * any request finishes, or after the last request failed.
     */
    private List<StarStoreProject> projects = new ArrayList<>();
    /**
     * Page type sent with every search: the tab position plus one, so the first tab gives 1 and
     * the second gives 2. It starts at 1 to match the first tab.
     */
    private int pageIndex = 1;

    public SeletcStarProjectDialog(Context context, DevCallback<List<StarStoreProject>> callback) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_ss_project);
        ButterKnife.bind(this);
        vidTitleTv.setText("添加产品");
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            lp.dimAmount = 0.3f;// 半透明
            lp.width = ScreenUtils.getScreenWidthHeight()[0];  // 设置宽度
            lp.x = 0;   // 设置位置
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        } catch (Exception ignored) {
        }
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.addTab(tabLayout.newTab().setText("明星产品"));
        tabLayout.addTab(tabLayout.newTab().setText("艾周边"));
        // The listener is attached after both tabs exist, so the automatic selection of the first
        // tab starts no request; the first load comes from showWithProjects.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs drops any typed key and searches the new tab with an empty key.
                pageIndex = tab.getPosition() + 1;
                requestProjects("");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        vid_close.setOnClickListener(this::onCloseClick);
        vid_sure.setOnClickListener(v -> onSureClick(callback, v));

        adapter.bindAdapter(vid_project_recy);
        vid_project_recy.addItemDecoration(new FirstLineItemDecoration(SSUtils.getDimensionInt(20)));
        initSearch(context);
    }

    private void initSearch(Context context) {
        laySearch.setSearchCallback(new DevCallback<String>() {
            @Override
            public void callback(String value) {
                super.callback(value);
                // Search events arrive as tagged strings. A value starting with clear reloads with
                // no key, and one starting with search carries its key after an ampersand. For
                // example, search&tea requests tea. search or search& yields one element, because
                // split drops trailing empty strings, and so requests with no key. Anything after
                // a second ampersand is dropped, and values matching neither prefix are ignored.
                if (value.startsWith("clear")) {
                    requestProjects("");
                } else if (value.startsWith("search")) {
                    String[] values = value.split("&");
                    if (values.length > 1) {
                        requestProjects(values[1]);
                    } else {
                        requestProjects("");
                    }
                }
            }
        });
        laySearch.setTagByType(5);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onSureClick(DevCallback<List<StarStoreProject>> callback, View v) {
        // Confirm is refused only when the adapter reports no selection and there is no preset
        // either.
        if (adapter.getSelectedProjects() == null && (projects == null || projects.isEmpty())) {
            ToastUtils.showShort("请选择明星产品");
            return;
        }
        // The dialog is dismissed before the callback runs, even when the callback is null.
        dismiss();
        if (callback != null) {
            // When the last request answered, the adapter's current selection wins over the preset.
            if (requestState.isRequestSuccess()) {
                callback.callback(adapter.getSelectedProjects());
            } else {
                callback.callback(projects);
            }
        }
    }

    /**
     * Returns this for chaining. The given list is kept by reference as the preset. The state
     * reset means a success from an earlier showing does not count for this one.
     */
    public SeletcStarProjectDialog showWithProjects(List<StarStoreProject> projects) {
        this.projects = projects;
        requestState.setRequestNormal();
        this.show();
        requestProjects("");
        return this;
    }

    private void requestProjects(String key) {
        // Each call starts a separate request, and the responses update the adapter in the order
        // they arrive.
        HttpRequest.request(ApiRequests.searchCommodities(key, pageIndex), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                // Marked success for any response, even a non-success code. onFailure marks it
                // failed, so the preset is kept when no answer came.
                requestState.setRequestSuccess();
                if (resultCode.isSuccess()) {
                    // A null result from parsing shows an empty list and skips re-applying the
                    // preset.
                    List<StarStoreProject> list = JsonUtils.fromJson(resultCode.getDataList(), JsonUtils.getListType(StarStoreProject.class));
                    if (list != null) {
                        adapter.setDataList(list);
                        // The preset goes to the adapter again after every successful load,
                        // including loads after tab switches and searches.
                        adapter.setSelectedProjects(projects);
                    } else {
                        adapter.setDataList(Collections.emptyList());
                    }
                } else {
                    adapter.setDataList(Collections.emptyList());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // After a failure, confirm returns the preset even if an earlier response had
                // filled the list.
                requestState.setRequestFail();
            }
        });
    }

}
