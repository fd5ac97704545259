/*
 * Zero-argument action that pops the navigator's back stack and then opens one of two fixed web
 * addresses through the uri handler. Index 1 opens the second address. Index 0 and every other
 * value open the first. invoke runs openLink for any index and returns Unit.
 */
package app.account;

import androidx.compose.ui.platform.AndroidUriHandler;
import androidx.compose.ui.platform.UriHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavHostController;

public final class OpenLinkAction extends Lambda implements Function0 {
    public final NavHostController navigator;
    public final UriHandler uriHandler;
    public final int index;

    public OpenLinkAction(final NavHostController navController, final UriHandler uriHandler, final int index) {
        super(0);
        this.index = index;
        this.navigator = navController;
        this.uriHandler = uriHandler;
    }

    public final void openLink() {
        switch (index) {
            case 0:
                // In every branch the pop happens before the address is opened.
                navigator.popBackStack();
                ((AndroidUriHandler) uriHandler).openUri("https://account.broadcaster.example");
                return;
            case 1:
                navigator.popBackStack();
                ((AndroidUriHandler) uriHandler).openUri("https://join.broadcaster.example/become-patron");
                return;
            default:
                navigator.popBackStack();
                ((AndroidUriHandler) uriHandler).openUri("https://account.broadcaster.example");
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                openLink();
                return Unit.INSTANCE;
            case 1:
                openLink();
                return Unit.INSTANCE;
            default:
                openLink();
                return Unit.INSTANCE;
        }
    }
}
