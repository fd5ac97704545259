/*
 * No-argument callback that asks a PodcastsViewModel to load podcasts each time it is invoked. The
 * kind value is stored and switched on, but each of the four branches calls loadPodcasts and
 * returns Unit, so the outcome is the same for any kind.
 */
package app.ui;

import E6.p_2;
import pl.mirilix.content.podcasts.PodcastsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PodcastsRefreshAction extends p_2 implements Function0 {
    public final int kind;
    public final PodcastsViewModel model;

    public PodcastsRefreshAction(PodcastsViewModel podcastsViewModel, int i) {
        super(0);
        this.kind = i;
        this.model = podcastsViewModel;
    }

    @Override
    public final Object invoke() {
        // For kind 0 the outer and inner case 0 run, and for kind 3 both defaults run; both paths
        // call loadPodcasts.
        int i = this.kind;
        PodcastsViewModel podcastsViewModel = this.model;
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        podcastsViewModel.loadPodcasts();
                        return Unit.INSTANCE;
                    default:
                        podcastsViewModel.loadPodcasts();
                        return Unit.INSTANCE;
                }
            default:
                switch (i) {
                    case 0:
                        podcastsViewModel.loadPodcasts();
                        return Unit.INSTANCE;
                    default:
                        podcastsViewModel.loadPodcasts();
                        return Unit.INSTANCE;
                }
        }
    }
}
