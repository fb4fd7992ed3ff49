/*
 * Static helpers for the IM layer convert search and group-list beans into the beans the chat
 * screens use, pick a displayable path for a Rong image message, read the phone's contacts, check
 * server result codes, and start a scan-to-profile lookup over HTTP. Request completion is tracked
 * in the shared in-memory requestStateMap, where a key's presence means done and its value is
 * ignored. The set* methods write that map, and the is* methods without "InPrefs" read it. The
 * "InPrefs" variants read separately persisted SharedPreferences flags, some under the same key
 * names. init hands a Context to logging, image, dev-tool and cache singletons and switches the IM
 * service off.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.GroupInfoBean;
import meldaria.aye_aye_paste_android.im.bean.GroupListBean;
import meldaria.aye_aye_paste_android.im.bean.SearchFriendBean;
import meldaria.aye_aye_paste_android.im.bean.item.FriendInItem;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.base.IMService;
import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;
import meldaria.aye_aye_paste_android.im.utils.dev.ImDevTools;
import meldaria.aye_aye_paste_android.im.utils.observer.ActivityListenerDispatcher;

import com.google.gson.Gson;

import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.ThrowableUtils;
import dev.utils.common.DevCommonUtils;

import io.rong.message.ImageMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import config.AppConfig;

/**
 * detail: 融云帮助类
 */
public final class ImUtils {

    // 静态观察者模式, 解决无法监听 Activity 生命周期问题
    public static final ActivityListenerDispatcher imObserver = new ActivityListenerDispatcher();
    static final String emptyValueA = "";
    static final String emptyValueB = "";
    static final String emptyValueC = "";
    /**
     * In-memory completion flags keyed by request name. Only key presence is tested, so any
     * non-null value marks done and removing the key marks not done. The contents are lost when
     * the process ends, unlike the SharedPreferences flags read by the InPrefs methods.
     */
    static final HashMap<String, String> requestStateMap = new HashMap<String, String>();
    public static String currentTargetId = "-1";
    public static boolean isInitialized = false;
    public static boolean forcedOfflineShown = false;
    /**
     * Computed once during class initialization as the inverse of AppConfig.isDebug.
     */
    public static boolean isRelease = !AppConfig.isDebug;

    /**
     * Private so the class is used only through its static members.
     */
    private ImUtils() {
    }

    /**
     * 判断被踢类型 (tokenIncorrect), 更新 token 使用
     * @param activity 页面
     * @param code 状态码
     */
    public static void checkKickedOffline(Activity activity, int code) {
        // Only code 30008 is acted on, and any other code returns with no effect. The toast
        // appears only when tryBeginTokenRequest returns false.
        if (code == 30008) {
            // 被踢下线, 请求重新登录
            if (!ImConnectUtils.getInstance().tryBeginTokenRequest()) {
                ToastUtils.showShort(activity, "已经被挤下线了");
            }
        }
    }

    public static void clearRequestStates() {
        // Drops every in-memory flag, so isRequestDone, isFriendListLoaded and
        // isGroupInfoListLoaded all return false until set again. The SharedPreferences flags are
        // untouched.
        requestStateMap.clear();
    }

    /**
     * 转换成FriendBean
     * @param bean
     * @return
     */
    public static FriendBean convertFriendBean(SearchFriendBean.AllBean bean) {
        // Null input returns null. So does any exception thrown while copying, which is printed
        // and swallowed, so callers must handle a null result.
        if (bean != null) {
            try {
                // Field-by-field copy into a new bean. FriendBean fields not set here keep
                // whatever its constructor gives them.
                FriendBean mFriendBean = new FriendBean();
                mFriendBean.setAgentLevel(bean.getSex()); // 代理等级
                mFriendBean.setLaiaiNumber(bean.getLaiaiNumber()); // 莱爱号
                mFriendBean.setMobile(bean.getMobile()); // 电话
                mFriendBean.setNickName(bean.getNickName()); // 昵称
                mFriendBean.setProvinceID(bean.getProvinceID()); // 省id
                mFriendBean.setRemark(bean.getRemark()); // 备注
                mFriendBean.setUserHeadImg(bean.getUserHeadImg()); // 头像
                mFriendBean.setUserName(bean.getUserName()); // 名称
                mFriendBean.setSex(bean.getSex()); // 性别
                mFriendBean.setBackgroundPicture(bean.getBackgroundPicture()); // 背景图片
                return mFriendBean;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Group 转换成 itemBean
     * @param bean
     * @return
     */
    public static GroupInfoBean convertGroupBean(GroupListBean.AllBean bean) {
        // Same contract as convertFriendBean: a null input, or an exception during the copy, gives
        // null, and the exception is logged under the IMUtils tag.
        if (bean != null) {
            try {
                GroupInfoBean mBean = new GroupInfoBean();
                mBean.setCount(bean.getCount());
                mBean.setId(bean.getId());
                mBean.setGroupName(bean.getGroupName());
                mBean.setFounder(bean.getFounder());
                mBean.setGroupHeadImg(bean.getGroupHeadImg());
                // The remark is not taken from the source bean but set from the emptyValueA
                // constant.
                mBean.setUremark(emptyValueA);
                mBean.setGroupType(bean.getGroupType());

                return mBean;
            } catch (Exception e) {
                DevLogger.eTag("IMUtils", e, "convertGroupBean");
            }
        }
        return null;
    }

    /**
     * 获取 Rong 图片 Url 路径
     * @param imageMessage
     * @return
     */
    public static String getMessageImgUrl(ImageMessage imageMessage) {
        // Order of preference: if the remote and local URIs share a path and that file exists, the
        // local absolute path wins. Otherwise the remote URI string is used. If there is only a
        // local URI, its file's absolute path is used when the file exists, else the URI string.
        // With neither, null goes through DevCommonUtils.toCheckValue. Any exception, for example
        // from a null imageMessage, is logged and emptyValueC is returned.
        try {
            String imageUrl = emptyValueC;
            Uri remoteUri = imageMessage.getRemoteUri(); // 网络
            Uri localUri = imageMessage.getLocalUri(); // 本地

            if (remoteUri != null) {
                // 当前是网络图片
                DevLogger.dTag("IMUtils", "== 使用网络图片 ==");
                imageUrl = imageUrl + remoteUri;

                // 判断本地图片与网络图片是否相同, 如果相同, 判断本地图片是否存在, 存在以本地图片为先
                if (localUri != null && localUri.getPath().equals(remoteUri.getPath())) {
                    try {
                        File tempLocalFile = new File(localUri.getPath());
                        if (tempLocalFile.exists()) {
                            // 本地存在
                            imageUrl = tempLocalFile.getAbsolutePath(); // 以本地图片为准
                            DevLogger.dTag("IMUtils", "本地图片存在");
                        } else {
                            DevLogger.dTag("IMUtils", "本地图片相同, 但是不存在");
                        }
                    } catch (Exception e) {
                        // ignore
                        e.printStackTrace();
                    }
                } else {
                    DevLogger.dTag("IMUtils", "本地图片不相同");
                }

            } else if (localUri != null) {
                // 使用本地图片(判断本地图片, 是否存在)
                DevLogger.dTag("IMUtils", "== 使用本地图片 ==");
                // Starts from the URI string so that a missing file still leaves a value to
                // return.
                imageUrl = localUri.toString();
                try {
                    File tempLocalFile = new File(localUri.getPath());
                    if (tempLocalFile.exists()) {
                        // 本地存在
                        imageUrl = tempLocalFile.getAbsolutePath(); // 以本地图片为准
                        DevLogger.dTag("IMUtils", "本地图片存在");
                    } else {
                        DevLogger.dTag("IMUtils", "本地图片不存在");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // 都为null
                DevLogger.dTag("IMUtils", emptyValueC);
                imageUrl = null;
            }

            return DevCommonUtils.toCheckValue(imageUrl);
        } catch (Exception e) {
            DevLogger.eTag("IMUtils", e, "getMessageImgUrl");
        }
        return emptyValueC;
    }

    /**
     * 获取手机联系人
     * @param context
     * @return
     */
    public static ArrayList<String>[] getPhoneContact(Context context, String myPhoneNumber) {
        // Used only as a seen-set, to detect numbers already added.
        HashMap<String, String> map = new HashMap<String, String>();
        final ArrayList<String> listNumber = new ArrayList<String>();
        final ArrayList<String> listName = new ArrayList<String>();
        // Slot 0 holds numbers and slot 1 names, in matching order, so names.get(i) belongs to
        // numbers.get(i). If the query or the loop throws, both slots stay null: callers get an
        // array with null entries, not an exception.
        ArrayList<String>[] res = new ArrayList[2];
        try {
            StringBuffer sb1 = new StringBuffer();
            StringBuffer sb2 = new StringBuffer();

            //根据Uri查询相应的ContentProvider,cursor为获取到的数据集
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
                while (cursor.moveToNext()) {

                    String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // Normalisation example: " 138 0013 8000 " becomes "13800138000". Only space
                    // characters are removed, so "138-0013" keeps its dash and won't equal
                    // "1380013".
                    number = number.trim();//去除前后空格
                    number = number.replaceAll(" ", "");//去除中间空格
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    name = name.trim();

                    if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(name)) {
                        // 过滤自己的手机号码
                        if (number.equals(myPhoneNumber)) {
                            continue;
                        }
                        // 也将重复的号码过滤了
                        if (!map.containsKey(number)) {
                            map.put(number, number);
                            sb1.append("'" + number + "',");
                            sb2.append(name + ",");
                            listNumber.add(number);
                            listName.add(name);
                        }
                    }

                }
                res[0] = listNumber;
                res[1] = listName;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closed in finally so the cursor is released even when reading a row throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            DevLogger.eTag("IMUtils", e, "getPhoneContact");
        }
        map.clear();
        return res;
    }

    /**
     * 初始化, 工具类, 对象搜集
     * @param context
     * @return
     */
    public static boolean init(Context context) {
        // A null context skips every setup step.
        if (context != null) {

            // ImLogger 各种静态工具对象创建, 搜集一些参数
            ImLogger.init(context);

            // 静态中持有 Context 对象
            IMImageUtils.INSTANCE.setContext(context);

            ImDevTools.getInstance().init(context);

            // 关闭服务
            IMService.setIMServiceSwitch(context, false);

            // 调用初始化基本工具初始化
            CacheUtils.getInstance().init(context);
        }
        return false;
    }

    /**
     * 判断请求接口返回结果
     */
    public static boolean isRequestSuccess(String resultCodeStr) {
        // Exact string match: "00000" passes, but "0" or " 00000" with a leading space fail. Null
        // or empty returns false.
        if (!TextUtils.isEmpty(resultCodeStr)) {
            // 00000 请求成功
            return resultCodeStr.equals("00000");
        }
        return false;
    }

    public static boolean isResultCode10000(String resultCodeStr) {
        // Same exact-match rule as isRequestSuccess, applied to "10000".
        if (!TextUtils.isEmpty(resultCodeStr)) {
            return resultCodeStr.equals("10000");
        }
        return false;
    }

    /**
     * 判断是否加载完成好友列表 (SP 存储)
     * @return
     */
    public static boolean isFriendListLoadedInPrefs() {
        // Reads the persisted flag, which defaults to false when never stored. It is independent
        // of the in-memory flag written by setFriendListLoaded.
        return SharedPreferencesUtils.getBoolean("isReqFriendListSuc", false);
    }

    /**
     * 对应如果 (key -> true) 该条件的变量表达, value 随意给(实际上 value 没有意义)
     * @return
     */
    public static boolean isFriendListLoaded() {
        // True once setFriendListLoaded(true) has run, unless clearRequestStates or
        // setFriendListLoaded(false) came after it.
        return requestStateMap.get("isReqFriendListSuc") != null;
    }

    /**
     * 判断是否加载完成群组基本信息列表
     * @return
     */
    public static boolean isGroupInfoListLoaded() {
        // True once setGroupInfoListLoaded(true) has run, unless clearRequestStates or
        // setGroupInfoListLoaded(false) came after it.
        return requestStateMap.get("isReqGroupInfoListSuc") != null;
    }

    /**
     * 判断是否加载完成群组基本信息列表 (SP 存储)
     * @return
     */
    public static boolean isGroupInfoListLoadedInPrefs() {
        return SharedPreferencesUtils.getBoolean("isReqGroupInfoListSuc", false);
    }

    /**
     * 判断是否加载完成群成员列表
     * @param groupId
     * @return
     */
    public static boolean isGroupMembersLoadedInPrefs(String groupId) {
        // The key is the prefix plus groupId, so a null groupId reads the key ending in "null".
        return SharedPreferencesUtils.getBoolean("isReqGroupMembersSuc_" + groupId, false);
    }

    /**
     * 判断 tag 对应的请求是否完成
     * @param tag
     * @return
     */
    public static boolean isRequestDone(String tag) {
        // Answers for any key written by setRequestDone, setFriendListLoaded or
        // setGroupInfoListLoaded, since all three share requestStateMap.
        return requestStateMap.get(tag) != null;
    }

    public static String removeString(String removeTargetStr, String preStr) {
        try {
            // Every occurrence of preStr is replaced by emptyValueC, not just a leading one. A
            // null removeTargetStr or preStr throws inside the try, and the method returns null.
            return removeTargetStr.replace(preStr, emptyValueC);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 扫一扫, 加载用户信息
     * @param activity 页面
     * @param laiaiNumber 扫描结果, 莱爱号
     */
    public static void reqFriendInfo(final Activity activity, final String laiaiNumber) {
        // A null activity does nothing, not even a toast. An empty scan result shows a toast and
        // stops before any request is made.
        if (activity != null) {
            // 无效字符串
            if (TextUtils.isEmpty(laiaiNumber)) {
                ToastUtils.showShort(activity, "扫描结果为空~");
                return;
            }
            final String phoneNumber = PreDealUtils.withAccountNumber(emptyValueC);
            // The request is sent only when PreDealUtils returns a non-empty account number;
            // otherwise the method ends silently.
            if (!DevCommonUtils.isEmpty(phoneNumber)) {
                // enqueue hands the result to the callback, so this method returns before any
                // response arrives.
                HttpRequest.enqueue(ApiRequests.updateLaiaiNumberOperate(phoneNumber, laiaiNumber), new AbsCallback<String>() {

                    @Override
                    public void onFailure(HttpRequest2 httpRequest2, Exception error) {
                        // error may be null, so only a non-null error goes to DevLogger. The
                        // ImLogger entry is written in both cases.
                        if (error != null) {
                            DevLogger.eTag("IMUtils", error, "reqFriendInfo");
                        }
                        ImLogger.log(OperateLogType.IM_REQUEST_OPERATE, "getFriendInfo 扫一扫查询用户信息失败 -> 请求的 laiaiNumber: " + phoneNumber + ", 查询的 searchLaiaiNumber" + laiaiNumber + "" + ThrowableUtils.getThrowableStackTrace(error));
                    }

                    @Override
                    public void onSuccess(HttpRequest2 httpRequest2, String result) {
                        ImLogger.log(OperateLogType.IM_REQUEST_OPERATE, "getFriendInfo 扫一扫查询用户信息回调 -> 请求的 laiaiNumber: " + phoneNumber + ", 查询的 searchLaiaiNumber" + laiaiNumber + "" + result);
                        DevLogger.jsonTag("IMUtils", result);
                        // Only a success code from ResultCode leads to parsing. Any other response
                        // just shows a toast.
                        if (ResultCode.getResultCode(result).isSuccess()) {
                            try {
                                //整体BEAN
                                SearchFriendBean mSearchFriendBean = new Gson().fromJson(result, SearchFriendBean.class);
                                SearchFriendBean.AllBean responseBean = mSearchFriendBean.getData();
                                // A non-null laiai number in data means a user was found, and a
                                // null one means the user doesn't exist. If data itself is null,
                                // this line throws and the catch below handles it.
                                if (responseBean.getLaiaiNumber() != null) {
                                    // 正常搜索到用户信息
                                    String userMobilePhone = PreDealUtils.withAccountNumber(emptyValueC);
                                    String searchMoblie = responseBean.getLaiaiNumber();
                                    // If either number is empty, nothing is opened and no toast is
                                    // shown.
                                    if (!DevCommonUtils.isAnyEmpty(userMobilePhone, searchMoblie)) {
                                        // Equal numbers mean the scan found the current user, who
                                        // gets the intent built without a bean. Anyone else gets
                                        // the profile intent built with the bean and "4".
                                        if (userMobilePhone.equals(searchMoblie)) {
                                            // 判断搜寻的是自己的莱爱号
                                            ActivityNavigator.openIntent(activity, FriendInItem.getIntent(activity));
                                        } else {
                                            // 搜寻的是其他用户
                                            ActivityNavigator.openIntent(activity, FriendInItem.getIntent(activity, responseBean, "4"));
                                        }
                                    }
                                } else {
                                    // 用户不存在
                                    ToastUtils.showToast(activity, "该用户不存在，请检查您填写的号码是否正确", Toast.LENGTH_LONG);
                                }
                            } catch (Exception error) {
                                // Also catches Gson parse failures and nulls in the response, then
                                // shows a toast.
                                DevLogger.eTag("IMUtils", error, "reqFriendInfo");
                                ToastUtils.showShort(activity, emptyValueC);
                            }
                        } else {
                            // 加载错误
                            ToastUtils.showShort(activity, emptyValueC);
                        }
                    }
                });
            }
        }
    }

    /**
     * 通过判断是否是true, 不然删除变量(这样就不用每次设置 true or false)
     * @param tag
     */
    public static void setFriendListLoaded(boolean tag) {
        if (tag) {
            // Stores "1", but the value is never read; only the key's presence counts.
            requestStateMap.put("isReqFriendListSuc", "1");
        } else {
            requestStateMap.remove("isReqFriendListSuc");
        }
    }

    /**
     * 通过判断是否是true, 不然删除变量(这样就不用每次设置 true or false)
     * @param tag
     */
    public static void setGroupInfoListLoaded(boolean tag) {
        // Same presence-only rule as setFriendListLoaded, under the group-info key.
        if (tag) {
            requestStateMap.put("isReqGroupInfoListSuc", "1");
        } else {
            requestStateMap.remove("isReqGroupInfoListSuc");
        }
    }

    /**
     * 通过判断是否是true, 不然删除变量(这样就不用每次设置 true or false)
     * 该方法用于需要传递动态 key 的请求状态
     * @param tag 是否请求完成
     * @param key 请求标记
     */
    public static void setRequestDone(boolean tag, String key) {
        if (tag) {
            // Uses the key as its own value. HashMap accepts a null key, so setRequestDone(true,
            // null) makes isRequestDone(null) return true.
            requestStateMap.put(key, key);
        } else {
            requestStateMap.remove(key);
        }
    }

}
