/*
 * Documented annotation for parameters, local variables and fields that names a resource bundle;
 * it is kept in class files but is not visible to runtime reflection.
 */
package lint.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.FIELD })
public @interface ResourceBundleName {
    String resourceBundle();
}
