/*
 * Base type that keeps a Function0 in a final initializer field.
 */
package holder;

import kotlin.jvm.functions.Function0;

public abstract class Initializer {

    public final Function0 initializer;

    public Initializer(Function0 function0) {
        this.initializer = function0;
    }
}
