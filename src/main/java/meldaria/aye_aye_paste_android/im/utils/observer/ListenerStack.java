package meldaria.aye_aye_paste_android.im.utils.observer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 按添加顺序保存元素, 并可按 key 移除
 */
public abstract class ListenerStack<T> {

	/** 为保证顺序，使用 ArrayList 原顺序迭代， Stack 后到先得 */
	protected final ArrayList<T> items = new ArrayList<T>();

	/**
	 * Holds key to item so removeByKey can find the item to drop from items.
	 */
	protected final HashMap<Object, T> keyedItems = new HashMap<>();

	/** 获取栈顶元素并返回(null:空栈 返回null) */
	public T peekLast() {
		// All access to items locks the list itself; subclasses must lock the same object.
		synchronized (items) {
			final int lastIndex = items.size() - 1;
			if (lastIndex >= 0) return items.get(lastIndex);
		}
		return null;
	}

	/**
	 * 添加 元素在栈顶 (key 为 null 时不添加)
	 * @param key
	 * @param item
	 */
	public void add(Object key, final T item) {
		// A null item is ignored, an item already present is not added again under a new key, and
		// a null key adds nothing.
		if (null == item) return;
		synchronized (items) {
			if (items.contains(item)) return;
			if (null != key) {
				this.keyedItems.put(key, item);
				items.add(item);
			}
		}
	}

	public void clear() {
		synchronized (items) {
			items.clear();
			keyedItems.clear();
		}
	}

	/**
	 * 移除 items 引用
	 * @param item
	 */
	public void remove(final T item) {
		if (null == item) return;
		synchronized (items) {
			// Removes the first element equal to item; an absent item is a no-op.
			final int index = items.indexOf(item);
			if (index == -1) return;
			items.remove(index);
			keyedItems.values().remove(item);
		}
	}

	/**
	 * A null or unknown key passes null to remove, which returns at once.
	 */
	public void removeByKey(Object key) {
		if (null != key) {
			synchronized (items) {
				try {
					remove(this.keyedItems.remove(key));
				} catch (Exception e) {}
			}
		}
	}

}
