/*
 * Displays an old-customer repurchase breakdown. It shows headline totals plus four buckets: one,
 * two or three, four or five, and over five repurchases. Each bucket has a head count, its share
 * of all old customers as a percent string, and a progress bar. The constructor inflates the
 * layout into this view and binds the fields. setData then fills the totals and every bucket's
 * text and bar from a ShopOldCustomerAnalysisVO.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ShopOldCustomerAnalysisVO;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Locale;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ShopOldCustomerDetailLayout extends FrameLayout{
        @BindView(R.id.tv_xx_zxks)
        TextView tvXxZxks;
        @BindView(R.id.tv_tip_1)
        BubbleTextView tvTip_1;
        @BindView(R.id.tv_xx_zecxfs)
        TextView tvXxZecxfs;
        @BindView(R.id.tv_tip_2)
        BubbleTextView tvTip_2;
        @BindView(R.id.tv_xx_xksdl)
        TextView tvXxXksdl;
        @BindView(R.id.tv_tip_3)
        BubbleTextView tvTip_3;
        @BindView(R.id.tv_1_number)
        TextView tv_1Number;
        @BindView(R.id.tv_1_person)
        TextView tv_1Person;
        @BindView(R.id.pb_1_progress)
        ProgressBar pb_1Progress;
        @BindView(R.id.tv_23_number)
        TextView tv_23Number;
        @BindView(R.id.tv_23_person)
        TextView tv_23Person;
        @BindView(R.id.pb_23_progress)
        ProgressBar pb_23Progress;
        @BindView(R.id.tv_45_number)
        TextView tv_45Number;
        @BindView(R.id.tv_45_person)
        TextView tv_45Person;
        @BindView(R.id.pb_45_progress)
        ProgressBar pb_45Progress;
        @BindView(R.id.tv_5p_number)
        TextView tv_5pNumber;
        @BindView(R.id.tv_5p_person)
        TextView tv_5pPerson;
        @BindView(R.id.pb_5p_progress)
        ProgressBar pb_5pProgress;

        public ShopOldCustomerDetailLayout( @NonNull Context context) {
            this(context, null);
        }

        public ShopOldCustomerDetailLayout( @NonNull Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public ShopOldCustomerDetailLayout( @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            // With attachToRoot true, the inflated content becomes a child of this FrameLayout and
            // the call returns this view.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_shop_old_customer_detail, this, true);
            ButterKnife.bind(this, view);
            initView(view);
        }



        private void initView(View view) {

        }

        /**
         * A null vo, or a total of zero or less, leaves every view unchanged. This also keeps the
         * share calculations below from dividing by zero.
         */
        public void setData(ShopOldCustomerAnalysisVO vo) {
            if (vo !=null&&vo.totalOldCustomerNum>0) {
                tvXxZxks.setText(vo.totalOldCustomerNum + " 人");
                tvXxZecxfs.setText(vo.totalOldCustomerRepurchaseNum + " 人");
                ShopPerformanceDataLayout.setAmountText(tvXxXksdl, vo.totalOldCustomerRepurchaseRate, "%");
                tv_1Number.setText(vo.totalRepurchaseOneNum + " 人");
                // The share is computed in float and scaled to percent. For example, 3 of 8
                // customers gives 3 / 8 * 100 = 37.5, which shows as "37.50%" and sets the bar to
                // 37, because the int cast truncates.
                float onceRate = (float) vo.totalRepurchaseOneNum / (float) vo.totalOldCustomerNum * 100;
                // Locale.ENGLISH keeps a period as the decimal mark on any device locale. "%.02f"
                // prints two decimals and "%%" prints a literal percent sign.
                tv_1Person.setText(String.format(Locale.ENGLISH, "%.02f%%", onceRate));
                pb_1Progress.setProgress((int) onceRate);
                tv_23Number.setText(vo.totalRepurchaseTwoOrThreeNum + " 人");
                // Each bucket divides by the same total independently, so the four shares add up
                // to 100 only if the bucket counts add up to the total.
                float twoOrThreeRate = (float) vo.totalRepurchaseTwoOrThreeNum / (float) vo.totalOldCustomerNum * 100;
                tv_23Person.setText(String.format(Locale.ENGLISH, "%.02f%%", twoOrThreeRate));
                pb_23Progress.setProgress((int) twoOrThreeRate);
                tv_45Number.setText(vo.totalRepurchaseFourOrFiveNum + " 人");
                float fourOrFiveRate = (float) vo.totalRepurchaseFourOrFiveNum / (float) vo.totalOldCustomerNum * 100;
                tv_45Person.setText(String.format(Locale.ENGLISH, "%.02f%%", fourOrFiveRate));
                pb_45Progress.setProgress((int) fourOrFiveRate);
                tv_5pNumber.setText(vo.totalRepurchaseOverFiveNum + " 人");
                float overFiveRate = (float) vo.totalRepurchaseOverFiveNum / (float) vo.totalOldCustomerNum * 100;
                tv_5pPerson.setText(String.format(Locale.ENGLISH, "%.02f%%", overFiveRate));
                pb_5pProgress.setProgress((int) overFiveRate);
            }
        }

}
