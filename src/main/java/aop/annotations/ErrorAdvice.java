/*
 * Runtime method annotation pairing an isError flag and a message with a pointcut string; all
 * three are required.
 */
package aop.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ErrorAdvice {
    boolean isError();
    String message();
    String pointcut();
}
