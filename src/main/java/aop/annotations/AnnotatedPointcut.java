/*
 * Runtime-retained method annotation with three required strings, annotation, pattern and kind,
 * which reflection can read.
 */
package aop.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface AnnotatedPointcut {

    String annotation();
    String pattern();
    String kind();

}
