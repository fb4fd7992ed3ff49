// Stand-in for RongCloud's bundled EventBus: hands posted events to the onEvent methods of registered objects.
package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> subscribers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        // Registering the same object again is ignored here, while EventBus throws
        // EventBusException for it.
        if (subscriber != null && !subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return subscribers.contains(subscriber);
    }

    public void post(final Object event) {
        if (event == null) {
            return;
        }
        for (final Object subscriber : subscribers) {
            for (final Method method : subscriber.getClass().getMethods()) {
                Class<?>[] params = method.getParameterTypes();
                if (!method.getName().startsWith("onEvent") || params.length != 1
                        || !params[0].isAssignableFrom(event.getClass())) {
                    continue;
                }
                Runnable call = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            method.invoke(subscriber, event);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                };
                // Every other onEvent method, onEventBackgroundThread and onEventAsync included,
                // runs on the posting thread here. EventBus runs onEventAsync on a pool thread and
                // onEventBackgroundThread off the main thread.
                if (method.getName().equals("onEventMainThread") && Looper.myLooper() != Looper.getMainLooper()) {
                    mainHandler.post(call);
                } else {
                    call.run();
                }
            }
        }
    }
}
