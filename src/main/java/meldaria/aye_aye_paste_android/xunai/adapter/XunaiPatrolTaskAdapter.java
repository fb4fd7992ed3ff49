/*
 * Shows one patrol task per row, with a status icon, a background, the patrol name, the shop name
 * and the time, and opens the task's detail screen on a tap. The finished status code is kept
 * here, and XunaiSupervisorTodoDetailAdapter reads it as well.
 */
package meldaria.aye_aye_paste_android.xunai.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.SupervisorDataRspBean;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiPatrolTaskDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class XunaiPatrolTaskAdapter extends BaseQuickAdapter<SupervisorDataRspBean.ShopPatrolTaskHomePageVO.ShopPatrolTaskGroupVO.ShopPatrolTaskPageVO, BaseViewHolder> {

    /** 巡店状态 - 已完成 */
    static final int STATUS_FINISHED = 1083003;

    /**
     * Kept from the constructor and used to start the detail screen instead of the tapped view's
     * context.
     */
    private Context context;

    public XunaiPatrolTaskAdapter(Context context) {
        super(R.layout.item_xunai_patrol_task_todo);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SupervisorDataRspBean.ShopPatrolTaskHomePageVO.ShopPatrolTaskGroupVO.ShopPatrolTaskPageVO item) {
        // A task not yet done (1083001 not started, 1083002 started) picks the unfinished icon and
        // the warmer background; a done one (1083003) the finished icon.
        boolean unfinished = item.status != STATUS_FINISHED;
        helper.setImageResource(R.id.iv_state, unfinished ? R.mipmap.ic_xunai_todo_unfinish : R.mipmap.ic_xunai_todo_finish);
        helper.setBackgroundColor(R.id.lay_root, Color.parseColor(unfinished ? "#FBF7F1" : "#F9F9F9"));
        helper.setText(R.id.tv_name, item.patrolName);
        helper.setText(R.id.tv_store_name, item.shopName);
        // patrolTime is shown as received, after a fixed label prefix.
        helper.setText(R.id.tv_date, "巡店时间：" + item.patrolTime);

        // Set on every bind, so a reused row opens the task it now shows.
        helper.setOnClickListener(R.id.lay_root, v -> openPatrolTaskDetail(item, v));
    }

    private void openPatrolTaskDetail(SupervisorDataRspBean.ShopPatrolTaskHomePageVO.ShopPatrolTaskGroupVO.ShopPatrolTaskPageVO item, View v) {
        Intent it = new Intent(context, XunaiPatrolTaskDetailActivity.class);
        // The id travels under "patrolId", the same key XunaiSupervisorTodoDetailAdapter uses for
        // this screen.
        it.putExtra("patrolId", item.patrolId);
        context.startActivity(it);
    }

}
