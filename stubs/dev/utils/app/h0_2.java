// Stand-in for DevUtils (dev.utils.app): the application's version name and code as text.
package dev.utils.app;

public final class h0_2 {

    private h0_2() {
    }

    public static String[] a() {
        return new String[]{h_2.t(), String.valueOf(h_2.r())};
    }
}
