package app.player.ui

import android.content.Context
import androidx.compose.runtime.Composer
import app.model.Banner
import app.model.Podcast
import app.ui.compose.ComposeFunctions
import app.ui.pager.ProvideStateLambda
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * One card of the home view's my-list page (MainScreenLambda tag 3): the podcast at the index of
 * items (the shown part of the queue) drawn by listScreen within the whole queue (selectedItems); its
 * play logs PLAY_FROM_QUEUE first (ItemEventLambda 1). rowState, itemActions and onItemAction are the
 * section's, handed on to the card.
 */
class MainListItemContent(
    private val items: List<*>,
    private val rowState: Banner,
    private val mainViewModel: MainViewModel,
    private val selectedItems: List<*>,
    private val itemActions: ProvideStateLambda,
    private val onItemAction: Function2<*, *, *>,
    private val context: Context
) : E6.p_2<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val podcast = items[(p2 as Number).toInt()] as Podcast
        ComposeFunctions.listScreen(
            rowState, mainViewModel, podcast, selectedItems, itemActions, onItemAction, false,
            ItemEventLambda(context, podcast, 1), p3 as Composer, 0, 0
        )
        return Unit
    }
}
