/*
 * Static wrappers over EventBus's default instance: subscribers register and unregister there, and
 * BaseEventBus events are posted normally or as sticky events.
 */
package meldaria.aye_aye_paste_android.jiayi.common.utils;

import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(BaseEventBus event) {
        EventBus.getDefault().post(event);
    }

    public static void sendStickyEvent(BaseEventBus event) {
        // EventBus retains a sticky event and delivers it to subscribers that register later.
        EventBus.getDefault().postSticky(event);
    }
}
