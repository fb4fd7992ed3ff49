/*
 * Supervisor work tab: inflates its layout, binds the patrol-task entry and opens
 * XunaiPatrolTaskActivity when that entry is tapped.
 */
package meldaria.aye_aye_paste_android.xunai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiPatrolTaskActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 督导 - 工作
 */
public class XunaiSupervisorWordFragment extends BaseFragment {

    /** 巡店任务 */
    @BindView(R.id.lay_xdrw)
    ViewGroup lay_xdrw;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout_ attributes on the layout's root element are not
        // applied by this call.
        View root = inflater.inflate(R.layout.fragment_xunai_supervisor_word, null);
        ButterKnife.bind(this, root);
        lay_xdrw.setOnClickListener(v -> startActivity(new Intent(requireActivity(), XunaiPatrolTaskActivity.class)));
        return root;
    }
}
