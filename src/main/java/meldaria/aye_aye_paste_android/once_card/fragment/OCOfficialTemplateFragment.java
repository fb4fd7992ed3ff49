/*
 * Shows a pull-to-refresh list of official card templates for one type, lets the user select one,
 * and opens the card edit screen either blank or from the chosen template. The get factory stores
 * shopId, type and the activity config in the arguments, and initViews reads them back. initViews
 * then sets up the list and starts the first refresh. Each successful refresh replaces the list,
 * clears both the adapter's template id and mSelectDTO, and toggles the empty view. The adapter's
 * item callback stores the selection, and the use-template button reads it. onCreateView caches
 * the root view, so the view is bound and set up only once per fragment instance.
 */
package meldaria.aye_aye_paste_android.once_card.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.once_card.activity.OCCardEditActivity;
import meldaria.aye_aye_paste_android.once_card.adapter.OCOfficialTemplateAdapter;
import meldaria.aye_aye_paste_android.once_card.model.bean.OCOfficialTemplateBean;
import meldaria.aye_aye_paste_android.store_share.model.bean.ActivityConfigDes;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevItemClickCallback;
import meldaria.aye_aye_paste_android.store_share.utils.decoration.LastLineItemDecoration;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import dev.utils.app.ClickUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.app.toast.ToastUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * detail: 官方模板fragment
 */
public class OCOfficialTemplateFragment
        extends BaseFragment {

    // 列表
    @BindView(R.id.vid_list)
    BasePullToRefreshView vid_list;
    // 列表为空
    @BindView(R.id.vid_empty)
    TextView vid_empty;
    // 自定义创建
    @BindView(R.id.vid_custom_create)
    TextView vid_custom_create;
    // 使用模板
    @BindView(R.id.vid_use_template)
    TextView vid_use_template;

    // 商铺Id
    private int mShopId;
    // 类型
    private int mType;
    // 活动配置信息
    private ActivityConfigDes.DataBean mActConfig;
    // 适配器
    private OCOfficialTemplateAdapter mAdapter = new OCOfficialTemplateAdapter();
    // 当前选中
    private OCOfficialTemplateBean.DataDTO mSelectDTO = null;

    /**
     * The config is stored as a JSON string under "data" and turned back into a bean in initViews.
     * The keys "shopId", "type" and "data" must match the ones read there.
     */
    public static OCOfficialTemplateFragment get(int shopId, int type, ActivityConfigDes.DataBean actConfig) {
        OCOfficialTemplateFragment fragment = new OCOfficialTemplateFragment();
        Bundle args = new Bundle();
        args.putInt("shopId", shopId);
        args.putInt("type", type);
        args.putString("data", JsonUtils.toJsonString(actConfig));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stops both the refresh and the load-more indicators; it is called on success and on failure,
     * so the spinner stops either way.
     */
    private void resumeRefreshLayout() {
        vid_list.getSmartRefreshLayout().finishRefresh().finishLoadmore();
    }

    @Override
    public void initListeners() {
        // The custom-create and use-template handlers both start OCCardEditActivity. They differ
        // only in the third and fourth arguments: 0 and -1 for custom create, and 4 and the
        // selected template id when a template is used.
        super.initListeners();

        // 自定义创建
        vid_custom_create.setOnClickListener(clickView -> {
            // 防止重复点击
            if (ClickUtils.isFastDoubleClick(-1, 1000L)) return;
            // 启动次卡编辑页
            OCCardEditActivity.startActivity(
                    mShopId,
                    -1,
                    0,
                    -1,
                    mActConfig,
                    getActivity());
        });

        // 使用模板
        vid_use_template.setOnClickListener(clickView -> {
            // 未选择数据
            if (mSelectDTO == null) {
                // No selection has been made since the last successful refresh, so the user is
                // asked to pick a template.
                ToastUtils.showShort("请选择次卡模板");
                return;
            }
            // 防止重复点击
            if (ClickUtils.isFastDoubleClick(-1, 1000L)) return;
            // 以选中模板启动次卡编辑页
            int templateId = mSelectDTO.templateId;
            // The selection is checked before the double-click guard, so a tap with nothing
            // selected shows the prompt every time.
            OCCardEditActivity.startActivity(
                    mShopId,
                    -1,
                    4,
                    templateId,
                    mActConfig,
                    getActivity());
        });

        // Only the fragment's selection is recorded here; the adapter keeps its own template id,
        // which the refresh resets separately.
        mAdapter.setItemCallback(new DevItemClickCallback<OCOfficialTemplateBean.DataDTO>() {
            @Override
            public void onItemClick(OCOfficialTemplateBean.DataDTO itemBean, int position) {
                // 记录当前选中的模板
                mSelectDTO = itemBean;
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();

        Bundle bundle = getArguments();
        // getArguments must be non-null, so the fragment has to be created through get; otherwise
        // these reads fail.
        mShopId = bundle.getInt("shopId");
        mType = bundle.getInt("type");
        // The config is rebuilt from the JSON string that get stored.
        mActConfig = JsonUtils.convertToBean(bundle.getString("data"), ActivityConfigDes.DataBean.class);


        // 列表
        mAdapter.bindAdapter(vid_list.getRecycler());
        // The layout manager is set on the pull-to-refresh wrapper after the adapter has been
        // bound to its inner recycler.
        vid_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        vid_list.getRecycler().addItemDecoration(new LastLineItemDecoration(ResourceUtils.getDimension(R.dimen.x30)));
        // Refreshing is the only loading path: each refresh requests the full template list for
        // mType, and load-more is left empty.
        vid_list.setOnRefreshLoadMoreListener(
                new OnRefreshLoadmoreListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        // 获取官方模板列表
                        HttpRequest.sendGet(
                                ApiRequests.getOnceCardTemplateList(mType),
                                new HttpCallback() {
                                    // A failed request only stops the indicator; the current list
                                    // and selection stay as they were.
                                    @Override
                                    public void onFailure(HttpRequest2 request, Exception e) {
                                        // 恢复下拉刷新状态
                                        resumeRefreshLayout();
                                    }

                                    // The response is parsed twice: once into ResultCode for the
                                    // success check, and once into the template bean for the data.
                                    @Override
                                    public void onSuccess(HttpRequest2 request, JSONObject t) {
                                        // 恢复下拉刷新状态
                                        resumeRefreshLayout();
                                        // 请求结果
                                        ResultCode result = ResultCode.getResultCode(t.toString());
                                        // 判断接口是否请求成功
                                        if (result.isSuccess()) {

                                            // 切换条目数据先清空模板id
                                            mAdapter.setTemplateId(0);
                                            // 清空当前选中
                                            mSelectDTO = null;

                                            // If the bean or its data is null, the adapter keeps
                                            // its previous rows. The selection has already been
                                            // cleared, though, and the empty view is still
                                            // recomputed from what the adapter holds.
                                            OCOfficialTemplateBean obj = JsonUtils.convertToBean(t.toString(), OCOfficialTemplateBean.class);
                                            if (obj != null) {
                                                if (obj.data != null) {
                                                    mAdapter.setDataList(obj.data);
                                                }
                                            }
                                            // 显示为空UI
                                            ViewHelper.get().reverseVisibilitys(mAdapter.isDataNotEmpty(), vid_list, vid_empty);
                                        } else {
                                            // 显示消息
                                            showToast(result.getMessage());
                                        }
                                    }
                                });
                    }

                    // Left empty, because load-more is disabled when the list is set up.
                    @Override
                    public void onLoadmore(RefreshLayout refreshLayout) {
                    }
                });
        // The outer view, its recycler and its frame layout are all set to white.
        vid_list.setBackgroundColor(getResources().getColor(R.color.white));
        vid_list.setRecyclerViewBackground(getResources().getColor(R.color.white));
        vid_list.setFrameLayoutBackground(getResources().getColor(R.color.white));
        // autoRefresh triggers onRefresh, so the first load happens here. The listener above must
        // already be set when this runs.
        vid_list.getSmartRefreshLayout().setEnableAutoLoadmore(false).setEnableLoadmore(false).autoRefresh();

    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        // When the cached view still has a parent from an earlier attach, it is removed first,
        // because a view can have only one parent. The early return skips binding and initMethod,
        // so setup runs once per fragment instance.
        if (rView != null) {
            ViewGroup parent = (ViewGroup) rView.getParent();
            if (parent != null) {
                parent.removeView(rView);
            }
            return rView;
        }
        rView = inflater.inflate(R.layout.fragment_oc_official_template, container, false);
        // mContext is taken from the inflated view before binding and setup, which run only on
        // this first inflation.
        mContext = rView.getContext();
        ButterKnife.bind(this, rView);
        // Runs only on the first inflation, because later calls take the cached branch above.
        initMethod();
        return rView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onPause();
            onStop();
        } else {
            onStart();
            onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
