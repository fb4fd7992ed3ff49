/*
 * Subclasses the JPush JCommonService without overriding anything, so it inherits its behavior
 * unchanged.
 */
package meldaria.aye_aye_paste_android.app.receiver;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {

}
