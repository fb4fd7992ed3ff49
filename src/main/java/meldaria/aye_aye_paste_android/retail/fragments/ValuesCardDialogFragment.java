/*
 * Shows a list of prepaid cards supplied by the caller, with an empty layout when there are none,
 * and reports the adapter's selected position. newInstance packs the card list, an allow-add flag
 * and an id into the arguments. onCreateView reuses or inflates the root view and binds it.
 * initView then reads the arguments and builds a new adapter each time the view is created. No
 * network request is made here.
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
import meldaria.aye_aye_paste_android.retail.adapter.ValuesCardDialogAdapter;
import meldaria.aye_aye_paste_android.retail.bean.MyAvailablePrepaidCardVO;
import meldaria.aye_aye_paste_android.store_share.utils.decoration.LastLineItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import dev.utils.app.ResourceUtils;
import dev.utils.common.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ValuesCardDialogFragment extends BaseFragment {
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.lay_empty)
    View layEmpty;

    /**
     * Read from the "id" argument on every initView and passed to the adapter.
     */
    public int cardId;
    private Unbinder unbinder;

    private ValuesCardDialogAdapter adapter;

    private List<MyAvailablePrepaidCardVO.UserPrepaidInfoDTO> cards;
    private boolean allowAdd;
    @BindView(R.id.vid_rv)
    RecyclerView mVidRecyclerView;

    public static ValuesCardDialogFragment newInstance(ArrayList<MyAvailablePrepaidCardVO.UserPrepaidInfoDTO> data, boolean allowAdd, int id) {
        Bundle args = new Bundle();
        ValuesCardDialogFragment fragment = new ValuesCardDialogFragment();
        args.putSerializable("data", data);
        args.putBoolean("isAllowAdd", allowAdd);
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    public ValuesCardDialogFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (this.rView != null) {
            ViewGroup parent = (ViewGroup) this.rView.getParent();
            if (parent != null) {
                parent.removeView(rView);
            }
            view = this.rView;
        } else {
            view = inflater.inflate(R.layout.fragment_gift_card_dialog, container, false);
            this.rView = view;
        }

        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The arguments are read without a null check, so the fragment must come from newInstance.
        // The list is the one stored there.
        cards = (List<MyAvailablePrepaidCardVO.UserPrepaidInfoDTO>) getArguments().getSerializable("data");
        allowAdd = getArguments().getBoolean("isAllowAdd");
        cardId = getArguments().getInt("id");

        mVidRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ValuesCardDialogAdapter(getActivity(), cards, allowAdd, cardId);
        mVidRecyclerView.setAdapter(adapter);
        // The root view can be reused across onCreateView calls, and the RecyclerView keeps its
        // decorations. This check stops a second LastLineItemDecoration from being added.
        if (mVidRecyclerView.getItemDecorationCount() == 0) {
            mVidRecyclerView.addItemDecoration(new LastLineItemDecoration(ResourceUtils.getDimension(R.dimen.x140)));
        }

        // The empty layout is shown when CollectionUtils.isEmpty reports the list empty and hidden
        // otherwise. Its text is set on every call.
        layEmpty.setVisibility(CollectionUtils.isEmpty(cards) ? View.VISIBLE: View.GONE);
        tvEmpty.setText("暂无储值卡");

    }

    /**
     * Returns the adapter's selected position, not a card id. The adapter exists only after
     * onCreateView has run, so calling this earlier throws NullPointerException.
     */
    public int getSelectedId(){
        return adapter.getSelectedPosition();
    }

}
