/*
 * Gives each thread its own yyyy-MM-dd SimpleDateFormat, built by createFormat on that thread's
 * first get().
 */
package com.ixdetec.bqmmplugin.rc.baseframe.utils;

import java.text.SimpleDateFormat;

final class DateFormatHolder extends ThreadLocal
{
	protected SimpleDateFormat createFormat()
	{
		return new SimpleDateFormat("yyyy-MM-dd");
	}

	@Override
	protected Object initialValue() {
		return this.createFormat();
	}
	
}
