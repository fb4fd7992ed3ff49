/*
 * Documented method annotation kept in class files but not at runtime, with an optional string
 * value and a pure flag that defaults to false.
 */
package lint.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface MethodPurity
{
    String value() default "";
    boolean pure() default false;
}
