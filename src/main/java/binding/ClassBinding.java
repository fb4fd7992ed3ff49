/*
 * Annotation for type declarations that carries one Class value; with no Retention set it is kept
 * in class files but not at run time.
 */
package binding;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Documented
public @interface ClassBinding {
    Class<?> value();
}
