/*
 * Callback that logs an analytics event tagged with a podcast's id. Variant 0 logs
 * HOMESCREEN_RESUME_PODCAST and every other variant logs PLAY_FROM_QUEUE. invoke sends every
 * variant to trackItemEvent and returns Unit.
 */
package app.player.ui;

import android.content.Context;

import app.analytics.AnalyticsEvent;
import app.model.Podcast;
import app.ui.dialog2.AboutScreenKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemEventLambda extends Lambda implements Function0 {
    public final int variant;
    public final Context context;
    public final Podcast item;

    public ItemEventLambda(Context context, Podcast podcast, int i) {
        super(0);
        this.variant = i;
        this.context = context;
        this.item = podcast;
    }

    /**
     * The event carries one pair, item_id set to item.id. The item must be non-null, or reading
     * its id throws NullPointerException before anything is tracked.
     */
    public final void trackItemEvent() {
        switch (this.variant) {
            case 0:
                AboutScreenKt.trackEvent(AnalyticsEvent.HOMESCREEN_RESUME_PODCAST, this.context, new Pair[]{new Pair("item_id", this.item.id)});
                break;
            default:
                AboutScreenKt.trackEvent(AnalyticsEvent.PLAY_FROM_QUEUE, this.context, new Pair[]{new Pair("item_id", this.item.id)});
                break;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                trackItemEvent();
                return Unit.INSTANCE;
            default:
                trackItemEvent();
                return Unit.INSTANCE;
        }
    }
}
