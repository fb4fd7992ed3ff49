/*
 * Lets a store user choose a report type and a start and end date, asks the server for an export,
 * and offers the returned download link for sharing to WeChat. The constructor inflates and binds
 * the layout and docks the window at the bottom. Clicks on every bound view go through onClick,
 * which opens the date picker or the type popup, dismisses the dialog, or validates the input and
 * calls exportPerformance. A successful export opens a confirm dialog whose button passes the
 * returned URL to shareExport. The calendar captured at construction acts as "now" for the picker
 * range and for the one-year limit.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.ListPopupWindow;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.bean.StoreExportPerformanceVO;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import dev.utils.app.ClickUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.app.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;
import org.feezu.liuli.timeselector.TimeSelector;

/**
 * 门店数据导出：营收 / 员工业绩，指定起止日期生成报表。
 */
public class ShopDataOutputDialog extends Dialog {

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Captured when the dialog is built and never moved forward. It is cloned rather than changed
     * wherever a shifted date is needed, so a dialog left open keeps measuring from its creation
     * time.
     */
    private final Calendar calendar = Calendar.getInstance();
    private ListPopupWindow typePopup;
    private Context context;
    /**
     * Report type sent to the server: 1 for the first typeNames entry and 2 for the second, set as
     * the popup position plus one.
     */
    private int exportType = 1;
    private int storeId;
    /**
     * startMillis stays 0 until a start date is picked. The one-year check in onClick reads it,
     * while the export request sends the displayed date text instead.
     */
    private long startMillis = 0L;
    private long endMillis = 0L;
    private String[] typeNames = new String[]{"门店营收", "员工业绩"};

    private interface OnDateChosenListener {
        void onDateChosen(String timeText);
    }

    /**
     * context must be a BaseActivity, because exporting and sharing cast it to that type. Layout
     * inflation and binding happen here rather than in onCreate, so the views can be used as soon
     * as the dialog is constructed.
     */
    public ShopDataOutputDialog(int shopId, @NonNull Context context) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.context = context;
        this.storeId = shopId;
        typePopup = new ListPopupWindow(context);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_shop_data_output);
        ButterKnife.bind(this);
        WindowManager.LayoutParams params = window.getAttributes();
        try {
            params.dimAmount = 0.3f;
            // The width is the screen width in pixels from ScreenUtils. Any exception while
            // setting the attributes is swallowed, and the window keeps its defaults.
            params.width = ScreenUtils.getScreenWidthHeight()[0];
            params.x = 0;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        } catch (Exception e) {
        }
        setCanceledOnTouchOutside(true);
    }

    /**
     * Sends the store id, the displayed start and end dates and exportType, and dismisses the
     * progress dialog in both callbacks. A failed ResultCode shows the server's message, and a
     * transport failure shows a fixed toast. A success whose data yields no
     * StoreExportPerformanceVO shows nothing at all.
     */
    private void exportPerformance() {
        ((BaseActivity) context).showProgressDialog("");
        String startDateStr = tvStartTime.getText().toString();
        String endDateStr = tvEndTime.getText().toString();
        HttpRequest.execute(
                RetailApi.exportReport(this.storeId, startDateStr, endDateStr, exportType),
                new HttpCallback() {
                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                        ((BaseActivity) context).dismissProgressDialog();
                        ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                        if (resultCode.isSuccess()) {
                            StoreExportPerformanceVO exportPerformanceVO = JsonUtils.fromJson(resultCode.getData(), StoreExportPerformanceVO.class);
                            if (exportPerformanceVO != null) {
                                BaseBottomConfirmDialog dialog = new BaseBottomConfirmDialog(context);
                                dialog.setTitleText("导出成功！");
                                dialog.setContent("请复制地址，在微信浏览器中打开后下载");
                                dialog.setLeftVisible(true);
                                dialog.setRightButton("复制地址，分享到微信", view -> {
                                    dialog.dismiss();
                                    shareExport(exportPerformanceVO.exportPerformanceUrl);
                                });
                                dialog.show();
                            }
                        } else {
                            dev.utils.app.toast.ToastUtils.showShort(resultCode.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        ((BaseActivity) context).dismissProgressDialog();
                        dev.utils.app.toast.ToastUtils.showShort("导出失败，请稍后重试");
                    }
                });
    }

    /**
     * Chooses the start or end field from the anchor's id. The label keeps the first ten
     * characters, which are the date part of the picker's "yyyy-MM-dd HH:mm" text, and the millis
     * are parsed with a date-only pattern. pickedText must be at least ten characters long, or
     * substring throws.
     */
    private void applyPickedDate(View anchor, String pickedText) {
        if (anchor.getId() == R.id.tv_start_time) {
            tvStartTime.setText(pickedText.substring(0, 10));
            startMillis = TimeUtils.string2Millis(pickedText, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
        } else {
            tvEndTime.setText(pickedText.substring(0, 10));
            endMillis = TimeUtils.string2Millis(pickedText, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
        }
    }

    /**
     * Popup position i sets the label to typeNames[i] and exportType to i + 1, so the second entry
     * at position 1 becomes type 2.
     */
    private void onTypeItemClick(AdapterView adapterView, View view, int i, long l) {
        typePopup.dismiss();
        tvType.setText(typeNames[i]);
        exportType = i + 1;
    }

    /**
     * A null pattern falls back to "yyyy-MM-dd HH:mm", the form the TimeSelector bounds use. The
     * formatter uses the default locale.
     */
    private static SimpleDateFormat createDateFormat(String str) {
        if (str == null) {
            str = "yyyy-MM-dd HH:mm";
        }
        return new SimpleDateFormat(str);
    }

    /**
     * Builds the WeChat share card from the performance-output icon, a title made of the shop name
     * and the report type, and a body naming the displayed date range. XunaiActivity.shopInfo and
     * its shopsBean must already be set, because they are read without null checks.
     */
    private void shareExport(String url) {
        Bitmap bitmap = ImageUtils.drawable2Bitmap(context.getResources().getDrawable(R.mipmap.ic_performance_output));
        String shareTitle = XunaiActivity.shopInfo.shopsBean.shopName + " | "
                + (exportType == 1 ? "门店营收" : "员工业绩")
                + "数据报表";
        String shareContent = tvStartTime.getText().toString()
                + "至"
                + tvEndTime.getText().toString()
                + "的数据导出成功，可点击下载文件";
        ShareHelper.shareWebToPlatform(SHARE_MEDIA.WEIXIN, url, shareTitle, bitmap, (BaseActivity) context, shareContent, null);
    }

    /**
     * Every call sets the adapter, size, anchor and item listener again on the single popup
     * created in the constructor.
     */
    private void showTypePopup(View anchor) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, typeNames);
        typePopup.setAdapter(adapter);
        typePopup.setWidth((int) ResourceUtils.getDimension(R.dimen.x390));
        typePopup.setHeight(ListPopupWindow.WRAP_CONTENT);
        typePopup.setAnchorView(anchor);
        typePopup.setModal(true);
        typePopup.setOnItemClickListener((parent, view, position, id) -> onTypeItemClick(parent, view, position, id));
        typePopup.show();
    }

    /**
     * The range runs from a fixed lower bound to one year after construction time, with
     * construction time preselected. Only year, month and day are offered, and the chosen text
     * goes to listener. The calendar is cloned so the shared instance stays at construction time.
     */
    private void showDatePicker(OnDateChosenListener listener) {
        Calendar pickerMax = (Calendar) calendar.clone();
        pickerMax.add(Calendar.YEAR, 1);
        TimeSelector selector = new TimeSelector(
                context,
                listener::onDateChosen,
                "2000-01-01 00:00",
                TimeUtils.millis2String(pickerMax.getTimeInMillis(), createDateFormat(null)),
                TimeUtils.millis2String(calendar.getTimeInMillis(), createDateFormat(null)));
        selector.setMode(TimeSelector.MODE.YMD);
        selector.show();
    }

    @OnClick({R.id.tv_start_time, R.id.tv_enter, R.id.tv_type, R.id.tv_reset, R.id.tv_end_time})
    public void onClick(View view) {
        // A click is dropped whenever ClickUtils.isFastDoubleClick returns true for the view id.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_enter:
                // Both date labels must be filled before the age of the start date is checked.
                if (StringUtils.isEmpty(tvStartTime.getText().toString()) || StringUtils.isEmpty(tvEndTime.getText().toString())) {
                    dev.utils.app.toast.ToastUtils.showShort("请选择时间范围再导出数据");
                } else {
                    // A start earlier than one year before construction time is rejected. The
                    // comparison uses startMillis, the value parsed when the start date was
                    // picked.
                    Calendar oneYearAgo = (Calendar) calendar.clone();
                    oneYearAgo.add(Calendar.YEAR, -1);
                    if (startMillis < oneYearAgo.getTimeInMillis()) {
                        dev.utils.app.toast.ToastUtils.showShort("仅支持导出近1年的数据");
                    } else {
                        exportPerformance();
                    }
                }
                break;
            case R.id.tv_end_time:
            case R.id.tv_start_time:
                // Both date fields use the same picker; the clicked view is captured so
                // applyPickedDate knows which field to fill.
                showDatePicker(pickedText -> applyPickedDate(view, pickedText));
                break;
            case R.id.tv_reset:
                // Reset only dismisses the dialog; the chosen dates, type and exportType stay on
                // this instance.
                dismiss();
                break;
            case R.id.tv_type:
                showTypePopup(view);
                break;
            default:
                break;
        }
    }
}
