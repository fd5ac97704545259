/*
 * A two-argument composable callback that captures the arguments of one of four composable calls
 * and replays that call when invoked with a Composer. Each constructor fixes kind and stores its
 * values in the untyped first, second and third slots. compose switches on kind and casts the
 * slots back to the types that constructor stored, so the meaning of each slot depends on kind.
 * Each call receives the stored changed value with its lowest bit set, passed through a_2.e1, and
 * changed1 as given, instead of the flags that invoke receives.
 */
package ui.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.State;
import D6.c_2;

import E6.p_2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.model.Program;

import app.ui.ComposeFunctions;

import app.ui.dialog2.AboutScreenKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import n4.a_2;

import pl.mirilix.player.viewmodels.MainViewModel;

import kotlin.Function;

public final class ComposableLambda extends p_2 implements Function2 {
    public final Object first;
    public final Object second;
    /**
     * Declared as Function, so the kind 0, 2 and 3 constructors cast their argument on construction and
     * fail right there if it is not one.
     */
    public final Function third;
    public final int changed;
    public final int changed1;
    public final boolean flag;
    public final int kind;

    public ComposableLambda(boolean flag, Function1 firstFunction, Pair[] pairs, Function1 secondFunction, int changed, int changed1) {
        super(2);
        // Kind 1 is replayed as AboutScreenKt.SelectionGroup, with the pairs array kept between
        // the two functions.
        this.kind = 1;
        this.flag = flag;
        this.first = firstFunction;
        this.second = pairs;
        this.third = secondFunction;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public ComposableLambda(State state, boolean flag, c_2 content, Function2 function, int changed, int changed1) {
        super(2);
        // Kind 2 keeps the content in third and the function in second. compose casts third to
        // Function3 and passes it before second, so content must also be a Function3.
        this.kind = 2;
        this.first = state;
        this.flag = flag;
        this.third = (Function) content;
        this.second = function;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public ComposableLambda(Modifier modifier, Alignment alignment, boolean flag, c_2 content, int changed, int changed1) {
        super(2);
        // Kind 0 is served by the default branch of compose, which replays the layout call with
        // modifier, alignment, flag and content.
        kind = 0;
        this.first = modifier;
        this.second = alignment;
        this.flag = flag;
        this.third = (Function) content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public ComposableLambda(MainViewModel mainViewModel, Program program, Function1 function, boolean flag, int changed, int changed1) {
        super(2);
        // Kind 3 is replayed as ComposeFunctions.ProgramContent with the view model, program and
        // callback.
        this.kind = 3;
        this.first = mainViewModel;
        this.second = program;
        this.third = (Function) function;
        this.flag = flag;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        compose((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void compose(Composer composer, int changedFlags) {
        switch (kind) {
            case 1:
                // changed | 1 always sets the lowest bit; for example, a stored 6 becomes 7 before
                // a_2.e1 sees it.
                AboutScreenKt.SelectionGroup(flag, (Function1) first, (Pair[]) second, (Function1) third, composer, a_2.e1(changed | 1), changed1);
                return;
            case 2:
                AboutScreenKt.StateContent((State) first, flag, (kotlin.jvm.functions.Function3) third, (Function2) second, composer, a_2.e1(changed | 1), changed1);
                return;
            case 3:
                ComposeFunctions.ProgramContent((MainViewModel) first, (Program) second, (Function1) third, flag, composer, a_2.e1(changed | 1), changed1);
                return;
            default:
                androidx.compose.foundation.layout.a_2.a((Modifier) first, (Alignment) second, flag, (c_2) third, composer, a_2.e1(changed | 1), changed1);
                return;
        }
    }
}
