/*
 * Shows a shop's staff performance ranking in a RecyclerView whose rows come from a server request
 * built from this view's state. The host sets the period through setType (or the XML attribute)
 * and the shop and keyword through setQuery, which also starts the first fetch when the keyword is
 * non-null. The two sort icons and the type popup each change one piece of state, sortOrder or
 * selectedType, and then call getNetData. Every request therefore carries the current shopId,
 * period, keyword, sort and type together. Each response replaces the adapter's data as a whole;
 * nothing is appended.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.retail.bean.PerformanceRankDTO;
import meldaria.aye_aye_paste_android.retail.shop.adapter.ShopPerformanceClerkRankAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;

import dev.utils.app.ResourceUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import android.support.annotation.Nullable;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class ShopClerkRankLayout extends LinearLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sort_xsyj)
    ImageView sortXsyj;
    @BindView(R.id.sort_fwyj)
    ImageView sortFwyj;
    @BindView(R.id.lay_type)
    View layType;
    @BindView(R.id.tv_type)
    TextView tvType;

    private ListPopupWindow typePopup;

    private int shopId;
    /**
     * Null by default; setQuery only starts a fetch when this is non-null.
     */
    private String keyword;
    // 0销售业绩降序，1 销售业绩升序，2 服务业绩降序，3 服务业绩升序
    private int sortOrder;
    /**
     * Period code, read by setType for the title and by getNetData to choose cardType; codes 1 and
     * 2 give the same title and the same cardType.
     */
    private int type = 0;

    /**
     * Popup entries, where a list position doubles as the filter value, except the last entry,
     * which onTypeSelected turns into null.
     */
    private List<String> typeLabels = new ArrayList<>(Arrays.asList("在职", "离职", "全部"));
    /**
     * Integer rather than int so it can hold null when the third entry is picked; it starts at 0,
     * the first label.
     */
    private Integer selectedType = 0;

    /**
     * Created with the field so it already exists when the constructor attaches it to rvList.
     */
    private ShopPerformanceClerkRankAdapter adapter = new ShopPerformanceClerkRankAdapter();

    public ShopClerkRankLayout(Context context) {
        this(context, null);
    }

    public ShopClerkRankLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopClerkRankLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true the layout's children go straight under this LinearLayout, and
        // binding must follow at once so the fields are non-null before setAdapter and setType use
        // them.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_shop_clerk_rank, this, true);
        ButterKnife.bind(this, view);
        rvList.setAdapter(adapter);
        if (null != attrs) {
            // Reads the first PageTypeEnum attribute; parseInt throws NumberFormatException if the
            // value is not integer text. setType runs here, after binding, because it writes
            // tvTitle.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PageTypeEnum, defStyleAttr, 0);
            String str = array.getString(0);
            type = Integer.parseInt(DevStringUtils.toCheckValue("0", str));
            setType(type);
            // A TypedArray must be recycled once its values have been read.
            array.recycle();
        }

        bindClicks(view);
    }

    private void bindClicks(View view) {
        Resources resources = view.getResources();
        Drawable.ConstantState down = resources.getDrawable(R.mipmap.ic_xunai_sort_desc).getConstantState();

        // The popup is created once here; showTypePopup reconfigures it every time it opens.
        typePopup = new ListPopupWindow(view.getContext());

        sortXsyj.setOnClickListener(this::onSortXsyjClicked);
        sortFwyj.setOnClickListener(this::onSortFwyjClicked);
        layType.setOnClickListener(this::showTypePopup);
    }

    /**
     * Toggles between codes 0 and 1: from 0 it goes to 1, and from any other code it goes to 0.
     * For example, from 3, set by the other icon, a click gives 0, not 1. The other icon is reset
     * first so only one icon shows a direction.
     */
    private void onSortXsyjClicked(View v) {
        sortFwyj.setImageResource(R.mipmap.ic_xunai_sort_nor);
        if (sortOrder == 0) {
            sortXsyj.setImageResource(R.mipmap.ic_xunai_sort_asc);
            sortOrder = 1;
        } else {
            sortXsyj.setImageResource(R.mipmap.ic_xunai_sort_desc);
            sortOrder = 0;
        }
        this.getNetData();
    }

    private void getNetData() {
        // Maps the period to the request code: 0 gives 3, 1 and 2 give 1, 3 gives 2, and any other
        // value keeps the initial 1.
        int cardType = 1;
        switch (this.type) {

            case 0:// 当日
                cardType = 3;
                break;
            case 1: //本月
                cardType = 1;
                break;
            case 2: //本月
                cardType = 1;
                break;
            case 3: //本年
                cardType = 2;
                break;
        }

        // Arguments are read from the fields when the call is made, so a change to the state takes
        // effect only at the next call.
        HttpRequest.send(ApiRequests.getShopDutyList(shopId, cardType, keyword, sortOrder, selectedType), new HttpCallback() {
            // Transport failures leave the current rows in place, although the sort icons or type
            // label may already have changed.
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    // The TypeToken carries the generic List<PerformanceRankDTO> type to Gson;
                    // this local Type shadows the int type field only inside this block.
                    Type type = new TypeToken<List<PerformanceRankDTO>>() {
                    }.getType();
                    List<PerformanceRankDTO> list = JsonUtils.fromJson(resultCode.getDataList(), type);
                    // An empty or missing list still replaces the adapter's data, so rows from the
                    // previous query are cleared.
                    if (CollectionUtils.isNotEmpty(list)) {
                        adapter.setNewData(list);
                    } else {
                        adapter.setNewData(Collections.<PerformanceRankDTO>emptyList());
                    }

                } else {
                    // Server-side failures show the response message and keep the old rows.
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }
        });
    }

    /**
     * Mirrors the other sort handler over codes 2 and 3: from 2 it goes to 3, and from any other
     * code, including 0 or 1, it goes to 2.
     */
    private void onSortFwyjClicked(View v) {
        sortXsyj.setImageResource(R.mipmap.ic_xunai_sort_nor);
        if (sortOrder == 2) {
            //fwyj asc
            sortFwyj.setImageResource(R.mipmap.ic_xunai_sort_asc);
            sortOrder = 3;
        } else {
            //fwyj desc
            sortFwyj.setImageResource(R.mipmap.ic_xunai_sort_desc);
            sortOrder = 2;
        }
        this.getNetData();
    }

    private void onTypeSelected(AdapterView<?> parent, View view, int position, long id) {
        // Dismissed before the label changes and the fetch starts.
        typePopup.dismiss();
        tvType.setText(typeLabels.get(position));
        // Positions 0 and 1 are sent unchanged; position 2, the third label, sets selectedType to
        // null.
        if (position < 2) {
            selectedType = position;
        } else {
            selectedType = null;
        }
        this.getNetData();

    }

    private void showTypePopup(View anchor) {
        // A new ArrayAdapter over typeLabels is set on every open.
        typePopup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, typeLabels));
        typePopup.setWidth((int) ResourceUtils.getDimension(R.dimen.x190));
        typePopup.setHeight(ListPopupWindow.WRAP_CONTENT);
        typePopup.setAnchorView(anchor);
        // Modal, so the popup takes input focus while it is shown; the item listener is set to the
        // same handler on each open.
        typePopup.setModal(true);
        typePopup.setOnItemClickListener(this::onTypeSelected);
        typePopup.show();
    }

    /**
     * Resets the sort to code 0 with matching icons and clears the rows before anything else, so a
     * null keyword leaves an empty list and sends no request. type and selectedType keep their
     * earlier values.
     */
    public void setQuery(int shopId, String keyword) {
        this.shopId = shopId;
        this.keyword = keyword;
        this.sortOrder = 0;
        sortXsyj.setImageResource(R.mipmap.ic_xunai_sort_desc);
        sortFwyj.setImageResource(R.mipmap.ic_xunai_sort_nor);
        if (null != this.keyword) {
            adapter.setNewData(Collections.<PerformanceRankDTO>emptyList());
            this.getNetData();
        } else {
            adapter.setNewData(Collections.<PerformanceRankDTO>emptyList());
        }
    }

    /**
     * Changes only the period field and the title and sends no request; getNetData uses the new
     * period from its next call.
     */
    public void setType(int type) {
        this.type = type;
        String label;
        switch (type) {
            case 0:// 当日
                label = "当日";
                break;
            case 1: //本月
            case 2: //本月
                label = "本月";
                break;
            case 3: //本年
                label = "本年";
                break;
            // Values outside 0 to 3 get the same title as 0.
            default:
                label = "当日";
                break;
        }
        tvTitle.setText(label + "员工业绩排行");
    }
}
