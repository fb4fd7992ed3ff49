/*
 * Shows every review of one product in a list, loading them ten per request and adding more as the
 * user pulls up. initData reads the "ProductID" extra and requests page 1. Each load-more
 * increments pageNo and requests the next page. Successful responses are appended to evaluates,
 * which the adapter shows and which item taps index into to open a review's detail.
 * Pull-to-refresh is turned off, so the list only grows.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.adapter.EvaluateAdapter;
import meldaria.aye_aye_paste_android.store.bean.ALLEvaluateBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

/**
 * Description:全部评价页面
 */

public class AllEvaluateActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView mTopView;
    @BindView(R.id.aae_lv)
    ListView aaeLv;
    @BindView(R.id.aae_srl)
    SmartRefreshLayout aaeSrl;

    /**
     * Last page number requested. It starts at 1 and is incremented before each load-more request.
     */
    private int pageNo = 1;
    /**
     * Reviews from all pages loaded so far, in arrival order; nothing here clears it.
     */
    private List<ALLEvaluateBean.AllBean> evaluates = new ArrayList<>();
    private EvaluateAdapter adapter;
    private String productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_evaluate);
        ButterKnife.bind(this);

        initTopBar();
        initData();
        initView();
    }

    /**
     * 获取更多评价
     */
    private void requestEvaluates(final String ProductID, final String pageNo) {
        // The page number arrives as a string and is sent with a page size of "10". The parameter
        // pageNo shadows the field, so Integer.valueOf below parses this request's string back,
        // e.g. "2" gives 2.
        HttpRequest.postRequest(ApiRequests.getProductComments(ProductID, ""+pageNo+"", "10"), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject msg) {
                MessageCode messageCode = MessageCode.parse(msg.toString());
                if (messageCode.isSuccess()){
                    ALLEvaluateBean allEvaluateBean = new Gson().fromJson(msg.toString(), ALLEvaluateBean.class);
                    evaluates.addAll(allEvaluateBean.getAll());

                    //标题
                    TopViewUtils.setTitle(mTopView,"全部评价("+allEvaluateBean.getCount()+")");

                    // The adapter gets the same growing list each time, then is told to redraw.
                    adapter.setItems(evaluates);
                    adapter.notifyDataSetChanged();
                    // Passes only this page's item count, not the total, together with the page
                    // number.
                    PriceFormatUtils.showEmptyView(allEvaluateBean.getAll().size(),aaeSrl,Integer.valueOf(pageNo));
                }else {
                    // An unsuccessful result and the failure callback both report zero items for
                    // the page.
                    PriceFormatUtils.showEmptyView(0,aaeSrl,Integer.valueOf(pageNo));
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                PriceFormatUtils.showEmptyView(0, aaeSrl, Integer.valueOf(pageNo));
            }
        });
    }

    private void setItemClickListener() {
        aaeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // ListView positions include header views, so the header count is subtracted.
                    // With no headers, position 3 opens evaluates.get(3). Any exception, such as
                    // an index outside the list, is printed and the tap does nothing.
                    ActivityNavigator.openIntent(AllEvaluateActivity.this,new Intent(AllEvaluateActivity.this, EvaluateDetailActivity.class)
                    .putExtra("evaluate_id",evaluates.get(position - aaeLv.getHeaderViewsCount()).getID()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    
    private void setLoadMoreListener() {
        // 设置监听器
        aaeSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented first, so after page 1 the first pull-up requests "2".
                ++pageNo;
                requestEvaluates(productId,""+pageNo+"");
            }

        });
    }


    private void initTopBar() {
        TopViewUtils.setTitle(mTopView,"全部评价");
        TopViewUtils.setBackButton(mTopView);
    }

    private void initData() {
        productId = getIntent().getStringExtra("ProductID");
        // The page-1 request starts here, before initView creates the adapter, and the success
        // callback uses that adapter.
        requestEvaluates(productId,"1");
    }

    /**
     * 初始化控件
     */
    private void initView() {
        adapter = new EvaluateAdapter(this);
        aaeLv.setAdapter(adapter);
        // Only load-more stays enabled, since a refresh would have to reset pageNo and evaluates,
        // which nothing here does.
        aaeSrl.setEnableRefresh(false);
        setLoadMoreListener();
        setItemClickListener();
    }
}
