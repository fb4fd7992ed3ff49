package meldaria.aye_aye_paste_android.app.base.observer;

import java.util.ArrayList;
import java.util.List;

public final class ObserverListNotifier extends ObserverList<BaseObserver> {

    @Override
    public BaseObserver getLast() {
        return super.getLast();
    }

    /**
     * 分发
     * @param code
     * @param params
     */
    public void dispatchEvent(final int code, final Object... params) {
        // The lock is held while every observer runs. The list is copied once, and the first
        // exception from any observer ends the pass for the rest and is swallowed.
        synchronized (observers) {
            try {
                final List<BaseObserver> snapshot = new ArrayList<BaseObserver>(observers);
                for (int i = 0, count = snapshot.size(); i < count; i++) {
                    snapshot.get(i).onEvent(code, params);
                }
            } catch (final Exception e) {
            }
        }
    }

    /**
     * 分发刷新
     */
    public void dispatchRefresh() {
        // Follows the same locking and exception rules as dispatchEvent.
        synchronized (observers) {
            try {
                for (int i = 0, count = observers.size(); i < count; i++) {
                    observers.get(i).onRefresh();
                }
            } catch (final Exception e) {
            }
        }
    }


    /**
     * Follows the same rules, but calls handleEvent, which every observer must implement.
     */
    public void dispatchHandleEvent(final int code, final Object... params) {
        synchronized (observers) {
            try {
                for (int i = 0, count = observers.size(); i < count; i++) {
                    observers.get(i).handleEvent(code, params);
                }
            } catch (final Exception e) {
            }
        }
    }

}
