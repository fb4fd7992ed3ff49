/*
 * Runtime method annotation holding parent types, a target type pattern and an isExtends flag,
 * none of which has a default.
 */
package aop.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface SubtypeMatch {
    String parentTypes();
    String targetTypePattern();
    boolean isExtends();
}
