/*
 * Holds one static Function3 that is created when the class loads, from
 * ContinueButtonContent.INSTANCE.
 */
package app.player.ui;

import kotlin.jvm.functions.Function3;
import B.n0_2;


public abstract class ComposableCache {
    public static final Function3 composableLambda = n0_2.u(ContinueButtonContent.INSTANCE, false, 32934429);
}
