/*
 * Shows a full-screen popup that lists material categories in a two-column grid. It starts from
 * the list it is given and appends further pages fetched from the server when the user pulls to
 * load more. The page counter, the shared list and the refresh layout's load-more state move
 * together: each load-more raises the page, a failed or rejected request rolls it back, and the
 * last page switches load-more off. Picking a category passes its id and title to the caller's
 * listener and closes the popup. The way the popup is closed sets a flag that the dismiss listener
 * reads to decide whether open MaterialSubClassificationActivity screens are finished too.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.store.activity.MaterialSubClassificationActivity;
import meldaria.aye_aye_paste_android.store.adapter.MaterialBigClassificationAdapter;
import meldaria.aye_aye_paste_android.store.bean.MaterialBigClassifyBean;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class MaterialBigClassifyPopup extends PopupWindow implements MaterialBigClassificationAdapter.OnClassifyClickListener {

    private Activity activity;
    private View contentView;

    RelativeLayout titleLayout;
    ImageView backImageView;
    RecyclerView recyclerView;
    TextView emptyView;
    TextView classNameView;
    LinearLayout bottomLayout;
    SmartRefreshLayout refreshLayout;

    private int type;
    private String title;
    /**
     * Page of the most recent request. It starts at 1 for the list passed in, so the first
     * load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Replaced in the constructor by the caller's list, so pages loaded later are appended into
     * the caller's own list object.
     */
    private List<MaterialBigClassifyBean.DataBean.ListBean> list = new ArrayList<>();

    private MaterialBigClassificationAdapter adapter;

    private OnClassifyChosenListener listener;

    /**
     * Read by the dismiss listener: true finishes MaterialSubClassificationActivity screens on
     * dismiss. Each close path sets it just before calling dismiss().
     */
    private boolean jumpOnDismiss = true;

    public MaterialBigClassifyPopup(Activity activity, List<MaterialBigClassifyBean.DataBean.ListBean> list
            , int type, String title, OnClassifyChosenListener listener) {
        super(activity);
        this.activity = activity;
        this.type = type;
        this.title = title;
        this.list = list;
        this.listener = listener;

        // Views are looked up before setupPopup and bindClickListeners, since both use the fields
        // that initViews fills.
        contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_big_classify, null);
        initViews(contentView);
        setupPopup();
        bindClickListeners();
    }

    /**
     * Fetches one page and appends it. On success the results are added to list, the adapter gets
     * the whole list again, and hasNextPage decides whether load-more stays available. On an
     * unsuccessful result code or a request failure, the page field is set back to page - 1, so
     * the next load-more retries the same page. For example, from page 1 a failed request for page
     * 2 leaves the field at 1, and the next pull asks for page 2 again.
     */
    private void loadPage(final int page){
        HttpRequest.execute(ApiRequests.queryChildCategories(0, page, 10, 0), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                DevLogger.d("传参:页码："+page +"素材中心大分类数据:"+jsonObject.toString());
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    MaterialBigClassifyBean bean = new Gson().fromJson(jsonObject.toString(), MaterialBigClassifyBean.class);
                    list.addAll(bean.data.list);
                    adapter.setNewData(list);
                    if (!bean.data.hasNextPage) {
                        // No further pages, so load-more is turned off and the load-more listener
                        // is not triggered again.
                        refreshLayout.setLoadmoreFinished(true);
                    } else {
                        refreshLayout.setLoadmoreFinished(false);
                        refreshLayout.finishLoadmore();
                    }
                } else {
                    ToastUtils.showShort(activity, resultCode.getMessage());
                    MaterialBigClassifyPopup.this.page = page - 1;
                }
                // Stops the load-more spinner. The empty state is only re-checked for page 1,
                // which load-more never requests because it always starts from 2.
                finishLoad(page);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                MaterialBigClassifyPopup.this.page = page - 1;
                finishLoad(page);
            }
        });
    }

    private void bindClickListeners() {

        // Back closes the popup and also finishes the MaterialSubClassificationActivity screens.
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setJumpOnDismiss(true);
                dismiss();
            }
        });

        // Tapping the category name closes only the popup and leaves those activities open.
        classNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    setJumpOnDismiss(false);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setupPopup() {
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.push_animation_dialog_style);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);

        // Runs for every dismiss, whichever path triggered it, so jumpOnDismiss must already be
        // set when dismiss() is called.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (jumpOnDismiss) {
                    ActivityNavigator.finishActivitiesOf(MaterialSubClassificationActivity.class);
                }
            }
        });
    }

    private void initViews(View view) {
        backImageView = (ImageView) view.findViewById(R.id.ambc_back_iv);
        titleLayout = (RelativeLayout) view.findViewById(R.id.ambc_title_rl);
        recyclerView = (RecyclerView) view.findViewById(R.id.ambc_rv);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.ambc_srl);
        emptyView = (TextView) view.findViewById(R.id.ambc_empty_tv);
        classNameView = (TextView) view.findViewById(R.id.ambc_class_name_tv);
        bottomLayout = (LinearLayout) view.findViewById(R.id.ambc_bottom_ll);

        // Pull-to-refresh is off; only load-more at the bottom is used.
        refreshLayout.setEnableRefresh(false);
        setupRefresh();
        adapter = new MaterialBigClassificationAdapter(activity);
        adapter.setListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.setAdapter(adapter);
        classNameView.setText(DevStringUtils.concat("类别", title));
        // Shows the list passed in, then runs finishLoad with page 1 so the empty text replaces
        // the grid when that list is empty.
        adapter.setNewData(list);
        finishLoad(page);
    }

    private void finishLoad(int page) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
        }
        if (page == 1) {
            updateEmptyState();
        }
    }

    private void setJumpOnDismiss(boolean jump) {
        this.jumpOnDismiss = jump;
    }

    private void updateEmptyState() {
        // Counts as empty when there is no adapter or the adapter holds no items; then the refresh
        // layout is hidden and the empty text is shown.
        if (adapter == null || adapter.getData().size() <= 0) {
            refreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    private void setupRefresh() {
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page += 1;
                loadPage(page);
            }
        });
    }

    @Override
    public void onItemSelected(int id, String title) {
        try {
            if (listener != null) {
                listener.onItemSelected(id, title);
                setJumpOnDismiss(false);
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnClassifyChosenListener {
        void onItemSelected(int id, String title);
    }
}
