/*
 * Shows the user's customers in a BaseQuickAdapter list, one row per sub-agent with the name,
 * agent name and child-account count in parentheses. The demotion button appears only when the
 * logged-in user is UserLevel.GENERAL_DEALER and the customer's level is "2". A click on it passes
 * the customer's user id to the optional CustomerListener, and a row click passes the row
 * position.
 */
package meldaria.aye_aye_paste_android.store.adapter.team;

import android.content.Context;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.utils.item.UserLevel;
import meldaria.aye_aye_paste_android.store.bean.SubAgentListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;

/**
 * detail: 我的客户
 */
public class MyCustomerAdapter extends BaseQuickAdapter<SubAgentListBean.AllBean, BaseViewHolder> {

    private CustomerListener listener;

    private Context context;

    public interface CustomerListener {
        void demote(String userId);

        void onItemClick(int position);
    }

    public void setListener(CustomerListener listener) {
        this.listener = listener;
    }

    public MyCustomerAdapter(Context context) {
        super(R.layout.item_my_customery);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SubAgentListBean.AllBean item) {
        // A null item is skipped, with no text, visibility or listener set.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_agent_name, DevCommonUtils.toCheckValue(item.getRealName()))
                .setText(R.id.tv_agent_number, DevCommonUtils.toCheckValue(item.getAgentName()))
                .setText(R.id.tv_agent_count, "(" + item.getChildAccount() + ")");
        if (UserLevel.fromLogin() == UserLevel.GENERAL_DEALER) {
            if ("2".equals(item.getAgentLevel())) {
                helper.setVisible(R.id.tv_user_demotion, true);
            } else {
                helper.setVisible(R.id.tv_user_demotion, false);
            }
        } else {
            helper.setVisible(R.id.tv_user_demotion, false);
        }

        // The listener field is read at click time, so a setListener call after binding still
        // takes effect, and a null listener makes both clicks do nothing.
        helper.setOnClickListener(R.id.tv_user_demotion, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.demote(item.getUserID());
                }
            }
        });

        helper.setOnClickListener(R.id.imc_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (listener != null) {
                    // getAdapterPosition is read on click, so it reflects moves since binding; for
                    // a row that has already been removed it returns RecyclerView.NO_POSITION
                    // (-1).
                    listener.onItemClick(helper.getAdapterPosition());
                }

            }
        });
    }
}
