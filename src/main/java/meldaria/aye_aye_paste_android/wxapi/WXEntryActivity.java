/*
 * Inherits all WeChat callback handling unchanged from Umeng's WXCallbackActivity.
 */
package meldaria.aye_aye_paste_android.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity
{
}
