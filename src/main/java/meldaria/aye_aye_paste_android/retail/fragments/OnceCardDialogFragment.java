/*
 * Shows the once cards passed in the arguments in a list, with an empty-state panel when there are
 * none, and reports the adapter's selected order id. newInstance fills the Bundle. onCreateView
 * inflates or reuses the root, binds views and calls initView. initView reads the arguments,
 * builds the adapter and sets the empty state.
 */
package meldaria.aye_aye_paste_android.retail.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.retail.adapter.OnceCardDialogAdapter;
import meldaria.aye_aye_paste_android.retail.bean.OnceCardBean;
import meldaria.aye_aye_paste_android.store_share.utils.decoration.LastLineItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import dev.utils.app.ResourceUtils;
import dev.utils.common.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

//次卡
public class OnceCardDialogFragment extends BaseFragment {

    @BindView(R.id.vid_rv)
    RecyclerView mVidRecyclerView;
    private Unbinder unbinder;
    /**
     * The preselected id from the arguments, passed to the adapter.
     */
    public int selectedId;
    private List<OnceCardBean> onceCards;
    private OnceCardDialogAdapter adapter;
    @BindView(R.id.lay_empty)
    View layEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private boolean allowAdd;

    private void initView() {
        onceCards = (List<OnceCardBean>) getArguments().getSerializable("data");
        allowAdd = getArguments().getBoolean("isAllowAdd");
        selectedId = getArguments().getInt("id");
        mVidRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OnceCardDialogAdapter(getActivity(), onceCards, allowAdd, selectedId);
        mVidRecyclerView.setAdapter(adapter);
        if (mVidRecyclerView.getItemDecorationCount() == 0) {
            mVidRecyclerView.addItemDecoration(new LastLineItemDecoration(ResourceUtils.getDimension(R.dimen.x140)));
        }
        // The panel shows for a null or empty list. The layout is the same one inflated by the
        // other card dialogs, so the empty text is set here.
        layEmpty.setVisibility(CollectionUtils.isEmpty(onceCards) ? View.VISIBLE : View.GONE);
        tvEmpty.setText("暂无次卡");

}

/**
 * The list is stored as passed, so it must be Serializable; ArrayList satisfies that.
 */
public static OnceCardDialogFragment newInstance(ArrayList<OnceCardBean> list, boolean isAllowAdd,int selectedId) {

    Bundle args = new Bundle();
    OnceCardDialogFragment fragment = new OnceCardDialogFragment();
    args.putSerializable("data", list);
    args.putBoolean("isAllowAdd", isAllowAdd);
    args.putInt("id", selectedId);
    fragment.setArguments(args);
    return fragment;
}

/**
 * Returns the adapter's selected order id, not a list position. It works only after onCreateView
 * has built the adapter.
 */
public int getSelectedIndex() {
    return adapter.getSelectedOrderId();
}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Reusing rView requires detaching it from any earlier parent before it is returned.
    if (rView != null) {
        ViewGroup parent = (ViewGroup) rView.getParent();
        if (parent != null) {
            parent.removeView(rView);
        }
    } else {
        rView = inflater.inflate(R.layout.fragment_gift_card_dialog, container, false);
    }
    unbinder = ButterKnife.bind(this, rView);
    initView();
    return rView;
}

    }
