/*
 * Searches articles by keyword, one page at a time. Submitting the search field resets the page to
 * 1, increments searchId and requests page 1; each pull-up load-more requests the current page.
 * Every request captures searchId when it is sent, and a success response whose captured id no
 * longer matches is dropped, so results from an older search never mix into a newer one. Page 1
 * replaces the adapter's data, later pages are appended, and page advances after each accepted
 * page. A short page switches load-more off after a delay.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.adapter.BaikeSearchAdapter;
import meldaria.aye_aye_paste_android.circle.bean.BaikeNormalBean;
import meldaria.aye_aye_paste_android.im.widget.EditTextSearch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ActivityUtils;
import dev.utils.app.toast.ToastUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

public class SearchBaikeActivity extends BaseActivity {
  private BaikeSearchAdapter adapter;
  
  /**
   * Holds only the page-1 list. It decides whether the no-result text is shown.
   */
  private List<BaikeNormalBean.DataBean> dataList;
  
  @BindView(R.id.cancel_tv)
  TextView mCancelTv;
  
  @BindView(R.id.empty_iv)
  ImageView mEmptyIv;
  
  @BindView(R.id.empty_ll)
  LinearLayout mEmptyLl;
  
  @BindView(R.id.empty_tv)
  TextView mEmptyTv;
  
  @BindView(R.id.noresult_tv)
  TextView mNoresultTv;
  
  @BindView(R.id.recylerview)
  RecyclerView mRecylerview;
  
  @BindView(R.id.refesh)
  SmartRefreshLayout mRefesh;
  
  @BindView(R.id.search_et)
  EditTextSearch mSearchEt;
  
  /**
   * Next page to request. It starts at 1 and increases only after a successful response with a
   * non-null data list.
   */
  private int page = 1;
  
  /**
   * Generation counter for searches. A new submit increments it, and both the response handler and
   * the delayed runnable compare their captured copy against it.
   */
  private int searchId;
  
  /**
   * Read once in onCreate from the logged-in user and sent with every search.
   */
  private String userId;
  
  private void searchBaike(String pageIndex) {
    // Snapshot of the generation this request belongs to.
    final int requestSearchId = this.searchId;
    // The page size is sent as "10", the same size the short-page check below uses. The keyword is
    // read and trimmed from the field each time, so a load-more sends whatever text the field
    // holds now.
    HttpRequest.requestTagged(ApiRequests.searchArticles("10", pageIndex, this.mSearchEt.getText().toString().trim(), this.userId).setExtra(this.TAG), new AbsCallback<String>() {
          @Override
          public void onFailure(HttpRequest2 request, Exception e) {
            // A failure only stops the loading indicator; page is unchanged, so the next load-more
            // asks for the same page again.
            SearchBaikeActivity.this.mRefesh.finishLoadmore();
          }
          
          @Override
          public void onNetWorkError(HttpRequest2 request) {
            super.onNetWorkError(request);
          }
          
          @Override
          public void onSuccess(HttpRequest2 request, String response) {
            // Example: a request is sent while searchId is 3, and the user submits again, raising
            // it to 4; the late response for 3 returns here untouched.
            if (requestSearchId != SearchBaikeActivity.this.searchId) {
              return;
            }
            BaikeNormalBean baikeNormalBean = new Gson().fromJson(response, BaikeNormalBean.class);
            // Only code 1 is treated as data; any other code shows the server's message instead.
            if (1 == baikeNormalBean.getCode()) {
              List<BaikeNormalBean.DataBean> data = baikeNormalBean.getData();
              if (data != null) {
                if (SearchBaikeActivity.this.page == 1) {
                  SearchBaikeActivity.this.dataList = data;
                  SearchBaikeActivity.this.adapter.setData(SearchBaikeActivity.this.dataList);
                } else {
                  SearchBaikeActivity.this.adapter.addData(data);
                } 
                // a page shorter than the requested size of 10 is the last one
                if (data.size() < 10) {
                  SearchBaikeActivity.this.mRefesh.finishLoadmore();
                  (new Handler()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                          if (requestSearchId == SearchBaikeActivity.this.searchId) {
                            SearchBaikeActivity.this.mRefesh.setLoadmoreFinished(true);
                          }
                        }
                      }, 1500L);
                } else {
                  SearchBaikeActivity.this.mRefesh.finishLoadmore();
                } 
                // dataList is assigned only on page 1, while later pages go through addData.
                if (SearchBaikeActivity.this.dataList == null || SearchBaikeActivity.this.dataList.size() == 0) {
                  SearchBaikeActivity.this.mNoresultTv.setVisibility(View.VISIBLE);
                } else {
                  SearchBaikeActivity.this.mNoresultTv.setVisibility(View.GONE);
                } 
                // Example: page 1 returns 10 items, so page becomes 2 and the next load-more
                // requests "2".
                SearchBaikeActivity.this.page++;
              } 
            } else {
              ToastUtils.showShort(SearchBaikeActivity.this.mContext, baikeNormalBean.getMsg());
            } 
            // Runs on every success path, including a null data list, so the loading indicator
            // always stops.
            SearchBaikeActivity.this.mRefesh.finishLoadmore();
          }
        });
  }
  
  @Override
  public void initViews() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mContext);
    this.mRecylerview.setLayoutManager(linearLayoutManager);
    BaikeSearchAdapter baikeSearchAdapter = new BaikeSearchAdapter(this.mContext);
    this.adapter = baikeSearchAdapter;
    this.mRecylerview.setAdapter(baikeSearchAdapter);
    // Pull-to-refresh is off; the list grows only through load-more.
    this.mRefesh.setEnableRefresh(false);
    this.mRefesh.setOnLoadmoreListener(new OnLoadmoreListener() {
          @Override
          public void onLoadmore(RefreshLayout refreshLayout) {
            SearchBaikeActivity.this.searchBaike(SearchBaikeActivity.this.page + "");
          }
        });
    this.mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
            // An empty or blank keyword shows a prompt and rejects the action, whatever key was
            // pressed.
            if (TextUtils.isEmpty(SearchBaikeActivity.this.mSearchEt.getText().toString().trim())) {
              ToastUtils.showShort(SearchBaikeActivity.this.mContext, "请输入关键字！");
              return false;
            } 
            // event is null for plain IME actions, hence the null check.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
              // page and searchId are reset before the request goes out, so the response is judged
              // as page 1 of the new generation.
              SearchBaikeActivity.this.page = 1;
              SearchBaikeActivity.this.searchId++;
              SearchBaikeActivity.this.searchBaike("1");
              // Re-enables load-more, which an earlier short page may have switched off.
              SearchBaikeActivity.this.mRefesh.setLoadmoreFinished(false);
              KeyBoardUtils.closeKeyboard(SearchBaikeActivity.this.mSearchEt);
              return true;
            } 
            return false;
          }
        });
    this.mSearchEt.setDrawableRightListener(new EditTextSearch.OnRightDrawableClickListener() {
          @Override
          public void onRightDrawableClick(View view) {
            // Clearing resets only page and the text; searchId, the shown list and the load-more
            // state stay as they are.
            SearchBaikeActivity.this.page = 1;
            SearchBaikeActivity.this.mSearchEt.setText(null);
            SearchBaikeActivity.this.mSearchEt.clearComposingText();
          }
        });
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_searchbaike);
    // Needs a logged-in user, because loginBean is read here before anything else.
    this.userId = UserLoginManager.INSTANCE.loginBean.getUserID();
    ButterKnife.bind(this);
    initViews();
  }
  
  @OnClick({2131367581, 2131364154})
  public void onViewClicked(View view) {
    // Only the cancel id acts; other ids routed here do nothing.
    if (view.getId() == R.id.cancel_tv) {
      ActivityUtils.getManager().finishActivity(this);
      OpenRight();
    } 
  }
}
