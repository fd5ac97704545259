/*
 * Holds the arguments of a Screens.navigationItem call and replays them when invoked as a function
 * of a Composer and an int.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import app.compose2.TabBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import screens.Screens;

public final class ScreenContent extends Lambda implements Function2 {
    public final RowScope navState;
    public final boolean enabled;
    public final TabBase theme;
    public final String title;
    public final Function0 onClick;
    public final int flags;

    public ScreenContent(final RowScope navState, final boolean enabled, final TabBase themeStyle, final String title, final Function0 onClick, final int flags) {
        super(2);
        this.navState = navState;
        this.enabled = enabled;
        this.theme = themeStyle;
        this.title = title;
        this.onClick = onClick;
        this.flags = flags;
    }

    public final void invoke(Composer composer, int flags) {
        // The flags parameter is ignored. The stored flags, with bit 0 set, go through n4.a_2.e1
        // instead. The call uses the captured row scope, enabled flag, theme, title and click
        // action.
        Screens.navigationItem(this.navState, this.enabled, this.theme, this.title, this.onClick, composer, n4.a_2.e1(this.flags | 0x1));
    }

    @Override
    public final Object invoke(Object value, Object flags) {
        // The second argument must be a Number, or the unboxing cast throws.
        this.invoke((Composer)value, ((Number)flags).intValue());
        return Unit.INSTANCE;
    }
}
