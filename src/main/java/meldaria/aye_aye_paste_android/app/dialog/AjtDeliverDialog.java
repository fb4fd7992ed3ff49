/*
 * Shows a bottom sheet where the user picks a delivery method for the items of an order and then
 * submits the choice. The caller sets the order with setOrderEntity and a SureListener before
 * showing the dialog. onStart sizes the window from the item count, deep-copies the order's items,
 * merges the seriesType 3 items by commodityId into detailList and displays them. The confirm
 * button turns each merged row into a DeliverRequest entry, posts it and calls onSure when the
 * server reports success. onDismiss resets deliveryType on the order's own items.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.content.DialogInterface;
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
import meldaria.aye_aye_paste_android.app.adapter.AjtDeliverAdapter;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.AjtOrderCommodityDetail;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.AjtOrderDetailEntity;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.DeliverRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import dev.utils.app.ResourceUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class AjtDeliverDialog extends DialogFragment {

    @BindView(R.id.dad_cancel_tv)
    TextView mIvClose;
    @BindView(R.id.dad_rv)
    RecyclerView mDadRv;
    /**
     * Order being delivered; set by setOrderEntity and read in onStart, on confirm and on dismiss.
     * A null order or an empty item list leaves the dialog with no rows.
     */
    private AjtOrderDetailEntity orderEntity;
    /**
     * Merged rows shown by the adapter, built from copies of the order's items; on confirm, each
     * row's deliveryType is read from here.
     */
    private List<AjtOrderCommodityDetail> detailList = new ArrayList<>();
    private SureListener listener;

    // Deep copy through serialization so merging quantities leaves the order untouched
    private List<AjtOrderCommodityDetail> copyDetails(List<AjtOrderCommodityDetail> list) {
        // Writes the list with Java serialization and reads it back, which needs the list and
        // every item to be Serializable. If writing or reading fails, the stack trace is printed
        // and the original list is returned, so the merge in onStart then adds quantities into the
        // order's own items.
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(list);
            out.flush();
            out.close();
            byteOut.close();
            byte[] bytes = byteOut.toByteArray();
            ByteArrayInputStream byteIn = new ByteArrayInputStream(bytes);
            ObjectInputStream in = new ObjectInputStream(byteIn);
            return (List<AjtOrderCommodityDetail>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return list;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_ajt_deliver, container, false);
        ButterKnife.bind(this, view);
        // Requested before the fragment installs this view as the dialog content, since windows
        // accept feature requests only before that.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every dismissal, whether by cancel, confirm, back or an outside touch, sets deliveryType
        // back to 0 on the order's original items.
        if (orderEntity != null && CollectionUtils.isNotEmpty(orderEntity.orderDetail)) {
            for (AjtOrderCommodityDetail d : orderEntity.orderDetail) {
                d.deliveryType = 0;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.MyDialog;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        // Height follows the order's raw item count before merging: one item gives x430, two give
        // x620, and three or more, or no order, give y900. Three items that merge into one row
        // still get the tallest sheet.
        if (orderEntity != null && CollectionUtils.isNotEmpty(orderEntity.orderDetail)) {
            if (orderEntity.orderDetail.size() == 1) {
                params.height = (int) ResourceUtils.getDimension(R.dimen.x430);
            } else if (orderEntity.orderDetail.size() == 2) {
                params.height = (int) ResourceUtils.getDimension(R.dimen.x620);
            } else if (orderEntity.orderDetail.size() >= 3) {
                params.height = (int) ResourceUtils.getDimension(R.dimen.y900);
            }
        } else {
            params.height = (int) ResourceUtils.getDimension(R.dimen.y900);
        }

        getDialog().getWindow().setAttributes(params);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDadRv.setLayoutManager(new LinearLayoutManager(getContext()));

        // Rows are rebuilt on each start, so a restarted dialog does not append the same items
        // twice.
        detailList.clear();
        if (orderEntity != null && CollectionUtils.isNotEmpty(orderEntity.orderDetail)) {
            List<AjtOrderCommodityDetail> copyList = copyDetails(orderEntity.orderDetail);
            for (AjtOrderCommodityDetail d : copyList) {
                // Only seriesType 3 items are shown; every other item is left out of detailList
                // and out of the request. An item whose commodityId matches an existing row adds
                // its quantity to that row: quantities 2 and 3 for commodityId 7 become one row
                // with 5. The seriesType comparison always holds here, because only type 3 items
                // reach it.
                if (d.seriesType == 3) {
                    boolean isFind = false;
                    if (CollectionUtils.isEmpty(detailList)) {
                        detailList.add(d);
                    } else {
                        ListIterator<AjtOrderCommodityDetail> iterator = detailList.listIterator();
                        while (iterator.hasNext()) {
                            AjtOrderCommodityDetail oldD = iterator.next();
                            if (oldD.commodityId == d.commodityId && oldD.seriesType == d.seriesType) {
                                oldD.quantity += d.quantity;
                                isFind = true;
                                break;
                            }
                        }
                        if (!isFind) {
                            detailList.add(d);
                        }
                    }
                }
            }
        }
        mDadRv.setAdapter(new AjtDeliverAdapter(getActivity(), detailList));
    }

    @OnClick({R.id.dad_cancel_tv, R.id.dad_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dad_cancel_tv:
                dismiss();
                break;
            case R.id.dad_sure_tv:
                // With no order or no items, confirm only closes the dialog. Otherwise every
                // merged row needs a non-zero deliveryType; the first row still at 0 shows a toast
                // and returns before dismiss, so the dialog stays open and nothing is sent.
                if (orderEntity != null && CollectionUtils.isNotEmpty(orderEntity.orderDetail)) {
                    DeliverRequest request = new DeliverRequest();
                    request.orderId=orderEntity.orderId;
                    List<AjtOrderCommodityDetail> orderDetail = detailList;
                    for (AjtOrderCommodityDetail d : orderDetail) {
                        if (d.deliveryType == 0) {
                            ToastUtils.showShort("请选择商品发货方式");
                            return;
                        }
                        // Each row becomes one entry; its specId and seriesType come from the
                        // first item merged into that row.
                        DeliverRequest.DeliveryTypeListBean bean = new DeliverRequest.DeliveryTypeListBean();
                        bean.commodityId = d.commodityId;
                        bean.deliveryType = d.deliveryType;
                        bean.specId = d.specId;
                        bean.seriesType = d.seriesType;
                        request.deliveryTypeList.add(bean);
                    }
                    // fastjson serializes the request, which is then posted, and the dialog is
                    // dismissed right after sending without waiting for the reply. On success the
                    // message is shown only when a listener is set, together with onSure; a
                    // failure does nothing.
                    HttpRequest.requestAutoMethod(ApiRequests.postDataRequest(JSON.toJSONString(request)), new AbsCallback<JSONObject>() {
                        @Override
                        public void onSuccess(HttpRequest2 httpRequest2, JSONObject response) {
                            ResultCode resultCode = ResultCode.getResultCode(response);
                            if(resultCode.isSuccess()){
                                if (listener != null) {
                                    listener.onSure();
                                    ToastUtils.showShort(resultCode.getMessage());
                                }
                            }else{
                                ToastUtils.showShort(resultCode.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(HttpRequest2 httpRequest2, Exception e) {

                        }
                    });
                }
                dismiss();
                break;
        }
    }

    public void setOrderEntity(AjtOrderDetailEntity orderEntity) {
        this.orderEntity = orderEntity;
    }

    public void setListener(SureListener l) {
        listener = l;
    }

    /**
     * Called after the server accepts the delivery request.
     */
    public interface SureListener {
        void onSure();
    }
}
