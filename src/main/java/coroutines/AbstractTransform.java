/*
 * Base transform type that prints as its simple class name, '@', then G_2.u(this).
 */
package coroutines;

import N6.G_2;

public abstract class AbstractTransform {
    public abstract Object apply(Object obj);

    public final String toString() {
        return getClass().getSimpleName() + '@' + G_2.u(this);
    }
}
