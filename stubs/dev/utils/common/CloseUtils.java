// Stand-in for DevUtils (dev.utils.common): closes streams quietly.
package dev.utils.common;

import java.io.Closeable;

public final class CloseUtils {

    private CloseUtils() {
    }

    public static void closeIOQuietly(Closeable... closeables) {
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
