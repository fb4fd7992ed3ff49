/*
 * Observer base that ignores any notification whose payload is not a BaseDownloadTask and passes
 * task updates to onTaskUpdated.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.download;

import java.util.Observable;
import java.util.Observer;

public abstract class TaskUpdateObserver implements Observer {

	@Override
	public void update(Observable observable, Object data) {

		if (data instanceof BaseDownloadTask) {
			onTaskUpdated((BaseDownloadTask) data);
		}
	}

	public abstract void onTaskUpdated(BaseDownloadTask task);
}
