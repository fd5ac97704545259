/*
 * Wraps a two-argument action together with a station and a show as a no-argument function, so
 * that calling invoke passes the stored pair to the action and returns Unit.
 */
package app.player.ui;

import app.model.Podcast;
import app.model.PodcastList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRunnerLambda extends E6.p_2 implements Function0 {
    public final int kind;
    public final Function2 action;
    public final Podcast station;
    public final PodcastList show;

    public ActionRunnerLambda(Function2 action, Podcast station, PodcastList show, int i) {
        super(0);
        this.kind = i;
        this.action = action;
        this.station = station;
        this.show = show;
    }

    /**
     * Calls action with station first and show second. Every case of kind makes the same call, so
     * kind does not change what runs, and any value the action returns is dropped.
     */
    public final void runAction() {
        int kind = this.kind;
        Function2 action = this.action;
        PodcastList show = this.show;
        Podcast station = this.station;
        switch (kind) {
            case 0:
                action.invoke(station, show);
                break;
            case 1:
                action.invoke(station, show);
                break;
            default:
                action.invoke(station, show);
                break;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                runAction();
                return Unit.INSTANCE;
            case 1:
                runAction();
                return Unit.INSTANCE;
            default:
                runAction();
                return Unit.INSTANCE;
        }
    }
}
