/*
 * Creates download threads named "ImageManager-download-" plus a counter that rises with each
 * thread, all set to maximum priority.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.executor;

import java.util.concurrent.ThreadFactory;

final class DownloadThreadFactory implements ThreadFactory {
	int threadIndex = 0;

	@Override
	public Thread newThread(Runnable r) {
		Thread result = new Thread(r, "ImageManager-download-" + threadIndex++);
		result.setPriority(Thread.MAX_PRIORITY);
		return result;
	}
}
