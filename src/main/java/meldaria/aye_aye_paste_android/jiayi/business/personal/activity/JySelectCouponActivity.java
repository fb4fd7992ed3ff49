/*
 * Shows the coupon list from the "data" extra, usable coupons first, and sends the user's choice
 * back over the event bus before closing. filterCoupon marks as selected the coupon whose couponNo
 * equals the "couponId" extra, and it splits the coupons by useState. The adapter reports the
 * choice through onUpdate, which posts the first coupon's amount and number with use set to true.
 * The not-use row instead posts an event with use set to false. Both paths post under code 104 and
 * then finish.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyCouponSelectListAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.JyOrderInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.event.SelectCouponEvent;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JySelectCouponPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class JySelectCouponActivity extends JiaYiBaseActivity<JySelectCouponPresenter> implements JyCouponSelectListAdapter.SelectCouponCallBack,
    View.OnClickListener {
  @BindView(R.id.ajsc_cb)
  ImageView mAjscCb;
  @BindView(R.id.ajsc_nonuse_rl)
  LinearLayout mAjscNonuseRl;
  @BindView(R.id.asc_rv)
  RecyclerView mAscRv;

  /**
   * This is the list object that filterCoupon returns and that is handed to the adapter: valid
   * coupons followed by invalid ones.
   */
  private List<JyOrderInfoBean.UserCouponVoListBean> mList = new ArrayList<>();
  private JyCouponSelectListAdapter mAdapter;
  private List<JyOrderInfoBean.UserCouponVoListBean> mValidLists = new ArrayList<>(); //可用优惠卷
  private List<JyOrderInfoBean.UserCouponVoListBean> mInvalidLists = new ArrayList<>();//不可用优惠卷

  @Override
  protected JySelectCouponPresenter presenter() {
    return null;
  }

  @Override
  protected int contentView() {
    return R.layout.activity_jy_select_coupon;
  }

  @Override
  public void onStateEmpty() {

  }

  @Override
  public void onStateError() {

  }

  @Override
  protected void initView() {
    setStateLayout(StateLayout.STATE_SUCCESS);
    mNavigationView.setTitle("优惠券");
    mStateLayout.setEmptyDrawable(R.drawable.my_coupons_empty);
    mStateLayout.setEmptyText("还没有券哦");
    // The check image is made non-clickable; the no-coupon choice is sent only from the not-use
    // row, through onClick.
    mAjscCb.setClickable(false);

    mStateLayout.setOnStateEmptyListener(null);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    List<JyOrderInfoBean.UserCouponVoListBean> list = (List<JyOrderInfoBean.UserCouponVoListBean>) getIntent().getSerializableExtra("data");
    if (mAdapter == null) {
      mAdapter = new JyCouponSelectListAdapter(this, filterCoupon(list));
      mAdapter.setSelectCouponCallBack(this);
      mAscRv.setLayoutManager(new LinearLayoutManager(this));
      mAscRv.setAdapter(mAdapter);
    } else {
      mAdapter.setNewData(filterCoupon(list));
    }

    mStateLayout.setStateLayout(null, list);
  }

  /**
   * For null or empty input, mList is returned as it stands, which is empty on the first call.
   * Example: A(useState 1), B(useState 0), C(useState 1) with couponId equal to B's number gives
   * [A, C, B], with B flagged isSelect. Any useState other than 1 counts as invalid.
   */
  private List<JyOrderInfoBean.UserCouponVoListBean> filterCoupon(List<JyOrderInfoBean.UserCouponVoListBean> list) {
    if (list != null && list.size() > 0) {
      mList.addAll(list);
      mValidLists.clear();
      mInvalidLists.clear();
      int size = list.size();

      for (int i = 0; i < size; i++) {
        if (list.get(i).couponNo.equals(getIntent().getStringExtra("couponId"))) {
          list.get(i).isSelect = true;
        }
        if (list.get(i).useState == 1) {
          mValidLists.add(list.get(i));
        } else {
          mInvalidLists.add(list.get(i));
        }
      }

      // The result keeps all valid coupons, then all invalid ones, each group in its input order.
      mList.clear();
      mList.addAll(mValidLists);
      mList.addAll(mInvalidLists);
    }

    return mList;
  }

  @Override
  protected void initListener() {
    mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @Override
  public void onUpdate(List<JyOrderInfoBean.UserCouponVoListBean> data) {

    // Only the first coupon in data is reported. A null or empty list sends nothing, but the page
    // still closes.
    if (data != null && data.size() > 0) {

      SelectCouponEvent event = new SelectCouponEvent();
      event.setUse(true);
      event.setCouponAmount(data.get(0).orderDisciunts);
      event.setCouponId(data.get(0).couponNo);
      EventBusUtils.sendEvent(new BaseEventBus<>(104, event));
    }

    finish();
  }

  @Override
  @OnClick({R.id.ajsc_nonuse_rl})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ajsc_nonuse_rl:
        informNonuse();
        break;
    }
  }

  /**
   * Sends only use=false, with no amount or coupon number, under the same code 104 that onUpdate
   * uses.
   */
  private void informNonuse() {
    SelectCouponEvent event = new SelectCouponEvent();
    event.setUse(false);
    EventBusUtils.sendEvent(new BaseEventBus<>(104, event));
    finish();
  }
}
