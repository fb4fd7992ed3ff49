package com.ixdetec.bqmmplugin.rc.bqmmsdk.executor;

import android.support.annotation.NonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Runnable wrapper with priority
 * 
 * 
 * @param <T>
 *            Type of the result
 */
final class PriorityFutureTask<T> extends FutureTask<T> implements
		Comparable<PriorityFutureTask<T>> {

	/**
	 * Final, so a task's place in an ordered queue cannot shift while it waits.
	 */
	private final int priority;

	public PriorityFutureTask(int priority, Callable<T> callable) {
		super(callable);
		this.priority = priority;
	}

	public PriorityFutureTask(int priority, Runnable runnable, T result) {
		super(runnable, result);
		this.priority = priority;
	}

	@Override
	public int compareTo(@NonNull PriorityFutureTask<T> another) {
		// This will result in descending order by priority
		long diff = another.priority - this.priority;
		// Higher priority sorts first: this priority 5 against another's 3 gives diff -2, so this
		// task ranks ahead.
		return 0 == diff ? 0 : (0L > diff ? -1 : 1);
	}

}
