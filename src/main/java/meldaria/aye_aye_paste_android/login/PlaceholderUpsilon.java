/*
 * Empty final class with no fields, constructors or methods declared.
 */
package meldaria.aye_aye_paste_android.login;

public final class PlaceholderUpsilon{

}
