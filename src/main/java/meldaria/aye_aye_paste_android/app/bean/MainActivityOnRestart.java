/*
 * Declares an empty class with no fields, methods or constructor of its own.
 */
package meldaria.aye_aye_paste_android.app.bean;

public class MainActivityOnRestart {
}
