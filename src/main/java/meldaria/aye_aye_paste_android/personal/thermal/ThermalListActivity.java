/*
 * Lists an order's thermal scan images page by page and lets the user pick images to compare.
 * onCreate binds the views, then initView reads orderId, sets up the list, paging, the
 * selection-count listener and the submit button before requestList fetches page 1. Refresh resets
 * pageNum to 1 and load-more increments it. requestList replaces the list on page 1 and appends on
 * later pages, and it steps pageNum back when a later page fails. Submit opens
 * ThermalReportActivity with orderId and the selected thermalDetailIds.
 */
package meldaria.aye_aye_paste_android.personal.thermal;

import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.dialog.ThermalPhotoDialog;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.personal.bean.ThermalScanListVO;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class ThermalListActivity extends BaseActivity {

    @BindView(R.id.vid_title)
    CustomTopView vidTitle;
    @BindView(R.id.aaol_bptrv)
    BasePullToRefreshView aaolBptrv;
    @BindView(R.id.ared_empty_tv)
    TextView aredEmptyTv;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Set from the "orderId" intent extra in initView, or 0 when that extra is absent; every page
     * request and the report screen use it.
     */
    private int orderId;

    /**
     * 1-based page index shared by the paging listener and requestList; each listener changes it
     * before calling requestList, so the request carries the new value.
     */
    private int pageNum = 1;
    /**
     * Tapping an item's "see" text opens a dialog for that scan; the dialog is shown first and
     * then filled with the item.
     */
    private ThermalImageAdapter imageAdapter = new ThermalImageAdapter(new DevCallback<ThermalScanListVO>() {
        @Override
        public void callback(ThermalScanListVO item) {
            super.callback(item);
            ThermalPhotoDialog dialog = new ThermalPhotoDialog(ThermalListActivity.this);
            dialog.show();
            dialog.showScanInfo(item);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thermal_list);
        ButterKnife.bind(this);
        // initView must come before requestList because it sets orderId, which the first request
        // sends.
        initView();
        requestList();
    }

    private void requestList() {
        HttpRequest.send(ApiRequests.getThermalScanPage(orderId, pageNum), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject res) {
                ResultCode resultCode = ResultCode.getResultCode(res.toString());
                if (resultCode.isSuccess()) {
                    Type typeListPage = new TypeToken<BasePageBean<ThermalScanListVO>>() {
                    }.getType();
                    BasePageBean<ThermalScanListVO> result =
                            (BasePageBean<ThermalScanListVO>) JsonUtils.fromJsonByType(resultCode.getData(), typeListPage);
                    if (result != null) {
                        // Page 1 means a fresh load, so the selection is cleared together with the
                        // old rows and no item from the previous data stays selected; later pages
                        // are appended.
                        if (pageNum == 1) {
                            imageAdapter.selectedItems.clear();
                            imageAdapter.setNewData(result.list);
                        } else {
                            imageAdapter.addData(result.list);
                        }
                        // Passes the server's total count so the pull view can decide whether
                        // further pages remain.
                        aaolBptrv.setLoadMoreByTotal(result.total);
                    }
                    // The empty hint shows when parsing gave null or the total is 0, e.g. total 0
                    // gives VISIBLE and total 7 gives GONE.
                    aredEmptyTv.setVisibility(result != null && result.total > 0 ? View.GONE : View.VISIBLE);
                    // Both indicators are stopped because either a refresh or a load-more may have
                    // started this request.
                    aaolBptrv.getSmartRefreshLayout().finishRefresh().finishLoadmore();
                } else {
                    showToast(resultCode.getMessage());
                    // Undoes the load-more increment so the next attempt asks for the same page,
                    // e.g. loading page 3 fails, pageNum returns to 2, and the next load-more
                    // requests 3 again; page 1 is never lowered.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    aaolBptrv.getSmartRefreshLayout().finishRefresh().finishLoadmore();
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // Same rollback as for an unsuccessful result, so a network failure on a later
                // page does not skip that page.
                if (pageNum > 1) {
                    pageNum--;
                }
                aaolBptrv.getSmartRefreshLayout().finishRefresh().finishLoadmore();
            }
        });
    }

    private void initView() {
        TopViewUtils.setTitle(vidTitle, "选择对比图片");
        TopViewUtils.setBack(vidTitle);
        orderId = getIntent().getIntExtra("orderId", 0);
        aaolBptrv.setLayoutManager(new LinearLayoutManager(this));
        aaolBptrv.setAdapter(imageAdapter);
        aaolBptrv.setRecyclerViewBackground(getResources().getColor(R.color.white));
        aaolBptrv.setOnRefreshLoadMoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNum++;
                requestList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                requestList();
            }
        });
        // A color matrix with saturation 0 removes all color, so a layer drawn with this paint
        // appears grayscale.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        Paint mGrayPaint = new Paint();
        mGrayPaint.setColorFilter(filter);
        imageAdapter.setSelectedCountCallback(new DevCallback<Integer>() {
            @Override
            public void callback(Integer item) {
                super.callback(item);
                // The button is enabled only from 2 selections up, e.g. a count of 1 gives
                // disabled and gray, and a count of 2 gives enabled with the normal layer.
                tvSubmit.setEnabled(item > 1);
                if (item <= 1) {
                    tvSubmit.setLayerType(View.LAYER_TYPE_HARDWARE, mGrayPaint);
                } else {
                    tvSubmit.setLayerType(View.LAYER_TYPE_NONE, null);
                }
            }
        });
        tvSubmit.setOnClickListener(v -> {
            // Shows a hint and stops if nothing is selected, so the report screen never opens with
            // an empty id list.
            if (imageAdapter.selectedItems.isEmpty()) {
                showToast("请选择对比图片");
                return;
            }
            ArrayList<Integer> list = new ArrayList<>();
            // HashSet iteration order is not defined, so the ids reach the report in no particular
            // order.
            for (ThermalScanListVO item : imageAdapter.selectedItems) {
                list.add(item.thermalDetailId);
            }
            Intent intent = new Intent(this, ThermalReportActivity.class);
            intent.putExtra("orderId", orderId);
            // These extra names are the keys ThermalReportActivity reads in initData.
            intent.putIntegerArrayListExtra("thermalIds", list);
            startActivity(intent);
        });
    }
}
