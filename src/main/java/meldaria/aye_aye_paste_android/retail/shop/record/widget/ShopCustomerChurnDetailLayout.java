/*
 * Shows a shop's customer churn breakdown as four selectable rows of count, percentage and
 * progress bar, and reports which row the user picks. The constructor inflates the layout into
 * itself, binds the views through ButterKnife, collects the four row containers into the layouts
 * array in a fixed order and wires the click listeners. loadData stores shopId and requests the
 * shop flags. A successful response that parses into a ShopCustomerChurnVO goes through bindVo to
 * fillData, which writes the rows. setSelectionCallback stores the listener and selects the first
 * row at once, so the listener fires with 1 before any user tap.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.retail.bean.ShopCustomerChurnVO;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.json.JSONObject;

public class ShopCustomerChurnDetailLayout extends FrameLayout {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_customer_number)
    TextView tvCustomerNumber;
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    @BindView(R.id.lay_30)
    RoundLinearLayout lay_30;
    @BindView(R.id.tv_30_number)
    TextView tv_30Number;
    @BindView(R.id.tv_30_person)
    TextView tv_30Person;
    @BindView(R.id.pb_30_progress)
    ProgressBar pb_30Progress;
    @BindView(R.id.lay_60)
    RoundLinearLayout lay_60;
    @BindView(R.id.tv_60_number)
    TextView tv_60Number;
    @BindView(R.id.tv_60_person)
    TextView tv_60Person;
    @BindView(R.id.pb_60_progress)
    ProgressBar pb_60Progress;
    @BindView(R.id.lay_90)
    RoundLinearLayout lay_90;
    @BindView(R.id.tv_90_number)
    TextView tv_90Number;
    @BindView(R.id.tv_90_person)
    TextView tv_90Person;
    @BindView(R.id.pb_90_progress)
    ProgressBar pb_90Progress;
    @BindView(R.id.lay_99)
    RoundLinearLayout lay_99;
    @BindView(R.id.tv_99_number)
    TextView tv_99Number;
    @BindView(R.id.tv_99_person)
    TextView tv_99Person;
    @BindView(R.id.pb_99_progress)
    ProgressBar pb_99Progress;

    /**
     * Row containers in display order. The array index plus one is the value sent to the selection
     * callback, so lay_30 maps to 1 and lay_99 maps to 4. Reordering this array changes what
     * callers receive.
     */
    private RoundLinearLayout[] layouts;
    /**
     * Written by loadData and read by the more link when it is clicked. It stays 0 until loadData
     * runs, so a click before then passes "0".
     */
    private int shopId;
    /**
     * Receives the 1-based index of the selected row. It is null until setSelectionCallback is
     * called; before that, selecting a row still restyles the rows but reports nothing.
     */
    private DevCallback<Integer> callback;

    public ShopCustomerChurnDetailLayout(@NotNull Context context) {
        this(context, null);
    }

    public ShopCustomerChurnDetailLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopCustomerChurnDetailLayout(@NotNull Context context, @Nullable AttributeSet attrs,
                                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_shop_customer_churn_detail,
                this, true);
        ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, because the lay_ fields are null until then. Building
        // the array earlier would store nulls, and the loop in bindClickListeners would then
        // throw.
        layouts = new RoundLinearLayout[]{lay_30, lay_60, lay_90, lay_99};
        bindClickListeners(view);
    }

    private void bindClickListeners(View rootView) {
        for (RoundLinearLayout layout : layouts) {
            // Each lambda captures its own row, so selectLayout can find it by reference equality.
            layout.setOnClickListener(v -> onLayoutClicked(layout, v));
        }
        tvTopMore.setOnClickListener(this::onMoreClicked);
    }

    private void onLayoutClicked(RoundLinearLayout layout, View v) {
        selectLayout(layout);
    }

    private void onMoreClicked(View v) {
        // The view's context must be an Activity, or the cast throws ClassCastException. shopId is
        // sent as its decimal string.
        ActivityNavigator.openTesterSearchResults((Activity) v.getContext(), shopId + "");
    }

    /**
     * Restyles every row in one pass. The matching row gets the color_c78744 border and an opaque
     * white background; all other rows get a transparent border and a fully transparent
     * background. Matching uses ==, so only the exact instances held in layouts can be selected.
     * Example: passing lay_90 matches at i=2, and the callback receives 3.
     */
    private void selectLayout(RoundLinearLayout layout) {
        for (int i = 0; i < layouts.length; i++) {
            RoundLinearLayout itemLayout = layouts[i];
            boolean isSelected = itemLayout == layout;
            itemLayout.setBorderColor(getResources().getColorStateList(isSelected ? R.color.color_c78744 : R.color.transparent));
            itemLayout.setBgColor(Color.parseColor(isSelected ? "#ffffffff" : "#00000000"));
            if (isSelected && callback != null) {
                callback.callback(i + 1);
            }
        }
    }

    /**
     * Replaces any earlier callback and then selects lay_30. The new callback therefore receives 1
     * immediately, and the highlight resets to the first row even if the user had chosen another.
     */
    public void setSelectionCallback(DevCallback<Integer> onSelect) {
        this.callback = onSelect;
        // 默认选中30
        selectLayout(lay_30);
    }

    /**
     * The request is sent asynchronously, and the views change only later in onSuccess. A failed
     * request, an unsuccessful result code, or data that parses to null all leave the current
     * values on screen.
     */
    public void loadData(int shopId) {
        this.shopId = shopId;
        HttpRequest.send(RetailApi.getShopFlags(shopId), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {

            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                // The JSON object is turned back into a string so that ResultCode can parse the
                // status and extract the data payload.
                ResultCode resultCode = ResultCode.getResultCode(object.toString());
                if (!resultCode.isSuccess()) {
                    return;
                }
                ShopCustomerChurnVO vo = JsonUtils.fromJson(resultCode.getData(), ShopCustomerChurnVO.class);
                if (vo != null) {
                    bindVo(ShopCustomerChurnDetailLayout.this, vo);
                }
            }
        });
    }

    /**
     * Returns early when totalCustomerNum is zero or negative, which keeps the divisions below
     * from dividing by zero and leaves the old text in place. Each share is count / total * 100
     * computed in float. The label keeps two decimals and the bar truncates toward zero. Example:
     * 37 of 120 gives 30.833334, shown as 30.83% with progress 30.
     */
    private void fillData(ShopCustomerChurnVO vo) {
        if (vo.totalCustomerNum <= 0L) {
            return;
        }
        tvCustomerNumber.setText(":" + vo.totalCustomerNum);
        tvDate.setText("更新时间: " + vo.lastUpdateTime);
        tv_30Number.setText(vo.total30DayUnconsumedCustomerNum + " 人");
        tv_60Number.setText(vo.total60DayUnconsumedCustomerNum + " 人");
        tv_90Number.setText(vo.total90DayUnconsumedCustomerNum + " 人");
        tv_99Number.setText(vo.totalOver90DayUnconsumedCustomerNum + " 人");
        // This String.format has no Locale argument, so it uses the default locale, and the
        // decimal separator follows the device settings.
        tv_30Person.setText(String.format("%.02f%%", ((float) vo.total30DayUnconsumedCustomerNum /
                (float) vo.totalCustomerNum) * 100f));
        tv_60Person.setText(String.format("%.02f%%", (float) vo.total60DayUnconsumedCustomerNum /
                (float) vo.totalCustomerNum * 100f));
        tv_90Person.setText(String.format("%.02f%%", (float) vo.total90DayUnconsumedCustomerNum /
                (float) vo.totalCustomerNum * 100f));
        tv_99Person.setText(String.format("%.02f%%", (float) vo.totalOver90DayUnconsumedCustomerNum /
                (float) vo.totalCustomerNum * 100f));
        pb_30Progress.setProgress((int) (((float) vo.total30DayUnconsumedCustomerNum /
                (float) vo.totalCustomerNum) * 100f));
        pb_60Progress.setProgress((int) ((float) vo.total60DayUnconsumedCustomerNum /
                (float) vo.totalCustomerNum * 100f));
        pb_90Progress.setProgress((int) ((float) vo.total90DayUnconsumedCustomerNum /
                (float) vo.totalCustomerNum * 100f));
        pb_99Progress.setProgress((int) ((float) vo.totalOver90DayUnconsumedCustomerNum /
                (float) vo.totalCustomerNum * 100f));
    }

    /**
     * Static entry point that the anonymous callback in loadData uses to reach the private
     * fillData on the enclosing instance.
     */
    static void bindVo(ShopCustomerChurnDetailLayout layout, ShopCustomerChurnVO vo) {
        layout.fillData(vo);
    }
}
