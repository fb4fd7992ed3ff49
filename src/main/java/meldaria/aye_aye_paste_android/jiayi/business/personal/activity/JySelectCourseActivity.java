/*
 * Lets the user pick courses from the "select_course_data" extra and sends the picks back over the
 * event bus. The selection lives in OrderProductAssist, outside this activity. initData adds the
 * items flagged isSelect to it and stores its getSelect() result in mOldSelectLists. The confirm
 * text sets mIsSure, posts a SelectCourseEvent carrying OrderProductAssist's current selection
 * under code 103, and finishes. If the page closes any other way, onDestroy clears
 * OrderProductAssist and re-selects the items held in mOldSelectLists.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JySelectCourseAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MarketingList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.event.SelectCourseEvent;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JySelectCourseContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.OrderProductAssist;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择课程
 */


public class JySelectCourseActivity extends JiaYiBaseActivity implements JySelectCourseContract.View{

  @BindView(R.id.ajsc_bptrv)
  BasePullToRefreshView mAjscBptrv;
  private JySelectCourseAdapter mAdapter;
  private List<MarketingList.ProductListBean> mOldSelectLists = new ArrayList<>();//进入页面时已选中的课程
  /**
   * Set only by the confirm action; onDestroy uses it to tell a confirmed exit from any other
   * exit.
   */
  private boolean mIsSure = false;
  private int productId;
  /**
   * Read from the "intent_type" extra. When it is true every course is listed; otherwise only
   * courses with ifBuy 0 are listed.
   */
  private boolean mIsPayStudyCard;

  @Override
  protected BasePresenter presenter() {
    return null;
  }

  @Override
  protected int contentView() {
    return R.layout.activity_jy_select_course;
  }

  @Override
  public void onStateError() {

  }

  @Override
  public void onStateEmpty() {

  }

  @Override
  protected void initView() {
    mNavigationView.setTitle("选择课程");
    mNavigationView.setNegativeText("确定",R.color.c_333333);
    setStateLayout(StateLayout.STATE_SUCCESS);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {

    List<MarketingList.ProductListBean> list = (List<MarketingList.ProductListBean>) getIntent().getSerializableExtra("select_course_data");
    List<MarketingList.ProductListBean> productLists = new ArrayList<>();

    mIsPayStudyCard = getIntent().getBooleanExtra("intent_type", false);
    // Without intent_type, courses with ifBuy other than 0 are neither listed nor pre-selected.
    // For example, items with ifBuy 0, 1, 0 list the first and third only.
    if (!mIsPayStudyCard) {
      int size = list.size();
      for (int i = 0; i < size; i++) {
        if (list.get(i).ifBuy == 0) {
          productLists.add(list.get(i));
          if (list.get(i).isSelect) {
            // Adds to OrderProductAssist's selection, which this method does not clear first.
            OrderProductAssist.select(list.get(i));
          }
        }

      }
    } else {
      productLists = list;
      int size = list.size();
      for (int i = 0; i < size; i++) {
        if (list.get(i).isSelect) {
          OrderProductAssist.select(list.get(i));
        }
      }
    }

    // Taken after seeding, so it reflects the pre-flagged items together with anything
    // OrderProductAssist already held.
    mOldSelectLists = OrderProductAssist.getSelect();
    if (mAdapter == null) {
      // The productId extra defaults to 0 when absent and is passed to the adapter as is.
      mAdapter = new JySelectCourseAdapter(this, productLists, getIntent().getIntExtra("productId",0));
      LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
      mAjscBptrv.setLayoutManager(manager);
      mAjscBptrv.setAdapter(mAdapter);
      // Refresh and load-more are switched off because the whole list arrives in the intent.
      mAjscBptrv.setEnableRefresh(false);
      mAjscBptrv.setEnableLoadMore(false);
    } else {
      mAdapter.setNewData(list);
    }
  }

  @Override
  protected void initListener() {

    mNavigationView.setOnNegativeTextListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Must be set before finish(), so that onDestroy keeps the confirmed selection instead of
        // re-selecting the entry snapshot.
        mIsSure = true;
        SelectCourseEvent event = new SelectCourseEvent();
        event.setProductListBeans(getSelectLists());
        EventBusUtils.sendEvent(new BaseEventBus<>(103, event));
        finish();
      }
    });

    mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  private List<MarketingList.ProductListBean> getSelectLists() {

    return OrderProductAssist.getSelect();
  }

  @Override
  public void getProductList(boolean productList, List<MarketingList.ProductListBean> productLists) {

  }

  private String getSelectCourseNames() {
    List<MarketingList.ProductListBean> selectList = OrderProductAssist.getSelect();

    int size = selectList.size();

    String productNames = "";
    for (int i = 0; i < size; i++) {

      productNames += selectList.get(i).productName + ",";
    }

    return productNames;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // 未点确定时恢复进入页面前的选择
    if (!mIsSure) {
      OrderProductAssist.clear();
      // Null entries in the snapshot are skipped when re-selecting.
      for (MarketingList.ProductListBean productList : mOldSelectLists) {
        if (productList != null)
          OrderProductAssist.select(productList);
      }
    }

  }

}
