package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 持有 item 的 image、title。
 *
 */
class TabItemHolder {

	/**
	 * Both views start null; set them before binding a tab.
	 */
	ImageView tabImage;
	TextView tabTitle;

}
