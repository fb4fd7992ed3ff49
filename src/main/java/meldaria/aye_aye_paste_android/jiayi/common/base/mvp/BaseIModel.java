/*
 * Marker interface for models in the MVP base layer; it declares no methods.
 */
package meldaria.aye_aye_paste_android.jiayi.common.base.mvp;

public interface BaseIModel {
}
