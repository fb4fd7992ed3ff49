/*
 * Lists bad comments with a pending or handled state, an unread dot, the shop name and the
 * creation time, and opens a comment's detail on a row tap. The role given at construction decides
 * whether the shop-name row shows, and it is passed on to the detail screen. A tap marks the item
 * read locally before navigating, so the dot is gone when the row redraws.
 */
package meldaria.aye_aye_paste_android.xunai.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.retail.bean.SupervisorDataRspBean;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiSupervisorBadCommentDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class XunaiSupervisorBadCommentAdapter extends BaseQuickAdapter<SupervisorDataRspBean.BadCommentSimpleVO.BadCommentSimpleDTO, BaseViewHolder> {

    private Context context;
    private int role;

    public XunaiSupervisorBadCommentAdapter(Context context, int role) {
        super(R.layout.item_xunai_bad_comment);
        this.context = context;
        this.role = role;
        // Registered once here rather than on each bind; BaseQuickAdapter hands back the tapped
        // position.
        setOnItemClickListener((adapter, view, position) -> openBadCommentDetail(role, adapter, view, position));
    }

    @Override
    protected void convert(BaseViewHolder helper, SupervisorDataRspBean.BadCommentSimpleVO.BadCommentSimpleDTO item) {
        // Only status 0 counts as pending, and any other value shows as handled in the second
        // color.
        helper.setText(R.id.tv_state, item.status == 0 ? "待处理" : "已处理");
        helper.setTextColor(R.id.tv_state, Color.parseColor(item.status == 0 ? "#E93E3E" : "#95B672"));
        // setVisible makes the dot INVISIBLE, keeping its space, once isRead is non-zero.
        helper.setVisible(R.id.v_dot, item.isRead == 0);
        helper.setText(R.id.tv_store_name, item.shopName);
        helper.setText(R.id.tv_date, item.createTime);
        // The second argument is the visible flag, so the store-name row shows only for role 1 and
        // is GONE otherwise.
        helper.setGone(R.id.ll_store_name, role == 1);
    }

    private void openBadCommentDetail(int role, BaseQuickAdapter adapter, View view, int position) {
        SupervisorDataRspBean.BadCommentSimpleVO.BadCommentSimpleDTO item = getItem(position);
        if (item == null) {
            return;
        }
        // Only the local item changes here. notifyItemChanged rebinds this row so that convert
        // hides the dot.
        item.isRead = 1;
        notifyItemChanged(position);

        // Started from BaseApplication.currentActivity rather than the stored context, with the id
        // and role as extras.
        Intent intent = new Intent(BaseApplication.currentActivity, XunaiSupervisorBadCommentDetailActivity.class);
        intent.putExtra("badCommentId", item.badCommentId);
        intent.putExtra("role", role);
        ActivityNavigator.openIntent(BaseApplication.currentActivity, intent);
    }
}
