/*
 * Thin static wrapper over the default greenrobot EventBus. register and unregister swallow any
 * Throwable, such as registering twice or registering a target without @Subscribe methods. post
 * and postSticky let exceptions reach the caller; sticky events stay stored for later subscribers.
 */
package meldaria.aye_aye_paste_android.app.base.event;

public class EventBusUtils2 {

    public static void register(Object target) {
        try {
            org.greenrobot.eventbus.EventBus.getDefault().register(target);
        } catch (Throwable e) { }
    }

    public static void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }


    public static void postSticky(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(event);
    }

    public static void unregister(Object target) {
        try {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(target);
        } catch (Throwable e) { }
    }

}
