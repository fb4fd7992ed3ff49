/*
 * Lists the user's orders of the kind given by the "type" argument in a pull-to-refresh list,
 * switching to an empty layout when there are no rows. The presenter loads pages and reports back
 * through setOrderList, cancelOrder, deleteOrder, setOrderDetailInfo and doPay. Row buttons arrive
 * through onLeft and onRight, which first store the order number and row position so later
 * callbacks act on the same order. Paying runs from the pay popup to presenter.doPay, then
 * Pingpp.createPayment, then onActivityResult, which after a delay broadcasts event 106;
 * receiveEvent answers that event by reloading the list.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyMyLearningCardActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.OrderListAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.JyOrderDetailBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UserOrderListBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.event.MainEvent;
import meldaria.aye_aye_paste_android.jiayi.business.personal.event.PaySuccessEvent;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyOrderListContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyOrderListPresenter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.HintDialogUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.JyPayPopupWindow;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseFragment;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

import com.pingplusplus.android.Pingpp;

import java.util.List;

import pay.PayResult;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class JyOrderFragment extends JiaYiBaseFragment implements JyOrderListContract.View,
        OnRefreshLoadmoreListener, OrderListAdapter.ClickCallBack {


    @BindView(R.id.fjo_bprv)
    BasePullToRefreshView mFjoBprv;
    private JyOrderListPresenter mPresenter;
    /**
     * Stays -1 until initData reads the "type" argument; every list request passes it.
     */
    private int mType = -1;
    private OrderListAdapter mAdapter;
    private List<UserOrderListBean.OrderListBean> mOrderListBeans;
    /**
     * Adapter row index of the last clicked order, read by getProductName.
     */
    private int mOperatePos;
    /**
     * Order number of the last clicked row; the pay popup and setOrderDetailInfo use this field.
     */
    private String mOrderNo;
    @BindView(R.id.fjo_empty_ll)
    LinearLayout mFjoEmptyLl;
    private String mPayType;


    @Override
    public int contentView() {
        return R.layout.frament_jy_order;
    }

    @Override
    public void initData() {
        // A missing "type" key gives 0 from Bundle.getInt.
        mType = getArguments().getInt("type");
        mPresenter.getOrderList(true, mType);
    }

    @Override
    public void initListener() {
        mFjoBprv.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initView() {
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    public void setOrderList(List<UserOrderListBean.OrderListBean> orderListBeans) {
        operateOrderInfo(orderListBeans);
    }

    @Override
    public void cancelOrder(boolean isSuccess) {
        // Progress is dismissed on success and failure; only success shows a toast and reloads
        // from the first page.
        dismissProgress();
        if (isSuccess) {
            showToast("取消成功");
            mPresenter.getOrderList(true, mType);
        }
    }

    @Override
    public void deleteOrder(boolean isSuccess) {
        dismissProgress();
        if (isSuccess) {
            // Unlike cancel, a successful delete reloads without a toast.
            mPresenter.getOrderList(true, mType);
        }
    }

    @Override
    public void setOrderDetailInfo(JyOrderDetailBean jyOrderDetailBean) {
        // Progress is dismissed even when no detail bean came back; only a non-null bean opens the
        // place-order screen for mOrderNo.
        dismissProgress();
        if (jyOrderDetailBean != null) {
            JiaYiIntentUtils.enterIntoPlaceOrder(getActivity(),mOrderNo,502,true,jyOrderDetailBean);
        }
    }

    @Override
    public void doPay(boolean isSuccess, String chargeString) {
        if (isSuccess) {
            // The charge string from the presenter goes to the Ping++ SDK with this fragment as
            // host, so the result comes back to onActivityResult under
            // Pingpp.REQUEST_CODE_PAYMENT.
            Pingpp.createPayment(this, chargeString);
        }
    }

    @Override
    public void setLoadMoreByTotal(int total) {
        mFjoBprv.setLoadMoreByTotal(total);
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getOrderList(true, mType);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        mPresenter.getOrderList(false, mType);
    }

    @Override
    public void onStateError() {
        mPresenter.getOrderList(true, mType);
    }

    @Override
    public void onStateEmpty() {
        mPresenter.getOrderList(true, mType);
    }


    @Override
    protected BaseIPresenter presenter() {
        return mPresenter = new JyOrderListPresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEventBus message) {
        super.receiveEvent(message);
        switch (message.code) {
            case 133:
                // only the fragment the user is looking at reloads
                if (getUserVisibleHint()) {
                    mPresenter.getOrderList(true, mType);
                }
                break;
            case 106:
                // Event 106 reloads even when this fragment is not visible; onActivityResult sends
                // it after a successful payment.
                mPresenter.getOrderList(true, mType);
                break;
            default:
                break;
        }
    }

    private void operateOrderInfo(List<UserOrderListBean.OrderListBean> orderListBeans) {
        this.mOrderListBeans = orderListBeans;
        // The adapter, layout manager, click callback and background colours are set up once, on
        // the first delivery; later deliveries only replace the data.
        if (mAdapter == null) {
            mAdapter = new OrderListAdapter(BaseApplication.currentActivity);
            mFjoBprv.setLayoutManager(new LinearLayoutManager(BaseApplication.currentActivity));
            mAdapter.setNewData(orderListBeans);
            mAdapter.setClickCallBack(this);
            mFjoBprv.setAdapter(mAdapter);
            mFjoBprv.setRecyclerViewBackgroundColor(getResources().getColor(R.color.c_f8f8f8));
            mFjoBprv.setBackgroundColor(getResources().getColor(R.color.c_f8f8f8));
        } else {
            mAdapter.setNewData(orderListBeans);
        }
        // Runs after every delivery so both indicators stop and the list or empty layout is chosen
        // from the new row count.
        operateEmpty();

    }

    private void operateEmpty() {
        if (mFjoBprv != null) {
            mFjoBprv.finishLoadmore();
            mFjoBprv.finishRefresh();
        }
        setEmptyView();
    }

    private void setEmptyView() {
        // The list shows only with at least one row; no adapter or zero rows shows the empty
        // layout.
        if (mAdapter != null && mAdapter.getData().size() > 0) {
            mFjoBprv.setVisibility(View.VISIBLE);
            mFjoEmptyLl.setVisibility(View.GONE);
        } else {
            mFjoBprv.setVisibility(View.GONE);
            mFjoEmptyLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLeft(int status, String orderNo, int operatePos) {
        mOrderNo = orderNo;
        mOperatePos = operatePos;
        // Only status 0 acts here, asking for confirmation before cancelling; other statuses only
        // record the order and position.
        if (status == 0) {
            HintDialogUtils.showDialog(mActivity, "提醒", "订单一旦取消，限时优惠可能一并失效不可恢复。确认取消？", "再等等", "取消订单", new HintDialogUtils.DialogCallBack() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onCommit() {
                    // Uses the orderNo parameter captured for this dialog, so a later click on
                    // another row does not change which order gets cancelled.
                    mPresenter.cancelOrder(orderNo);
                }
            });
        }

    }

    @Override
    public void onRight(int status, String orderNo, int operatePos, int orderType, double needPay, int categoryType) {
        mOrderNo = orderNo;
        mOperatePos = operatePos;
        // The status value picks the action: 0 opens the pay popup, 1 navigates onward, 2 asks to
        // delete; since the checks compare one value, at most one branch runs.
        if (status == 0) {
            showPayDialog(needPay);
        }

        if (status == 1) {
            // For orderType 1 the category picks the events: category 3 sends course type 2 with
            // event 137, any other category sends course type 1 with event 138.
            if (orderType == 1) {


                if (categoryType == 3) {
                    MainEvent mainEvent = new MainEvent();
                    mainEvent.setCourseType(2);
                    EventBusUtils.sendEvent(new BaseEventBus<MainEvent>(108, mainEvent));
                    EventBusUtils.sendEvent(new BaseEventBus(137));
                } else {
                    MainEvent mainEvent = new MainEvent();
                    mainEvent.setCourseType(1);
                    EventBusUtils.sendEvent(new BaseEventBus<MainEvent>(108, mainEvent));
                    EventBusUtils.sendEvent(new BaseEventBus(138));
                }


                // The host activity closes after both events are sent.
                mActivity.finish();
            } else {
                // Orders of any other type open the learning card screen instead.
                JiaYiIntentUtils.startActivity(mActivity, JyMyLearningCardActivity.class);

            }
        }

        if (status == 2) {
            HintDialogUtils.showDialog(mActivity, "提醒", "删除订单后不可恢复，确认删除？", new HintDialogUtils.DialogCallBack() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onCommit() {
                    // Like cancel, deletion uses the captured orderNo rather than the shared
                    // field.
                    mPresenter.deleteOrder(orderNo);
                }
            });
        }
    }

    private void showPayDialog(double needPay) {
        final JyPayPopupWindow payPopupWindow = new JyPayPopupWindow(mActivity, needPay, new JyPayPopupWindow.OnPayListener() {
            @Override
            public void pay(String payType) {
                mPayType = payType;
                // Reads mOrderNo when the user picks a pay type, so it reflects the row most
                // recently clicked at that moment.
                mPresenter.doPay(mOrderNo, payType);
            }
        });
        // The popup is anchored at the bottom centre of the fjo_ll view looked up in the host
        // activity.
        payPopupWindow.showAtLocation((View) mActivity.findViewById(R.id.fjo_ll), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The window is dimmed to 0.5 while the popup is open; the dismiss listener below puts it
        // back to 1.
        AppHelper.setWindowAlpha(mActivity, 0.5f);
        payPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppHelper.setWindowAlpha(mActivity, 1f);
            }
        });
    }


    /**
     * Joins the product names of the row at mOperatePos with commas and no trailing comma, e.g.
     * names A, B, C give "A,B,C"; an empty order list or product list gives "".
     */
    private String getProductName() {
        String productName = "";
        if (!AppHelper.isListEmpty(mAdapter.getData())
                && !AppHelper.isListEmpty(mAdapter.getData().get(mOperatePos).orderProductList)) {
            int size = mAdapter.getData().get(mOperatePos).orderProductList.size();
            for (int i = 0; i < size; i++) {
                // Only the last name is appended without a following comma.
                if (i == mAdapter.getData().get(mOperatePos).orderProductList.size() - 1) {
                    productName += mAdapter.getData().get(mOperatePos).orderProductList.get(i).productName;
                } else {
                    productName += mAdapter.getData().get(mOperatePos).orderProductList.get(i).productName + ",";
                }
            }
        }
        return productName;
    }


    @Override
    public void finishRefresh() {
        // The view may already be unbound when a late response arrives, so both calls are skipped
        // then.
        if (mFjoBprv != null) {
            mFjoBprv.finishRefresh();
            mFjoBprv.finishLoadmore();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a Ping++ result with RESULT_OK whose PayResult reports success continues; anything
        // else is ignored without a message.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                PayResult payResult = new PayResult(data);
                if (payResult.isSuccess()) {
                    showProgress();
                    // The Handler is created on the thread running onActivityResult, so the
                    // runnable later runs on that same thread; progress stays visible through the
                    // 2000 ms delay.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgress();
                            PaySuccessEvent payResult = new PaySuccessEvent();
                            payResult.setPayStudyCard(false);
                            // Event 106 reaches receiveEvent here and in any other registered
                            // receiver, reloading this list.
                            EventBusUtils.sendEvent(new BaseEventBus(106, payResult));
                        }
                    }, 2000);
                }
            }
        }
    }
}
