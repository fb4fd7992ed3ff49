/*
 * Static helpers for the store-share screens: cached dimension sizes and rounded-corner image
 * configs, checks on the type codes, converters from templates to edit items, price formatting,
 * and HTTP lookups by shop id. getFontSize and getRadius both delegate to getDimensionInt, which
 * memoises resource lookups in a static DevVariable; roundConfig does the same for ImageConfig
 * objects keyed by radius. Each HTTP helper issues a GET through HttpRequest, parses a ResultCode
 * and then a typed entity from the same JSON, and hands the callback either the entity's data or
 * null. The store-share converters also stamp a seven-day activity window starting at the current
 * time.
 */
package meldaria.aye_aye_paste_android.store_share.utils_ss;

import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.once_card.model.bean.OCOfficialTemplateBean;
import meldaria.aye_aye_paste_android.once_card.model.item.OCCardEditItem;
import meldaria.aye_aye_paste_android.store_share.model.bean.ActivityConfigDes;
import meldaria.aye_aye_paste_android.store_share.model.bean.SSOfficialTemplateBean;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreClerk;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreProject;
import meldaria.aye_aye_paste_android.store_share.model.item.SSCardEditItem;
import meldaria.aye_aye_paste_android.store_share.model.item.SSPackEditItem;
import meldaria.aye_aye_paste_android.store_share.utils.BigDecimalUtils;
import meldaria.aye_aye_paste_android.store_share.utils.DateUtils;
import meldaria.aye_aye_paste_android.store_share.utils.DevVariable;
import meldaria.aye_aye_paste_android.store_share.utils.NumberUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.image.ImageConfig;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import dev.utils.app.ResourceUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevConvertUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * All members are static, and the two caches below keep every value they store for as long as the
 * class stays loaded, so a value computed once is reused by every caller.
 */
public class SSUtils {
    /**
     * Built once and shared by up2Price.
     */
    public static final BigDecimalUtils.Config UP2_CONFIG = new BigDecimalUtils.Config(2, 4);

    /**
     * Cache of getDimensionInt results keyed by the decimal text of the suffix; no shown code
     * removes entries.
     */
    private static DevVariable<String, Integer>     mDimensionVariable;
    /**
     * Cache of roundConfig results keyed by radius; the same ImageConfig instance is handed back
     * to every caller asking for that radius, so changing a returned config changes it for all of
     * them.
     */
    private static DevVariable<Integer, ImageConfig> sConfigVariable;

    /**
     * 类型定义 - 新建
     */
    public static final int TYPE_CREATE = 0;

    /**
     * 类型定义 - 编辑
     */
    public static final int TYPE_EDIT = 1;

    /**
     * 类型定义 - 复制
     */
    public static final int TYPE_COPY = 2;

    /**
     * 类型定义 - 关闭
     */
    public static final int TYPE_CLOSE = 3;

    /**
     * 类型定义 - 模板
     */
    public static final int TYPE_TEMPLATE = 4;

    /**
     * 类型定义 - 操作
     */
    public static final int TYPE_OPERATE = 5;

    static {
        // Both caches are created in the static initialiser, so they exist before any static
        // method reads them.
        mDimensionVariable = new DevVariable<>();
        sConfigVariable = new DevVariable<>();
    }

    // ----------------------------------------- 内部调用 -----------------------------------------

    /**
     * detail: 显示错误提示
     * @param message 消息文本
     */
    static void showErrorToast(String message) {
        // 显示消息
        SSUtils.showToast(message);
    }

    // ----------------------------------------- 内部调用外部方法 -----------------------------------------

    /**
     * detail: 获得尺寸 ( 通过资源名 "x" + value 获取 )
     *
     * @param value 尺寸资源名后缀
     * @return 尺寸转换 int 型
     */
    public static int getDimensionInt(int value) {
        // The cache key is the plain decimal text of value, while the resource name adds an "x"
        // prefix, so value 30 is cached under "30" but read from the dimen "x30".
        String   key    = String.valueOf(value);
        // On a hit the stored Integer is returned without touching resources; on a miss the float
        // dimension is truncated by the int cast (12.8 becomes 12), and that truncated value is
        // what gets cached and returned.
        if (mDimensionVariable.isVariable(key)) {
            // 返回值
            return mDimensionVariable.getVariableValue(key).intValue();
        }
        // 获取值
        int size = (int) ResourceUtils.getDimension(ResourceUtils.getDimenId("x" + value));
        // 保存值
        mDimensionVariable.putVariable(key, size);
        // 返回值
        return size;
    }

    /**
     * detail: 创建字体size值 - int单位值
     *
     * @param value 尺寸资源名后缀
     * @return 尺寸转换 int 型
     */
    public static int getFontSize(int value) {
        // Uses the same lookup and cache as getDimensionInt, so a font size and a dimension with
        // the same suffix share one cache entry.
        return getDimensionInt(value);
    }

    /**
     * detail: 通过shopId获取对应OC描述
     * @param shopId 门店id
     * @param callback 回调
     */
    public static void getOCCardConfigDes(int shopId, final DevCallback<ActivityConfigDes.DataBean> callback) {
        // Every path below invokes the callback exactly once, with the data bean on success or
        // null otherwise, so callers cannot tell a network failure from a missing data field;
        // callback is dereferenced unconditionally and must not be null.
        HttpRequest.get(ApiRequests.getOnceCardConfigDes(shopId), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                callback.callback(null);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                // The result code and the entity are each parsed from json.toString(), so the
                // payload is serialised once and read twice.
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    ActivityConfigDes entity = JsonUtils.fromJson(json.toString(), ActivityConfigDes.class);
                    // A success code with no parsable entity or a null data field falls through to
                    // the null callback below.
                    if (null!=entity && null!=entity.data){
                        // The return keeps the null callback further down from firing as well.
                        callback.callback(entity.data);
                        return;
                    }
                }else{
                    // This calls ToastUtils.showShort directly instead of showErrorToast, so the empty-message
                    // check in showToast does not apply here.
                    ToastUtils.showShort(resultCode.getMessage());
                }
                callback.callback(null);
            }
        });
    }

    /**
     * detail: 通过StoreProject获取ProjectKey
     * @param dataBean 项目数据
     * @return itemsId_specId
     */
    public static String getProjectKey(StoreProject.DataBean dataBean) {
        // Example: itemsId 12 and specId 3 give "12_3"; dataBean must be non-null.
        return dataBean.itemsId + "_" + dataBean.specId;
    }

    /**
     * detail: 获得圆角尺寸
     * @param value 尺寸资源名后缀
     * @return 尺寸转换 int 型
     */
    public static int getRadius(int value) {
        // Radii come from the same dimension cache as getDimensionInt.
        return getDimensionInt(value);
    }

    /**
     * detail: 通过shopId获取对应SS描述
     * @param shopId 门店id
     * @param callback 回调
     */
    public static void getSSCardConfigDes(int shopId, final DevCallback<ActivityConfigDes.DataBean> callback) {
        // Same request and callback pattern as getOCCardConfigDes, but a non-success message goes
        // through showErrorToast, which skips empty text.
        HttpRequest.get(ApiRequests.createShopRequest(shopId), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                callback.callback(null);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    ActivityConfigDes entity = JsonUtils.fromJson(json.toString(), ActivityConfigDes.class);
                    if (null!=entity && null!=entity.data){
                        callback.callback(entity.data);
                        return;
                    }
                }else{
                    showErrorToast(resultCode.getMessage());
                }
                callback.callback(null);
            }
        });
    }

    /**
     * detail: 通过shopId查询业务员列表
     * @param shopId 门店id
     * @param callback 回调
     */
    public static void getSSClerkList(int shopId, final DevCallback<List<StoreClerk.DataBean>> callback) {
        // Unlike the config requests, a non-success result code here shows no toast; the callback
        // simply receives null.
        HttpRequest.get(ApiRequests.getStoreClerkList(shopId), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                callback.callback(null);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    StoreClerk entity = JsonUtils.fromJson(json.toString(), StoreClerk.class);
                    if (null!=entity && null!=entity.data){
                        callback.callback(entity.data);
                        return;
                    }
                }
                callback.callback(null);
            }
        });
    }

    /**
     * detail: 通过shopId获取对应SS描述
     * @param shopId 门店id
     * @param callback 回调
     */
    public static void getSSPackConfigDes(int shopId, final DevCallback<ActivityConfigDes.DataBean> callback) {
        // Same as getSSCardConfigDes apart from the request built by
        // ApiRequests.getGiftPackConfigDes.
        HttpRequest.get(ApiRequests.getGiftPackConfigDes(shopId), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                callback.callback(null);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    ActivityConfigDes entity = JsonUtils.fromJson(json.toString(), ActivityConfigDes.class);
                    if (null!=entity && null!=entity.data){
                        callback.callback(entity.data);
                        return;
                    }
                }else{
                    showErrorToast(resultCode.getMessage());
                }
                callback.callback(null);
            }
        });
    }

    /**
     * detail: 请求SS项目列表
     * @param shopId 门店id
     * @param callback 回调
     */
    public static void getSSProjectItems(int shopId, final DevCallback<List<StoreProject.DataBean>> callback) {
        // Delegates to the five-argument overload with ownerId, keyword and dealType all null.
        getSSProjectItems(shopId, null,null,null,callback);
    }

    /**
     * detail: 判断是否为复制逻辑
     * @param type 类型
     * @return 是否复制类型
     */
    public static boolean isCopyType(int type) {
        // Plain equality against the constants; TYPE_CLOSE and TYPE_OPERATE have no matching check
        // method in this class.
        return type == TYPE_COPY;
    }

    /**
     * detail: 判断是否为新建逻辑类型
     * @param type 类型
     * @return 是否新建类型
     */
    public static boolean isCreateType(int type) {
        return type == TYPE_CREATE;
    }

    /**
     * detail: 判断是否为编辑逻辑类型
     * @param type 类型
     * @return 是否编辑类型
     */
    public static boolean isEditType(int type) {
        return type == TYPE_EDIT;
    }

    /**
     * 是否是模板
     * @param type 类型
     * @return 是否模板类型
     */
    public static boolean isTemplateType(int type) {
        return type == TYPE_TEMPLATE;
    }

    /**
     * detail: 获取圆角配置
     * @param radius 圆角大小
     * @return 圆角配置 ( 有缓存 )
     */
    public static ImageConfig roundConfig(int radius) {
        // A null result means no config has been built for this radius yet.
        ImageConfig imageConfig = sConfigVariable.getVariableValue(radius);
        if (imageConfig != null) {
            return imageConfig;
        }
        imageConfig = ImageConfig.create();
        imageConfig.setRoundedCornersRadius(radius);
        imageConfig.setTransform(3);
        // The config is stored only after it is fully set up, so later calls for the same radius
        // get this configured instance.
        sConfigVariable.putVariable(radius, imageConfig);
        return imageConfig;
    }

    /**
     * detail: 显示提示 ( 空文本不显示 )
     */
    private static void showToast(String message) {
        // Null and empty messages are both dropped by TextUtils.isEmpty, so a server error that
        // carries no message shows nothing.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    /**
     * detail: 装换OCOfficialTemplateBean
     * @param data 模板数据
     * @return 编辑 Item
     */
    public static OCCardEditItem toOCCardEditItem(OCOfficialTemplateBean.DataDTO data) {
        // Copies template fields one by one into a new item; imgList is assigned rather than
        // copied, so the item and the template refer to the same object.
        OCCardEditItem item = new OCCardEditItem();
        item.cardName = data.cardName;
        item.sort = data.sort;
        item.price = data.price;
        item.sellingPrice = data.sellingPrice;
        item.useCount = data.useCount;
        item.expireDay = data.expireDay;

        item.frontCoverImg = data.frontCoverImg;
        item.imgList = data.imgList;
        return item;
    }

    /***
     * detail: 转成ItemBean
     * @param data 模板数据
     * @return 编辑 Item
     */
    public static SSCardEditItem toSSCardEditItem(SSOfficialTemplateBean.DataDTO data) {
        // giftCardAttribute is converted with DevConvertUtils.toInt; the other fields are copied
        // as they are.
        SSCardEditItem item = new SSCardEditItem();
        item.activityName = data.activityName;
        item.sort = data.sort;
        item.frontCoverImg = data.frontCoverImg;
        item.giftCardAttribute = DevConvertUtils.toInt(data.giftCardAttribute);
        item.inviteNumber = data.inviteNumber;
        item.expireDay = data.expireDay;
        item.reduceAmount = data.reduceAmount;
        item.thresholdAmount = data.thresholdAmount;

        // 活动开始时间
        Date   startTime = DateUtils.getCurrentTime();
        // 活动结束时间 - 7天
        long normalTime = startTime.getTime() + (1000 * 60 * 60 * 24 * 7L);
        // Start and end both come from one current instant: end = start + 604,800,000 ms
        // (1000*60*60*24*7), i.e. exactly seven days of milliseconds later, and both are formatted
        // by DateUtils.formatTime.
        item.activityStartTime = DateUtils.formatTime(startTime.getTime());
        item.activityEndTime = DateUtils.formatTime(normalTime);
        return item;
    }

    /**
     * detail: 转成ItemBean
     * @param data 模板数据
     * @return 编辑 Item
     */
    public static SSPackEditItem toSSPackEditItem(SSOfficialTemplateBean.DataDTO data) {
        // Builds the pack item with the same seven-day window as toSSCardEditItem, then moves the
        // coupon fields of the template into a single award entry.
        SSPackEditItem item = new SSPackEditItem();
        item.activityName = data.activityName;
        item.sort = data.sort;
        item.frontCoverImg = data.frontCoverImg;
        item.dayDrawLimitNumber = data.dayDrawLimitNumber;

        // 活动开始时间
        Date   startTime = DateUtils.getCurrentTime();
        // 活动结束时间 - 7天
        long normalTime = startTime.getTime() + (1000 * 60 * 60 * 24 * 7L);
        item.activityStartTime = DateUtils.formatTime(startTime.getTime());
        item.activityEndTime = DateUtils.formatTime(normalTime);

        // 礼券
        SSPackEditItem.AwardListBean awardListBean = new SSPackEditItem.AwardListBean();
        awardListBean.giftAttribute = DevConvertUtils.toInt(data.giftCardAttribute);
        // The award count starts at 0 rather than being taken from the template.
        awardListBean.giftNumber = 0;
        awardListBean.expireDay = data.expireDay;
        awardListBean.reduceAmount = data.reduceAmount;
        awardListBean.thresholdAmount = data.thresholdAmount;
        // awardList is replaced with a new list holding exactly this one award.
        item.awardList = new ArrayList<>();
        item.awardList.add(awardListBean);
        return item;
    }

    /**
     * detail: 金额转 2 位小数表示
     * @param price 金额
     * @return 2 位小数金额表示
     */
    public static String up2Price(double price) {
        // Rounds with the shared UP2_CONFIG through BigDecimalUtils.round, then passes the result
        // through NumberUtils.subZeroAndDot before returning it.
        return NumberUtils.subZeroAndDot(BigDecimalUtils.round(price, SSUtils.UP2_CONFIG));
    }

    /**
     * detail: 请求SS列表
     * @param shopId 门店id
     * @param ownerId 顾客id
     * @param keyword 搜索关键字
     * @param callback 回调
     */
    public static void getSSProjectItems(int shopId, Long ownerId, String keyword, Integer dealType, final DevCallback<List<StoreProject.DataBean>> callback) {
        // All four filter arguments go straight into ApiRequests.queryDealList; as with the clerk
        // list, a non-success code yields a null callback without a toast.
        HttpRequest.get(ApiRequests.queryDealList(shopId, ownerId, keyword, dealType), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                callback.callback(null);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    StoreProject entity = JsonUtils.fromJson(json.toString(), StoreProject.class);
                    if (null!=entity && null!=entity.data){
                        callback.callback(entity.data);
                        return;
                    }
                }
                callback.callback(null);
            }
        });
    }


}
