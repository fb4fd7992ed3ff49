/*
 * Shows a bottom sheet of commodity specs that the user can tick, and hands the ticked items back
 * through ConfirmListener. The caller first passes the current freight lines and request
 * parameters to setFreightParams and sets a listener with setConfirmListener. onStart then sizes
 * the window and loads the list from one of two endpoints, chosen by sourceType. Each response
 * goes through bindCommodities, which pre-ticks specs that are already among the freight lines and
 * tracks later tick changes in selectedCommodities. The add button returns that selection and
 * closes the dialog.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.store.adapter.AddAjtCommodityDialogAdapter;
import meldaria.aye_aye_paste_android.store.bean.AjtFreightEntity;
import meldaria.aye_aye_paste_android.store.bean.CommodityListEntity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ResourceUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddAjtCommodityDialog extends DialogFragment {

    @BindView(R.id.daac_cancel_tv)
    TextView mIvClose;
    @BindView(R.id.daac_rv)
    RecyclerView mDaacRv;
    /**
     * Page index and source type passed to the spec list request; a sourceType of 30 switches
     * loading to the order-based request, which uses orderId instead.
     */
    private int pageNum = 0;
    private int sourceType = 0;
    /**
     * Freight lines already on the order, copied in by setFreightParams; their specIds decide
     * which loaded items start ticked, and for sourceType 30 an empty list means nothing is
     * loaded.
     */
    private List<AjtFreightEntity.ConfirmOrderRespDTOBean> selectedFreight = new ArrayList<>();
    private AddAjtCommodityDialogAdapter adapter;
    /**
     * Items the user ticked since the last bind, in tick order; emptied each time a list is bound
     * and passed as-is to the confirm listener.
     */
    private List<CommodityListEntity.CommodityEntity> selectedCommodities = new ArrayList<>();
    private ConfirmListener listener;
    /**
     * Compares every loaded item with every freight line and sets isSelect when the specIds are
     * equal; it never clears a flag. For example, freight specIds 5 and 9 against loaded specIds 5
     * and 6 tick only the first item.
     */
    private void markSelected(List<CommodityListEntity.CommodityEntity> entities) {
        for (CommodityListEntity.CommodityEntity entity : entities) {
            for (AjtFreightEntity.ConfirmOrderRespDTOBean confirmOrderRespDTOBean : selectedFreight) {
                if (entity.specId == confirmOrderRespDTOBean.specId) {
                    entity.isSelect = true;
                }
            }
        }

    }
    /**
     * Resets the tracked selection, pre-ticks matching items, builds a new adapter from the list
     * and its limit message, and registers the tick callback. markSelected only sets flags, so a
     * pre-ticked item enters selectedCommodities only if the adapter reports it through the
     * callback.
     */
    private void bindCommodities(CommodityListEntity entity) {
        mDaacRv.setLayoutManager(new LinearLayoutManager(getContext()));
        selectedCommodities.clear();
        markSelected(entity.list);
        adapter = new AddAjtCommodityDialogAdapter(getContext(), entity.list,entity.limitBuyOrderMsg);
        mDaacRv.setAdapter(adapter);
        adapter.setListener(new AddAjtCommodityDialogAdapter.OnCommoditySelectListener() {
            @Override
            public void onCommoditySelected(CommodityListEntity.CommodityEntity entity, boolean isChecked) {
                // A tick appends the entity and an untick removes it by equals, so the list
                // mirrors what the adapter reports.
                if (isChecked) {
                    selectedCommodities.add(entity);
                } else {
                    selectedCommodities.remove(entity);
                }
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_ajt_commodity, container, false);
        ButterKnife.bind(this, view);
        // The title feature has to be requested before the fragment sets this view as the dialog's
        // content, because a window rejects feature requests once it has content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Docks the dialog at the bottom with full width, a fixed height from the y860 dimension,
        // the MyDialog animation and a transparent window background.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.MyDialog;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        params.height = (int) ResourceUtils.getDimension(R.dimen.y860);

        getDialog().getWindow().setAttributes(params);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A sourceType of 30 loads specs for orderId, but only when freight lines were passed in;
        // otherwise the list stays empty. Any other value loads the page given by pageNum for that
        // sourceType.
        if (sourceType == 30) {
            if (!selectedFreight.isEmpty()) {
                HttpRequest.requestAutoMethod(ApiRequests.getSpecList(orderId), new AbsCallback<JSONObject>() {
                    @Override
                    public void onSuccess(HttpRequest2 httpRequest2, JSONObject response) {
                        // On success the data part of the body is mapped to CommodityListEntity
                        // and bound; otherwise the server message is shown. onFailure does
                        // nothing, so a network error leaves the list unbound and shows no
                        // message.
                        ResultCode resultCode = ResultCode.getResultCode(response.toString());
                        if(resultCode.isSuccess()){
                            Gson gson = new Gson();
                            CommodityListEntity entity = gson.fromJson(resultCode.getData(), CommodityListEntity.class);
                            bindCommodities(entity);
                        }else{
                            ToastUtils.showShort(resultCode.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 httpRequest2, Exception e) {

                    }
                });
            }
        } else {
            HttpRequest.requestAutoMethod(ApiRequests.getCommoditySpecList(pageNum, sourceType), new AbsCallback<JSONObject>() {
                @Override
                public void onSuccess(HttpRequest2 httpRequest2, JSONObject response) {
                    // Handled the same way as the order-based branch: bind on success, otherwise
                    // toast the server message.
                    ResultCode resultCode = ResultCode.getResultCode(response.toString());
                    if(resultCode.isSuccess()){
                        Gson gson = new Gson();
                        CommodityListEntity entity = gson.fromJson(resultCode.getData(), CommodityListEntity.class);
                        bindCommodities(entity);
                    }else{
                        ToastUtils.showShort(resultCode.getMessage());
                    }
                }

                @Override
                public void onFailure(HttpRequest2 httpRequest2, Exception e) {

                }
            });
        }
    }

    @OnClick({R.id.daac_cancel_tv, R.id.daac_add_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.daac_cancel_tv:
                dismiss();
                break;
            case R.id.daac_add_tv:
                // An empty selection only shows a toast and keeps the dialog open.
                if (CollectionUtils.isEmpty(selectedCommodities)) {
                    ToastUtils.showShort("请选择添加的商品");
                } else {
                    // Sets isSelect on each chosen item, then passes the dialog's own list object
                    // to the listener; bindCommodities clears that same list on its next load. The
                    // dialog closes whether or not a listener is set.
                    for (CommodityListEntity.CommodityEntity selectedCommodity : selectedCommodities) {
                        selectedCommodity.isSelect = true;
                    }
                    if (listener != null)
                        listener.onConfirm(selectedCommodities);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Order id, read only by the sourceType 30 request.
     */
    private int orderId;
    /**
     * Must be called before the dialog starts, since onStart reads these values to choose and
     * build the request. The beans are copied into selectedFreight, so later changes to the
     * caller's list do not change the pre-ticking.
     */
    public void setFreightParams(List<AjtFreightEntity.ConfirmOrderRespDTOBean> beans, int pagNum, int sourceType, int orderId) {
        selectedFreight.clear();
        selectedFreight.addAll(beans);
        this.pageNum = pagNum;
        this.sourceType = sourceType;
        this.orderId = orderId;
    }

    public void setConfirmListener(ConfirmListener l) {
        listener = l;
    }

    /**
     * Receives the ticked items when the add button is pressed with at least one item selected.
     */
    public interface ConfirmListener {
        void onConfirm(List<CommodityListEntity.CommodityEntity> entities);
    }
}
