package app.account;

import kotlin.jvm.functions.Function3;
/**
 * Abstract, so it is never instantiated. It only holds CONTENT.
 */
public abstract class AccountComposables {
    // Compose lambda singleton; the number is its group key
    public static final Function3 CONTENT = B.n0_2.u(BadgedBoxLambda.INSTANCE, false, -1029715658);
}
