/*
 * Binds one proprietary service project card per ListBean: name, description, audit status label
 * and color, shelf status, and a nested spec list driven by ProprietaryProjectItemAdapter. Tapping
 * the card, or lifting a finger over the nested list, opens the add-project screen through
 * RetailNavigator with the item and the sourceType and tipsBean fixed at construction.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.retail.bean.AuthorizedStoreManageBean;
import meldaria.aye_aye_paste_android.retail.bean.ProprietaryProjectListBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevCommonUtils;

public class ProprietaryProjectListAdapter extends BaseQuickAdapter<ProprietaryProjectListBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    private int sourceType;
    private AuthorizedStoreManageBean.DataBean.ItemsTipsBean tipsBean;

    public ProprietaryProjectListAdapter(Context context, int sourceType, AuthorizedStoreManageBean.DataBean.ItemsTipsBean tipsBean) {
        super(R.layout.item_proprietary_project);
        this.context = context;
        this.sourceType = sourceType;
        this.tipsBean = tipsBean;
    }

    /**
     * Maps audit codes 1, 2 and 3 to their labels; 0 and any code outside 0 to 3 give an empty
     * string, so the label shows no text.
     */
    private String getAuditStatusText(int auditStatus) {
        //0暂无审核状态、1待审核、2已审核、3审核失败
        switch (auditStatus) {
            case 0:
                return "";
            case 1:
                return "待审核";
            case 2:
                return "已审核";
            case 3:
                return "审核失败";
            default:
                return "";
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void convert(BaseViewHolder helper, ProprietaryProjectListBean.DataBean.ListBean item) {
        if (item != null) {
            //项目名称
            helper.setText(R.id.ipp_project_name_tv, DevCommonUtils.toCheckValue(item.itemsName));
            //项目描述
            helper.setText(R.id.ipp_project_des_tv, DevCommonUtils.toCheckValue(item.itemsDesc));
            //审核状态
            helper.setText(R.id.ipp_audit_status_tv, getAuditStatusText(item.auditStatus));
            // setGone takes a visible flag, so the shelf status appears only for audit status 2
            // and is removed for every other status.
            if (item.auditStatus == 2) {
                helper.setGone(R.id.ipp_shelves_status_tv, true);
            } else {
                helper.setGone(R.id.ipp_shelves_status_tv, false);
            }
            // Status 1 gets c_ca3f30 and status 2 gets c_333333; 0, 3 or any other value falls
            // through to c_9b9b9b.
            helper.setTextColor(R.id.ipp_audit_status_tv, item.auditStatus == 1 ? UiUtils.getColor(R.color.c_ca3f30) : item.auditStatus == 2 ? UiUtils.getColor(R.color.c_333333) : UiUtils.getColor(R.color.c_9b9b9b));
            //上架状态
            helper.setText(R.id.ipp_shelves_status_tv, item.status == 1 ? "上架中" : item.status == 2 ? "已下架" : "");
            // The shelf text above is 上架中 for status 1, 已下架 for 2 and empty otherwise; only status
            // 1 gets c_d6b26b, and every other status gets c_9b9b9b.
            helper.setTextColor(R.id.ipp_shelves_status_tv, item.status == 1 ? UiUtils.getColor(R.color.c_d6b26b) : UiUtils.getColor(R.color.c_9b9b9b));

            //规格列表
            RecyclerView itemRv = helper.getView(R.id.ipp_rv);
            // Each bind creates and attaches a fresh spec adapter, so a recycled card never keeps
            // the previous project's specs.
            BaseQuickAdapter mAdapter = new ProprietaryProjectItemAdapter(context);
            itemRv.setAdapter(mAdapter);
            itemRv.setLayoutManager(new LinearLayoutManager(context));
            // With nested scrolling off, the inner spec list does not join the outer list's scroll
            // gestures.
            itemRv.setNestedScrollingEnabled(false);

            mAdapter.setNewData(item.itemsSpecList);

            helper.setOnClickListener(R.id.ipp_ll, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick(R.id.ipp_ll)) {
                        return;
                    }
                    // The item, its itemsId and the tipsBean are passed along, and the final flag
                    // is true only for audit status 2.
                    RetailNavigator.openAddProprietaryProject((Activity) context,
                            116,
                            sourceType,
                            item.itemsId,
                            item,
                            tipsBean,
                            item.auditStatus == 2);
                }
            });

            //列表会拦截触摸，抬起时转发为整条的点击
            itemRv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_UP is forwarded, with no check on movement, so a touch that ends
                    // over the list counts as a card tap. Returning false leaves the event to the
                    // RecyclerView's own handling.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // The forwarded tap goes through performClick, so it passes the same ClickUtils.isFastDoubleClick
                        // check as a direct tap on the card.
                        helper.getView(R.id.ipp_ll).performClick();
                    }
                    return false;
                }
            });
        }
    }
}
