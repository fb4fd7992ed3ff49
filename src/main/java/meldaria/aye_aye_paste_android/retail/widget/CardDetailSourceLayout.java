/*
 * Fills a six-cell card-detail panel, made of three title/content pairs, from one of three order
 * beans. The constructor inflates the layout into this view and binds the six TextViews. After
 * that, any setData overload can be called again and again, and each call overwrites all six
 * cells. The two overloads that take a sourceTag share one rule: a value of 3 or more switches the
 * panel from coupon mode (deal title, redeemed count, deal price) to package-card mode (card name,
 * sale price, amount received).
 */
package meldaria.aye_aye_paste_android.retail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.RetailOrderDetailBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopValueCardBean;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.StarOrderDetailRspBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class CardDetailSourceLayout extends FrameLayout {
    @BindView(R.id.tv_title_1)
    TextView tvTitle1;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.tv_title_3)
    TextView tvTitle3;
    @BindView(R.id.tv_content_1)
    TextView tvContent1;
    @BindView(R.id.tv_content_2)
    TextView tvContent2;
    @BindView(R.id.tv_content_3)
    TextView tvContent3;

    public CardDetailSourceLayout(@NonNull Context context) {
        this(context, null);
    }

    public CardDetailSourceLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with attachToRoot true adds the layout as a child of this FrameLayout, and
     * ButterKnife.bind must come after it or every field stays null.
     */
    public CardDetailSourceLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_card_detail_source, this, true);
        ButterKnife.bind(this, root);
    }

    public void setData(RetailOrderDetailBean.DataBean data) {
        // A thirdSource of 0 picks the first coupon label; every other value, including unexpected
        // ones, gets the second.
        tvTitle1.setText(data.thirdSource == 0 ? "美团券" : "抖音券");
        tvTitle2.setText("核销券数");
        tvTitle3.setText("售价");

        tvContent1.setText(data.dealTitle);
        // The count gets an "x" prefix and the price a "￥" prefix, and the values are joined as
        // they are, so their number format comes from the bean fields.
        tvContent2.setText("x" + data.verifyCount);
        tvContent3.setText("￥" + data.dealPrice);
    }

    public void setData(ShopValueCardBean data){
        tvTitle1.setText(data.sourceTagStr);
        // Example: sourceTag 3 gives the titles sale price and received, with contents
        // packageCardName, ￥salesPrice and ￥packageRealPayPrice; sourceTag 2 gives the coupon
        // layout with x plus verifyCount.
        tvTitle2.setText(data.sourceTag >= 3 ? "售价" : "核销券数");
        tvTitle3.setText(data.sourceTag >= 3 ? "实收" : "售价");

        tvContent1.setText(data.sourceTag >= 3 ? data.packageCardName : data.dealTitle);
        tvContent2.setText(data.sourceTag >= 3 ? "￥" + data.salesPrice : "x" + data.verifyCount);
        tvContent3.setText(data.sourceTag >= 3 ? "￥" + data.packageRealPayPrice : "￥" + data.dealPrice);
    }

    /**
     * Uses the same branching as the ShopValueCardBean overload, so a change to either overload
     * should be made to both.
     */
    public void setData(StarOrderDetailRspBean data){
        tvTitle1.setText(data.sourceTagStr);
        tvTitle2.setText(data.sourceTag >= 3 ? "售价" : "核销券数");
        tvTitle3.setText(data.sourceTag >= 3 ? "实收" : "售价");

        tvContent1.setText(data.sourceTag >= 3 ? data.packageCardName : data.dealTitle);
        tvContent2.setText(data.sourceTag >= 3 ? "￥" + data.salesPrice : "x" + data.verifyCount);
        tvContent3.setText(data.sourceTag >= 3 ? "￥" + data.packageRealPayPrice : "￥" + data.dealPrice);
    }
}
