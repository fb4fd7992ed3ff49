/*
 * Declares an empty final class with no fields or methods.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.service;

public final class ServiceRegistryEpsilon {
}
