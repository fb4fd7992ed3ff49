/*
 * Runtime method annotation describing a member by target type, name and an int of modifiers, all
 * required.
 */
package aop.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MemberPattern {
    String targetType();
    String name();
    int modifiers();
}
