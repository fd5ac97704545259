/*
 * One-argument function that returns its input unchanged. IDENTITY is a single instance, created
 * once when the class loads.
 */
package app.animation;

public final class IdentityFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IdentityFunction IDENTITY;

    static {
        IDENTITY = new IdentityFunction(1);
    }

    @Override
    public final Object invoke(Object input) {
        return input;
    }

    public IdentityFunction(int arity) {
        super(arity);
    }
}
