/*
 * Concrete Initializer that only forwards the given Function0 to its superclass.
 */
package holder;

import kotlin.jvm.functions.Function0;

public final class FunctionInitializer extends Initializer {

    public FunctionInitializer(Function0 function0) {
        super(function0);
    }
}
