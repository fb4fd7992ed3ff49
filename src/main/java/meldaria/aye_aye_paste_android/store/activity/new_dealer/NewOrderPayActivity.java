/*
 * Builds the order confirmation screen for one product spec. The product details come from the
 * launching Intent, and the user builds a list of delivery address rows, each with a quantity. The
 * add button refuses a new row once the list reaches 20. Every change to the rows goes through
 * buildFreightJson and then requestFreight. Those changes are picking an address, deleting a row
 * and changing a quantity. The server's reply replaces orderData and selectedDetails, then redraws
 * the list and the totals. Address picks come back as an EventBus message, so editingAddress and
 * editPosition must be set before the picker opens. Confirm posts the same JSON to place the
 * order.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.AdaptionSizeTextView;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.adapter.new_dealer.NewOrderPayAdapter;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.NewFreightInfo;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.NewOrderPayBean;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.NewOrderResultBean;
import meldaria.aye_aye_paste_android.store.event.AddressEvent;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.TextViewUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.HtmlUtils;
import dev.utils.common.DevConvertUtils;
import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.blankj.utilcode.util.LogUtils;

/**
 * 确认订单
 */
public class NewOrderPayActivity extends BaseActivity implements NewOrderPayAdapter.OrderActionListener
{

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;//标题
    @BindView(R.id.anop_product_iv)
    ImageView mAnopProductIv;//商品图片
    @BindView(R.id.anop_fl)
    FrameLayout mAnopFl;//规则容器
    @BindView(R.id.anop_product_name_tv)
    TextView mAnopProductNameTv;//商品名称
    @BindView(R.id.anop_product_hint_tv)
    TextView mAnopProductHintTv;//已选规格
    @BindView(R.id.anop_rv)
    RecyclerView mAnopRv;//商品列表
    @BindView(R.id.anop_add_address_ll)
    LinearLayout mAnopAddAddressLl;//添加地址按钮
    @BindView(R.id.anop_freight_tv)
    AdaptionSizeTextView mAnopFreightTv;//合计(含运费)
    @BindView(R.id.anop_confirm_tv)
    TextView mAnopConfirmTv;//确认支付
    @BindView(R.id.anop_add_address_tv)
    TextView mAnopAddAddressTv;//添加地址字样
    @BindView(R.id.anop_nsv)
    NestedScrollView mAnopNsv;//父布局
    @BindView(R.id.anop_deduction_tv)
    TextView mAnopDeductionTv;//抵扣金额
    @BindView(R.id.anop_deduction_rl)
    RelativeLayout mAnopDeductionRl;//抵扣金额父布局
    @BindView(R.id.anop_dollar_tv)
    TextView mAnopDollarTv;//美金显示

    /**
     * 产品规格id
     */
    private int specId;
    /**
     * 商品id
     */
    private int commodityId;
    /**
     * 库存
     */
    private int spareCount;

    /**
     * 页面数据
     */
    private NewOrderPayBean.DataBean orderData;

    /**
     * 获取运费的请求参数
     */
    private NewFreightInfo freightInfo;

    /**
     * Created once by refreshAdapter. buildFreightJson reads its row list, and the click, event
     * and delete handlers change it, so it must exist before any of them runs.
     */
    private NewOrderPayAdapter adapter;

    /**
     * 控制滚动
     */
    private Handler handler = null;

    //已选中的配送地址
    private List<NewOrderPayBean.DataBean.ConfirmOrderDetailBean> selectedDetails = new ArrayList<>();

    /**
     * When true, the next picked address replaces the row at editPosition instead of adding a row.
     * It also stops the scroll to the bottom after a freight reply.
     */
    private boolean editingAddress;

    /**
     * Row index saved by onSelectAddress. handleAddressSelected skips the replace if this index is
     * past the end of the list.
     */
    private int editPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order_pay);
        // Views must be bound before initView and initData use them. initData also creates the
        // adapter that the click and event handlers depend on.
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        initData();
    }

    /**
     * 初始化title
     */
    private void initTitleBar()
    {
        TopViewUtils.setTitle(mTopTitle, "确认订单");
        TopViewUtils.initBack(mTopTitle);
    }

    private void initView()
    {
        // Paired with the unregister in onDestroy; while registered, onEvent receives the address
        // chosen in the picker.
        EventBusUtils2.register(this);
        handler = new Handler();
    }

    private void initData()
    {

        // Both default to 0 when the extra is missing. They are copied into freightInfo below and
        // go out with every freight and submit request.
        specId = getIntent().getIntExtra("spec", 0);
        commodityId = getIntent().getIntExtra("commodityId", 0);

        String hint = getIntent().getStringExtra("specName");
        mAnopProductHintTv.setText(DevCommonUtils.toCheckValue(hint));

        String specPic = getIntent().getStringExtra("specPic");
        ImageLoader2.getInstance().displayImage(mContext, specPic, mAnopProductIv);

        String productName = getIntent().getStringExtra("ProductName");
        mAnopProductNameTv.setText(DevCommonUtils.toCheckValue(productName));

        // The first call creates the adapter and binds it to selectedDetails, which is still
        // empty.
        refreshAdapter();
        // orderData is still null here, so this returns without changing any view. Totals first
        // appear after a successful freight reply.
        updateFreightText(0);

        // A single instance kept for the screen's lifetime; buildFreightJson only swaps its detail
        // list.
        freightInfo = new NewFreightInfo();
        freightInfo.commodityId = commodityId;
        freightInfo.specId = specId;
    }

    @Override
    @OnClick({R.id.anop_add_address_ll, R.id.anop_deduction_rl, R.id.anop_confirm_tv})
    public void onClick(View view)
    {
        super.onClick(view);
        // Repeated taps on the same view id are dropped before any branch runs.
        if (ClickUtils.isFastDoubleClick(view.getId()))
        {
            return;
        }
        switch (view.getId())
        {
            case R.id.anop_add_address_ll:
                // Same limit of 20 that updateAddAddressButton uses to grey out the button.
                if (adapter.getData().size() >= 20)
                {
                    showToast("最多可选中20个配送地址");
                    return;
                }
                // Clears edit mode so the address picked after this click is appended as a new
                // row.
                editingAddress = false;
                ActivityNavigator.openSelectAddress(this, "2");
                break;
            case R.id.anop_deduction_rl:
                showDeductionHint();
                break;
            case R.id.anop_confirm_tv:
                // Both guards need at least one successful freight reply, because only that reply
                // fills selectedDetails and orderData.
                if (AppHelper.isListEmpty(selectedDetails))
                {
                    showToast("请选择配送地址");
                    return;
                }
                if (orderData == null)
                {
                    return;
                }

                // Posts the same product and address/quantity payload that was used to price the
                // freight.
                submitOrder(buildFreightJson());

                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder(String params)
    {

        // On success, opens the product order list and then finishes all activities. A server-side
        // error shows its message, and a network failure shows a generic retry toast.
        HttpRequest.postJsonAction(ApiRequests.postJson(params), new AbsCallback<String>()
        {
            @Override
            public void onFailure(HttpRequest2 request, Exception e)
            {
                LogUtils.e(e);
                dismissProgressDialog();
                showToast("提交订单失败，请重试");
            }

            @Override
            public void onSuccess(HttpRequest2 request, String result)
            {
                dismissProgressDialog();
                ResultCode code = ResultCode.getResultCode(result);
                if (code.isSuccess())
                {
                    Gson gson = new Gson();
                    NewOrderResultBean resultBean = gson.fromJson(result, NewOrderResultBean.class);

                    ActivityNavigator.openClass(NewOrderPayActivity.this, NewProductOrderListActivity.class);
                    ActivityNavigator.finishAllActivities(NewOrderPayActivity.this);
                } else
                {
                    showToast(code.getMessage());
                }
            }
        });

    }

    /**
     * 接收选择地址返回的event
     *
     * @param eventMessage
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage)
    {
        // Only messages with code 133 are handled here. Their data is expected to be an
        // AddressEvent.
        if (eventMessage.code == 133)
        {
            // A null payload returns early. Any other payload type throws on the cast and is
            // caught below, so the pick is ignored.
            try
            {
                Object data = eventMessage.data;
                if (data == null)
                {
                    return;
                }
                //地址id
                AddressEvent addressEvent = (AddressEvent) data;
                int userAddrId = DevConvertUtils.toInt(addressEvent.value4);
                LogUtils.d(addressEvent.value1 + "===" + addressEvent.value4);
                handleAddressSelected(userAddrId);
                // 地址id  发送获取运费的请求数据
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理选择地址返回的结果
     *
     * @param userAddrId
     */
    private void handleAddressSelected(int userAddrId)
    {
        //判断是否是重复的
        boolean isRepeat = false;
        // The scan covers every row, including the one being edited, so picking the address that
        // row already has is also rejected as a repeat.
        int size = adapter.getData().size();
        if (size != 0)
        {
            //遍历一下 已选中的地址 如果存在一样的地址 则重复了
            for (int i = 0; i < size; i++)
            {
                if (userAddrId == adapter.getData().get(i).userAddrId)
                {
                    isRepeat = true;
                }
            }
        }

        if (isRepeat)
        {
            showToast("地址不可重复，请重新选择");
        } else
        {
            NewOrderPayBean.DataBean.ConfirmOrderDetailBean detailBean = null;
            // When editing, only the address id changes and the quantity stays. detailBean stays
            // null, so there is no new row for requestFreight to roll back.
            if (editingAddress)
            {
                //替换原来的地址
                if (adapter.getData().size() > editPosition)
                {
                    adapter.getData().get(editPosition).userAddrId = userAddrId;
                }
            } else
            {
                // New rows start at quantity 1. detailBean is passed on so requestFreight can
                // remove this row if pricing fails.
                detailBean = new NewOrderPayBean.DataBean.ConfirmOrderDetailBean();
                detailBean.userAddrId = userAddrId;
                detailBean.quantity = 1;
                adapter.getData().add(detailBean);
            }
            //显示加载框
            showProgressDialog("获取中...");
            // isAdd is true for both add and edit; for an edit, bean is null.
            requestFreight(buildFreightJson(), false, detailBean, true);
        }
    }

    /**
     * 发请求获取运费所需(json)
     */
    private String buildFreightJson()
    {

        // Rows whose userAddrId is 0 are skipped. Example: rows (addr 5, qty 2) and (addr 0, qty
        // 1) yield a single entry {quantity 2, userAddrId 5}.
        List<NewFreightInfo.AddOrderDetailListBean> list = new ArrayList<>();

        int size = adapter.getData().size();

        for (int i = 0; i < size; i++)
        {
            NewOrderPayBean.DataBean.ConfirmOrderDetailBean item = adapter.getData().get(i);
            if (item.userAddrId != 0)
            {
                NewFreightInfo.AddOrderDetailListBean bean = new NewFreightInfo.AddOrderDetailListBean();
                bean.quantity = item.quantity;
                bean.userAddrId = item.userAddrId;
                list.add(bean);
            }
        }
        // Overwrites the detail list inside the shared freightInfo, so the returned JSON always
        // matches the current rows.
        freightInfo.addOrderDetailList = list;
        LogUtils.d("获取运费信息:" + JsonUtils.toJson(freightInfo));
        return JsonUtils.toJson(freightInfo);
    }

    /**
     * 获取运费信息
     *
     * @param json
     */
    private void requestFreight(String json, boolean isDelete, NewOrderPayBean.DataBean.ConfirmOrderDetailBean bean, boolean isAdd)
    {
        // isDelete skips the scroll after success. isAdd with bean removes a provisionally added
        // row when the request fails.
        HttpRequest.postJsonAction(ApiRequests.getJsonMapRequest(json), new AbsCallback<String>()
        {
            @Override
            public void onSuccess(HttpRequest2 request, String result)
            {
                dismissProgressDialog();
                ResultCode code = ResultCode.getResultCode(result);
                if (code.isSuccess())
                {
                    Gson gson = new Gson();
                    NewOrderPayBean orderPayBean = gson.fromJson(result, NewOrderPayBean.class);
                    // Totals and the confirm guard read orderData, so they always reflect the
                    // latest reply.
                    orderData = orderPayBean.data;

                    //获取的已选地址 放入参数集合
                    selectedDetails.clear();
                    // The server's detail list replaces the local rows, so what is shown after a
                    // reply is what the server returned.
                    selectedDetails.addAll(orderPayBean.data.confirmOrderDetail);
                    adapter.setOrderData(orderData);

                    //刷新
                    refreshAdapter();
                    //运费相关刷新
                    updateFreightText(orderPayBean.data.totalFreightAmount);

                    // The scroll happens only after an add. Edits and quantity changes set
                    // editingAddress, and deletions pass isDelete.
                    if (!editingAddress)
                    {
                        if (isDelete)
                        {
                            return;
                        }
                        //滚动到底部
                        handler.postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                try
                                {
                                    mAnopNsv.fullScroll(View.FOCUS_DOWN);
                                } catch (Exception e)
                                {

                                }
                            }
                        }, 100);
                    }

                } else
                {
                    // When the server rejects the request, the provisional row is taken back out
                    // before its message is shown.
                    if (isAdd)
                    {
                        adapter.getData().remove(bean);
                    }
                    showToast(code.getMessage());
                }

            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e)
            {
                LogUtils.e(e);
                // On a network failure the row is also rolled back, but no toast is shown.
                if (isAdd)
                {
                    adapter.getData().remove(bean);
                }
                dismissProgressDialog();
            }
        });
    }


    /**
     * 更新增加地址按钮的样式
     */
    private void updateAddAddressButton()
    {
        // At 20 rows the button switches to the add2 icon and grey text. Below 20 it uses add1 and
        // green.
        if (adapter.getData().size() >= 20)
        {
            Drawable drawable = BaseApplication.getAppContext().getResources().getDrawable(R.drawable.add2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAnopAddAddressTv.setCompoundDrawables(drawable, null, null, null);
            mAnopAddAddressTv.setTextColor(getResources().getColor(R.color.c_999999));
        } else
        {

            Drawable drawable = BaseApplication.getAppContext().getResources().getDrawable(R.drawable.add1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAnopAddAddressTv.setCompoundDrawables(drawable, null, null, null);
            mAnopAddAddressTv.setTextColor(getResources().getColor(R.color.c_29cda0));
        }
    }

    /**
     * The parameter is used only in the agentType 3 branch. The other branches read payAmount from
     * orderData.
     */
    private void updateFreightText(double totalFreightAmount)
    {
        if (orderData == null)
        {
            return;
        }
        int agentType = orderData.agentType;
        //agentType 为 3 时只显示总运费
        if (agentType == 3)
        {
            String text = "总运费：" + HtmlUtils.addHtmlColor("¥" + PriceFormatUtils.retailFormatPrice(totalFreightAmount), "#E93E3E");
            TextViewUtils.setHtmlText(mAnopFreightTv, text);
        } else
        {
            //合计(含运费):¥103.2
            int userPayType = orderData.userPayType;
            // Pay type 3 shows the exchange-rate line and appends the USD amount in brackets.
            // Every other pay type hides the rate line.
            if (userPayType == 3)
            {
                mAnopDollarTv.setVisibility(View.VISIBLE);
                mAnopDollarTv.setText("1USD=" + PriceFormatUtils.formatFourDouble(orderData.exchangeRate) + "CNY");
                String text = "合计(含运费)：" + HtmlUtils.addHtmlColor("¥" + PriceFormatUtils.retailFormatPrice(orderData.payAmount) + "($" + PriceFormatUtils.retailFormatPrice(orderData.exchangePayAmount) + ")", "#E93E3E");
                TextViewUtils.setHtmlText(mAnopFreightTv, text);
            } else
            {
                mAnopDollarTv.setVisibility(View.GONE);
                String text = "合计(含运费)：" + HtmlUtils.addHtmlColor("¥" + PriceFormatUtils.retailFormatPrice(orderData.payAmount), "#E93E3E");
                TextViewUtils.setHtmlText(mAnopFreightTv, text);
            }
        }

        // The deduction row is visible only when deductAmount is above 0. Its text is still set
        // when it is hidden.
        mAnopDeductionRl.setVisibility(orderData.deductAmount > 0 ? View.VISIBLE : View.GONE);
        //抵扣金额
        mAnopDeductionTv.setText("-¥" + PriceFormatUtils.retailFormatPrice(orderData.deductAmount));
    }

    /**
     * 刷新适配器
     */
    private void refreshAdapter()
    {
        // Builds and attaches the adapter only on the first call. Later calls only rebind the data
        // and restyle the button.
        if (adapter == null)
        {
            adapter = new NewOrderPayAdapter(this);
            adapter.setListener(this);
            mAnopRv.setLayoutManager(new LinearLayoutManager(this));
            mAnopRv.setNestedScrollingEnabled(false);
            mAnopRv.setAdapter(adapter);
        }
        // Called after every reply, so the list and the add button's style both follow the size of
        // selectedDetails.
        adapter.setNewData(selectedDetails);
        //更新按钮样式
        updateAddAddressButton();
    }

    private void showDeductionHint()
    {
        // The dialog has only its right (confirm) button; the left button is hidden after show.
        BaseDialog customEngineDialog = new BaseDialog(this, "抵扣金额", "抵扣金额用于抵扣订单商品金额，最多抵扣20%，不抵扣运费", null);
        customEngineDialog.show();
        customEngineDialog.setRightTextColor(R.color.c_29cda0);
        customEngineDialog.setLeftVisible(false);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Without this the bus would keep delivering address events to a destroyed activity.
        EventBusUtils2.unregister(this);
    }

    @Override
    public void onDeleteItem(NewOrderPayBean.DataBean.ConfirmOrderDetailBean item)
    {
        // Clears edit mode before the delete dialog opens.
        editingAddress = false;
        confirmDeleteAddress(item);
    }

    /**
     * 确认删除地址
     */
    private void confirmDeleteAddress(NewOrderPayBean.DataBean.ConfirmOrderDetailBean item)
    {
        BaseDialog customEngineDialog = new BaseDialog(this, "确认删除当前配送地址记录?", "取消", "确定", new BaseDialog.OnActionListener()
        {
            @Override
            public void onLeftClick()
            {

            }

            @Override
            public void onRightClick()
            {
                //执行删除
                selectedDetails.remove(item);
                adapter.setNewData(selectedDetails);
                //刷新请求
                showProgressDialog("获取中...");
                requestFreight(buildFreightJson(), true, null, false);
            }
        });
        customEngineDialog.show();
        customEngineDialog.setRightTextColor(R.color.c_29cda0);
    }

    @Override
    public void onSelectAddress(int position)
    {
        // The address picked next replaces the row at this position instead of adding one.
        editingAddress = true;
        editPosition = position;
        ActivityNavigator.openSelectAddress(this, "2");
    }

    @Override
    public void onQuantityChanged()
    {
        //数量变化 刷新
        editingAddress = true;
        showProgressDialog("获取中...");
        requestFreight(buildFreightJson(), false, null, false);
    }
}
