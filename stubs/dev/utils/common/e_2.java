// Stand-in for DevUtils (dev.utils.common): closes streams quietly.
package dev.utils.common;

import java.io.Closeable;

public final class e_2 {

    private e_2() {
    }

    public static void b(Closeable... closeables) {
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            if (closeable == null) continue;
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
