/*
 * Shows a paged history of deduction amounts for the deductType passed in the intent. One GET
 * fills the balance header, and one POST per page fills a list grouped under sticky month headers.
 * Pages pile up in deductionItems, and after each page buildTitles rebuilds titleList from the
 * full list, so title i always belongs to item i; the sticky decoration reads titles by adapter
 * position. Pull-to-refresh is turned off, so new data arrives only through load-more, which
 * raises pageNo and lowers it again if the request fails. initView runs before initData so the
 * decoration exists when the first page attaches it.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.adapter.new_dealer.NewDeductionAmountAdapter;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.DeductionListBean;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.DeductionTitleBean;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.MyDeductionBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import sticky.TitleListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gavin.com.library.StickyDecoration;
import com.google.gson.Gson;

import dev.utils.app.ViewUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.common.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HistoryDeductionAmountActivity extends BaseActivity implements OnLoadmoreListener {
    @BindView(R.id.anda_back_iv)
    ImageView mAndaBackIv;
    @BindView(R.id.anda_title_tv)
    TextView mAndaTitleTv;
    @BindView(R.id.anda_title_rl)
    RelativeLayout mAndaTitleRl;
    @BindView(R.id.anda_sum_amount_tv)
    TextView mAndaSumAmountTv;
    @BindView(R.id.anda_overdue_amount_tv)
    TextView mAndaOverdueAmountTv;
    @BindView(R.id.anda_top_rl)
    RelativeLayout mAndaTopRl;
    @BindView(R.id.anda_bptrv)
    BasePullToRefreshView mAndaBptrv;
    @BindView(R.id.anda_empty_tv)
    TextView mAndaEmptyTv;

    /**
     * Every item received so far, in arrival order; the adapter always gets this whole list, not
     * just the newest page.
     */
    private List<DeductionListBean.DataBean.ListBean> deductionItems = new ArrayList<>();
    private NewDeductionAmountAdapter adapter;
    private StickyDecoration stickyDecoration;
    /**
     * Group titles that line up with deductionItems by index. A new list replaces it on each page,
     * and it stays null until the first page arrives, which getGroupTitle handles.
     */
    private List<DeductionTitleBean> titleList;
    private DeductionListBean deductionListBean = null;
    /**
     * Page index starting at 1 and sent to queryDeductList; only onLoadmore raises it and only
     * onFailure lowers it.
     */
    private int pageNo = 1;
    /**
     * Read from the intent extra "deductType" (0 when absent) and sent with both the balance query
     * and the list query.
     */
    private int deductType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_deduction_amount);
        ButterKnife.bind(this);
        deductType = getIntent().getIntExtra("deductType", 0);
        initView();
        initData();
        initListener();
    }

    @OnClick({R.id.anda_back_iv, R.id.anda_overdue_amount_tv})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.anda_back_iv:
                // Closes every open instance of this screen through the navigator, not only this
                // one.
                ActivityNavigator.finishActivitiesOf(HistoryDeductionAmountActivity.class);
                break;
            case R.id.anda_overdue_amount_tv:
                showOverdueDialog();
                break;
        }
    }

    private void loadMyDeduction() {
        // Fetches the balance header; a non-success result code shows the server message as a
        // toast and leaves the header unchanged.
        HttpRequest.get(ApiRequests.queryDeductType(deductType), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 httpHeper, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    MyDeductionBean bean = new Gson().fromJson(response.toString(), MyDeductionBean.class);
                    showBalance(bean.data);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 httpHeper, Exception error) {
            }
        });
    }
    //加载抵扣的列表
    private void loadDeductionList() {
        HttpRequest.post(ApiRequests.queryDeductList(pageNo,deductType), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 httpHeper, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    DeductionListBean bean = new Gson().fromJson(response.toString(), DeductionListBean.class);
                    // When hasNextPage is false, load-more is marked finished so the view stops
                    // asking for pages; when it is true, load-more is turned back on.
                    if (!bean.data.hasNextPage){
                        mAndaBptrv.setLoadmoreFinished(true);
                    } else {
                        mAndaBptrv.setLoadmoreFinished(false);
                    }
                    appendDeductionList(bean.data);
                } else {
                    showToast(resultCode.getMessage());
                }
                // Stops the load-more indicator whether the result code was a success or not.
                if (mAndaBptrv != null) {
                    mAndaBptrv.finishLoadmore();
                }
            }

            @Override
            public void onFailure(HttpRequest2 httpHeper, Exception error) {
                // Undoes the increment from onLoadmore so the next load-more asks for the same
                // page again; pageNo never drops below 1.
                if (pageNo > 1) {
                    pageNo -= 1;
                }
                if (mAndaBptrv != null) {
                    mAndaBptrv.finishLoadmore();
                }
            }
        });
    }
    //显示余额
    private void showBalance(MyDeductionBean.DataBean dataBean) {
        String vs = PriceFormatUtils.retailFormatPrice(dataBean.balance);
        SpannableString ss = new SpannableString(vs);
        // Whole amounts are shown as formatted. Otherwise the last two characters are set to 15dp,
        // so for a value formatted as 12.50 the trailing 50 is drawn smaller than the rest.
        if (PriceFormatUtils.isInteger(vs)) {
            mAndaSumAmountTv.setText(vs);
        } else {
            ss.setSpan(new AbsoluteSizeSpan(15, true), vs.length() - 2, vs.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mAndaSumAmountTv.setText(ss);
        }
    }
    //这里给adapter添加数据
    private void appendDeductionList(DeductionListBean.DataBean dataBean) {
        // The new page is added before the titles are rebuilt, so buildTitles sees the same list
        // the adapter will show.
        deductionItems.addAll(dataBean.list);
        buildTitles(deductionItems);
        // The adapter, layout manager and sticky decoration are set up only on the first response,
        // so later pages don't add a second decoration.
        if (adapter == null) {
            adapter = new NewDeductionAmountAdapter(HistoryDeductionAmountActivity.this);
            mAndaBptrv.setAdapter(adapter);
            mAndaBptrv.setLayoutManager(new LinearLayoutManager(HistoryDeductionAmountActivity.this));
            mAndaBptrv.getRecycler().addItemDecoration(stickyDecoration);
        }
        adapter.setNewData(deductionItems);
        // The empty hint shows only when no page has brought any items.
        ViewUtils.setVisibility(adapter.getItemCount() == 0,mAndaEmptyTv);
    }

    private void buildTitles(List<DeductionListBean.DataBean.ListBean> list) {
        titleList = new ArrayList<>();
        DeductionTitleBean titleBean;
        for (int i = 0; i< list.size(); i++) {
            titleBean = new DeductionTitleBean();
            // s holds the current year and month, and currentMonth holds only the current year;
            // both are tested as prefixes of tradeTime.
            String s = DateUtils.getDateNow("yyyy-MM");
            String currentMonth = DateUtils.getDateNow("yyyy");
            String tradeTime = list.get(i).tradeTime;
            String res= tradeTime;
            // A tradeTime in the current month gets 本月. One earlier in the current year gets its
            // month number plus 月, and an older one gets year plus 年 and month plus 月. If parsing
            // throws, the raw tradeTime stays as the title.
            if (tradeTime.startsWith(s)){
                res = "本月";
            } else {
                try {
                    if (tradeTime.startsWith(currentMonth)){
                        res = DateUtils.getMonth(DateUtils.parseDate(tradeTime))+"月";
                    } else {
                        res = DateUtils.getYear(DateUtils.parseDate(tradeTime))+"年"+DateUtils.getMonth(DateUtils.parseDate(tradeTime))+"月";
                    }
                } catch (Exception e) {
                }
            }
            titleBean.setTitle(res);
            titleList.add(titleBean);
        }
    }

    private void showOverdueDialog() {
        // Information-only dialog that explains how deduction amounts expire: the left button is
        // hidden and both button callbacks are empty.
        BaseDialog mOverdueDialog = new BaseDialog(this, "过期抵扣金",
                "新增的抵扣金，都会在下个月最后一天过期", "", "确定", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
            }
        });
        mOverdueDialog.show();
        mOverdueDialog.setRightTextColor(R.color.c_29cda0);
        mOverdueDialog.setLeftVisible(false);
    }

    private void initData() {
        loadMyDeduction();
        //抵扣列表
        loadDeductionList();
    }

    private void initListener() {
        mAndaBptrv.setOnLoadMoreListener(this);
        // Refresh is off, so the list only grows through load-more and nothing resets pageNo or
        // clears deductionItems.
        mAndaBptrv.setEnableRefresh(false);
        mAndaBptrv.setRecyclerViewBackgroundColor(getResources().getColor(R.color.c_f8f8f8));
    }

    private void initView() {
        // 按月份分组的悬停标题
        stickyDecoration = StickyDecoration.Builder.init(new TitleListener() {
            @Override
            public String getGroupTitle(int position) {
                // Returns a blank title while titleList is null or too short for the position,
                // instead of letting the lookup throw.
                String title = " ";
                try {
                    if (titleList != null) {
                        title = titleList.get(position).getTitle();
                    }
                } catch (Exception e) {
                }
                return title;
            }
        }).setGroupBackground(ResourceUtils.getColor(R.color.c_f6f6f6))
                .setGroupTextColor(ResourceUtils.getColor(R.color.c_333333))
                .setGroupTextSize((int) ResourceUtils.getDimension(R.dimen.x28))
                .setTextSideMargin((int) ResourceUtils.getDimension(R.dimen.x40))
                .setGroupHeight((int) ResourceUtils.getDimension(R.dimen.x80))
                .build();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Moves to the next page before requesting it; a failed request moves pageNo back.
        pageNo +=1;
        loadDeductionList();
    }
}
