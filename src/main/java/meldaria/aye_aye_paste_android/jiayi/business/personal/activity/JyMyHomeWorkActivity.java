/*
 * Shows the user's homework in a pull-to-refresh list whose data comes from JyMyHomeWorkPresenter.
 * presenter() creates the presenter and keeps it. initData, a pull-down, and the error and empty
 * state retries all call reqData(true); pulling up calls reqData(false). The presenter answers
 * through the contract methods: it supplies the list through setMyHomeWorkListData, stops the
 * refresh and load-more indicators through finishRefresh, and reports the total count to LoadMore.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyMyHomeWorkAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.HomeWorkList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyMyHomeWorkContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyMyHomeWorkPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 我的作业页面
 */
public class JyMyHomeWorkActivity extends JiaYiBaseActivity
    implements JyMyHomeWorkContract.View, OnRefreshListener, OnLoadmoreListener {

  @BindView(R.id.ajmhw_bptrv)
  BasePullToRefreshView mAjmhwBptrv;
  /**
   * Kept as a concrete type so reqData can call getMyHomeWorkListData, which the base class's
   * BasePresenter type does not expose.
   */
  private JyMyHomeWorkPresenter mPresenter;
  private JyMyHomeWorkAdapter mAdapter;

  @Override
  protected int contentView() {
    return R.layout.activity_jy_my_home_work;
  }

  @Override
  protected BasePresenter presenter() {
    mPresenter = new JyMyHomeWorkPresenter(this);
    return mPresenter;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    reqData(true);
  }

  @Override
  protected void initListener() {
    mAjmhwBptrv.setOnRefreshListener(this);
    mAjmhwBptrv.setOnLoadMoreListener(this);
    mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @Override
  protected void initView() {
    // Forces the success state at once, so the list is visible while the first request is still
    // running.
    setStateLayout(StateLayout.STATE_SUCCESS);
    mNavigationView.setTitle("作业");

  }

  @Override
  public void setMyHomeWorkListData(List<HomeWorkList.ListBean> data) {
    // The first delivery creates the adapter and a vertical LinearLayoutManager. Later deliveries
    // pass the list to setNewData on the same adapter instead of rebuilding it.
    if (mAdapter == null) {
      mAdapter = new JyMyHomeWorkAdapter(JyMyHomeWorkActivity.this, data);
      mAjmhwBptrv.setAdapter(mAdapter);
      mAjmhwBptrv.setLayoutManager(new LinearLayoutManager(JyMyHomeWorkActivity.this));
    } else {
      mAdapter.setNewData(data);
    }
  }

  /**
   * 刷新完成
   */
  @Override
  public void finishRefresh() {
    // The view field is nulled when the binding is unbound, so this check covers a presenter
    // callback that arrives after the views are released.
    if (mAjmhwBptrv != null) {
      mAjmhwBptrv.finishRefresh();
      // Both indicators are stopped because this one callback ends refresh and load-more requests
      // alike.
      mAjmhwBptrv.finishLoadmore();
    }
  }

  @Override
  public void LoadMore(int count) {
    // Passes the total item count to the list view, which uses it to decide whether more pages can
    // be loaded.
    mAjmhwBptrv.setLoadMoreByTotal(count);
  }

  private void reqData(boolean isRefresh) {
    // Does nothing until presenter() has assigned mPresenter. Any exception thrown while starting
    // the request is printed rather than allowed to crash the screen.
    if (mPresenter != null) {
      try {
        mPresenter.getMyHomeWorkListData(isRefresh);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    reqData(true);
  }

  @Override
  public void onLoadmore(RefreshLayout refreshlayout) {
    reqData(false);
  }

  @Override
  public void onStateError() {
    // Retrying from the error or empty state always reloads from the first page.
    reqData(true);
  }

  @Override
  public void onStateEmpty() {
    reqData(true);
  }
}
