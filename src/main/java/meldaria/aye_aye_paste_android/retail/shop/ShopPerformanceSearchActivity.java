/*
 * Search screen with two modes chosen by the "type" extra: type 0 searches performance detail
 * records by business name and performance type, and any other value searches trade orders by
 * order number. onCreate reads the intent extras, works out a start and end date once, registers
 * with EventBus and builds the view for the chosen mode. A search tap, a radio change in type 0,
 * or an "allocate_performance" event each call loadData with the current search text. loadData
 * sends the request for the active mode and fills that mode's adapter and empty hint. The EventBus
 * registration made in onCreate is released in onDestroy.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CleanEditText;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.retail.bean.PerformanceDetailDTO;
import meldaria.aye_aye_paste_android.retail.bean.PerformanceInfoDetailDTO;
import meldaria.aye_aye_paste_android.retail.bean.StoreRealDTO;
import meldaria.aye_aye_paste_android.retail.shop.adapter.ShopPerformanceDataAdapter;
import meldaria.aye_aye_paste_android.retail.shop.adapter.ShopPerformanceOrderAdapter;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store_share.utils.DateUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;

import dev.utils.app.ViewUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 说明 : 门店业绩-业绩明细-搜索页
 */
public class ShopPerformanceSearchActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.view_recycler)
    RecyclerView mViewRecycler;
    @BindView(R.id.vid_empty_tv)
    TextView mVidEmptyTv;
    @BindView(R.id.edt_search)
    CleanEditText edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lay_select)
    View laySelect;
    @BindView(R.id.lay_detail_top)
    View layDetailTop;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.tv_center_type)
    TextView tvCenterType;
    @BindView(R.id.tv_end_type)
    TextView tvEndType;
    /**
     * type picks the mode and stays fixed. onCreate replaces the initial values of type,
     * businessType, businessId, shopId, userId and userShopRole with intent extras, but not
     * performanceType. performanceType starts at 1, the value for the first radio case, and only
     * the radio group changes it.
     */
    private int type = 0, businessType = 1, businessId = 0, shopId, userId, userShopRole
            , performanceType = 1;
    /**
     * Date bounds sent with every search; set once in onCreate and never changed afterwards.
     */
    private String startDate, endDate;
    private Calendar calendar;
    private ShopPerformanceDataAdapter dataAdapter;
    private ShopPerformanceOrderAdapter orderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_performance_search);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        businessType = getIntent().getIntExtra("businessType", 0);
        businessId = getIntent().getIntExtra("businessId", 0);
        shopId = getIntent().getIntExtra("shopId", 0);
        userId = getIntent().getIntExtra("userId", 0);
        userShopRole = getIntent().getIntExtra("userShopRole", 0);
        String date = getIntent().getStringExtra("date");
        calendar = Calendar.getInstance();
        // The "date" extra decides the range: "a~b" is split into start a and end b; four
        // characters are read as a year, so "YYYY" becomes YYYY-01-01 to YYYY-12-31; seven
        // characters are read as "YYYY-MM"; anything else is used as both start and end.
        if (DevStringUtils.isNotEmpty(date)) {
            if (date.contains("~")) {
                String[] dateArray = date.split("~");
                startDate = dateArray[0];
                endDate = dateArray[1];
            } else if (date.length() == 4) {
                startDate = date + "-01-01";
                endDate = date + "-12-31";
            } else if (date.length() == 7) {
                startDate = date + "-01";
                // Works on a clone so the shared calendar keeps the current time for the no-date
                // case below.
                Calendar c = (Calendar) calendar.clone();
                c.setTimeInMillis(TimeUtils.string2Millis(startDate, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)));
                // getActualMaximum gives the real last day of that month, so a 30-day month ends
                // on day 30 and February follows leap years.
                c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
                endDate = DateUtils.formatTime(c.getTimeInMillis(), "yyyy-MM-dd");
            } else {
                startDate = date;
                endDate = date;
            }
        } else {
            // With no date extra the range ends today and starts seven days before today.
            endDate = DateUtils.formatTime(calendar.getTimeInMillis(), "yyyy-MM-dd");
            Calendar c = (Calendar) calendar.clone();
            c.add(Calendar.DATE, -7);
            startDate = DateUtils.formatTime(c.getTimeInMillis(), "yyyy-MM-dd");
        }
        // Registered before the views are built; onEvent may run at any time until onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        setupTitle();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 说明：业绩分配后刷新搜索结果
     */
    @Subscribe
    public void onEvent(String string) {
        // Only the "allocate_performance" message triggers a reload; any other string posted on
        // the bus is ignored. The reload reuses the text still in the search box.
        if (string.equals("allocate_performance")) {
            loadData(edtSearch.getText().toString());
        }
    }

    /**
     * 说明：顶部标题栏
     */
    private void setupTitle() {
        TopViewUtils.setTitle(mTopTitle, type == 0 ? "业绩明细" : "业绩订单明细");
        TopViewUtils.setStyle(mTopTitle);
    }

    /**
     * 说明：初始化视图
     */
    private void initView() {
        // No search runs here or in onCreate, so the list stays empty until the first search tap,
        // radio change or event.
        if (type == 0) {
            dataAdapter = new ShopPerformanceDataAdapter();
            mViewRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            mViewRecycler.setAdapter(dataAdapter);
            dataAdapter.setItemClickCallback(new DevCallback<Integer>() {
                @Override
                public void callback(Integer id) {
                    super.callback(id);
                    //业绩明细-业绩明细-业绩详情页面
                    Intent intent = new Intent(ShopPerformanceSearchActivity.this, ShopPerformanceOrderDetailsActivity.class);
                    // Copies every original extra first so the detail page keeps the same shop,
                    // user, role and date. It then overrides businessId with the tapped row's id
                    // and businessType with the current performanceType.
                    intent.putExtras(getIntent().getExtras());
                    intent.putExtra("businessId", id);
                    intent.putExtra("businessType", performanceType);
                    startActivity(intent);
                }
            });

            // The performance-type selector is shown and wired only in this mode, so
            // performanceType never changes in order mode.
            laySelect.setVisibility(View.VISIBLE);
            rgSelect.setOnCheckedChangeListener((radioGroup, i) -> onPerformanceRadioChanged(radioGroup, i));

            edtSearch.setHint("输入需要搜索的项目/卡项/产品名称");
        } else {
            // The order adapter gets businessType at construction; it is fixed for the life of the
            // screen.
            orderAdapter = new ShopPerformanceOrderAdapter(businessType);
            mViewRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            mViewRecycler.setAdapter(orderAdapter);

            edtSearch.setHint("输需要搜索的订单编号");
            // Column headers follow businessType: 1 shows both sales and service labels, 7 blanks
            // the centre header and shows a different end label, and every other value shows the
            // sales labels.
            tvCenterType.setText(businessType == 1 ? "销售量/服务量" : businessType == 7 ? "" : "销售量");
            tvEndType.setText(businessType == 1 ? "销售业绩/服务业绩" : businessType == 7 ? "手工费" : "销售业绩");
        }
        mVidEmptyTv.setText("搜索不到你要的呢~");
        tvSearch.setOnClickListener(view -> loadData(edtSearch.getText().toString()));
    }

    /**
     * 说明：业绩类型
     */
    private void onPerformanceRadioChanged(RadioGroup radioGroup, int i) {
        // Maps each radio id to a performance type from 1 to 6. An unmatched id leaves
        // performanceType unchanged but still reloads.
        switch (i) {
            case R.id.rb_fwxm:
                performanceType = 1;
                break;
            case R.id.rb_ck:
                performanceType = 2;
                break;
            case R.id.rb_czk:
                performanceType = 3;
                break;
            case R.id.rb_tck:
                performanceType = 4;
                break;
            case R.id.rb_mxcp:
                performanceType = 5;
                break;
            case R.id.rb_azbcp:
                performanceType = 6;
                break;
        }
        loadData(edtSearch.getText().toString());
    }

    /**
     * 说明：搜索数据
     */
    private void loadData(String name) {
        // Type 0 always requests page 1 with performanceSort fixed at 1. userId is set only when
        // it is positive, so 0 leaves the DTO's own default.
        if (type == 0) {
            StoreRealDTO dto = new StoreRealDTO();
            dto.shopId = shopId;
            dto.userShopRole = userShopRole;
            dto.businessName = name;
            dto.performanceType = performanceType;
            dto.performanceSort = 1;
            dto.startTime = startDate;
            dto.endTime = endDate;
            if (userId > 0) dto.userId = userId;
            HttpRequest.send(RetailApi.getPerformanceDetails(1, dto), new AbsCallback<JSONObject>() {
                @Override
                public void onSuccess(HttpRequest2 request, JSONObject result) {
                    ResultCode resultCode = ResultCode.getResultCode(result);
                    if (resultCode.isSuccess()) {
                        //业绩明细记录
                        dataAdapter.setType(dto.performanceType);
                        TypeToken<BasePageBean<PerformanceDetailDTO>> listToken = new TypeToken<BasePageBean<PerformanceDetailDTO>>() {
                        };
                        BasePageBean<PerformanceDetailDTO> bean = JsonUtils.fromJson(resultCode.getData(), listToken.getType());
                        // A null or empty list replaces the rows with an empty list, so old
                        // results never linger after a search that finds nothing.
                        if (bean.list != null && !bean.list.isEmpty())
                            dataAdapter.setNewData(bean.list);
                        else dataAdapter.setNewData(Collections.emptyList());
                        // The empty hint is visible exactly when the adapter holds no rows.
                        ViewUtils.setVisibility(dataAdapter.getItemCount() == 0, mVidEmptyTv);
                    } else {
                        ToastUtils.showShort(resultCode.getMessage());
                    }
                }

                @Override
                public void onFailure(HttpRequest2 request, Exception e) {
                    dataAdapter.setNewData(Collections.emptyList());
                    ToastUtils.showShort("网络请求失败，请稍后重试");
                }
            });
        } else {
            // Order mode always requests page 1, using the fixed IDs and dates from the intent
            // plus the search text. The literal 0 argument is passed as is.
            HttpRequest.send(RetailApi.getTradeList(1, businessId, businessType, 0, userId, shopId, startDate, endDate, name), new AbsCallback<JSONObject>() {
                @Override
                public void onSuccess(HttpRequest2 request, JSONObject result) {
                    ResultCode resultCode = ResultCode.getResultCode(result);
                    if (resultCode.isSuccess()) {
                        TypeToken<BasePageBean<PerformanceInfoDetailDTO>> token = new TypeToken<BasePageBean<PerformanceInfoDetailDTO>>() {
                        };
                        BasePageBean<PerformanceInfoDetailDTO> bean = JsonUtils.fromJson(resultCode.getData(), token.getType());
                        if (bean.list != null && !bean.list.isEmpty())
                            orderAdapter.setNewData(bean.list);
                        else orderAdapter.setNewData(Collections.emptyList());
                        // The column header row is shown only when at least one order row is
                        // present.
                        layDetailTop.setVisibility(CollectionUtils.isNotEmpty(orderAdapter.getData()) ? View.VISIBLE : View.GONE);
                        ViewUtils.setVisibility(orderAdapter.getItemCount() == 0, mVidEmptyTv);
                    } else {
                        ToastUtils.showShort(resultCode.getMessage());
                    }
                }

                @Override
                public void onFailure(HttpRequest2 request, Exception e) {
                    // A failed request clears the order rows and shows a toast.
                    orderAdapter.setNewData(Collections.emptyList());
                    ToastUtils.showShort("网络请求失败，请稍后重试");
                }
            });
        }
    }
}
