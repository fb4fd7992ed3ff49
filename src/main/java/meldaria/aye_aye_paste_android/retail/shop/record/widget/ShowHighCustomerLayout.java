/*
 * Lists the customers returned by the high-figure list request in a RecyclerView, and switches to
 * an empty panel when nothing comes back. setFilter stores the type and date range and calls
 * getData. getData sends the request, loads the result into the adapter, and then shows the
 * content or empty panel based on the adapter's item count. The adapter is created with the view
 * and attached once in the constructor, so every later request reuses it.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.bean.ShopHighFigureCustomerVO;
import meldaria.aye_aye_paste_android.retail.shop.adapter.ShopHighCustomerAdapter;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;

import java.util.List;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class ShowHighCustomerLayout extends FrameLayout {

    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rv_high)
    RecyclerView rvHigh;
    @BindView(R.id.lay_content)
    View layContent;
    @BindView(R.id.lay_empty)
    View layEmpty;
    /**
     * Created with the view and reused for every response; its item count drives the empty state.
     */
    private ShopHighCustomerAdapter adapter = new ShopHighCustomerAdapter();
    /**
     * The filter values are kept for getData and stay 0 or null until setFilter is first called.
     */
    private int type = 0;
    private String startDate;
    private String endDate;
    private void initRecyclerView(View parent) {
        rvHigh.setAdapter(adapter);
    }

    /**
     * Exactly one of the two panels is visible at a time: content when there are items, the empty
     * panel otherwise.
     */
    private void updateEmptyView(boolean isEmpty) {
        layContent.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        layEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    public ShowHighCustomerLayout(@NonNull Context context) {
        this(context, null);
    }

    public ShowHighCustomerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates and binds before initRecyclerView, because rvHigh is null until binding.
     */
    public ShowHighCustomerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_shop_high_customer, this, true);
        ButterKnife.bind(this, layout);
        initRecyclerView(layout);
    }

    /**
     * Requests with the stored type and dates. A failure changes nothing on screen, and a
     * non-success result only passes its message to ToastUtils.showShort.
     */
    private void getData(){
        HttpRequest.request(RetailApi.getHighFigureList(type,startDate,endDate), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {

            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if(resultCode.isSuccess()){

                    TypeToken<List<ShopHighFigureCustomerVO>> token = new TypeToken<List<ShopHighFigureCustomerVO>>(){};

                    List<ShopHighFigureCustomerVO> performanceService = JsonUtils.fromJson(resultCode.getDataList(),token.getType());

                    // When the CollectionUtils.isNotEmpty check fails, the adapter is cleared instead of keeping the
                    // earlier list.
                    if (CollectionUtils.isNotEmpty(performanceService)){
                        adapter.setNewData(performanceService);
                    }else {
                        adapter.setNewData(null);
                    }

                    // Reading the count back from the adapter after setNewData keeps the visible
                    // panel in line with what the adapter holds.
                    updateEmptyView(adapter.getItemCount()==0);
                }else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }
        });
    }

    /**
     * All three values are stored before getData, which reads them from the fields. Each call
     * sends a new request.
     */
    public void setFilter(String start,String end,int type){
        this.type = type;
        startDate = start;
        endDate = end;
        getData();
    }
}
