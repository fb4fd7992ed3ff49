/*
 * Interface supplying a Drawable icon for an int type.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.graphics.drawable.Drawable;

public interface IconProvider {

	Drawable getIcon(int voipType);

}
