/*
 * Runtime-retained annotation carrying a class in with, which is ResultWriter unless given.
 */
package binding.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProvidedBy {
    Class with() default ResultWriter.class;
}
