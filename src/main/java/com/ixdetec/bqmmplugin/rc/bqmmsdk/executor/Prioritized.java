/*
 * Exposes an integer priority that an executor task can report.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.executor;

public interface Prioritized {

	int getPriority();
}
