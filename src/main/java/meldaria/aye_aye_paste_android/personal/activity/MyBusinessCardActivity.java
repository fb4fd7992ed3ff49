/*
 * Shows the signed-in user's own business card as a header above a paged list of that user's
 * circle posts, with a title bar that fades as the list scrolls. onCreate binds views, builds the
 * adapter and header, and then calls loadBusinessCard. That method fills the header and, on
 * success, starts loadCardPage. Load-more then fetches further pages into cardList. An EventBus
 * event with code 112 reruns the card load. setEmptyState switches between the list and the empty
 * layout.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.login.LoginActivity;
import meldaria.aye_aye_paste_android.personal.adapter.BusinessCardCircleAdapter;
import meldaria.aye_aye_paste_android.personal.bean.BcDynamicBean;
import meldaria.aye_aye_paste_android.personal.bean.MyBusinessCardInfoBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ClickUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MyBusinessCardActivity extends BaseActivity implements OnLoadmoreListener {

    @BindView(R.id.ambc_bptrv)
    BasePullToRefreshView mAmbcBptrv;
    @BindView(R.id.ambc_create_card_tv)
    TextView mAmbcCreateCardTv;
    @BindView(R.id.ambc_empty_ll)
    LinearLayout mAmbcEmptyLl;
    @BindView(R.id.ambc_back_iv)
    ImageView mAmbcBackIv;
    @BindView(R.id.ambc_title_tv)
    TextView mAmbcTitleTv;
    @BindView(R.id.ambc_title_rl)
    RelativeLayout mAmbcTitleRl;
    @BindView(R.id.ambc_title_ll)
    LinearLayout mAmbcTitleLl;
    private View headerView;

    private TextView nameTv;
    private TextView mobileTv;
    private TextView wechatTv;
    private TextView qqTv;
    private TextView pageViewTv;
    private TextView introTv;
    private TextView generateCardTv;
    private TextView shareTv;

    private BusinessCardCircleAdapter adapter;

    private int scrollPosition = 0;
    private int pageNum = 1;
    private boolean listLoading;
    private View emptyView;
    private TextView emptyTextView;
    private List<BcDynamicBean.DataBean.ListBean> cardList = new ArrayList<>();
    private MyBusinessCardInfoBean cardInfo;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PreDealUtils.isContextFinishing(mContext);
        }
    };

    @Override
    @OnClick({R.id.ambc_back_iv, R.id.ambc_create_card_tv})
    public void onClick(View v) {
        super.onClick(v);
        // Rapid repeat taps on the same view id are dropped here, before the switch runs.
        if (ClickUtils.isFastDoubleClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.ambc_create_card_tv:
                // A logged-out user is sent to LoginActivity from BaseApplication.currentActivity,
                // and the create screen is not opened.
                if (LoginUtils.isLoggedOut()) {
                    ActivityNavigator.openClass(BaseApplication.currentActivity, LoginActivity.class);
                    return;
                }
                // Opens the create screen with 922 and no card data, unlike the header's share
                // view, which passes 923 and the loaded card.
                ActivityNavigator.openCreateBusinessCard(this, 922, null);
                break;
            case R.id.ambc_back_iv:
                ActivityNavigator.finishAllActivities(this);
                break;
        }
    }

    private int titleAlpha = 0;

    private float scrollRatio = 0;

    private boolean titleOpaque = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before initView, and initView must build the adapter
        // and header before initData, because the card response writes into header fields. The
        // scroll listener needs the recycler, which also comes from binding.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_business_card);
        ButterKnife.bind(this);
        initView();
        initData();
        initScrollListener();
        EventBusUtils2.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering events to a
        // destroyed activity.
        EventBusUtils2.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.code) {
            case 112:
                try {
                    // Reloads the card; an exception thrown while starting the request is printed
                    // instead of crashing the subscriber.
                    initData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // Widens the back icon's touch area by 20 on each side.
        ClickUtils.addTouchArea(mAmbcBackIv, 20, 20, 20, 20);
        initHeaderView();
        mAmbcBptrv.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off, so paging through load-more is the only list gesture.
        mAmbcBptrv.setEnableRefresh(false);
    }

    /**
     * 加载用户名片
     */
    private void initData() {
        loadBusinessCard();
    }

    private void loadCardPage() {
        // listLoading is set only when page 1 is requested, and nothing shown clears it. After the
        // first list load, loadBusinessCard therefore takes its else branch and only dismisses the
        // dialog.
        if (pageNum == 1) {
            listLoading = true;
        }
        HttpRequest.get(ApiRequests.getCircleListByUser(UserLoginManager.INSTANCE.loginBean.getUserID(), pageNum),
                new HttpCallback() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception ex) {
                        dismissProgressDialog();
                        // Stops the load-more spinner even on failure; for page 1 this also
                        // refreshes the empty footer.
                        onLoadMoreDone(pageNum);
                        if (pageNum > 1) {
                            // Rolls back the increment made in onLoadmore, so the next load-more
                            // asks for the same page again. For example, if page 3 fails, pageNum
                            // returns to 2, and the next gesture requests 3.
                            pageNum--;
                        }
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                        dismissProgressDialog();
                        ResultCode code = ResultCode.getResultCode(jsonObject.toString());
                        if (code.isSuccess()) {
                            BcDynamicBean dynamicBean = new Gson().fromJson(jsonObject.toString(), BcDynamicBean.class);
                            // Pages are appended to cardList, and the whole accumulated list is
                            // handed to the adapter each time.
                            cardList.addAll(dynamicBean.data.list);
                            setCardListData(cardList);

                            if (dynamicBean.data.hasNextPage) {
                                // hasNextPage decides whether load-more stays enabled; false marks
                                // paging finished so no further requests fire.
                                mAmbcBptrv.setLoadmoreFinished(false);
                            } else {
                                mAmbcBptrv.setLoadmoreFinished(true);
                            }
                        } else {
                            showToast(code.getMessage());
                        }
                        onLoadMoreDone(pageNum);
                    }
                });
    }

    /**
     * 获取用户名片
     */
    private void loadBusinessCard() {
        // The dialog shown here is dismissed on every response path. When the list load is
        // chained, its callback dismisses it instead.
        showProgressDialog("加载中");
        HttpRequest.get(ApiRequests.getBusinessCardInfo(UserLoginManager.INSTANCE.loginBean.getUserID()),
                new AbsCallback<JSONObject>() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception ex) {
                        dismissProgressDialog();
                        setEmptyState(false);
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                        ResultCode code = ResultCode.getResultCode(jsonObject.toString());
                        if (code.isSuccess()) {

                            Gson gson = new Gson();
                            // cardInfo stays null until this first successful parse, which keeps
                            // the header click handlers inert before then.
                            cardInfo = gson.fromJson(jsonObject.toString(), MyBusinessCardInfoBean.class);
                            showCardInfo(cardInfo.data);
                            if (!listLoading) {
                                // The list request starts only after the card header has loaded,
                                // so a failed card load never fetches posts.
                                loadCardPage();
                            } else {
                                dismissProgressDialog();
                            }
                        } else {
                            dismissProgressDialog();
                            // A non-success result always shows the empty layout, but the toast is
                            // skipped for result code "aat0003".
                            if (!code.getCode().equals("aat0003")) {
                                showToast(code.getMessage());
                            }
                            setEmptyState(false);
                        }
                    }
                });
    }

    /**
     * Header click handlers. Each reads cardInfo at click time, so taps before a successful load
     * do nothing.
     */
    private void bindHeaderListeners() {
        generateCardTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v.getId())) return;

                if (cardInfo != null) {
                    // The view held in generateCardTv opens the share screen with the loaded card
                    // data.
                    ActivityNavigator.openShareBusinessCard(MyBusinessCardActivity.this, cardInfo.data);
                }
            }
        });
        shareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v.getId())) return;

                if (cardInfo != null) {
                    // The view held in shareTv reopens the create screen with 923 and the current
                    // card, so an existing card is passed in for editing.
                    ActivityNavigator.openCreateBusinessCard(MyBusinessCardActivity.this, 923, cardInfo.data);
                }
            }
        });
        pageViewTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also guards cardInfo.data, since a successful response may carry no card, and
                // there is no id to pass to the visitor screen.
                if (cardInfo == null || cardInfo.data == null) {
                    return;
                }
                ActivityNavigator.openIntent(MyBusinessCardActivity.this, new Intent(MyBusinessCardActivity.this, BusinessCardVisitorActivity.class)
                        .putExtra("businessCardId", cardInfo.data.id)
                );
            }
        });
    }

    /**
     * 初始化我的名片头布局
     */
    private void initHeaderView() {
        try {
            // The adapter doubles as a built-once flag, so the header and empty footer are never
            // inflated or added twice.
            if (adapter != null) return;
            adapter = new BusinessCardCircleAdapter(this);
            mAmbcBptrv.setAdapter(adapter);
            mAmbcBptrv.setLayoutManager(new LinearLayoutManager(this));
            mAmbcBptrv.getRecycler().setBackgroundColor(getResources().getColor(R.color.c_f0f0f0));
            headerView = UiUtils.inflate(R.layout.hv_my_business_card);
            nameTv = headerView.findViewById(R.id.ambc_name_tv);
            mobileTv = headerView.findViewById(R.id.ambc_mobile_tv);
            wechatTv = headerView.findViewById(R.id.ambc_wx_tv);
            qqTv = headerView.findViewById(R.id.ambc_qq_tv);
            pageViewTv = headerView.findViewById(R.id.ambc_page_view_tv);
            introTv = headerView.findViewById(R.id.ambc_intro_tv);
            generateCardTv = headerView.findViewById(R.id.ambc_generate_card_tv);
            shareTv = headerView.findViewById(R.id.ambc_share_tv);
            // Listeners are bound only after every header field has been looked up, because they
            // dereference those fields.
            bindHeaderListeners();
            mAmbcBptrv.addHeadView(headerView);
            // The empty footer is inflated here but attached to the list only by updateEmptyView.
            emptyView = UiUtils.inflate(R.layout.fv_business_card_empty);
            emptyTextView = emptyView.findViewById(R.id.ambc_empty_circle_tv);
        } catch (Exception e) {
            // If anything above throws, the remaining header fields stay null, which is why
            // showCardInfo null-checks them.
            e.printStackTrace();
        }
    }

    private void showCardInfo(MyBusinessCardInfoBean.DataBean dataBean) {
        // Null card data switches to the empty layout and leaves the header untouched; non-null
        // data shows the list.
        setEmptyState(dataBean != null);
        if (dataBean == null) {
            return;
        }
        if (nameTv != null) {
            nameTv.setText(DevCommonUtils.toCheckValue(dataBean.name));
        }
        if (mobileTv != null) {
            mobileTv.setText(DevCommonUtils.toCheckValue(dataBean.phoneMobile));
        }
        if (wechatTv != null) {
            // The two-argument toCheckValue takes the fallback text first, so "暂未添加" appears when
            // no WeChat id is set.
            wechatTv.setText(DevCommonUtils.toCheckValue("暂未添加", dataBean.wechat));
        }
        if (qqTv != null) {
            qqTv.setText(DevCommonUtils.toCheckValue("暂未添加", dataBean.qq));
        }
        if (pageViewTv != null) {
            // The raw visitor count is shown with the "次查看" suffix; tapping this view opens the
            // visitor list.
            pageViewTv.setText(dataBean.visitorsCount + "次查看");
        }
        introTv.setText(DevCommonUtils.toCheckValue("暂未填写", dataBean.personalProfile));
    }

    private void setCardListData(List<BcDynamicBean.DataBean.ListBean> data) {
        // Replaces the adapter's data with the full accumulated list rather than appending only
        // the new page.
        adapter.setNewData(data);
    }

    private void onLoadMoreDone(int pageNumber) {
        if (mAmbcBptrv != null) {
            // mAmbcBptrv is null-checked because this runs from asynchronous callbacks.
            mAmbcBptrv.finishLoadmore();
        }
        if (pageNumber == 1) {
            // Only a first-page response decides whether the empty footer is shown; later pages
            // only add to an existing list.
            updateEmptyView();
        }
    }

    private void initScrollListener() {
        // The fade distance is the x88 dimension in pixels; the delayed title-tap scroll uses the
        // same dimension.
        final int slideDistance = getResources().getDimensionPixelOffset(R.dimen.x88);
        mAmbcBptrv.getRecycler().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager == null || !(layoutManager instanceof LinearLayoutManager)){return;}
                // Position 0 is the first list item. Once it has scrolled out of layout, the
                // callback returns and leaves the bar as it last was.
                View childAt = layoutManager.findViewByPosition(0);
                if (childAt == null) {
                    return;
                }
                int top = childAt.getTop();
                int scrollDistance = Math.abs(top);
                // Top of the list: transparent bars with a white title and a white back icon at
                // full alpha.
                if (scrollDistance == 0) {
                    DevLogger.dTag("AAAAAAAAAAAAA","B");
                    mAmbcTitleLl.setBackgroundColor(Color.argb(0, 250, 250, 250));
                    mAmbcTitleTv.setTextColor(getResources().getColor(R.color.white));

                    mAmbcTitleRl.setBackgroundColor(Color.argb(0, 250, 250, 250));
                    mAmbcBackIv.setBackground(getResources().getDrawable(R.drawable.nav_back_white));
                    mAmbcBackIv.getBackground().mutate().setAlpha(255);
                } else if (scrollDistance <= slideDistance) {
                    titleOpaque = false;
                    // The fade runs linearly over the slide distance. For example, with a distance
                    // of 200 px and top at -50, scrollRatio = 1 - 50/200 = 0.75, titleAlpha = 191,
                    // and the bar alpha tempAlpha = 64.
                    scrollRatio = 1f - (float) scrollDistance / slideDistance;
                    titleAlpha = (int) (scrollRatio * 255);

                    DevLogger.dTag("AAAAAAAAAAAAA", "A");
                    int tempAlpha = 255 - titleAlpha;

                    mAmbcTitleLl.getBackground().setAlpha(tempAlpha);
                    mAmbcTitleLl.setBackgroundColor(Color.argb(tempAlpha, 250, 250, 250));
                    mAmbcTitleTv.setTextColor(Color.argb(tempAlpha, 0, 0, 0));

                    mAmbcTitleRl.getBackground().setAlpha(tempAlpha);
                    mAmbcTitleRl.setBackgroundColor(Color.argb(tempAlpha, 250, 250, 250));
                    mAmbcBackIv.getBackground().mutate().setAlpha(tempAlpha);
                } else {
                    // titleOpaque makes this fully opaque style run once per entry past the slide
                    // distance, instead of on every scroll event. The middle band resets the flag.
                    if (!titleOpaque) {
                        titleOpaque = true;
                        DevLogger.dTag("AAAAAAAAAAAAA", "C");
                        mAmbcTitleLl.setBackgroundColor(getResources().getColor(R.color.white));
                        mAmbcTitleTv.setTextColor((getResources().getColor(R.color.c_333333)));

                        mAmbcTitleRl.setBackgroundColor(getResources().getColor(R.color.white));
                        mAmbcBackIv.setBackground(getResources().getDrawable(R.drawable.icon_back));
                        mAmbcBackIv.getBackground().mutate().setAlpha(255);
                    }
                }
            }
        });
        mAmbcTitleRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when isFastDoubleClick(200) reports a quick repeat tap on the title
                // bar.
                if (ClickUtils.isFastDoubleClick(200)) {
                    scrollPosition = 0;
                    mAmbcBptrv.getRecycler().scrollToPosition(0);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 150 ms after jumping to position 0, the list scrolls back by the x88
                            // height as well.
                            mAmbcBptrv.getRecycler().scrollBy(0, -(int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.x88));
                        }
                    }, 150L);
                }
            }
        });
    }

    /**
     * 调整listview空视图
     */
    private void updateEmptyView() {
        // With data, only the empty text is hidden; a footer that was added earlier stays
        // attached.
        if (adapter != null && adapter.getData().size() > 0) {
            if (emptyTextView != null) {
                emptyTextView.setVisibility(View.GONE);
            }
        } else {
            // The footer-count check keeps the empty view from being added a second time on
            // repeated first-page loads.
            if (mAmbcBptrv.getFooterLayoutCount() <= 0) {
                mAmbcBptrv.addFooterView(emptyView);
            }
            if (emptyTextView != null) {
                emptyTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page number is advanced before the request; loadCardPage's failure path undoes this
        // for pages above 1.
        pageNum++;
        loadCardPage();
    }

    private void setEmptyState(boolean bool) {
        // true shows the list under the card header with a white back icon and title; false hides
        // the list and shows the empty layout with dark ones.
        if (bool) {
            mAmbcBackIv.setBackground(getResources().getDrawable(R.drawable.nav_back_white));
            mAmbcTitleTv.setTextColor(getResources().getColor(R.color.white));
            mAmbcBptrv.setVisibility(View.VISIBLE);
            mAmbcEmptyLl.setVisibility(View.GONE);
        } else {
            mAmbcBackIv.setBackground(getResources().getDrawable(R.drawable.icon_back));
            mAmbcTitleTv.setTextColor(getResources().getColor(R.color.c_282828));
            mAmbcBptrv.setVisibility(View.GONE);
            mAmbcEmptyLl.setVisibility(View.VISIBLE);
        }
    }

}
