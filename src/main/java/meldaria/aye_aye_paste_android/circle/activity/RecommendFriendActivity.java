/*
 * Shows a list of recommended matches. onCreate sets the layout, binds the views, installs a
 * vertical list with its adapter and then requests the default info from the server. On a success
 * code the whole response is parsed, and its matches list is handed to the adapter. The parsed
 * bean is also kept so that tapping the match text can open its survey link in a web page. Tapping
 * the cancel image closes the screen.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.adapter.RecommendFriendAdapter;
import meldaria.aye_aye_paste_android.circle.bean.RecommendFriendBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ActivityUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;

import java.util.List;

public class RecommendFriendActivity extends BaseActivity {
  /**
   * Created in initViews; the request callback writes into it, so it must exist before initData
   * runs.
   */
  private RecommendFriendAdapter adapter;
  
  /**
   * Null until a successful response has been parsed; onViewClicked checks this before it reads
   * the survey link.
   */
  private RecommendFriendBean bean;
  
  @BindView(R.id.cancel_iv)
  ImageView mCancelIv;
  
  @BindView(R.id.match_tv)
  TextView mMatchTv;
  
  @BindView(R.id.recylerview)
  RecyclerView mRecylerview;
  
  @BindView(R.id.title_rl)
  RelativeLayout mTitleRl;
  
  @BindView(R.id.title_tv)
  TextView mTitleTv;
  
  private void initData() {
    // Runs after initViews, because the success callback calls setData on the adapter.
    HttpRequest.request(ApiRequests.getDefaultInfo(), new AbsCallback<String>() {
          @Override
          public void onFailure(HttpRequest2 request, Exception e) {
            DevLogger.e(e.toString());
          }
          
          @Override
          public void onSuccess(HttpRequest2 request, String response) {
            // The code wrapper is read first, and the full response is parsed into
            // RecommendFriendBean only when it reports success.
            CodeData codeData = CodeData.getCodeData(response);
            if (codeData.isCodeSuccess()) {
              Gson gson = new Gson();
              RecommendFriendActivity.this.bean = gson.fromJson(response, RecommendFriendBean.class);
              List<RecommendFriendBean.DataBean.MatchsBean> list = RecommendFriendActivity.this.bean.getData().getMatchs();
              RecommendFriendActivity.this.adapter.setData(list);
            } 
            // Checked separately from success, so the server message can be toasted with either
            // outcome whenever the alert flag is set.
            if (codeData.isAlertIf())
              ToastUtils.showShort(BaseApplication.getAppContext(), codeData.getMsg()); 
          }
        });
  }
  
  @Override
  public void initViews() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    this.mRecylerview.setLayoutManager(linearLayoutManager);
    RecommendFriendAdapter recommendFriendAdapter = new RecommendFriendAdapter(this);
    this.adapter = recommendFriendAdapter;
    this.mRecylerview.setAdapter(recommendFriendAdapter);
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_commendfriend);
    // Binding must come before initViews, which uses mRecylerview straight away.
    ButterKnife.bind(this);
    initViews();
    initData();
  }
  
  @OnClick({2131364153, 2131366808})
  public void onViewClicked(View view) {
    int id = view.getId();
    // The cancel id closes the screen; the match id opens the survey; any other id does nothing.
    if (id != R.id.cancel_iv) {
      // the bean is only set once the recommendation data has loaded
      if (id == R.id.match_tv && this.bean != null && this.bean.getData().getSurveyLink() != null)
        ActivityNavigator.openWebWithTitle(this, "", this.bean.getData().getSurveyLink()); 
    } else {
      ActivityUtils.getManager().finishActivity(this);
    } 
  }
}
