/*
 * Zero-argument action that pops the navigator's back stack. For index 0 only, it then passes the
 * navigator and "menu_register_screen" to q_2.k. Indices 1 through 3 and any other value only pop,
 * so they all behave the same. invoke dispatches to navigate for every index and returns Unit.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavHostController;
import v1.q_2;

public final class NavigationAction extends Lambda implements Function0 {
    public final NavHostController navigator;
    public final int index;

    public NavigationAction(final NavHostController navController, int index) {
        super(0);
        this.navigator = navController;
        this.index = index;
    }

    public final void navigate() {
        switch (index) {
            case 0:
                // The pop comes first, so the current entry is already removed when q_2.k receives
                // the navigator.
                navigator.popBackStack();
                q_2.k(navigator, "menu_register_screen", null, 6);
                return;
            case 1:
                navigator.popBackStack();
                return;
            case 2:
                navigator.popBackStack();
                return;
            case 3:
                navigator.popBackStack();
                return;
            default:
                navigator.popBackStack();
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                navigate();
                return Unit.INSTANCE;
            case 1:
                navigate();
                return Unit.INSTANCE;
            case 2:
                navigate();
                return Unit.INSTANCE;
            case 3:
                navigate();
                return Unit.INSTANCE;
            default:
                navigate();
                return Unit.INSTANCE;
        }
    }
}
