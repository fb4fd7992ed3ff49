/*
 * Lets the user pick commodities from a server-provided list and sends the selection to one of two
 * order-confirmation screens. onCreate binds views, initView reads the "orderTradeType" and
 * "source" intent extras to set the title, tabs and button text, and initData fetches the list.
 * setCommodityList builds the adapter, whose selection callback keeps selectedList in step with
 * the checked rows. A buy tap passes a debounce and a login check, then confirmOrder checks
 * permission, stock and limit messages, may show a confirmation dialog, and starts
 * ConfirmXjgOrderActivity when source is 30 or ConfirmAjtOrderActivity otherwise. Messages that
 * initData stores in fields are read later by confirmOrder, so the buy flow depends on which
 * responses have already arrived.
 */
package meldaria.aye_aye_paste_android.store.activity;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.UserConstants;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.login.LoginActivity;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.adapter.SelectCommodityRvAdapter;
import meldaria.aye_aye_paste_android.store.bean.CommodityListEntity;
import meldaria.aye_aye_paste_android.store.xjg.ConfirmXjgOrderActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.SizeUtils;
import dev.utils.app.ActivityUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * detail: 立即购买/确认下单 选择商品Activity
 */
public class SelectCommodityActivity extends BaseActivity {

    @BindView(R.id.asc_select_rv)
    RecyclerView mAscSelectRv;
    @BindView(R.id.asc_buy_tv)
    TextView mAcsBuyTv;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Filled from the list response. confirmOrder uses the tip text for the pre-order dialog and
     * blocks ordering whenever a limit text is non-empty. The bath foam variants replace both when
     * only series type 3 items are selected.
     */
    private String tipMessage;
    private String limitBuyOrderMessage;
    private String bathFoamTipMessage;
    private String bathFoamLimitBuyMessage;
    /**
     * Mirrors the adapter's checked rows through onSelectChanged. It is cleared on every tab
     * switch and extended by the dialog's confirm action.
     */
    private List<CommodityListEntity.CommodityEntity> selectedList = new ArrayList<>();
    private CommodityListEntity commodityListEntity;
    private SelectCommodityRvAdapter adapter;
    /**
     * An orderTradeType of 3 sets the button text to "确认", turns on the stock check and skips the
     * limit and tip checks in confirmOrder. A source of 30 turns on the two-tab mode.
     */
    private int orderTradeType = 0;
    private int source = 0;
    /**
     * Lists used only when source is 30; toolListEntity reaches the adapter only after the user
     * switches to the second tab.
     */
    private CommodityListEntity productListEntity;
    private CommodityListEntity toolListEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_commodity);
        ButterKnife.bind(this);
        // initView must run first because initData branches on source and orderTradeType, which
        // initView reads from the intent.
        initView();
        initData();
    }

    private void initData() {
        // source 30 loads the product tab (1) and the tool tab (2) separately
        if (source != 30) {
            // A network failure is ignored, which leaves adapter null and the list empty. A failed
            // result code only shows its message.
            HttpRequest.get(ApiRequests.getCommoditySpecList(orderTradeType, source), new HttpCallback() {
                @Override
                public void onSuccess(HttpRequest2 request, JSONObject result) {
                    ResultCode resultCode = ResultCode.getResultCode(result.toString());
                    if (resultCode.isSuccess()) {
                        Gson gson = new Gson();
                        commodityListEntity = gson.fromJson(resultCode.getData(), CommodityListEntity.class);
                        tipMessage = commodityListEntity.tipMsg;
                        limitBuyOrderMessage = commodityListEntity.limitBuyOrderMsg;
                        bathFoamTipMessage = commodityListEntity.bathFoamTipMsg;
                        bathFoamLimitBuyMessage = commodityListEntity.bathFoamLimitBuyMsg;
                        setCommodityList(commodityListEntity.list);
                    } else {
                        showToast(resultCode.getMessage());
                    }
                }

                @Override
                public void onFailure(HttpRequest2 request, Exception e) {
                }
            });
        } else {
            HttpRequest.get(ApiRequests.getSpecList(1), new HttpCallback() {
                @Override
                public void onSuccess(HttpRequest2 request, JSONObject result) {
                    ResultCode resultCode = ResultCode.getResultCode(result.toString());
                    if (resultCode.isSuccess()) {
                        Gson gson = new Gson();
                        // Only the product response fills the list at first, which matches tab 0
                        // being selected by default. tipMessage is not set in this branch, so
                        // confirmOrder cannot show the tip dialog when source is 30.
                        productListEntity = gson.fromJson(resultCode.getData(), CommodityListEntity.class);
                        limitBuyOrderMessage = productListEntity.limitBuyOrderMsg;
                        setCommodityList(productListEntity.list);
                    }
                }

                @Override
                public void onFailure(HttpRequest2 request, Exception e) {
                }
            });
            HttpRequest.get(ApiRequests.getSpecList(2), new HttpCallback() {
                @Override
                public void onSuccess(HttpRequest2 request, JSONObject result) {
                    ResultCode resultCode = ResultCode.getResultCode(result.toString());
                    if (resultCode.isSuccess()) {
                        Gson gson = new Gson();
                        // Only stored here; the tab listener swaps it into the adapter when the
                        // second tab is chosen.
                        toolListEntity = gson.fromJson(resultCode.getData(), CommodityListEntity.class);
                    }
                }

                @Override
                public void onFailure(HttpRequest2 request, Exception e) {
                }
            });

        }
    }

    private void initView() {
        orderTradeType = getIntent().getIntExtra("orderTradeType", 0);
        source = getIntent().getIntExtra("source", 0);
        mTabLayout.setVisibility(source == 30 ? View.VISIBLE : View.GONE);
        if (source == 30) {
            mTvTitle.setText("选择服务产品");
            mTabLayout.addTab(mTabLayout.newTab().setText("产品"));
            mTabLayout.addTab(mTabLayout.newTab().setText("工具"));
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The selection is cleared before the null check, so a switch that happens
                    // before the product response arrives still empties it. Clearing on every
                    // switch keeps a selection made on one tab out of the other.
                    selectedList.clear();
                    if (adapter == null) {
                        return;
                    }
                    adapter.clearSelection();
                    if (tab.getPosition() == 0) {
                        // If the chosen tab's data has not arrived yet, the adapter keeps its
                        // previous list, with the selection cleared.
                        if (productListEntity != null && productListEntity.list != null) {
                            adapter.commodities = productListEntity.list;
                            adapter.hintText = productListEntity.limitBuyOrderMsg;
                            limitBuyOrderMessage = productListEntity.limitBuyOrderMsg;
                        }
                    } else {
                        if (toolListEntity != null && toolListEntity.list != null) {
                            adapter.commodities = toolListEntity.list;
                            adapter.hintText = toolListEntity.limitBuyOrderMsg;
                            limitBuyOrderMessage = toolListEntity.limitBuyOrderMsg;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
        if (orderTradeType == 3) {
            mAcsBuyTv.setText("确认");
        } else {
            mAcsBuyTv.setText("立即购买");
        }
    }

    @Override
    @OnClick({R.id.asc_buy_rl, R.id.back_title_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.asc_buy_rl:
                // A keyed debounce on the view id drops a quick second tap, on top of the
                // binding's own debouncing listener.
                if(ClickUtils.isFastDoubleClick(R.id.asc_buy_rl)){
                    return;
                }
                // A user who is not logged in is sent to LoginActivity and no order starts; they
                // must tap again after logging in.
                if(LoginUtils.isNotLoggedIn()){
                    ActivityNavigator.openClass(BaseApplication.currentActivity, LoginActivity.class);
                    return  ;
                }
                confirmOrder();
                break;
            case R.id.back_title_iv:
                ActivityUtils.getManager().finishActivity(this);
                OpenRight();
                break;
        }
    }

    /**
     * 确认下单
     */
    private void confirmOrder() {
        // An empty selection stops here, before any message or permission check.
        if (CollectionUtils.isEmpty(selectedList)) {
            ToastUtils.showShort("请选择商品");
            return;
        }
        String tipMsg = tipMessage;
        String limitMsg = limitBuyOrderMessage;
        boolean hasProduct = false;
        boolean hasTool = false;
        // Sorts the selection: series type 3 counts as a tool, 1 or 2 as a product, and any other
        // value as neither. With orderTradeType 3, any item whose number is 0 aborts with a stock
        // toast. For example, one type-1 item plus one type-3 item sets both flags, so the normal
        // messages are kept.
        for (CommodityListEntity.CommodityEntity commodityEntity : selectedList) {
            if (orderTradeType == 3 && commodityEntity.number == 0) {
                ToastUtils.showShort("库存不足");
                return;
            }
            if (commodityEntity.seriesType == 3) {
                hasTool = true;
            } else if (commodityEntity.seriesType == 1 || commodityEntity.seriesType == 2) {
                hasProduct = true;
            }
        }
        if (!hasProduct && hasTool) {// only series type 3 selected: use the bath foam messages
            tipMsg = bathFoamTipMessage;
            limitMsg = bathFoamLimitBuyMessage;
        }
        // Source 1 needs either buy or order permission. Source 30 is blocked whenever the current
        // tab's limit field is non-empty; this check reads the field, not the bath-foam-adjusted
        // limitMsg.
        if (source == 1) {
            if (!UserConstants.hasBuyPermission() && !UserConstants.hasOrderPermission()) {
                ToastUtils.showShort("暂无购买权限，请联系你的上级购买；");
                return;
            }
        } else if (source == 30) {
            if (DevStringUtils.isNotEmpty(limitBuyOrderMessage)) {
                ToastUtils.showShort(limitBuyOrderMessage);
                return;
            }
        }
        // For trade types other than 3, with at least one tool or product selected, a non-empty
        // limit message stops the order. A selection made only of other series types skips both
        // this check and the dialog.
        if (orderTradeType != 3 && (hasTool || hasProduct)) {
            if (DevStringUtils.isNotEmpty(limitMsg)) {
                ToastUtils.showShort(limitMsg);
                return;
            }
        }
        // A non-empty tip shows a dialog whose title depends on source and on the selection. For
        // source 1, the bath foam title appears only when tools alone are selected.
        if (orderTradeType != 3 && (hasTool || hasProduct)) {

            if (DevStringUtils.isNotEmpty(tipMsg)) {
                BaseDialog baseDialog;
                // Copied into an effectively final local so the anonymous listener can read it.
                boolean hasProduct1 = hasProduct;
                String title;
                if (source == 1) {
                    title = (hasProduct || !hasTool) ? "植萃新品下单要求" : "泡浴液新品下单要求";
                } else {
                    title = "艾条下单要求";
                }
                baseDialog = new BaseDialog(mContext, title, tipMsg, "取消", "去下单", new BaseDialog.OnActionListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        if (hasProduct1) {
                            // When a product is selected, confirming also selects every unselected
                            // item in commodityListEntity whose seriesType equals source. For
                            // example, source 1 adds all series-1 items. commodityListEntity is
                            // set only by the request made when source is not 30.
                            for (CommodityListEntity.CommodityEntity entity : commodityListEntity.list) {
                                if (entity.seriesType == source && !entity.isSelect) {
                                    entity.isSelect = true;
                                    selectedList.add(entity);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                        if (source == 30) {
                            ConfirmXjgOrderActivity.start(mContext, selectedList, orderTradeType);
                        } else {
                            ConfirmAjtOrderActivity.start(mContext, selectedList, orderTradeType, source);
                        }
                    }
                });
                baseDialog.show();
                // Text size and colour are applied after show().
                baseDialog.setTextSize(SizeUtils.px2spf(ResourceUtils.getDimension(R.dimen.x28)));
                baseDialog.setRightTextColor(R.color.c_29cda0);
                return;
            }
        }
        // Reached when no dialog was needed; it uses the same routing as the dialog's confirm
        // action.
        if (source == 30) {
            ConfirmXjgOrderActivity.start(mContext, selectedList, orderTradeType);
        } else {
            ConfirmAjtOrderActivity.start(mContext, selectedList, orderTradeType, source);
        }

    }


    private void setCommodityList(List<CommodityListEntity.CommodityEntity> list) {
        // Runs on each successful load and replaces the adapter each time. The limit message
        // current at that moment becomes the adapter's hint text.
        mAscSelectRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SelectCommodityRvAdapter(mContext, list, limitBuyOrderMessage, source, orderTradeType);
        mAscSelectRv.setAdapter(adapter);
        adapter.setListener(new SelectCommodityRvAdapter.OnCommoditySelectListener() {
            @Override
            public void onSelectChanged(CommodityListEntity.CommodityEntity entity, boolean selected) {
                if (selected) {
                    selectedList.add(entity);
                } else {
                    selectedList.remove(entity);
                }
            }
        });
    }
}
