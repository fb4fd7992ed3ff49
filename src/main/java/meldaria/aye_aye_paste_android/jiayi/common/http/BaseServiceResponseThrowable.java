package meldaria.aye_aye_paste_android.jiayi.common.http;

/**
 * detail: JiaYiApp Observer 异常
 */

public class BaseServiceResponseThrowable extends Throwable {
}
