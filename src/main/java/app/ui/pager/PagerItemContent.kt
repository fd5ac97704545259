/*
 * Acts as the content lambda both for a five-page pager and for lazy lists of podcast or author
 * rows, and kind decides which. The five Any? slots mean different things per kind: for kind 0
 * each holds the composable of one page, while for lists they hold the list, view model, owner
 * object, click function and account, section or handler. Each branch casts the slots back to the
 * types it expects, so a slot holding the wrong type fails only at that cast. invoke sends every
 * nonzero kind to renderItem and draws the page itself for kind 0.
 */
package app.ui.pager

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.player.ui.P_2 as ItemHandler
import app.model.Author
import app.model.Podcast
import app.model.Account
import app.model.PodcastList
import app.model.Program
import app.model.N0_2 as SectionInfo
import app.ui.components.VerticalGap
import app.ui.podcasts.PodcastComposables
import app.ui.lists.ListItems
import pl.mirilix.player.viewmodels.MainViewModel
import java.io.Serializable

/**
 * Content of the pager pages (kind 0) and of the lazy list items (kinds 1 to 4).
 */
@Suppress("UNCHECKED_CAST")
class PagerItemContent : Function4<Any, Int, Composer, Int, Unit> {
    /**
     * 0 selects the page path, 1 to 3 select podcast rows, and any other value falls to the
     * author-row branch.
     */
    val kind: Int
    val content: Any?
    val items: Any?
    val model: Any?
    val callback: Any?
    val extra: Any?

    constructor(content: Any?, items: Any?, model: Function<*>, callback: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.content = content
        this.items = items
        this.model = model
        this.callback = callback
        this.extra = extra
    }

    /**
     * Fixes kind to 3: the section goes into model, the view model into callback and the handler
     * into extra.
     */
    constructor(
        list: List<*>,
        section: SectionInfo,
        viewModel: MainViewModel,
        handler: ItemHandler,
        function: Function2<*, *, *>
    ) {
        kind = 3
        items = list
        model = section
        callback = viewModel
        extra = handler
        content = function
    }

    /**
     * Kinds 1 and 2 read callback as an Author or a Program respectively, so serializable must
     * match the kind passed.
     */
    constructor(
        list: List<*>,
        viewModel: MainViewModel,
        serializable: Serializable?,
        function: Function2<*, *, *>?,
        context: Account?,
        kind: Int
    ) {
        this.kind = kind
        items = list
        model = viewModel
        callback = serializable
        content = function
        extra = context
    }

    fun renderItem(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Skip when the index is unchanged and the composer is skipping
        val skipFlag = if ((changed and 0x70) == 0) {
            // When bits 0x70 are zero the caller has not reported whether index changed, so the
            // composer is asked and 32 (changed) or 16 (unchanged) is merged in before the skip
            // test.
            changed or (if (composer.changed(index)) 32 else 16)
        } else changed

        if ((skipFlag and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        when (kind) {
            1 -> {
                // Extract podcast data
                val list = items as List<Podcast>
                val podcast = list[index]
                // Every row gets a fresh mutable copy of the whole list, not only its own podcast.
                val podcastList = PodcastList(list.toMutableList(), false, false, false)

                // Call PodcastCard with extracted parameters
                PodcastComposables.PodcastItem(
                    model as MainViewModel,
                    podcast,
                    null,
                    callback as Author,
                    podcastList,
                    content as Function2<*, *, *>,
                    null,
                    extra as Account?,
                    false,
                    null,
                    composer,
                    16814152,
                    836
                )
            }
            // Same as kind 1 except the Program goes in the third argument and the Author argument
            // is null.
            2 -> {
                val list = items as List<Podcast>
                val podcast = list[index]
                val podcastList = PodcastList(list.toMutableList(), false, false, false)

                PodcastComposables.PodcastItem(
                    model as MainViewModel,
                    podcast,
                    callback as Program,
                    null,
                    podcastList,
                    content as Function2<*, *, *>,
                    null,
                    extra as Account?,
                    false,
                    null,
                    composer,
                    16810568,
                    840
                )
            }
            3 -> {
                val list = items as List<Podcast>
                val podcast = list[index]
                ListItems.PodcastListItem(
                    model as SectionInfo,
                    callback as MainViewModel,
                    podcast,
                    list,
                    extra as ItemHandler,
                    content as Function2<*, *, *>,
                    false,
                    null,
                    composer,
                    1577544,
                    128
                )
                // Space between items, not after the last one
                composer.startReplaceableGroup(-312181035)
                // With three podcasts, indices 0 and 1 get a gap of 20 and index 2 none. The group
                // is opened either way, so the slot layout is the same whether or not the gap is
                // drawn.
                if (index < list.lastIndex) {
                    (@Composable { VerticalGap(20) } as (Composer, Int) -> Unit)(composer, 1)
                }
                composer.endReplaceableGroup()
            }
            else -> {
                // Here the roles are swapped: content holds the author list and items the view
                // model.
                val list = content as List<Author>
                val author = list[index]
                ListItems.AuthorListItem(
                    items as MainViewModel,
                    author,
                    model as Function1<*, *>,
                    callback as ItemHandler,
                    extra as SectionInfo,
                    composer,
                    32840
                )
                composer.startReplaceableGroup(-604435898)
                // Same rule as in kind 3: every author except the last is followed by a gap of 20.
                if (index < list.lastIndex) {
                    (@Composable { VerticalGap(20) } as (Composer, Int) -> Unit)(composer, 1)
                }
                composer.endReplaceableGroup()
            }
        }
    }

    override fun invoke(scope: Any, index: Int, composer: Composer, changed: Int) {
        if (kind != 0) {
            // The scope is cast to LazyItemScope, so nonzero kinds must only be used as lazy item
            // content.
            renderItem(scope as LazyItemScope, index, composer, changed)
            return
        }
        // Pager page: each of the five pages has its own content
        when (index) {
            0 -> {
                composer.startReplaceableGroup(-78472905)
                (content as (Composer, Int) -> Unit)(composer, 0)
            }
            1 -> {
                composer.startReplaceableGroup(-78472862)
                (items as (Composer, Int) -> Unit)(composer, 0)
            }
            2 -> {
                composer.startReplaceableGroup(-78472820)
                (model as (Composer, Int) -> Unit)(composer, 0)
            }
            3 -> {
                composer.startReplaceableGroup(-78472777)
                (callback as (Composer, Int) -> Unit)(composer, 0)
            }
            4 -> {
                composer.startReplaceableGroup(-78472733)
                (extra as (Composer, Int) -> Unit)(composer, 0)
            }
            else -> {
                // An index past 4 still opens a group, so the shared end call below always has a
                // matching start.
                composer.startReplaceableGroup(-78472698)
            }
        }
        // Closes the single group that the chosen branch opened.
        composer.endReplaceableGroup()
    }
}
