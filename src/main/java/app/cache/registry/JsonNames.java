/*
 * Annotation, kept at run time, that carries a names string array which reflection can read.
 */
package app.cache.registry;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonNames {
   String[] names();
}
