/*
 * Adds nothing to FileProvider; all content URI serving is inherited.
 */
package meldaria.aye_aye_paste_android.im.widget;

import android.support.v4.content.FileProvider;

public class LuckPcFileProvider extends FileProvider {}
