/*
 * Runtime method annotation linking a pointcut string to an exception type string; both must be
 * given when applied.
 */
package aop.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ThrowingPointcut {
    String pointcut();
    String exceptionType();
}
