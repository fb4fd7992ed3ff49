/*
 * Orders Runnables by casting them to PriorityFutureTask, so higher priority sorts first; any
 * other Runnable type throws ClassCastException.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.executor;

import java.util.Comparator;

class PriorityTaskComparator implements Comparator<Runnable> {

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public int compare(Runnable left, Runnable right) {
		return ((PriorityFutureTask) left)
				.compareTo((PriorityFutureTask) right);
	}

}
