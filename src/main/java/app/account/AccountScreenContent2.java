/*
 * Packages a call to AccountRoute as a function of a Composer and an int. The call can be re-run
 * later with the navigator, view model, both padding values and flags captured at construction.
 */
package app.account;

import app.ui.dialog2.AboutScreenKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import pl.mirilix.composable.ui.main.AccountViewModel;
import androidx.navigation.NavHostController;

/**
 * Composable content that renders AccountRoute from the captured arguments.
 */
public final class AccountScreenContent2 extends Lambda implements Function2 {
    public final NavHostController navigator;
    public final AccountViewModel viewModel;
    public final int primaryPadding;
    public final int secondaryPadding;
    public final int changedFlags;

    public AccountScreenContent2(final NavHostController navigator, final AccountViewModel viewModel, final int primaryPadding, final int secondaryPadding, final int flags) {
        super(2);
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.primaryPadding = primaryPadding;
        this.secondaryPadding = secondaryPadding;
        this.changedFlags = flags;
    }

    public final void invoke(Composer composer, int flags) {
        // The incoming flags argument is ignored. The stored changedFlags, with bit 0 set, go
        // through n4.a_2.e1 and are passed on instead.
        AboutScreenKt.AccountRoute(navigator, viewModel, primaryPadding, secondaryPadding, composer, n4.a_2.e1(changedFlags | 0x1));
    }

    @Override
    public final Object invoke(Object value, Object flags) {
        // The second argument is unboxed as a Number, so a non-numeric value throws
        // ClassCastException.
        this.invoke((Composer)value, ((Number)flags).intValue());
        return Unit.INSTANCE;
    }
}
