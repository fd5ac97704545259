/*
 * Replays one of four composable calls as a Function2 chosen by style, and content and bodyContent
 * mean different things in each branch. Style 0 invokes value as a Function3, style 1 calls
 * showUnitWithIcon, style 2 renders a ProgressIndicator, and any other style calls
 * DialogRenderer.show. Only style 0 checks whether the composer can skip.
 */
package app.radio.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;
import app.indicators.ProgressIndicator;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.dialog.DialogRenderer;
import app.ui.dialog2.AboutScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final int style;
    public final int content;
    public final Object value;
    public final int bodyContent;

    /**
     * The two constructors take the same four values in different orders. style is last in both,
     * but value comes second here and first in the other constructor.
     */
    public SwitchLambda(int content, FunctionBase value, int bodyContent, int style) {
        super(2);
        this.style = style;
        this.content = content;
        this.value = value;
        this.bodyContent = bodyContent;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (style) {
            case 0:
                render((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 1:
                render((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 2:
                render((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void render(Composer composer, int changed) {
        int variant = style;
        int first = content;
        int second = bodyContent;
        // value must match the branch, as a Function3, Function0, Float or Function1, or the cast
        // throws ClassCastException.
        Object target = value;
        switch (variant) {
            case 0:
                {
                    if ((changed & 0xb) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    Object marker = Composer.Companion.getEmpty();
                    ((Function3) target).invoke(first, composer, second >> 3 & 0x70);
                    return;
                }
            case 1:
                AboutScreenKt.showUnitWithIcon(first, (Function0) target, composer,
                        RecomposeScopeImplKt.updateChangedFlags(second | 1));
                return;
            case 2:
                // Here content is the changed mask, with bit 0 set, and bodyContent is passed
                // unchanged after it. In styles 1 and 3, bodyContent is the mask instead.
                ProgressIndicator.render((Float) target, composer, RecomposeScopeImplKt.updateChangedFlags(first | 1), second);
                return;
            default:
                DialogRenderer.show(first, (Function1) target, composer, RecomposeScopeImplKt.updateChangedFlags(second | 1));
                return;
        }
    }

    public SwitchLambda(Object value, int content, int bodyContent, int style) {
        super(2);
        this.style = style;
        this.value = value;
        this.content = content;
        this.bodyContent = bodyContent;
    }
}
