/*
 * Source-only meta-annotation for annotation types, carrying an int array (default empty) and a
 * boolean flag (default false).
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述参数化注解int列表值
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.ANNOTATION_TYPE)
public @interface IntList {
    int[] value() default {};
    boolean flag() default false;
}
