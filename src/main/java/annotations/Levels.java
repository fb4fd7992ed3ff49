/*
 * Annotation kept in class files but not at run time, whose otherwise element defaults to
 * LEVEL_LOW (2); the four constants run from 2 to 5.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 参数化注解值
 */
@Retention(RetentionPolicy.CLASS)
public @interface Levels {
    public final static int LEVEL_LOW = 2;
    public final static int LEVEL_MEDIUM = 3;
    public final static int LEVEL_HIGH = 4;
    public final static int LEVEL_MAX = 5;
    // 参数化注解值
    int otherwise() default LEVEL_LOW;
}
