/*
 * Turns failures from network calls into numeric result codes and user-facing Chinese messages.
 * getExceptionMessage first maps an exception to a code with getErrorCode, then maps that code to
 * text with getErrorMessage. The nested ErrorCodes holds the constants both switches use, and
 * HttpMethod names the four verbs the request layer dispatches on.
 */
package meldaria.aye_aye_paste_android.app.utils.http;

import java.io.IOException;
import java.net.SocketTimeoutException;

/*********************
 * 访问网络结果码说明
 *
 *********************/
public final class HttpErrors {

    /**
     * 错误码
     */
    public final class ErrorCodes {

        /** 默认值 */
        public static final int CODE_NONE        = -1;
        /** 未知异常 */
        public static final int CODE_UNKNOWN     = 999;
        /** 连接服务器_失败 */
        public static final int CODE_REQUEST_FAILED = 601;
        /** 网络连接超时 */
        public static final int CODE_TIMEOUT     = 408;
        /** 非法网址 */
        public static final int CODE_BAD_URL     = 699;
        /**
         * 未找到页面_错误
         */
        public static final int CODE_NOT_FOUND = 404;

        /**
         * Throwing here, not just being private, blocks instantiation even through reflection;
         * every member is a static constant, so no instance is ever needed.
         */
        private ErrorCodes() {
            throw new Error("Do not need instantiate!");
        }

    }

    /**
     * 枚举类型请求网络
     */
    public enum HttpMethod {
        /**
         * 获取
         */
        GET,
        /**
         * 上传
         */
        POST,
        /**
         * 修改
         */
        PUT,
        /**
         * 删除
         */
        DELETE;
    }

    /**
     * Only 601, 408 and 699 have their own text; every other code, including CODE_NONE (-1),
     * CODE_NOT_FOUND (404) and CODE_UNKNOWN (999), falls to the default unknown-error message, so
     * the result is never empty.
     */
    public static String getErrorMessage(final int errCode) {
        String result = "";
        switch (errCode) {
            case ErrorCodes.CODE_REQUEST_FAILED:
                result = "请求失败,请稍后重试!";
                break;
            case ErrorCodes.CODE_TIMEOUT:
                result = "连接超时,请稍后重试!";
                break;
            case ErrorCodes.CODE_BAD_URL:
                result = "请求地址异常,请稍后重试!";
                break;
            default:
                result = "未知异常,请稍后重试!";
                break;
        }
        return result;
    }

    /**
     * 根据Exception获取ErrorCodes，进而获取错误信息
     * @param e Exception异常信息
     * @return String
     */
    public static String getExceptionMessage(Exception e) {
        // Every code getErrorCode can return is 408, 601, 699 or 999, and each of these has a
        // message in getErrorMessage.
        int errCode = getErrorCode(e);
        return getErrorMessage(errCode);
    }

    /**
     * Order decides the code: a SocketTimeoutException, thrown directly or carried as the cause,
     * is tested first and gives 408; any other IOException gives 601. A null exception gives 999.
     */
    public static int getErrorCode(Exception e) {
        if (e != null) {
            Throwable cause = e.getCause();
            if (e instanceof SocketTimeoutException || cause instanceof SocketTimeoutException) {
                return ErrorCodes.CODE_TIMEOUT;
            } else if (e instanceof IOException) {
                return ErrorCodes.CODE_REQUEST_FAILED;
            } else if (e instanceof IllegalArgumentException) {
                return ErrorCodes.CODE_BAD_URL;
            }
        }
        return ErrorCodes.CODE_UNKNOWN;
    }
}
