/*
 * Lists the times cards of the shop whose id arrives as the "shopId" extra, ten per page, and lets
 * the user pick one and go on to open a card order with it. onCreate hands the shared cards list
 * to the adapter and loads the first page. Each load-more runs loadCards again, which appends that
 * page, advances pageNum and makes sure a card is selected. The adapter's click callback and the
 * first-card default both write selectedCard, and the confirm tap passes it to
 * RetailNavigator.openTimesCard in OPEN_CARD mode.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.adapter.SelectTimesCardAdapter;
import meldaria.aye_aye_paste_android.retail.bean.CardEditType;
import meldaria.aye_aye_paste_android.retail.bean.TimesCardBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevClickCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The shop's times cards to open an order with. The first card starts selected; the open-order
 * screen closes this one too once the order is made.
 */
public class SelectTimesCardActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.astc_refresh)
    SmartRefreshLayout mAstcRefresh;
    @BindView(R.id.astc_rv)
    RecyclerView mAstcRv;
    @BindView(R.id.astc_empty_tv)
    TextView mAstcEmptyTv;
    @BindView(R.id.astc_sure_tv)
    TextView mAstcSureTv;

    /**
     * Falls back to 0 when the intent has no shopId extra.
     */
    private int shopId;
    /**
     * Next page to ask for; it rises after every successful response, even one that returns no
     * cards.
     */
    private int pageNum = 1;
    /**
     * The same list object is given to the adapter, so loadCards only adds to it and then calls
     * notifyDataSetChanged.
     */
    private final List<TimesCardBean> cards = new ArrayList<>();
    private TimesCardBean selectedCard;
    private SelectTimesCardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_times_card);
        ButterKnife.bind(this);
        shopId = getIntent().getIntExtra("shopId", 0);
        TopViewUtils.setTitle(mTopTitle, "选择次卡");
        TopViewUtils.setBackButton(mTopTitle);
        adapter = new SelectTimesCardAdapter(this, cards);
        adapter.setClickCallback(new DevClickCallback<TimesCardBean>() {
            @Override
            public void onClick(TimesCardBean value) {
                // A tap replaces the selection, which otherwise stays on the first card loaded.
                selectedCard = value;
            }
        });
        mAstcRv.setLayoutManager(new LinearLayoutManager(this));
        mAstcRv.setAdapter(adapter);
        // Refresh is off, so cards are only appended, never reloaded.
        mAstcRefresh.setEnableRefresh(false);
        mAstcRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadCards();
            }
        });
        loadCards();
    }

    private void loadCards() {
        // The page size of 10 here matches the 10 used below to decide whether more pages exist.
        HttpRequest.get(ApiRequests.getOCCardList(shopId, pageNum, 10), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                // Skips everything if unbind cleared the views before the response arrived.
                if (mAstcRefresh == null) return;
                mAstcRefresh.finishLoadmore();
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    List<TimesCardBean> list = JsonUtils.fromJson(resultCode.getDataList(), JsonUtils.getListType(TimesCardBean.class));
                    if (list != null) {
                        cards.addAll(list);
                    }
                    pageNum++;
                    // Picks the first card only while nothing is selected, so a card the user
                    // tapped is never overridden.
                    if (selectedCard == null && !cards.isEmpty()) {
                        selectedCard = cards.get(0);
                    }
                    // A short page ends paging: 10 cards leave load-more on, while 7 cards or no
                    // list turn it off.
                    mAstcRefresh.setLoadmoreFinished(list == null || list.size() < 10);
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(resultCode.getMessage());
                }
                // Also runs after a server error, so an empty first page shows the empty text.
                mAstcEmptyTv.setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // A network failure leaves pageNum unchanged, so the next load-more retries the
                // same page.
                if (mAstcRefresh != null) mAstcRefresh.finishLoadmore();
            }
        });
    }

    @OnClick({R.id.astc_sure_tv})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.astc_sure_tv) {
            // Blocks the confirm while no card is selected, for example before any page has
            // loaded.
            if (selectedCard == null) {
                showToast("请选择次卡");
                return;
            }
            RetailNavigator.openTimesCard(this, selectedCard, CardEditType.OPEN_CARD);
        }
    }
}
