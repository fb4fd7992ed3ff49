/*
 * Source-only meta-annotation for annotation types, holding a long array (default empty) and a
 * boolean flag (default false).
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.ANNOTATION_TYPE)
public @interface LongBits{
    long[] value() default {};
    boolean flag() default false;
}
