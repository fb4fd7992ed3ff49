/*
 * Shows a summary of old customers: the total count, the number who repurchased and the repurchase
 * rate, all taken from a ShopCustomerAnalysisVO. The constructor inflates the layout into this
 * FrameLayout and binds the annotated fields. setData depends on those fields, so it only works
 * after construction.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ShopCustomerAnalysisVO;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ShopOldCustomerBuyLayout extends FrameLayout{
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.tv_zsks)
        TextView tvZsks;
        @BindView(R.id.tv_skfgs)
        TextView tvSkfgs;
        @BindView(R.id.tv_skfgl)
        TextView tvSkfgl;

        public ShopOldCustomerBuyLayout( @NonNull Context context) {
            this(context, null);
        }

        public ShopOldCustomerBuyLayout( @NonNull Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public ShopOldCustomerBuyLayout( @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            // With attachToRoot true, the content is added under this view and inflate returns
            // this view itself, so binding searches the whole inflated subtree.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_shop_old_customer_buy, this, true);
            ButterKnife.bind(this, view);
            initView(view);
        }



        private void initView(View view) {

        }

        /**
         * vo must not be null, since its fields are read directly. Counts get a " 人" suffix, so 12
         * shows as "12 人". The rate goes through ShopPerformanceDataLayout.setAmountText with a
         * "%" suffix.
         */
        public void setData(ShopCustomerAnalysisVO vo) {
            tvZsks.setText(vo.totalOldCustomerNum + " 人");
            tvSkfgs.setText(vo.totalOldCustomerRepurchaseNum + " 人");
            ShopPerformanceDataLayout.setAmountText(tvSkfgl, vo.totalOldCustomerRepurchaseRate,"%");
        }

}
