/*
 * Loads one health report and fills a long report page with it. initViews binds the views, reads
 * the report id from the intent and creates two fragments. initValues then starts the request and
 * fills the physique icon map. A successful response is parsed with Gson into report, and
 * renderReport passes its parts to the show methods: patient info with BMI marker, tongue radar
 * and risk labels, physique summary, the two fragments and a one-section list. onClick opens two
 * related screens with the same report id.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.device.adapter.ReportSection;
import meldaria.aye_aye_paste_android.personal.device.adapter.ReportSectionType;
import meldaria.aye_aye_paste_android.personal.device.adapter.TestReportAdapter;
import meldaria.aye_aye_paste_android.personal.device.bean.TotalReportBean;
import meldaria.aye_aye_paste_android.personal.device.fragment.DietContentFragment;
import meldaria.aye_aye_paste_android.personal.device.fragment.PhysiqueContentFragment;
import meldaria.aye_aye_paste_android.personal.widget.LoadProgressBar;
import meldaria.aye_aye_paste_android.store_share.utils.SpanUtils;
import meldaria.aye_aye_paste_android.store_share.utils.ViewUtils;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import dev.utils.app.TextViewUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.app.ScreenUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import rorbin.q.radarview.RadarData;
import rorbin.q.radarview.RadarView;

/**
 * detail：健康报告页面
 */
public class TotalReportActivity extends BaseActivity {
    @BindView(R.id.topView)
    CustomTopView topView;

    @BindView(R.id.vid_age_tv)
    TextView mVidAgeTv;//年龄

    @BindView(R.id.vid_nickname_tv)
    TextView mVidNickNameTv;//呢称

    /**
     * Progress bar for the tongue medicineTotal score; showTongueRadar sets its maximum to 100 and
     * uses the score as progress.
     */
    @BindView(R.id.vid_score_pb)
    LoadProgressBar vid_score_pb;

    @BindView(R.id.vid_score_tv)
    TextView vid_score_tv;

    @BindView(R.id.vid_time_tv)
    TextView mVidTImeTv;//时间

    @BindView(R.id.vid_sex_tv)
    TextView mVidSexTv;//性别

    @BindView(R.id.vid_stature_tv)
    TextView mVidStatureTv;//身高

    @BindView(R.id.vid_weight_tv)
    TextView mVidWeightTv;//体重

    @BindView(R.id.vid_report_rv)
    RecyclerView mVidReportRv;//报告项目

    @BindView(R.id.vid_symptom_tv)
    TextView vidSymptomTv;

    @BindView(R.id.vid_symptom_description_tv)
    TextView vidSymptomDescriptionTv;

    @BindView(R.id.vid_notice_tv)
    TextView mVidNoticeTv;//注意

    @BindView(R.id.vid_bmi_tv)
    TextView mVidBmiTv;//bmi文字

    @BindView(R.id.vid_bmi_iv)
    ImageView mVidBmiIv;//bmi指示器

    @BindView(R.id.vid_tongue_rl)
    LinearLayout mVidTongueRl;//舌部区域

    @BindView(R.id.vid_medicine_total_ll)
    LinearLayout vidMedicineTotalLl;

    @BindView(R.id.vid_medicine_total_tv)
    TextView vidMedicineTotalTv;

    @BindView(R.id.tv_physique_main)
    TextView tvPhysiqueMain;

    @BindView(R.id.tv_physique_second)
    TextView tvPhysiqueSecond;

    @BindView(R.id.tv_tongue_result_title)
    TextView tv_tongue_result_title;

    @BindView(R.id.tv_tongue_result_content)
    TextView tv_tongue_result_content;

    @BindView(R.id.radarView)
    RadarView mRadarView;//脏腑风险

    @BindView(R.id.iv_zodiac)
    ImageView iv_zodiac;//属相

    /**
     * Read from the "reportId" intent extra in initViews, then used in the report request and
     * passed to both screens opened from onClick.
     */
    private String reportId;//报告编号
    /**
     * Null until a request succeeds; every show method takes its data from this object, and
     * showTestReport hands the whole object to the adapter.
     */
    private TotalReportBean report;
    /**
     * Created once in initViews; showCorporeityDetail gives it its data before
     * showPerformanceSymptoms attaches it.
     */
    private PhysiqueContentFragment physiqueFragment;//体质特征
    private DietContentFragment dietFragment;//饮食调养

    @BindView(R.id.tv_ss_result)
    TextView tvSsResult;//舌色结果

    @BindView(R.id.tv_ss_risk)
    TextView tvSsRisk;//舌色风险

    @BindView(R.id.tv_risk_value)
    TextView tvRiskValue;//舌部风险描述

    @BindView(R.id.tv_tongue_ss)
    TextView tvTongueSs;//舌色

    @BindView(R.id.tv_sx_result)
    TextView tvSxResult;//舌形结果

    @BindView(R.id.tv_sx_risk)
    TextView tvSxRisk;//舌形风险

    @BindView(R.id.tv_tongue_tx)
    TextView tvTongueTx;//舌形

    @BindView(R.id.tv_ts_result)
    TextView tvTsResult;//舌苔结果

    @BindView(R.id.tv_ts_risk)
    TextView tvTsRisk;//舌苔风险

    @BindView(R.id.tv_tongue_ts)
    TextView tvTongueTs;//舌苔

    @BindView(R.id.tv_tz_result)
    TextView tvTzResult;//舌质结果

    @BindView(R.id.tv_tz_risk)
    TextView tvTzRisk;//舌质风险

    @BindView(R.id.tv_tongue_tz)
    TextView tvTongueTz;//舌质

    @BindView(R.id.iv_physique_logo)
    CircleImageView ivPhysiqueLogo;

    @BindView(R.id.vid_tongue_code_tv)
    TextView mVidTongueCodeTv;


    @BindView(R.id.vid_physique_conditioning_ll)
    ViewGroup vidPhysiqueConditioningLl;

    @BindView(R.id.vid_physique_conditioning_tv)
    TextView vidPhysiqueConditioningTv;

    @BindView(R.id.vid_product_recommendation)
    ViewGroup vidProductRecommendation;
    @BindView(R.id.vid_product_recommendation_tv)
    TextView vidProductRecommendationTv;
    @BindView(R.id.vid_project_recommendation)
    ViewGroup vidProjectRecommendation;
    @BindView(R.id.vid_project_recommendation_tv)
    TextView vidProjectRecommendationTv;

    /**
     * Maps each of the nine physique type names to its icon. showCorporeity looks up the main type
     * name here, so a name that is not a key gives null, which cannot be unboxed for
     * setImageResource.
     */
    private Map<String, Integer> physiqueIcons = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_report);
        initMethod();
    }

    @Override
    public void initValues() {
        super.initValues();
        // The request uses reportId and its callback writes into bound views, so initViews must
        // already have read the extra and bound the views. The icon map is filled after the
        // request is started.
        loadReport();

        physiqueIcons.put("平和质", R.mipmap.ic_physique_pinghe);
        physiqueIcons.put("痰湿质", R.mipmap.ic_physique_tanshi);
        physiqueIcons.put("湿热质", R.mipmap.ic_physique_shire);
        physiqueIcons.put("血瘀质", R.mipmap.ic_physique_xueyu);
        physiqueIcons.put("气虚质", R.mipmap.ic_physique_qixu);
        physiqueIcons.put("气郁质", R.mipmap.ic_physique_qiyu);
        physiqueIcons.put("阳虚质", R.mipmap.ic_physique_yangxu);
        physiqueIcons.put("特禀质", R.mipmap.ic_physique_tebing);
        physiqueIcons.put("阴虚质", R.mipmap.ic_physique_yinxu);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Binding must come before any @BindView field is used, including topView on the next
        // line.
        ButterKnife.bind(this);
        TopViewUtils.setTitle(topView, "健康报告");
        topView.hideLineSum();
        TopViewUtils.setBackClick(topView);
        reportId = getIntent().getStringExtra("reportId");

        // Both fragments exist from here on, so showCorporeityDetail can fill them before they are
        // attached.
        physiqueFragment = PhysiqueContentFragment.newInstance();
        dietFragment = DietContentFragment.newInstance();
        TextViewUtils.setUnderlineText(mVidNoticeTv);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Dispatches by view id; an id that matches neither branch gets only the base class
        // handling.
        int i = v.getId();
        if (i == R.id.vid_jump_report) {
            ActivityNavigator.openTestReport(this, reportId);
        } else if (i == R.id.vid_question_report_tv) {
            ActivityNavigator.openQuestionNotes(this, reportId);
        }
    }


    private void loadReport() {
        // Builds the request from the logged-in user's number, reportId and the constant 4. A
        // failure is only logged, so the page keeps its layout defaults and report stays
        // unchanged.
        HttpRequest.execute(ApiRequests.createReportRequest(UserLoginManager.INSTANCE.loginBean.getLaiaiNumber(), reportId, 4), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                Log.e("", e.toString());
            }

            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                // Only a success result code leads to parsing and rendering; any other code is
                // dropped silently.
                ResultCode base = ResultCode.getResultCode(result);
                if (base.isSuccess()) {
                    Gson gson = new Gson();
                    // The data part of the response is deserialized into the bean and replaces any
                    // earlier report.
                    report = gson.fromJson(base.getData(), TotalReportBean.class);
                    renderReport();
                }
            }
        });
    }

    private void renderReport() {
        // Patient info and the tongue sections run even without physique data. The physique detail
        // and both fragments need corporeityReport, and the test report list is built in either
        // case.
        if (report != null) {
            showPatientInfo(report.mjPatient);
            mVidTImeTv.setText(DevStringUtils.getFormatString("检测时间：%s", report.checkTime));
            showTongueRadar(report.tongue, report.visceraRisk);
            showTongueRisks(report.tongue.tongueReport, report.tongueIndex);
            showTongueSymptoms(report.tongue);
            showCorporeity(report.corporeityReportRes);
            if (report.corporeityReportRes != null && report.corporeityReportRes.corporeityReport != null) {
                showCorporeityDetail(report.corporeityReportRes.corporeityReport);
                showPerformanceSymptoms();
                showDietSuggest();
            }
            showTestReport();
        }
    }

    private void showTestReport() {
        ArrayList<ReportSection> reportSections = new ArrayList<>();

        // The list holds a single PLAN section with an empty title and null data; the adapter gets
        // the full report to draw from.
        reportSections.add(new ReportSection("", ReportSectionType.PLAN, null));

        // A new layout manager and adapter are set each time the report is rendered.
        mVidReportRv.setLayoutManager(new LinearLayoutManager(mContext));
        TestReportAdapter testReportAdapter = new TestReportAdapter(report, reportSections, mContext);
        mVidReportRv.setAdapter(testReportAdapter);

    }

    // 风险值为0时返回0.5，使雷达图上仍能看到该顶点
    private float scoreOrHalf(int value) {
        if (value == 0)
            return 0.5f;
        else
            return value;
    }


    private void showTongueRadar(TotalReportBean.TongueDTO tongue, TotalReportBean.VisceraRisk risk) {
        if (tongue != null) {
            ViewUtils.setVisibility(true, mVidTongueRl);
            // medicineTotal feeds three views: the code text, the progress bar and the score text.
            // Because the bar's maximum is 100, a score of 100 fills it.
            mVidTongueCodeTv.setText(String.valueOf(tongue.tongueReport.medicineTotal));
            vid_score_pb.setMax(100);
            vid_score_pb.setProgress(tongue.tongueReport.medicineTotal);
            vid_score_tv.setText(String.valueOf(tongue.tongueReport.medicineTotal));

            tv_tongue_result_title.setText(tongue.tongueReport.result);
            tv_tongue_result_content.setText(tongue.tongueReport.explanation);


            // Text the radar shows when it has no data.
            mRadarView.setEmptyHint("无数据");

            List<Integer> colors = new ArrayList<Integer>();
            Collections.addAll(colors,
                    0xffd8a36c, 0xffe2bf9a,
                    0xffeed0b2, 0xfff0decc,
                    0xfff2e9df
            );
            mRadarView.setLayerColor(colors);

            // Labels, icons and data are parallel lists. Index 0 is liver, followed by spleen,
            // lung, kidney and heart, so reordering one list without the others puts values on the
            // wrong vertex.
            List<String> vertex = new ArrayList<String>();
            Collections.addAll(vertex, "肝脏", "脾", "肺", "肾脏", "心");
            mRadarView.setVertexText(vertex);

            List<Integer> vertexIcon = new ArrayList<Integer>();
            Collections.addAll(vertexIcon, R.mipmap.ic_risk_gan, R.mipmap.ic_risk_pi, R.mipmap.ic_risk_fei, R.mipmap.ic_risk_shen, R.mipmap.ic_risk_xin);

            mRadarView.setVertexIconResid(vertexIcon);

            // Each risk value passes through scoreOrHalf; for example, liver 3 and spleen 0 become
            // 3.0 and 0.5.
            List<Float> data = new ArrayList<Float>();
            Collections.addAll(data,
                    scoreOrHalf(risk.liver),
                    scoreOrHalf(risk.spleen),
                    scoreOrHalf(risk.lung),
                    scoreOrHalf(risk.kidney),
                    scoreOrHalf(risk.heart)
            );

            RadarData set = new RadarData(data);
            set.setColor(0xb268c27c);
            mRadarView.setData(set);
        }

    }

    private void showPatientInfo(TotalReportBean.MjPatientDTO mjPatient) {
        if (mjPatient != null) {
            Calendar cd = Calendar.getInstance();
            int year = cd.get(Calendar.YEAR);
            int age = mjPatient.patientAge;
            // Subtracting the age from the current year gives an approximate birth year. A fixed
            // offset is then removed, and abs with % 12 gives 0 to 11. For example, a difference
            // of 25 gives 1 and picks "ic_zodiac_1", so drawables ic_zodiac_0 through ic_zodiac_11
            // must exist.
            int sx = Math.abs(year - age - 1899) % 12;
            iv_zodiac.setImageDrawable(this.getResources().getDrawable(ResourceUtils.getDrawableId("ic_zodiac_" + sx)));//设置属相


            mVidAgeTv.setText(DevStringUtils.getFormatString("年龄:%s", mjPatient.patientAge));
            mVidNickNameTv.setText(DevStringUtils.getFormatString("Hi，%s", mjPatient.patientName));
            // 0 shows female and any other value shows male.
            mVidSexTv.setText(mjPatient.patientSex == 0 ? "女" : "男");
            // Height and weight are shown with no decimals; for example, 170.6 becomes 171.
            mVidStatureTv.setText(DevStringUtils.getFormatString("身高(cm):%.0f", mjPatient.patientHeight));
            mVidWeightTv.setText(DevStringUtils.getFormatString("体重(kg):%.0f", mjPatient.patientWeight));

            showBmi(mjPatient.bmiVal);
        }
    }

    private void showBmi(String val) {
        int width = (int) (ScreenUtils.getScreenWidth() - ResourceUtils.getDimension(R.dimen.x40));//整个bmi展示的距离
        int unit = (width / 67);//基本范围的单位 每个单位为 界定值的一个
        // The 67 units split into four bands of 14, 25, 14 and 14 units: up to 18.5, 18.5 to
        // 23.99, 23.99 to 27.99, and 27.99 to 32. A null value leaves the label as the layout set
        // it.
        if (val != null) {

            int left = 0;
            // A string that is not a number throws NumberFormatException here and stops the rest
            // of the method.
            float inputVal = Float.valueOf(val);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mVidBmiTv.getLayoutParams();
            // Below 10 the label is widened and shows fixed text, with left staying 0.
            if (inputVal < 10) {
                lp.width = Math.round(ResourceUtils.getDimension(R.dimen.x110));
                mVidBmiTv.setText("低于10");
            } else if (inputVal <= 18.5) {
                // The position within the first band is shifted left by the x19 dimension and
                // clamped at 0. With unit 10 and BMI 14.25, (4.25 / 8.5) * 140 = 70, minus x19.
                left = Math.round(((inputVal - 10) / 8.5f) * (unit * 14) - ResourceUtils.getDimension(R.dimen.x19));
                if (left < 0) {
                    left = 0;
                }
                mVidBmiTv.setText(String.valueOf(inputVal));
            } else if (inputVal <= 23.99) {

                // Starts at the end of the first band (14 units). With unit 10 and BMI 21, 140 +
                // (2.5 / 5.49) * 250 ≈ 253.8, minus x19, then rounded.
                left = Math.round(unit * 14 - ResourceUtils.getDimension(R.dimen.x19) + (((inputVal - 18.5f) / 5.49f) * (unit * 25)));
                mVidBmiTv.setText(String.valueOf(inputVal));
            } else if (inputVal <= 27.99) {
                // The third band starts at 39 units, which is 14 + 25.
                left = Math.round(unit * 39 - ResourceUtils.getDimension(R.dimen.x19) + (((inputVal - 23.99f) / 4f) * (unit * 14)));
                mVidBmiTv.setText(String.valueOf(inputVal));
            } else if (inputVal <= 32) {
                // The fourth band starts at 53 units. The result is capped at width minus x78 so
                // the label cannot run past the end of the scale.
                left = Math.round(unit * 53 - ResourceUtils.getDimension(R.dimen.x19) + (((inputVal - 27.99f) / 4f) * (unit * 14)));
                if (left > Math.round((width - ResourceUtils.getDimension(R.dimen.x78)))) {
                    left = Math.round((width - ResourceUtils.getDimension(R.dimen.x78)));
                }

                mVidBmiTv.setText(String.valueOf(inputVal));
            } else {
                mVidBmiTv.setText("高于32");
                // Above 32 the label is widened and aligned to the parent's right edge, with left
                // staying 0.
                lp.width = Math.round(ResourceUtils.getDimension(R.dimen.x110));
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }

            // Every branch ends here, so any earlier margin is overwritten, with 0 in both
            // out-of-range cases.
            lp.leftMargin = left;
            mVidBmiTv.setLayoutParams(lp);

            mVidBmiTv.setPadding(0, 5, 0, 0);
            mVidBmiTv.setGravity(Gravity.CENTER_HORIZONTAL);

            ViewUtils.setVisibility(true, mVidBmiTv);
        }
    }

    private void showTongueRisks(TotalReportBean.TongueDTO.TongueReportDTO tongueReport, TotalReportBean.TongueIndex tongueIndex) {
        //红色
        int tongueRed = getResources().getColor(R.color.c_ff5001);
        //问好icon
        Drawable warn = getResources().getDrawable(R.mipmap.ic_tongue_error);
        //icon 的长宽
        int inWidth = getResources().getDimensionPixelOffset(R.dimen.x24);
        int inHeight = getResources().getDimensionPixelOffset(R.dimen.x24);
        warn.setBounds(0, 0, inWidth, inHeight);// 必须设置图片大小，否则不显示

        // Tongue colour counts as normal only for 淡红舌. Any other type is coloured red and gets the
        // warning icon to the right of its tvTongueSs label.
        SpanUtils spanBuilder = SpanUtils.with(tvSsResult);
        spanBuilder.append(tongueReport.tongueColour.type);
        if (!tongueReport.tongueColour.type.equals("淡红舌")) {
            spanBuilder.setForegroundColor(tongueRed);
            // The same Drawable instance, with the bounds set above, is shared by all four labels.
            tvTongueSs.setCompoundDrawables(null,//左
                    null,//顶
                    warn,//右
                    null//下
            );
        }
        spanBuilder.create();

        tvSsRisk.setText(tongueIndex.tongueColour);

        spanBuilder = SpanUtils.with(tvSxResult);
        // Shape types are joined with 、. Each type other than 嫩舌 is coloured red, and any one of
        // them puts the icon on tvTongueTx. An empty list leaves the result empty.
        for (int i = 0; i < tongueReport.tongueShape.size(); i++) {
            if (i > 0) {
                spanBuilder.append("、");
            }
            String type = tongueReport.tongueShape.get(i).type;
            spanBuilder.append(type);
            if (!type.equals("嫩舌")) {
                spanBuilder.setForegroundColor(tongueRed);
                tvTongueTx.setCompoundDrawables(null,//左
                        null,//顶
                        warn,//右
                        null//下
                );
            }
        }
        spanBuilder.create();
        tvSxRisk.setText(tongueIndex.tongueShape);

        // Any fur colour that is present counts as abnormal and gets both red text and the icon; a
        // null type skips this whole part.
        if (tongueReport.tongueFurColour != null && tongueReport.tongueFurColour.type != null) {
            SpanUtils.with(tvTsResult)
                    .append(tongueReport.tongueFurColour.type)
                    .setForegroundColor(tongueRed)
                    .create();
            tvTongueTs.setCompoundDrawables(null,//左
                    null,//顶
                    warn,//右
                    null//下
            );

        }

        tvTsRisk.setText(tongueIndex.tongueFurColour);


        spanBuilder = SpanUtils.with(tvTzResult);
        // Fur quality types in this list count as normal; every other type is coloured red and
        // puts the icon on tvTongueTz.
        List<String> tzNormal = new ArrayList<>(Arrays.asList("薄苔", "润苔", "有根苔"));
        for (int i = 0; i < tongueReport.tongueFurQuality.size(); i++) {
            if (i > 0) {
                spanBuilder.append("、");
            }
            String type = tongueReport.tongueFurQuality.get(i).type;
            spanBuilder.append(type);
            if (!tzNormal.contains(type)) {
                spanBuilder.setForegroundColor(tongueRed);
                tvTongueTz.setCompoundDrawables(null,//左
                        null,//顶
                        warn,//右
                        null//下
                );
            }
        }
        spanBuilder.create();

        tvTzRisk.setText(tongueIndex.tongueFurQuality);

        // The four index strings are joined, split on 、 and deduplicated. For example, colour "心",
        // shape "正常", fur colour "肝、心" and quality "正常" give the set {心, 正常, 肝}. The text then
        // reads 提示：心、肝功能可能不太好 or 肝、心, because HashSet order is not fixed.
        String string = tongueIndex.tongueColour + "、" + tongueIndex.tongueShape + "、" + tongueIndex.tongueFurColour + "、" + tongueIndex.tongueFurQuality;
        String[] split = string.split("、");
        HashSet<String> set = new HashSet<>(Arrays.asList(split));

        String result = "";
        // Entries starting with 正常 are skipped. Each kept entry gets a leading 、, and substring(1)
        // below removes the first one.
        for (String str : set) {
            if (str.startsWith("正常")) {
                continue;
            }
            result += "、" + str;
        }

        //提示：脏腑功能可能不太好
        tvRiskValue.setText("提示：" + (result.isEmpty() ? "" : result.substring(1)) + "功能可能不太好");
    }

    private void showTongueSymptoms(TotalReportBean.TongueDTO tongue) {
        if (tongue != null) {
            // Both levels are checked, so missing tongue data leaves the symptom views as the
            // layout set them.
            if (tongue.tongueReport != null) {
                TextViewUtils.setText(vidSymptomTv, tongue.tongueReport.result);
                TextViewUtils.setText(vidSymptomDescriptionTv, tongue.tongueReport.explanation);
            }
        }
    }

    private void showCorporeity(TotalReportBean.CorporeityReportResDTO corporeityReportRes) {
        if (corporeityReportRes != null && corporeityReportRes.corporeityReport != null) {
            // master is dereferenced without a check, while slave is optional and its line stays
            // unchanged when slave is null.
            if (corporeityReportRes.corporeityReport.master.typeName != null) {
                tvPhysiqueMain.setText("您的主体质：" + corporeityReportRes.corporeityReport.master.typeName);
                ivPhysiqueLogo.setImageResource(physiqueIcons.get(corporeityReportRes.corporeityReport.master.typeName));
            }
            if (corporeityReportRes.corporeityReport.slave != null) {
                tvPhysiqueSecond.setText("兼有体质：" + corporeityReportRes.corporeityReport.slave.typeName);
            }

            // The container is shown only when medicineTotal is non-null. The text is set either
            // way, so a hidden view can hold "null".
            ViewHelper.get().setVisibilitys(corporeityReportRes.corporeityReport.medicineTotal != null, vidMedicineTotalLl)
                    .setText("" + corporeityReportRes.corporeityReport.medicineTotal, vidMedicineTotalTv)
            ;
        }
    }

    private void showCorporeityDetail(TotalReportBean.CorporeityReportResDTO.CorporeityReportDTO corporeityReport) {
        // The fragments receive their data here, before renderReport commits the transactions that
        // attach them.
        physiqueFragment.setReport(corporeityReport);
        TotalReportBean.CorporeityReportResDTO.CorporeityReportDTO.MasterDTO master = corporeityReport.master;
        dietFragment.setMaster(master);


        // setVisibility returns the condition it was given, so inside this block master is
        // non-null and conditioningOpinion is non-empty.
        if (ViewUtils.setVisibility(master != null && DevStringUtils.isNotEmpty(master.conditioningOpinion), vidPhysiqueConditioningLl)) {
            TextViewUtils.setText(vidPhysiqueConditioningTv, master.conditioningOpinion);
        }

        if (master != null) {
            // <br/> tags become line breaks. These views are only ever made visible here, never
            // hidden, so with empty texts they keep the visibility the layout gave them.
            if (DevStringUtils.isNotEmpty(master.itemRecommendText)) {
                vidProductRecommendation.setVisibility(View.VISIBLE);
                vidProductRecommendationTv.setText(master.itemRecommendText.replace("<br/>", "\n"));
            }
            if (DevStringUtils.isNotEmpty(master.productRecommendText)) {
                vidProjectRecommendation.setVisibility(View.VISIBLE);
                vidProjectRecommendationTv.setText(master.productRecommendText.replace("<br/>", "\n"));
            }

        }

    }

    private void showDietSuggest() {
        // commitAllowingStateLoss lets this commit run even after the activity's state has been
        // saved, without throwing IllegalStateException. The fragment then replaces whatever the
        // container held.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.atr_diet_suggest_fl, dietFragment)
                .commitAllowingStateLoss();
    }

    private void showPerformanceSymptoms() {
        // Same commit as in showDietSuggest, placing the physique fragment in the performance
        // symptoms container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.atr_performance_symptoms_fl, physiqueFragment)
                .commitAllowingStateLoss();
    }

}
