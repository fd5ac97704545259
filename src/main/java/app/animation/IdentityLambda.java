/*
 * One-argument function that returns its argument as it is, null included. IDENTITY holds one
 * instance, built at class load.
 */
package app.animation;

public final class IdentityLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IdentityLambda IDENTITY;

    static {
        IDENTITY = new IdentityLambda(1);
    }

    @Override
    public final Object invoke(Object value) {
        return value;
    }

    public IdentityLambda(int arity) {
        super(arity);
    }
}
