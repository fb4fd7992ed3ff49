/*
 * Shows a bottom-anchored, full-width list of recommended projects and reports the tapped
 * project's name and id to a listener. The constructor only stores the activity, mode, data and
 * listener. onCreate then inflates and binds the layout, fills the recycler, attaches the dismiss
 * clicks and styles the window, in that order because each step needs the bound views. The adapter
 * reports taps through onItemSelected, and every path there closes the dialog.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.adapter.SelectRecommendAdapter;
import meldaria.aye_aye_paste_android.retail.bean.RecommendProjectBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class SelectedRecommendProjectDialog extends Dialog implements SelectRecommendAdapter.OnRecommendSelectListener {

    @BindView(R.id.dsrp_cancel_tv)
    TextView mDsrpCancelTv;
    @BindView(R.id.dsrp_rl)
    RelativeLayout mDsrpRl;
    @BindView(R.id.dsrp_rv)
    RecyclerView mDsrpRv;
    @BindView(R.id.dsrp_parent_rl)
    RelativeLayout mDsrpParentRl;

    private Activity activity;
    private SelectRecommendAdapter adapter;
    private List<RecommendProjectBean.DataBean> dataList;
    /**
     * Passed unchanged to the adapter, which decides what it changes.
     */
    private int mode;

    /**
     * Receives the itemsName and itemsId of the tapped row.
     */
    public interface ProjectSelectListener {
        void onProjectSelected(String projectName, int projectId);
    }

    private ProjectSelectListener listener;

    public SelectedRecommendProjectDialog(Activity activity, int projectMode, List<RecommendProjectBean.DataBean> dataList, ProjectSelectListener listener) {
        super(activity, R.style.ExitDialog);
        this.activity = activity;
        this.listener = listener;
        this.dataList = dataList;
        this.mode = projectMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_recommend_project);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, because it uses the bound recycler view.
        setupRecycler();
        bindClicks();
        setupWindow();
    }

    private void bindClicks() {
        // Tapping the outer parent layout or the cancel text only dismisses the dialog; the
        // listener is not told.
        mDsrpParentRl.setOnClickListener(v -> dismiss());
        mDsrpCancelTv.setOnClickListener(v -> SelectedRecommendProjectDialog.this.dismiss());
    }

    private void setupRecycler() {
        adapter = new SelectRecommendAdapter(activity, mode);
        adapter.setOnSelectListener(this);
        mDsrpRv.setAdapter(adapter);
        mDsrpRv.setLayoutManager(new LinearLayoutManager(activity));
        // The list given to the constructor is loaded once here; nothing in this dialog replaces
        // it later.
        adapter.setNewData(dataList);
    }

    private void setupWindow() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.push_animation_dialog_style);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width matches the parent and the window is dimmed to 0.3; an exception here is ignored,
        // so the dialog still shows with its earlier attributes.
        try {
            lp.dimAmount = 0.3f;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.x = 0;
            int gravity = Gravity.BOTTOM;
            lp.gravity = gravity;
            dialogWindow.setAttributes(lp);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onItemSelected(int position) {
        // Without a listener the tap only closes the dialog.
        if (listener == null) {
            dismiss();
            return;
        }
        // The position indexes the adapter's current data, which holds the list passed to the
        // constructor.
        RecommendProjectBean.DataBean dataBean = adapter.getData().get(position);
        // The listener is called before dismiss, so it runs while the dialog is still showing.
        listener.onProjectSelected(dataBean.itemsName, dataBean.itemsId);
        dismiss();
    }
}
