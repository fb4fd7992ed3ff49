/*
 * Shows the customers for a service project and lets at most one be chosen. convert fills in the
 * name, phone and creation time, adds an icon for self-built users, and marks the row whose bean
 * is the same object as selectedUser. A click toggles that choice, redraws the list and passes the
 * chosen user, or null after deselecting, to selectCallback.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ProjectCustomerRspBean;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

/**
 * 描述: 选择服务项目客户信息
 */
public class SelectServiceProjectUserAdapter extends BaseQuickAdapter<ProjectCustomerRspBean.ProjectCustomerUserBean, BaseViewHolder> {
    /**
     * Compared by reference, so after the data is reloaded with new bean objects no row matches,
     * even though this field still holds the old bean.
     */
    private ProjectCustomerRspBean.ProjectCustomerUserBean selectedUser;

    private Context context;

    public SelectServiceProjectUserAdapter(Context context, DevCallback<ProjectCustomerRspBean.ProjectCustomerUserBean> selectCallback) {
        super(R.layout.item_service_project_user_info);
        this.context = context;
        this.selectCallback = selectCallback;
    }

    /**
     * Assigned in the constructor; it may be null, which is checked before each use.
     */
    private DevCallback<ProjectCustomerRspBean.ProjectCustomerUserBean> selectCallback;


    @Override
    protected void convert(BaseViewHolder holder, ProjectCustomerRspBean.ProjectCustomerUserBean user) {
        holder.setText(R.id.tv_name, "昵称:" + user.nickNameFormat())
                .setText(R.id.tv_phone, "手机号:" + DevStringUtils.toCheckValue("-", user.phone))
                .setText(R.id.tv_date, "创建时间：" + user.gmtCreate);

        final TextView tv_name = holder.getView(R.id.tv_name);
        // Shows the end icon only when isSelfBuild is 1. Passing 0 clears it, which matters
        // because rows are recycled.
        tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, user.isSelfBuild == 1 ? R.mipmap.ic_tester_zj : 0, 0);

        holder.getView(R.id.lay_root).setSelected(selectedUser == user);

        holder.setOnClickListener(R.id.lay_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicking the selected user again clears the choice, so the callback then
                // receives null.
                if (selectedUser == user) {
                    selectedUser = null;
                } else {
                    selectedUser = user;
                }
                notifyDataSetChanged();

                if (selectCallback != null) {
                    selectCallback.callback(selectedUser);
                }
            }
        });

    }
}
