package app.engine;

import N6.D_2;

/**
 * Context key holder.
 */
public abstract class CallContextKeys {
    // Fields
    public static final D_2 callContextKey = new D_2("call-context");
}
