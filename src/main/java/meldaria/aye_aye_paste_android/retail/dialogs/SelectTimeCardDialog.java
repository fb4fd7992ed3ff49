/*
 * Shows a full-width, bottom-anchored dialog that lists one kind of card and hands the chosen
 * TimeCardAndValueCardBean back through a callback. cardType is 1, 2 or 3, titled 次卡, 储值卡 or 套餐卡.
 * The constructor inflates and binds the views and creates the adapter, then setupList starts an
 * automatic refresh that calls requestList. Refresh, load-more and the search layout all lead into
 * requestList, which picks an endpoint from cardType, shareMode and the optional project filter.
 * The adapter holds the selection: each successful load clears selectedBean, and the confirm
 * button closes the dialog only once a row has been picked again.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.adapter.TimeCardAndValueCardAdapter;
import meldaria.aye_aye_paste_android.retail.bean.TimeCardAndValueCardBean;
import meldaria.aye_aye_paste_android.retail.widget.ProjectSearchLayout;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.decoration.LastLineItemDecoration;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;

import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import com.google.gson.reflect.TypeToken;

import dev.utils.app.ResourceUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.app.ScreenUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import java.util.Collections;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * detail: 选择次卡、储值卡或套餐卡的弹框
 */
public class SelectTimeCardDialog extends Dialog {
    @BindView(R.id.vid_list)
    BasePullToRefreshView vid_list;
    @BindView(R.id.vid_empty)
    TextView vid_empty;
    @BindView(R.id.vid_sure)
    TextView vid_sure;
    @BindView(R.id.vid_title_tv)
    TextView vidTitleTv;
    @BindView(R.id.lay_search)
    ProjectSearchLayout laySearch;
    int pageIndex = 1;

    private TimeCardAndValueCardAdapter adapter;
    /**
     * When true, the search layout gets no tag and the type 1 and type 3 requests are sent in
     * share form; the flag is also handed to the adapter.
     */
    private boolean shareMode = false;
    int cardType;
    /**
     * Set through setKeyword and sent with the typed search text for card types 1 and 3; the type
     * 2 query and the project-filtered query do not use it.
     */
    private String keyword;
    int shopId;
    /**
     * Non-null only after setProjectFilter; for card type 1 outside share mode it switches the
     * request to the project-filtered client card list, which ignores both keywords.
     */
    private Integer projectId;
    private String projectName;


    public SelectTimeCardDialog(@NonNull Context context, int cardType, int filterProjectIndex, int shopId, boolean shareMode, DevCallback<TimeCardAndValueCardBean> callback) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_select_time_card);
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width becomes the full screen width in pixels and the window sits at the bottom with a
        // 0.3 dim; any exception here is swallowed and the theme's attributes remain.
        try {
            lp.dimAmount = 0.3f;
            lp.width = ScreenUtils.getScreenWidthHeight()[0];
            lp.x = 0;
            int gravity = Gravity.BOTTOM;
            lp.gravity = gravity;
            dialogWindow.setAttributes(lp);
        } catch (Exception ignored) {
        }
        this.shareMode = shareMode;
        this.cardType = cardType;
        String carName = "";
        // Any cardType other than 1, 2 or 3 leaves carName empty, so the title reads just 选择 and
        // the empty text just 暂无.
        switch (cardType) {
            case 1:
                carName = "次卡";
                break;
            case 2:
                carName = "储值卡";
                break;
            case 3:
                carName = "套餐卡";
                break;
        }
        vidTitleTv.setText("选择" + carName);
        // Copied to a new local because carName is reassigned in the switch, and the lambda can
        // capture only effectively final variables.
        String finalCarName = carName;
        vid_sure.setOnClickListener(view -> onSureClick(finalCarName, callback, view));
        this.shopId = shopId;
        // The adapter must exist before setupList, which binds it to the recycler and starts the
        // first load.
        adapter = new TimeCardAndValueCardAdapter(cardType, shareMode);
        setupList(context);
        vid_empty.setText("暂无" + carName);
        setupSearch(context, filterProjectIndex);
    }

    private void setupList(Context context) {
        adapter.bindAdapter(vid_list.getRecycler());
        vid_list.setLayoutManager(new LinearLayoutManager(context));
        vid_list.getRecycler().addItemDecoration(new LastLineItemDecoration(ResourceUtils.getDimension(R.dimen.x30)));
        // Both pull-to-refresh and load-more reload the whole list with empty search text, so a
        // keyword typed in the search layout is dropped on either gesture.
        vid_list.setOnRefreshLoadMoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                requestList("");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestList("");
            }
        });
        vid_list.setBackgroundColor(context.getResources().getColor(R.color.white));
        vid_list.setRecyclerViewBackground(context.getResources().getColor(R.color.white));
        vid_list.setFrameLayoutBackground(context.getResources().getColor(R.color.white));
        // Auto load-more is off, so loading more needs an explicit pull. autoRefresh starts the
        // first request, which uses whatever keyword and project filter are set when requestList
        // runs.
        vid_list.getSmartRefreshLayout().setEnableAutoLoadmore(false)
                .setEnableLoadmore(true).autoRefresh();
    }


    private void setupSearch(Context context, int filterProjectIndex) {
        laySearch.setSearchCallback(new DevCallback<String>() {
            @Override
            public void callback(String content) {
                super.callback(content);
                // Search events arrive as prefixed strings. Anything starting with clear reloads
                // without a filter. For search, the text after the first & is the keyword:
                // search&rose splits to [search, rose] and requests rose. A bare search has one
                // part and reloads without a filter, and text after a second & is not used.
                if (content.startsWith("clear")) {
                    requestList("");
                } else if (content.startsWith("search")) {
                    String[] slit = content.split("&");
                    if (slit.length > 1) {
                        requestList(slit[1]);
                    } else {
                        requestList("");
                    }
                }
            }
        });
        // In share mode no tag is set. Otherwise the tag follows the card type: type 1 uses 8 when
        // filterProjectIndex is 8 and 4 otherwise, type 2 uses 7 when it is 7 and 3 otherwise,
        // type 3 uses 6, and any other type keeps 4.
        if (!shareMode) {
            int tag = 4;
            if (cardType == 1) {
                tag = filterProjectIndex == 8 ? 8 : 4;
            } else if (cardType == 2) {
                tag = filterProjectIndex == 7 ? 7 : 3;
            } else if (cardType == 3) {
                tag = 6;
            }
            laySearch.setTagByType(tag);
        }
    }

    /**
     * With no selection it only shows a toast and the dialog stays open; with a selection it
     * dismisses first and then passes the selected bean to the callback.
     */
    private void onSureClick(String carName, DevCallback callback, View view) {
        if (adapter.selectedBean == null) {
            ToastUtils.showShort("请选择" + carName);
        } else {
            dismiss();
            callback.callback(adapter.selectedBean);
        }
    }

    /**
     * @param inputKeyword 输入框的关键词
     */
    private void requestList(String inputKeyword) {
        // Both outcomes stop the refresh and load-more indicators first, so neither a response nor
        // an error leaves the list spinning.
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {
                finishRefreshing();
            }

            @Override
            public void onSuccess(HttpRequest2 httpRequest, JSONObject response) {
                finishRefreshing();
                ResultCode result = ResultCode.getResultCode(response.toString());
                if (result.isSuccess()) {
                    // The selected card id is reset to 0 only when ImageViewUtils.D holds for the typed
                    // keyword. selectedBean is cleared on every successful response, so the user
                    // must pick again after each reload.
                    if (DevStringUtils.isNotEmpty(inputKeyword)) {
                        adapter.setSelectedCardId(0);
                    }
                    adapter.selectedBean = null;
                    TypeToken<List<TimeCardAndValueCardBean>> tt = new TypeToken<List<TimeCardAndValueCardBean>>() {
                    };
                    // The TypeToken keeps the generic element type, so the data list is parsed
                    // into TimeCardAndValueCardBean objects rather than untyped maps.
                    List<TimeCardAndValueCardBean> cardList = JsonUtils.fromJson(result.getDataList(), tt.getType());
                    if (CollectionUtils.isNotEmpty(cardList)) {
                        adapter.setDataList(cardList);
                        // Once a non-empty list arrives, load-more is switched off, because
                        // requestList sends no page index and each load replaces the whole list.
                        vid_list.setEnableLoadMore(false);
                    } else {
                        adapter.setDataList(Collections.emptyList());
                    }
                    // Passes whether the adapter now holds data, so that either the list or the
                    // empty text is shown.
                    ViewHelper.get().reverseVisibilitys(adapter.isDataNotEmpty(), vid_list, vid_empty);
                } else {
                    // On an error result the message is toasted and the list is emptied, but the
                    // visibility of the list and the empty text is not switched here.
                    ToastUtils.showShort(result.getMessage());
                    adapter.setDataList(Collections.emptyList());
                }
            }
        };
        // Type 1 in share mode sends a GET with the share flag true. Type 1 outside share mode
        // sends the project-filtered GET when projectId is set, otherwise a POST with the flag
        // false. Type 2 POSTs only the shop and the typed text, and type 3 sends a GET with both
        // keywords and shareMode. For any other cardType no request is made.
        if (cardType == 1) {
            if (shareMode) {
                HttpRequest.get(ApiRequests.getCardList(shopId, keyword, inputKeyword, true), callback);
            } else {
                if (projectId != null) {
                    HttpRequest.get(ApiRequests.getClientCardList(shopId, projectName, this.projectId), callback);
                } else {
                    HttpRequest.post(ApiRequests.getCardList(shopId, keyword, inputKeyword, false), callback);
                }
            }
        } else if (cardType == 2) {
            HttpRequest.post(ApiRequests.queryCardsByShop(shopId, inputKeyword), callback);
        } else if (cardType == 3) {

            HttpRequest.get(ApiRequests.createDealCardRequest(shopId, keyword, inputKeyword, shareMode), callback);
        }

    }

    private void finishRefreshing() {
        // Ends both indicators, because the same callback serves refresh and load-more.
        vid_list.getSmartRefreshLayout().finishRefresh().finishLoadmore();
    }

    /**
     * Only stored; it takes effect on the next requestList.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The value goes to the adapter as a selected card id, not a list position; a successful
     * search with typed text resets it to 0.
     */
    public void setSelectedIndex(int continueBath) {
        if (adapter != null) {
            adapter.setSelectedCardId(continueBath);
        }
    }

    /**
     * Takes effect on the next request, and only for card type 1 outside share mode; a null
     * projectId brings back the unfiltered card list.
     */
    public void setProjectFilter(Integer projectId, String projectName) {
        this.projectId = projectId;
        this.projectName = projectName;
    }
}
