/*
 * Function2 that renders one of two podcast captions into a composer. Variant 0 calls
 * showPodcastCaption and any other variant calls showOwnerCaption. invoke casts its first argument
 * to Composer, sends every variant through showCaption and returns Unit.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;

import app.model.Podcast;
import app.ui.dialog2.AboutScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import n4.a_2;

public final class PreviewContentLambda extends Lambda implements Function2 {

    public final int variant;
    public final int $changed;

    public final Podcast podcast;

    /**
     * The second constructor argument is the change-flag int and the third is the variant. Both
     * captions receive a_2.e1($changed | 1) rather than the int passed to showCaption, which that
     * method ignores.
     */
    public PreviewContentLambda(Podcast podcast, int i, int i2) {
        super(2);
        this.variant = i2;
        this.podcast = podcast;
        this.$changed = i;
    }

    private final void showCaption(Composer composer, int i) {
        switch (this.variant) {
            case 0:
                AboutScreenKt.showPodcastCaption(this.podcast, composer, a_2.e1(this.$changed | 1));
                break;
            default:
                AboutScreenKt.showOwnerCaption(this.podcast, composer, a_2.e1(this.$changed | 1));
                break;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer p0 = (Composer) obj;
                showCaption(p0, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                Composer p02 = (Composer) obj;
                showCaption(p02, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
