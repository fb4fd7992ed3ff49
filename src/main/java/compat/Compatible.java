/*
 * Marker annotation for types and methods with two boolean flags, serializable and emulated, both
 * false unless set, kept in class files but not readable at run time.
 */
package compat;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
@Compatible
public @interface Compatible {

    boolean serializable() default false;
    boolean emulated() default false;
}
