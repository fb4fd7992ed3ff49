/*
 * Shows a grid of products for one sub-category and loads them once from the server when the view
 * is created. onCreateView binds the views, and initView builds the adapter and the click
 * listener. loadInitialData then resets productList and requests the list for the
 * "productSmallType" argument, sending the logged-in user's agent level. The success callback
 * appends the items of the first product group to productList, which the adapter and the click
 * handler both index by grid position. Both callbacks refresh the empty-state text, and tapping a
 * product opens the store detail screen for it.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.sensor.TrackUtils;
import meldaria.aye_aye_paste_android.store.activity.AATStoreDetailActivity;
import meldaria.aye_aye_paste_android.store.adapter.StoreRecommendAdapter;
import meldaria.aye_aye_paste_android.store.bean.ProductReclassifyBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import com.google.gson.Gson;

import dev.utils.app.logger.DevLogger;
import dev.utils.app.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductReclassifyFragment extends BaseFragment {

    @BindView(R.id.fpr_gv)
    GridView fprGv;
    @BindView(R.id.tv_empty_data)
    TextView tv_empty_data;

    /**
     * Built in initView with a fixed 3 and the "name" argument; it must exist before the request
     * returns, because onSuccess calls it.
     */
    private StoreRecommendAdapter adapter;
    /**
     * Created in loadInitialData just before the request is sent; until then it is null, which
     * updateEmptyView treats as empty.
     */
    private List<ProductReclassifyBean.ProductDataBean.ProductListBean> productList;

    private void initView(View view) {
        // Needs arguments set on the fragment, because getArguments() is dereferenced directly.
        adapter = new StoreRecommendAdapter(getActivity(), 3, getArguments().getString("name"));
        fprGv.setAdapter(adapter);
        initItemClick();
    }

    private void loadProducts(String productSmallType) {

        // Without a logged-in user the request goes out with agent level "-1"; otherwise the
        // user's own level is passed to createProductListRequest.
        LoginBean user = UserLoginManager.INSTANCE.loginBean;
        String agentLevel;
        if (user != null) {
            agentLevel = user.getAgentLevel();
        } else {
            agentLevel = "-1";
        }

        DevLogger.e("二级分类返回 " + agentLevel);

        HttpRequest.send(ApiRequests.createProductListRequest(productSmallType, agentLevel),
                new HttpCallback() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        // On failure productList is left as it was, so the empty text shows when
                        // nothing has been loaded.
                        updateEmptyView();
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject response) {
                        DevLogger.e("二级分类返回 " + response.toString());
                        MessageCode messageCode = MessageCode.parse(response.toString());
                        if (messageCode.isSuccess()) {
                            // Only the first element of productData is read, so the response must
                            // hold at least one group.
                            ProductReclassifyBean bean = new Gson().fromJson(response.toString(), ProductReclassifyBean.class);
                            // Items are appended rather than replaced, so productList keeps every
                            // item added since loadInitialData last reset it.
                            productList.addAll(bean.getProductData().get(0).getProductList());
                            adapter.setReclassifyList(productList);
                            adapter.notifyDataSetChanged();
                        }

                        // Runs on success and non-success alike, so a rejected response with
                        // nothing loaded still shows the empty text.
                        updateEmptyView();
                    }
                });

    }

    private void loadInitialData() {
        productList = new ArrayList<>();
        loadProducts(getArguments().getString("productSmallType"));
    }

    private void updateEmptyView() {
        // Example: a null list or one of size 0 makes the text VISIBLE; a list of 5 items hides it
        // with GONE.
        tv_empty_data.setVisibility(productList != null && productList.size() != 0 ?
                View.GONE : View.VISIBLE);
    }

    private void initItemClick() {
        fprGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks are ignored while ClickUtils.isFastDoubleClick() returns true.
                if (ClickUtils.isFastDoubleClick())
                {
                    return;
                }
                // Any exception thrown here, such as a position outside productList, is printed
                // and the click is dropped.
                try {
                    // Items without a product ID do nothing on tap: no tracking event is sent and
                    // no screen is opened.
                    if (TextUtils.isEmpty(productList.get(position)
                            .getProductID())) {
                        return;
                    }

                    // The tracking event records the category "name" argument and the product's ID
                    // and name before navigation.
                    TrackUtils.laiaiKindPageCommodityClick("艾周边",
                            getArguments().getString("name"),
                            productList.get(position).getProductID(),
                            productList.get(position).getProductName());
                    // The detail screen receives the product ID, the class ID and a fixed
                    // refer_page value.
                    ActivityNavigator.openIntent(getActivity(),
                            new Intent(getContext(), AATStoreDetailActivity.class)
                                    .putExtra("product_id", productList.get(position)
                                            .getProductID())
                                    .putExtra("classId", productList.get(position).getClassID())
                                    .putExtra("refer_page", "艾周边列表"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_reclassify, container, false);
        // Binding must come before initView, which uses fprGv, and initView must come before
        // loadInitialData so the adapter exists when the callback runs.
        ButterKnife.bind(this, view);
        initView(view);
        loadInitialData();
        return view;
    }

}
