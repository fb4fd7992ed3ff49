/*
 * Wraps one LocalMedia from com.luck.picture.lib in a public field, null until assigned.
 */
package meldaria.aye_aye_paste_android.store.bean;

import com.luck.picture.lib.entity.LocalMedia;

public class MaterialImageItemBean {

    public LocalMedia image;
}
