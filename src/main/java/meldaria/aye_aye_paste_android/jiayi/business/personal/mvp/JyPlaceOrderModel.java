/*
 * Model for the confirm-order screen: each method builds one request on the shared
 * BaseRetrofit.jiayi() service and returns it as a Flowable with the BaseRxSchedulers.io_main()
 * transformer applied, leaving subscription to the presenter. Three of the four methods take a
 * JSON string from the caller, parse it into a Map<String, Object> with a Gson that uses
 * MapTypeAdapter, and send that map. doPay instead sends its two strings plus a fixed third value.
 * No state is kept between calls, so the methods can be called in any order.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.MapTypeAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.JyOrderInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.PaySuccessBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.PlaceOrderBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * detail: 确认下单 动态管理
 */
public class JyPlaceOrderModel implements JyPlaceOrderContract.Model {

    @Override
    public Flowable<BaseEntity<PlaceOrderBean>> coursePlaceOrder(String obj) {
        // A fresh Gson is built on every call; registering MapTypeAdapter for Map<String, Object>
        // makes the adapter, not Gson's default map handling, read that target type.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(new TypeToken<Map<String, Object>>() {
                }.getType(), new MapTypeAdapter())
                .create();
        // Parsing runs eagerly, before any Flowable exists, so malformed JSON throws
        // JsonSyntaxException straight back to the caller rather than reaching a subscriber's
        // onFailure, and a null string yields a null map.
        Map<String, Object> shoppingCartProductUpdateMap = gson.fromJson(obj,
                new TypeToken<Map<String, Object>>() {
                }.getType());
        return BaseRetrofit.jiayi().coursePlaceOrder(shoppingCartProductUpdateMap)
                .compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity<PaySuccessBean>> doPay(String orderNo, String payway) {
        // The third argument is always the literal "1"; callers cannot change it.
        return BaseRetrofit.jiayi().doPay(orderNo, payway, "1")
                .compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity<JyOrderInfoBean>> getOrderInfo(String id) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(new TypeToken<Map<String, Object>>() {
                }.getType(), new MapTypeAdapter())
                .create();
        // The id argument goes through the same JSON-to-map parse as coursePlaceOrder, so it is
        // expected to carry a JSON object, not a bare id.
        Map<String, Object> shoppingCartProductUpdateMap = gson.fromJson(id,
                new TypeToken<Map<String, Object>>() {
                }.getType());
        return BaseRetrofit.jiayi().getOrderInfo(shoppingCartProductUpdateMap)
                .compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity<PlaceOrderBean>> learnCardPlaceOrder(String json) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(new TypeToken<Map<String, Object>>() {
                }.getType(), new MapTypeAdapter())
                .create();
        Map<String, Object> shoppingCartProductUpdateMap = gson.fromJson(json,
                new TypeToken<Map<String, Object>>() {
                }.getType());
        return BaseRetrofit.jiayi().learnCardPlaceOrder(shoppingCartProductUpdateMap)
                .compose(BaseRxSchedulers.io_main());
    }
}
