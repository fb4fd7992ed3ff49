package meldaria.aye_aye_paste_android.app.utils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * detail: 固定容量的列表, 满了之后丢掉最早加入的元素
 */
public class BoundedList<T> {

    private final int capacity;
    private final LinkedList<T> items = new LinkedList<>();

    public BoundedList(int capacity) {
        this.capacity = Math.max(1, capacity);
    }

    /** Adds an item at the end, dropping the oldest when the list is full. */
    public synchronized void add(T item) {
        items.addLast(item);
        while (items.size() > capacity) {
            items.removeFirst();
        }
    }

    /** A copy of the items, oldest first. */
    public synchronized List<T> getList() {
        return new ArrayList<>(items);
    }

    public synchronized int size() {
        return items.size();
    }

    public int getCapacity() {
        return capacity;
    }
}
