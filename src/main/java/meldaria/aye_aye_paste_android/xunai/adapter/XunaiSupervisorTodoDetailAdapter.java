/*
 * Draws one task inside a day group of XunaiSupervisorTodoAdapter: a finished-or-not icon and the
 * patrol name, with a tap opening the task's detail screen. It reads the finished code from
 * XunaiPatrolTaskAdapter, so both lists agree on which tasks count as done.
 */
package meldaria.aye_aye_paste_android.xunai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.SupervisorDataRspBean;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiPatrolTaskDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class XunaiSupervisorTodoDetailAdapter extends BaseQuickAdapter<SupervisorDataRspBean.ShopPatrolTaskHomePageVO.ShopPatrolTaskGroupVO.ShopPatrolTaskPageVO, BaseViewHolder> {

    /**
     * Supplied by the outer adapter, which passes its own context to each inner adapter it
     * creates.
     */
    private Context context;

    public XunaiSupervisorTodoDetailAdapter(Context context) {
        super(R.layout.item_xunai_supervisor_todo_detail);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SupervisorDataRspBean.ShopPatrolTaskHomePageVO.ShopPatrolTaskGroupVO.ShopPatrolTaskPageVO item) {
        // A task not yet done shows the unfinished icon and a done one (1083003) the finished one.
        boolean unfinished = item.status != XunaiPatrolTaskAdapter.STATUS_FINISHED;
        helper.setImageResource(R.id.iv_state, unfinished ? R.mipmap.ic_xunai_todo_unfinish : R.mipmap.ic_xunai_todo_finish);
        helper.setText(R.id.tv_content, item.patrolName);

        // Reset on each bind, so a reused row opens the task it currently shows.
        helper.setOnClickListener(R.id.lay_root, v -> openPatrolTaskDetail(item, v));
    }

    private void openPatrolTaskDetail(SupervisorDataRspBean.ShopPatrolTaskHomePageVO.ShopPatrolTaskGroupVO.ShopPatrolTaskPageVO item, View v) {
        Intent it = new Intent(context, XunaiPatrolTaskDetailActivity.class);
        // Uses the same screen and "patrolId" key as XunaiPatrolTaskAdapter, so a task opens the
        // same way from either list.
        it.putExtra("patrolId", item.patrolId);
        context.startActivity(it);
    }
}
