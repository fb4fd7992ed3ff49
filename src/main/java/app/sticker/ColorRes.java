/*
 * Holds one shared int constant, written as a hex literal; nothing in the class computes or
 * changes it.
 */
package app.sticker;

public class ColorRes {
    public static final int BACKGROUND_COLOR = 0xFFCFCFCF;
}
