/*
 * Holds observers in insertion order in one list guarded by its own monitor, which subclasses also
 * lock on while they iterate. add ignores null and duplicates, judged by equals, so each observer
 * appears at most once. remove ignores null and absent entries. getLast returns the newest one
 * added, or null when the list is empty.
 */
package meldaria.aye_aye_paste_android.app.base.observer;

import java.util.ArrayList;

/**
 * detail: 观察者列表
 */
public abstract class ObserverList<T> {

    protected final ArrayList<T> observers = new ArrayList<>();

    public void add(final T observer) {
        if (observer == null) {
            return;
        }
        synchronized (observers) {
            if (observers.contains(observer)) {
                return;
            }
            observers.add(observer);
        }
    }

    public void remove(final T observer) {
        if (observer == null) {
            return;
        }
        synchronized (observers) {
            final int index = observers.indexOf(observer);
            if (index == -1) {
                return;
            }
            observers.remove(index);
        }
    }

    public void clear() {
        synchronized (observers) {
            observers.clear();
        }
    }

    public T getLast() {
        synchronized (observers) {
            final int count = observers.size()-1 ;
            if (count>=0){
                return observers.get(count);
            }
        }
        return null;
    }


}
