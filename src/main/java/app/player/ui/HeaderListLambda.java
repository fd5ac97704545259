/*
 * Repeats one of two composable calls, ComposeFunctions.headerList or
 * ComposeFunctions.bannerSelector, with a stored banner and selection callback whenever it is
 * invoked with a Composer and an int. The stored kind picks the call: 0 gives headerList and any
 * other value gives bannerSelector. Both calls receive the same arguments, including changedFlags
 * with bit 1 set and run through n4.a_2.e1, and invoke always returns Unit.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;
import app.model.Banner;
import app.ui.components.ComposeFunctions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HeaderListLambda extends E6.p_2 implements Function2 {
    public final int kind;
    public final Banner header;
    public final Function1 onSelect;
    public final int changedFlags;

    public HeaderListLambda(Banner header, Function1 onSelect, int changedFlags, int i) {
        super(2);
        this.kind = i;
        this.header = header;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int changedFlags = this.changedFlags;
        Banner header = this.header;
        Function1 onSelect = this.onSelect;
        int kind = this.kind;
        // The outer switch has two identical branches, so only the inner switch on the same kind
        // decides which composable runs. For example, kind 1 reaches the default branch here and
        // again below, and so calls bannerSelector.
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                switch (kind) {
                    case 0:
                        ComposeFunctions.headerList(header, onSelect, composer, n4.a_2.e1(changedFlags | 1));
                        break;
                    default:
                        ComposeFunctions.bannerSelector(header, onSelect, composer, n4.a_2.e1(changedFlags | 1));
                        break;
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                switch (kind) {
                    case 0:
                        ComposeFunctions.headerList(header, onSelect, composer2, n4.a_2.e1(changedFlags | 1));
                        break;
                    default:
                        ComposeFunctions.bannerSelector(header, onSelect, composer2, n4.a_2.e1(changedFlags | 1));
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
