/*
 * No-argument callback that wraps a string in a Link2 and passes it to a Function1. The
 * constructor used sets the variant. (String, Function1) gives variant 0, which skips the call
 * when the string is null. (Function1, String) gives variant 1, which forwards every string, null
 * included. invoke calls openLink for both variants and returns Unit.
 */
package app.player.ui;

import app.model.Link2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringActionLambda extends Lambda implements Function0 {

    public final Function1 onLinkTap;
    public final int variant;
    public final String linkUrl;

    public StringActionLambda(String str, Function1 function1) {
        super(0);
        this.variant = 0;
        this.linkUrl = str;
        this.onLinkTap = function1;
    }

    /**
     * Example: variant 0 with a null linkUrl never calls onLinkTap, while variant 1 would build a
     * Link2 from null.
     */
    public final void openLink() {
        switch (this.variant) {
            case 0:
                if (this.linkUrl != null) {
                    this.onLinkTap.invoke(new Link2(this.linkUrl));
                }
                break;
            default:
                this.onLinkTap.invoke(new Link2(this.linkUrl));
                break;
        }
    }

    public StringActionLambda(Function1 function1, String str) {
        super(0);
        this.variant = 1;
        this.onLinkTap = function1;
        this.linkUrl = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                openLink();
                return Unit.INSTANCE;
            default:
                openLink();
                return Unit.INSTANCE;
        }
    }
}
