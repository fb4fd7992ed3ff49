/*
 * Shows the top-selling items for one shop and date range. Two radio groups filter the list: new
 * or old customers, and one of six categories. `loadData` stores the shop and dates and triggers a
 * fetch. After that, each radio change updates the matching field and fetches again through
 * `getData`. The response fills a shared adapter and toggles between the content and empty views.
 * Tapping "more" or a list item opens the full hot-items screen with the current filters.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopBestSellerVO;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewOldHotActivity;
import meldaria.aye_aye_paste_android.retail.shop.adapter.ShopNewOldHotAdapter;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * detail: 新老客热销项目
 */
public class ShopNewOldHotLayout extends FrameLayout {

    @BindView(R.id.rg_type)
    RadioGroup rgType;

    @BindView(R.id.rg_select)
    RadioGroup rgSelect;

    @BindView(R.id.tv_more)
    TextView tvMore;

    @BindView(R.id.rv_hot)
    RecyclerView rvHot;

    @BindView(R.id.lay_content)
    View layContent;

    @BindView(R.id.lay_empty)
    View layEmpty;

    private String startDate;
    private String endDate;

    /**
     * One adapter instance lives for the life of the view. Each fetch replaces its data rather
     * than creating a new adapter.
     */
    private ShopNewOldHotAdapter adapter = new ShopNewOldHotAdapter();

    /**
     * 1 when the new-customer radio is checked, 0 otherwise. It is sent to the API and turned into
     * the "isNew" extra.
     */
    private int customerType = 1;
    /**
     * Category code 1–6, from the `rg_select` radio ids in `onCategoryChanged`. It starts at 1 to
     * match no selection yet.
     */
    private int categoryType = 1;
    private int shopId = 0;


    public ShopNewOldHotLayout(@NonNull Context context) {
        this(context, null);
    }

    public ShopNewOldHotLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopNewOldHotLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_shop_new_old_hot, this, true);
        ButterKnife.bind(this, view);
        initListeners(view);
    }

    private void getData() {
        // Until `loadData` supplies both dates, radio changes only update the filter fields and
        // send no request.
        if (DevStringUtils.isAnyEmpty(startDate, endDate)) {
            return;
        }
        HttpRequest.send(RetailApi.getBestSellers(shopId, startDate, endDate, 1, 3, customerType, categoryType), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // On a network failure the list is cleared and the empty view is shown, so stale
                // rows from a previous filter do not remain.
                adapter.setNewData(null);
                updateEmptyState(true);
                ToastUtils.showShort("网络异常，请稍后重试");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject data) {
                ResultCode resultCode = ResultCode.getResultCode(data.toString());
                if (resultCode.isSuccess()) {
                    // An anonymous `TypeToken` subclass keeps the generic
                    // `BasePageBean<ShopBestSellerVO>` type for parsing.
                    TypeToken typeToken = new TypeToken<BasePageBean<ShopBestSellerVO>>() {
                    };
                    BasePageBean<ShopBestSellerVO> bean = (BasePageBean<ShopBestSellerVO>) JsonUtils.fromJsonByType(resultCode.getData(), typeToken.getType());
                    // A null page and an empty list are treated the same and both clear the
                    // adapter.
                    if (bean != null && CollectionUtils.isNotEmpty(bean.list)) {
                        adapter.setNewData(bean.list);
                    } else {
                        adapter.setNewData(null);
                    }
                    // The view is toggled from the adapter's count, not the parsed list, so both
                    // branches above end in a consistent state.
                    updateEmptyState(adapter.getItemCount() == 0);
                } else {
                    // On a non-success code only a toast appears. The previous list and its
                    // visibility stay as they were.
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }
        });
    }

    private void initListeners(View view) {
        rvHot.setAdapter(adapter);
        rgType.setOnCheckedChangeListener(this::onNewOldChanged);
        rgSelect.setOnCheckedChangeListener(this::onCategoryChanged);
        tvMore.setOnClickListener(this::onMoreClick);
        adapter.setClickCallback(new DevCallback<ShopBestSellerVO>() {
            @Override
            public void callback(ShopBestSellerVO data) {
                super.callback(data);
                // The item itself is ignored. Any tap opens the hot-items screen for the currently
                // selected category.
                startHotActivity(categoryType);
            }
        });
    }

    private void startHotActivity(int categoryType) {
        Intent intent = new Intent(getContext(), ShopNewOldHotActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("type", categoryType);
        // Converts the 1/0 customer code to the boolean the hot-items screen receives.
        intent.putExtra("isNew", customerType == 1);
        intent.putExtra("date", startDate + "~" + endDate);
        getContext().startActivity(intent);
    }

    private void onNewOldChanged(RadioGroup group, int checkedId) {
        // Any checked id other than `rb_new`, including -1 when the group is cleared, counts as
        // old customers.
        if (checkedId == R.id.rb_new) {
            customerType = 1;
        } else {
            customerType = 0;
        }
        getData();
    }

    private void onCategoryChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_fwxm:
                categoryType = 1;
                break;

            case R.id.rb_ck:
                categoryType = 2;
                break;

            case R.id.rb_czk:
                categoryType = 3;
                break;

            case R.id.rb_tck:
                categoryType = 4;
                break;

            case R.id.rb_mxcp:
                categoryType = 5;
                break;

            case R.id.rb_azbcp:
                categoryType = 6;
                break;

            // An unrecognised id keeps the previous category, but a fetch still follows.
            default:
                break;
        }
        getData();
    }

    private void onMoreClick(View view) {
        // "More" always opens category 1, whatever category is currently selected.
        startHotActivity(1);
    }

    /**
     * Content and empty views are always set opposite to each other.
     */
    private void updateEmptyState(boolean isEmpty) {
        layContent.setVisibility(isEmpty ? GONE : VISIBLE);
        layEmpty.setVisibility(isEmpty ? VISIBLE : GONE);
    }

    /**
     * All three values are stored before fetching, because `getData` and the click handlers read
     * the fields, not parameters.
     */
    public void loadData(String startDate, String endDate, int shopId) {
        this.shopId = shopId;
        this.startDate = startDate;
        this.endDate = endDate;
        getData();
    }
}
