/*
 * Shows a tongue test report, selected by the reportId intent extra, as a sectioned RecyclerView
 * list. initViews binds the views, styles the top bar and reads reportId; initValues starts
 * loadReport. loadReport's success callback parses the data with Gson into report and calls
 * onReportLoaded, which fills items in display order and only then attaches the layout manager and
 * a TestReportAdapter.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.device.adapter.ReportSection;
import meldaria.aye_aye_paste_android.personal.device.adapter.ReportSectionType;
import meldaria.aye_aye_paste_android.personal.device.adapter.TestReportAdapter;
import meldaria.aye_aye_paste_android.personal.device.bean.ReportItem;
import meldaria.aye_aye_paste_android.personal.device.bean.TotalReportBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class TestReportActivity extends BaseActivity {

    @BindView(R.id.topView)
    CustomTopView topView;
    @BindView(R.id.vid_report_rv)
    RecyclerView mVidReportRv;

    private String reportId;
    /**
     * Raw list of ReportSection entries, filled only in onReportLoaded and passed to the adapter.
     */
    private ArrayList items = new ArrayList();
    private TotalReportBean report;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_report);
        initMethod();
    }

    private void loadReport() {
        // Request built from the logged-in user's number, reportId and the fixed value 4.
        HttpRequest.execute(ApiRequests.createReportRequest(UserLoginManager.INSTANCE.loginBean.getLaiaiNumber(),reportId,4), new AbsCallback<String>() {
            @Override   public void onSuccess(HttpRequest2 request, String response) {
                ResultCode resultResponse = ResultCode.getResultCode(response);
                // A result that is not a success is ignored, so no adapter is set and the list
                // stays empty.
                if (resultResponse.isSuccess()) {
                    Gson gson = new Gson();
                    report = gson.fromJson(resultResponse.getData(),TotalReportBean.class);
                    onReportLoaded();
                }
            }
            @Override   public void onFailure(HttpRequest2 request, Exception error) {
                Log.e("", error.toString());
            }
        });
    }

    private void onReportLoaded() {
        TotalReportBean.TongueDTO data = this.report.tongue;
        // Without tongue data or a tongue report, the method returns before adding sections or
        // setting an adapter, which leaves the list blank.
        if (data == null) return;
        TotalReportBean.TongueDTO.TongueReportDTO tongueReport = data.tongueReport;
        if (tongueReport == null) return;
        // Add order is display order: head, score, result, tongue colour, tongue shape, fur
        // colour, fur quality, optional sub-tongue veins, foot. An empty subDiagProject gives 8
        // sections, otherwise 9.
        items.add(new ReportSection("色诊",ReportSectionType.HEAD_TONGUE,null));
        items.add(new ReportSection("",ReportSectionType.SCORE,null));

        items.add(new ReportSection(R.drawable.jianchejieguo,"检测结果",ReportSectionType.CONTENT, Arrays.asList(new ReportItem(tongueReport.result,null, tongueReport.explanation))));
        items.add(new ReportSection(R.drawable.shese,"舌色", ReportSectionType.CONTENT,Arrays.asList(new ReportItem(null,tongueReport.tongueColour.type, tongueReport.tongueColour.explain))));
        items.add(new ReportSection(R.drawable.shexing,"舌形",ReportSectionType.CONTENT,tongueReport.getShapeList()));

        items.add(new ReportSection(R.drawable.taise,"苔色",ReportSectionType.CONTENT,Arrays.asList(new ReportItem(null,tongueReport.tongueFurColour.type, tongueReport.tongueFurColour.explain))));
        items.add(new ReportSection(R.drawable.taixing,"苔形",ReportSectionType.CONTENT,tongueReport.getTongueFurQualityList()));

        // The sub-tongue section is added only when ImageViewUtils.D accepts subDiagProject.
        if (DevStringUtils.isNotEmpty(tongueReport.subDiagProject)) {
            items.add(new ReportSection(R.drawable.sexiamailuo,"舌下脉络",ReportSectionType.CONTENT,Arrays.asList(new ReportItem(null,tongueReport.subDiagProject, tongueReport.subDiagProjectDetail))));
        }
        items.add(new ReportSection("",ReportSectionType.FOOT,null));
        // The layout manager and adapter are set only here, after items is complete.
        mVidReportRv.setLayoutManager(new LinearLayoutManager(mContext));
        mVidReportRv.setAdapter(new TestReportAdapter(report,items, mContext));
    }

    @Override
    public void initViews() {
        super.initViews();
        // Binding follows super.initViews so topView exists before it is styled below.
        ButterKnife.bind(this);
        TopViewUtils.setTitle(topView,"舌相检测报告");
        topView.hideLineSum();
        TopViewUtils.setDefaultStyle(topView);

        // Null if the extra is missing; it is sent unchanged in loadReport.
        reportId = getIntent().getStringExtra("reportId");
    }

    @Override
    public void initValues() {
        super.initValues();
        loadReport();
    }

}
