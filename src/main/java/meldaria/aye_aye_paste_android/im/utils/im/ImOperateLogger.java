package meldaria.aye_aye_paste_android.im.utils.im;

import meldaria.aye_aye_paste_android.im.bean.item.PicDetailsItem;
import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;
import meldaria.aye_aye_paste_android.im.utils.item.CustomizeMessage;

import com.google.gson.Gson;
import com.google.zxing.Result;

import dev.utils.common.ThrowableUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.json.JSONObject;

/**
 * 详细说明: IM模块 -> 统一请求操作的日志输出
 */
public final class ImOperateLogger {

    /**
     * 详细说明: 私有初始化
     */
    private ImOperateLogger() {
    }

    /**
     * 详细说明: 记录通用操作(文本/错误/返回) 页数相关
     *
     * @param operateLogType 日志相关枚举
     * @param className      类名
     * @param methodName     方法名
     * @param account        当前用户账号(请求的账号/发送者)
     * @param isAccount      是否账号
     * @param account2       当前用户账号(目标) - 需要isAccount2
     * @param isAccount2     是否目标账号
     * @param group          当前所在群(查找的群)
     * @param isGroup        当前所在群(查找的群) 使用
     * @param page           当前页数
     * @param isPage         是否页数
     * @param t              异常数据
     * @param isError        是否错误
     * @param message        请求回复的json数据
     * @param isResponse     是否请求回复
     */
    private static void logAll(final OperateLogType operateLogType,
                               final String className,
                               final String methodName,
                               final String account,
                               final boolean isAccount,
                               final String account2,
                               final boolean isAccount2,
                               final String group,
                               final boolean isGroup,
                               final int page,
                               final boolean isPage,
                               final Exception t,
                               final boolean isError,
                               final String message,
                               final boolean isResponse) {
        // 判断当前是否是Release模式
        if (!ImUtils.isRelease) return;
        // 得到存储数据
        StringBuffer sbInfo = new StringBuffer();
        // Reached only when ImUtils.isRelease is true. Each flag below decides whether its
        // segment is appended at all, and an argument whose flag is off is never read. A null
        // String whose flag is on is appended as "null" by StringBuffer.
        sbInfo.append(className).append(" - ").append(methodName).append(" -> ");

        // 处理 请求账号 + 参数(目标账号)
        if (isAccount) {
            sbInfo.append("请求账号(发送者): ");
            sbInfo.append(account);
        }
        if (isAccount2) {
            // The separator depends on isAccount so the target segment never starts with ", " when
            // no sender was printed. With both flags set the output reads "请求账号(发送者): u1,
            // 参数(目标账号): u2".
            sbInfo.append(isAccount ? ", 参数(目标账号): " : "参数(目标账号): ");
            sbInfo.append(account2);
        }
        // Filling the account slot when both flags are off keeps every later ", " segment behind
        // some text instead of directly after " -> ".
        if (!isAccount && !isAccount2) {
            sbInfo.append("不需要传入用户账号");
        }

        // 处理 查询的群
        if (isGroup) {
            sbInfo.append(", 查询的群: ");
            sbInfo.append(group);
        }

        // 处理 页数
        if (isPage) {
            sbInfo.append(", 当前页数: ");
            sbInfo.append(page);
        }

        // 处理 错误异常
        if (isError) {
            sbInfo.append(", 异常数据: ");
            // The exception segment is added only when isError is true. Callers that pass false
            // also pass a null exception.
            sbInfo.append(ThrowableUtils.getThrowableStackTrace(t));
        }

        // 处理 错误返回
        if (isResponse) {
            // The response segment depends only on isResponse, so a null message with the flag on
            // prints ", 返回数据: null".
            sbInfo.append(", 返回数据: ");
            sbInfo.append(message);
        }
        // 得到日志内容
        String msg = sbInfo.toString();
        // 输出到控制台
        dev.utils.app.logger.DevLogger.dTag(className, msg);
        // 判断json不为null
        if (!dev.utils.common.DevCommonUtils.isEmpty(message)) {
            // The full line already contains message. This second console call prints message on
            // its own only when BarUtils.y(message) is false.
            dev.utils.app.logger.DevLogger.jsonTag(className, message);
        }
        // 写入内部日志
        ImLogger.log(operateLogType, msg);
    }

    /**
     * 详细说明: 记录通用操作(文本/错误/返回) 群 + 页数相关
     *
     * @param operateLogType 日志相关枚举
     * @param className      类名
     * @param methodName     方法名
     * @param account        当前用户账号(请求的账号/发送者)
     * @param account2       当前用户账号(目标)
     * @param group          当前所在群(查找的群)
     * @param page           当前页数
     * @param isPage         是否页数
     * @param t              异常数据
     * @param isError        是否错误
     * @param message        请求回复的json数据
     * @param isResponse     是否请求回复
     */
    private static void logAll(final OperateLogType operateLogType,
                               final String className,
                               final String methodName,
                               final String account,
                               final String account2,
                               final String group,
                               final int page,
                               final boolean isPage,
                               final Exception t,
                               final boolean isError,
                               final String message,
                               final boolean isResponse) {
        // Both account flags are forced on, so the sender and target segments always appear,
        // printing "null" for a null account. The "不需要传入用户账号" branch can never be taken through
        // this overload.
        logAll(operateLogType,
                className,
                methodName,
                account,
                true,
                account2,
                true,
                group,
                true,
                page,
                isPage,
                t,
                isError,
                message,
                isResponse);
    }

    /**
     * 详细说明: 记录通用操作(文本/错误/返回) 不用群相关
     *
     * @param operateLogType 日志相关枚举
     * @param className      类名
     * @param methodName     方法名
     * @param account        当前用户账号(请求的账号/发送者)
     * @param account2       当前用户账号(目标)
     * @param page           当前页数
     * @param isPage         是否页数
     * @param t              异常数据
     * @param isError        是否错误
     * @param message        请求回复的json数据
     * @param isResponse     是否请求回复
     */
    private static void logAllNoGroup(final OperateLogType operateLogType,
                                      final String className,
                                      final String methodName,
                                      final String account,
                                      final String account2,
                                      final int page,
                                      final boolean isPage,
                                      final Exception t,
                                      final boolean isError,
                                      final String message,
                                      final boolean isResponse) {
        // The group is switched off and passed as null. Only page, error and response remain under
        // the caller's control.
        logAll(operateLogType,
                className,
                methodName,
                account,
                true,
                account2,
                true,
                null,
                false,
                page,
                isPage,
                t,
                isError,
                message,
                isResponse);
    }

    /**
     * 详细说明: 记录通用操作(文本/错误/返回) 不用群、页数相关
     *
     * @param operateLogType 日志相关枚举
     * @param className      类名
     * @param methodName     方法名
     * @param account        当前用户账号(请求的账号/发送者)
     * @param account2       当前用户账号(目标)
     * @param t              异常数据
     * @param isError        是否错误
     * @param message        请求回复的json数据
     * @param isResponse     是否请求回复
     */
    private static void logAllNoGroupNoPage(final OperateLogType operateLogType,
                                            final String className,
                                            final String methodName,
                                            final String account,
                                            final String account2,
                                            final Exception t,
                                            final boolean isError,
                                            final String message,
                                            final boolean isResponse) {
        // The page is switched off, so the -1 passed with it is never printed. Only the error and
        // response segments stay optional.
        logAll(operateLogType,
                className,
                methodName,
                account,
                true,
                account2,
                true,
                null,
                false,
                -1,
                false,
                t,
                isError,
                message,
                isResponse);
    }
    // ==========================================================================================

    /**
     * 详细说明: 记录自检的数据
     *
     * @param className   类名
     * @param methodName  方法名
     * @param mark        标记
     * @param userAccount 用户账号
     * @param targetId    群id
     * @param isTarget    是否群id
     * @param page        数据页码
     * @param data        数据(直接手动写)
     */
    public static void logSelfCheckData(final String className,
                                        final String methodName,
                                        final String mark,
                                        final String userAccount,
                                        final String targetId,
                                        final boolean isTarget,
                                        final int page,
                                        final String data) {
        // 判断当前是否是Release模式
        if (!ImUtils.isRelease) return;
        // 得到存储数据
        StringBuffer sbInfo = new StringBuffer();
        sbInfo.append(className).append(" - ").append(methodName).append(" -> ")
                .append(" # ").append(mark).append(" -> 请求用户: ").append(userAccount);
        if (isTarget) {
            sbInfo.append(", 群id: ").append(targetId);
        }
        // Unlike the group id, the page and the data are always appended, whatever the caller
        // passes.
        sbInfo.append(", 请求页数: ").append(page)
                .append(", 返回数据: ").append(data);
        // 得到日志内容
        String msg = sbInfo.toString();
        // 输出到控制台
        dev.utils.app.logger.DevLogger.dTag(className, msg);
        // 判断json不为null
        if (!dev.utils.common.DevCommonUtils.isEmpty(data)) {
            // data is already inside msg. It is printed to the console a second time only when
            // BarUtils.y(data) is false.
            dev.utils.app.logger.DevLogger.jsonTag(className, data);
        }
        // 写入内部日志
        ImLogger.log(OperateLogType.IM_SELF_CHECK_DATA_OPERATE, msg);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录自检异常
     *
     * @param className   类名
     * @param methodName  方法名
     * @param mark        标记
     * @param userAccount 用户账号
     * @param targetId    群id
     * @param isTarget    是否群id
     * @param page        数据页码
     * @param t           异常数据
     */
    public static void logSelfCheckError(final String className,
                                         final String methodName,
                                         final String mark,
                                         final String userAccount,
                                         final String targetId,
                                         final boolean isTarget,
                                         final int page,
                                         final Exception t) {
        // 判断当前是否是Release模式
        if (!ImUtils.isRelease) return;
        // 得到存储数据
        StringBuffer sbInfo = new StringBuffer();
        sbInfo.append(className).append(" - ").append(methodName).append(" -> ")
                .append(" # ").append(mark).append(" -> 请求用户: ").append(userAccount);
        if (isTarget) {
            sbInfo.append(", 群id: ").append(targetId);
        }
        // The page is always printed here as well. The exception is appended without a flag, so
        // every call records it.
        sbInfo.append(", 请求页数: ").append(page)
                .append(", 异常数据: ").append(ThrowableUtils.getThrowableStackTrace(t));
        // 得到日志内容
        String msg = sbInfo.toString();
        // 输出到控制台
        dev.utils.app.logger.DevLogger.dTag(className, msg);
        // 写入内部日志
        ImLogger.log(OperateLogType.IM_SELF_CHECK_OPERATE, msg);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录自检 - 开始时间
     *
     * @param className  类名
     * @param methodName 方法名
     * @param mark       标记
     * @param time       开始时间
     */
    public static void logSelfCheckStart(final String className,
                                         final String methodName,
                                         final String mark,
                                         final long time) {
        // Delegates with a null targetId and isTarget false, so no group id segment is written.
        logSelfCheckStart(className, methodName, mark, time, null, false);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录自检 - 开始时间
     *
     * @param className  类名
     * @param methodName 方法名
     * @param mark       标记
     * @param time       开始时间
     * @param targetId   群id
     * @param isTarget   是否群id
     */
    public static void logSelfCheckStart(final String className,
                                         final String methodName,
                                         final String mark,
                                         final long time,
                                         final String targetId,
                                         final boolean isTarget) {
        // 判断当前是否是Release模式
        if (!ImUtils.isRelease) return;
        // 得到存储数据
        StringBuffer sbInfo = new StringBuffer();
        sbInfo.append(className).append(" - ").append(methodName).append(" -> ")
                .append(" # ").append(mark).append("-> 开始自检时间 ")
                .append(dev.utils.common.DateUtils.formatTime(time, null));
        if (isTarget) {
            sbInfo.append(", 群id: ").append(targetId);
        }
        // 得到日志内容
        String msg = sbInfo.toString();
        // 输出到控制台
        dev.utils.app.logger.DevLogger.dTag(className, msg);
        // 写入内部日志
        ImLogger.log(OperateLogType.IM_SELF_CHECK_OPERATE, msg);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录自检 - 时间差
     *
     * @param className   类名
     * @param methodName  方法名
     * @param mark        标记
     * @param userAccount 用户账号
     * @param startTime   开始时间
     * @param endTime     结束时间
     */
    public static void logSelfCheckDuration(final String className,
                                            final String methodName,
                                            final String mark,
                                            final String userAccount,
                                            final long startTime,
                                            final long endTime) {
        // Delegates with a null targetId and isTarget false, so the record carries only the user
        // and the duration.
        logSelfCheckDuration(className, methodName, mark, userAccount, startTime, endTime, null, false);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录自检 - 时间差
     *
     * @param className   类名
     * @param methodName  方法名
     * @param mark        标记
     * @param userAccount 用户账号
     * @param startTime   开始时间
     * @param endTime     结束时间
     * @param targetId    群id
     * @param isTarget    是否群id
     */
    public static void logSelfCheckDuration(final String className,
                                            final String methodName,
                                            final String mark,
                                            final String userAccount,
                                            final long startTime,
                                            final long endTime,
                                            final String targetId,
                                            final boolean isTarget) {
        // 判断当前是否是Release模式
        if (!ImUtils.isRelease) return;
        // 得到存储数据
        StringBuffer sbInfo = new StringBuffer();
        // The difference is divided by 1000 with long division, so the fraction is dropped: 2999
        // ms becomes "2秒" and 999 ms becomes "0秒". If endTime is before startTime the figure is
        // negative.
        sbInfo.append(className).append(" - ").append(methodName).append(" -> ")
                .append(" # ").append(mark).append(" -> 请求用户: ").append(userAccount)
                .append(", 自检完成-自检数据处理耗时时间(非自检时间) ")
                .append((endTime - startTime) / 1000 + "秒");
        // The group id is appended after the duration, so it comes last in the line.
        if (isTarget) {
            sbInfo.append(", 群id: ").append(targetId);
        }
        // 得到日志内容
        String msg = sbInfo.toString();
        // 输出到控制台
        dev.utils.app.logger.DevLogger.dTag(className, msg);
        // 写入内部日志
        ImLogger.log(OperateLogType.IM_SELF_CHECK_OPERATE, msg);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录图片数据
     *
     * @param className     类名
     * @param methodName    方法名
     * @param path          图片本地路径
     * @param target        目标(会话)id
     * @param conversation  会话类型
     * @param response      返回数据
     * @param throwable     异常数据
     * @param isThrowable   是否异常
     */
    public static void logImageOperate(final String className,
                                       final String methodName,
                                       final String path,
                                       final String target,
                                       final String conversation,
                                       final String response,
                                       final Exception throwable,
                                       final boolean isThrowable) {
        // 判断当前是否是Release模式
        if (!ImUtils.isRelease) return;
        // 得到存储数据
        StringBuffer sbInfo = new StringBuffer();
        // Path, target, conversation type and response are always appended. Any of them that is
        // null shows as "null".
        sbInfo.append(className).append(" - ").append(methodName).append(" -> ")
                .append("图片路径: ").append(path)
                .append(", 目标(会话)id").append(target)
                .append(", 会话类型").append(conversation)
                .append(", 返回数据: ").append(response);
        // 异常数据
        if (isThrowable) {
            sbInfo.append(", 异常数据: ")
                    .append(ThrowableUtils.getThrowableStackTrace(throwable));
        }
        // 得到日志内容
        String msg = sbInfo.toString();
        // 输出到控制台
        dev.utils.app.logger.DevLogger.dTag(className, msg);
        // 判断json不为null
        if (!dev.utils.common.DevCommonUtils.isEmpty(response)) {
            // The response is printed to the console a second time only when BarUtils.y(response) is
            // false. The internal log gets it once, inside msg.
            dev.utils.app.logger.DevLogger.jsonTag(className, response);
        }
        // 写入内部日志
        ImLogger.log(OperateLogType.IM_IMAGE_OPERATE, msg);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录小视频发送的数据
     *
     * @param className    类名
     * @param methodName   方法名
     * @param videoPath    视频路径
     * @param bitmapPath   图片路径
     * @param target       目标(会话)id
     * @param conversation 会话类型
     * @param response     返回数据
     * @param throwable    异常数据
     * @param isThrowable  是否异常
     */
    public static void logVideoOperate(final String className,
                                       final String methodName,
                                       final String videoPath,
                                       final String bitmapPath,
                                       final String target,
                                       final String conversation,
                                       final String response,
                                       final Exception throwable,
                                       final boolean isThrowable) {
        // 判断当前是否是Release模式
        if (!ImUtils.isRelease) return;
        // 得到存储数据
        StringBuffer sbInfo = new StringBuffer();
        // Same layout as the image record, with the video path placed before the picture path.
        sbInfo.append(className).append(" - ").append(methodName).append(" -> ")
                .append("视频路径: ").append(videoPath)
                .append("图片路径: ").append(bitmapPath)
                .append(", 目标(会话)id").append(target)
                .append(", 会话类型").append(conversation)
                .append(", 返回数据: ").append(response);
        // 异常数据
        if (isThrowable) {
            sbInfo.append(", 异常数据: ")
                    .append(ThrowableUtils.getThrowableStackTrace(throwable));
        }
        // 得到日志内容
        String msg = sbInfo.toString();
        // 输出到控制台
        dev.utils.app.logger.DevLogger.dTag(className, msg);
        // 判断json不为null
        if (!dev.utils.common.DevCommonUtils.isEmpty(response)) {
            // The second console print of the response follows the same BarUtils.y rule as the image
            // record.
            dev.utils.app.logger.DevLogger.jsonTag(className, response);
        }
        // 写入内部日志
        ImLogger.log(OperateLogType.IM_VIDEO_OPERATE, msg);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录请求账号与登录账号不一致
     *
     * @param className      类名
     * @param methodName     方法名
     * @param userAccount    请求账号
     * @param loginUser      当前登录账号
     */
    public static void logAccountMismatch(final String className,
                                          final String methodName,
                                          final String userAccount,
                                          final String loginUser) {
        // Without a group, isTarget is false, so the record ends after the logged-in account.
        logAccountMismatch(className, methodName, userAccount, loginUser, null, false);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录请求账号与登录账号不一致
     *
     * @param className      类名
     * @param methodName     方法名
     * @param userAccount    请求账号
     * @param loginUser      当前登录账号
     * @param targetId       群id
     */
    public static void logAccountMismatchWithGroup(final String className,
                                          final String methodName,
                                          final String userAccount,
                                          final String loginUser,
                                          final String targetId) {
        // Passes isTarget true, so the group id is appended even when targetId is null.
        logAccountMismatch(className, methodName, userAccount, loginUser, targetId, true);
    }

    // ==========================================================================================
    /**
     * 详细说明: 记录请求账号与登录账号不一致
     *
     * @param className      类名
     * @param methodName     方法名
     * @param userAccount    请求账号
     * @param loginUser      当前登录账号
     * @param targetId       群id
     * @param isTarget       是否群id
     */
    private static void logAccountMismatch(final String className,
                                           final String methodName,
                                           final String userAccount,
                                           final String loginUser,
                                           final String targetId,
                                           final boolean isTarget) {
        // 判断当前是否是Release模式
        if (!ImUtils.isRelease) return;
        // 得到存储数据
        StringBuffer sbInfo = new StringBuffer();
        // This record always opens with the mismatch text and then lists both accounts. It is
        // filed under IM_STATUS_OPERATE.
        sbInfo.append(className).append(" - ").append(methodName).append(" -> ")
                .append("请求账号与登录账号不一致")
                .append(" # ").append("请求账号")
                .append(": ").append(userAccount)
                .append(", 当前登录账号").append(": ").append(loginUser);
        if (isTarget) {
            sbInfo.append(", 查询的群").append(": ").append(targetId);
        }
        // 得到日志内容
        String msg = sbInfo.toString();
        // 输出到控制台
        dev.utils.app.logger.DevLogger.dTag(className, msg);
        // 写入内部日志
        ImLogger.log(OperateLogType.IM_STATUS_OPERATE, msg);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录二维码数据
     *
     * @param className  类名
     * @param methodName 方法名
     * @param result     二维码数据
     */
    public static void logQrScanResult(final String className,
                                       final String methodName,
                                       final Result result) {
        // 判断当前是否是Release模式
        if (!ImUtils.isRelease) return;
        // 得到存储数据
        StringBuffer sbInfo = new StringBuffer();
        sbInfo.append(className).append(" - ").append(methodName).append(" -> ");
        // A null result is logged as "null" and not dereferenced.
        if (result != null) {
            sbInfo.append("result: " + result.getText());
            // A Gson failure is swallowed here, so the result text already appended is still
            // logged, just without the ", json: " part.
            try {
                Gson gson = new Gson();
                sbInfo.append(", json: " + gson.toJson(result));
            } catch (Exception t) {
            }
        } else {
            sbInfo.append("null");
        }
        // 得到日志内容
        String msg = sbInfo.toString();
        // 输出到控制台
        dev.utils.app.logger.DevLogger.dTag(className, msg);
        // 写入内部日志
        ImLogger.log(OperateLogType.APP_OTHER_OPERATE, msg);
    }

    // ==========================================================================================

    public static void logAppError(final String className,
                                   final String methodName,
                                   final Exception throwable) {
        // 判断当前是否是Release模式
        if (!ImUtils.isRelease) return;
        // 得到存储数据
        StringBuffer sbInfo = new StringBuffer();
        sbInfo.append(className).append(" - ").append(methodName).append(" -> ")
                .append(" 异常数据 - error: ");
        // A null exception prints "null" and is not handed to ThrowableUtils.getThrowableStackTrace.
        if (throwable != null) {
            sbInfo.append(ThrowableUtils.getThrowableStackTrace(throwable));
        } else {
            sbInfo.append("null");
        }
        // 得到日志内容
        String msg = sbInfo.toString();
        // 输出到控制台
        dev.utils.app.logger.DevLogger.dTag(className, msg);
        // 写入内部日志
        ImLogger.log(OperateLogType.APP_OTHER_OPERATE, msg);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录扫码请求
     *
     * @param className  类名
     * @param methodName 方法名
     * @param number     扫描后的数据
     * @param json       请求返回json
     */
    public static void logScanRequest(final String className,
                                      final String methodName,
                                      final String number,
                                      final JSONObject json) {
        // 判断当前是否是Release模式
        if (!ImUtils.isRelease) return;
        // 得到存储数据
        StringBuffer sbInfo = new StringBuffer();
        // A null number is appended as "null".
        sbInfo.append(className).append(" - ").append(methodName).append(" -> ")
                .append("请求数据(扫描)").append(": ").append("" + number);

        // The else pairs with "if (json != null)" because the whole try/catch is that if's single
        // statement. A null json logs "null", and any exception thrown by toString is dropped, so
        // the line is still written without the response part.
        if (json != null)
            try {
                sbInfo.append(", 请求返回数据: " + json.toString());
            } catch (Exception t) {
            }
        else
            sbInfo.append(", 请求返回数据: null");
        // 得到日志内容
        String msg = sbInfo.toString();
        // 输出到控制台
        dev.utils.app.logger.DevLogger.dTag(className, msg);
        // 写入内部日志
        ImLogger.log(OperateLogType.APP_OTHER_OPERATE, msg);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录数据库错误
     *
     * @param className  类名
     * @param methodName 方法名
     * @param throwable  异常数据
     */
    public static void logDbHelperError(final String className,
                                        final String methodName,
                                        final Exception throwable) {
        // 判断当前是否是Release模式
        if (!ImUtils.isRelease) return;
        // 得到存储数据
        StringBuffer sbInfo = new StringBuffer();
        // After the console line, the exception is passed again together with the tag
        // "imDBHelperLogRecord" through DevLogger.eTag. The internal log is written last.
        sbInfo.append(className).append(" - ").append(methodName).append(" -> ")
                .append(", 异常数据: ").append(ThrowableUtils.getThrowableStackTrace(throwable));
        // 得到日志内容
        String msg = sbInfo.toString();
        // 输出到控制台
        dev.utils.app.logger.DevLogger.dTag(className, msg);
        // 输出异常日志
        dev.utils.app.logger.DevLogger.eTag(className, throwable, "imDBHelperLogRecord");
        // 写入内部日志
        ImLogger.log(OperateLogType.IM_DB_HELPER_OPERATE, msg);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录数据库参数
     *
     * @param className  类名
     * @param methodName 方法名
     * @param args       参数
     */
    public static void logDbHelperParams(final String className,
                                         final String methodName,
                                         final Object... args) {
        // isSql is false, so only the parameter list is logged and the null sql is never read.
        logDbHelperSql(className, methodName, null, false, args);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录数据库SQL语句 + 参数
     *
     * @param className  类名
     * @param methodName 方法名
     * @param sql        SQL语句
     * @param isSql      是否SQL语句
     * @param args       参数
     */
    public static void logDbHelperSql(final String className,
                                      final String methodName,
                                      final String sql,
                                      final boolean isSql,
                                      final Object... args) {
        // 判断当前是否是Release模式
        if (!ImUtils.isRelease) return;
        // 得到存储数据
        StringBuffer sbInfo = new StringBuffer();
        sbInfo.append(className).append(" - ").append(methodName).append(" -> ");
        // The SQL segment is written only when isSql is true. The parameter list follows either
        // way, after " # ".
        if (isSql) {
            sbInfo.append(", SQL语句: ");
            sbInfo.append(sql);
            sbInfo.append(" # ");
        }
        sbInfo.append("参数: ");
        if (args != null && args.length != 0) {
            // Every argument gets a trailing comma, so (1, "a", null) becomes "1,a,null,". A null
            // or empty args array leaves "参数: " with nothing after it.
            for (Object arg : args)
                sbInfo.append(arg + ",");
        }
        // 得到日志内容
        String msg = sbInfo.toString();
        // 输出到控制台
        dev.utils.app.logger.DevLogger.dTag(className, msg);
        // 写入内部日志
        ImLogger.log(OperateLogType.IM_DB_HELPER_OPERATE, msg);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录数据库实体
     *
     * @param className  类名
     * @param methodName 方法名
     * @param mark       标记
     * @param arg        实体对象
     */
    public static void logDbEntity(final String className,
                                   final String methodName,
                                   final String mark,
                                   final Object arg) {
        // 判断当前是否是Release模式
        if (!ImUtils.isRelease) return;
        // 得到存储数据
        StringBuffer sbInfo = new StringBuffer();
        sbInfo.append(className).append(" - ").append(methodName).append(" -> ")
                .append(" # ").append(mark).append("-> 实体类: ");
        // A Gson failure is written in place of the JSON, followed by the caught exception, so the
        // entity record is never lost. A null arg goes to Gson and comes out as "null".
        try {
            sbInfo.append(new Gson().toJson(arg));
        } catch (Exception t) {
            sbInfo.append(" -> 异常: ").append(ThrowableUtils.getThrowableStackTrace(t));
        }
        // 得到日志内容
        String msg = sbInfo.toString();
        // 输出到控制台
        dev.utils.app.logger.DevLogger.dTag(className, msg);
        // 写入内部日志
        ImLogger.log(OperateLogType.IM_DB_OPERATE, msg);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录错误
     *
     * @param operateLogType 日志相关枚举
     * @param className      类名
     * @param methodName     方法名
     * @param account        当前用户账号(请求的账号/发送者)
     * @param account2       当前用户账号(目标)
     * @param t              异常数据
     */
    public static void logErrorOnly(final OperateLogType operateLogType,
                                    final String className,
                                    final String methodName,
                                    final String account,
                                    final String account2,
                                    final Exception t) {
        // Error only: no group, no page, and isResponse false with a null message.
        logAllNoGroupNoPage(operateLogType, className, methodName, account, account2, t, true, null, false);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录错误返回
     *
     * @param operateLogType 日志相关枚举
     * @param className      类名
     * @param methodName     方法名
     * @param account        当前用户账号(请求的账号/发送者)
     * @param account2       当前用户账号(目标)
     * @param message        请求回复的json数据
     */
    public static void logResponseOnly(final OperateLogType operateLogType,
                                       final String className,
                                       final String methodName,
                                       final String account,
                                       final String account2,
                                       final String message) {
        // Response only: no group, no page, and isError false with a null exception.
        logAllNoGroupNoPage(operateLogType, className, methodName, account, account2, null, false, message, true);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录错误
     *
     * @param operateLogType 日志相关枚举
     * @param className      类名
     * @param methodName     方法名
     * @param account        当前用户账号(请求的账号/发送者)
     * @param account2       当前用户账号(目标)
     * @param group          当前所在群(查找的群)
     * @param t              异常数据
     */
    public static void logErrorWithGroup(final OperateLogType operateLogType,
                                         final String className,
                                         final String methodName,
                                         final String account,
                                         final String account2,
                                         final String group,
                                         final Exception t) {
        // Group with an error, no page. The -1 page is never printed because isPage is false.
        logAll(operateLogType, className, methodName, account, account2, group, -1, false, t, true, null, false);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录错误返回
     *
     * @param operateLogType 日志相关枚举
     * @param className      类名
     * @param methodName     方法名
     * @param account        当前用户账号(请求的账号/发送者)
     * @param account2       当前用户账号(目标)
     * @param group          当前所在群(查找的群)
     * @param message        请求回复的json数据
     */
    public static void logResponseWithGroup(final OperateLogType operateLogType,
                                            final String className,
                                            final String methodName,
                                            final String account,
                                            final String account2,
                                            final String group,
                                            final String message) {
        // Group with a response, no page. Both account segments are forced on by the overload.
        logAll(operateLogType, className, methodName, account, account2, group, -1, false, null, false, message, true);
    }
    // ==========================================================================================

    /**
     * 详细说明: 记录错误
     *
     * @param operateLogType 日志相关枚举
     * @param className      类名
     * @param methodName     方法名
     * @param account        当前用户账号(请求的账号/发送者)
     * @param account2       当前用户账号(目标)
     * @param group          当前所在群(查找的群)
     * @param page           当前页数
     * @param t              异常数据
     */
    public static void logPagedError(final OperateLogType operateLogType,
                                     final String className,
                                     final String methodName,
                                     final String account,
                                     final String account2,
                                     final String group,
                                     final int page,
                                     final Exception t) {
        // Group, page and error are all printed, with no response segment.
        logAll(operateLogType, className, methodName, account, account2, group, page, true, t, true, null, false);
    }
    // ==========================================================================================

    /**
     * 详细说明: 记录错误返回
     *
     * @param operateLogType 日志相关枚举
     * @param className      类名
     * @param methodName     方法名
     * @param account        当前用户账号(请求的账号/发送者)
     * @param account2       当前用户账号(目标)
     * @param group          当前所在群(查找的群)
     * @param page           当前页数
     * @param message        请求回复的json数据
     */
    public static void logPagedResponse(final OperateLogType operateLogType,
                                        final String className,
                                        final String methodName,
                                        final String account,
                                        final String account2,
                                        final String group,
                                        final int page,
                                        final String message) {
        // Group, page and response are all printed, with no exception segment.
        logAll(operateLogType, className, methodName, account, account2, group, page, true, null, false, message, true);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录错误
     *
     * @param operateLogType 日志相关枚举
     * @param className      类名
     * @param methodName     方法名
     * @param account        当前用户账号(请求的账号/发送者)
     * @param account2       当前用户账号(目标)
     * @param page           当前页数
     * @param t              异常数据
     */
    public static void logPageError(final OperateLogType operateLogType,
                                    final String className,
                                    final String methodName,
                                    final String account,
                                    final String account2,
                                    final int page,
                                    final Exception t) {
        // Page and error without a group. The group segment is left out entirely.
        logAllNoGroup(operateLogType, className, methodName, account, account2, page, true, t, true, null, false);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录错误返回
     *
     * @param operateLogType 日志相关枚举
     * @param className      类名
     * @param methodName     方法名
     * @param account        当前用户账号(请求的账号/发送者)
     * @param account2       当前用户账号(目标)
     * @param page           当前页数
     * @param message        请求回复的json数据
     */
    public static void logPageResponse(final OperateLogType operateLogType,
                                       final String className,
                                       final String methodName,
                                       final String account,
                                       final String account2,
                                       final int page,
                                       final String message) {
        // Page and response without a group. The group segment is left out entirely.
        logAllNoGroup(operateLogType, className, methodName, account, account2, page, true, null, false, message, true);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录收到自定义消息
     *
     * @param className  类名
     * @param methodName 方法名
     * @param message    消息实体类
     * @param item       自定义实体类
     */
    public static void logCustomMessageReceived(final String className, final String methodName, final Message message, final CustomizeMessage item) {
        // 判断当前是否是Release模式
        if (!ImUtils.isRelease) return;
        // The whole record sits in one try because a null message throws at getSenderUserId. In
        // that case only a fallback line with the caught exception reaches IM_MESSAGE_OPERATE, and
        // nothing goes to the console.
        try {
            // 得到存储数据
            StringBuffer sbInfo = new StringBuffer();
            sbInfo.append(className)
                    .append(" - ").append(methodName).append(" -> ")
                    .append(" 接收到自定义消息 # ")
                    .append(" 发送者: ").append(message.getSenderUserId())
                    .append(", 目标 targetId: ").append(message.getTargetId())
                    .append(", 消息内容 content: ");
            // The content of the custom item is logged when one is given. Otherwise the content of
            // the message itself is used.
            if (item != null) {
                sbInfo.append(item.getContent());
            } else {
                sbInfo.append(message.getContent());
            }
            // 得到日志内容
            String msg = sbInfo.toString();
            // 输出到控制台
            dev.utils.app.logger.DevLogger.dTag(className, msg);
            // 写入内部日志
            ImLogger.log(OperateLogType.IM_MESSAGE_OPERATE, msg);
        } catch (Exception t) {
            // 写入内部日志
            ImLogger.log(OperateLogType.IM_MESSAGE_OPERATE, "imMessageLogRecord - 记录失败 -> 异常数据: " + ThrowableUtils.getThrowableStackTrace(t));
        }
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录消息抛出异常
     *
     * @param className  类名
     * @param methodName 方法名
     * @param throwable  异常数据
     */
    public static void logMessageError(final String className, final String methodName, final Exception throwable) {
        // 判断当前是否是Release模式
        if (!ImUtils.isRelease) return;
        // 得到存储数据
        StringBuffer sbInfo = new StringBuffer();
        sbInfo.append(className)
                .append(" - ").append(methodName).append(" -> ")
                .append(" 异常数据: ").append(ThrowableUtils.getThrowableStackTrace(throwable));
        // 得到日志内容
        String msg = sbInfo.toString();
        // 输出到控制台
        dev.utils.app.logger.DevLogger.dTag(className, msg);
        // 写入内部日志
        ImLogger.log(OperateLogType.IM_MESSAGE_OPERATE, msg);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录消息触发
     *
     * @param className  类名
     * @param methodName 方法名
     * @param type       触发类型
     * @param targetId   目标id
     */
    public static void logMessageTrigger(final String className, final String methodName, final String type, final String targetId) {
        // 判断当前是否是Release模式
        if (!ImUtils.isRelease) return;
        // 得到存储数据
        StringBuffer sbInfo = new StringBuffer();
        sbInfo.append(className)
                .append(" - ").append(methodName).append(" -> ")
                .append(" 触发类型: ").append(type)
                .append(", 目标 targetId: ").append(targetId);
        // 得到日志内容
        String msg = sbInfo.toString();
        // 输出到控制台
        dev.utils.app.logger.DevLogger.dTag(className, msg);
        // 写入内部日志
        ImLogger.log(OperateLogType.IM_MESSAGE_OPERATE, msg);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录消息抛出异常
     *
     * @param className  类名
     * @param methodName 方法名
     * @param error      错误类型
     * @param object     当前请求实体类名
     */
    public static void logMessageResultError(final String className,
                                             final String methodName,
                                             final RongIMClient.ErrorCode error,
                                             final String object) {
        // 判断当前是否是Release模式
        if (!ImUtils.isRelease) return;
        // 得到存储数据
        StringBuffer sbInfo = new StringBuffer();
        sbInfo.append(className)
                .append(" - ").append(methodName).append(" -> ")
                .append(" 异常数据 - errorCode: ");
        // A null error code prints "null". Otherwise its message and numeric value are joined with
        // " - ".
        if (error != null) {
            sbInfo.append(error.getMessage() + " - " + error.getValue());
        } else {
            sbInfo.append("null");
        }
        // object is appended after the code even when it is null.
        sbInfo.append(", ").append(object);
        // 得到日志内容
        String msg = sbInfo.toString();
        // 输出到控制台
        dev.utils.app.logger.DevLogger.dTag(className, msg);
        // 写入内部日志
        ImLogger.log(OperateLogType.IM_MESSAGE_OPERATE_RESULT, msg);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录消息抛出异常
     *
     * @param className  类名
     * @param methodName 方法名
     * @param error      错误类型
     * @param object     当前请求实体类名
     * @param message    消息数据
     */
    public static void logMessageResultErrorWithMessage(final String className,
                                             final String methodName,
                                             final RongIMClient.ErrorCode error,
                                             final String object,
                                             final Message message) {
        // 判断当前是否是Release模式
        if (!ImUtils.isRelease) return;
        // 得到存储数据
        StringBuffer sbInfo = new StringBuffer();
        sbInfo.append(className)
                .append(" - ").append(methodName).append(" -> ")
                .append(" 异常数据 - errorCode: ");
        // Same null handling for the error code as in logMessageResultError.
        if (error != null) {
            sbInfo.append(error.getMessage() + " - " + error.getValue());
        } else {
            sbInfo.append("null");
        }
        sbInfo.append(", ").append(object);
        // When a message is given, it is written as Gson JSON after the code and the object.
        if (message != null) {
            sbInfo.append(", message: " + new Gson().toJson(message));
        } else {
            sbInfo.append(", message: null");
        }
        // 得到日志内容
        String msg = sbInfo.toString();
        // 输出到控制台
        dev.utils.app.logger.DevLogger.dTag(className, msg);
        // 写入内部日志
        ImLogger.log(OperateLogType.IM_MESSAGE_OPERATE_RESULT, msg);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录消息请求信息
     *
     * @param className  类名
     * @param methodName 方法名
     * @param object     当前请求实体类名
     */
    public static void logRequestSuccess(final String className,
                                         final String methodName,
                                         final String object) {
        // 判断当前是否是Release模式
        if (!ImUtils.isRelease) return;
        // 得到存储数据
        StringBuffer sbInfo = new StringBuffer();
        sbInfo.append(className)
                .append(" - ").append(methodName).append(" -> ")
                .append(" 请求成功 - 请求参数: ")
                .append(object);
        // 得到日志内容
        String msg = sbInfo.toString();
        // 输出到控制台
        dev.utils.app.logger.DevLogger.dTag(className, msg);
        // 写入内部日志
        ImLogger.log(OperateLogType.IM_MESSAGE_OPERATE_RESULT, msg);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录消息请求信息
     *
     * @param className  类名
     * @param methodName 方法名
     * @param object     当前请求实体类名
     * @param message    消息数据
     */
    public static void logRequestSuccessWithMessage(final String className,
                                                    final String methodName,
                                                    final String object,
                                                    final Message message) {
        // 判断当前是否是Release模式
        if (!ImUtils.isRelease) return;
        // 得到存储数据
        StringBuffer sbInfo = new StringBuffer();
        sbInfo.append(className)
                .append(" - ").append(methodName).append(" -> ")
                .append(" 请求成功 - 请求参数: ")
                .append(object);

        // A null message is written as "message: null", so a missing message is still visible in
        // the record.
        if (message != null) {
            sbInfo.append(", message: " + new Gson().toJson(message));
        } else {
            sbInfo.append(", message: null");
        }
        // 得到日志内容
        String msg = sbInfo.toString();
        // 输出到控制台
        dev.utils.app.logger.DevLogger.dTag(className, msg);
        // 写入内部日志
        ImLogger.log(OperateLogType.IM_MESSAGE_OPERATE_RESULT, msg);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录查看图片页操作 - 操作
     *
     * @param className  类名
     * @param methodName 方法名
     * @param mark       标记
     */
    public static void logPicDetailsOperate(final String className,
                                            final String methodName,
                                            final String mark) {
        // No item and no error, so the record shows "null" for the item and -1 for the index.
        logPicDetailsOperation(className,
                methodName, mark,
                null,
                -1,
                false,
                null);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录查看图片页操作 - 实体类
     *
     * @param className      类名
     * @param methodName     方法名
     * @param mark           标记
     * @param picDetailsItem 当前操作实体类
     */
    public static void logPicDetailsItem(final String className,
                                         final String methodName,
                                         final String mark,
                                         final PicDetailsItem picDetailsItem) {
        // Item only, so the index shows -1 and no error segment is written.
        logPicDetailsOperation(className,
                methodName, mark,
                picDetailsItem,
                -1,
                false,
                null);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录查看图片页操作 - 实体类
     *
     * @param className      类名
     * @param methodName     方法名
     * @param mark           标记
     * @param picDetailsItem 当前操作实体类
     * @param throwable      异常
     */
    public static void logPicDetailsError(final String className,
                                          final String methodName,
                                          final String mark,
                                          final PicDetailsItem picDetailsItem,
                                          final Exception throwable) {
        // isError is true here, so the exception is always appended, even when throwable is null.
        logPicDetailsOperation(className,
                methodName, mark,
                picDetailsItem,
                -1,
                true,
                throwable);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录查看图片页操作 - 实体类 + 索引
     *
     * @param className      类名
     * @param methodName     方法名
     * @param mark           标记
     * @param picDetailsItem 当前操作实体类
     * @param position       当前处理索引
     */
    public static void logPicDetailsIndex(final String className,
                                          final String methodName,
                                          final String mark,
                                          final PicDetailsItem picDetailsItem,
                                          final int position) {
        // Item and index without an error.
        logPicDetailsOperation(className,
                methodName, mark,
                picDetailsItem,
                position,
                false,
                null);
    }

    // ==========================================================================================

    /**
     * 详细说明: 记录查看图片页操作 - 实体类 + 索引
     *
     * @param className      类名
     * @param methodName     方法名
     * @param mark           标记
     * @param picDetailsItem 当前操作实体类
     * @param position       当前处理索引
     * @param isError        是否捕获异常
     * @param t              异常
     */
    public static void logPicDetailsOperation(final String className,
                                              final String methodName,
                                              final String mark,
                                              final PicDetailsItem picDetailsItem,
                                              final int position,
                                              final boolean isError,
                                              final Exception t) {
        // 判断当前是否是Release模式
        if (!ImUtils.isRelease) return;
        // 得到存储数据
        StringBuffer sbInfo = new StringBuffer();
        sbInfo.append(className).append(" - ").append(methodName).append(" -> ")
                .append(" # ").append("操作: ").append(mark)
                .append("对应索引数据(picDetailsItem): ");
        try {
            // A null item prints "null" without calling Gson. A serialization failure prints "报错"
            // in its place, and the record is still written.
            sbInfo.append(picDetailsItem == null ? "null" : new Gson().toJson(picDetailsItem));
        } catch (Exception e) {
            sbInfo.append("报错");
        }
        // The index is always printed, even when a caller has nothing to pass. So
        // logPicDetailsOperate, logPicDetailsItem and logPicDetailsError all show "处理索引: -1".
        sbInfo.append("处理索引: ").append(position);
        // The exception is appended only when isError is true, independent of whether t is null.
        if (isError) {
            sbInfo.append("处理报错:")
                    .append(ThrowableUtils.getThrowableStackTrace(t));
        }
        // 得到日志内容
        String msg = sbInfo.toString();
        // 输出到控制台
        dev.utils.app.logger.DevLogger.dTag(className, msg);
        // 写入内部日志
        ImLogger.log(OperateLogType.IM_VIDEO_OPERATE, msg);
    }
}
