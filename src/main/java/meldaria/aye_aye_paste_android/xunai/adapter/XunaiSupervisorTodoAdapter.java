/*
 * Shows patrol tasks grouped by day. Each group row has a date header and a nested list of that
 * group's tasks, drawn by XunaiSupervisorTodoDetailAdapter with this adapter's context.
 */
package meldaria.aye_aye_paste_android.xunai.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.SupervisorDataRspBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class XunaiSupervisorTodoAdapter extends BaseQuickAdapter<SupervisorDataRspBean.ShopPatrolTaskHomePageVO.ShopPatrolTaskGroupVO, BaseViewHolder> {

    private Context context;

    public XunaiSupervisorTodoAdapter(Context context) {
        super(R.layout.item_xunai_supervisor_todo);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SupervisorDataRspBean.ShopPatrolTaskHomePageVO.ShopPatrolTaskGroupVO item) {
        helper.setText(R.id.tv_date, item.patrolTime);
        RecyclerView rvTodo = helper.getView(R.id.rv_todo);
        // A new inner adapter and layout manager are made on every bind, so a reused row drops the
        // previous group's tasks. The inner list then takes item.todayTaskList as its data.
        BaseQuickAdapter<SupervisorDataRspBean.ShopPatrolTaskHomePageVO.ShopPatrolTaskGroupVO.ShopPatrolTaskPageVO, BaseViewHolder> adapter = new XunaiSupervisorTodoDetailAdapter(context);
        rvTodo.setLayoutManager(new LinearLayoutManager(context));
        rvTodo.setAdapter(adapter);
        adapter.setNewData(item.todayTaskList);
    }
}
