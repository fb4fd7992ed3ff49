/*
 * Shows one category of featured items as a paged list with load-more, and fades in a white title
 * bar as the user scrolls past a banner header. onCreate reads the category id, title, image and
 * description from the launching intent. It then builds the views and adapter in initViews and
 * requests page 1. Each load-more request reuses the page counter, which the success callback
 * advances. The scroll listener adds up the total scroll distance and maps it to the alpha of the
 * title bar, its divider line and its text.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.circle.adapter.JingXuanAdapter;
import meldaria.aye_aye_paste_android.circle.bean.BaikeNormalBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

/**
 * @Description:精选详情页(分类信息详情)
 */
public class JingXuanActivity extends BaseActivity {

    //分类信息(精选详情页)
    private List<BaikeNormalBean.DataBean> dataList;
    /**
     * Next page number to request. Page 1 replaces the adapter's data, and later pages append to
     * it.
     */
    private int page = 1;
    private JingXuanAdapter adapter;

    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.back_title_iv)
    ImageView mBackTitleIv;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.share)
    ImageView mShare;
    @BindView(R.id.line_view)
    View mLineView;
    @BindView(R.id.top_title)
    LinearLayout mTopTitle;

    /**
     * Running total of vertical scroll in pixels, summed from each onScrolled dy.
     */
    private int scrollY = 0;   //滚动总距离
    private String title;
    private String userId;
    private int choiceId;
    private String choiceImage;
    private String choiceDescript;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Becomes -1 when the launcher passed no id, and is then still sent as "-1" in the
        // request.
        choiceId = getIntent().getIntExtra("choiceId", -1);
        title = getIntent().getStringExtra("title");
        choiceImage = getIntent().getStringExtra("choiceimag");
        choiceDescript = getIntent().getStringExtra("choicedescript");
        setContentView(R.layout.activity_jingxuan);
        ButterKnife.bind(this);
        userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        // Must run before loadPage, because the success callback writes into the adapter that
        // initViews creates.
        initViews();
        loadPage("1");
    }


    /**
     * 分类信息(精选详情页)
     *
     * @param pageNo 分页
     */
    private void loadPage(String pageNo) {

        // Requests 10 items per page for this category and user. This page size must match the
        // size check below that detects the last page.
        HttpRequest.execute(ApiRequests.getChoiceList("10", pageNo, userId, "" + choiceId).setExtra(TAG), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // Stops the load-more spinner so a later pull can retry after a failed request.
                mRefresh.finishLoadmore();
            }

            @Override
            public void onSuccess(HttpRequest2 request, String response) {
                BaikeNormalBean bean = new Gson().fromJson(response, BaikeNormalBean.class);
                // A code of 1 marks success. Any other code shows the server's message in a toast
                // and leaves the list alone. Null data leaves both the list and the page counter
                // untouched.
                if (1 == bean.getCode()) {
                    List<BaikeNormalBean.DataBean> data = bean.getData();
                    if (data != null) {
                        //刷新
                        if (page == 1) {
                            dataList = data;
                            adapter.setData(dataList);
                        } else {
                            //加载
                            adapter.addData(data);
                        }
                        // Fewer than 10 items means this was the last page. For example, a
                        // response of 7 items stops the spinner and, 1200 ms later, marks
                        // load-more finished so no further pages are requested.
                        if (data.size() < 10) {
                            mRefresh.finishLoadmore();
                            //不足一页时延时调用
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mRefresh.setLoadmoreFinished(true);
                                }
                            }, 1200);
                        } else {
                            mRefresh.finishLoadmore();
                        }
                        // Advanced only after data arrived, so a failed or empty-data response
                        // makes the next load-more ask for the same page number.
                        page++;
                    }
                } else {
                    dev.utils.app.toast.ToastUtils.showShort(mContext, bean.getMsg());
                }
                // Runs for every parsed response, including error codes and null data, so the
                // spinner does not stay visible.
                mRefresh.finishLoadmore();
            }

        });

    }

    @Override
    public void initViews() {
        if (title != null) {
            mTvTitle.setText(title);
            setTitle(title);
        }

        // Pull-to-refresh is off, so only load-more at the bottom triggers requests.
        mRefresh.setEnableRefresh(false);
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadPage(page + "");
            }
        });

        // The title bar, text and divider start fully transparent and only become visible through
        // the scroll listener below.
        mTopTitle.setBackgroundColor(Color.argb(0, 250, 250, 250));
        mTvTitle.setTextColor(Color.argb((0), 0, 0, 0));
        mLineView.setBackgroundColor(Color.argb((0), 199, 199, 199));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecylerview.setLayoutManager(layoutManager);
        // The adapter gets the intent's image and description here. The list data arrives later
        // through loadPage.
        adapter = new JingXuanAdapter(mContext, choiceImage, choiceDescript);
        mRecylerview.setAdapter(adapter);
        mRecylerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is signed, so scrolling back up lowers the total and fades the bar out again.
                scrollY += dy;
                bannerHeight = getResources().getDimensionPixelOffset(R.dimen.x310);
                titleHeight = mTopTitle.getHeight();
                statusBarHeight = getStatusBarHeight();
                headerHeight = titleHeight + statusBarHeight;
                // Pixels still left to scroll before the banner's bottom edge passes.
                float ratio = bannerHeight - scrollY;

                // Three ranges: once the banner is fully scrolled past the bar is opaque; within
                // the last titleHeight pixels the alpha ramps up; otherwise the bar is
                // transparent. While titleHeight is still 0 before layout, the middle branch
                // cannot be reached, because ratio < 0 is already caught here.
                if (ratio <= 0) {
                    mTopTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    mLineView.setBackgroundColor(Color.argb(255, 199, 199, 199));
                    mTvTitle.setTextColor(Color.argb(255, 51, 51, 51));
                } else if (ratio < titleHeight) {
                    // Linear ramp from 0 to 255 over the final titleHeight pixels. With
                    // titleHeight 100 and ratio 50, (100 - 50) / 100 * 255 = 127.5, which becomes
                    // 127. The subtraction is in float because ratio is a float, so there is no
                    // integer division.
                    float ratio1 = (titleHeight - ratio) / titleHeight * 255;
                    int ratio2 = Float.valueOf(ratio1).intValue();
                    mTopTitle.getBackground().setAlpha(ratio2);
                    mTopTitle.setBackgroundColor(Color.argb(ratio2, 255, 255, 255));
                    mLineView.setBackgroundColor(Color.argb(ratio2, 199, 199, 199));
                    mTvTitle.setTextColor(Color.argb(ratio2, 51, 51, 51));
                } else {
                    mTopTitle.setBackgroundColor(Color.argb((0), 255, 255, 255));
                    mLineView.setBackgroundColor(Color.argb((0), 199, 199, 199));
                    mTvTitle.setTextColor(Color.argb((0), 51, 51, 51));
                }
            }
        });
    }

    /**
     * 状态栏高度
     */
    public int statusBarHeight;//状态栏高度
    /**
     * These bar heights are recomputed on every scroll event rather than stored once.
     */
    public int titleHeight;//标题栏高度
    public int bannerHeight;//广告头部高度
    public int headerHeight;//标题栏高度+状态栏高度

    /**
     * 获得状态栏高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's own status bar dimension. getIdentifier returns 0 when it is
        // absent, which leaves the result at 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @OnClick({R.id.back_title_iv, R.id.tv_title, R.id.share})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.back_title_iv:
                // Back closes the page with the OpenRight transition only when a title came with
                // the intent. Without a title the tap does nothing.
                if (this.title != null) {
                    try {
                        JSONObject properties = new JSONObject();
                        properties.put("文章标题", title);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    dev.utils.app.ActivityUtils.getManager().finishActivity(this);
                    OpenRight();
                }
                break;
            // Taps on the title and the share icon reach this handler but do nothing.
            case R.id.tv_title:
                break;

            case R.id.share:
                break;
        }
    }

}
