/*
 * One composable lambda type serves two screens: the constructor chosen fixes mode, 0 for the main
 * screen and 1 for the banner screen. invoke always delegates to render, which calls
 * ComposeFunctions.mainScreen or ComposeFunctions.bannerScreen with the stored arguments. The two
 * Object fields target and extra hold different types in each mode and are cast back in render, so
 * mode must stay in step with what the constructor stored. flags is ORed with 1 and sent through
 * n4.a_2.e1 before being passed on.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import E6.p_2;
import app.model.Account;
import app.model.Banner;
import app.ui.pager.ProvideStateLambda;
import app.screens.ComposeFunctions;
import pl.mirilix.player.viewmodels.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MainScreenWrapper extends p_2 implements Function2 {
    public final MainViewModel viewModel;
    /**
     * Holds a Banner in mode 1 and a Function1 in mode 0; render casts it to match.
     */
    public final Object target;
    /**
     * Holds a ProvideStateLambda in mode 1 and a Function1 in mode 0.
     */
    public final Object extra;
    public final Function2 content;
    public final Account sheetState;
    public final Function1 onClick;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final int flags;
    /**
     * Final and set only by the constructors, so a given instance always renders the same screen;
     * any value other than 0 takes the banner path.
     */
    public final int mode;

    public MainScreenWrapper(Banner banner, Function1 onClick, Account sheetState, Function0 onFirst, Function0 onSecond, Function0 onThird, MainViewModel mainViewModel, ProvideStateLambda provideStateLambda, Function2 content, int flags) {
        super(2);
        this.mode = 1;
        this.target = banner;
        this.onClick = onClick;
        this.sheetState = sheetState;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.viewModel = mainViewModel;
        this.extra = provideStateLambda;
        this.content = content;
        this.flags = flags;
    }

    public MainScreenWrapper(MainViewModel mainViewModel, Function1 onClick, Function1 targetAction, Function1 extraAction, Function2 content, Account sheetState, Function0 onFirst, Function0 onSecond, Function0 onThird, int flags) {
        super(2);
        this.mode = 0;
        this.viewModel = mainViewModel;
        this.onClick = onClick;
        this.target = targetAction;
        this.extra = extraAction;
        this.content = content;
        this.sheetState = sheetState;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void render(Composer composer, int changed) {
        switch (this.mode) {
            case 0: {
                // Setting the low bit first means a flags value of 4 goes in as 5, while 5 stays
                // 5.
                int updatedFlags = n4.a_2.e1(this.flags | 1);
                Function1 targetAction = (Function1) this.target;
                Function1 extraAction = (Function1) this.extra;
                ComposeFunctions.mainScreen(this.viewModel, this.onClick, targetAction, extraAction, this.content, this.sheetState, this.onFirst, this.onSecond, this.onThird, composer, updatedFlags);
                return;
            }
            default: {
                int updatedFlags = n4.a_2.e1(this.flags | 1);
                ComposeFunctions.bannerScreen((Banner) this.target, this.onClick, this.sheetState, this.onFirst, this.onSecond, this.onThird, this.viewModel, (ProvideStateLambda) this.extra, this.content, composer, updatedFlags);
                return;
            }
        }
    }
}
