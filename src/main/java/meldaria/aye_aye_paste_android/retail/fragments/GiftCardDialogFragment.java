/*
 * Shows the gift cards passed in the arguments in a list and reports the adapter's current
 * selection. newInstance stores the list, an add-allowed flag and a preselected id in the Bundle.
 * onCreateView inflates or reuses the root view, binds it and runs initView. initView reads those
 * arguments back and builds the adapter from them.
 */
package meldaria.aye_aye_paste_android.retail.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.retail.adapter.GiftCardDialogAdapter;
import meldaria.aye_aye_paste_android.retail.bean.GiftCardBean;
import meldaria.aye_aye_paste_android.store_share.utils.decoration.LastLineItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import dev.utils.app.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftCardDialogFragment extends BaseFragment {
    /**
     * The preselected id, read from the arguments in initView and handed to the adapter.
     */
    public int selectedId;
    @BindView(R.id.vid_rv)
    RecyclerView mVidRv;
    private Unbinder unbinder;
    private List<GiftCardBean> gifts;
    private GiftCardDialogAdapter adapter;
    private boolean allowAdd;

    private void initView() {
        gifts = (List<GiftCardBean>) getArguments().getSerializable("data");
        allowAdd = getArguments().getBoolean("isAllowAdd");
        selectedId = getArguments().getInt("id");
        mVidRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter takes the list, flag and id at construction, so each setup builds a fresh
        // adapter.
        adapter = new GiftCardDialogAdapter(getActivity(), gifts, allowAdd, selectedId);
        mVidRv.setAdapter(adapter);
        // Only the first setup of this RecyclerView adds the bottom spacer.
        if (mVidRv.getItemDecorationCount() == 0) {
            mVidRv.addItemDecoration(new LastLineItemDecoration(ResourceUtils.getDimension(R.dimen.x140)));
        }
    }

    public static GiftCardDialogFragment newInstance(ArrayList<GiftCardBean> list, boolean isAllowAdd,int selectedId) {

        Bundle args = new Bundle();
        GiftCardDialogFragment fragment = new GiftCardDialogFragment();
        args.putSerializable("data", list);
        args.putBoolean("isAllowAdd", isAllowAdd);
        args.putInt("id", selectedId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The adapter is assigned in initView, so call this only after onCreateView has run.
     */
    public int getSelectedIndex() {
        return adapter.getSelectedId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The kept root view is removed from its previous parent, because a view cannot be added
        // to a second parent.
        if (rView != null) {
            ViewGroup parent = (ViewGroup) rView.getParent();
            if (parent != null) {
                parent.removeView(rView);
            }
        } else {
            rView = inflater.inflate(R.layout.fragment_gift_card_dialog, container, false);
        }
        unbinder = ButterKnife.bind(this,rView);
        initView();
        return rView;
    }
}
