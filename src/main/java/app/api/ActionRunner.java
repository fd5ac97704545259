/*
 * Runs the optional action callback on demand; when action is null, runAction does nothing.
 */
package app.api;

import kotlin.jvm.functions.Function0;

public final class ActionRunner {
    public Function0 action;

    public final void runAction() {
        Function0 function0 = this.action;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
