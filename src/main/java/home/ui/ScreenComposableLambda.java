/*
 * Composable callback that renders either the main screen or a banner's content with a captured
 * view model, account and callbacks. Each constructor fixes $r8$classId: 0 for the Account form
 * and 1 for the Banner form. invoke delegates to RenderContent, which picks the composable from
 * that id and rebuilds its argument order from the named fields.
 */
package home.ui;

import androidx.compose.runtime.Composer;
import E6.p_2;


import app.model.Account;
import app.model.Banner;
import app.ui.main.MainScreens;
import app.ui.player.ComposeFunctions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import n4.a_2;

import pl.mirilix.player.viewmodels.MainViewModel;

public final class ScreenComposableLambda extends p_2 implements Function2 {
    // Selects which of the two content composables is rendered
    public final int $r8$classId;
    public final MainViewModel $viewModel;
    /**
     * Holds a Function1 in the class-0 form and a Banner in the class-1 form. RenderContent casts
     * it by the same id, and only the constructors set both, so the cast always matches.
     */
    public final Object $extra;
    public final Function1 $onSelect;
    public final Function1 $onChange;
    public final Function1 $onAction;
    public final Function2 $content;
    public final Account $account;
    public final Function0 $onDismiss;
    public final Function0 $request;
    public final Function0 $onDone;
    /**
     * RenderContent forces the lowest bit on before handing this to a_2.e1; for example, 4 becomes
     * 5.
     */
    public final int $flags;

    public ScreenComposableLambda(MainViewModel mainViewModel, Account account, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function2 function2, Function0 function0, Function0 function02, Function0 function03, int i) {
        super(2);
        this.$r8$classId = 0;
        this.$viewModel = mainViewModel;
        this.$account = account;
        this.$onSelect = function1;
        this.$onChange = function12;
        this.$onAction = function13;
        this.$extra = function14;
        this.$content = function2;
        this.$onDismiss = function0;
        this.$request = function02;
        this.$onDone = function03;
        this.$flags = i;
    }

    /**
     * Casts the first argument to Composer and the second to a Number. The resulting int goes to
     * RenderContent, which does not use it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                RenderContent((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                RenderContent((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void RenderContent(Composer composer, int i) {
        Object obj = this.$extra;
        switch (this.$r8$classId) {
            case 0:
                // MainScreen takes the account second and the Function1 from $extra sixth, after
                // $onAction.
                MainScreens.MainScreen(this.$viewModel, this.$account, this.$onSelect, this.$onChange, this.$onAction, (Function1) obj, this.$content, this.$onDismiss, this.$request, this.$onDone, composer, a_2.e1(this.$flags | 1));
                return;
            default:
                // BannerContent takes the Banner second and the account seventh, after $content,
                // and gets no extra Function1.
                ComposeFunctions.BannerContent(this.$viewModel, (Banner) obj, this.$onSelect, this.$onChange, this.$onAction, this.$content, this.$account, this.$onDismiss, this.$request, this.$onDone, composer, a_2.e1(this.$flags | 1));
                return;
        }
    }

    public ScreenComposableLambda(MainViewModel mainViewModel, Banner banner, Function1 function1, Function1 function12, Function1 function13, Function2 function2, Account account, Function0 function0, Function0 function02, Function0 function03, int i) {
        super(2);
        this.$r8$classId = 1;
        this.$viewModel = mainViewModel;
        this.$extra = banner;
        this.$onSelect = function1;
        this.$onChange = function12;
        this.$onAction = function13;
        this.$content = function2;
        this.$account = account;
        this.$onDismiss = function0;
        this.$request = function02;
        this.$onDone = function03;
        this.$flags = i;
    }
}
