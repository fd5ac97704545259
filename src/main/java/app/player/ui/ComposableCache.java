package app.player.ui;

import B.n0_2;

import O.c_2;

public abstract class ComposableCache {
    /**
     * Built once when the class is initialized and shared by every use.
     */
    public static final c_2 composableLambda = n0_2.u(ContinueButtonContent.INSTANCE, false, 32934429);
}
