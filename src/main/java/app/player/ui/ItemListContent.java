/*
 * Composable content that renders the programs of a Banner in one of two layouts, chosen by
 * variant. Variant 0 emits each program as a SegmentRow in sequence, with a separator between
 * rows. Any other variant hands the whole list to H_2.j inside a LazyListContent built from the
 * same data. Both paths treat a null programs list as empty and do no work when the composer is
 * skipping. invoke unpacks the composer and the change flags and calls render.
 */
package app.player.ui;

import E.q3_2;

import H.C_2;

import P1.H_2;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import animation.LazyListContent;

import app.model.Banner;
import app.model.Program;
import segments.SegmentComposables;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import pl.mirilix.player.viewmodels.MainViewModel;

import androidx.compose.foundation.layout.PaddingValues;

public final class ItemListContent extends Lambda implements Function2 {
    public final int variant;
    public final Banner banner;
    public final MainViewModel viewModel;
    public final Function1 onItemClick;

    public ItemListContent(Banner banner, MainViewModel mainViewModel, Function1 function1, int i) {
        super(2);
        this.variant = i;
        this.banner = banner;
        this.viewModel = mainViewModel;
        this.onItemClick = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void render(Composer composer, int i) {
        Banner banner = this.banner;
        switch (this.variant) {
            case 0: {
                // When the change flags masked with 11 equal 2 and the composer is skipping,
                // skipToGroupEnd keeps the earlier output and nothing below runs.
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                Composer.Companion composeMarker = C_2.a;
                List list = banner.programs;
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                // index holds each program's position so the last row can be left without a
                // separator. It is advanced only after both of the row's groups are closed.
                int index = 0;
                for (Object item : list) {
                    int nextIndex = index + 1;
                    // Guards against the counter wrapping past Integer.MAX_VALUE into a negative
                    // value. throwIndexOverflow throws, so the throw null after it is never
                    // reached.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Program program = (Program) item;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Each row opens an outer group and, inside it, a second group around the
                    // optional separator. Both are closed in reverse order below, so the group
                    // nesting stays balanced whether or not a separator is emitted.
                    composerImpl.startReplaceableGroup(2140555375);
                    SegmentComposables.SegmentRow(this.viewModel, program, this.onItemClick, true, composerImpl, 3144, 0);
                    composerImpl.startReplaceableGroup(2140555611);
                    // Separator between items, none after the last one
                    if (index < CollectionsKt.getLastIndex(list)) {
                        // Example: with three programs the last index is 2, so separators follow
                        // rows 0 and 1 but not row 2. A single program gets no separator.
                        q3_2.a.a(null, 0.0F, 0L, composerImpl, 0, 7);
                    }
                    composerImpl.endReplaceableGroup();
                    composerImpl.endReplaceableGroup();
                    index = nextIndex;
                }
                Composer.Companion composeMarker2 = C_2.a;
                return;
            }
            default: {
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                Composer.Companion composeMarker = C_2.a;
                List programs = banner.programs;
                // A null programs list becomes an empty list, so LazyListContent never receives
                // null.
                List listHeroItems = programs == null ? EmptyList.INSTANCE : programs;
                // The padding from a_2.b(20, 2) goes to H_2.j as contentPadding. The list, view
                // model, click callback and banner go into a LazyListContent with the extra
                // argument 10.
                PaddingValues contentPadding = a_2.b(20, 2);
                Banner banner2 = this.banner;
                MainViewModel mainViewModel = this.viewModel;
                Function1 function1 = this.onItemClick;
                H_2.j(null, null, contentPadding, false, null, null, null, false,
                        new LazyListContent(listHeroItems, mainViewModel, function1, banner2, 10), composer, 384, 251);
                return;
            }
        }
    }
}
