/*
 * Lists the learning cards the user holds and turns taps on them into callbacks. Each row shows
 * the product image, names and remaining count. The donate button asks for a quantity through
 * DonationDialog when more than one card remains, and otherwise donates one card directly. The use
 * button asks for confirmation through HintDialogUtils. Both paths end in the DonationCallBack
 * given to setDonationCallBack; while none is set, the taps go no further than the dialogs.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyPurchasedStudyCardList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.DonationDialog;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.HintDialogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

public class JyMyLearningCardAdapter extends BaseQuickAdapter<MyPurchasedStudyCardList.UserLearnCardListBean, BaseViewHolder> {

    /**
     * Used both for image loading and resources and as the owner of the dialogs shown from row
     * taps.
     */
    private Activity mActivity;
    /**
     * Receives the donate and use actions. It stays null until setDonationCallBack is called, and
     * every call site checks for null first.
     */
    DonationCallBack mDonationCallBack;

    public JyMyLearningCardAdapter(Activity activity,@Nullable List<MyPurchasedStudyCardList.UserLearnCardListBean> data) {
        super(R.layout.item_jy_my_learning_card, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyPurchasedStudyCardList.UserLearnCardListBean item) {
        if (null != item) {
            ImageLoader2.getInstance().loadImage(mActivity,item.productPic,(ImageView) helper.getView(R.id.ijmlc_product_iv),R.drawable.course_default,R.drawable.course_default,6);
            helper.setText(R.id.ijmlc_study_card_name_tv,item.productName);
            helper.setText(R.id.ijmlc_lecturer_name_tv,item.lecturerName);
            // Remaining count label; for example, remainingNum 3 gives 数量：3张.
            helper.setText(R.id.ijmlc_buy_count_tv,"数量："+item.remainingNum+"张");
            TextView useTv = helper.getView(R.id.ijmlc_use_tv);

            useTv.setBackground(mActivity.getResources().getDrawable(R.drawable.jy_gray_rim_three));


            useTv.setBackground(mActivity.getResources().getDrawable(R.drawable.jy_gray_rim));


            //赠送
            helper.setOnClickListener(R.id.ijmlc_donation_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With remainingNum 3, the dialog opens with 3 as its limit and its confirm
                    // passes the chosen num. Otherwise one card is passed without a dialog.
                    if (item.remainingNum > 1) {
                        new DonationDialog(mActivity, item.remainingNum, new DonationDialog.OnConfirmListener() {
                            @Override
                            public void confirm(int num) {
                                if (mDonationCallBack != null) {
                                    // Sends the card id, give URL, chosen quantity, picture and
                                    // name to the host.
                                    mDonationCallBack.onDonation(item.id, item.learnCardGiveUrl,num,item.productPic,item.productName);
                                }
                            }
                        }).show();


                    } else{
                        if (mDonationCallBack != null) {
                            // The quantity is fixed at 1 here because no dialog was shown to
                            // choose it.
                            mDonationCallBack.onDonation(item.id, item.learnCardGiveUrl, 1, item.productPic, item.productName);
                        }
                    }

                }
            });
            //立即使用
            helper.setOnClickListener(R.id.ijmlc_use_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Using a card needs only the card id and product id; the rest of the item
                    // stays behind.
                    operateImmediateUse(item.id, item.productId);
                }
            });
        }
    }

    /**
     * Asks for confirmation first. Only onCommit reaches the callback; cancelling does nothing.
     */
    private void operateImmediateUse(final int id, final int productId) {
        HintDialogUtils.showDialog(mActivity, "立即使用后，即视为此学习卡已被当前账号使用，即可前往学习", new HintDialogUtils.DialogCallBack() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onCommit() {
                // The callback is read when the user commits, not when the dialog opens, so the
                // current value of mDonationCallBack is used.
                if (mDonationCallBack != null) {
                    mDonationCallBack.onUseLearnCard(id, productId);
                }
            }
        });
    }


    /**
     * Can be called before or after rows are bound, because the listeners read the field at tap
     * time.
     */
    public void setDonationCallBack(DonationCallBack donationCallBack) {
        this.mDonationCallBack = donationCallBack;
    }

    /**
     * Implemented by the host to carry out donation and card use. The adapter only collects the
     * arguments.
     */
    public interface DonationCallBack {
        /**
         * num is the number of cards to give: the dialog's choice, or 1 when no dialog was shown.
         */
        void onDonation(int id, String learnCardGiveUrl, int num, String productPic, String productName);

        void onUseLearnCard(int id, int productId);
    }


}
