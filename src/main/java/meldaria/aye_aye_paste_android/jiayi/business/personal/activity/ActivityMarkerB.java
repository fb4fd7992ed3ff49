/*
 * Declares a second empty final class, likewise with no members.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

public final class ActivityMarkerB {}
