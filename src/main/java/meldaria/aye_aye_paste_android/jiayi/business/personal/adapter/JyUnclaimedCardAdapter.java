/*
 * Shows a user's outstanding learning-card gift records as list rows and lets the user take a gift
 * back. Each bind fills the product image, names, count and share time, and wires the cancel
 * button. A tap opens a confirmation dialog hosted by the stored Activity, but only when a
 * rollback callback has been registered. Confirming passes the record id to that callback and then
 * drops the row from the adapter's data.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UnclaimedCardBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.HintDialogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

public class JyUnclaimedCardAdapter extends BaseQuickAdapter<UnclaimedCardBean.UserLearnCardGiveRecordListBean, BaseViewHolder> {

    /**
     * Host for both the image load and the confirmation dialog.
     */
    private Activity mActivity;
    public interface RollbackLearnCardCallBack {
        void onRollbackLearnCard(final int id);
    }

    /**
     * Package-private and null until the setter runs; while null, the cancel button does nothing.
     */
    RollbackLearnCardCallBack mCallBack;

    public void setRollbackLearnCardCallBack(RollbackLearnCardCallBack callBack) {
        mCallBack = callBack;
    }


    public JyUnclaimedCardAdapter(Activity activity, @Nullable List<UnclaimedCardBean.UserLearnCardGiveRecordListBean> data) {
        // Rows use item_jy_unclaimed_card; the data list may be null.
        super(R.layout.item_jy_unclaimed_card, data);
        mActivity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, UnclaimedCardBean.UserLearnCardGiveRecordListBean item) {
        if (item != null) {
            // The same course_default drawable is passed twice, and the x6 dimension is converted
            // to pixels and truncated to an int before it is passed.
            ImageLoader2.getInstance().display(mActivity, item.productPic, (ImageView) helper.getView(R.id.ijmlc_product_iv),
                    R.drawable.course_default, R.drawable.course_default,
                    (int) mContext.getResources().getDimension(R.dimen.x6));
            helper.setText(R.id.ijmlc_study_card_name_tv, item.productName);
            helper.setText(R.id.ijmlc_lecturer_name_tv, item.lecturerName);
            // For giveNum 3 the label reads "数量：3张".
            helper.setText(R.id.ijmlc_buy_count_tv, "数量：" + item.giveNum + "张");
            helper.setText(R.id.ijmlc_time_tv, "赠送时间：" + item.shareTime);

            helper.setOnClickListener(R.id.ijmlc_cancel_give_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is checked before the dialog opens, so with no callback set no
                    // dialog appears.
                    if (mCallBack != null) {
                        HintDialogUtils.showDialog(mActivity, "取消赠送后用户将不能领取该学习卡，学习卡将退回账户，是否取消？", new HintDialogUtils.DialogCallBack() {
                            @Override
                            public void onCommit() {
                                // The callback runs first, and the row is then removed without
                                // waiting for any result. The position is looked up from the record
                                // at confirm time, so it reflects rows removed since this one was bound.
                                int position = getData().indexOf(item);
                                // A record that is already gone, for example from a second dialog
                                // confirmed for the same row, gets no second callback and no
                                // removal.
                                if (position < 0) {
                                    return;
                                }
                                mCallBack.onRollbackLearnCard(item.id);
                                JyUnclaimedCardAdapter.this.remove(position);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                }
            });
        }
    }
}
