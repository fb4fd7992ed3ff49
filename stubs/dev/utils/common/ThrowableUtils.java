// Stand-in for DevUtils (dev.utils.common): the stack trace of a throwable as text.
package dev.utils.common;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ThrowableUtils {

    private ThrowableUtils() {
    }

    public static String getThrowableStackTrace(Throwable throwable) {
        if (throwable == null) return "null";
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
