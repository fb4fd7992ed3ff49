/*
 * Shows a rating-analysis summary with two sections, services and technicians, each filled by its
 * own asynchronous request and each replaced by an empty placeholder when no data arrives.
 * onCreate runs initView first, which binds views, attaches the two adapters and wires the "view
 * all" links, and then initData, which reads the intent extras and starts the requests. The
 * isShopkeeper extra chooses the scope: shop-wide requests keyed by shopId, or per-clerk requests
 * keyed by clerkId. Each callback hands a list, or null on failure, to showServices or
 * showTechnicians, which switch the visibility of the placeholder, the content and the link.
 */
package meldaria.aye_aye_paste_android.evaluation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.evaluation.adapter.ServicesAnalysisAdapter;
import meldaria.aye_aye_paste_android.evaluation.adapter.TechnicianAnalysisAdapter;
import meldaria.aye_aye_paste_android.evaluation.bean.ServicesAnalysisBean;
import meldaria.aye_aye_paste_android.evaluation.bean.TechnicianAnalysisBean;
import meldaria.aye_aye_paste_android.evaluation.bean.TechnicianAnalysisRequestBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 评价分析
 */
public class EvaluationAnalysisActivity extends BaseActivity {

    /**
     * Read from the intent in initData. userShopRole is not used by any request here; it is only
     * forwarded to the detail screens.
     */
    private int shopId;
    private int userShopRole;

    ///////////  从上级页面传参过来 //////////////////////////
    private int clerkId;
    /**
     * Chooses which pair of requests initData sends, and whether the technician "view all" link
     * may appear.
     */
    private boolean isShopkeeper;

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.ll_service_empty)
    View llServiceEmpty;
    @BindView(R.id.ll_service_analysis)
    ViewGroup llServicesAnalysis;
    @BindView(R.id.rv_service_analysis)
    RecyclerView rvServicesAnalysis;
    @BindView(R.id.tv_view_all_services)
    TextView tvViewAllServices;
    @BindView(R.id.ll_technician_empty)
    View llTechnicianEmpty;
    @BindView(R.id.rv_technician_analysis)
    RecyclerView rvTechnicianAnalysis;
    @BindView(R.id.tv_view_all_technician)
    TextView tvViewAllTechnician;


    /**
     * Created with the activity and attached in initView, so both exist before any callback calls
     * setNewData on them.
     */
    private final TechnicianAnalysisAdapter technicianAdapter = new TechnicianAnalysisAdapter();
    private final ServicesAnalysisAdapter servicesAdapter = new ServicesAnalysisAdapter();


    /**
     * 获取店铺服务
     */
    private void loadShopServices() {
        // Shop-scoped service request. It passes the same fixed arguments 1 and 3 as the other
        // three analysis requests.
        HttpRequest2 request = ApiRequests.getShopServicesAnalysis(1, 3, shopId);
        HttpRequest.execute(request, new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // A network failure is handled like an empty result, so the section shows its
                // placeholder instead of staying blank.
                showServices(null);
            }

            @Override
            public void onSuccess(HttpRequest2 request, String resp) {
                ResultCode result = ResultCode.getResultCode(resp);
                if (result.isSuccess()) {
                    // The page list is a JSON array. It is copied into an ArrayList so the adapter
                    // receives a resizable list rather than the fixed-size view Arrays.asList
                    // returns.
                    List<ServicesAnalysisBean> serviceAnalysisList = Arrays.asList(new Gson().fromJson(result
                                    .getPageList(),
                            ServicesAnalysisBean[].class));
                    ArrayList<ServicesAnalysisBean> servicesAnalysisArraylist = new ArrayList<>(serviceAnalysisList);
                    showServices(servicesAnalysisArraylist);
                } else {
                    showServices(null);
                }
            }
        });
    }

    /**
     * 获取店铺技师
     */
    private void loadShopTechnicians() {
        // Unlike the other three requests, this one wraps its arguments in a request bean before
        // building the HTTP request.
        TechnicianAnalysisRequestBean requestBean = new TechnicianAnalysisRequestBean(1, 3, shopId);
        HttpRequest2 request = ApiRequests.getShopTechnicianAnalysis(requestBean);
        HttpRequest.execute(request, new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showTechnicians(null);
            }

            @Override
            public void onSuccess(HttpRequest2 request, String resp) {
                ResultCode result = ResultCode.getResultCode(resp);
                if (result.isSuccess()) {
                    List<TechnicianAnalysisBean> technicianAnalysisList = Arrays.asList(new Gson().fromJson(result
                                    .getPageList(),
                            TechnicianAnalysisBean[].class));
                    ArrayList<TechnicianAnalysisBean> serviceAnalysisBeanList = new ArrayList<>(technicianAnalysisList);
                    showTechnicians(serviceAnalysisBeanList);
                } else {
                    showTechnicians(null);
                }
            }
        });
    }

    /**
     * 获取技师服务
     */
    private void loadServices() {
        // Clerk-scoped counterpart of loadShopServices, keyed by clerkId. Here the Arrays.asList
        // view is passed to showServices without being copied.
        HttpRequest2 request = ApiRequests.getClerkServicesAnalysis(1, 3, clerkId);
        HttpRequest.execute(request, new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showServices(null);
            }

            @Override
            public void onSuccess(HttpRequest2 request, String resp) {
                ResultCode result = ResultCode.getResultCode(resp);
                if (result.isSuccess()) {
                    List<ServicesAnalysisBean> serviceAnalysisList = Arrays.asList(new Gson().fromJson(result
                                    .getPageList(),
                            ServicesAnalysisBean[].class));
                    showServices(serviceAnalysisList);
                } else {
                    showServices(null);
                }
            }
        });
    }

    /**
     * 获取技师评价分析
     */
    private void loadTechnicians() {
        HttpRequest2 request = ApiRequests.getClerkTechnicianAnalysis(1, 3, clerkId);
        HttpRequest.execute(request, new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showTechnicians(null);
            }

            @Override
            public void onSuccess(HttpRequest2 request, String resp) {
                ResultCode result = ResultCode.getResultCode(resp);
                if (result.isSuccess()) {
                    // For a clerk the response holds a single object in its data field rather than
                    // a page list. Wrapping it in a one-element list lets showTechnicians handle
                    // both scopes the same way, so this section shows at most that one entry.
                    TechnicianAnalysisBean technicianAnalysisBean = JsonUtils.parseBean(result
                            .getData(), TechnicianAnalysisBean.class);
                    List<TechnicianAnalysisBean> technicianAnalysisList = new ArrayList<>();
                    technicianAnalysisList.add(technicianAnalysisBean);
                    showTechnicians(technicianAnalysisList);
                } else {
                    showTechnicians(null);
                }
            }
        });

    }

    /**
     * Null covers failures and rejected responses, and empty covers a successful result with no
     * rows; both show the placeholder and hide the whole content container and the link. Otherwise
     * the order is reversed and the list replaces the adapter data.
     */
    private void showServices(List<ServicesAnalysisBean> list) {
        if (list == null || list.isEmpty()) {
            llServiceEmpty.setVisibility(View.VISIBLE);
            llServicesAnalysis.setVisibility(View.GONE);
            tvViewAllServices.setVisibility(View.GONE);
            return;
        }

        tvViewAllServices.setVisibility(View.VISIBLE);
        llServiceEmpty.setVisibility(View.GONE);
        llServicesAnalysis.setVisibility(View.VISIBLE);
        servicesAdapter.setNewData(list);
    }

    /**
     * Same pattern as showServices, except that only the RecyclerView is hidden. The "view all"
     * link is shown only to shopkeepers, even when data is present, because a clerk's list comes
     * from a single record.
     */
    private void showTechnicians(List<TechnicianAnalysisBean> list) {
        if (list == null || list.isEmpty()) {
            llTechnicianEmpty.setVisibility(View.VISIBLE);
            rvTechnicianAnalysis.setVisibility(View.GONE);
            tvViewAllTechnician.setVisibility(View.GONE);
            return;
        }
        if (isShopkeeper) {
            tvViewAllTechnician.setVisibility(View.VISIBLE);
        } else {
            tvViewAllTechnician.setVisibility(View.GONE);
        }
        llTechnicianEmpty.setVisibility(View.GONE);
        rvTechnicianAnalysis.setVisibility(View.VISIBLE);
        technicianAdapter.setNewData(list);
    }

    private void initData() {
        // When an extra is missing its default applies: ids become 0 and isShopkeeper becomes
        // false. A screen opened without extras therefore takes the clerk path with clerkId 0.
        if (getIntent() != null) {
            shopId = getIntent().getIntExtra("shopId", 0);
            userShopRole = getIntent().getIntExtra("userShopRole", 0);

            clerkId = getIntent().getIntExtra("clerkId", 0);
            isShopkeeper = getIntent().getBooleanExtra("isShopkeeper", false);
        }
        //请求服务和技师
        if (isShopkeeper) {
            loadShopServices();
            loadShopTechnicians();
        } else {
            loadServices();
            loadTechnicians();
        }

    }

    private void initView() {
        ButterKnife.bind(this);
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);

        TopViewUtils.setTitle(topTitle, "评价分析");
        TopViewUtils.initBack(topTitle);

        rvServicesAnalysis.setLayoutManager(new LinearLayoutManager(this));
        rvServicesAnalysis.setAdapter(servicesAdapter);

        rvTechnicianAnalysis.setLayoutManager(new LinearLayoutManager(this));
        rvTechnicianAnalysis.setAdapter(technicianAdapter);

        // Both links forward all four extras unchanged, so the detail screen opens with the same
        // scope as this summary.
        tvViewAllServices.setOnClickListener(v -> {
            Intent intent = new Intent(this, ServiceEvaluationAnalysisActivity.class);
            intent.putExtra("shopId", shopId);
            intent.putExtra("userShopRole", userShopRole);

            intent.putExtra("clerkId", clerkId);
            intent.putExtra("isShopkeeper", isShopkeeper);
            startActivity(intent);
        });
        tvViewAllTechnician.setOnClickListener(v -> {
            Intent intent = new Intent(this, TechnicianEvaluationAnalysisActivity.class);
            intent.putExtra("shopId", shopId);
            intent.putExtra("userShopRole", userShopRole);

            intent.putExtra("clerkId", clerkId);
            intent.putExtra("isShopkeeper", isShopkeeper);
            startActivity(intent);
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_evaluation_analysis);

        // initView must come first: it binds the views and sets the adapters that the request
        // callbacks started in initData write to.
        initView();
        initData();
    }
}
