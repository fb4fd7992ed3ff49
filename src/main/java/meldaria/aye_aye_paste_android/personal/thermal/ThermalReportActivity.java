/*
 * Shows a comparison report for the thermal images chosen in ThermalListActivity. onCreate binds
 * the views and sets the title bar. initData then sends the "orderId" and "thermalIds" intent
 * extras in one request. When the result succeeds and parses, showReport fills the scan
 * descriptions, the temperature range, the three analysis texts and the image list. An
 * unsuccessful result, a parse that yields null, or a failed request leaves the screen as laid
 * out.
 */
package meldaria.aye_aye_paste_android.personal.thermal;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import meldaria.aye_aye_paste_android.personal.bean.ThermalScanContrastDTO;
import meldaria.aye_aye_paste_android.personal.bean.ThermalScanListVO;
import meldaria.aye_aye_paste_android.personal.bean.ThermalScanViewVO;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class ThermalReportActivity extends BaseActivity {

    @BindView(R.id.vid_title)
    CustomTopView vidTitle;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.tv_first_check)
    TextView tvFirstCheck;
    @BindView(R.id.tv_second_check)
    TextView tvSecondCheck;
    @BindView(R.id.tv_dcx)
    TextView tvDcx;
    @BindView(R.id.tv_glx)
    TextView tvGlx;
    @BindView(R.id.tv_tz)
    TextView tvTz;
    @BindView(R.id.tv_max_temp)
    TextView tvMaxTemp;
    @BindView(R.id.tv_min_temp)
    TextView tvMinTemp;
    /**
     * Tapping a report image's "see" text opens a dialog for that scan; the dialog is shown first
     * and then filled with the item.
     */
    private ThermalReportImageAdapter imageAdapter = new ThermalReportImageAdapter(new DevCallback<ThermalScanListVO>() {
        @Override
        public void callback(ThermalScanListVO item) {
            super.callback(item);
            ThermalPhotoDialog dialog = new ThermalPhotoDialog(ThermalReportActivity.this);
            dialog.show();
            dialog.showScanInfo(item);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thermal_report);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // Both extras come from the list screen's submit button; orderId falls back to 0, and
        // thermalIds is null if the extra is missing.
        int orderId = getIntent().getIntExtra("orderId", 0);
        ArrayList<Integer> thermalIds = getIntent().getIntegerArrayListExtra("thermalIds");
        ThermalScanContrastDTO model = new ThermalScanContrastDTO();
        model.orderId = orderId;
        model.thermalDetailIdList = thermalIds;
        HttpRequest.send(ApiRequests.submitThermalContrast(model), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject res) {
                ResultCode resultCode = ResultCode.getResultCode(res.toString());
                if (resultCode.isSuccess()) {
                    ThermalScanViewVO data = JsonUtils.fromJsonByClass(resultCode.getData(), ThermalScanViewVO.class);
                    // Rendering happens only when the data parses, so the views keep their layout
                    // defaults otherwise.
                    if (data != null) {
                        showReport(data);
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }
        });
    }

    private void showReport(ThermalScanViewVO data) {
        tvFirstCheck.setText("首次检测: " + data.firstScanDesc);
        tvSecondCheck.setText("本次检测: " + data.currentScanDesc);
        // One decimal place with an English locale keeps the decimal point a dot on any device,
        // e.g. 36.84 is shown as "36.8℃".
        tvMaxTemp.setText(String.format(Locale.ENGLISH, "%.1f℃", data.maxTemperature));
        tvMinTemp.setText(String.format(Locale.ENGLISH, "%.1f℃", data.minTemperature));
        tvDcx.setText(data.thermalDistribution);
        tvGlx.setText(data.thermalRegularity);
        tvTz.setText(data.thermalCharacteristic);
        // The adapter is attached only once data has arrived; setNewData then replaces its rows
        // with the report's scans.
        rvImage.setAdapter(imageAdapter);
        imageAdapter.setNewData(data.thermalScanList);
    }

    private void initView() {
        TopViewUtils.setTitle(vidTitle, "热敏检测对比报告");
        TopViewUtils.setBack(vidTitle);
    }
}
