/*
 * Wraps a no-argument callback so that calling it first logs an analytics event chosen by variant
 * and then runs the callback. invoke sends every variant to trackAndProceed and returns Unit.
 * Variants 0 to 2 log the favourites login, register and subscribe events, and 3 logs the queue
 * login event. Any other value logs the queue register event. QueueScreenContent builds instances
 * with variants 3 and 4 for its login and register prompts.
 */
package app.player.ui;

import android.content.Context;

import app.analytics.AnalyticsEvent;
import app.ui.dialog2.AboutScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuthPromptAction extends Lambda implements Function0 {
    public final int variant;
    public final Context context;
    public final Function0 onDone;

    public AuthPromptAction(Context context, Function0 function0, int i) {
        super(0);
        this.variant = i;
        this.context = context;
        this.onDone = function0;
    }

    /**
     * The event is tracked before onDone runs, so it is logged even if the callback then throws.
     * Example: variant 4, or any value above 3 or below 0, falls through to default and logs
     * HOMESCREEN_QUEUE_REGISTER.
     */
    public final void trackAndProceed() {
        switch (this.variant) {
            case 0:
                AboutScreenKt.trackEvent(AnalyticsEvent.HOMESCREEN_FAVOURITES_LOGIN, this.context);
                this.onDone.invoke();
                break;
            case 1:
                AboutScreenKt.trackEvent(AnalyticsEvent.HOMESCREEN_FAVOURITES_REGISTER, this.context);
                this.onDone.invoke();
                break;
            case 2:
                AboutScreenKt.trackEvent(AnalyticsEvent.HOMESCREEN_FAVOURITES_SUBSCRIBE, this.context);
                this.onDone.invoke();
                break;
            case 3:
                AboutScreenKt.trackEvent(AnalyticsEvent.HOMESCREEN_QUEUE_LOGIN, this.context);
                this.onDone.invoke();
                break;
            default:
                AboutScreenKt.trackEvent(AnalyticsEvent.HOMESCREEN_QUEUE_REGISTER, this.context);
                this.onDone.invoke();
                break;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                trackAndProceed();
                return Unit.INSTANCE;
            case 1:
                trackAndProceed();
                return Unit.INSTANCE;
            case 2:
                trackAndProceed();
                return Unit.INSTANCE;
            case 3:
                trackAndProceed();
                return Unit.INSTANCE;
            default:
                trackAndProceed();
                return Unit.INSTANCE;
        }
    }
}
