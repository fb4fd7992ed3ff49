/*
 * Shows a bottom-anchored, full-width choice sheet for adding a project to a store. The
 * constructor only stores the activity, store id and tips item. Views are bound and wired in
 * onCreate, which runs on the first show. Each of the two option rows hands the stored values to
 * RetailNavigator and then dismisses, while the cancel text and the mDapRl layout only dismiss.
 * Touches outside the window do not cancel it.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.AuthorizedStoreManageBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import butterknife.BindView;
import butterknife.ButterKnife;

public class AddProjectDialog extends Dialog{

    @BindView(R.id.dap_title_tv)
    TextView mDapTitleTv;
    @BindView(R.id.dap_op_tv)
    TextView mDapOpTv;
    @BindView(R.id.dap_pp_tv)
    TextView mDapPpTv;
    @BindView(R.id.dap_cancel_tv)
    TextView mDapCancelTv;
    @BindView(R.id.dap_ll)
    RelativeLayout mDapLl;
    @BindView(R.id.dap_rl)
    RelativeLayout mDapRl;

    /**
     * Activity handed to RetailNavigator for both options; it is also the context the dialog is
     * themed with.
     */
    private Activity activity;
    private int storeId;
    /**
     * Forwarded unchanged to the proprietary-project option only; the other option passes null in
     * its place.
     */
    private AuthorizedStoreManageBean.DataBean.ItemsTipsBean tipsItem;

    public AddProjectDialog(Activity activity, int storeId, AuthorizedStoreManageBean.DataBean.ItemsTipsBean tipsItem){
        super(activity, R.style.ExitDialog);
        this.activity = activity;
        this.storeId = storeId;
        this.tipsItem = tipsItem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content must be set before ButterKnife.bind, which looks the annotated ids up among the
        // window's views; binding earlier would not find them.
        setContentView(R.layout.dialog_add_project);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        bindClickListeners();
        setupWindow();
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners(){
        mDapPpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the literal 115 and false along with the stored store id and tips item;
                // the dialog closes right after the navigation call returns.
                RetailNavigator.openAddProprietaryProjectForStandby(activity, 115, storeId, tipsItem, false);
                dismiss();
            }
        });

        mDapOpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetailNavigator.openSetServiceProject(activity, storeId, null);
                dismiss();
            }
        });

        mDapCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mDapRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 设置窗体
     */
    private void setupWindow(){
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            // dimAmount 0.3 sets how strongly content behind the window is darkened, on a 0-to-1
            // scale; full width plus bottom gravity lays the window as a strip along the bottom
            // edge.
            lp.dimAmount = 0.3f;
            lp.width = WindowManager.LayoutParams.FILL_PARENT;
            lp.x = 0;
            lp.gravity = Gravity.BOTTOM;//设置对话框底部显示
            window.setAttributes(lp);
        }catch (Exception e){

        }
    }
}
