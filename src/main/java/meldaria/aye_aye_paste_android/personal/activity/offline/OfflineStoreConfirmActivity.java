/*
 * Shows an operation center's summary and a sortable table of its shops, with a locked header, for
 * a date range that defaults to the last 365 days. initData requests the center for startDate and
 * endDate; showShopTable then builds the table and showCenterInfo fills the header texts. When a
 * header is tapped, the shop list held by the table's callbacks is sorted in place and
 * fillTableData rebuilds the rows from it, so row positions and list indexes stay aligned for the
 * click handler. The sift dialog changes the range through applyDateRange, which requests the data
 * again.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.personal.activity.offline.adapter.OfflineCenterSortComparator;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.OfflineCenterBean;
import meldaria.aye_aye_paste_android.retail.dialogs.OfflineStoreSiftDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;

import dev.utils.app.ClickUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class OfflineStoreConfirmActivity extends BaseActivity {


    @BindView(R.id.contentView)
    LinearLayout mContentView;


    @BindView(R.id.tv_store_name)
    TextView tv_store_name;

    @BindView(R.id.tv_store_num)
    TextView tv_store_num;

    @BindView(R.id.tv_store_sum)
    TextView tv_store_sum;

    @BindView(R.id.tv_store_time)
    TextView tv_store_time;


    /**
     * Default end of the range: the current time as a string, paired with startDate below.
     */
    private String endDate = TimeUtils.getNowString();

    /**
     * One year back: 365 × 24 × 60 × 60 × 1000 = 31,536,000,000 ms, which is larger than the int
     * maximum, so the L suffix keeps the product in long arithmetic.
     */
    private String startDate = TimeUtils.millis2String(TimeUtils.getNowMills() - (365L * 24 * 60 * 60 *1000));

    /**
     * Parses with TimeUtils' default pattern and prints as yyyy.MM.dd, so the authorization range
     * shows dotted dates.
     */
    private String formatDate(String  originDate) {
        return TimeUtils.millis2String(TimeUtils.string2Millis(originDate), new SimpleDateFormat("yyyy.MM.dd"));
    }




    /**
     * Stores both ends as strings in TimeUtils' default format and requests again; the new
     * response builds a fresh table.
     */
    private void applyDateRange(long startMills, long endMills) {
        startDate = TimeUtils.millis2String(startMills);
        endDate = TimeUtils.millis2String(endMills);
        initData();
    }

    /**
     * State 0 sorts with OfflineCenterSortComparator(1, 1); any other state sorts by the tapped
     * column with that state. Sorting reorders shops itself, so after fillTableData the row at
     * table position p still belongs to shops.get(p - 1).
     */
    private static void sortAndRefreshTable(List<OfflineCenterBean.MyShopDTO> shops, ArrayList<ArrayList<String>> tableDatas, com.rmondjone.locktableview.LockTableView lockTableView, int column, int state) {
        if (state == 0) {
            Collections.sort(shops,new OfflineCenterSortComparator(1, 1));
        } else {
            Collections.sort(shops,new OfflineCenterSortComparator(column, state));
        }
        fillTableData(shops, tableDatas);
        lockTableView.setTableDatas(tableDatas);
    }

    private static void fillTableData(List<OfflineCenterBean.MyShopDTO> shops, ArrayList<ArrayList<String>> tableDatas) {
        // Clears and refills in place, because the LockTableView was given this same list object.
        // Row 0 is a header of seven column titles, followed by one row per shop in the same
        // column order; numbers become text, with m² or 元 appended.
        tableDatas.clear();
        tableDatas.add(new ArrayList<>(Arrays.asList(
                "艾灸馆名称",
                "来艾号",
                "开店时间",
                "店铺面积",
                "营业额",
                "到店数",
                "订货量"
        )));
        for (OfflineCenterBean.MyShopDTO shop : shops) {
            tableDatas.add(new ArrayList<>(Arrays.asList(shop.shopName,
                    shop.laiaiNumber + "",
                    shop.gmtCreate.substring(0, 10),
                    shop.shopArea + "m²",
                    shop.turnover + "元",
                    shop.arrivalsShopCount + "",
                    shop.orderAmount + "元"
            )));
        }
    }

    private void showShopTable(List<OfflineCenterBean.MyShopDTO> shops) {
        // Each call creates a new LockTableView over mContentView, with its own tableDatas list.
        ArrayList<ArrayList<String>> tableDatas = new ArrayList<>();
        fillTableData(shops, tableDatas);
        //创建锁定列表
        com.rmondjone.locktableview.LockTableView lockTableView = new com.rmondjone.locktableview.LockTableView(this, mContentView, tableDatas);
        Log.e("表格加载开始", "当前线程：" + Thread.currentThread());
        //配置表格样式，并设置点击与排序回调
        lockTableView
                .setLockFristColumn(true)
                .setLockFristRow(true)
                .setMaxColumnWidth(80)
                .setMinColumnWidth(80)
                .setColumnWidth(2, 100)
                .setColumnWidth(4, 120)
                .setColumnWidth(6, 120)
                .setMinRowHeight(22)
                .setMaxRowHeight(22)
                .setTextViewSize(14)
                .setFristRowBackGroudColor(R.color.white)
                .setTableHeadTextColor(R.color.text_color)
                .setTableContentTextColor(R.color.black)
                .setCellPadding(10)
                .setNullableString("N/A")
                .setSortable(true)
                .setOnItemSeletor(R.color.white)
                .setOnItemClickListenter(new com.rmondjone.locktableview.LockTableView.OnItemClickListenter() {
                    @Override
                    public void onItemClick(View v, int position) {
                        Intent intent = new Intent(OfflineStoreConfirmActivity.this, OfflineStoreConfirmDetailActivity.class);
                        // Subtracts one for the header row, so position 1 opens shops.get(0),
                        // passed on as JSON.
                        intent.putExtra("shopDetail", JsonUtils.toJson(shops.get(position - 1)));
                        startActivity(intent);
                    }
                })

                .setOnSortListener((column, state) -> sortAndRefreshTable(shops, tableDatas, lockTableView, column, state))
                .show();
        // Pulling and loading more are turned off, because the whole list arrives in one response.
        lockTableView.getTableScrollView().setPullRefreshEnabled(false);
        lockTableView.getTableScrollView().setLoadingMoreEnabled(false);
    }

    private void showCenterInfo(OfflineCenterBean center) {
        tv_store_name.setText(center.operationCenterName);
        tv_store_num.setText("经销商编号：" + center.agentNumber);
        tv_store_sum.setText(center.shopQuantity + "");
        // Both ends are reformatted with formatDate and joined by a hyphen.
        tv_store_time.setText("授权时间：" + formatDate(center.authorizedStartTime) + "-" + formatDate(center.authorizedEndTime));
    }

    private void initData() {
        HttpRequest.send(ApiRequests.getMyOperationCenter(startDate, endDate), new AbsCallback<JSONObject>() {

            // A failure is ignored and leaves the current content on screen.
            @Override
            public void onFailure(HttpRequest2 request2, Exception e) {
            }

            @Override
            public void onSuccess(HttpRequest2 request2, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    OfflineCenterBean centerBean = JsonUtils.fromJson(resultCode.getData(), OfflineCenterBean.class);
                    if (centerBean != null) {
                        List<OfflineCenterBean.MyShopDTO> list = centerBean.shopList;
                        // The table is built only when the list is non-null, but the center info
                        // is filled either way.
                        if (list != null) {
                            showShopTable(list);
                        }
                        showCenterInfo(centerBean);
                    }
                }
            }
        });
    }

    @Override
    @OnClick({R.id.lay_sift, R.id.lay_audit, R.id.awc_back_rl})
    public void onClick(View v) {
        // Returns early when ClickUtils.isFastDoubleClick is true for this id. Otherwise the click is handled below.
        if (ClickUtils.isFastDoubleClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.lay_sift:
                // The dialog reports the chosen range in milliseconds, and applyDateRange reloads
                // with it.
                OfflineStoreSiftDialog dialog = new OfflineStoreSiftDialog(this, null);
                dialog.setListener((startMills, endMills)->{
                    applyDateRange(startMills, endMills);
                });
                dialog.show();
                break;
            case R.id.lay_audit:
                startActivity(new Intent(this, OfflineStoreAuditActivity.class));
                break;
            case R.id.awc_back_rl:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and display on non-secure screens for this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_offline_store_confirm);
        ButterKnife.bind(this);
        // The first load uses the default one-year range set in the field initializers.
        initData();
    }
}
