/*
 * An empty final class that declares no fields or methods.
 */
package meldaria.aye_aye_paste_android.sensor;

public final class SensorsPlaceholder {
}
