/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package meldaria.aye_aye_paste_android.app.receiver;

public class EmptyReceiverC {
}
