/*
 * Method annotation with an optional name-suffix string, empty by default, kept only in source and
 * not in class files.
 */
package naming;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface MethodNameSuffix {
    String ifNameSuffix() default "";
}
