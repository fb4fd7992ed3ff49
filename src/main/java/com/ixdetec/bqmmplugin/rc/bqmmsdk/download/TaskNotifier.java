/*
 * Singleton Observable for task changes; notifyTaskChanged sets the changed flag first, without
 * which notifyObservers would skip the observers.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.download;

import java.util.Observable;

public class TaskNotifier extends Observable {

	public static TaskNotifier instance;

	public static synchronized TaskNotifier getInstance() {
		if (instance == null) {
			instance = new TaskNotifier();
		}
		return instance;
	}

	public void notifyTaskChanged(BaseDownloadTask task) {
		setChanged();
		notifyObservers(task);
	}

}
